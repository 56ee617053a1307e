/*
 * Exercises LoginActivity against the API: requesting an SMS code, phone and code checks, the
 * 60-second resend countdown, the agreement dialog and its removal on recreation, the server
 * switch on dev builds, and going straight to Main with a stored login. requestCode is the shared
 * first step; it waits until ApiStandIn has recorded a code for the phone and the countdown has
 * begun. Toasts are read through lastToast, and taps go through tap, which runs the looper after
 * each click.
 */
package com.gallatix.ubanquan.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.base.core.config.env.EnvType;
import app.util.AppUtils;
import java.time.Duration;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.lastToast;
import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class LoginActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * The countdown text at 60 is what shows that the app handled the send-code answer, not merely
     * that the request went out.
     */
    private void requestCode(LoginActivity login, String phone) {
        login.loginEtPhone.setText(phone);
        tap(login.loginTvSendCode);
        waitFor(() -> ApiStandIn.lastSmsCode(phone) != null
                && login.loginTvSendCode.getText().toString().equals(context.getString(R.string.resend_time, 60)));
    }

    @Test
    public void aPhoneAndItsSmsCodeLogInAndOpenMain() {
        LoginActivity login = open();
        requestCode(login, "13700137000");
        assertEquals(context.getString(R.string.sms_send_success), lastToast());
        // The code that ApiStandIn recorded for this phone is typed in as the user would.
        login.loginEtPassword.setText(ApiStandIn.lastSmsCode("13700137000"));
        assertTrue(login.loginTvComplete.isEnabled());
        // Checking the agreement first keeps the agreement dialog from interrupting the login.
        login.loginTvAgreementCheck.setChecked(true);
        tap(login.loginTvComplete);

        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        LoginEntity stored = AppUtils.loadLoginEntity(context);
        assertEquals("13700137000", stored.getPhone());
        // The stored login carries the phone that was typed and a token from the server.
        assertNotNull(stored.getToken());
    }

    @Test
    public void phoneAndCodeAreCheckedAndTheCountdownBlocksResending() {
        LoginActivity login = open();
        // With an empty phone field the app asks for a phone; "12345" is then rejected as invalid.
        tap(login.loginTvSendCode);
        assertEquals(context.getString(R.string.please_input_phone), lastToast());
        login.loginEtPhone.setText("12345");
        tap(login.loginTvSendCode);
        assertEquals(context.getString(R.string.please_input_valid_phone), lastToast());
        // The complete button stays disabled while no code has been entered.
        assertFalse(login.loginTvComplete.isEnabled());

        requestCode(login, "13700137001");
        tap(login.loginTvSendCode);
        assertEquals(context.getString(R.string.sms_count_down_not_finish), lastToast());
        // About 30 s after the 60 s countdown starts, the label reads in the thirties; 31 s more
        // pass zero and restore "resend".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(login.loginTvSendCode.getText().toString().startsWith("Resend in 3"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(context.getString(R.string.resend), login.loginTvSendCode.getText().toString());
    }

    @Test
    public void withoutTheAgreementTheDialogAsksAndAWrongCodeShowsTheServersMessage() {
        LoginActivity login = open();
        requestCode(login, "13700137002");
        // Picks a code certain to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        login.loginEtPassword.setText("000000".equals(ApiStandIn.lastSmsCode("13700137002")) ? "111111" : "000000");
        tap(login.loginTvComplete);
        // Without the agreement checked, tapping complete only opens the dialog under this tag.
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("login_agreement_dialog"));
        // Confirming through the dialog's callback ticks the agreement box, so the next tap sends
        // the login.
        login.agreementDialog.callback.onConfirm();
        assertTrue(login.loginTvAgreementCheck.isChecked());

        tap(login.loginTvComplete);
        // The wrong code is answered with the server's own message as a toast; the screen stays
        // open and nothing is stored.
        waitFor(() -> "验证码错误或已过期".equals(lastToast()));
        assertFalse(login.isFinishing());
        assertNull(AppUtils.loadLoginEntity(context));
    }

    @Test
    public void theAgreementDialogClosesWhenTheScreenIsRecreated() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        login.loginEtPhone.setText("13700137003");
        login.loginEtPassword.setText("123456");
        tap(login.loginTvComplete);
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("login_agreement_dialog"));

        // the dialog's config (layout, listeners) cannot be saved, so the re-created one must not stay
        LoginActivity recreated = controller.recreate().get();
        // The looper runs so that the re-created activity's pending fragment work, which removes
        // the dialog, takes place.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(recreated.getSupportFragmentManager().findFragmentByTag("login_agreement_dialog"));
    }

    @Test
    public void aTestBuildSwitchesTheServerFromTheAppName() {
        LoginActivity release = open();
        tap(release.findViewById(R.id.loginTvAppName));
        // With the build's normal version name, tapping the app name opens no switch dialog.
        assertNull(release.envSwitchDialog);

        // A version name ending in "-dev" is what makes the same tap offer the server switch.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = "1.2.0-dev";
        LoginActivity login = open();
        tap(login.findViewById(R.id.loginTvAppName));
        waitFor(() -> login.envSwitchDialog.getView() != null);
        // choosing stores the environment; the app then relaunches itself after a second
        login.envSwitchDialog.getView().findViewById(R.id.tvTypeDev).performClick();
        assertEquals(EnvType.DEV, AppUtils.getEnv(context));
    }

    @Test
    public void aStoredLoginGoesStraightToMainAndBackAsksTwiceBeforeLeaving() {
        LoginActivity login = open();
        // The first back press only shows the "press again to quit" toast and leaves the screen
        // open.
        login.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(context.getString(R.string.double_click_quit), lastToast());
        assertFalse(login.isFinishing());

        LoginEntity stored = new LoginEntity();
        stored.setToken("t-1");
        AppUtils.saveLogin(context, stored);
        LoginActivity again = open();
        // With a token stored, the new LoginActivity finishes during setup and starts Main.
        assertTrue(again.isFinishing());
        Intent next = nextStarted(again);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
