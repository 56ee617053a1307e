/*
 * Checks the session-expired path of MessageCenterActivity: with a stale token stored, the screen
 * opens reloginDialog showing the relogin text. Confirming the dialog clears the stored login,
 * starts LoginActivity and finishes the screen.
 */
package com.gallatix.ubanquan.activity;

import android.content.Context;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.login.LoginActivity;
import com.gallatix.ubanquan.activity.mine.message.MessageCenterActivity;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.AppUtils;

import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ReLoginTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void anExpiredSessionOffersALoginThatClearsTheOldOne() {
        LoginEntity stale = new LoginEntity();
        stale.setToken("expired-token");
        // Saved before the screen is built, so the screen's first API calls carry this token.
        AppUtils.saveLogin(context, stale);
        MessageCenterActivity screen = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // The dialog is created in answer to an API reply, so the looper is run for up to 10 s
        // until it and its view exist.
        waitFor(() -> screen.reloginDialog != null && screen.reloginDialog.getView() != null);
        assertTrue(texts(screen.reloginDialog.getView()).contains(context.getString(R.string.dialog_relogin_content)));

        tap(screen.reloginDialog.getView().findViewById(R.id.confirm));
        // The old login is gone from storage once the dialog is confirmed.
        assertNull(AppUtils.loadLoginEntity(context));
        assertEquals(LoginActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
