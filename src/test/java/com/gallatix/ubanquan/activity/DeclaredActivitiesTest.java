/*
 * Logs a user in, then opens every activity that the package's manifest declares, each with an
 * intent carrying the extras listed in EXTRAS plus any entity from bean(), and runs the main
 * looper until its API calls are answered. Failures are gathered instead of thrown, so one
 * crashing screen does not keep the rest from being opened. The single assertion then lists every
 * failing class with its exception. intentFor parses the table, bean supplies the Serializable
 * entities, and settle watches the app's OkHttp dispatcher until it goes quiet.
 */
package com.gallatix.ubanquan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.local_bean.preview.PreviewInfoEntity;
import com.gallatix.ubanquan.local_bean.preview.PreviewListEntity;
import com.gallatix.ubanquan.network.entity.nft.detail.NFTAuctionRecordEntity;
import com.gallatix.ubanquan.network.entity.nft.nfts.NFTsThemeEntity;
import com.gallatix.ubanquan.network.entity.nft.theme.NFTThemeEntity;
import com.gallatix.ubanquan.network.entity.transaction.TransactionNewListEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;

import app.net.client.ApiClient;

import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;

/** Opens every activity the manifest declares by intent, logged in, with the extras its callers put, and lets it load. */
@RunWith(AppTestRunner.class)
public class DeclaredActivitiesTest {
    /**
     * The Robolectric application: it supplies the package manager for the declared activities and
     * is the package named in each intent's component.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Screen, then its callers' extras as key=value (key:long / key:int / key:bool for other types). */
    private static final String[] EXTRAS = {
            "MainActivity id:int=1",
            "CommonWebActivity title=Rules;url=https://www.example.com/rules",
            "UserAgreementActivity title=Rules;url=https://www.example.com/rules",
            "BannerWebPageActivity title=Rules;url=https://www.example.com/rules",
            "CommonJsBridgeActivity title=Rules;url=https://www.example.com/rules",
            "NameAuthCompany2Activity name=/sdcard/l.jpg;=u/U10001/l.jpg;desc=/sdcard/l.jpg;name_auth_company_hash=u/U10001/l.jpg;name_auth_company_size:long=1024",
            "AuctionDetailNewActivity id=AU0001;auction_detail_activity_type=MainPageAuctionListActivity",
            "AuctionDetailNew2Activity id=AU0001;auction_detail_activity_type=MainPageAuctionListActivity",
            "NFTAccountBalanceWithdrawAuditActivity bizId=WD0001",
            "NFTCommonActivity account_balance:long=500000",
            "AuctionDetailIncomeActivity =SJ-0001",
            "AuctionPayResultActivity =TX0001;bean:bool=true;auction_type:bool=false",
            "AuctionPayResultWaitActivity =TX0001;auction_type:bool=false",
            "DetailAuctionRecordActivity =AU0001;status=1",
            "DetailTradeRecordActivity =AU0002",
            "NormalWebPageActivity bean=T-SHANJU",
            "NormalWebPage1Activity bean=T-SHANJU",
            "ConfirmOrderActivity name=山居·春;themName=山居四季;serialNum=SJ-0001;price:long=13000;sessionNo=SE0001;auction_type:bool=false",
            "DerivativesActivity serialNum=SJ-0002;auction_detail_activity_type=MainPageAuctionListActivity",
            "RightsInterestsActivity auctionNo=AU0001",
            "MyBlindBoxActivity auctionTopic=auctionTopic",
            "BlindBoxSynthesisActivity data=SET-SHANJU;topicName=山居合集",
            "PreviewNFTActivity hash=works/spring.jpg",
            "PreviewNFTWebActivity hash=works/spring.jpg",
            "PreviewNFTVideoActivity hash=works/wind.mp4;bucketname=dev",
            "PreviewNFTAudioActivity image=works/wind.jpg;name=城市·风;sourceKey=works/wind.mp3",
            "TopicConfirmOrderDetailActivity themKey=T-SHANJU;themDec=四季山居水墨数字藏品。",
            "AuctionTopicPayResultActivity themKey=T-SHANJU;bean:bool=false",
            "AuctionTopicPayResultWaitActivity orderNo=OR0001;themKey=T-SHANJU",
            "NFTPreviewListActivity position:int=0",
            "NFTPreviewListH5Activity position:int=0",
            "NFTRightDetailH5Activity =PV0001",
            "MySnthesisActivitySelectDialog numberIndex=SEG-1#001;segmentNo=SEG-1;position:int=0",
    };

