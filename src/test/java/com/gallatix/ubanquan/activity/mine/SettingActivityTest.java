/*
 * Robolectric tests of SettingActivity covering a manual version check that ends in the package
 * installer, the Alipay bind row, trade-password routing by server status, logout propagating back
 * to MainActivity, rows that open other pages, and the environment switch on test builds. open()
 * waits until the screen's server-driven state has loaded before any tap. started() reduces the
 * next launched intent to its class name. installed() exposes the app's mutable PackageInfo, which
 * tests edit to change the installed version code or name the screen reads. Login comes from
 * Logins.loginAs and server traffic is checked through ApiStandIn.
 */
package com.gallatix.ubanquan.activity.mine;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.View;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.login.LoginActivity;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.gallatix.ubanquan.activity.mine.agreement.PrivacyAgreementActivity;
import com.gallatix.ubanquan.activity.mine.agreement.UserAgreementActivity;
import com.gallatix.ubanquan.activity.mine.logout_account.LoginOutAccountNoteActivity;
import com.gallatix.ubanquan.activity.new_main.account.ResetTradePasswordActivity;
import com.gallatix.ubanquan.activity.new_main.account.SetTradePasswordActivity;
import com.gallatix.ubanquan.download.service.DownloadService;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import app.base.core.config.env.EnvType;
import app.settings.listeners.SettingInstallClickListener;
import app.util.AppUtils;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.lastToast;
import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * hasTradePassword is filled from a server answer and loadingDialog is cleared when requests
     * finish; waiting for both means the trade-password row already knows which screen to open
     * when tapped.
     */
    private SettingActivity open() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        waitFor(() -> settings.hasTradePassword != null && settings.loadingDialog == null);
        return settings;
    }

    /**
     * Class name of the next activity the given activity started, as reported by nextStarted.
     */
    private String started(Activity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }

    /**
     * Robolectric's mutable PackageInfo for this app; setting versionCode or versionName here
     * changes the installed version the screen sees, which the version and environment tests
     * depend on.
     */
    private PackageInfo installed() {
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
    }

    @Test
    public void versionByHandOffersTheNewerVersionAndConfirmDownloadsItForTheInstaller() throws Exception {
        loginAs("13700137010");
        // The real DownloadService is created and registered as the target of bindService, and
        // install permission plus mounted external storage are set beforehand, so confirming the
        // dialog can run through to an installer intent in-process.
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class), service.onBind(null));
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        SettingActivity settings = open();
        // Tapping the version row fetches the latest version; a newer one opens updateDialog
        // listing its update notes.
        tap(settings.findViewById(R.id.settingVersion));
        waitFor(() -> settings.updateDialog != null && settings.updateDialog.getView() != null);
        assertTrue(texts(settings.updateDialog.getView()).contains("修复已知问题"));
        // the package is a file of the stand-in's own storage
        SettingInstallClickListener install = (SettingInstallClickListener) settings.updateDialog.confirmListener;
        assertTrue(install.apkUrl, install.apkUrl.startsWith(System.getProperty("hyg.api.main") + "/"));
        // Confirming downloads the package and ends in an ACTION_VIEW intent with the APK MIME
        // type whose data URI uses the app's FileProvider authority.
        tap(settings.updateDialog.getView().findViewById(R.id.confirm));

        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("com.hnicae.hyg.fileprovider", installer.getData().getAuthority());

        // Raising the installed versionCode to 1 makes the served version no longer newer; nulling
        // updateDialog first means the assertion below sees only the second tap's result, a
        // latest_version toast and no dialog.
        installed().versionCode = 1;
        settings.updateDialog = null;
        tap(settings.findViewById(R.id.settingVersion));
        waitFor(() -> getString(R.string.latest_version).equals(lastToast()));
        assertNull(settings.updateDialog);
    }

    @Test
    public void alipayRowShowsTheMaskedAccountAndUnbindsIt() {
        loginAs("13700137011");
        SettingActivity settings = open();
        waitFor(() -> settings.thirdBindEntity != null);
        assertEquals(getString(R.string.setting_bind_alipay), settings.setting_tvUserBindAlipayState.getText().toString());
        // unbound: the tap asks the Alipay SDK to authorise, which cannot on this host (no Alipay app), so nothing is bound
        int requests = ApiStandIn.requests().size();
        tap(settings.setting_tvUserBindAlipayState);
        assertEquals(requests, ApiStandIn.requests().size());
        // what the Alipay SDK's authorisation hands back with result 9000
        settings.bindPresenter.bindThird("auth-7", "HYG", "ALI_PAY_APP", false);
        // Binding counts as done once bindSuccess is anything but "-1"; the row then shows the
        // bind number's first three and last three characters around four asterisks, so
        // "abcdef123" would read "abc****123".
        waitFor(() -> settings.thirdBindEntity != null && !"-1".equals(settings.thirdBindEntity.getBindSuccess()));
        String bindNo = settings.thirdBindEntity.getBindNo();
        assertEquals(app.getString(R.string.setting_alipay_isbaind, bindNo.substring(0, 3) + "****" + bindNo.substring(bindNo.length() - 3)),
                settings.setting_tvUserBindAlipayState.getText().toString());

        // Tapping a bound row unbinds it: bindSuccess turns "-1" and the row returns to the bind
        // prompt text.
        tap(settings.setting_tvUserBindAlipayState);
        waitFor(() -> settings.thirdBindEntity != null && "-1".equals(settings.thirdBindEntity.getBindSuccess()));
        assertEquals(getString(R.string.setting_bind_alipay), settings.setting_tvUserBindAlipayState.getText().toString());
    }

    @Test
    public void tradePasswordRowOpensSetOrResetByTheServersStatus() {
        loginAs("13700137012");
        // This account has no trade password yet, so the row opens SetTradePasswordActivity for a
        // result with request code 10029; the second account already has one and gets
        // ResetTradePasswordActivity instead.
        SettingActivity fresh = open();
        tap(fresh.findViewById(R.id.settingUserTradePassword));
        ShadowActivity.IntentForResult set = shadowOf(fresh).getNextStartedActivityForResult();
        assertEquals(SetTradePasswordActivity.class.getName(), set.intent.getComponent().getClassName());
        assertEquals(10029, set.requestCode);

        loginAs("13900139000");
        SettingActivity withPassword = open();
        tap(withPassword.findViewById(R.id.settingUserTradePassword));
        assertEquals(ResetTradePasswordActivity.class.getName(), started(withPassword));
    }

    @Test
    public void logOutClearsTheLoginAndTheMineTabClosesMain() {
        loginAs("13700137013");
        // Extra id 1 opens the mine tab; its action-bar menu starts SettingActivity for a result,
        // and that same intent builds the settings screen so the result can be fed back to main.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("id", 1)).setup().get();
        waitFor(() -> main.mineFragment != null && main.mineFragment.isResumed());
        tap(main.mineFragment.getView().findViewById(R.id.ivComponentActionBarRightImageMenu));
        Intent toSettings = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SettingActivity.class.getName(), toSettings.getComponent().getClassName());

        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, toSettings).setup().get();
        // Logout removes the saved login, starts LoginActivity, finishes settings with result code
        // 10004, and passing that code back to MainActivity makes it finish too.
        tap(settings.findViewById(R.id.settingLogout));
        assertNull(AppUtils.loadLoginEntity(app));
        assertEquals(LoginActivity.class.getName(), started(settings));
        assertTrue(settings.isFinishing());
        assertEquals(10004, shadowOf(settings).getResultCode());

        shadowOf(main).receiveResult(toSettings, 10004, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void rowsOpenTheAgreementsAboutUsAndAccountDeletion() {
        loginAs("13700137014");
        SettingActivity settings = open();
        // The environment row is hidden here; aTestBuildOffersTheEnvironmentSwitch shows it only
        // after the installed version name carries the "-test" suffix.
        assertEquals(View.GONE, settings.settingEvn.getVisibility());
        tap(settings.findViewById(R.id.settingUserAgreement));
        assertEquals(UserAgreementActivity.class.getName(), started(settings));
        tap(settings.findViewById(R.id.settingPrivacy));
        assertEquals(PrivacyAgreementActivity.class.getName(), started(settings));
        tap(settings.findViewById(R.id.settingLogOutAccountLayout));
        assertEquals(LoginOutAccountNoteActivity.class.getName(), started(settings));
        tap(settings.findViewById(R.id.settingAboutUs));
        Intent about = nextStarted(settings);
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        // About us is checked beyond its launch by building it from that intent and finding its
        // title string in the window's text.
        AboutUsActivity aboutUs = Robolectric.buildActivity(AboutUsActivity.class, about).setup().get();
        assertTrue(texts(aboutUs.getWindow().getDecorView()).contains(getString(R.string.about_us)));
    }

    @Test
    public void aTestBuildOffersTheEnvironmentSwitch() {
        // Set before open() so the screen reads this version name when it builds; until a choice
        // is made, the environment shown is PROD.
        installed().versionName = "1.0.0-test";
        loginAs("13700137015");
        SettingActivity settings = open();
        assertEquals(View.VISIBLE, settings.settingEvn.getVisibility());
        assertEquals("PROD", settings.settingEvnValue.getText().toString());
        tap(settings.settingEvn);
        waitFor(() -> settings.evnSwitcherDialog.getView() != null);
        // choosing stores the environment; the app then relaunches itself after a second
        settings.evnSwitcherDialog.getView().findViewById(R.id.tvTypeTest).performClick();
        assertEquals(EnvType.TEST, AppUtils.getEnv(app));
        assertEquals("即将重启", lastToast());
    }

    /**
     * Resolves a string resource against the application context for the text comparisons above.
     */
    private String getString(int id) {
        return app.getString(id);
    }
}
