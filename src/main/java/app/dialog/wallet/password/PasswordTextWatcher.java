/*
 * Mirrors the dialog's input field into six single-character boxes of WalletPasswordDialog, and
 * once six characters are present posts a sticky VerifyTradePasswordBeanEntity carrying the whole
 * text, then dismisses the dialog.
 */
package app.dialog.wallet.password;

import android.text.Editable;
import android.text.TextWatcher;

import com.gallatix.ubanquan.network.entity.topic.VerifyTradePasswordBeanEntity;

import org.greenrobot.eventbus.EventBus;

public class PasswordTextWatcher implements TextWatcher {
    public final WalletPasswordDialog dialog;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each box shows the character at its own index, or is blanked when the text is shorter.
        // For example "123" fills boxes 1 to 3 and clears 4 to 6, so deleting a character also
        // empties its box.
        this.dialog.digitBox1.setText(s.toString().length() > 0 ? s.toString().substring(0, 1) : (""));
        this.dialog.digitBox2.setText(s.toString().length() > 1 ? s.toString().substring(1, 2) : (""));
        this.dialog.digitBox3.setText(s.toString().length() > 2 ? s.toString().substring(2, 3) : (""));
        this.dialog.digitBox4.setText(s.toString().length() > 3 ? s.toString().substring(3, 4) : (""));
        this.dialog.digitBox5.setText(s.toString().length() > 4 ? s.toString().substring(4, 5) : (""));
        this.dialog.digitBox6.setText(s.toString().length() > 5 ? s.toString().substring(5, 6) : (""));
        // A length above 5 means six or more characters. The whole text is posted, so a longer
        // paste is sent in full.
        if (s.toString().length() > 5) {
            VerifyTradePasswordBeanEntity entity = new VerifyTradePasswordBeanEntity();
            entity.setPassword(s.toString());
            EventBus.getDefault().postSticky(entity);
            dialog.dismiss();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    public PasswordTextWatcher(WalletPasswordDialog dialog) {
        this.dialog = dialog;
    }
}
