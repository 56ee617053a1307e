/*
 * These tests cover AuctionTopicPayResultWaitActivity, which polls an order's status and then
 * starts AuctionTopicPayResultActivity with a boolean bean extra for success or failure. Each test
 * first creates an order for T-SHANJU through ApiService, either paid from the balance or only
 * prepared. It then opens the wait screen with that order number and a retry budget set before the
 * lifecycle runs. Polls are counted from the recorded request strings. The result screen is then
 * built from the started Intent to check its buttons.
 */
package com.gallatix.ubanquan.activity.new_main.topic.topic_detail_payresult;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.new_main.my_blind.MyBlindBoxActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

import app.main.core.network.api.ApiManager;
import app.net.client.ApiService;
import app.util.AppUtils;
import core.framework.mvp.data.json.JsonUtils;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class AuctionTopicPayResultWaitActivityTest {

    /** An order of one box of T-SHANJU made on the server: paid from the wallet, or only prepared (unpaid). */
    private static String order(LoginEntity login, boolean paid) {
        Map<String, Object> body = new HashMap<>();
        body.put("themeKey", "T-SHANJU");
        body.put("quantity", "1");
        body.put("tradePassword", "E1DB6F0379E148A24BE84916D1457BD0");
        ApiService api = ApiManager.getApiService();
        // The map is serialised with the shared Gson instance and passed through
        // AppUtils.encodeBody before either call.
        String json = JsonUtils.gson.toJson(body);
        if (paid) {
            // A balance payment returns the order number as its raw data, hence the cast to
            // String.
            return (String) api.themeByBalance("application/json", "Android", "test", "1", login.getToken(), AppUtils.encodeBody(json))
                    .blockingFirst().getData();
        }
        // An unpaid order needs only the prepare call; its out-trade number is what the wait
        // screen will poll.
        return api.getThemePrepareNo("application/json", "Android", "test", "1", login.getToken(), AppUtils.encodeBody(json))
                .blockingFirst().getData().getOutTradeNo();
    }

    private static AuctionTopicPayResultWaitActivity waitScreen(String orderNo, int retries) {
        Intent intent = new Intent(BaseApplication.instance, AuctionTopicPayResultWaitActivity.class)
                .putExtra("orderNo", orderNo).putExtra("themKey", "T-SHANJU");
        ActivityController<AuctionTopicPayResultWaitActivity> screen = Robolectric.buildActivity(AuctionTopicPayResultWaitActivity.class, intent);
        // retryCount is set on the controller's instance before setup() runs the lifecycle, so
        // polling already uses the test's budget.
        screen.get().retryCount = retries;
        return screen.setup().get();
    }

    private static long polls(String orderNo) {
        // Counts the recorded requests containing the status path with this order number, so a
        // count is only meaningful when the number is unique among them.
        return ApiStandIn.requests().stream().filter(r -> r.contains("theme/orderStatus?orderNo=" + orderNo)).count();
    }

    @Test
    public void aPaidOrderShowsSuccessAndLookOpensMyBlindBoxes() {
        String orderNo = order(Logins.loginAs("13900139000"), true);
        AuctionTopicPayResultWaitActivity wait = waitScreen(orderNo, 10);
        waitFor(() -> org.robolectric.Shadows.shadowOf(wait).peekNextStartedActivity() != null);
        Intent result = nextStarted(wait);
        assertEquals(AuctionTopicPayResultActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(result.getBooleanExtra("bean", false));
        // The paid order settles on the first poll, so exactly one status request is made.
        assertEquals(1, polls(orderNo));

        AuctionTopicPayResultActivity done = Robolectric.buildActivity(AuctionTopicPayResultActivity.class, result).setup().get();
        assertEquals(View.VISIBLE, done.auctionPayResultSuccess.getVisibility());
        assertEquals(View.GONE, done.auctionPayResultFail.getVisibility());
        tap(done.findViewById(R.id.auctionPayResultSuccessLook));
        Intent boxes = nextStarted(done);
        assertEquals(MyBlindBoxActivity.class.getName(), boxes.getComponent().getClassName());
        assertEquals("auctionTopic", boxes.getStringExtra("auctionTopic"));
        // Tapping Look also finishes the result screen.
        assertTrue(done.isFinishing());
    }

    @Test
    public void anUnpaidOrderIsPolledEveryTenSecondsUntilTheRetriesRunOut() {
        String orderNo = order(Logins.loginAs("13900139000"), false);
        // the screen starts with 10 retries (twelve polls, one every ten seconds); here with 1 retry
        AuctionTopicPayResultWaitActivity wait = waitScreen(orderNo, 1);
        waitFor(() -> polls(orderNo) == 1);
        // The time of the first poll is taken from the main looper's clock so the gap to the
        // second poll can be measured.
        long first = SystemClock.uptimeMillis();
        waitFor(() -> polls(orderNo) == 2);
        assertTrue(SystemClock.uptimeMillis() - first > 9_000); // the ten-second countdown
        waitFor(() -> org.robolectric.Shadows.shadowOf(wait).peekNextStartedActivity() != null);
        Intent result = nextStarted(wait);
        assertFalse(result.getBooleanExtra("bean", true));
        // Follows the rule in the comment above, polls = retries + 2: with one retry that is 1 + 2
        // = 3 polls before the failure result.
        assertEquals(3, polls(orderNo));

        AuctionTopicPayResultActivity failed = Robolectric.buildActivity(AuctionTopicPayResultActivity.class, result).setup().get();
        assertEquals(View.VISIBLE, failed.auctionPayResultFail.getVisibility());
        tap(failed.findViewById(R.id.auctionPayResultFailConfirm));
        assertTrue(failed.isFinishing());
    }
}
