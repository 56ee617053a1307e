// Stand-in for FlycoTabLayout's CustomTabEntity (library not served): what one tab of
// CommonTabLayout shows. The app only builds TabEntity objects; CommonTabLayout reads these.
package com.flyco.tablayout.listener;

import androidx.annotation.DrawableRes;

public interface CustomTabEntity {
    String getTabTitle();

    @DrawableRes
    int getTabSelectedIcon();

    @DrawableRes
    int getTabUnselectedIcon();
}
