/*
 * Runs the personal real-name screen from both card photos to an approved status shown on the Mine
 * tab. writePhoto makes a real PNG, which the company test also uses. cameraAvailable makes a
 * camera capture resolvable and resets FileProvider's cached folders. The test uploads the front
 * from the gallery and the back from the camera, sees submit fail without an OCR token, and gets a
 * refusal for a short card number. A valid card result then leads to confirmation and the personal
 * badge.
 */
package com.gallatix.ubanquan.activity.mine.name_auth;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.baidu.ocr.sdk.model.IDCardResult;
import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import app.main.module.activity.mine.nameauth.IdCardRecognizeCallback;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.lastToast;
import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class NameAuthPersonActivityTest {
    /**
     * The application context shared by the file checks in this test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** A small real PNG, as a photo of the card would be. */
    static void writePhoto(File file) throws IOException {
        // The parent folder is created first, since a camera output path may point into a folder
        // that does not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a 40×25 bitmap as PNG; PNG is lossless, so the quality argument of 100 has no
            // effect.
            Bitmap.createBitmap(40, 25, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** A camera app on the device, the camera permission granted and the external storage mounted. */
    static void cameraAvailable() throws Exception {
        // Marks external storage as mounted, so the screen can offer a file for the camera to
        // write into.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileProvider keeps the folders it resolved in a static cache; each test has new temporary folders
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Registers one activity for ACTION_IMAGE_CAPTURE, so the screen's camera intent resolves
        // to an app.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @Test
    public void bothSidesUploadAndTheRecognisedCardIsApproved() throws Exception {
        loginAs("13555050021");
        // Must run before the screen is built, so the screen sees the camera, the permission and
        // the fresh FileProvider cache.
        cameraAvailable();
        NameAuthPersonActivity person = Robolectric.buildActivity(NameAuthPersonActivity.class).setup().get();

        // front: picked from the gallery
        tap(person.nameAuthPersonHeadImg);
        tap(person.imageSourceDialog.getDialog().findViewById(R.id.tvGallery));
        Intent pick = nextStarted(person);
        // Choosing the gallery starts an ACTION_GET_CONTENT intent.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File front = new File(app.getCacheDir(), "front.png");
        writePhoto(front);
        shadowOf(person).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(front)));
        // The front upload runs asynchronously and is done once headObjectKey is set.
        waitFor(() -> person.headObjectKey != null);

        // back: taken with the camera into the file the screen offers
        tap(person.nameAuthPersonBackImg);
        tap(person.imageSourceDialog.getDialog().findViewById(R.id.tvShot));
        Intent shot = nextStarted(person);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // A capture returns no data, so the photo is written into the path the screen put in its
        // intent before RESULT_OK arrives with null.
        writePhoto(new File(person.backImagePath));
        shadowOf(person).receiveResult(shot, Activity.RESULT_OK, null);
        // Waiting for the progress dialog to close as well ensures the back upload has fully
        // finished before the requests are read.
        waitFor(() -> person.backObjectKey != null && person.progressDialog == null);
        String stored = String.join("\n", ApiStandIn.requests());
        // Both object keys appear in the recorded PUT uploads.
        assertTrue(stored.contains("PUT /") && stored.contains(person.headObjectKey) && stored.contains(person.backObjectKey));

        // submit: the OCR service cannot be reached from this host; the screen asks for a token again and says so
        int sent = ApiStandIn.requests().size();
        tap(person.nameAuthPersonSubmit);
        assertEquals(person.getString(R.string.ocr_token_get_error), lastToast());
        // The request count stays the same, so a failed token fetch sends nothing to the server.
        assertEquals(sent, ApiStandIn.requests().size());

        // a card whose number the server refuses is not shown as verified
        new IdCardRecognizeCallback(person).onResult(new IDCardResult(
                "{\"words_result\":{\"姓名\":{\"words\":\"张三\"},\"公民身份号码\":{\"words\":\"11010119900101\"}}}"));
        // The first number has 14 digits, not 18, and its refusal appears as the reject toast
        // filled with the reason text.
        waitFor(() -> person.getString(R.string.dialog_name_auth_reject_content,
                person.getString(R.string.dialog_name_auth_reject_reason)).equals(lastToast()));
        // After a refusal, no confirm dialog is shown and submit is enabled again for another try.
        assertTrue(person.confirmDialog == null && person.nameAuthPersonSubmit.isEnabled());

        // the recognition answer of the front side, as the service sends it, is approved
        new IdCardRecognizeCallback(person).onResult(new IDCardResult(
                "{\"words_result\":{\"姓名\":{\"words\":\"张三\"},\"公民身份号码\":{\"words\":\"110101199001011234\"}}}"));
        waitFor(() -> person.confirmDialog != null && person.confirmDialog.getDialog() != null);
        tap(person.confirmDialog.getDialog().findViewById(R.id.confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(person).getResultCode());
        // Confirming the success dialog sets RESULT_OK and closes the screen.
        assertTrue(person.isFinishing());

        // the Mine tab now shows the personal badge
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("id", 1)).setup().get();
        // The status on the Mine tab loads asynchronously, so the wait covers the fragment, the
        // view and the personal label text together.
        waitFor(() -> main.mineFragment != null && main.mineFragment.nftMineNameAuthStatus != null
                && app.getString(R.string.name_auth_status_personal).equals(main.mineFragment.nftMineNameAuthStatus.getText().toString()));
    }
}
