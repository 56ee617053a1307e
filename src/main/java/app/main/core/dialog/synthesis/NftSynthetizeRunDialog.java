package app.main.core.dialog.synthesis;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gallatix.ubanquan.network.entity.blind_box.BlindBoxSynthesisResult;

import org.greenrobot.eventbus.EventBus;

import app.util.AppUtils;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import framework.dialog.support.DialogManager;
import lib.dialog.listener.Callback;

import com.hnicae.hyg.R;

/**
 * Tells the user a synthesis run went through and what it made (R.layout.dialog_nft_synthetize_run,
 * with the button R.id.dialog_tvSynthetizeRunOk). When it goes away it posts itself on the EventBus, so the
 * synthesis screen reloads the set, its records and its progress.
 */
public class NftSynthetizeRunDialog extends BaseDialog {

    /** The answer of the run that was just made. */
    public BlindBoxSynthesisResult.DataDTO runResult;

    /** A centred 300dp dialog; the manager argument is not used. */
    public void init(Context context, DialogManager manager, Callback callback) {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.themeResId = R.style.Dialog_NoTitle_AlphaIn3;
        dialogConfig.gravity = Gravity.CENTER;
        dialogConfig.layoutResId = R.layout.dialog_nft_synthetize_run;
        dialogConfig.cancelable = true;
        dialogConfig.canceledOnTouchOutside = false;
        dialogConfig.width = AppUtils.dpToPx(context, 300f);
        dialogConfig.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogConfig.callback = callback;
        config = dialogConfig;
    }

    @Override
    public void initView(View v) {
        // The item the run made, by name and serial number.
        TextView result = v.findViewById(R.id.dialog_tvSynthetizeRunResult);
        if (result != null && runResult != null) {
            result.setText(getString(R.string.dialog_synthetize_run_result, runResult.getAssetName(), runResult.getSerialNum()));
        }
        TextView ok = v.findViewById(R.id.dialog_tvSynthetizeRunOk);
        if (ok != null) {
            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBus.getDefault().post(this);
    }
}
