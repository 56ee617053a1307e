/*
 * Reacts to the option chosen in the image-source dialog for the company head image. Option
 * ordinal 1 opens the gallery picker, ordinal 0 launches the system camera, and any other option
 * returns without doing anything. Both paths go through BitmapSaver.request with the
 * camera-and-storage permission type, and the real work sits in the listener's onStart. Each path
 * resets headImgPath, headObjectKey and headSize and restores the placeholder drawable so no
 * earlier image data remains. The gallery path does this inside onStart; the camera path does it
 * before the permission request.
 */
package app.auth.nameauth;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import app.share.download.BitmapSaver;
import app.client.core.util.permission.PermissionType;
import app.ui.share.AppendSourceDialog.OptionListener;
import app.ui.share.AppendSourceDialog.ShareOption;
import app.util.AppUtils;
import app.date.DateFormatUtil;
import core.support.text.log.StringUtils;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthCompany1Activity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.yancy.gallerypick.config.GalleryPick;

import java.io.File;
import java.util.List;

public class NameAuthCompanyPhotoPicker implements OptionListener {
    public final NameAuthCompany1Activity activity;

    public NameAuthCompanyPhotoPicker(NameAuthCompany1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionSelected(ShareOption option) {
        PermissionType type = PermissionType.TYPE_CAMERA_STORAGE;
        BitmapSaver.DownloadServiceStartListener listener;
        BitmapSaver saver;
        // Branches on the enum's ordinal, so reordering the ShareOption constants changes which
        // action each option triggers.
        switch (option.ordinal()) {
            case 1:
                // pick from the gallery
                saver = new BitmapSaver();
                listener = new BitmapSaver.DownloadServiceStartListener() {
                    @Override
                    public void onStart() {
                        // The gallery path clears the image fields only once onStart runs, whereas
                        // the camera path below clears them right away.
                        activity.headImgPath = null;
                        activity.headObjectKey = null;
                        activity.headSize = 0l;
                        if (activity.nameAuthCompanyHeadImg != null) {
                            activity.nameAuthCompanyHeadImg.setImageResource(R.drawable.name_auth_company);
                        }
                        // Rebuilds the shared galleryConfig with the activity's pick callback and
                        // passes the current selection as the path list before the picker opens.
                        activity.galleryConfig.getBuilder().iHandlerCallBack(activity.imagePickCallback).pathList(activity.selectedPaths).build();
                        GalleryPick.getInstance().setGalleryConfig(activity.galleryConfig).open(activity);
                    }
                };
                break;
            case 0:
                // take a photo with the camera
                activity.headImgPath = null;
                activity.headObjectKey = null;
                activity.headSize = 0l;
                if (activity.nameAuthCompanyHeadImg != null) {
                    activity.nameAuthCompanyHeadImg.setImageResource(R.drawable.name_auth_company);
                }
                saver = new BitmapSaver();
                listener = new BitmapSaver.DownloadServiceStartListener() {
                    @Override
                    public void onStart() {
                        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // resolveActivity returns null when no app can handle image capture; that
                        // case shows a toast and logs the signed-in phone, or an empty string,
                        // with the error.
                        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
                            String cachePath = AppUtils.getAuthCachePath();
                            File root = new File(cachePath);
                            // Creates the auth cache directory on first use so the camera app has
                            // somewhere to write.
                            if (!root.exists()) {
                                root.mkdirs();
                            }
                            // The file is placed under the cache path and named from the formatted
                            // current time with a .png suffix.
                            String filePath = StringUtils.newBuilder(cachePath).append(File.separator).append(DateFormatUtil.format(System.currentTimeMillis())).append(".png").toString();
                            File photoFile = new File(filePath);
                            // headImgPath is set before the capture happens, so it names the file
                            // the camera is asked to write.
                            activity.headImgPath = filePath;
                            // FileProvider exposes the file as a content URI, which newer Android
                            // versions require in place of a file path when sharing it with
                            // another app.
                            Uri photoURI = FileProvider.getUriForFile(BaseApplication.instance, "com.hnicae.hyg.fileprovider", photoFile);
                            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            // Grants both read and write access on the URI to every activity that
                            // can handle the intent, because the flag added to the intent grants
                            // only read.
                            List<ResolveInfo> resInfoList = activity.getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);
                            for (ResolveInfo resolveInfo : resInfoList) {
                                String packageName = resolveInfo.activityInfo.packageName;
                                activity.grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            activity.startActivityForResult(cameraIntent, 10002);
                        } else {
                            activity.showCenterToast(activity.getString(R.string.no_system_camera));
                            LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
                            AppUtils.logError(StringUtils.newBuilder("Intent(MediaStore.ACTION_IMAGE_CAPTURE).resolveActivity(getPackageManager())==null--").append(loginEntity != null && !TextUtils.isEmpty(loginEntity.getPhone()) ? loginEntity.getPhone() : "").toString(), null);
                        }
                    }
                };
                break;
            default:
                return;
        }
        // Only cases 0 and 1 reach here, so saver and listener are always assigned.
        saver.listener = listener;
        saver.request(activity, type);
    }
}