    @Test
    public void everyDeclaredActivityOpensByIntentWithoutACrash() throws Exception {
        // The login is stored through AppUtils.saveLogin before any screen is built, so every
        // screen opened below finds a session.
        loginAs("13800138000");
        // One line per failing screen, in the form "class: exception".
        StringBuilder crashes = new StringBuilder();
        // GET_ACTIVITIES fills the activities array with every activity the manifest declares,
        // whether or not it has an intent filter.
        for (ActivityInfo info : context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            Intent intent = intentFor(info.name);
            try {
                // setup drives the screen through create, start, resume and becoming visible; a
                // declared name that is not an Activity fails in asSubclass and is recorded like a
                // crash.
                Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
                // settle is inside the try, so a crash raised while answers are delivered on the
                // looper is charged to this screen.
                settle();
            } catch (Throwable e) {
                // Throwable also catches the AssertionError from waitFor, so a screen whose calls
                // never go quiet within 10 s shows up here as "condition not met in time".
                crashes.append(info.name).append(": ").append(e).append('\n');
            }
        }
        // Comparing with the empty string makes the failure message print the whole list of
        // crashes.
        assertEquals("", crashes.toString());
    }

    /**
     * Builds the intent for one declared class: its component, the EXTRAS line whose first token
     * equals the simple name, then the "bean" entity.
     */
    private Intent intentFor(String name) {
        Intent intent = new Intent().setClassName(context, name);
        // The simple name after the last dot is the key into EXTRAS and into bean().
        String simple = name.substring(name.lastIndexOf('.') + 1);
        for (String line : EXTRAS) {
            if (!line.startsWith(simple + " ")) continue;
            // The text after the screen name and its space is split on ';' into key=value pairs.
            for (String pair : line.substring(simple.length() + 1).split(";")) {
                // Splits at the first '=', so a value may itself contain '='; "price:long=13000"
                // gives key "price:long" and value "13000".
                String key = pair.substring(0, pair.indexOf('=')), value = pair.substring(pair.indexOf('=') + 1);
                // A typed suffix is cut off and decides the extra's type: "id:int=1" puts int 1
                // under "id", "name_auth_company_size:long=1024" puts long 1024, and
                // "bean:bool=true" puts boolean true; a key without a suffix gets the value as a
                // String.
                if (key.endsWith(":int")) intent.putExtra(key.substring(0, key.length() - 4), Integer.parseInt(value));
                else if (key.endsWith(":long")) intent.putExtra(key.substring(0, key.length() - 5), Long.parseLong(value));
                else if (key.endsWith(":bool")) intent.putExtra(key.substring(0, key.length() - 5), Boolean.parseBoolean(value));
                else intent.putExtra(key, value);
            }
        }
        // Put after the table's extras, so putExtra would replace a table value under "bean"; the
        // screens that bean() serves have no "bean" entry in EXTRAS.
        Serializable bean = bean(simple);
        if (bean != null) intent.putExtra("bean", bean);
        return intent;
    }

    /** The entity the callers pass under "bean", for the screens that take one. */
    private static Serializable bean(String screen) {
        // Keyed by simple name; default returns null, and then no "bean" extra is added.
        switch (screen) {
            case "TradeDetailActivity":
                TransactionNewListEntity transaction = new TransactionNewListEntity();
                transaction.setTransactionNature("RECHARGE");
                transaction.setPaymentType("UCOIN");
                transaction.setAmount(new BigDecimal("5000"));
                return transaction;
            case "NFTTradeDetailActivity":
                NFTAuctionRecordEntity record = new NFTAuctionRecordEntity();
                record.transactionNo = "TX0001";
                record.transactionHash = "0x9a8b7c6d5e4f3a21";
                return record;
            case "NFTListActivity":
                NFTsThemeEntity nfts = new NFTsThemeEntity();
                nfts.themeKey = "T-SHANJU";
                nfts.themeName = "山居四季";
                return nfts;
            case "TopicNewDetailActivity":
                NFTThemeEntity theme = new NFTThemeEntity();
                theme.setThemeKey("T-SHANJU");
                theme.setThemeName("山居四季");
                return theme;
            case "NFTPreviewListActivity":
            // Both preview list screens receive the same one-item media list.
            case "NFTPreviewListH5Activity":
                PreviewInfoEntity item = new PreviewInfoEntity();
                item.setCoverHash("works/spring.jpg");
                item.setObsHash("works/spring.jpg");
                item.setFileType(1);
                PreviewListEntity media = new PreviewListEntity();
                // The single item is copied into an ArrayList, so the entity holds a modifiable
                // list rather than the fixed-size singleton.
                media.setPreviewInfoEntityList(new ArrayList<>(Collections.singletonList(item)));
                return media;
            default:
                return null;
        }
    }

    /** Runs the main looper until no API call is in flight and the answers have been delivered. */
    private static void settle() {
        // The count lives in an array so that the lambda can change it. Each poll comes after 100
        // ms of looper time; a poll with no running call adds one, any running call resets the
        // count to zero, and the wait ends at three quiet polls in a row. Running counts of
        // 0,0,1,0,0,0 give 1,2,0,1,2,3, so the wait ends on the sixth poll, and a call sent while
        // an earlier answer is being handled is still waited for.
        int[] quiet = {0};
        waitFor(() -> (ApiClient.ClientHolder.instance.client.okHttpClient.dispatcher().runningCallsCount() == 0 ? ++quiet[0] : (quiet[0] = 0)) >= 3);
    }
}
