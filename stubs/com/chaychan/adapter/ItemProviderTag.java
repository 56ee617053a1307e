// Stand-in for chaychan MultipleItemRvAdapter's ItemProviderTag (library not served: JitPack only).
// Put on a BaseItemProvider: the view type it answers and the row layout it inflates.
package com.chaychan.adapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ItemProviderTag {
    int viewType();

    int layout();
}
