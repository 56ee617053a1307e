// Stand-in for the tab-tap listener of the app's FlycoTabLayout build (library not served; the
// published library has no such interface). CommonTabLayout calls it on every tab tap.
package com.flyco.tablayout.listener;

public interface OnItemClickListener {
    void clickItemListener(int position);
}
