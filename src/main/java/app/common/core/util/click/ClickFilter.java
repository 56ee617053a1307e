package app.common.core.util.click;

import android.os.SystemClock;
import android.view.View;

/**
 * Drops a repeated tap on the same view: a click on the view that last passed is rejected within
 * {@link #INTERVAL_MS} of it; a click on another view always passes.
 */
public class ClickFilter {

    public static final long INTERVAL_MS = 1000L;

    public long lastClickTime = 0L;

    public int lastViewId = View.NO_ID;

    public boolean canClick(View view) {
        int id = view == null ? View.NO_ID : view.getId();
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && id == lastViewId && now - lastClickTime < INTERVAL_MS) return false;
        lastClickTime = now;
        lastViewId = id;
        return true;
    }

    public boolean a(View view) {
        return canClick(view);
    }

    public boolean allow(View view) {
        return canClick(view);
    }

    public boolean allowClick(View view) {
        return canClick(view);
    }

    public boolean check(View view) {
        return canClick(view);
    }

    public boolean isValidClick(View view) {
        return canClick(view);
    }

    public boolean isClickAllowed(View view) {
        return canClick(view);
    }
}
