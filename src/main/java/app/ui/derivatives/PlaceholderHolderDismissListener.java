/*
 * Dismiss callback that nulls placeholderHolder on the holder's activity, so the field no longer
 * references the dismissed object.
 */
package app.ui.derivatives;

import lib.dialog.listener.Callback;

public class PlaceholderHolderDismissListener implements Callback {

    public final DerivativesItemClickListener holder;

    public PlaceholderHolderDismissListener(DerivativesItemClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss() {
        //释放资源
        if (holder.activity.placeholderHolder != null) {
            holder.activity.placeholderHolder = null;
        }
    }

}
