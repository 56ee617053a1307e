package framework.dialog.base;

import java.util.ArrayList;
import java.util.List;

/**
 * How a BaseDialog looks and behaves: set the fields, then assign the config to the dialog before
 * showing it. Callers spell several settings in more than one way; each group below is one
 * setting, and BaseDialog reads it through the resolving methods at the end (first non-zero
 * value, or any true flag).
 */
public class DialogConfig {

    // Window theme (a style resource); 0 keeps the default dialog theme.
    public int themeResId;
    public int theme;
    public int themeRes;
    public int style;
    public int styleId;
    public int styleRes;
    public int styleResId;

    /** android.view.Gravity of the window, e.g. 17 = CENTER, 80 = BOTTOM. */
    public int gravity;

    // Content layout resource, inflated as the dialog's view.
    public int layoutResId;
    public int layoutRes;
    public int layoutId;
    public int layout;

    // Show mode. Every caller uses 3: the window animation comes from the theme.
    public int mode;
    public int animStyle;
    public int animationMode;
    public int animationStyle;
    public int animationType;
    public int animatorRes;
    public int dialogStyle;
    public int showMode;
    public int showType;
    public int widthRatio;

    // Back key (and cancel in general) closes the dialog.
    public boolean cancelable;
    public boolean canceledOnBack;
    public boolean backPressAble;

    // A touch outside the window closes the dialog (only while it is cancelable).
    public boolean canceledOnTouchOutside;
    public boolean cancelOnTouchOutside;
    public boolean cancelableOutside;
    public boolean outsideCancelable;
    public boolean outsideCanceledAble;
    public boolean touchOutsideCancel;

    // The window covers the whole screen, status bar included.
    public boolean fullScreen;
    public boolean fullscreen;
    public boolean fillScreen;
    public boolean fullWidth;
    public boolean immersive;
    public boolean statusBarHidden;

    // True dims what lies behind the window; false leaves it to the theme.
    public boolean dimEnabled;
    public boolean dimBackground;
    public boolean dimBehind;
    public boolean dimGrayBackground;

    // Window size in px, or MATCH_PARENT (-1) / WRAP_CONTENT (-2); 0 means WRAP_CONTENT.
    public int width;
    public int dialogWidth;
    public int height;
    public int dialogHeight;

    // Dismiss by itself after the delay below.
    public boolean autoDismiss;
    public boolean hasDismissListener;

    // Auto-dismiss delay in milliseconds.
    public long autoDismissMillis;
    public long autoDismissDelay;
    public long autoDismissDelayTime;
    public long autoDismissMs;
    public long dismissDelay;
    public long dismissDelayMillis;
    public long dismissDelayMs;
    public long durationMillis;
    public long interval;

    /**
     * Listeners. Callers put them in any of these fields; BaseDialog dispatches by type: a
     * framework.dialog.support.DialogManager is told once the views are bound, a
     * lib.dialog.listener.Callback and an app.callback.Callback when the dialog is dismissed.
     * Other values are kept as plain data.
     */
    public Object data;
    public Object tag;
    public Object extra;
    public Object extras;
    public Object dialogManager;
    public Object viewBinder;
    public Object bindListener;
    public Object showCallback;
    public Object onViewCreatedListener;
    public Object dismissCallback;
    public Object callback;
    public Object dialogCallback;
    public Object dismissListener;
    public Object onDismissListener;
    public Object convertListener;
    public Object listener;

    public int themeResId() {
        return firstNonZero(themeResId, theme, themeRes, style, styleId, styleRes, styleResId);
    }

    public int layoutResId() {
        return firstNonZero(layoutResId, layoutRes, layoutId, layout);
    }

    public boolean isCancelable() {
        return cancelable || canceledOnBack || backPressAble;
    }

    public boolean isCanceledOnTouchOutside() {
        return canceledOnTouchOutside || cancelOnTouchOutside || cancelableOutside
                || outsideCancelable || outsideCanceledAble || touchOutsideCancel;
    }

    public boolean isFullScreen() {
        return fullScreen || fullscreen || fillScreen || fullWidth || immersive || statusBarHidden;
    }

    public boolean isDimmed() {
        return dimEnabled || dimBackground || dimBehind || dimGrayBackground;
    }

    public int width() {
        return width != 0 ? width : dialogWidth;
    }

    public int height() {
        return height != 0 ? height : dialogHeight;
    }

    public boolean isAutoDismiss() {
        return autoDismiss || hasDismissListener;
    }

    public long autoDismissMillis() {
        long[] delays = {autoDismissMillis, autoDismissDelay, autoDismissDelayTime, autoDismissMs,
                dismissDelay, dismissDelayMillis, dismissDelayMs, durationMillis, interval};
        for (long delay : delays) {
            if (delay != 0L) return delay;
        }
        return 0L;
    }

    /** Every listener set, each once, in field order. */
    public List<Object> listeners() {
        Object[] all = {data, tag, extra, extras, dialogManager, viewBinder, bindListener, showCallback,
                onViewCreatedListener, dismissCallback, callback, dialogCallback, dismissListener,
                onDismissListener, convertListener, listener};
        List<Object> result = new ArrayList<>();
        for (Object item : all) {
            if (item != null && !result.contains(item)) result.add(item);
        }
        return result;
    }

    private static int firstNonZero(int... values) {
        for (int value : values) {
            if (value != 0) return value;
        }
        return 0;
    }
}
