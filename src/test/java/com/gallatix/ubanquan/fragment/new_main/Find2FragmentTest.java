/*
 * Robolectric tests of the discover tab inside MainActivity, driven entirely by clicks on its sort
 * tabs, list rows, title and filter sheet. Each test opens Main on that tab and waits until the
 * fragment has more than one auction and its filter conditions. Each step is checked two ways:
 * through the request bodies ApiStandIn recorded and through the fragment's own entities list.
 * Because answers arrive asynchronously, every check polls with waitFor, and each step compares
 * against what the step before it left.
 */
package com.gallatix.ubanquan.fragment.new_main;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.activity.new_main.search.FindSearchActivity;
import com.gallatix.ubanquan.network.entity.nft.find.NFTPageAuctionEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import standin.ApiStandIn;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class Find2FragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by discoverTab and needed afterwards by nextStarted and the tab-bar checks, so
     * discoverTab must run first in each test.
     */
    private MainActivity main;

    /**
     * Extra "id" 3 makes Main open on the discover tab. The wait needs at least two entities so
     * that a sort order can be seen, and a loaded filterEntity so that the filter sheet can open.
     */
    private Find2Fragment discoverTab() {
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("id", 3)).setup().get();
        waitFor(() -> main.find2Fragment != null && main.find2Fragment.entities.size() > 1
                && main.find2Fragment.filterEntity != null);
        return main.find2Fragment;
    }

    private static List<String> shown(Find2Fragment find) {
        return find.entities.stream().map(NFTPageAuctionEntity::getAuctionNo).collect(Collectors.toList());
    }

    /**
     * Walks the recorded requests from newest to oldest and returns the first one that names
     * pageAuctionProducts. With no such request it returns "", so every contains check on it fails
     * and waitFor keeps polling.
     */
    private static String lastListRequest() {
        List<String> all = ApiStandIn.requests();
        for (int i = all.size() - 1; i >= 0; i--) if (all.get(i).contains("pageAuctionProducts")) return all.get(i);
        return "";
    }

    private static List<Long> prices(Find2Fragment find) {
        return find.entities.stream().map(NFTPageAuctionEntity::getNowBid).collect(Collectors.toList());
    }

    /**
     * Takes the request count before the tap, so the wait passes only after a new request has gone
     * out. For example, with five requests before the tap, a sixth must appear, its list request
     * must carry the sort text, and the prices must pass the order predicate.
     */
    private static void tapAndWait(Find2Fragment find, View tab, String sort, Predicate<List<Long>> order) {
        int before = ApiStandIn.requests().size();
        tab.performClick();
        waitFor(() -> ApiStandIn.requests().size() > before && lastListRequest().contains(sort) && order.test(prices(find)));
    }

    /**
     * Holds only for a non-increasing list of at least two prices. For example, [300, 200, 200]
     * passes, [300, 400] fails, and a single price fails, so a one-item list cannot count as
     * sorted.
     */
    private static boolean descending(List<Long> prices) {
        for (int i = 1; i < prices.size(); i++) if (prices.get(i) > prices.get(i - 1)) return false;
        return prices.size() > 1;
    }

    @Test
    public void sortTabsOrderTheListTappingAgainFlipsItAndItemsAndTitleOpenTheirScreens() {
        Find2Fragment find = discoverTab();
        List<String> recent = shown(find);
        assertEquals(4, main.mainTabLayout.getTabCount());
        assertTrue(texts(main.mainTabLayout).contains(context.getString(R.string.main_item_2)));

        // The first tap on the price tab must send HIGH_PRICE and leave the prices descending; the
        // next line checks that the sort direction sent was desc.
        tapAndWait(find, find.nftFindCondition2Price, "HIGH_PRICE", Find2FragmentTest::descending);
        assertTrue(lastListRequest(), lastListRequest().contains("\"sort\":\"desc\""));
        List<Long> desc = prices(find);
        // A second tap must send asc and change the order. The test then expects the new list to
        // be exactly the descending copy reversed.
        tapAndWait(find, find.nftFindCondition2Price, "\"sort\":\"asc\"", p -> !p.equals(desc));
        Collections.reverse(desc);
        assertEquals(desc, prices(find));
        // the recent tab always sorts newest first, however often it is tapped
        tapAndWait(find, find.nftFindCondition2Comprehensive, "GMT_MODIFY", p -> shown(find).equals(recent));
        // A repeated tap on the recent tab must send the same key and leave the same auctions in
        // the same order.
        tapAndWait(find, find.nftFindCondition2Comprehensive, "GMT_MODIFY", p -> shown(find).equals(recent));
        assertTrue(lastListRequest(), lastListRequest().contains("\"desc\""));
        // The auction tab must send TOTAL_SESSION_NUM; any resulting order is accepted.
        tapAndWait(find, find.nftFindCondition2Auction, "TOTAL_SESSION_NUM", p -> true);

        // Tapping row 0 must start the auction detail screen with that row's auction number as the
        // "id" extra.
        find.smrvListView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = nextStarted(main);
        assertEquals(AuctionDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(find.entities.get(0).getAuctionNo(), detail.getStringExtra("id"));

        // A tap on the action bar title opens the search screen; the result is read after the wait
        // on the next line.
        find.getView().findViewById(R.id.tvComponentActionBarTitle).performClick();
        waitFor(() -> true); // lets ButterKnife's tap guard take taps again
        assertEquals(FindSearchActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void theFilterOffersTheSearchConditionsAndWhatIsPickedFiltersTheList() {
        Find2Fragment find = discoverTab();
        View filter = find.getView().findViewById(R.id.nftFindConditionFilter);
        filter.performClick();
        // The sheet is shown asynchronously, so the test waits until the dialog exists and has a
        // view before reading its texts.
        waitFor(() -> find.filterDialog != null && find.filterDialog.getView() != null);
        View sheet = find.filterDialog.getView();
        String offered = texts(sheet);
        assertTrue(offered, offered.contains("绘画") && offered.contains("影像") && offered.contains("山居四季") && offered.contains("展示中"));

        // the first field, theme and status are preselected; the user picks the second status
        ((ViewGroup) sheet.findViewById(R.id.filterStatusContainer)).getChildAt(1).findViewById(R.id.itemSearchItem).performClick();
        // Completing the sheet sends a filtered list request. The wait needs three things
        // together: the request names the theme key, the no-data view is visible exactly when the
        // list is empty, and every shown auction is not AUCTIONING and carries the theme's name
        // prefix.
        sheet.findViewById(R.id.filterComplete).performClick();
        waitFor(() -> lastListRequest().contains("T-SHANJU") && find.entities.isEmpty() == (find.componentNoData.getVisibility() == View.VISIBLE)
                && find.entities.stream().allMatch(e -> !"AUCTIONING".equals(e.getStatus()) && e.getName().startsWith("山居")));
        String request = lastListRequest();
        // The preselected first field is sent as fieldKey 1, and the picked second status is sent
        // as status "2".
        assertTrue(request, request.contains("\"fieldKey\":1") && request.contains("T-SHANJU") && request.contains("\"status\":\"2\""));

        // the sheet is built anew on the next tap and keeps the choices
        waitFor(() -> find.filterDialog == null);
        filter.performClick();
        waitFor(() -> find.filterDialog != null);
        // selectedStatusIndex 1 shows that the rebuilt sheet kept the second status that was
        // picked.
        assertEquals(1, find.filterDialog.selectedStatusIndex);
        find.filterDialog.dismiss();

        // without loaded conditions the tap asks for them again and says so
        waitFor(() -> find.filterDialog == null);
        // With no loaded conditions, the tap takes the branch that shows a hint and requests the
        // conditions again instead of opening the sheet.
        find.filterEntity = null;
        filter.performClick();
        // The hint is read from the tvToast view of the toast's own layout, not from a plain toast
        // text.
        assertEquals(context.getString(R.string.filter_data_error_hint1),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tvToast)).getText().toString());
        // The condition request sent by the tap must eventually fill filterEntity again.
        waitFor(() -> find.filterEntity != null);
    }
}
