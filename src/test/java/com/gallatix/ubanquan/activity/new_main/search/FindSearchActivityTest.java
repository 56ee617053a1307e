/*
 * Robolectric tests for the auction search screen. The search helper types a query, fires the
 * keyboard's search action and waits until a new request has been recorded and the results have
 * been shown again. lastSearch finds the body of the latest search request among the recorded
 * requests, so the tests can check the name filter that was sent as well as the entities that came
 * back. The tests also cover the clear button, the empty query and a query with no results.
 */
package com.gallatix.ubanquan.activity.new_main.search;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.network.entity.nft.find.NFTPageAuctionEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.ApiStandIn;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class FindSearchActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private FindSearchActivity open() {
        FindSearchActivity search = Robolectric.buildActivity(FindSearchActivity.class,
                new Intent(context, FindSearchActivity.class)).setup().get();
        // The adapter is created asynchronously, so the screen counts as ready only once it
        // exists.
        waitFor(() -> search.adapter != null);
        return search;
    }

    private static String lastSearch() {
        List<String> all = ApiStandIn.requests();
        // Scans backwards so that the most recent pageAuctionProducts request wins, and returns ""
        // when none has been made.
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).contains("pageAuctionProducts")) return all.get(i);
        return "";
    }

    /** Types the query and presses the keyboard's search key; returns once its answer is shown. */
    private static void search(FindSearchActivity search, String query) {
        // The request count and the hidden condition layout act as markers: the wait below ends
        // only after a new request and after the layout is visible again.
        int before = ApiStandIn.requests().size();
        search.rlFindConditionLayout.setVisibility(View.GONE);
        search.tvComponentActionBarTitle.setText(query);
        search.tvComponentActionBarTitle.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> ApiStandIn.requests().size() > before && search.rlFindConditionLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void typedNameSearchesTheAuctionsAndAResultOpensItsDetail() {
        FindSearchActivity search = open();
        assertEquals(View.GONE, search.rlFindConditionLayout.getVisibility());
        search(search, "山居");
        // A non-empty query is sent as the "name" field of the request body, and every returned
        // entity's name contains it.
        assertTrue(lastSearch(), lastSearch().contains("\"name\":\"山居\""));
        assertTrue(search.entities.size() > 0);
        for (NFTPageAuctionEntity e : search.entities) assertTrue(e.getName(), e.getName().contains("山居"));
        assertEquals(View.VISIBLE, search.smrvListView.getVisibility());

        waitFor(() -> search.smrvListView.findViewHolderForAdapterPosition(0) != null);
        search.smrvListView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(search);
        assertEquals(AuctionDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        // The detail opened from row 0 gets the first entity's auction number as "id".
        assertEquals(search.entities.get(0).getAuctionNo(), detail.getStringExtra("id"));
    }

    @Test
    public void clearButtonFollowsTheTextAnEmptyQueryListsAllAndNoHitShowsNoData() {
        FindSearchActivity search = open();
        search.tvComponentActionBarTitle.setText("城");
        // The clear button is shown only while the field has text and hides again once it is
        // cleared.
        assertEquals(View.VISIBLE, search.ivComponentActionBarClear.getVisibility());
        search.ivComponentActionBarClear.performClick();
        assertEquals("", search.tvComponentActionBarTitle.getText().toString());
        assertEquals(View.GONE, search.ivComponentActionBarClear.getVisibility());

        search(search, "");
        // An empty query sends neither "name" nor "status", so it lists all auctions and gives the
        // baseline count for the narrower query.
        assertTrue(lastSearch(), !lastSearch().contains("\"name\"") && !lastSearch().contains("\"status\""));
        int all = search.entities.size();
        search(search, "城市");
        assertTrue(search.entities.size() > 0 && search.entities.size() < all);

        // A query with no hits leaves entities empty and swaps the list for the no-data view.
        search(search, "不存在的作品");
        assertEquals(0, search.entities.size());
        assertEquals(View.VISIBLE, search.componentNoData.getVisibility());
        assertEquals(View.GONE, search.smrvListView.getVisibility());
    }
}
