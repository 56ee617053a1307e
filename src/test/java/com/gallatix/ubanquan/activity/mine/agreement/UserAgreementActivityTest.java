/*
 * Robolectric tests that the links in the login screen's agreement text open the user agreement
 * and the privacy policy. fromLoginLink finds the ClickableSpans in that TextView, clicks one by
 * index and returns the intent the login screen started. Each test builds the target page from
 * that intent and checks the H5 URL it loads. The agreement test also checks that JavaScript is on
 * and that back steps through WebView history before closing the page; the privacy test checks the
 * action-bar title.
 */
package com.gallatix.ubanquan.activity.mine.agreement;

import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.login.LoginActivity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.AppUtils;

import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class UserAgreementActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Exactly two links are expected, in the order getSpans returns them: index 0 leads to the
     * user agreement and index 1 to the privacy policy.
     */
    private Intent fromLoginLink(int index) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Spanned text = (Spanned) login.loginTvAgreement.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[index].onClick(login.loginTvAgreement);
        return nextStarted(login);
    }

    @Test
    public void theLoginLinkOpensTheAgreementPageAndBackWalksItsHistory() {
        Intent intent = fromLoginLink(0);
        assertEquals(UserAgreementActivity.class.getName(), intent.getComponent().getClassName());
        UserAgreementActivity page = Robolectric.buildActivity(UserAgreementActivity.class, intent).setup().get();
        String h5 = AppUtils.getH5BaseUrl(context);
        assertEquals(h5 + "/native/registerProtocol", shadowOf(page.userAgreementWv).getLastLoadedUrl());
        // The H5 agreement page is loaded with JavaScript enabled.
        assertTrue(page.userAgreementWv.getSettings().getJavaScriptEnabled());

        // the user follows a link inside the page (the history WebView keeps)
        shadowOf(page.userAgreementWv).pushEntryToHistory(h5 + "/native/registerProtocol");
        shadowOf(page.userAgreementWv).pushEntryToHistory(h5 + "/native/privacyProtocol");
        // With two history entries, the first back tap steps back inside the WebView and leaves
        // the page open; the second, with no earlier entry left, finishes the activity.
        tap(page.ivComponentActionBarBack);
        assertFalse(page.isFinishing());
        tap(page.ivComponentActionBarBack);
        assertTrue(page.isFinishing());
    }

    @Test
    public void thePrivacyLinkOpensThePrivacyPolicy() {
        Intent intent = fromLoginLink(1);
        assertEquals(PrivacyAgreementActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyAgreementActivity page = Robolectric.buildActivity(PrivacyAgreementActivity.class, intent).setup().get();
        assertEquals(AppUtils.getH5BaseUrl(context) + "/native/privacyProtocol", shadowOf(page.userAgreementWv).getLastLoadedUrl());
        assertEquals(context.getString(R.string.setting_item_privacy), page.tvComponentActionBarTitle.getText().toString());
    }
}
