/*
 * Shows a centered dialog with the wallet balance and a six-box password entry. showPasswordDialog
 * must run first: it fills the config and registers the dialog on the default EventBus, and
 * onDestroy later unregisters it. initView attaches PasswordTextWatcher to the input field, and
 * that watcher fills the boxes and posts the entered password. When a
 * VerifyTradePasswordErrorBeanEntity arrives, onFreshEvent clears the entry and asks for the soft
 * keyboard if its gap check finds the keyboard down.
 */
package app.dialog.wallet.password;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.nft.client.widget.text.HidePasswordTransformation;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.topic.VerifyTradePasswordErrorBeanEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WalletPasswordDialog extends BaseDialog implements View.OnClickListener {

    public LinearLayout cancelLayout, inputLayout;
    /**
     * PasswordTextWatcher writes these boxes directly, so initView must have assigned them before
     * any text change reaches the watcher.
     */
    public TextView amountText, digitBox1, digitBox2, digitBox3, digitBox4, digitBox5, digitBox6;
    public EditText inputEdit;
    public InputMethodManager inputMethodManager;
    /**
     * Passed in through the constructor and used only as the format argument of the balance string
     * in initView.
     */
    public String walletAmount;

    public WalletPasswordDialog(String walletAmount) {
        this.walletAmount = walletAmount;
    }

    /**
     * Each call registers this dialog on the EventBus, and greenrobot EventBus throws if the same
     * subscriber registers twice. Call it once per instance, before the dialog is shown.
     */
    public void showPasswordDialog(@NonNull DialogManager dialogManager, @NonNull Callback callback) {
        DialogConfig dialogConfig = new DialogConfig();
        dialogConfig.styleResId = R.style.Dialog_NoTitle_BottomIn;
        dialogConfig.gravity = Gravity.CENTER;
        dialogConfig.layoutResId = R.layout.dialog_topic_wallet;
        dialogConfig.widthRatio = 3;
        dialogConfig.canceledOnTouchOutside = false;
        dialogConfig.cancelable = true;
        dialogConfig.immersive = false;
        dialogConfig.width = -2;
        dialogConfig.height = -2;
        dialogConfig.autoDismiss = false;
        dialogConfig.interval = 2000L;
        dialogConfig.dialogManager = dialogManager;
        dialogConfig.callback = callback;
        config = dialogConfig;
        // This registration is paired with the unregister in onDestroy. It lets onFreshEvent
        // receive error events while the dialog exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(View view) {
        // 取消
        cancelLayout = view.findViewById(R.id.dialog_llTopicWalletPasswordCancel);
        // 钱包余额
        amountText = view.findViewById(R.id.dialog_llTopicWalletPasswordAmount);
        // 输入框
        inputEdit = view.findViewById(R.id.dialog_etTopicWalletPasswordInput);
        // 1号格子
        digitBox1 = view.findViewById(R.id.dialog_etTopicWalletPassword1);
        // 2号格子
        digitBox2 = view.findViewById(R.id.dialog_etTopicWalletPassword2);
        // 3号格子
        digitBox3 = view.findViewById(R.id.dialog_etTopicWalletPassword3);
        // 4号格子
        digitBox4 = view.findViewById(R.id.dialog_etTopicWalletPassword4);
        // 5号格子
        digitBox5 = view.findViewById(R.id.dialog_etTopicWalletPassword5);
        // 6号格子
        digitBox6 = view.findViewById(R.id.dialog_etTopicWalletPassword6);
        // 输入框容器
        inputLayout = view.findViewById(R.id.dialog_llTopicWalletPasswordInput);

        digitBox1.setTransformationMethod(new HidePasswordTransformation());
        digitBox2.setTransformationMethod(new HidePasswordTransformation());
        digitBox3.setTransformationMethod(new HidePasswordTransformation());
        digitBox4.setTransformationMethod(new HidePasswordTransformation());
        digitBox5.setTransformationMethod(new HidePasswordTransformation());
        digitBox6.setTransformationMethod(new HidePasswordTransformation());

        // The balance text is built from a string resource with walletAmount as its format
        // argument.
        amountText.setText(getString(R.string.topic_confrim_order_wallet_amount, walletAmount));

        cancelLayout.setOnClickListener(this);

        // 输入框变化的监听
        inputEdit.addTextChangedListener(new PasswordTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        // This listener is set only on the cancel layout, so only that view's clicks pass this
        // check.
        if (v.getId() == R.id.dialog_llTopicWalletPasswordCancel) {
            this.dismiss();
        }
    }

    /**
     * Delivered on the main thread because it edits views and calls the input method manager.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(VerifyTradePasswordErrorBeanEntity message) {
        // Clearing the field also fires the watcher, which blanks every box with an empty string.
        // The explicit clears below have the same effect on the boxes.
        inputEdit.setText("");
        digitBox1.setText("");
        digitBox2.setText("");
        digitBox3.setText("");
        digitBox4.setText("");
        digitBox5.setText("");
        digitBox6.setText("");

        // 调用对话框弹出输入键盘
        if (inputMethodManager == null) {
            // Fetched from the application context the first time an error event arrives, then
            // cached in the field for later events.
            inputMethodManager = (InputMethodManager) BaseApplication.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        int heightDecorView = getActivity().getWindow().getDecorView().getHeight();
        Rect rect = new Rect();
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // A gap between the decor view's height and the visible frame's bottom that is larger than
        // the bottom system bar is taken as the keyboard being up. For example, height 2000 and
        // visible bottom 1200 leaves 800 covered.
        int barBottom = 0;
        // getRootWindowInsets exists only from API 23. Below that barBottom stays 0, so any gap at
        // all is treated as an open keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WindowInsets insets = getActivity().getWindow().getDecorView().getRootWindowInsets();
            // The root insets are null while the decor view is not attached, and the bar height
            // then falls back to 0.
            barBottom = insets == null ? 0 : insets.getStableInsetBottom();
        }
        // The comparison is strict. With height 2000, visible bottom 1880 and a 120 bar, the gap
        // of 120 is not larger than 120, so the keyboard is taken as closed and requested.
        boolean isOpenInput = heightDecorView - rect.bottom > barBottom;
        if (!isOpenInput) {
            // The keyboard is only requested when the gap is no larger than the bottom bar, so an
            // open keyboard is not asked for twice.
            inputMethodManager.showSoftInput(inputEdit, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Called after the base teardown so no later error event reaches this destroyed dialog.
        EventBus.getDefault().unregister(this);
    }
}
