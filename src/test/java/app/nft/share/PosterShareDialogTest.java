/*
 * Runs the detail page's poster sharing against the test API. After logging in and opening auction
 * AU0001, the menu button opens the poster dialog, whose texts, page URL and decoded QR code are
 * checked. Share is then tapped twice: once from the dialog, and once from the share-type sheet
 * opened by posting a PosterEvent by hand. Each time the not-installed toast must appear.
 */
package app.nft.share;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.hnicae.hyg.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PosterShareDialogTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void thePosterIsDrawnWithItsQrCodeAndSharedThroughWeChat() {
        // Storage permissions are granted before the detail page opens, so the poster file can be
        // saved when share is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Logins.loginAs("13700137000");
        AuctionDetailNewActivity detail = open(context, "AU0001");
        // The menu tap needs the share info loaded from the API first, so the test waits until
        // that field is set.
        waitFor(() -> detail.shareInfoEntity != null);
        detail.ivComponentActionBarRightImageMenu.performClick();
        waitFor(() -> detail.posterShareDialog != null && detail.posterShareDialog.getView() != null);
        PosterShareDialog poster = detail.posterShareDialog;
        String shown = texts(poster.getView());
        assertTrue(shown, shown.contains("山居·春") && shown.contains("墨白") && shown.contains("远山"));
        // Only the suffix is checked, so the host part of the URL is left free.
        assertTrue(poster.pageUrl, poster.pageUrl.endsWith("/nft/AU0001"));
        assertEquals(poster.pageUrl, decode(poster.qrBitmap));

        poster.getView().findViewById(R.id.auctionDetailShareBtn).performClick();
        // the poster is written to a file; the WeChat SDK then finds no WeChat app on this host
        waitFor(() -> detail.getString(R.string.weixin_not_install).equals(Logins.lastToast()));
        assertTrue(poster.posterFile != null && poster.posterFile.length() > 0);
        // No share-type sheet may open on this path; the next step opens it by posting the event
        // directly.
        assertEquals(null, detail.shareTypeDialog);

        // with WeChat present the poster event opens the share-type sheet; a friend share asks the SDK again
        ShadowToast.reset();
        PosterEvent event = new PosterEvent();
        event.bitmap = poster.posterBitmap;
        EventBus.getDefault().post(event);
        waitFor(() -> detail.shareTypeDialog != null && detail.shareTypeDialog.getView() != null);
        detail.shareTypeDialog.getView().findViewById(R.id.shareWeChatFriend).performClick();
        waitFor(() -> detail.getString(R.string.weixin_not_install).equals(Logins.lastToast()));
    }

    /**
     * Reads the bitmap's pixels into one array, row by row, and hands them to ZXing's QR reader
     * with TRY_HARDER. Any decode failure, such as no code found, becomes an AssertionError so the
     * test fails with a plain message.
     */
    static String decode(Bitmap bitmap) {
        // One int per pixel, so a 300 by 300 poster gives 90,000 entries; the stride equals the
        // width, so rows pack tightly.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(),
                    bitmap.getHeight(), pixels))), Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
        } catch (Exception e) {
            throw new AssertionError("no QR code read from the poster", e);
        }
    }
}
