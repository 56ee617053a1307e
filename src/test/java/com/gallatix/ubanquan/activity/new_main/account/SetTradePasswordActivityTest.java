/*
 * Robolectric tests of setting a first trade password with an SMS code. The submit helper fills
 * the three fields, taps confirm after one idle frame and returns the toast that answers. One test
 * sends a code, submits it and checks that the screen finishes and the request carries the hashed
 * password. The other checks the screen's own refusals, shows they never reach the server, and
 * walks the 60-second resend countdown on the paused main looper.
 */
package com.gallatix.ubanquan.activity.new_main.account;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.ApiStandIn;

import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SetTradePasswordActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Taps submit with what the user typed and returns the toast it answers with. */
    static String submit(SetTradePasswordActivity a, String code, String pass, String again) {
        a.setTradePasswordCodeInput.setText(code);
        a.setTradePasswordPassInput.setText(pass);
        a.setTradePasswordConfInput.setText(again);
        // Counted before the tap so the wait below ends only on a toast raised by this submit.
        int shown = org.robolectric.shadows.ShadowToast.shownToastCount();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife takes one click per frame
        a.findViewById(R.id.accountBalanceChargeConfirm).performClick();
        waitFor(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > shown);
        return Wallet.lastToast();
    }

    @Test
    public void setsTheTradePasswordWithTheSmsCode() {
        String phone = "13611000003";
        Logins.loginAs(phone);
        SetTradePasswordActivity a = Robolectric.buildActivity(SetTradePasswordActivity.class).setup().get();
        // The logged-in phone is shown with its middle four digits masked.
        assertEquals("136****0003", a.setTradePasswordPhone.getText().toString());
        a.setTradePasswordCodeSend.performClick();
        waitFor(() -> context.getString(R.string.sms_send_success).equals(Wallet.lastToast()));
        // The send button turns into a countdown label starting at 60 once the code is sent.
        assertEquals(context.getString(R.string.resend_time, 60), a.setTradePasswordCodeSend.getText().toString());

        assertEquals(context.getString(R.string.nft_set_trade_password_hint11), submit(a, ApiStandIn.lastSmsCode(phone), "135790", "135790"));
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The password travels as its MD5 hex and not as typed.
        assertTrue(Wallet.lastServed("POST /api/opuser/validateCode").contains("\"tradePassword\":\"" + app.util.AppUtils.md5HexLegacy("135790") + "\""));
    }

    @Test
    public void refusesAMissingCodeAShortOrDifferentPasswordAndAWrongCodeAndCountsDown() {
        Logins.loginAs("13611000004");
        SetTradePasswordActivity a = Robolectric.buildActivity(SetTradePasswordActivity.class).setup().get();
        // Counted before the local checks so the count at the end proves none of them sent a
        // request.
        int sent = Wallet.served("POST /api/opuser/validateCode");
        assertEquals(context.getString(R.string.nft_set_trade_password_hint4), submit(a, "", "135790", "135790"));
        assertEquals(context.getString(R.string.nft_set_trade_password_hint7), submit(a, "123456", "13579", "13579"));
        assertEquals(context.getString(R.string.nft_set_trade_password_hint9), submit(a, "123456", "135790", "1357"));
        // An empty code, five digits, a confirmation of another length and a differing
        // confirmation each get their own hint.
        assertEquals(context.getString(R.string.nft_set_trade_password_hint10), submit(a, "123456", "135790", "135791"));
        assertEquals(sent, Wallet.served("POST /api/opuser/validateCode"));

        // a code the server did not send is refused: a toast, and the screen stays
        assertFalse(submit(a, "000000", "135790", "135790").equals(context.getString(R.string.nft_set_trade_password_hint11)));
        assertFalse(a.isFinishing());

        // a code may be asked for again only when the 60 s are over
        a.setTradePasswordCodeSend.performClick();
        waitFor(() -> context.getString(R.string.sms_send_success).equals(Wallet.lastToast()));
        // Idled so the second tap is not swallowed by the one-click-per-frame gate; it must reach
        // the countdown check instead.
        shadowOf(Looper.getMainLooper()).idle();
        a.setTradePasswordCodeSend.performClick();
        // A second tap during the countdown is refused with a toast.
        assertEquals(context.getString(R.string.sms_count_down_not_finish), Wallet.lastToast());
        // Idling past the 60 seconds lets the countdown end, and the button shows its send label
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(context.getString(R.string.nft_set_trade_password_hint5), a.setTradePasswordCodeSend.getText().toString());
    }
}
