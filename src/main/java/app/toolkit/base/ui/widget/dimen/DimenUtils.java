package app.toolkit.base.ui.widget.dimen;

import android.content.Context;

/** dp and sp to px with the context's display metrics, rounded. */
public final class DimenUtils {

    private DimenUtils() {
    }

    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** sp follows the user's font size setting. */
    public static int spToPx(Context context, float sp) {
        return Math.round(sp * context.getResources().getDisplayMetrics().scaledDensity);
    }
}
