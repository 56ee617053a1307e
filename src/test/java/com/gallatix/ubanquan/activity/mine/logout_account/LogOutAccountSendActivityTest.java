/*
 * Robolectric tests of account deletion. A notice page loads the cancellation copy, and its button
 * opens LogOutAccountSendActivity, which sends an SMS code to the masked phone and confirms the
 * deletion with that code. openFromTheNotice walks from the notice to the send screen;
 * confirmWithCode types a code, submits it and accepts the hint dialog. A correct code leads to a
 * validateCode request and a "submitted" tip dialog, while an empty or wrong code ends in a toast
 * and no tip dialog.
 */
package com.gallatix.ubanquan.activity.mine.logout_account;

import android.content.Context;
import android.content.Intent;

import com.gallatix.ubanquan.AppTestRunner;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.AppUtils;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.lastToast;
import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LogOutAccountSendActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Both screens use the activity_llLayout id for their bottom button, so the same id means
     * continue here and submit in confirmWithCode.
     */
    private LogOutAccountSendActivity openFromTheNotice() {
        LoginOutAccountNoteActivity note = Robolectric.buildActivity(LoginOutAccountNoteActivity.class).setup().get();
        assertEquals(AppUtils.getH5BaseUrl(context) + "/native/copyWriting?str=cancellation",
                shadowOf(note.activityWvAccountLogOut).getLastLoadedUrl());
        tap(note.findViewById(R.id.activity_llLayout));
        Intent next = nextStarted(note);
        assertEquals(LogOutAccountSendActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(LogOutAccountSendActivity.class, next).setup().get();
    }

    /**
     * The hint dialog is created asynchronously, so the helper waits for its view before tapping
     * confirm; the test expects the code to be judged only after that confirmation.
     */
    private void confirmWithCode(LogOutAccountSendActivity send, String code) {
        send.activityTvInputPhoneCode.setText(code);
        tap(send.findViewById(R.id.activity_llLayout));
        waitFor(() -> send.hintDialog != null && send.hintDialog.getView() != null);
        tap(send.hintDialog.getView().findViewById(R.id.confirm));
    }

    @Test
    public void theSmsCodeOfTheMaskedPhoneConfirmsTheDeletion() {
        loginAs("13700137020");
        LogOutAccountSendActivity send = openFromTheNotice();
        // The phone is masked to its first three and last four digits, so 13700137020 becomes
        // 137****7020.
        assertEquals(context.getString(R.string.logout_account_verify_phone_number, "137****7020"),
                send.activityTvVeryPhoneCode.getText().toString());
        tap(send.activityTvGetPhoneCode);
        // Sending counts as done once ApiStandIn holds a code for this phone and the button shows
        // the 60-second resend countdown.
        waitFor(() -> ApiStandIn.lastSmsCode("13700137020") != null
                && send.activityTvGetPhoneCode.getText().toString().equals(context.getString(R.string.resend_time, 60)));

        confirmWithCode(send, ApiStandIn.lastSmsCode("13700137020"));
        waitFor(() -> send.tipDialog != null && send.tipDialog.getView() != null);
        assertTrue(texts(send.tipDialog.getView()).contains(context.getString(R.string.logout_account_submitted)));
        assertTrue(ApiStandIn.requests().stream().anyMatch(r -> r.startsWith("GET /api/opuser/validateCode?")));
    }

    @Test
    public void anEmptyOrWrongCodeIsRefused() {
        loginAs("13700137021");
        LogOutAccountSendActivity send = openFromTheNotice();
        confirmWithCode(send, "");
        assertEquals(context.getString(R.string.nft_set_trade_password_hint4), lastToast());

        // Clearing hintDialog makes the helper's waitFor wait for the second attempt's dialog
        // rather than find the first one still set.
        send.hintDialog = null;
        confirmWithCode(send, "000000");
        // The server rejects the wrong code and its message is shown as a toast; no tip dialog is
        // created.
        waitFor(() -> "验证码错误或已过期".equals(lastToast()));
        assertNull(send.tipDialog);
    }
}
