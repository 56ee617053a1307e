/*
 * Follows the app's start path from SplashActivity: a fresh user goes through the guide to
 * MainActivity, a stored login goes to Main, and an expired one goes to Login. MainActivity's "id"
 * extra picks the opening tab, and values out of range fall back to the first. splashTarget builds
 * a new splash each call, so it reads the guide flag and the login as stored at that moment.
 */
package com.gallatix.ubanquan.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.login.GuideNewActivity;
import com.gallatix.ubanquan.activity.login.LoginActivity;
import com.gallatix.ubanquan.activity.login.SplashActivity;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import app.util.AppUtils;
import support.app.client.activity.login.JumpHandler;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class StartPathTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Waits until the splash finishes itself, then returns the class of the screen it started.
     */
    private String splashTarget() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(splash::isFinishing);
        return nextStarted(splash).getComponent().getClassName();
    }

    @Test
    public void newUserGoesThroughTheGuideToMainWithItsTabs() {
        // With nothing stored yet, the first launch goes to the guide.
        assertEquals(GuideNewActivity.class.getName(), splashTarget());

        GuideNewActivity guide = Robolectric.buildActivity(GuideNewActivity.class).setup().get();
        waitFor(() -> guide.viewPager.getAdapter() != null);
        // Index 3 is the fourth page; its itemGuideEnter view must be visible before the click.
        guide.viewPager.setCurrentItem(3);
        View enter = ((GuideNewActivity.GuidePagerAdapter) guide.viewPager.getAdapter()).pages.get(3).findViewById(R.id.itemGuideEnter);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        Intent next = nextStarted(guide);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // Main is built from the intent the guide started, so any extras the guide put apply.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        waitFor(() -> main.topicFragment != null && main.topicFragment.isResumed());
        // The tab bar has four tabs, and each of the four main_item labels must appear among its
        // texts.
        assertEquals(4, main.mainTabLayout.getTabCount());
        String shown = texts(main.mainTabLayout);
        assertTrue(shown, shown.contains(context.getString(R.string.main_item_3)));
        assertTrue(shown, shown.contains(context.getString(R.string.main_item_4)));
        assertTrue(shown, shown.contains(context.getString(R.string.main_item_1)));
        assertTrue(shown, shown.contains(context.getString(R.string.main_item_2)));
        // the guide is not shown again
        assertEquals(LoginActivity.class.getName(), splashTarget());
    }

    @Test
    public void splashSendsAStoredLoginToMainAndAnExpiredOneToLogin() {
        // Marks the guide as done, so the splash decides on the stored login alone.
        AppUtils.putSharedString(context, JumpHandler.GUIDE_PREFS, JumpHandler.GUIDE_DONE_KEY, "1");
        LoginEntity login = new LoginEntity();
        login.setToken("t-1");
        AppUtils.saveLogin(context, login);
        assertEquals(MainActivity.class.getName(), splashTarget());

        // The same entity is saved again with tokenTimeout set, which sends the splash to Login.
        login.setTokenTimeout(true);
        AppUtils.saveLogin(context, login);
        assertEquals(LoginActivity.class.getName(), splashTarget());
    }

    @Test
    public void theIdExtraSelectsTheTabAndOutOfRangeFallsBackToTheFirst() {
        // id 1 selects tab index 1, whose fragment is mineFragment.
        MainActivity mine = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("id", 1)).setup().get();
        waitFor(() -> mine.mineFragment != null && mine.mineFragment.isResumed());
        assertEquals(1, mine.mainTabLayout.getCurrentTab());

        // 7 is past the last tab index, 3, so Main falls back to tab 0 and topicFragment.
        MainActivity other = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("id", 7)).setup().get();
        waitFor(() -> other.topicFragment != null && other.topicFragment.isResumed());
        assertEquals(0, other.mainTabLayout.getCurrentTab());
    }
}
