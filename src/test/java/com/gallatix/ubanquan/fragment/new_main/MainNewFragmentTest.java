/*
 * Robolectric tests of the home tab inside MainActivity. They cover the wrapped banner pager and
 * its timed auto-switch, the live auction row with its countdown from the server clock, and the
 * shelf list. They also cover navigation to an auction and to the full list, pull to refresh, tab
 * switching that hides fragments rather than recreating them, and banner link taps. Timed
 * behaviour is driven by advancing the main looper with idleFor, and reloads are detected by
 * counting the requests ApiStandIn recorded.
 */
package com.gallatix.ubanquan.fragment.new_main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listener.MainTouchListener;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.activity.new_main.main_list.MainPageAuctionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;

import standin.ApiStandIn;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MainNewFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Extra "id" 2 opens the home tab. The wait needs banners set and at least one shelf entity,
     * so the later checks have content to read.
     */
    private MainActivity homeTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("id", 2)).setup().get();
        waitFor(() -> main.mainNewFragment != null && main.mainNewFragment.banners != null
                && main.mainNewFragment.groundingEntities.size() > 0);
        return main;
    }

    /**
     * A made-up browser activity is registered for the banner's https URL so that a view intent
     * for it resolves. Without it, the chooser checked below would have no target to wrap.
     */
    private static ResolveInfo browser() {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.example.browser";
        info.activityInfo.name = "com.example.browser.Browser";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = "com.example.browser";
        return info;
    }

    /**
     * Counts every recorded request whose text contains the given path fragment, so a reload shows
     * up as a higher count.
     */
    private static long count(String request) {
        return ApiStandIn.requests().stream().filter(r -> r.contains(request)).count();
    }

    @Test
    public void homeShowsBannersLiveAuctionsAndShelfAndOpensAnAuctionAndTheFullList() throws Exception {
        MainActivity main = homeTab();
        MainNewFragment home = main.mainNewFragment;
        assertEquals(2, main.mainTabLayout.getCurrentTab());
        // three banners wrapped as C, A, B, C, A; paging starts on A and switches every 5 s
        assertEquals(5, home.mainVpList.getAdapter().getCount());
        assertEquals(1, home.mainVpList.getCurrentItem());
        // Idling 5100 ms passes the 5 s period just once, so the pager moves exactly one page,
        // from 1 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5100));
        assertEquals(2, home.mainVpList.getCurrentItem());

        // the live auctions row, soonest end first, with its countdown from the server clock
        waitFor(() -> home.auctionList.getChildCount() > 0);
        // Each auction must end no later than the next, which means the list is ordered soonest
        // end first.
        for (int i = 1; i < home.auctionEntities.size(); i++) {
            assertTrue(home.auctionEntities.get(i - 1).getEndTime() <= home.auctionEntities.get(i).getEndTime());
        }
        String row = texts(home.auctionList.getChildAt(0));
        // (?s) lets the pattern run across line breaks in the joined row text, so the countdown
        // may sit on any line of the row.
        assertTrue(row, row.contains(home.auctionEntities.get(0).getName()) && row.matches("(?s).*\\d+ min \\d+ s left.*"));
        long clock = home.serverTime;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // One second of looper time must advance serverTime by exactly 1000, showing the clock
        // ticks forward locally from the server value.
        assertEquals(clock + 1000, home.serverTime);
        // The shelf adapter must show every grounding entity, with no more and no fewer rows.
        assertEquals(home.groundingEntities.size(), home.groundingList.getAdapter().getItemCount());

        home.auctionList.getChildAt(0).performClick();
        Intent detail = nextStarted(main);
        assertEquals(AuctionDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(home.auctionEntities.get(0).getAuctionNo(), detail.getStringExtra("id"));

        home.auctionAll.performClick();
        assertEquals(MainPageAuctionListActivity.class.getName(), nextStarted(main).getComponent().getClassName());

        // pull to refresh loads the list and the banners again
        long lists = count("listAuctioningAuctionProducts"), banners = count("listBannersForUbqApp");
        // The refresh gesture is not simulated. Instead, SwipeRefreshLayout's private mListener is
        // read by reflection and its onRefresh is called directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.allRefresh)).onRefresh();
        // Both counts must rise, proving that the refresh reloads the auction list and the
        // banners.
        waitFor(() -> count("listAuctioningAuctionProducts") > lists && count("listBannersForUbqApp") > banners);
    }

    @Test
    public void tabTapsSwitchBetweenHomeAndDiscoverKeepingEachPage() {
        MainActivity main = homeTab();
        MainNewFragment home = main.mainNewFragment;
        // Child 0 of the tab layout holds the tab views; index 3 is discover and index 2 is home,
        // matching getCurrentTab.
        ViewGroup tabs = (ViewGroup) main.mainTabLayout.getChildAt(0);
        tabs.getChildAt(3).performClick();
        // Switching must resume discover while only hiding home.
        waitFor(() -> main.find2Fragment != null && main.find2Fragment.isResumed() && home.isHidden());
        assertEquals(3, main.mainTabLayout.getCurrentTab());
        tabs.getChildAt(2).performClick();
        waitFor(() -> !home.isHidden() && main.find2Fragment.isHidden());
        // assertSame proves Main brought back the same home fragment instance instead of creating
        // a new one.
        assertSame(home, main.mainNewFragment);
        assertEquals(2, main.mainTabLayout.getCurrentTab());
    }

    @Test
    public void bannerTapsOpenHttpLinksOnlyAndTouchPausesTheAutoSwitch() {
        MainActivity main = homeTab();
        MainNewFragment home = main.mainNewFragment;
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.example.com/activity/1")), browser());

        // page 1 is the first banner; page 4 is the copy of the first
        home.mainVpList.getChildAt(1).performClick();
        // A tap on an http link must start a chooser whose EXTRA_INTENT views the banner URL.
        Intent chooser = nextStarted(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.example.com/activity/1", view.getDataString());
        // page 0 is the copy of the third banner, whose link is empty: nothing opens
        home.clickGuard.lastClickTime = 0;
        home.mainVpList.getChildAt(0).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());

        // a finger on the pager stops the auto switch; lifting it starts a fresh 5 s wait
        MainTouchListener touch = new MainTouchListener(home, home.bannerUrls);
        // ACTION_DOWN must remove the pending message 1, so no switch is queued while a finger is
        // down.
        touch.onTouch(home.mainVpList, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertTrue(!home.bannerHandler.hasMessages(1));
        touch.onTouch(home.mainVpList, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // ACTION_UP must queue message 1 again, starting a fresh wait.
        assertTrue(home.bannerHandler.hasMessages(1));
    }
}
