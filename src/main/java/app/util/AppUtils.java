/*
 * Static helpers for an Android app, with no instances and no mutable state except the two public
 * class fields. The environment chosen in the "env_switch" preferences steers much of the rest:
 * the key prefix for the cached login, the environment names, and the H5 base URL. The signed-in
 * user is stored as Gson JSON in the "user_cache" preferences under that prefix, and saveLogin,
 * loadLoginEntity and clearLogin read and write that one entry. The rest covers hashing, cache
 * paths, MAC lookup, input checks, price spans, bitmap corners, sRGB color blending, Lottie
 * keyframe parsing and OkHttp JSON bodies, and several aliases forward to these methods.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableColorValue;
import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.parser.LottieParsers;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.Utils;
import com.airbnb.lottie.value.Keyframe;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.bugly.crashreport.CrashReport;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import modules.common.base.data.gson.adapter.DoubleAdapter;
import modules.common.base.data.gson.adapter.IntAdapter;
import modules.common.base.data.gson.adapter.LongAdapter;
import app.base.core.config.env.EnvType;
import modules.common.base.util.hex.HexDigits;
import modules.common.base.util.json.JsonConverters;
import modules.feature.handler.login.AuthHandler;
import modules.feature.handler.store.StoreHandler;
import modules.ui.kit.util.codec.HexDigitsLegacy;
import app.client.core.data.json.mapper.LenientJsonMapper;
import app.client.module.widget.picker.data.PickerTime;
import app.widget.span.StyledTextSpan;
import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AppUtils {
    /**
     * Static slots for handler classes; they stay null until some caller assigns them.
     */
    public static Class<? extends AuthHandler> loginHandlerClass;
    public static Class<? extends StoreHandler> storeHandlerClass;

    /**
     * Writes under the current environment's prefix, so each environment keeps its own cached
     * login and switching environments does not reuse another one's session.
     */
    public static void saveLogin(Context context, LoginEntity loginEntity) {
        AppUtils.putSharedString(context, "user_cache",
                getEnvPrefix(context) + "login_info", JsonConverters.gson.toJson(loginEntity));
    }

    /**
     * Hashes the string's bytes in the platform default charset and renders each of the 16 digest
     * bytes as two characters, high nibble first, from the HexDigits.digits table, giving 32
     * characters. A null input returns null.
     */
    public static String md5Hex(String string) {
        if (string == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes());
            byte[] bytes = digest.digest();
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte aByte : bytes) {
                // Masking before shifting keeps a negative byte's index in 0..15, for example 0xA7
                // gives indices 10 and 7.
                hex.append(HexDigits.digits[(aByte & 0xf0) >> 4]);
                hex.append(HexDigits.digits[aByte & 0x0f]);
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same digest as md5Hex; only the lookup table differs, HexDigitsLegacy.digits, so callers
     * must use the variant their stored or compared hashes were made with.
     */
    public static String md5HexLegacy(String string) {
        if (string == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes());
            byte[] bytes = digest.digest();
            StringBuilder hex = new StringBuilder(bytes.length * 2);
            for (byte aByte : bytes) {
                hex.append(HexDigitsLegacy.digits[(aByte & 0xf0) >> 4]);
                hex.append(HexDigitsLegacy.digits[aByte & 0x0f]);
            }
            return hex.toString();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Reads the stored integer from the app-wide "env_switch" preferences. A missing entry reads
     * as 0 and gives PROD, and any value outside 1..3 also falls to PROD through the shared
     * default label.
     */
    public static EnvType getEnv(Context context) {
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences("env_switch", Context.MODE_PRIVATE);
        switch (sharedPreferences.getInt("evn_key", 0)) {
            case 0:
            default: return EnvType.PROD;
            case 1:  return EnvType.DEV;
            case 2:  return EnvType.TEST;
            case 3:  return EnvType.PRE;
        }
    }

    public static String getEnvPrefix(Context context) {
        return getEnv(context).prefix;
    }

    /**
     * Chooses a root directory, then appends "com.example.app" and, for a non-empty type, the type
     * plus a trailing separator. For example, type "poster" gives
     * "<root>/com.example.app/poster/". On API 29+ it prefers the app's external files dir, falls
     * back to internal files when that is null, uses shared external storage below 29, and uses
     * the system root dir when storage is not mounted. It does not create the directory.
     */
    public static String getCacheDir(String type) {
        String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (Build.VERSION.SDK_INT >= 29 &&
                    BaseApplication.instance.getExternalFilesDir(null) != null) {
                // getExternalFilesDir is called again here; the null check above only guards this
                // branch choice.
                path = BaseApplication.instance.getExternalFilesDir(null).getPath() + File.separator + "com.example.app" + File.separator + (TextUtils.isEmpty(type) ? "" : type + File.separator);
            } else if (Build.VERSION.SDK_INT >= 29 &&
                    BaseApplication.instance.getExternalFilesDir(null) == null) {
                path = BaseApplication.instance.getFilesDir().getPath() + File.separator + "com.example.app" + File.separator + (TextUtils.isEmpty(type) ? "" : type + File.separator);
            } else {
                path = Environment.getExternalStorageDirectory().getPath() + File.separator + "com.example.app" + File.separator + (TextUtils.isEmpty(type) ? "" : type + File.separator);
            }
        } else {
            path = Environment.getRootDirectory().getPath() + File.separator + "com.example.app" + File.separator + (TextUtils.isEmpty(type) ? "" : type + File.separator);
        }
        return path;
    }

    /**
     * Picks the first non-loopback address whose text has no ':' (so IPv6 is skipped), looks up
     * that address's interface, and formats its hardware address as upper-case colon-separated
     * hex. Any exception along the way, including no address found, yields null.
     */
    public static String getMacAddress() {
        try {
            InetAddress inetAddress = null;
            try {
                Enumeration<NetworkInterface> networkInterfaceEnumeration = NetworkInterface.getNetworkInterfaces();
                String name;
                while (networkInterfaceEnumeration.hasMoreElements()) {
                    NetworkInterface networkInterface = networkInterfaceEnumeration.nextElement();
                    for (Enumeration<InetAddress> enumIpAddress = networkInterface.getInetAddresses(); enumIpAddress.hasMoreElements(); ) {
                        InetAddress inetAddressTmp = enumIpAddress.nextElement();
                        if (!inetAddressTmp.isLoopbackAddress()) {
                            name = inetAddressTmp.getHostAddress();
                            if (name.indexOf(":") == -1) {
                                inetAddress = inetAddressTmp;
                                break;
                            }
                        }
                    }
                    // Stops the outer scan once the inner loop has found a match, because the
                    // inner break only leaves the address loop.
                    if (inetAddress != null) break;
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
            byte[] mac = NetworkInterface.getByInetAddress(inetAddress).getHardwareAddress();
            StringBuffer buf = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if (i != 0) {
                    buf.append(':');
                }
                String str = Integer.toHexString(mac[i] & 0xFF);
                // Adding the int 0 to a String concatenates, so a one-digit value like "a" becomes
                // "0a" and every octet has two digits.
                buf.append(str.length() == 1 ? 0 + str : str);
            }
            return buf.toString().toUpperCase();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Uses the same root selection as getCacheDir but returns
     * "<root>/com.example.app/CacheNameAuth" with no trailing separator, and does not create it.
     */
    public static String getAuthCachePath() {
        String path;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (Build.VERSION.SDK_INT >= 29 &&
                    BaseApplication.instance.getExternalFilesDir(null) != null) {
                path = BaseApplication.instance.getExternalFilesDir(null).getPath();
            } else if (Build.VERSION.SDK_INT >= 29 &&
                    BaseApplication.instance.getExternalFilesDir(null) == null) {
                path = BaseApplication.instance.getFilesDir().getPath();
            } else {
                path = Environment.getExternalStorageDirectory().getPath();
            }
        } else {
            path = Environment.getRootDirectory().getPath();
        }

        path = path + File.separator + "com.example.app";
        path = path + File.separator + "CacheNameAuth";
        return path;
    }

    /**
     * Returns null for null or empty text without calling Gson. Malformed JSON still reaches Gson,
     * which throws.
     */
    public static <T> T parseJson(String json, Class<T> clazz) {
        if (!TextUtils.isEmpty(json)) {
            return JsonConverters.gson.fromJson(json, clazz);
        }
        return null;
    }

    /**
     * Same null-on-empty rule as parseJson, but uses the LenientJsonMapper Gson instance.
     */
    public static <T> T parseJsonLenient(String json, Class<T> clazz) {
        if (!TextUtils.isEmpty(json)) {
            return LenientJsonMapper.gson.fromJson(json, clazz);
        }
        return null;
    }

    /**
     * Returns 0 when the package lookup fails.
     */
    public static int getVersionCode(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), 0);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Returns "" when the package lookup fails. The result can still be null if the package
     * declares no version name.
     */
    public static String getVersionName(Context context) {
        String versionName = null;
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "";
        }
        return versionName;
    }

    /**
     * Every element must be non-null; a null entry throws partway, after earlier views are already
     * hidden.
     */
    public static void hideViews(View... views) {
        for (int i = 0; i < views.length; i++)
            views[i].setVisibility(View.GONE);
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
     */
    public static void installApk(Context context, String authority, File file) {
        Uri uri;
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        //版本判断
        if (Build.VERSION.SDK_INT >= 24) {//Android 7.0
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, authority, file);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Null and zero-length both count as empty; whitespace does not.
     */
    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() < 1;
    }

    /**
     * Accepts either an 18-character form (a 6-digit area starting 1-9, a birth year beginning 18,
     * 19 or 20, month, day, 3 digits, and a final digit or X/x) or a 15-digit form with a
     * two-digit year and no check character. Only the 18-character form is checked further against
     * its check character.
     */
    public static boolean isValidIdCard(String id) {
        if (id == null || "".equals(id)) {
            return false;
        }
        // 定义判别用户身份证号的正则表达式（15位或者18位，最后一位可以为字母）
        String regularExpression = "(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|"
                + "(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)";

        boolean matches = id.matches(regularExpression);

        //判断第18位校验值
        if (matches) {
            if (id.length() == 18) {
                try {
                    char[] charArray = id.toCharArray();
                    //前十七位加权因子
                    int[] idCardWi = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
                    //这是除以11后，可能产生的11位余数对应的验证码
                    String[] idCardY = {"1", "0", "X", "9", "8", "7", "6", "5", "4", "3", "2"};
                    // Multiplies each of the first 17 digits by its weight and sums them; the
                    // regex has already ensured they are digits. If the sum is 100, then 100 % 11
                    // = 1 and the last character must be "0".
                    int sum = 0;
                    for (int i = 0; i < idCardWi.length; i++) {
                        int current = Integer.parseInt(String.valueOf(charArray[i]));
                        int count = current * idCardWi[i];
                        sum += count;
                    }
                    char idCardLast = charArray[17];
                    int idCardMod = sum % 11;
                    // Both sides are upper-cased, so a lower-case x is accepted as X.
                    if (idCardY[idCardMod].toUpperCase().equals(String.valueOf(idCardLast).toUpperCase())) {
                        return true;
                    } else {
                        return false;
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }

        return matches;
    }

    /**
     * Looks only at the mobile-data network: it returns true when that connection is available and
     * connected, so a device on Wi-Fi alone gets false. A null context gives false.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        boolean result = false;
        if (ctx != null) {
            ConnectivityManager cm = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if (info != null
                    && info.isAvailable()
                    && info.isConnected()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Requires exactly 11 digits with the first one being 1, for example "13800000000". Null or
     * empty returns false before the regex runs.
     */
    public static boolean isValidPhone(CharSequence phone) {
        if (isEmpty(phone)) {
            return false;
        }
        final String REGEX = "^1\\d{10}$";
        Pattern pattern = Pattern.compile(REGEX);
        return pattern.matcher(phone).matches();
    }

    // compares as many leading fields as values are given (1 to 4)
    public static boolean matchesValues(PickerTime pickerTime, int... values) {
        // The value count decides how many fields must match, so (t, 5, 3) checks only first and
        // second. Zero values or more than four always give false.
        boolean result = false;

        switch (values.length) {
            case 1:
                result = pickerTime.first == values[0];
                break;
            case 2:
                result = pickerTime.first == values[0] && pickerTime.second == values[1];
                break;
            case 3:
                result = pickerTime.first == values[0] && pickerTime.second == values[1] && pickerTime.third == values[2];
                break;
            case 4:
                result = pickerTime.first == values[0] && pickerTime.second == values[1] && pickerTime.third == values[2] && pickerTime.fourth == values[3];
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Same test as isNetworkAvailable but for the Wi-Fi network only.
     */
    public static boolean isWifiAvailable(Context ctx) {
        boolean result = false;
        if (ctx != null) {
            ConnectivityManager cm = (ConnectivityManager) ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            if (info != null
                    && info.isAvailable()
                    && info.isConnected()) {
                result = true;
            }
        }
        return result;
    }

    @Nullable
    public static <T> List<Keyframe<T>> loadList(
            JsonReader reader,
            LottieComposition composition,
            LottieParsers.Parser<T> parser) throws IOException {
        // A scale of 1.0 leaves the parsed values unscaled.
        return LottieParsers.keyframes(reader, composition, 1.0F, parser);
    }

    public static AnimatableIntegerValue createListBundle(JsonReader reader, LottieComposition composition) throws IOException {
        // Integer keyframes are parsed without dp scaling.
        return new AnimatableIntegerValue(loadList(reader, composition, LottieParsers.INTEGER));
    }

    /**
     * When useScale is true, each float keyframe is multiplied by Utils.dpScale(), so layout-sized
     * values follow screen density; otherwise they are kept as parsed.
     */
    public static AnimatableFloatValue createScaledBundle(JsonReader reader, LottieComposition composition, boolean useScale) throws IOException {
        return new AnimatableFloatValue(LottieParsers.keyframes(
                reader,
                composition,
                useScale ? Utils.dpScale() : 1F,
                LottieParsers.FLOAT));
    }

    public static AnimatableFloatValue createDefaultBundle(JsonReader reader, LottieComposition composition) throws IOException {
        // Always applies density scaling.
        return createScaledBundle(reader, composition, true);
    }

    public static AnimatablePointValue createBundle(JsonReader reader, LottieComposition composition) throws IOException {
        // Point keyframes are always scaled by the screen density.
        return new AnimatablePointValue(LottieParsers.keyframes(
                reader,
                composition,
                Utils.dpScale(),
                LottieParsers.POINT));
    }

    public static AnimatableColorValue createRecordBundle(JsonReader reader, LottieComposition composition) throws IOException {
        // Color keyframes are read at scale 1, since scaling colors would change them.
        return new AnimatableColorValue(loadList(reader, composition, LottieParsers.COLOR));
    }

    /**
     * The key parameter names the preferences file and value names the entry inside it. A missing
     * entry returns null.
     */
    public static String getSharedString(Context context, String key, String value) {
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences(key, Context.MODE_PRIVATE);
        return sharedPreferences.getString(value, null);
    }

    public static void reportException(String message, Throwable throwable) {
        if (throwable != null) {
            // A null or empty message is replaced with "Unknown Exception!". The throwable, when
            // present, becomes the cause of the reported exception, so its stack trace is posted
            // with it.
            CrashReport.postCatchedException(new Exception(message == null || TextUtils.isEmpty(message) ? "Unknown Exception!" : message, throwable));
        } else {
            CrashReport.postCatchedException(new Exception(message == null || TextUtils.isEmpty(message) ? "Unknown Exception!" : message));
        }
    }

    /**
     * The builder must be non-null. Its text is used as the message, falling back to "Unknown
     * Exception!" when it is empty.
     */
    public static void reportBuilderException(StringBuilder builder, Throwable throwable) {
        if (throwable != null) {
            CrashReport.postCatchedException(new Exception(!TextUtils.isEmpty(builder.toString()) ? builder.toString() : "Unknown Exception!", throwable));
        } else {
            CrashReport.postCatchedException(new Exception(!TextUtils.isEmpty(builder.toString()) ? builder.toString() : "Unknown Exception!"));
        }
    }

    /**
     * Writes the bitmap as JPEG at quality 80 into the "poster" cache directory, creating the
     * directory if needed. Returns the file, or null when the directory cannot be made or the
     * write throws IOException.
     */
    public static File saveBitmap(String bitName, Bitmap mBitmap) {
        File targetFile, targetDirectory = new File(getCacheDir("poster"));
        if (!targetDirectory.exists()) {
            targetDirectory.mkdirs();
        }
        Log.i("_AndroidRuntime", "Save Directory=" + getCacheDir("poster"));
        if (targetDirectory.exists()) {
            targetFile = new File(getCacheDir("poster"), bitName);
            // A non-empty file with the same name is removed first; the stream below creates the
            // file anew either way.
            if (targetFile.exists() && targetFile.length() > 0) {
                targetFile.delete();
            }
        } else {
            Log.i("_AndroidRuntime", "targetDirectory isn't exist");
            return null;
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(targetFile);
            try {
                // The stream is closed in the finally block even if compress or flush throws, and
                // the IOException then reaches the outer catch.
                mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
            Log.i("_AndroidRuntime", "The picture is save to your phone!");
            return targetFile;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Writes asynchronously with apply(); key is the preferences file name and value is the entry
     * key.
     */
    public static boolean putSharedInt(Context context, String key, String value, int data) {
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences(key, Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt(value, data).apply();
        return false;
    }

    /**
     * Same file/entry split as putSharedInt. Writing a null string removes the entry from
     * SharedPreferences.
     */
    public static boolean putSharedString(Context context, String key, String value, String data) {
        SharedPreferences sharedPreferences = context.getApplicationContext()
                .getSharedPreferences(key, Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(value, data).apply();
        return false;
    }

    /**
     * Treats price as hundredths of the currency unit and always shows two decimals. For example,
     * 12345 becomes "¥123.45": the symbol uses symbolSize, "123" uses integerSize, and ".45" (the
     * last three characters) uses symbolSize again. Sizes are in dp and converted with dpToPx. A
     * null view does nothing.
     */
    public static void setPriceText(Context context,
                                    TextView priceView,
                                    @ColorRes int color,
                                    long price,
                                    int symbolSize,
                                    int integerSize,
                                    Typeface typeface) {
        if (priceView != null) {
            // Locale.CHINA fixes '.' as the decimal separator, which the length() - 3 span
            // boundaries depend on.
            SpannableString spannableString = new SpannableString(String.format(Locale.CHINA, "¥%.2f", price / 100.0D));
            spannableString.setSpan(new StyledTextSpan(context, color, false, false, AppUtils.dpToPx(context, symbolSize), typeface, null), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyledTextSpan(context, color, false, false, AppUtils.dpToPx(context, integerSize), typeface, null), 1, spannableString.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyledTextSpan(context, color, false, false, AppUtils.dpToPx(context, symbolSize), typeface, null), spannableString.length() - 3, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            priceView.setText(spannableString);
        }
    }

    /**
     * Like setPriceText, but whole amounts drop the decimals: 12300 shows "¥123" with only two
     * spans, while 12345 still shows "¥123.45".
     */
    public static void setPriceTextAuto(Context context,
                                        TextView priceView,
                                        @ColorRes int color,
                                        long price,
                                        int symbolSize,
                                        int integerSize,
                                        Typeface typeface) {
        if (priceView != null) {
            SpannableString spannableString = null;
            if (price % 100 == 0) {
                spannableString = new SpannableString(String.format(Locale.CHINA, "¥%d", price / 100));
                spannableString.setSpan(new StyledTextSpan(context, color, false, false, AppUtils.dpToPx(context, symbolSize), typeface, null), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyledTextSpan(context, color, false, false, AppUtils.dpToPx(context, integerSize), typeface, null), 1, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannableString = new SpannableString(String.format(Locale.CHINA, "¥%.2f", price / 100.0D));
                spannableString.setSpan(new StyledTextSpan(context, color, false, false, AppUtils.dpToPx(context, symbolSize), typeface, null), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyledTextSpan(context, color, false, false, AppUtils.dpToPx(context, integerSize), typeface, null), 1, spannableString.length() - 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new StyledTextSpan(context, color, false, false, AppUtils.dpToPx(context, symbolSize), typeface, null), spannableString.length() - 3, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            priceView.setText(spannableString);
        }
    }

    /**
     * Builds an opaque mask shaped like a rounded rectangle over the whole bitmap, then draws the
     * source with SRC_IN, so source pixels survive only where the mask was painted and the rest of
     * the ARGB_8888 output stays transparent.
     */
    public static Bitmap toRoundedBitmap(Bitmap bitmap, int pixelsRadius, int cornerMask) {
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        // Only the alpha of this color matters for SRC_IN; its RGB never reaches the output.
        final int color = 0xFF424242;
        final Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);
        final float roundPx = pixelsRadius;

        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // corners whose bit is not set in cornerMask are squared off again
        if ((cornerMask & 1) == 0) canvas.drawRect(0, 0, roundPx, roundPx, paint);
        // Bits map to corners as 1 top-left, 2 top-right, 4 bottom-left, 8 bottom-right. For
        // example, mask 3 keeps the top corners round and squares the bottom ones.
        if ((cornerMask & 2) == 0)
            canvas.drawRect(rectF.right - roundPx, 0, rectF.right, roundPx, paint);
        if ((cornerMask & 4) == 0)
            canvas.drawRect(0, rectF.bottom - roundPx, roundPx, rectF.bottom, paint);
        if ((cornerMask & 8) == 0)
            canvas.drawRect(rectF.right - roundPx, rectF.bottom - roundPx, rectF.right, rectF.bottom, paint);

        // The mode must be set after the mask is drawn, or the mask itself would be clipped.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Standard sRGB decoding from 0..1 encoded to 0..1 linear: a straight segment below 0.04045,
     * otherwise a 2.4 power curve.
     */
    public static float srgbToLinear(float value) {
        return (value <= 0.04045f)
                ? value / 12.92f
                : (float) Math.pow((value + 0.055f) / 1.055f, 2.4f);
    }

    public static void showToast(Context context, @NonNull String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Inverse of srgbToLinear, with the linear segment at or below 0.0031308.
     */
    public static float linearToSrgb(float value) {
        return (value <= 0.0031308f)
                ? value * 12.92f
                : (float) (Math.pow(value, 1.0f / 2.4f) * 1.055f - 0.055f);
    }

    public static void showToastView(Context context, View view, int gravity) {
        Toast toast = new Toast(context);
        toast.setView(view);
        toast.setGravity(gravity, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * Each adapter is registered for both the boxed and the primitive type, because Gson looks
     * them up as distinct types and fields declared as int would otherwise skip the Integer
     * adapter.
     */
    public static Gson createGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Integer.class, new IntAdapter())
                .registerTypeAdapter(int.class, new IntAdapter())
                .registerTypeAdapter(Double.class, new DoubleAdapter())
                .registerTypeAdapter(double.class, new DoubleAdapter())
                .registerTypeAdapter(Long.class, new LongAdapter())
                .registerTypeAdapter(long.class, new LongAdapter())
                .create();
    }

    /**
     * Formats each byte as two upper-case hex digits followed by a colon, then removes the final
     * colon. For example, {0x0A, (byte) 0xFF} becomes "0A:FF", because %X treats a negative byte
     * as unsigned. Null or empty input returns null.
     */
    public static String bytesToMac(byte[] mac) {
        if (mac == null || mac.length == 0) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        for (byte b : mac) {
            sb.append(String.format("%02X:", b));
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    /**
     * Removes the cached login only when a non-empty entry parses; putSharedString with null
     * deletes that key.
     */
    public static void clearLogin(Context context) {
        LoginEntity loginEntity =
                parseJson(
                        AppUtils.getSharedString(
                                context, "user_cache",
                                getEnvPrefix(context) + "login_info"),
                        LoginEntity.class);
        if (loginEntity != null) {
            loginEntity.setTokenTimeout(true);
            putSharedString(context, "user_cache",
                    getEnvPrefix(context) + "login_info", null);
        }
    }

    public static RequestBody createJsonBody(String str) {
        // OkHttp encodes the string as UTF-8 when the media type names no charset.
        return RequestBody.create(MediaType.parse("application/json"), str);
    }

    public static int dpToPx(Context context, float value) {
        // Adding 0.5 before truncation rounds to the nearest pixel for non-negative values. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (((value) * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    /**
     * Blends two ARGB colors with the RGB channels taken into linear light and back, and alpha
     * mixed directly. For example, ratio 0.5 between 0xFF000000 and 0xFFFFFFFF gives linear 0.5,
     * which encodes to about 0.7354 × 255 ≈ 188, so the result is 0xFFBCBCBC. The ratio is not
     * clamped, so values outside 0..1 extrapolate.
     */
    public static int interpolateColor(float ratio, int colorStart, int colorEnd) {
        if (colorStart == colorEnd) return colorStart;
        float aStart = (((float) (0xff & (colorStart >> 24))) / 255.0f);
        float rStart = srgbToLinear(((float) (0xff & (colorStart >> 16))) / 255.0f);
        float gStart = srgbToLinear(((float) (0xff & (colorStart >> 8))) / 255.0f);
        float bStart = srgbToLinear(((float) (0xff & colorStart)) / 255.0f);
        float aEnd = (((float) (0xff & (colorEnd >> 24))) / 255.0f);
        float rEnd = srgbToLinear(((float) (0xff & (colorEnd >> 16))) / 255.0f);
        float gEnd = srgbToLinear(((float) (0xff & (colorEnd >> 8))) / 255.0f);
        float bEnd = srgbToLinear(((float) (0xff & colorEnd)) / 255.0f);

        float a = (aEnd - aStart) * ratio + aStart;
        float r = (rEnd - rStart) * ratio + rStart;
        float g = (gEnd - gStart) * ratio + gStart;
        float b = (bEnd - bStart) * ratio + bStart;

        r = linearToSrgb(r) * 255.0f;
        g = linearToSrgb(g) * 255.0f;
        b = linearToSrgb(b) * 255.0f;

        // Alpha is rounded and shifted into the top byte last; the channels are combined with OR,
        // with no masking.
        return Math.round(a * 255.0f) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
    }

    public static String getEnvName(Context context) {
        // Uses the enum's declaration ordinal, not the stored preference number: ordinals 0 and 1
        // give "dev", 2 gives "test", and any other gives "prod". The three methods below use the
        // same split with different names.
        int ordinal = getEnv(context).ordinal();
        return ordinal == 0 || ordinal == 1 ? "dev"
                : ordinal == 2 ? "test"
                : "prod";
    }

    public static String getUbqEnvName(Context context) {
        int ordinal = getEnv(context).ordinal();
        return ordinal == 0 || ordinal == 1 ? "dev-ubq"
                : ordinal == 2 ? "test-ubq"
                : "prod-ubq";
    }

    public static String getPublicResEnvName(Context context) {
        int ordinal = getEnv(context).ordinal();
        return ordinal == 0 || ordinal == 1 ? "dev-public-res"
                : ordinal == 2 ? "test-public-res"
                : "prod-public-res";
    }

    public static String getEnvLabel(Context context) {
        int ordinal = AppUtils.getEnv(context).ordinal();
        return ordinal == 0 || ordinal == 1 ? "development"
                : ordinal == 2 ? "test"
                : "production";
    }

    /**
     * Streams the file through SHA-256 in 4 KB reads and returns 64 lower-case hex characters. A
     * missing path or a directory returns null, as does any read or digest error.
     */
    public static String sha256File(File file) {
        if (!file.exists() || !file.isFile()) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            int len;
            byte[] buffer = new byte[1024 * 4];
            FileInputStream fin = new FileInputStream(file);
            try {
                while ((len = fin.read(buffer, 0, buffer.length)) != -1) {
                    digest.update(buffer, 0, len);
                }
            } finally {
                fin.close();
            }

            // BigInteger drops leading zero digits, so a digest starting with 0x0F would print as
            // 63 characters; the loop below left-pads it back to 64.
            String md5 = new BigInteger(1, digest.digest()).toString(16);
            if (md5.length() < 64) {
                final int count = 64 - md5.length();
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < count; ++i) {
                    sb.append("0");
                }
                sb.append(md5);
                md5 = sb.toString();
            }
            return md5;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when nothing is stored for the current environment. If text is stored but
     * malformed, Gson's exception propagates.
     */
    public static LoginEntity loadLoginEntity(Context context) {
        String userCache = getSharedString(context, "user_cache",
                getEnvPrefix(context) + "login_info");
        return !TextUtils.isEmpty(userCache) ? parseJson(userCache, LoginEntity.class) : null;
    }

    // Names the callers use for the methods above.

    /** Same as loadLoginEntity. */
    public static LoginEntity getLoginEntity(Context context) {
        return loadLoginEntity(context);
    }

    /** Same as loadLoginEntity. */
    public static LoginEntity getLoginInfo(Context context) {
        return loadLoginEntity(context);
    }

    /** The value of the "appVersion" request header: the version name. */
    public static String getDeviceId(Context context) {
        return getVersionName(context);
    }

    /** Same as getDeviceId. */
    public static String getDeviceInfo(Context context) {
        return getVersionName(context);
    }

    /** Same as getDeviceId. */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /** Same as getEnvPrefix. */
    public static String getUserCachePrefix(Context context) {
        return getEnvPrefix(context);
    }

    /** Same as getEnvName: the environment part of the OBS file host. */
    public static String getSensitiveFileHost(Context context) {
        return getEnvName(context);
    }

    /** Same as createJsonBody. */
    public static RequestBody toRequestBody(String json) {
        return createJsonBody(json);
    }

    /** Same as createJsonBody. */
    public static RequestBody toJsonBody(String json) {
        return createJsonBody(json);
    }

    /** Same as createJsonBody. */
    public static RequestBody encodeBody(String json) {
        return createJsonBody(json);
    }

    /** Same as createJsonBody: the JSON goes out as it is. */
    public static RequestBody encrypt(String json) {
        return createJsonBody(json);
    }

    /** Same as reportException. */
    public static void logError(String message, Throwable throwable) {
        reportException(message, throwable);
    }

    /** Same as reportException. */
    public static void reportError(String message, Throwable throwable) {
        reportException(message, throwable);
    }

    /** Same as reportException. */
    public static void logException(String message, Throwable throwable) {
        reportException(message, throwable);
    }

    /** Same as dpToPx. */
    public static int dp2px(Context context, float value) {
        return dpToPx(context, value);
    }

    /**
     * Returns the formatted hardware address of the first interface, in enumeration order, that
     * reports a non-empty one. It returns null if the interface list cannot be read or no
     * interface has an address. An interface that throws is skipped.
     */
    public static String getFirstMac() {
        Enumeration<NetworkInterface> allInterface = null;

        try {
            allInterface = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            e.printStackTrace();
        }

        if (allInterface == null) {
            return null;
        }

        String mac = null;

        while (allInterface.hasMoreElements()) {
            NetworkInterface networkInterface = allInterface.nextElement();
            try {
                mac = bytesToMac(networkInterface.getHardwareAddress());
                if (mac != null) {
                    break;
                }
            } catch (SocketException e) {
                e.printStackTrace();
            }
        }

        return mac;
    }

    /**
     * Ordinals past 3 fall to the default URL.
     */
    public static String getH5BaseUrl(Context context) {
        // chosen by the ordinal of the configured environment
        switch (getEnv(context).ordinal()) {
            case 0:
                return "http://portal.example:8098";
            case 1:
                return "https://dev.h5.app.example";
            case 2:
                return "https://test.h5.app.example";
            case 3:
                return "https://realpre.h5.app.example";
            default:
                return "https://h5.app.example";
        }
    }

    /**
     * Keeps the first three and last four characters and stars everything in between. For example,
     * "13812345678" (11 characters) becomes "138****5678". Inputs of 7 characters or fewer come
     * back unchanged, and a null input throws NullPointerException.
     */
    public static String maskMiddle(String input) {
        char[] chars = input.toCharArray();
        int length = chars.length;
        char[] result = new char[length];

        for (int i = 0; i < length; i++) {
            if (i >= 3 && i <= length - 5) {
                result[i] = '*';
            } else {
                result[i] = chars[i];
            }
        }

        return new String(result);
    }
}
