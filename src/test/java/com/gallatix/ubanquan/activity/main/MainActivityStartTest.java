/*
 * Robolectric tests of MainActivity's startup: token refresh and version check on a logged-in
 * launch, how update dialogs depend on version status and a per-account mute, and reselecting the
 * shown tab. The start() helper builds the activity and waits until its first tab is resumed, so
 * every test can then read the activity's fields directly. Version handling is driven through
 * handleVersion with entities made by version(), which keeps the dialog rules apart from the
 * network. The token and the version request are checked against the saved login and ApiStandIn's
 * request log.
 */
package com.gallatix.ubanquan.activity.main;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.fragment.new_main.TopicFragment;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.version.VersionEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.util.AppUtils;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class MainActivityStartTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds and sets up MainActivity from an explicit intent, then blocks in waitFor until
     * topicFragment exists and is resumed, so callers never race the first fragment transaction
     * when reading the page or the dialog fields.
     */
    private MainActivity start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        waitFor(() -> main.topicFragment != null && main.topicFragment.isResumed());
        return main;
    }

    /**
     * Only the version number and status vary, while the download path and the single update note
     * stay fixed, so each case differs only in the values that decide whether a dialog appears and
     * whether it can be dismissed.
     */
    private VersionEntity version(int no, String status) {
        VersionEntity v = new VersionEntity();
        v.versionNo = no;
        v.appStatus = status;
        v.filePath = "https://download.example.com/app/hyg.apk";
        v.updateNotes = Collections.singletonList("修复已知问题");
        return v;
    }

    @Test
    public void aLoggedInStartRefreshesTheStoredTokenAndChecksTheVersion() {
        LoginEntity login = loginAs("13700137040");
        MainActivity main = start();
        // The refresh shows as a stored token that differs from the one loginAs returned, and the
        // phone check below shows the same account was kept.
        waitFor(() -> !login.getToken().equals(AppUtils.loadLoginEntity(app).getToken()));
        assertEquals("13700137040", AppUtils.loadLoginEntity(app).getPhone());
        assertTrue(ApiStandIn.requests().contains("GET /api/opubq/system/app"));
        // the served version (1, "custom") is newer than the installed one but never prompts by itself
        assertNull(main.updateDialog);
    }

    @Test
    public void anUpdateIsOfferedByStatusAndAnAccountMayMuteAVersion() {
        loginAs("13700137041");
        MainActivity main = start();
        // Status "force" produces a dialog whose cancel button is GONE, so the user cannot dismiss
        // it.
        main.handleVersion(version(3, "force"));
        waitFor(() -> main.updateDialog != null && main.updateDialog.getView() != null);
        assertEquals(View.GONE, main.updateDialog.getView().findViewById(R.id.cancel).getVisibility());

        MainActivity second = start();
        second.handleVersion(version(3, "normal"));
        waitFor(() -> second.updateDialog != null && second.updateDialog.getView() != null);
        View dialog = second.updateDialog.getView();
        // With "normal" the mute row is visible; ticking it and then cancelling clears
        // updateDialog and records version 3 as muted for this account.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.llCheckHint).getVisibility());
        tap(dialog.findViewById(R.id.llCheckHint));
        tap(dialog.findViewById(R.id.cancel));
        waitFor(() -> second.updateDialog == null);

        MainActivity third = start();
        // On a later start, muted version 3 shows nothing, and forced version 0 (not newer than
        // installed) shows nothing either; version 4, newer than the muted one, brings the dialog
        // back.
        third.handleVersion(version(3, "normal"));
        third.handleVersion(version(0, "force"));
        assertNull(third.updateDialog);
        third.handleVersion(version(4, "normal"));
        assertNotEquals(null, third.updateDialog);
    }

    @Test
    public void theShownTabTappedAgainOrOpenedAgainKeepsItsPage() {
        MainActivity main = start();
        TopicFragment topic = main.topicFragment;
        tap(((ViewGroup) main.mainTabLayout.getChildAt(0)).getChildAt(0));
        // Tapping the already shown first tab and then delivering a new intent with id 0 must
        // reuse the same TopicFragment, still added and visible, rather than replacing it.
        main.onNewIntent(new Intent(app, MainActivity.class).putExtra("id", 0));
        // Idling the main looper runs any queued fragment transactions before the assertions look
        // at them.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(topic, main.topicFragment);
        assertTrue(topic.isAdded() && !topic.isHidden());
    }
}
