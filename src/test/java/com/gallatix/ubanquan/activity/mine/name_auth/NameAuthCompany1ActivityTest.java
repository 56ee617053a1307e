/*
 * Drives the two-step company real-name flow and checks it end to end. pickFromGallery sends a
 * file through each screen's source dialog, and photo writes a small PNG into the cache. Step 1
 * uploads the licence and takes a description, and an OCR result then starts step 2 with the
 * company name and credit code. Step 2 uploads both sides of the legal person's card, and a card
 * OCR result sends the approve request. The success result then travels back from step 2 to step
 * 1. The second test covers step 1's refusals: no licence, a file over the size limit, no
 * description and no OCR token.
 */
package com.gallatix.ubanquan.activity.mine.name_auth;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.gallatix.ubanquan.AppTestRunner;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.RandomAccessFile;

import app.auth.nameauth.CompanyLicenseOcrListener;
import app.project.module.ui.mine.nameauth.IdCardOcrCallback;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.lastToast;
import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static com.gallatix.ubanquan.activity.mine.name_auth.NameAuthPersonActivityTest.writePhoto;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class NameAuthCompany1ActivityTest {

    /** Picks the file from the gallery through the screen's source dialog (the camera/storage permission granted). */
    private static void pickFromGallery(Activity screen, View imageView, File photo) {
        // The permission is granted before the tap so the screen can open the source dialog rather
        // than ask for camera access.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(imageView);
        // The dialog is looked up by its fragment tag, so the tap on the image must already have
        // shown it.
        androidx.fragment.app.DialogFragment source = (androidx.fragment.app.DialogFragment)
                ((androidx.fragment.app.FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("source_type");
        tap(source.getDialog().findViewById(R.id.tvGallery));
        // Answers the gallery intent the screen just started with RESULT_OK and a file URI, as a
        // picker app would.
        shadowOf(screen).receiveResult(nextStarted(screen), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    private static File photo(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Each call writes a new PNG, so each test uses a file that it just created.
        writePhoto(f);
        return f;
    }

    @Test
    public void licenceThenLegalPersonCardVerifiesTheCompany() throws Exception {
        loginAs("13555050031");
        NameAuthCompany1Activity step1 = Robolectric.buildActivity(NameAuthCompany1Activity.class).setup().get();
        pickFromGallery(step1, step1.nameAuthCompanyHeadImg, photo("licence.png"));
        // The upload finishes asynchronously, and headObjectKey is set only once it has stored the
        // file.
        waitFor(() -> step1.headObjectKey != null);
        step1.nameAuthCompanyDesc.setText("数字藏品发行");
        // The counter shows the character count of the description, and the six-character text
        // gives "6".
        assertEquals("6", step1.nameAuthCompanyDescSize.getText().toString());

        // the recognised licence (the OCR service's answer) fills name and number and opens step 2
        new CompanyLicenseOcrListener(step1).onResult(new OcrResponseResult(
                "{\"words_result\":{\"社会信用代码\":{\"words\":\"91110000MA0000000X\"},\"单位名称\":{\"words\":\"山居工作室\"}}}"));
        Intent next = nextStarted(step1);
        assertEquals(NameAuthCompany2Activity.class.getName(), next.getComponent().getClassName());

        // Step 2 is built from the intent step 1 started, so it receives exactly the extras step 1
        // put in.
        NameAuthCompany2Activity step2 = Robolectric.buildActivity(NameAuthCompany2Activity.class, next).setup().get();
        assertEquals("山居工作室", step2.companyName);
        // The credit code from the OCR answer arrives in extraWithEmptyKey.
        assertEquals("91110000MA0000000X", step2.extraWithEmptyKey);
        pickFromGallery(step2, step2.nameAuthPersonHeadImg, photo("legal-front.png"));
        // The back side is picked only after the front upload task is cleared, so the two uploads
        // do not overlap.
        waitFor(() -> step2.headObjectKey != null && step2.uploadTask == null);
        pickFromGallery(step2, step2.nameAuthPersonBackImg, photo("legal-back.png"));
        waitFor(() -> step2.backObjectKey != null);

        new IdCardOcrCallback(step2).onResult(new IDCardResult(
                "{\"words_result\":{\"姓名\":{\"words\":\"王五\"},\"公民身份号码\":{\"words\":\"110101198001011234\"}}}"));
        waitFor(() -> step2.authSuccessDialog != null && step2.authSuccessDialog.getDialog() != null);
        // The approve call is found among the recorded requests by its path and the company name,
        // and is "" if none was sent.
        String approve = ApiStandIn.requests().stream().filter(r -> r.contains("realNameApprove") && r.contains("山居工作室")).findFirst().orElse("");
        // A company approval carries type "c" and the object key of the card's back side.
        assertTrue(approve, approve.contains("\"type\":\"c\"") && approve.contains(step2.backObjectKey));
        tap(step2.authSuccessDialog.getDialog().findViewById(R.id.confirm));
        assertEquals(Activity.RESULT_OK, shadowOf(step2).getResultCode());

        // step 1 hands the success back up
        shadowOf(step1).receiveResult(next, Activity.RESULT_OK, null);
        // Step 1 passes step 2's RESULT_OK on as its own result and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(step1).getResultCode());
        assertTrue(step1.isFinishing());
    }

    @Test
    public void nextNeedsALicenceUnder5MbAndADescription() throws Exception {
        loginAs("13555050032");
        NameAuthCompany1Activity step1 = Robolectric.buildActivity(NameAuthCompany1Activity.class).setup().get();
        tap(step1.nameAuthCompanySubmit);
        // With no licence picked, the submit button shows the company info hint and goes no
        // further.
        assertEquals(step1.getString(R.string.company_info_hint), lastToast());

        File big = new File(step1.getCacheDir(), "big.png");
        try (RandomAccessFile f = new RandomAccessFile(big, "rw")) {
            // The file is 5 * 1024 * 1024 + 1 = 5,242,881 bytes, one byte over 5 MiB.
            f.setLength(5 * 1024 * 1024 + 1);
        }
        pickFromGallery(step1, step1.nameAuthCompanyHeadImg, big);
        assertEquals(step1.getString(R.string.name_auth_company_max_size), lastToast());
        // An oversized file is refused before any upload, so no objectKeyPresenter is created.
        assertNull(step1.objectKeyPresenter);

        pickFromGallery(step1, step1.nameAuthCompanyHeadImg, photo("licence2.png"));
        waitFor(() -> step1.headObjectKey != null);
        tap(step1.nameAuthCompanySubmit);
        // Once the licence is uploaded, the next missing item the button reports is the
        // description.
        assertEquals(step1.getString(R.string.company_desc_info_hint), lastToast());

        // without a reachable OCR service, next asks for a token again and says so
        step1.nameAuthCompanyDesc.setText("数字藏品发行");
        tap(step1.nameAuthCompanySubmit);
        assertEquals(step1.getString(R.string.ocr_token_get_error), lastToast());
        // Failing to get the token leaves step 1 where it is, with no step 2 started.
        assertNull(shadowOf(step1).getNextStartedActivity());
    }
}
