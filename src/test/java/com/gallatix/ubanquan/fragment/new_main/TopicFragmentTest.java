package com.gallatix.ubanquan.fragment.new_main;

import android.content.Intent;
import android.view.View;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;
import com.gallatix.ubanquan.network.entity.nft.theme.NFTThemeEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;

import app.base.BaseActivity;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class TopicFragmentTest {

    private static TopicFragment topicTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.topicFragment != null && main.topicFragment.isResumed());
        TopicFragment topic = main.topicFragment;
        waitFor(() -> topic.themes.size() == 2);
        return topic;
    }

    /**
     * Counts recorded pageActivities requests whose body carries the given pageNum.
     */
    private static long pageRequests(int pageNum) {
        return ApiStandIn.requests().stream()
                .filter(r -> r.contains("/theme/mobile/pageActivities") && r.contains("\"pageNum\":" + pageNum)).count();
    }

    @Test
    public void theTabListsThemesAndATapOpensTheDetail() {
        TopicFragment topic = topicTab();
        String shown = texts(topic.topicSmrvListView);
        assertTrue(shown, shown.contains("城市声音") && shown.contains("待发行") && shown.contains("山居四季") && shown.contains("发行中"));
        assertEquals(View.GONE, topic.topic_componentNoData.getVisibility());

        topic.topicSmrvListView.getChildAt(0).performClick();
        Intent next = nextStarted(topic.getActivity());
        assertEquals(TopicNewDetailActivity.class.getName(), next.getComponent().getClassName());
        // The theme is passed to the detail screen as the serializable "bean" extra; row 0 holds
        // theme key T-CITYSOUND.
        assertEquals("T-CITYSOUND", ((NFTThemeEntity) next.getSerializableExtra("bean")).getThemeKey());
    }

    @Test
    public void loadMoreAppendsTheNextPageRefreshReplacesAndNoThemesShowTheEmptyView() {
        TopicFragment topic = topicTab();
        long firstPages = pageRequests(1);
        topic.onLoadMore();
        // its answer has arrived once the loading dialog is gone, so it can't overtake the refresh below
        waitFor(() -> pageRequests(2) == 1 && ((BaseActivity) topic.getActivity()).loadingDialog == null);
        // currentPage moves to 2 even though that page came back empty.
        assertEquals(2, topic.currentPage);
        assertEquals(2, topic.themes.size()); // the empty second page adds nothing

        topic.onRefresh();
        // Refresh must send a new page 1 request; the wait counts it against the baseline taken
        // before load more.
        waitFor(() -> pageRequests(1) == firstPages + 1);
        waitFor(() -> topic.currentPage == 1 && topic.themes.size() == 2); // replaced, not appended

        // Feeding an empty theme list straight into the callback must show the no-data view and
        // hide the list.
        topic.onThemesLoaded(new ArrayList<>(), 0, false, 0);
        assertEquals(View.VISIBLE, topic.topic_componentNoData.getVisibility());
        assertEquals(View.GONE, topic.topicSmrvListView.getVisibility());
    }
}
