/*
 * Opens auction details through AuctionDetailNewActivityTest.open and checks that the cover image
 * and the play button each start NFTPreviewListActivity, which is then built from that Intent. The
 * image case must show one page holding a PhotoView with the position label hidden. The video
 * case's first page must hold a PreviewVideoPlayer.
 */
package com.gallatix.ubanquan.activity.new_main.v_151;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bm.library.PhotoView;
import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.Logins;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.widget.player.PreviewVideoPlayer;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class NFTPreviewListActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private NFTPreviewListActivity preview(Intent intent) {
        // The target is checked before building, so a wrong Intent fails here rather than later
        // with a missing view.
        assertEquals(NFTPreviewListActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(NFTPreviewListActivity.class, intent).setup().get();
    }

    @Test
    public void theCoverOpensAZoomableImageAndThePlayButtonAVideo() {
        Logins.loginAs("13700137000");
        AuctionDetailNewActivity image = open(context, "AU0001");
        // The pager fills asynchronously; clicking before a child exists would find no cover view.
        waitFor(() -> image.auctionDetailVP.getChildCount() > 0);
        image.auctionDetailVP.getChildAt(0).findViewById(R.id.coverImg).performClick();
        NFTPreviewListActivity imagePreview = preview(nextStarted(image));
        assertEquals(1, imagePreview.itemViews.size());
        PhotoView photo = imagePreview.itemViews.get(0).findViewById(R.id.previewImage);
        assertTrue(photo != null);
        assertEquals(View.GONE, imagePreview.previewPosition.getVisibility());  // one page: no position

        // The second auction is opened to reach the play button, and the assert below expects it
        // to open a video page.
        AuctionDetailNewActivity video = open(context, "AU0003");
        video.auctionDetailNftPlay.performClick();
        NFTPreviewListActivity videoPreview = preview(nextStarted(video));
        assertTrue(videoPreview.itemViews.get(0).findViewById(R.id.previewVideo) instanceof PreviewVideoPlayer);
    }
}
