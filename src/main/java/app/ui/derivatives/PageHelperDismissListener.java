/*
 * Dismiss callback that nulls pageHelper on the holder's activity, so that field reads null after
 * the dismiss.
 */
package app.ui.derivatives;

import lib.dialog.listener.Callback;

public class PageHelperDismissListener implements Callback {

    public final DerivativesItemClickListener holder;

    public PageHelperDismissListener(DerivativesItemClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onDismiss() {
        //释放资源
        if (holder.activity.pageHelper != null) {
            holder.activity.pageHelper = null;
        }
    }

}
