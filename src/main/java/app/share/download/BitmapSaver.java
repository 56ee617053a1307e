package app.share.download;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.client.core.util.permission.PermissionType;
import app.permission.dialog.PermissionDialog;
import framework.dialog.base.DialogConfig;

import com.hnicae.hyg.R;

/**
 * Runs a piece of work once the permissions of a PermissionType are held: saving or sharing a
 * picture, taking a photo, downloading the update. The work is the listener (and/or callback);
 * it runs at once when everything is already granted, otherwise after the system permission
 * prompt grants it. When the user refuses, a PermissionDialog explains why the permission is
 * needed and offers the settings page, and the work does not run.
 *
 * Storage needs no runtime permission from Android 10 on, because the app writes only to its
 * own external files folder there (see AppUtils.getCacheDir).
 */
public class BitmapSaver {

    /**
     * The work that waits for the permissions. Implementers name it onGranted, onStart, start or
     * share; BitmapSaver calls onGranted, and each default passes the call on to the next name,
     * so the one an implementer overrides runs.
     */
    public interface DownloadServiceStartListener {
        default void onGranted() {
            onStart();
        }

        default void onStart() {
            start();
        }

        default void start() {
            share();
        }

        default void share() {
        }
    }

    static final String FRAGMENT_TAG = "bitmap_saver_permissions";
    static final int REQUEST_CODE = 10086;

    public DownloadServiceStartListener listener;
    public DownloadServiceStartListener callback;

    public void request(FragmentActivity activity, PermissionType type) {
        List<String> missing = missingPermissions(activity, type);
        if (missing.isEmpty()) {
            if (needsInstallPermission(activity, type)) {
                showRefusal(activity, type, Arrays.asList(Manifest.permission.REQUEST_INSTALL_PACKAGES));
            } else {
                granted();
            }
            return;
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionFragment fragment = new PermissionFragment();
        fragment.saver = this;
        fragment.type = type;
        fragment.permissions = missing.toArray(new String[0]);
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(fragment.permissions, REQUEST_CODE);
    }

    public void save(FragmentActivity activity, PermissionType type) {
        request(activity, type);
    }

    public void start(FragmentActivity activity, PermissionType type) {
        request(activity, type);
    }

    public void requestPermission(FragmentActivity activity, PermissionType type) {
        request(activity, type);
    }

    void granted() {
        if (listener != null) {
            listener.onGranted();
        }
        if (callback != null && callback != listener) {
            callback.onGranted();
        }
    }

    /**
     * The runtime permissions each type stands for. Location, voice and phone types are asked
     * for elsewhere; here only the storage, camera and install types are used.
     */
    static List<String> permissionsOf(PermissionType type) {
        List<String> list = new ArrayList<>();
        switch (type) {
            case TYPE_CAMERA_STORAGE:
            case TYPE_CAMERA_STORAGE_LOCATION_INFO:
            case TYPE_CAMERA_STORAGE_LOCATION_VOICE_INFO:
                list.add(Manifest.permission.CAMERA);
                break;
            default:
                break;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return list;
    }

    static List<String> missingPermissions(Context context, PermissionType type) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissionsOf(type)) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /** Installing the update needs the "install unknown apps" allowance from Android 8 on. */
    static boolean needsInstallPermission(Context context, PermissionType type) {
        return type == PermissionType.TYEE_STORAGE_INSTALL
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                && !context.getPackageManager().canRequestPackageInstalls();
    }

    /**
     * Explains the refused permissions and offers their settings page. The dialog layout holds
     * the views PermissionDialog binds: R.id.hintMsg, R.id.cancel and R.id.confirm.
     */
    static void showRefusal(FragmentActivity activity, PermissionType type, List<String> refused) {
        PermissionDialog dialog = new PermissionDialog();
        dialog.type = type;
        dialog.permissions = refused;
        DialogConfig config = new DialogConfig();
        config.themeResId = R.style.Dialog_NoTitle_AlphaIn3;
        config.gravity = Gravity.CENTER;
        config.layoutResId = R.layout.dialog_permission;
        config.cancelable = true;
        config.canceledOnTouchOutside = false;
        config.width = ViewGroup.LayoutParams.MATCH_PARENT;
        config.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.config = config;
        dialog.show(activity.getSupportFragmentManager(), "permission");
    }

    /**
     * Headless fragment that receives the answer to the system permission prompt for one
     * request, then removes itself.
     */
    public static class PermissionFragment extends Fragment {
        BitmapSaver saver;
        PermissionType type;
        String[] permissions;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            super.onRequestPermissionsResult(requestCode, names, results);
            if (requestCode != REQUEST_CODE || saver == null) {
                return;
            }
            FragmentActivity activity = getActivity();
            List<String> refused = new ArrayList<>();
            for (int i = 0; i < names.length; i++) {
                if (i >= results.length || results[i] != PackageManager.PERMISSION_GRANTED) {
                    refused.add(names[i]);
                }
            }
            if (names.length == 0) {
                refused.addAll(Arrays.asList(permissions));
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (activity == null) {
                return;
            }
            if (!refused.isEmpty()) {
                showRefusal(activity, type, refused);
            } else if (needsInstallPermission(activity, type)) {
                showRefusal(activity, type, Arrays.asList(Manifest.permission.REQUEST_INSTALL_PACKAGES));
            } else {
                saver.granted();
            }
        }
    }
}
