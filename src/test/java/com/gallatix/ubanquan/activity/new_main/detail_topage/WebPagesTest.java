/*
 * Checks the URL each web page loads into its WebView from its intent extras. Both rule pages
 * build the same copyWriting URL from the H5 base URL and the theme key in "bean", while the
 * banner page loads its "url" extra and shows its "title". A rule page with no key and a banner
 * page given a file URL close at once, and the latter loads nothing.
 */
package com.gallatix.ubanquan.activity.new_main.detail_topage;

import android.content.Context;
import android.content.Intent;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.new_main.banner.BannerWebPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.util.AppUtils;

import static com.gallatix.ubanquan.TestScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The theme-rule and banner pages, reached by intent: each loads the page its extras name. */
@RunWith(AppTestRunner.class)
public class WebPagesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theRulePagesLoadTheThemesRuleAndTheBannerPageItsUrl() {
        // Expected URL: H5 base, then /native/copyWriting, with the "bean" value as the themeKey
        // parameter.
        String rule = AppUtils.getH5BaseUrl(context) + "/native/copyWriting?themeKey=T-SHANJU";
        NormalWebPageActivity page = Robolectric.buildActivity(NormalWebPageActivity.class,
                new Intent(context, NormalWebPageActivity.class).putExtra("bean", "T-SHANJU")).setup().get();
        // getLastLoadedUrl reads the last URL the WebView was asked to load.
        assertEquals(rule, shadowOf(page.userAgreementWv).getLastLoadedUrl());
        NormalWebPage1Activity page1 = Robolectric.buildActivity(NormalWebPage1Activity.class,
                new Intent(context, NormalWebPage1Activity.class).putExtra("bean", "T-SHANJU")).setup().get();
        // The second rule page must build exactly the same URL from the same key.
        assertEquals(rule, shadowOf(page1.userAgreementWv).getLastLoadedUrl());

        BannerWebPageActivity banner = Robolectric.buildActivity(BannerWebPageActivity.class, new Intent(context, BannerWebPageActivity.class)
                .putExtra("title", "Activity").putExtra("url", "https://www.example.com/activity/1")).setup().get();
        // An http(s) url is loaded as given, with no prefix or parameters added.
        assertEquals("https://www.example.com/activity/1", shadowOf(banner.userAgreementWv).getLastLoadedUrl());
        // The title extra appears on screen.
        assertTrue(texts(banner.getWindow().getDecorView()).contains("Activity"));

        // without its key a rule page closes at once
        NormalWebPageActivity none = Robolectric.buildActivity(NormalWebPageActivity.class,
                new Intent(context, NormalWebPageActivity.class)).setup().get();
        // Finishing happens during setup(), so isFinishing is already true when it returns.
        assertTrue(none.isFinishing());
        // nor does the banner page load a url that isn't http(s)
        BannerWebPageActivity local = Robolectric.buildActivity(BannerWebPageActivity.class, new Intent(context, BannerWebPageActivity.class)
                .putExtra("url", "file:///data/data/com.hnicae.hyg/shared_prefs/login.xml")).setup().get();
        assertTrue(local.isFinishing());
        // Null proves the WebView never received the file URL at all, not merely that the page
        // closed after loading it.
        assertNull(shadowOf(local.userAgreementWv).getLastLoadedUrl());
    }
}
