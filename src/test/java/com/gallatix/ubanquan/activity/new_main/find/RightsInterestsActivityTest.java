/*
 * Follows one account from an auction's detail screen, through the rights badge and the privileges
 * list, to one privilege's web page. At each hop it checks which activity the started Intent
 * names. Robolectric then builds the next screen from exactly that Intent, so the real hand-off
 * between screens is exercised rather than each screen being launched on its own.
 */
package com.gallatix.ubanquan.activity.new_main.find;

import android.content.Context;
import android.content.Intent;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.activity.new_main.v_151.CommonJsBridgeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class RightsInterestsActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theRightsBadgeListsThePrivilegesAndOneOpensItsPage() {
        // Login comes first so the detail screen and every screen after it load as this account.
        Logins.loginAs("13700137000");
        AuctionDetailNewActivity detail = open(context, "AU0001");
        detail.auctionDetailRightBg.performClick();
        Intent rightsIntent = nextStarted(detail);
        assertEquals(RightsInterestsActivity.class.getName(), rightsIntent.getComponent().getClassName());
        RightsInterestsActivity rights = Robolectric.buildActivity(RightsInterestsActivity.class, rightsIntent).setup().get();

        // The list fills asynchronously, so the wait needs both the loaded data (exactly one
        // privilege for this account on AU0001) and at least one inflated row before a row can be
        // clicked.
        waitFor(() -> rights.allocatePrivileges != null && rights.allocatePrivileges.size() == 1
                && rights.activity_swConfirmOrderList.getChildCount() > 0);
        assertTrue(texts(rights.activity_swConfirmOrderList).contains("山居线下展门票"));

        rights.activity_swConfirmOrderList.getChildAt(0).performClick();
        Intent pageIntent = nextStarted(rights);
        assertEquals(CommonJsBridgeActivity.class.getName(), pageIntent.getComponent().getClassName());
        String url = pageIntent.getStringExtra("url");
        // The privilege is addressed by its id at the end of the url, PV0001 here; the url is the
        // failure message, so a mismatch prints it.
        assertTrue(url, url.endsWith("/privilegeInfo/PV0001"));
        CommonJsBridgeActivity page = Robolectric.buildActivity(CommonJsBridgeActivity.class, pageIntent).setup().get();
        // The web view must have loaded the very url the Intent carried, and the title extra must
        // be rendered somewhere on the page's screen.
        assertEquals(url, shadowOf(page.commonJsBridgeWv).getLastLoadedUrl());
        assertTrue(texts(page.getWindow().getDecorView()).contains(pageIntent.getStringExtra("title")));
    }
}
