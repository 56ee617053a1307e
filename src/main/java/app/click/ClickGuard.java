package app.click;

import android.os.SystemClock;

/**
 * Drops repeated taps: a click passes only when at least {@link #INTERVAL_MS} have gone by since
 * the last click that passed. The first click always passes. Keep one instance per screen.
 */
public class ClickGuard {

    public static final long INTERVAL_MS = 1000L;

    public long lastClickTime = 0L;

    public boolean canClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < INTERVAL_MS) return false;
        lastClickTime = now;
        return true;
    }

    public boolean allowClick() {
        return canClick();
    }

    public boolean isAllowed() {
        return canClick();
    }

    public boolean check() {
        return canClick();
    }
}
