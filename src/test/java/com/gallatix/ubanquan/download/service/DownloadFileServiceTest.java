/*
 * These tests follow the save-image path from NFTListActivity's item menu to DownloadFileService,
 * with native graphics on. saveFirst logs in and registers a set-up service instance so that the
 * screen's bind returns its binder. It then opens the list for a theme and taps Save image on the
 * first item. The success test compares the saved bytes with the object fetched straight from
 * storage and checks the completion notification. The failure test deletes an object first so its
 * download fails, then checks that another theme's first item is refused as not an image.
 */
package com.gallatix.ubanquan.download.service;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;
import com.gallatix.ubanquan.network.entity.nft.asset.NFTAssetListEntity;
import com.gallatix.ubanquan.network.entity.nft.nfts.NFTsThemeEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;

import app.core.main.util.obs.ObsUploadTask;
import app.util.AppUtils;

import static com.gallatix.ubanquan.Logins.lastToast;
import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Native graphics: the gallery insert decodes the saved image. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(AppTestRunner.class)
public class DownloadFileServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** An item's file in the environment's object storage. */
    private HttpURLConnection object(String key, String method) throws Exception {
        // The URL comes from the environment name and the key, so the test reaches the same object
        // the download fetches.
        HttpURLConnection c = (HttpURLConnection) new URL(ObsUploadTask.objectUrl(AppUtils.getEnvName(app), key)).openConnection();
        c.setRequestMethod(method);
        return c;
    }

    /** Taps "save image" on the first of my items of a theme. */
    private NFTListActivity saveFirst(String phone, String themeKey) {
        loginAs(phone);
        // Android starts the declared service when the screen binds it
        DownloadFileService service = Robolectric.setupService(DownloadFileService.class);
        // Robolectric starts no service on bind; mapping the component to this instance's binder
        // lets the screen's bind connect.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadFileService.class), service.onBind(null));
        NFTsThemeEntity theme = new NFTsThemeEntity();
        theme.themeKey = themeKey;
        NFTListActivity list = Robolectric.buildActivity(NFTListActivity.class,
                new Intent(app, NFTListActivity.class).putExtra("bean", theme)).setup().get();
        // Waits for loaded items and a bound first row, then advances the looper one second so
        // pending tasks run before the menu click.
        waitFor(() -> !list.assets.isEmpty() && list.smrvListView.findViewHolderForAdapterPosition(0) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        list.smrvListView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.itemNftMenu).performClick();
        waitFor(() -> list.optionsDialog != null && list.optionsDialog.getView() != null);
        TextView save = list.optionsDialog.getView().findViewById(R.id.tvTypePre);
        assertEquals("Save image", save.getText().toString());
        save.performClick();
        return list;
    }

    @Test
    public void savesTheImageAsItsSerialWithANotification() throws Exception {
        // the seed item's image, a one-colour PNG that the stand-in's storage holds from the start
        HttpURLConnection get = object("u/A001/spring.jpg", "GET");
        assertEquals(200, get.getResponseCode());
        byte[] png;
        try (InputStream in = get.getInputStream()) {
            png = in.readAllBytes();
        }
        NFTListActivity list = saveFirst("13900139000", "T-SHANJU");
        // the service connects and the download starts; then the user opens the menu on another item
        while (list.downloadBinder == null) shadowOf(Looper.getMainLooper()).runOneTask();
        // Replacing selectedAsset after the start must not rename the file: it is still saved
        // under the first item's serial SJ-0001, not SJ-0404.
        list.selectedAsset = new NFTAssetListEntity();
        list.selectedAsset.serialNum = "SJ-0404";
        File saved = new File(AppUtils.getCacheDir(app.getString(R.string.app_name_dir)), "SJ-0001.png");
        waitFor(() -> "Saved to the gallery".equals(lastToast()));
        assertArrayEquals(png, Files.readAllBytes(saved.toPath()));
        // The completion notification is read under id 1000.
        Notification done = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1000);
        assertEquals("Download complete", shadowOf(done).getContentTitle().toString());
    }
    @Test
    public void aFileMissingFromStorageFailsAndOnlyImagesAreSaved() throws Exception {
        // 204 confirms the object is gone before the save is attempted.
        assertEquals(204, object("u/A001/autumn.jpg", "DELETE").getResponseCode());
        saveFirst("13800138000", "T-SHANJU");
        waitFor(() -> "Download failed".equals(lastToast()));
        // The second theme's first item is expected to be refused as not an image, going by the
        // awaited toast.
        saveFirst("13900139000", "T-CITYSOUND");
        waitFor(() -> "Only images can be downloaded".equals(lastToast()));
    }
}
