/*
 * A Robolectric test of resetting a trade password that already exists. The test first sets an old
 * password straight on the server, using an SMS code it requests and then reads back. It then
 * drives the screen through a too-short password, a wrong code and the right code. Last, it asks
 * the server which password now verifies.
 */
package com.gallatix.ubanquan.activity.new_main.account;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.util.AppUtils;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class ResetTradePasswordActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Fills the code and both password fields, taps confirm and returns the toast that answers.
     * The toast count is taken before the tap so the wait ends on this tap's answer and not an
     * older toast.
     */
    static String submit(ResetTradePasswordActivity a, String code, String pass, String again) {
        a.setTradePasswordCodeInput.setText(code);
        a.setTradePasswordPassInput.setText(pass);
        a.setTradePasswordConfInput.setText(again);
        int shown = ShadowToast.shownToastCount();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        a.findViewById(R.id.accountBalanceChargeConfirm).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        return Wallet.lastToast();
    }

    @Test
    public void replacesTheTradePasswordWithTheSmsCode() {
        String phone = "13611000005";
        LoginEntity user = Logins.loginAs(phone);
        // A code is requested first because the server only accepts a password set with the code
        // it last sent to this phone.
        Wallet.call("GET", "/api/opclearing/account/getCode", null, user.getToken());
        String old = AppUtils.md5HexLegacy("111111");
        // The old password "111111" goes as an MD5 hex, the same form the screen sends.
        Wallet.call("POST", "/api/opuser/validateCode", "{\"tradePassword\":\"" + old + "\",\"confirmPassword\":\"" + old
                + "\",\"oncePassword\":\"" + ApiStandIn.lastSmsCode(phone) + "\"}", user.getToken());

        ResetTradePasswordActivity a = Robolectric.buildActivity(ResetTradePasswordActivity.class).setup().get();
        assertEquals(context.getString(R.string.nft_set_trade_password_hint1_1), a.tvComponentActionBarTitle.getText().toString());
        // A four-digit password is refused with the length hint before the code is checked, so the
        // made-up code does no harm.
        assertEquals(context.getString(R.string.nft_set_trade_password_hint7), submit(a, "123456", "2468", "2468"));
        a.setTradePasswordCodeSend.performClick();
        waitFor(() -> context.getString(R.string.sms_send_success).equals(Wallet.lastToast()));
        // A code the server did not send must not give the success toast and must leave the screen
        // open.
        assertTrue(!submit(a, "000000", "246802", "246802").equals(context.getString(R.string.nft_set_trade_password_hint11)) && !a.isFinishing());

        // The code the server last sent for this phone is read back and submitted.
        assertEquals(context.getString(R.string.nft_set_trade_password_hint11), submit(a, ApiStandIn.lastSmsCode(phone), "246802", "246802"));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        String check = "/api/opuser/verifyTradePassword";
        // The new password now verifies and the old one no longer does, so the reset replaced it
        // on the server.
        assertTrue(Wallet.call("POST", check, "{\"tradePassword\":\"" + AppUtils.md5HexLegacy("246802") + "\"}", user.getToken()).get("data").getAsBoolean());
        assertTrue(!Wallet.call("POST", check, "{\"tradePassword\":\"" + old + "\"}", user.getToken()).get("data").getAsBoolean());
    }
}
