/*
 * Shows a bottom dialog with a title and a rights text, each replaced by a string resource when
 * the constructor was given null or empty text. The constructor stores both strings, buildConfig
 * puts the layout and window settings into the inherited config, and bindViews fills the views
 * once the layout exists and makes the close icon dismiss the dialog.
 */
package app.auction.nft.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;

public class NftRightInfoDialog extends BaseDialog implements View.OnClickListener {
    public String title, rightInfo;
    
    /**
     * Height wraps the content, unlike the two list dialogs here which match the parent, so the
     * sheet grows with the length of the rights text.
     */
    public void buildConfig(@NonNull DialogManager dialogManager, @NonNull Callback callback) {
        DialogConfig config = new DialogConfig();
        config.styleResId = R.style.Dialog_NoTitle_BottomIn;
        config.gravity = Gravity.BOTTOM;
        config.layoutResId = R.layout.dialog_v170_auction_detail_nft_right_info;
        config.animationMode = 3;
        config.cancelable = false;
        config.cancelOnTouchOutside = true;
        config.fullScreen = false;
        config.width = ViewGroup.LayoutParams.MATCH_PARENT;
        config.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        config.autoDismiss = false;
        config.dismissDelayMillis = 2000L;
        config.tag = null;
        config.callback = callback;
        this.config = config;
    }
    
    @Override
    public void bindViews(View view) {
        // Each view is looked up by id and skipped when absent, so a layout without it does not
        // throw. For example, a null title shows the R.string.title resource instead.
        TextView titleView = view.findViewById(R.id.nftTitle);
        if (titleView != null) {
            titleView.setText(!TextUtils.isEmpty(title) ? title : BaseApplication.instance.getString(R.string.title));
        }
        
        TextView rightInfoView = view.findViewById(R.id.nftRightInfo);
        if (rightInfoView != null) {
            rightInfoView.setText(!TextUtils.isEmpty(rightInfo) ? rightInfo : BaseApplication.instance.getString(R.string.dont_have_now));
        }
        
        ImageView close = view.findViewById(R.id.nftClose);
        if (close != null) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
    
    /**
     * The fields are read only in bindViews, so changing them after the views are bound does not
     * change the screen.
     */
    public NftRightInfoDialog(String title, String rightInfo) {
        this.title = title;
        this.rightInfo = rightInfo;
    }
    
    @Override
    public void onClick(View v) {
    
    }
}
