/*
 * These tests check NFTRightDetailH5Activity's JavaScript bridge. The screen loads the bundled
 * ExampleApp.html asset. A message posted through the _NativeBridge interface must reach the app's
 * handler, show a toast and send a reply carrying the callback id back into the page. The tests
 * also check that the screen finishes when started without extras, and that
 * NFTRightAddAddressActivity shows its title and finishes on back.
 */
package com.gallatix.ubanquan.activity.new_main.v_151;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.gallatix.ubanquan.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class NFTRightDetailH5ActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theRightPageLoadsItsBridgePageAndAnswersIt() throws Exception {
        NFTRightDetailH5Activity page = Robolectric.buildActivity(NFTRightDetailH5Activity.class,
                new Intent(context, NFTRightDetailH5Activity.class).putExtra("", "PV0001")).setup().get();
        ShadowWebView web = shadowOf(page.webview);
        assertEquals("file:///android_asset/ExampleApp.html", web.getLastLoadedUrl());
        try (InputStream asset = context.getAssets().open("ExampleApp.html"); Scanner text = new Scanner(asset, "UTF-8")) {
            // The \A delimiter makes the Scanner return the whole asset as one token, so the
            // search covers the full file.
            assertTrue(text.useDelimiter("\\A").next().contains("registerHandler('testJavascriptHandler'"));
        }
        // the page calls the app's testObjcCallback through the bridge and gets its answer
        page.bridgeWebViewClient.onPageFinished(page.webview, web.getLastLoadedUrl());
        Object bridge = web.getJavascriptInterface("_NativeBridge");
        // postMessage is looked up by reflection and opened with setAccessible, so the call works
        // without that method being public.
        Method post = bridge.getClass().getDeclaredMethod("postMessage", String.class);
        post.setAccessible(true);
        // The message names the handler, its data and callback id js_1; the reply checked below
        // must carry js_1 back.
        post.invoke(bridge, "{\"handlerName\":\"testObjcCallback\",\"data\":{\"foo\":\"bar\"},\"callbackId\":\"js_1\"}");
        // Idling the main looper runs the work that the handler posted there, the toast and the
        // evaluated reply, before the asserts read them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("testObjcCallback called:{\"foo\":\"bar\"}", ShadowToast.getTextOfLatestToast());
        assertTrue(web.getLastEvaluatedJavascript(), web.getLastEvaluatedJavascript().contains("js_1")
                && web.getLastEvaluatedJavascript().contains("Response from testObjcCallback!"));

        // Built with no Intent at all, the screen finishes itself during setup.
        assertTrue(Robolectric.buildActivity(NFTRightDetailH5Activity.class).setup().get().isFinishing());
    }

    @Test
    public void theAddAddressPageShowsItsTitleAndGoesBack() {
        NFTRightAddAddressActivity page = Robolectric.buildActivity(NFTRightAddAddressActivity.class).setup().get();
        assertEquals("Add an address", page.tvComponentActionBarTitle.getText().toString());
        page.findViewById(com.hnicae.hyg.R.id.ivComponentActionBarBack).performClick();
        assertTrue(page.isFinishing());
    }
}
