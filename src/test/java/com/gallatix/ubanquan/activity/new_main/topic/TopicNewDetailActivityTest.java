/*
 * Robolectric tests drive TopicNewDetailActivity for a logged-in user. Each test builds the screen
 * from an NFTThemeEntity carrying only a theme key and name, and waits until the theme detail,
 * share info and password status have all loaded. It then taps views and checks the rendered
 * texts, the dialogs and the next started Intent. Server effects are checked against the request
 * strings that ApiStandIn.requests() records. The tests rely on server state persisting between
 * calls, and the login used decides which purchase gate the buy button meets.
 */
package com.gallatix.ubanquan.activity.new_main.topic;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.view.View;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.new_main.account.SetTradePasswordActivity;
import com.gallatix.ubanquan.activity.new_main.v_151.NFTPreviewListActivity;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.preview.PreviewListEntity;
import com.gallatix.ubanquan.network.entity.nft.theme.NFTThemeEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;


import app.main.core.network.api.ApiManager;
import app.util.AppUtils;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class TopicNewDetailActivityTest {

    /** The detail screen as the topic tab opens it: the list's entity under "bean". */
    static TopicNewDetailActivity open(String themeKey, String name) {
        // Only the key and name are set; the rest of the theme arrives from the detail request,
        // which is why open waits before returning.
        NFTThemeEntity bean = new NFTThemeEntity();
        bean.setThemeKey(themeKey);
        bean.setThemeName(name);
        Intent intent = new Intent(BaseApplication.instance, TopicNewDetailActivity.class).putExtra("bean", bean);
        TopicNewDetailActivity a = Robolectric.buildActivity(TopicNewDetailActivity.class, intent).setup().get();
        // open does not return until all three fields are non-null, so no test asserts against a
        // screen whose loads are still in flight.
        waitFor(() -> a.themeDetail != null && a.shareInfo != null && a.passwordSet != null);
        return a;
    }

    /**
     * Plain substring search over every recorded request: true on the first hit, false when none
     * contains the part, including when nothing was recorded.
     */
    private static boolean requested(String part) {
        for (String r : ApiStandIn.requests()) if (r.contains(part)) return true;
        return false;
    }

    @Test
    public void showsTheThemeWithItsSaleCountdownGalleryAndSheets() {
        Logins.loginAs("13900139000");
        TopicNewDetailActivity a = open("T-SHANJU", "山居四季");
        String shown = texts(a.getWindow().getDecorView());
        // The whole screen text is the assertion message, so a failure shows what was rendered
        // instead of the missing string.
        for (String s : new String[]{"山居四季", "发行中", "Sale ends in", "购买须知", "山居工作室", " works by 1 authors", "山居四季盲盒"}) {
            assertTrue(shown, shown.contains(s));
        }
        assertTrue(a.themeDetailAmountGoBuy.isEnabled());
        assertEquals(1, a.quickImgList.size());
        assertEquals(View.VISIBLE, a.themeDetailSmrv.getVisibility());
        // the countdown to the end of the sale (one week) ticks every second
        assertEquals("6", a.topic_tvTimeDayHint.getText().toString());
        // The seconds text is captured first, so the wait below passes only after the countdown
        // has changed it at least once.
        String seconds = a.topic_tvTimeSecondsHint.getText().toString();
        waitFor(() -> !seconds.equals(a.topic_tvTimeSecondsHint.getText().toString()));

        tap(a.findViewById(R.id.topic_llRuleLayout));
        assertTrue(texts(a.ruleDialog.getView()).contains("每人限购 5 份"));
        tap(a.findViewById(R.id.topic_llIssuerLayout));
        assertTrue(texts(a.issuerDialog.getView()).contains("数字水墨发行方。"));
    }

    @Test
    public void aThemeNotYetOnSaleCountsDownToItsStartAndCanBeSubscribedAndUnsubscribed() {
        Logins.loginAs("13900139000");
        TopicNewDetailActivity a = open("T-CITYSOUND", "城市声音");
        assertFalse(a.themeDetailAmountGoBuy.isEnabled());
        assertEquals("Sale starts in", a.topic_tvEndOfDistance.getText().toString());
        assertEquals(View.VISIBLE, a.activity_ivTopicSubView.getVisibility());
        assertEquals("Subscribe", a.activity_ivTopicSubTitle.getText().toString());

        tap(a.activity_ivTopicSubView);
        waitFor(() -> "Subscribed".contentEquals(a.activity_ivTopicSubTitle.getText()));
        // Either key order of the JSON body is accepted, so the check does not depend on how the
        // body's fields are ordered, but the rest of the request line must match exactly.
        assertTrue(requested("theme/subscription {\"status\":\"SUBSCRIBED\",\"themeKey\":\"T-CITYSOUND\"}")
                || requested("theme/subscription {\"themeKey\":\"T-CITYSOUND\",\"status\":\"SUBSCRIBED\"}"));
        // the server keeps it: a new visit shows it subscribed
        assertEquals("Subscribed", open("T-CITYSOUND", "城市声音").activity_ivTopicSubTitle.getText().toString());

        // The first screen a is tapped again, not the one opened for the second visit, so it is
        // a's own state that toggles back to Subscribe.
        tap(a.activity_ivTopicSubView);
        waitFor(() -> "Subscribe".contentEquals(a.activity_ivTopicSubTitle.getText()));
        assertTrue(requested("UNSUBSCRIBED"));
    }

    @Test
    public void theHoldersListLeadsToAnAuthorsWorksAndAWorkToItsPreview() {
        Logins.loginAs("13900139000");
        TopicNewDetailActivity a = open("T-SHANJU", "山居四季");
        tap(a.findViewById(R.id.topic_llHolderLayout));
        // The dialog, its list and at least three rows are all awaited because the holders load
        // asynchronously after the tap.
        waitFor(() -> a.authorDialog != null && a.authorDialog.ruleList != null && a.authorDialog.ruleList.getChildCount() >= 3);
        String holders = texts(a.authorDialog.getView());
        assertTrue(holders, holders.contains("墨白") && holders.contains("山居·春"));

        // the author row, then up to three works (other tests may have added works), the last with "See more"
        View lastWork = a.authorDialog.ruleList.getChildAt(a.authorDialog.ruleList.getChildCount() - 1);
        // See more sits on the last row, so the last child is used rather than a fixed index; the
        // row count varies with works that other tests add.
        tap(lastWork.findViewById(R.id.item_tvAuthorSeeMore));
        waitFor(() -> a.extraDialog2 != null && a.extraDialog2.authorList != null && a.extraDialog2.authorList.getChildCount() >= 3);
        String works = texts(a.extraDialog2.getView());
        assertTrue(works, works.contains("水墨与数字绘画作者。") && works.contains("#SJ-0001#山居·春"));

        // Child 1 is tapped; the preview it starts carries a PreviewListEntity holding exactly one
        // entry, whose storage key is checked below.
        tap(a.extraDialog2.authorList.getChildAt(1));
        Intent preview = nextStarted(a);
        assertEquals(NFTPreviewListActivity.class.getName(), preview.getComponent().getClassName());
        PreviewListEntity list = (PreviewListEntity) preview.getSerializableExtra("bean");
        assertEquals(1, list.getPreviewInfoEntityList().size());
        assertEquals("u/A001/spring.jpg", list.getPreviewInfoEntityList().get(0).getObsHash());
    }

    @Test
    public void sharingSendsTheThemePageToWeChatAndSaysSoWhenWeChatIsMissing() {
        Logins.loginAs("13900139000");
        TopicNewDetailActivity a = open("T-SHANJU", "山居四季");
        tap(a.ivComponentActionBarRightImageMenu);
        assertTrue(texts(a.shareTypeDialog.getView()).contains("WeChat moments"));
        tap(a.shareTypeDialog.getView().findViewById(R.id.shareWeChatFriend));
        // With no WeChat package installed, the share tap ends in a toast instead of an Intent.
        assertEquals("WeChat is not installed", Logins.lastToast());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.signatures = new Signature[]{new Signature("00")};
        // Registering a package named com.tencent.mm with a signature makes the shadow package
        // manager report WeChat as installed for the second share attempt.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        // Cleared before the second menu tap, so the field read next can only hold a dialog set by
        // that tap.
        a.shareTypeDialog = null;
        tap(a.ivComponentActionBarRightImageMenu);
        tap(a.shareTypeDialog.getView().findViewById(R.id.shareWeChatCycle));
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // The WeChat Intent is read from the application's shadow and arrives asynchronously,
        // hence the wait before taking it.
        waitFor(() -> app.peekNextStartedActivity() != null);
        Intent toWeChat = app.getNextStartedActivity();
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        // The shared page link is built from the theme key, so it must end in T-SHANJU.
        assertEquals("https://share.example.com/theme/T-SHANJU", toWeChat.getStringExtra("_wxwebpageobject_webpageUrl"));
        assertEquals(1, toWeChat.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1)); // moments
    }

    @Test
    public void buyingPassesTheRealNameAndTradePasswordGatesToTheOrderScreen() {
        Logins.loginAs("13900139000");
        TopicNewDetailActivity a = open("T-SHANJU", "山居四季");
        tap(a.themeDetailAmountGoBuy);
        // The first user passes both gates, so the buy tap leads straight to the order screen with
        // the theme key in the themKey extra.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent order = nextStarted(a);
        assertEquals(TopicConfirmOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("T-SHANJU", order.getStringExtra("themKey"));

        // a user whose real name is still under review stays here
        Logins.loginAs("13800138000");
        TopicNewDetailActivity b = open("T-SHANJU", "山居四季");
        tap(b.themeDetailAmountGoBuy);
        // The refusal shows only as a toast; the expected text comes from the string resource, so
        // it matches whatever the resource holds.
        waitFor(() -> b.getString(R.string.real_name_judging_hint).equals(Logins.lastToast()));
        // An empty start queue proves the screen stayed put.
        assertEquals(null, shadowOf(b).peekNextStartedActivity());

        // a verified user without a trade password is asked to set one first
        LoginEntity fresh = Logins.loginAs("13712340010");
        // The real-name approval is sent directly to the API with the fresh token, and
        // blockingFirst waits for it, so the screen opened next sees a verified user who has not
        // yet set a trade password.
        ApiManager.getApiService().submitRealNameApprove("application/json", "Android", "test", "1", fresh.getToken(),
                AppUtils.encodeBody("{\"type\":\"p\",\"name\":\"王五\",\"certificateNo\":\"110101199003071234\"}")).blockingFirst();
        TopicNewDetailActivity c = open("T-SHANJU", "山居四季");
        tap(c.themeDetailAmountGoBuy);
        // The dialog and its view are built asynchronously after the tap, so both are awaited
        // before confirm is tapped.
        waitFor(() -> c.passwordNotSetDialog != null && c.passwordNotSetDialog.getView() != null);
        tap(c.passwordNotSetDialog.getView().findViewById(R.id.confirm));
        assertEquals(SetTradePasswordActivity.class.getName(), nextStarted(c).getComponent().getClassName());
    }
}
