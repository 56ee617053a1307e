/*
 * Reports a ScrollView's new and previous scroll offsets to the implementer.
 */
package app.ui.scroll.callback;

import android.widget.ScrollView;

public interface ScrollViewChangeListener {

    void onScrollChanged(ScrollView scrollView, int x, int y, int oldX, int oldY);

}
