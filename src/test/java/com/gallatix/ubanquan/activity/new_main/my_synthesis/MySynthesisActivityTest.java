/*
 * Covers the list of synthesis sets. It checks loading page 1, opening a set's synthesis screen
 * with the same extras BlindBoxSynthesisActivityTest.open() uses, and the help sheet. It also
 * checks reaching the list from an auction detail, and paging. Requests are checked against
 * ApiStandIn's recorded lines, matched on the GET list path and its pageNum query parameter.
 */
package com.gallatix.ubanquan.activity.new_main.my_synthesis;

import android.content.Context;
import android.content.Intent;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivityTest;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MySynthesisActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsTheSetsWithMyFragmentsAndASetOpensItsSynthesis() {
        loginAs("13800138000");
        MySynthesisActivity screen = Robolectric.buildActivity(MySynthesisActivity.class,
                new Intent(context, MySynthesisActivity.class)).setup().get();
        // the list's footer is there before the rows arrive
        waitFor(() -> texts(screen.activitySmrMySynthesisListView).contains("山居合集"));
        String shown = texts(screen.activitySmrMySynthesisListView);
        // The row shows the set name, its rarity label and the held count formatted through
        // my_synthesis_have, 2 here.
        assertTrue(shown, shown.contains("山居合集") && shown.contains("稀有") && shown.contains(context.getString(R.string.my_synthesis_have, "2")));
        // The first load asks for page 1 through the pageNum query parameter.
        assertTrue(ApiStandIn.requests().stream().anyMatch(r -> r.startsWith("GET /api/opactivity/nft/telvedex/list?") && r.contains("pageNum=1")));

        tap(screen.activitySmrMySynthesisListView.findViewHolderForAdapterPosition(0).itemView);
        Intent set = nextStarted(screen);
        assertEquals(BlindBoxSynthesisActivity.class.getName(), set.getComponent().getClassName());
        // The set goes by key under "data" and its title under "topicName"; the synthesis screen
        // reads both.
        assertEquals("SET-SHANJU", set.getStringExtra("data"));
        assertEquals("山居合集", set.getStringExtra("topicName"));

        // help: the H5 sheet with the synthesis help page
        tap(screen.activityIvMySynthesisHelp);
        // The help sheet's web view exists only once the dialog is shown, so both are awaited.
        waitFor(() -> screen.helpDialog != null && screen.helpDialog.webView != null);
        // The sheet loads the copyWriting page with str=synthesisHelp.
        assertTrue(shadowOf(screen.helpDialog.webView).getLastLoadedUrl().endsWith("/native/copyWriting?str=synthesisHelp"));
        assertEquals(context.getString(R.string.mysynthesis_use_help_tiitle), screen.helpDialog.titleText.getText().toString());
    }

    @Test
    public void aSynthesizableItemsDetailLeadsHere() {
        loginAs("13800138000");
        AuctionDetailNewActivity detail = AuctionDetailNewActivityTest.open(context, "AU0002");
        tap(detail.findViewById(R.id.auctionDetailSynthesizeTo));
        ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(MySynthesisActivity.class.getName(), next.intent.getComponent().getClassName());
        // The detail starts the list for a result with request code 10032, the code the synthesis
        // screen gives the list when a slot has no fragment.
        assertEquals(10032, next.requestCode);
    }

    @Test
    public void refreshReplacesTheListAndLoadMoreAsksForTheNextPage() {
        loginAs("13800138000");
        MySynthesisActivity screen = Robolectric.buildActivity(MySynthesisActivity.class,
                new Intent(context, MySynthesisActivity.class)).setup().get();
        // This account has a single set, so page 1 holds it all.
        waitFor(() -> screen.entities.size() == 1);
        screen.onRefresh();
        // At least two list requests means the first load plus the refresh; the list then still
        // has exactly one entry, so the refresh replaced it rather than appending.
        waitFor(() -> ApiStandIn.requests().stream().filter(r -> r.startsWith("GET /api/opactivity/nft/telvedex/list?")).count() >= 2);
        waitFor(() -> screen.entities.size() == 1);
        screen.onLoadMore();
        waitFor(() -> ApiStandIn.requests().stream().anyMatch(r -> r.startsWith("GET /api/opactivity/nft/telvedex/list?") && r.contains("pageNum=2")));
        // Page 2 is empty for this account, so loading more leaves the single entry in place.
        assertEquals(1, screen.entities.size());
    }
}
