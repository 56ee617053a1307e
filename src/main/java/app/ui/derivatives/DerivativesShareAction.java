/*
 * Share actions for the activity's selected derivative. The primary action builds and shows a
 * share-poster dialog, stores it in activity.viewHelper and passes a
 * DerivativesDialogDismissListener as its callback. The secondary action copies the derivative's
 * link to the clipboard and shows a success toast.
 */
package app.ui.derivatives;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.WindowManager;

import app.dialog.ActionCallback;
import framework.dialog.base.DialogConfig;
import app.nft.share.SharePosterDialog;
import com.hnicae.hyg.R;

public class DerivativesShareAction implements ActionCallback {

    public final DerivativesItemClickListener holder;

    public DerivativesShareAction(DerivativesItemClickListener holder) {
        this.holder = holder;
    }

    @Override
    public void onPrimary() {
        // A poster is built only while viewHelper is null, so taps while a previous poster is
        // still referenced do nothing.
        if (holder.activity.viewHelper == null) {
            // Each argument has a fallback. The first image is used only if the list is non-empty
            // and that entry is non-empty; otherwise an empty string is passed. The path falls
            // back the same way. A null price becomes 0, and otherwise longValue truncates, so
            // 12.9 gives 12. The name is passed unchanged.
            holder.activity.viewHelper = new SharePosterDialog(holder.activity
                    , holder.activity.selectedDerivative.getDerivativeImgList().size() > 0 && !TextUtils.isEmpty(holder.activity.selectedDerivative.getDerivativeImgList().get(0))? holder.activity.selectedDerivative.getDerivativeImgList().get(0) : ""
                    , !TextUtils.isEmpty(holder.activity.selectedDerivative.getDerivativePath()) ? holder.activity.selectedDerivative.getDerivativePath() : ""
                    , holder.activity.selectedDerivative.getDerivativePrice() != null ? holder.activity.selectedDerivative.getDerivativePrice().longValue() : 0
                    , holder.activity.selectedDerivative.getDerivativeName());
            DerivativesDialogDismissListener callback = new DerivativesDialogDismissListener(holder.activity);
            DialogConfig config;
            (config = new DialogConfig()).styleRes = R.style.Dialog_NoTitle_BottomIn;
            config.gravity = Gravity.CENTER;
            config.layoutRes = R.layout.dialog_auction_detail_share;
            config.animStyle = 3;
            config.cancelable = false;
            config.cancelOnTouchOutside = false;
            config.dimEnabled = false;
            config.width = WindowManager.LayoutParams.MATCH_PARENT;
            config.height = WindowManager.LayoutParams.MATCH_PARENT;
            config.fullScreen = false;
            config.durationMillis = 2000;
            config.tag = null;
            config.callback = callback;
            // The config is attached before show, so the dialog is shown with these settings under
            // the fragment tag share.
            holder.activity.viewHelper.config = config;
            holder.activity.viewHelper.show(holder.activity.getSupportFragmentManager(), "share");
        }
    }

    @Override
    public void onSecondary() {
        //复制URL
        ClipboardManager copy = (ClipboardManager)
                holder.activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The link is copied as returned, and the success toast is shown without checking its
        // value.
        String url = holder.activity.selectedDerivative.getLinkCopy();
        copy.setText(url);
        holder.activity.showCenterToast(holder.activity.getString(R.string.copy_success));
    }

}
