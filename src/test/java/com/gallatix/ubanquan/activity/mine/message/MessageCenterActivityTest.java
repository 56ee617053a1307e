/*
 * Robolectric tests of MessageCenterActivity: opening it from the mine tab, showing the server's
 * three messages, marking all read, and paging. Loading is asynchronous, so the tests wait on the
 * size of the messages list. Paging is driven through the pageSize and pageNum fields, with
 * onRefresh reloading from the start and onLoadMore appending the next page. showMessageList
 * decides between the list and the no-data view.
 */
package com.gallatix.ubanquan.activity.mine.message;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.lastToast;
import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MessageCenterActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void mineOpensTheMessagesAndMarkAllReadReportsOk() {
        loginAs("13800138000");
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("id", 1)).setup().get();
        waitFor(() -> main.mineFragment != null && main.mineFragment.isResumed());
        tap(main.mineFragment.getView().findViewById(R.id.nftMineMessage));
        Intent intent = nextStarted(main);
        assertEquals(MessageCenterActivity.class.getName(), intent.getComponent().getClassName());

        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, intent).setup().get();
        // The list is filled by an asynchronous request, and the server answers with three
        // messages, the first being the sale notice.
        waitFor(() -> center.messages.size() == 3);
        assertEquals("城市声音主题即将开售。", center.messages.get(0).getContent());
        // Measuring and laying out the list at 1080 by 1920 makes it create its rows, so texts can
        // find a message body that exists only in a bound row.
        center.smrvListView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        center.smrvListView.layout(0, 0, 1080, 1920);
        assertTrue(texts(center.smrvListView).contains("您的藏品《山居·秋》已到账。"));

        // The right-hand action-bar text marks everything read: a POST with an empty JSON body, a
        // mark_unread_all toast and RESULT_OK set on the activity.
        tap(center.findViewById(R.id.tvComponentActionBarRightTextMenu));
        waitFor(() -> context.getString(R.string.mark_unread_all).equals(lastToast()));
        assertEquals(Activity.RESULT_OK, shadowOf(center).getResultCode());
        assertTrue(ApiStandIn.requests().contains("POST /api/opservcenter/opsc/message/mark {}"));
    }

    @Test
    public void pagesAppendUntilTheLastAndAnEmptyListShowsNoData() {
        loginAs("13800138000");
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        waitFor(() -> center.messages.size() == 3);
        // With pageSize 2, refresh reloads two of the three messages; loadMore then fetches page
        // 2, appends the third and leaves pageNum at 2, and the no-data view stays hidden while
        // the list has entries.
        center.pageSize = 2;
        center.onRefresh();
        waitFor(() -> center.messages.size() == 2);
        center.onLoadMore();
        waitFor(() -> center.messages.size() == 3);
        assertEquals(2, center.pageNum);
        assertEquals(View.GONE, center.componentNoData.getVisibility());

        center.showMessageList(new java.util.ArrayList<>(), false);
        // With pageNum back at 1, an empty list switches to the no-data view and hides the list.
        center.pageNum = 1;
        center.showMessageList(new java.util.ArrayList<>(), false);
        assertEquals(View.VISIBLE, center.componentNoData.getVisibility());
        assertEquals(View.GONE, center.smrvListView.getVisibility());
    }
}
