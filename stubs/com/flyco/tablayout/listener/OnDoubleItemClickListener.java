// Stand-in for the double-tap listener of the app's FlycoTabLayout build (library not served; the
// published library has no such interface). CommonTabLayout calls it when the same tab is tapped
// twice within the double-tap timeout.
package com.flyco.tablayout.listener;

public interface OnDoubleItemClickListener {
    void doubleClickItemListener(int position);
}
