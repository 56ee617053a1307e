/*
 * Robolectric tests for the media preview screens. Image, audio and video previews are reached
 * from an item's options sheet in the list screen. The test then builds each started preview
 * activity from the captured intent and checks the view it shows and its close behaviour. A second
 * group builds the preview screens directly from hand-made intents, including intents without
 * extras, which must finish at once. The last test checks the back press of the video screen
 * before any player exists.
 */
package com.gallatix.ubanquan.activity.new_main.preview;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;
import com.gallatix.ubanquan.activity.new_main.v_151.h5preview.NFTPreviewListH5Activity;
import com.gallatix.ubanquan.local_bean.preview.PreviewInfoEntity;
import com.gallatix.ubanquan.local_bean.preview.PreviewListEntity;
import com.gallatix.ubanquan.network.entity.nft.nfts.NFTsThemeEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;

import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class PreviewNFTActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** My items of a theme; taps "preview" (the sheet's first row) on the first one. */
    private NFTListActivity lookAtFirst(String phone, String themeKey, String label) {
        loginAs(phone);
        NFTsThemeEntity theme = new NFTsThemeEntity();
        theme.themeKey = themeKey;
        NFTListActivity list = Robolectric.buildActivity(NFTListActivity.class,
                new Intent(context, NFTListActivity.class).putExtra("bean", theme)).setup().get();
        waitFor(() -> !list.assets.isEmpty() && list.smrvListView.findViewHolderForAdapterPosition(0) != null);
        // One second of looper time passes before the menu tap so that a recent click does not
        // block it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.smrvListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemNftMenu).performClick();
        waitFor(() -> list.optionsDialog != null && list.optionsDialog.getView() != null);
        // The sheet's first row is labelled by media type, and the expected label is asserted
        // before tapping so a wrong type fails here.
        TextView look = list.optionsDialog.getView().findViewById(R.id.tvTypeProd);
        assertEquals(label, look.getText().toString());
        look.performClick();
        return list;
    }

    @Test
    public void previewsAnImageAVideoAndAnAudioItemFromItsOptions() {
        // For an image item, the preview opens as a separate activity whose intent is replayed
        // into a fresh PreviewNFTActivity.
        Intent image = nextStarted(lookAtFirst("13900139000", "T-SHANJU", "View image"));
        PreviewNFTActivity imageScreen = Robolectric.buildActivity(PreviewNFTActivity.class, image).setup().get();
        // hash is the item's stored image key taken from the intent, not a URL.
        assertEquals("u/A001/spring.jpg", imageScreen.hash);
        assertEquals(View.VISIBLE, imageScreen.previewImage.getVisibility());
        // Tapping the image closes the preview.
        imageScreen.previewImage.performClick();
        assertTrue(imageScreen.isFinishing());

        // Audio does not start an activity; it opens musicPlayerDialog on the list screen, whose
        // player shows the item's name as its title.
        NFTListActivity audioList = lookAtFirst("13800138000", "T-CITYSOUND", "Play audio");
        waitFor(() -> audioList.musicPlayerDialog != null && audioList.musicPlayerDialog.player != null);
        assertEquals("城市·风", audioList.musicPlayerDialog.player.getTitleTextView().getText().toString());

        Intent video = nextStarted(lookAtFirst("13900139000", "T-CITYSOUND", "Play video"));
        // The video intent carries the storage bucket name, which is "dev" here.
        assertEquals("dev", video.getStringExtra("bucketname"));
        PreviewNFTVideoActivity videoScreen = Robolectric.buildActivity(PreviewNFTVideoActivity.class, video).setup().get();
        // orientationUtils is set only after the player has been set up, so the test waits for it
        // before touching the player.
        waitFor(() -> videoScreen.orientationUtils != null);
        assertTrue(videoScreen.videoPlayer.getCurrentState() >= 0);
        // The fullscreen button switches to landscape, and the first back press returns to
        // portrait without finishing the screen.
        videoScreen.videoPlayer.getFullscreenButton().performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, videoScreen.getRequestedOrientation());
        // back first leaves the landscape view
        videoScreen.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, videoScreen.getRequestedOrientation());
        assertFalse(videoScreen.isFinishing());
    }

    @Test
    public void screensReachedByIntentShowTheirMediaAndCloseWithoutIt() {
        // The audio screen needs the "image", "name" and "sourceKey" extras; the next line shows
        // that without them it finishes during setup.
        Intent audio = new Intent(context, PreviewNFTAudioActivity.class)
                .putExtra("image", "works/wind.jpg").putExtra("name", "城市·风").putExtra("sourceKey", "works/wind.mp3");
        PreviewNFTAudioActivity audioScreen = Robolectric.buildActivity(PreviewNFTAudioActivity.class, audio).setup().get();
        assertEquals("城市·风", audioScreen.videoPlayer.getTitleTextView().getText().toString());
        assertTrue(Robolectric.buildActivity(PreviewNFTAudioActivity.class, new Intent(context, PreviewNFTAudioActivity.class)).setup().get().isFinishing());

        // The web preview reads only "hash"; with that extra it shows the image, and without it
        // the screen finishes.
        PreviewNFTWebActivity web = Robolectric.buildActivity(PreviewNFTWebActivity.class,
                new Intent(context, PreviewNFTWebActivity.class).putExtra("hash", "works/spring.jpg")).setup().get();
        assertEquals(View.VISIBLE, web.previewImage.getVisibility());
        assertTrue(Robolectric.buildActivity(PreviewNFTWebActivity.class, new Intent(context, PreviewNFTWebActivity.class)).setup().get().isFinishing());

        PreviewListEntity media = new PreviewListEntity();
        // Three entries of file types 0, 1 and 2 are built, and "position" 2 must open the pager
        // on the third page.
        media.setPreviewInfoEntityList(Arrays.asList(item(0, "works/spring.jpg"), item(1, "works/wind.mp3"), item(2, "works/rain.mp4")));
        NFTPreviewListH5Activity pages = Robolectric.buildActivity(NFTPreviewListH5Activity.class,
                new Intent(context, NFTPreviewListH5Activity.class).putExtra("bean", media).putExtra("position", 2)).setup().get();
        assertEquals(3, pages.previewListViewPager.getAdapter().getCount());
        assertEquals(2, pages.previewListViewPager.getCurrentItem());
        // Without the "bean" extra, the paged preview finishes instead of showing an empty pager.
        assertTrue(Robolectric.buildActivity(NFTPreviewListH5Activity.class, new Intent(context, NFTPreviewListH5Activity.class)).setup().get().isFinishing());
    }

    @Test
    public void backBeforeTheVideoIsReadyClosesTheScreen() {
        PreviewNFTVideoActivity v = Robolectric.buildActivity(PreviewNFTVideoActivity.class, new Intent(context, PreviewNFTVideoActivity.class)).setup().get();
        // Idling runs the failed load to completion first, so the back press below sees a screen
        // without a player and finishes instead of leaving fullscreen.
        shadowOf(Looper.getMainLooper()).idle(); // the load fails without a key: no player is set up
        v.onBackPressed();
        assertTrue(v.isFinishing());
    }

    /**
     * Uses one key for both the file and its cover, which is enough for the pager to build a page
     * of each type.
     */
    private static PreviewInfoEntity item(int type, String key) {
        PreviewInfoEntity item = new PreviewInfoEntity();
        item.setFileType(type);
        item.setObsHash(key);
        item.setCoverHash(key);
        return item;
    }
}
