/*
 * Robolectric tests of the web pages in this package: HelpCenterActivity opened from the mine tab,
 * and CommonWebActivity given a url and title through intent extras. Each page is built from the
 * intent the previous step launched. The checks read the last URL loaded into the WebView's shadow
 * and the action-bar title, and for a refused URL they check that the activity finishes and shows
 * a toast.
 */
package com.gallatix.ubanquan.activity.mine.agreement;

import android.content.Context;
import android.content.Intent;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.AppUtils;

import static com.gallatix.ubanquan.Logins.lastToast;
import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class HelpCenterActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theMineTabOpensTheHelpCenterPage() {
        loginAs("13700137030");
        // Extra id 1 opens MainActivity on the mine tab; the test waits for mineFragment to resume
        // before tapping its help-center entry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("id", 1)).setup().get();
        waitFor(() -> main.mineFragment != null && main.mineFragment.isResumed());
        tap(main.mineFragment.getView().findViewById(R.id.nftMineHelpCenter));
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(HelpCenterActivity.class.getName(), intent.getComponent().getClassName());

        HelpCenterActivity help = Robolectric.buildActivity(HelpCenterActivity.class, intent).setup().get();
        // The URL is the environment's H5 base from AppUtils plus /native/help, so it follows
        // whichever base the current environment yields.
        assertEquals(AppUtils.getH5BaseUrl(context) + "/native/help", shadowOf(help.userAgreementWv).getLastLoadedUrl());
        assertEquals(context.getString(R.string.setting_item_help_center), help.tvComponentActionBarTitle.getText().toString());
    }

    @Test
    public void theWebPageShowsTheUrlAndTitleItIsGivenAndRefusesOtherSchemes() {
        CommonWebActivity page = Robolectric.buildActivity(CommonWebActivity.class, new Intent(context, CommonWebActivity.class)
                .putExtra("url", "https://www.example.com/activity/1").putExtra("title", "Activity")).setup().get();
        assertEquals("https://www.example.com/activity/1", shadowOf(page.userAgreementWv).getLastLoadedUrl());
        assertEquals("Activity", page.tvComponentActionBarTitle.getText().toString());

        // With no extras at all, the title falls back to the generic web_page string.
        CommonWebActivity untitled = Robolectric.buildActivity(CommonWebActivity.class).setup().get();
        assertEquals(context.getString(R.string.web_page), untitled.tvComponentActionBarTitle.getText().toString());

        // A file: URL is refused: the activity finishes during setup and toasts explorer_url_error
        // instead of showing the page.
        CommonWebActivity bad = Robolectric.buildActivity(CommonWebActivity.class, new Intent(context, CommonWebActivity.class)
                .putExtra("url", "file:///etc/passwd")).setup().get();
        assertTrue(bad.isFinishing());
        assertEquals(context.getString(R.string.explorer_url_error), lastToast());
    }
}
