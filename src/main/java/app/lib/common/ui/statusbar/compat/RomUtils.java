package app.lib.common.ui.statusbar.compat;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.Locale;

/**
 * What the device's ROM allows for the status bar. Values are read once, when the class loads.
 */
public final class RomUtils {

    /** Build.BRAND in lower case, e.g. "xiaomi"; "" when unknown. */
    public static final String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);

    /** MIUI version name in lower case ("v5" ... "v12"); "" on any other ROM. */
    public static final String romVersion = systemProperty("ro.miui.ui.version.name").toLowerCase(Locale.ROOT);

    private RomUtils() {
    }

    /**
     * EMUI 3.0/3.1 ignores a transparent status bar colour, so those ROMs get the translucent
     * status flag instead.
     */
    public static boolean prefersTranslucentStatus() {
        String emui = systemProperty("ro.build.version.emui");
        return emui.contains("EmotionUI_3.0") || emui.contains("EmotionUI_3.1") || "EmotionUI 3".equals(emui);
    }

    /**
     * ColorOS V1/V2 cannot darken the status bar icons, so a light page would have white icons on
     * white: those get a dimmed status bar instead of a transparent one.
     */
    public static boolean needsDimmedStatusBar() {
        String colorOs = systemProperty("ro.build.version.opporom");
        return colorOs.startsWith("V1") || colorOs.startsWith("V2");
    }

    /**
     * True when the icons cannot be darkened at all: below Android 6 with neither MIUI nor Flyme,
     * which have their own ways.
     */
    public static boolean isLightModeUnsupported() {
        boolean flyme = Build.DISPLAY != null && Build.DISPLAY.toLowerCase(Locale.ROOT).contains("flyme");
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M && TextUtils.isEmpty(romVersion) && !flyme;
    }

    /** A system property through android.os.SystemProperties; "" when missing or unreadable. */
    private static String systemProperty(String key) {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            Object value = get.invoke(null, key, "");
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }
}
