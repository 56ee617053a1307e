/*
 * Opens the derivatives page from the auction detail of AU0002 for an owner and for a buyer and
 * checks the share dialog each gets. The derivatives helper asserts the serial number passed on,
 * waits for the single derivative row and taps its description, which opens placeholderHolder for
 * the owner and pageHelper for the buyer. Copying puts the shop link on the clipboard, buying and
 * poster sharing end at the WeChat SDK, and sharing first draws the poster into a file.
 */
package com.gallatix.ubanquan.activity.new_main.find;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.hnicae.hyg.R;

import app.nft.share.SharePosterDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class DerivativesActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Logs in, reaches the page the way a user does and taps the one derivative, leaving its
     * dialog opening; callers wait for whichever dialog the user's role brings up.
     */
    private DerivativesActivity derivatives(String phone) {
        Logins.loginAs(phone);
        // open comes from AuctionDetailNewActivityTest and returns a loaded detail screen for the
        // given auction number.
        AuctionDetailNewActivity detail = open(context, "AU0002");
        detail.auctionDetailDerivativeContainer.performClick();
        Intent intent = nextStarted(detail);
        assertEquals(DerivativesActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen passes the item's serial number, not the auction number, to the
        // derivatives page.
        assertEquals("SJ-0002", intent.getStringExtra("serialNum"));
        DerivativesActivity page = Robolectric.buildActivity(DerivativesActivity.class, intent).setup().get();
        // Exactly one derivative is served for this item, and a laid-out row is needed before a
        // child can be tapped.
        waitFor(() -> page.derivatives.size() == 1 && page.activity_rvDerivativesList.getChildCount() > 0);
        assertTrue(texts(page.activity_rvDerivativesList).contains("山居·秋 帆布袋"));
        // Tapping the description of the first row opens the share dialog.
        page.activity_rvDerivativesList.getChildAt(0).findViewById(R.id.item_ivCommodityDescLayout).performClick();
        return page;
    }

    @Test
    public void theOwnerCopiesTheLinkAndABuyerIsSentToTheShopInWeChat() {
        DerivativesActivity owner = derivatives("13800138000");
        // The owner gets placeholderHolder; the dialog view is created after the tap, hence the
        // wait.
        waitFor(() -> owner.placeholderHolder != null && owner.placeholderHolder.getView() != null);
        owner.placeholderHolder.getView().findViewById(R.id.shareDialogCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the derivative's shop link on the system clipboard.
        assertEquals("https://shop.example.com/p/bag", clipboard.getText().toString());

        // A user who does not own the item gets a different dialog, pageHelper, with a buy action.
        DerivativesActivity buyer = derivatives("13700137000");
        waitFor(() -> buyer.pageHelper != null && buyer.pageHelper.getView() != null);
        // Buying tries to open the shop through WeChat.
        buyer.pageHelper.getView().findViewById(R.id.shareDialogBuy).performClick();
        // the WeChat SDK finds no WeChat app to open the shop's mini program on this host
        waitFor(() -> buyer.getString(R.string.weixin_not_install).equals(Logins.lastToast()));
    }

    @Test
    public void theOwnerSharesThePosterOfTheDerivative() {
        DerivativesActivity owner = derivatives("13800138000");
        waitFor(() -> owner.placeholderHolder != null && owner.placeholderHolder.getView() != null);
        owner.placeholderHolder.getView().findViewById(R.id.shareDialogShare).performClick();
        waitFor(() -> owner.viewHelper != null && owner.viewHelper.getView() != null);
        // viewHelper is a SharePosterDialog whose view shows the derivative's name and price.
        SharePosterDialog poster = owner.viewHelper;
        String shown = texts(poster.getView());
        // The price is shown with two decimals and a ¥ sign, as ¥69.00.
        assertTrue(shown, shown.contains("山居·秋 帆布袋") && shown.contains("¥69.00"));

        poster.getView().findViewById(R.id.auctionDetailShareBtn).performClick();
        // the poster is drawn into a file; the WeChat SDK then finds no WeChat app on this host
        waitFor(() -> owner.getString(R.string.weixin_not_install).equals(Logins.lastToast()));
        // The poster file must exist and be non-empty even though the WeChat share then fails.
        assertTrue(poster.posterFile != null && poster.posterFile.length() > 0);
    }
}
