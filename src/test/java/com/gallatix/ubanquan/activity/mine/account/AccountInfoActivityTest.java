/*
 * Robolectric tests of AccountInfoActivity. Account, registration time and ID rows are filled from
 * the saved login during setup, while the real-name rows arrive later from a server answer. A
 * verified account shows its name and ID number masked; an unverified one keeps that section
 * hidden and its fields empty.
 */
package com.gallatix.ubanquan.activity.mine.account;

import android.view.View;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.date.DateFormatUtil;

import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class AccountInfoActivityTest {

    @Test
    public void showsTheAccountAndOnceVerifiedTheRealName() {
        LoginEntity login = loginAs("13900139000");
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        assertEquals("13900139000", info.accountInfoTvBaseAccountValue.getText().toString());
        // Must equal DateFormatUtil's rendering of the login's registTime, so a format change on
        // either side shows up here.
        assertEquals(DateFormatUtil.format(login.registTime), info.accountInfoTvBaseTimeValue.getText().toString());
        assertEquals("U10002", info.accountInfoTvBaseIDValue.getText().toString());
        // The real-name section loads asynchronously, so the test waits for it to turn visible
        // before reading the masked values.
        waitFor(() -> info.accountNameRl.getVisibility() == View.VISIBLE);
        assertEquals("李**", info.accountInfoTvNameAuthSubjectValue.getText().toString());
        assertEquals(info.getString(R.string.personal_info_name_auth_type_idcard), info.accountInfoTvNameAuthTypeValue.getText().toString());
        assertEquals("110***********1234", info.accountInfoTvNameAuthIDValue.getText().toString());
    }

    @Test
    public void anUnverifiedUserSeesNoRealNameRows() {
        loginAs("13555050011");
        AccountInfoActivity info = Robolectric.buildActivity(AccountInfoActivity.class).setup().get();
        assertEquals("13555050011", info.accountInfoTvBaseAccountValue.getText().toString());
        // Waits on nameAuthEntity instead of visibility, because for an unverified user the
        // section never becomes visible; the arrived answer is the only signal.
        waitFor(() -> info.nameAuthEntity != null);
        assertEquals(View.GONE, info.accountNameRl.getVisibility());
        assertEquals("", info.accountInfoTvNameAuthSubjectValue.getText().toString());
    }
}
