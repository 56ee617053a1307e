package app.lib.common.ui.statusbar.compat;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Switches the status bar icons between dark (for light pages) and white. There are three ways,
 * tried by BaseActivity in this order: the MIUI extra flag (version based), the Flyme window flag
 * (vendor) and the Android 6 system flag.
 */
public final class StatusBarLightHelper {

    /** The way that worked: 0 not probed yet, 1 MIUI, 2 Flyme, 3 system. */
    public static int lightModeType = 0;

    private StatusBarLightHelper() {
    }

    /** MIUI V5-V8: Window.setExtraFlags with EXTRA_FLAG_STATUS_BAR_DARK_MODE. False if absent. */
    public static boolean setVersionLightMode(Window window, boolean darkIcons) {
        if (window == null) return false;
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(null);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, darkIcons ? flag : 0, flag);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Flyme: the MEIZU_FLAG_DARK_STATUS_BAR_ICON bit of the window's meizuFlags. False if absent. */
    public static boolean setVendorLightMode(Window window, boolean darkIcons) {
        if (window == null) return false;
        try {
            WindowManager.LayoutParams attributes = window.getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(attributes);
            meizuFlags.setInt(attributes, darkIcons ? value | bit : value & ~bit);
            window.setAttributes(attributes);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /** Android 6+: View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on the decor view; no-op below. */
    public static void setSystemLightMode(Window window, boolean darkIcons) {
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = window.getDecorView();
        int visibility = decor.getSystemUiVisibility();
        if (darkIcons) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(visibility);
    }
}
