/*
 * Update hook for the confirm-order password dialog. It makes the input field focusable, then
 * after 200 ms requests focus and shows the soft keyboard. It also makes a tap on the input layout
 * show the keyboard when none is visible. Both paths create the activity's input method manager
 * lazily and share it.
 */
package app.ui.derivatives;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import framework.dialog.support.DialogManager;
import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;

public class KeyboardFocusHelper implements DialogManager {

    public final ConfirmOrderActivity activity;

    public KeyboardFocusHelper(ConfirmOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void update() {
        //弹出密码输入框
        if (activity.passwordVerifyDialog != null) {
            if (activity.passwordVerifyDialog.inputEdit != null) {
                activity.passwordVerifyDialog.inputEdit.setFocusable(true);
                activity.passwordVerifyDialog.inputEdit.setFocusableInTouchMode(true);
                // The runnable re-checks the dialog and its field because PasswordInputChecker
                // nulls passwordVerifyDialog on dismiss, and a dismiss can happen within the 200
                // ms delay.
                activity.passwordVerifyDialog.inputEdit.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (activity.passwordVerifyDialog != null && activity.passwordVerifyDialog.inputEdit != null) {
                            if(activity.inputMethodManager==null) {
                                activity.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            }
                            activity.passwordVerifyDialog.inputEdit.requestFocus();
                            activity.inputMethodManager.showSoftInput(activity.passwordVerifyDialog.inputEdit, 0);
                        }
                    }
                }, 200);
            }
            if (activity.passwordVerifyDialog.inputLayout != null) {
                //弹出软键盘
                activity.passwordVerifyDialog.inputLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(activity.inputMethodManager==null) {
                            activity.inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        }
                        final View decor = activity.getWindow().getDecorView();
                        // Keyboard detection subtracts the bottom of the visible frame from the
                        // decor height. A 2000 px decor with a visible bottom of 2000 gives 0, so
                        // the keyboard is shown. A bottom of 1200 gives 800, and nothing happens.
                        int heightDiff = decor.getHeight();
                        final Rect rect = new Rect();
                        decor.getWindowVisibleDisplayFrame(rect);
                        heightDiff -= rect.bottom;
                        if (heightDiff == 0) {//说明没有弹出软键盘
                            activity.inputMethodManager.showSoftInput(activity.passwordVerifyDialog.inputEdit, 0);
                        }
                    }
                });
            }
        }
    }

}
