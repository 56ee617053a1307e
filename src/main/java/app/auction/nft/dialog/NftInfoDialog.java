/*
 * Shows an NFT's contract, contract address, id, fingerprint, right proof and features in a bottom
 * dialog sized to its content. The constructor only stores the values. initViews writes each value
 * into its TextView, showing the dont_have_now string for any value that is null or empty, and
 * joins the non-empty features into one line. The close button dismisses the dialog.
 * setDialogParams turns outside-touch cancelling off and back-press closing on.
 */
package app.auction.nft.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;

import java.util.List;

import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;

public class NftInfoDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Any of these may be null or empty; TextUtils.isEmpty treats both the same, and initViews
     * shows the fallback text instead.
     */
    public String contract, contractAddr, tokenId, fingerprint, rightProof;
    public List<String> features;

    public NftInfoDialog(String nftContract, String nftContractAddr, String nftID, String nftFinger, String nftRightProof, List<String> nftFeatures) {
        this.contract = nftContract;
        this.contractAddr = nftContractAddr;
        this.tokenId = nftID;
        this.fingerprint = nftFinger;
        this.rightProof = nftRightProof;
        this.features = nftFeatures;
    }
    @Override
    public void initViews(View view) {
        ((TextView)view.findViewById(R.id.nftContractValue)).setText(!TextUtils.isEmpty(contract) ? this.contract : BaseApplication.instance.getString(R.string.dont_have_now));
        ((TextView)view.findViewById(R.id.nftContractAddrValue)).setText(!TextUtils.isEmpty(contractAddr) ? this.contractAddr : BaseApplication.instance.getString(R.string.dont_have_now));
        ((TextView)view.findViewById(R.id.nftIDValue)).setText(!TextUtils.isEmpty(tokenId) ? this.tokenId : BaseApplication.instance.getString(R.string.dont_have_now));
        ((TextView)view.findViewById(R.id.nftFingerprintValue)).setText(!TextUtils.isEmpty(fingerprint) ? this.fingerprint : BaseApplication.instance.getString(R.string.dont_have_now));
        ((TextView)view.findViewById(R.id.nftRightProofValue)).setText(!TextUtils.isEmpty(rightProof) ? this.rightProof : BaseApplication.instance.getString(R.string.dont_have_now));
        // Features are shown as "#tag" entries separated by two spaces
        StringBuilder sb = new StringBuilder();
        // A null list, an empty list, or a list whose entries are all null or empty leaves the
        // builder empty, so the fallback text is shown. For the features art, an empty string and
        // rare, the text is "#art  #rare  ", keeping the trailing two spaces.
        if (features != null && features.size() > 0) {
            int featureSize = features.size();
            for (int index = 0; index < featureSize; index++) {
                String feature = features.get(index);
                if (!TextUtils.isEmpty(feature)) {
                    sb.append("#").append(feature).append("  ");
                }
            }
        }
        ((TextView)view.findViewById(R.id.nftFeatureValue)).setText(!TextUtils.isEmpty(sb.toString()) ? sb.toString() : BaseApplication.instance.getString(R.string.dont_have_now));
        ((ImageView)view.findViewById(R.id.nftClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setDialogParams(@NonNull DialogManager manager, @NonNull Callback dialogCallback) {
        DialogConfig config = new DialogConfig();
        config.styleResId = R.style.Dialog_NoTitle_BottomIn;
        config.gravity = Gravity.BOTTOM;
        config.layoutResId = R.layout.dialog_v170_auction_detail_nft_info;
        config.animatorRes = 3;
        config.outsideCanceledAble = false;
        config.backPressAble = true;
        config.dimGrayBackground = false;
        config.dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height is WRAP_CONTENT, unlike the two full-screen list dialogs, so this sheet is
        // only as tall as its rows.
        config.dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        config.hasDismissListener = false;
        config.autoDismissDelayTime = 2000;
        config.listener = null;
        config.dialogCallback = dialogCallback;
        this.config = config;
    }

    @Override
    public void onClick(View v) {

    }
}
