/*
 * Stand-in for a class of an obfuscated Lottie build (package b.a.a) that AppUtils' keyframe bundle
 * helpers name; that build can't be had. It hands the work to the served Lottie 3.4.0.
 */
package b.a.a.b0.j;



import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;

import java.util.ArrayList;
import java.util.List;

/** Animatable value over parsed keyframes: Lottie's AnimatableIntegerValue. */
public class a_2 extends AnimatableIntegerValue {
    public a_2(List<b.a.a.f0.a_2<Integer>> frames) {
        super(new ArrayList<>(frames));
    }
}
