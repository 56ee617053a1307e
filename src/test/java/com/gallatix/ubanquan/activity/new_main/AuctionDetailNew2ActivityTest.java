/*
 * Checks the second auction detail screen, opened with an "id" extra. The first test shows the
 * item, starts an order at the current price, and opens the first detail screen from a
 * recommendation. The second test registers an installed package and follows the share button
 * through the share sheet to the theme dialog, where the poster image must be present.
 */
package com.gallatix.ubanquan.activity.new_main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.new_main.find.ConfirmOrderActivity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.auction.detail.AuctionShareSelectListener;
import app.click.ClickGuard;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class AuctionDetailNew2ActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theTwinShowsTheDetailBuysAndItsRecommendationReopensTheFirst() {
        Logins.loginAs("13700137000");
        // The screen reads the auction number from the "id" extra and loads its detail.
        AuctionDetailNew2Activity twin = Robolectric.buildActivity(AuctionDetailNew2Activity.class,
                new Intent(context, AuctionDetailNew2Activity.class).putExtra("id", "AU0003")).setup().get();
        // Buying depends on the detail, the balance and whether a trade password is set, so all
        // three must load first.
        waitFor(() -> twin.detailEntity != null && twin.balance != null && twin.passwordSet != null);
        String shown = texts(twin.getWindow().getDecorView());
        assertTrue(shown, shown.contains("城市·雨") && shown.contains("岚音"));

        // Buy starts the order screen asynchronously, so the next line waits for an intent before
        // taking it.
        twin.auctionDetailBottomBuy.performClick();
        waitFor(() -> shadowOf(twin).peekNextStartedActivity() != null);
        Intent order = nextStarted(twin);
        assertEquals(ConfirmOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order price is the detail's nowBid, read back from the loaded entity.
        assertEquals(twin.detailEntity.getNowBid(), order.getLongExtra("price", 0));

        // a user taps again only after the double-tap guard's second has passed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickGuard.INTERVAL_MS));
        waitFor(() -> twin.auctionDetailRecommendList.getChildCount() > 0);
        // The first recommendation opens the first detail screen, and this screen finishes.
        twin.auctionDetailRecommendList.getChildAt(0).performClick();
        Intent first = nextStarted(twin);
        assertEquals(AuctionDetailNewActivity.class.getName(), first.getComponent().getClassName());
        assertTrue(twin.isFinishing());
    }

    @Test
    public void theSavedPosterReachesTheWeChatShareChoiceWithItsImage() {
        Logins.loginAs("13700137000");
        // One installed package with a one-entry signature array is registered before the screen
        // is built.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        shadowOf(context.getPackageManager()).installPackage(weChat);
        AuctionDetailNew2Activity twin = Robolectric.buildActivity(AuctionDetailNew2Activity.class,
                new Intent(context, AuctionDetailNew2Activity.class).putExtra("id", "AU0003")).setup().get();
        // The share button is pressed only after the share info has loaded.
        waitFor(() -> twin.shareInfoEntity != null);
        twin.findViewById(R.id.ivComponentActionBarRightImageMenu).performClick();
        waitFor(() -> twin.shareDialog.getView() != null);
        twin.shareDialog.getView().findViewById(R.id.auctionDetailShareBtn).performClick();
        waitFor(() -> twin.shareThemeDialog != null);
        // The theme dialog's listener holds a helper whose bitmap is the saved poster, so it is
        // not null once the choice opens.
        assertNotNull(((AuctionShareSelectListener) twin.shareThemeDialog.selectListener).helper.bitmap);
    }
}
