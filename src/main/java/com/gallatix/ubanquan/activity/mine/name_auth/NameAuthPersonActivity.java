/*
 * Drives the personal real-name verification screen, where the user supplies a front and a back
 * ID-card photo, each from the gallery or the camera, and each photo must be uploaded to OBS
 * before it counts. uploadImage first asks ObsObjectKeyPresenter for an object key and then runs
 * an ObsUploadTask. That task's callbacks post codes to progressHandler, which owns the progress
 * dialog on the main thread. The head and back path, object key and size fields are the shared
 * state: choosing a source clears one side's values, and a successful upload fills in the key and
 * size and shows the photo. Submitting needs both sides uploaded and then sends the front image to
 * Baidu OCR through IdCardRecognizeCallback, while existing auth info is loaded in lazyLoad and
 * the success dialog appears through onNameAuthSuccess.
 */
package com.gallatix.ubanquan.activity.mine.name_auth;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import app.util.AppUtils;
import lib.dialog.listener.Callback;
import app.date.DateFormatUtil;
import base.util.log.Logger;
import app.main.module.activity.mine.nameauth.AccessTokenCallback;
import app.auth.nameauth.AuthFinishCallback;
import app.main.module.activity.mine.nameauth.GalleryPickResultCallback;
import app.main.module.activity.mine.nameauth.IdCardRecognizeCallback;
import app.auth.nameauth.PendingClearCallback;
import app.base.BaseActivity;
import app.dialog.hint.NameAuthSuccessDialog;
import app.main.module.dialog.progress.UploadProgressDialog;
import app.ui.share.AppendSourceDialog;
import app.auth.nameauth.ImagePickCallback;
import app.share.download.BitmapSaver;
import app.client.core.util.permission.PermissionType;
import app.core.main.util.obs.ObsUploadTask;
import app.upload.UploadCallback;
import app.network.view.account.AccountPasswordView;
import app.main.module.view.contract.nameauth.NameAuthView;
import app.main.core.mvp.view.obs.ObsObjectKeyCallback;
import core.support.text.log.StringUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.hnicae.hyg.R;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.obs.services.model.PutObjectResult;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.progress.ProgressMessage;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.name_auth.NameAuthEntity;
import com.gallatix.ubanquan.network.presenter.name_auth.NameAuthInfoPresenter;
import com.gallatix.ubanquan.network.presenter.name_auth.NameAuthPresenter;
import com.gallatix.ubanquan.network.presenter.obs.ObsObjectKeyPresenter;
import com.gallatix.ubanquan.utils.glide.GlideUtil;
import com.gallatix.ubanquan.utils.glide.ProgressListener;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.config.GalleryPick;
import com.yancy.gallerypick.widget.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for its presenters, so their results come back through the overridden
 * callbacks below rather than through return values.
 */
public class NameAuthPersonActivity extends BaseActivity implements AccountPasswordView, NameAuthView {
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;

    @BindView(R.id.nameAuthPersonHeadImg)
    public ImageView nameAuthPersonHeadImg;
    @BindView(R.id.nameAuthPersonBackImg)
    public ImageView nameAuthPersonBackImg;
    @BindView(R.id.nameAuthPersonSubmit)
    public TextView nameAuthPersonSubmit;

    /**
     * Holds the entity last delivered by onNameAuthInfoLoaded; it stays null until the load
     * started in lazyLoad answers.
     */
    public NameAuthEntity nameAuthEntity;
    public NameAuthInfoPresenter nameAuthInfoPresenter;

    public NameAuthPresenter nameAuthPresenter;
    public GalleryConfig galleryConfig;
    public NameAuthSuccessDialog confirmDialog;

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
        // The title view is bound by ButterKnife and is null-checked, so a layout without it still
        // gets through setup.
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.name_auth_personal);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        // galleryCallback is created before the config because the builder takes it, and the same
        // instance is attached again each time the gallery opens.
        galleryCallback = new ImagePickCallback(new GalleryPickResultCallback(this));

        // The gallery is set to a single image with no camera tile, and pathList is passed as the
        // same list instance that every later rebuild reuses.
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())
                .iHandlerCallBack(galleryCallback)
                .provider("com.hnicae.hyg.fileprovider")
                .pathList(pathList)
                .multiSelect(false)
                .multiSelect(false, 1)
                .isShowCamera(false)
                .filePath("/Gallery/Pictures")// 图片存放路径
                .build();
        // The stored builder is adjusted after build so that the camera stays off; camera capture
        // has its own route through ACTION_IMAGE_CAPTURE below.
        galleryConfig.getBuilder().multiSelectNumber(false);
        galleryConfig.getBuilder().isOpenCamera(false).build();

        // 使用AK，SK生成鉴权签名（Access Token）
        OCR.getInstance(this).initAccessTokenWithAkSk(
                new AccessTokenCallback(this),
                getApplicationContext(),
                "YOUR_BAIDU_OCR_API_KEY", "YOUR_BAIDU_OCR_SECRET_KEY"
        );
    }


    @Override
    public void detachPresenters() {
        if (this.obsObjectKeyPresenter != null) this.obsObjectKeyPresenter.detachView();
        if (nameAuthInfoPresenter != null) nameAuthInfoPresenter.detachView();
        if (nameAuthPresenter != null) nameAuthPresenter.detachView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_auth_personal;
    }


    @Override
    public void initViews() {
        // Both presenters are bound to this activity here, and lazyLoad relies on
        // nameAuthInfoPresenter already existing.
        nameAuthInfoPresenter = new NameAuthInfoPresenter(this);
        nameAuthPresenter = new NameAuthPresenter(this);
    }

    @Override
    public void lazyLoad() {
        if (nameAuthInfoPresenter != null)
            nameAuthInfoPresenter.loadNameAuthInfo(true);
    }

    @Override
    public void onNameAuthInfoLoaded(NameAuthEntity nameAuthEntity) {
        this.nameAuthEntity = nameAuthEntity;
    }

    @Override
    public void onNameAuthSuccess() {
        // The dialog is built only once, so further success callbacks while confirmDialog is set
        // show nothing new. Confirming runs AuthFinishCallback, and PendingClearCallback is handed
        // to buildConfig.
        if (confirmDialog == null) {
            confirmDialog = new NameAuthSuccessDialog();
            confirmDialog.buildConfig(this, null, new PendingClearCallback(this));
            String title = getString(R.string.dialog_name_auth_success_title);
            String content = getString(R.string.dialog_name_auth_success_content);
            confirmDialog.title = title;
            confirmDialog.content = content;
            String confirmText = getString(R.string.dialog_name_auth_success_confirm);
            int confirmColor = getResources().getColor(R.color.color_main);
            confirmDialog.confirmText = confirmText;
            confirmDialog.confirmColor = confirmColor;
            confirmDialog.confirmListener = new AuthFinishCallback(this);
            confirmDialog.show(getSupportFragmentManager(), "confirm_hint");
        }
    }

    @Override
    public void showLoading2(String message) {
        showLoading(message);
    }

    @Override
    public void showError(int code, String errorCode, String message) {
        // Error code 10007 is dropped without a toast, and every other code shows its message
        // centered.
        if (code == 10007) {
            return;
        }

        showCenterToast(message);
    }

    @OnClick({R.id.nameAuthPersonHeadImg, R.id.nameAuthPersonSubmit, R.id.nameAuthPersonBackImg, R.id.ivComponentActionBarBack})
    public void onViewClicked(View view) {
        // An image tap only records which side is wanted and opens the source dialog. The side's
        // old path, key and size are cleared later, inside the onStart of the chosen option.
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            case R.id.nameAuthPersonHeadImg:
                showImageSourceDialog(true);
                break;
            case R.id.nameAuthPersonBackImg:
                showImageSourceDialog(false);
                break;
            case R.id.nameAuthPersonSubmit:
                // imageVerify becomes 1 only when both sides have a local path and an object key,
                // which means both photos finished uploading. The front is checked first, so when
                // both sides are missing the front-side hint is shown.
                int imageVerify = 0;
                if (TextUtils.isEmpty(headImagePath) || TextUtils.isEmpty(headObjectKey)) {
                    showCenterToast(getString(R.string.name_auth_personal_hint1));
                } else if (TextUtils.isEmpty(backImagePath) || TextUtils.isEmpty(backObjectKey)) {
                    showCenterToast(getString(R.string.name_auth_personal_hint2));
                } else {
                    imageVerify = 1;
                }

                if (imageVerify == 1) {
                    // With OCR ready, only the front image is sent for recognition at quality 20,
                    // and the outcome is handled by IdCardRecognizeCallback.
                    if (useOcr) {
                        try {
                            // 识别身份证正面
                            IDCardParams idCardParams = new IDCardParams();
                            idCardParams.setImageFile(new File(headImagePath));
                            idCardParams.setIdCardSide("front");
                            // 设置方向检测
                            idCardParams.setDetectDirection(true);
                            // 设置图像参数压缩质量0-100
                            idCardParams.setImageQuality(20);
                            // Loading is shown and submit is disabled before the async call so
                            // that a second tap cannot start another recognition. The catch block
                            // undoes both if building or sending the request throws.
                            showLoading("");
                            if (nameAuthPersonSubmit != null) {
                                nameAuthPersonSubmit.setEnabled(false);
                            }
                            OCR.getInstance(this).recognizeIDCard(idCardParams, new IdCardRecognizeCallback(this));
                        } catch (Exception e) {
                            e.printStackTrace();
                            dismissLoading();
                            showCenterToast(getString(R.string.invalid_image_for_ocr));
                            if (nameAuthPersonSubmit != null) {
                                nameAuthPersonSubmit.setEnabled(true);
                            }
                            AppUtils.logError("百度OCR识别，抛出异常", e);
                        }
                    } else {
                        // Without OCR ready, the submit is refused and a fresh token request is
                        // started, so the user can tap submit again once it succeeds.
                        showCenterToast(getString(R.string.no_ocr_token_hint));

                        //重新获取Access Token
                        OCR.getInstance(this).initAccessTokenWithAkSk(new AccessTokenCallback(this),
                                getApplicationContext(), "YOUR_BAIDU_OCR_API_KEY",
                                "YOUR_BAIDU_OCR_SECRET_KEY");
                    }

                }
                break;
        }
    }

    /**
     * Gate for recognition on submit. It starts false, so a submit made before it turns true only
     * triggers a new token request.
     */
    public boolean useOcr = false;


    /**
     * Created by the first 1000 message and set back to null by dismissProgressDialog, so each
     * later upload builds a fresh dialog.
     */
    public UploadProgressDialog progressDialog = null;
    // 上传进度：1000 更新，1001/1002 关闭，1003 完成，1004 失败
    public Handler progressHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // For example, a successful upload posts 1000 with 100 of 100 and then 1003. That
            // marks the dialog complete, lets outside taps close it and posts 1001 one second
            // later. A failure posts 1004, which resets the bar and closes the dialog after three
            // seconds.
            switch (msg.what) {
                case 1000:
                    // msg.obj is cast without a check, so a message with what 1000 must carry a
                    // ProgressMessage.
                    ProgressMessage progressMessage = (ProgressMessage) msg.obj;
                    if (progressDialog != null) {
                        progressDialog.updateProgress(progressMessage.getCurrentSize(), progressMessage.getTotalSize());
                    } else {
                        // The first progress message creates and shows the dialog and then applies
                        // the same progress, so that update is not lost.
                        progressDialog = new UploadProgressDialog();
                        progressDialog.showProgress(getApplicationContext(), null, null);
                        progressDialog.show(getSupportFragmentManager(), "progress");
                        progressDialog.updateProgress(progressMessage.getCurrentSize(), progressMessage.getTotalSize());
                    }
                    break;
                case 1001:
                case 1002:
                    dismissProgressDialog();
                    break;
                case 1003:
                    if (progressDialog != null) {
                        // getDialog can return null before the fragment has created its dialog.
                        if (progressDialog.getDialog() != null) {
                            progressDialog.getDialog().setCanceledOnTouchOutside(true);
                        }
                        progressDialog.completeProgress();
                        if (progressHandler != null) {
                            progressHandler.sendEmptyMessageDelayed(1001, 1000L);
                        }
                    }
                    break;
                case 1004:
                    if (progressDialog != null) {
                        progressDialog.resetProgress();
                        if (progressHandler != null) {
                            progressHandler.sendEmptyMessageDelayed(1001, 3000L);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * dismiss is wrapped so that an exception there does not escape the handler. If dismiss
     * throws, progressDialog keeps its value.
     */
    private void dismissProgressDialog() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-null while the source dialog exists; onDismiss clears it so that the next image tap
     * builds a new dialog.
     */
    public AppendSourceDialog imageSourceDialog = null;
    /**
     * Side chosen by the latest image tap, read later when the option's onStart runs.
     */
    public boolean isHeadSide;
    public final void showImageSourceDialog(boolean headSide) {
        this.isHeadSide = headSide;
        // While a dialog already exists, a call only updates isHeadSide and does not open a second
        // dialog.
        if (imageSourceDialog == null) {
            imageSourceDialog = new AppendSourceDialog();
            imageSourceDialog.buildConfig(null, new Callback() {
                @Override
                public void onDismiss() {
                    if (imageSourceDialog != null) {
                        imageSourceDialog = null;
                    }
                }
            });
            imageSourceDialog.listener = new AppendSourceDialog.OptionListener() {
                @Override
                public void onOptionSelected(AppendSourceDialog.ShareOption shareOption) {
                    // Options are matched by enum ordinal, with 1 opening the gallery and 0
                    // opening the camera, so reordering ShareOption would swap the two actions.
                    switch (shareOption.ordinal()) {
                        case 1: {
                            // The picking work sits in the listener's onStart, and
                            // BitmapSaver.start receives that listener together with the
                            // camera-storage permission type.
                            BitmapSaver bitmapSaver = new BitmapSaver();
                            bitmapSaver.listener = new BitmapSaver.DownloadServiceStartListener() {
                                @Override
                                public void onStart() {
                                    if (isHeadSide) {
                                        // Clearing the path, key and size first means submit
                                        // rejects this side until the new photo is uploaded;
                                        // pendingImageSide records which side the pick is for.
                                        pendingImageSide = 0;
                                        headImagePath = null;
                                        headObjectKey = null;
                                        headSize = 0;
                                        if (nameAuthPersonHeadImg != null) {
                                            nameAuthPersonHeadImg.setImageResource(R.drawable.name_auth_head);
                                        }
                                    } else {
                                        pendingImageSide = 1;
                                        backImagePath = null;
                                        backObjectKey = null;
                                        backSize = 0;
                                        if (nameAuthPersonBackImg != null) {
                                            nameAuthPersonBackImg.setImageResource(R.drawable.name_auth_back);
                                        }
                                    }

                                    // The builder is refreshed with the same callback and pathList
                                    // before every open, and GalleryPick then opens with that
                                    // config.
                                    galleryConfig.getBuilder()
                                            .iHandlerCallBack(galleryCallback)
                                            .pathList(pathList)
                                            .build();
                                    GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(NameAuthPersonActivity.this);

                                }
                            };
                            bitmapSaver.start(NameAuthPersonActivity.this, PermissionType.TYPE_CAMERA_STORAGE);
                            break;
                        }
                        case 0: {
                            BitmapSaver bitmapSaver = new BitmapSaver();
                            bitmapSaver.listener = new BitmapSaver.DownloadServiceStartListener() {
                                @Override
                                public void onStart() {
                                    // Unlike the gallery branch, this branch sets pendingImageSide
                                    // and the path only after a camera app is found, further
                                    // below.
                                    if (isHeadSide) {
                                        headImagePath = null;
                                        headObjectKey = null;
                                        headSize = 0;
                                        if (nameAuthPersonHeadImg != null) {
                                            nameAuthPersonHeadImg.setImageResource(R.drawable.name_auth_head);
                                        }
                                    } else {
                                        backImagePath = null;
                                        backObjectKey = null;
                                        backSize = 0;
                                        if (nameAuthPersonBackImg != null) {
                                            nameAuthPersonBackImg.setImageResource(R.drawable.name_auth_back);
                                        }
                                    }

                                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    if (intent.resolveActivity(getPackageManager()) != null) {
                                        // The file name is the auth cache directory, a separator,
                                        // the formatted current time and then .png. Each capture
                                        // therefore gets its own file, as long as two captures do
                                        // not format to the same time.
                                        String path = AppUtils.getAuthCachePath();
                                        File pictureFileDir = new File(path);
                                        if (!pictureFileDir.exists()) {
                                            pictureFileDir.mkdirs();
                                        }
                                        path = StringUtils.builderOf(path).append(File.separator)
                                                .append(DateFormatUtil.formatMillis(System.currentTimeMillis())).append(
                                                        ".png").toString();
                                        File photoFile = new File(path);
                                        // The path is stored before launching because the camera
                                        // writes straight to it, and onActivityResult reads it
                                        // back by side.
                                        if(isHeadSide) {
                                            pendingImageSide = 0;
                                            headImagePath = path;
                                        } else {
                                            pendingImageSide = 1;
                                            backImagePath = path;
                                        }
                                        // The file URI goes through the same FileProvider
                                        // authority that the gallery config uses, and read and
                                        // write access is granted to every activity that can
                                        // handle the intent.
                                        Uri photoURI = FileProvider.getUriForFile(
                                                BaseApplication.instance, "com.hnicae.hyg.fileprovider", photoFile);
                                        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                                        for (ResolveInfo resolveInfo : resInfoList) {
                                            String packageName = resolveInfo.activityInfo.packageName;
                                            grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        }
                                        // Request code 10002 is the code that onActivityResult
                                        // matches in order to upload the captured file.
                                        startActivityForResult(intent, 10002);
                                    } else {
                                        // When no camera app is found, the user is told, and an
                                        // error is logged together with the stored login phone, or
                                        // a fallback text when no phone is saved.
                                        showCenterToast(getString(R.string.no_system_camera));
                                        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
                                        String logPhone = "无号码";
                                        if (loginEntity != null && !TextUtils.isEmpty(loginEntity.getPhone())) {
                                            logPhone = loginEntity.getPhone();
                                        }
                                        AppUtils.logError(
                                                StringUtils.builderOf("Intent(MediaStore.ACTION_IMAGE_CAPTURE)")
                                                .append(".resolveActivity(getPackageManager())==null--")
                                                .append(logPhone)
                                                .toString(), null);
                                    }
                                }
                            };
                            bitmapSaver.start(NameAuthPersonActivity.this,
                                    PermissionType.TYPE_CAMERA_STORAGE);
                            break;
                        }
                    }
                }
            };
            imageSourceDialog.show(getSupportFragmentManager(), "source_type");
        }
    }

    public ObsObjectKeyPresenter obsObjectKeyPresenter;
    /**
     * Local file paths of the chosen front and back photos. They are null after a side is cleared
     * and are kept across recreation by onSaveInstanceState.
     */
    public String headImagePath;
    public String backImagePath;
    public File uploadFile;
    /**
     * headObjectKey and backObjectKey are set only after a successful upload, and submit requires
     * both of them.
     */
    public String pendingHeadKey, headObjectKey;
    public String pendingBackKey, backObjectKey;
    /**
     * Read from the uploaded file's length after a successful upload; 0 means the side has not
     * been uploaded since it was last cleared.
     */
    public long headSize, backSize;
    /**
     * Non-null while an upload is running, and set back to null in both onSuccess and onFailure.
     */
    public ObsUploadTask uploadTask;
    public ImagePickCallback galleryCallback;
    public int pendingImageSide = 0;//0-人像面，1-国徽面。



    @Override
    public void onDismissLoading() {
        dismissLoading();
    }

    /**
     * Handed to the gallery config on every open, so the picker and this activity share the same
     * list instance.
     */
    public List<String> pathList = new ArrayList<>();

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the side and the two paths are saved, so a camera capture can still be matched to
        // its side if the activity is recreated while the camera app is in front; object keys and
        // sizes are not kept.
        outState.putInt("pendingImageSide", pendingImageSide);
        outState.putString("headImagePath", headImagePath);
        outState.putString("backImagePath", backImagePath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The current field values serve as defaults when a key is missing from the bundle.
        pendingImageSide = savedInstanceState.getInt("pendingImageSide", pendingImageSide);
        headImagePath = savedInstanceState.getString("headImagePath", headImagePath);
        backImagePath = savedInstanceState.getString("backImagePath", backImagePath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful camera capture is handled here. A cancelled capture leaves the side
        // cleared, because its values were reset before the camera was launched.
        if (requestCode == 10002
                && resultCode == RESULT_OK) {
            if (pendingImageSide == 0) {
                uploadFile = new File(headImagePath);
            } else if (pendingImageSide == 1) {
                uploadFile = new File(backImagePath);
            } else {
                return;
            }
            uploadImage(uploadFile);
        }
    }

    /**
     * The file is stored in uploadFile, and the object-key callback reads that field when the key
     * arrives, so the file from the latest call is the one uploaded. The presenter is created once
     * and then reused.
     */
    public final void uploadImage(File selectedFile) {
        uploadFile = selectedFile;
        if (obsObjectKeyPresenter == null) {
            obsObjectKeyPresenter = new ObsObjectKeyPresenter(new ObsObjectKeyCallback() {
                @Override
                public void onObjectKeyLoaded(String objectKey, long fileSize) {
                    // A key that arrives while uploadTask is still set is ignored, so only one
                    // upload runs at a time.
                    if (uploadTask == null) {
                        uploadTask = new ObsUploadTask(uploadFile, objectKey, AppUtils.getPublicResEnvName(
                                BaseApplication.instance),
                                new UploadCallback() {
                                    @Override
                                    public void onStart(String filePath) {
                                    }

                                    @Override
                                    public void onFailure(Object o) {
                                        // Any failure hides the spinner, posts 1004 to reset and
                                        // close the progress dialog, and clears uploadTask so that
                                        // the next key starts a new task. The toast appears only
                                        // for a PutObjectResult, a CompleteMultipartUploadResult
                                        // or null.
                                        dismissLoading();
                                        if (o instanceof PutObjectResult) {
                                            PutObjectResult putObjectResult = (PutObjectResult) o;
                                            showCenterToast(getString(R.string.upload_obs_error));
                                        } else if (o == null || o instanceof CompleteMultipartUploadResult){
                                            CompleteMultipartUploadResult putObjectResult = (CompleteMultipartUploadResult) o;
                                            showCenterToast(getString(R.string.upload_obs_error));
                                        }
                                        if (progressHandler != null) {
                                            progressHandler.sendEmptyMessage(1004);
                                        }
                                        uploadTask = null;
                                    }

                                    @Override
                                    public void onProgress(long totalSize, long currentSize, long partSize, long partIndex) {
                                        // Each progress report is forwarded to the main thread as
                                        // a 1000 message, and the first one also hides the spinner
                                        // started after execute, leaving the progress dialog in
                                        // view.
                                        if (progressHandler != null) {
                                            Message message = progressHandler.obtainMessage();
                                            message.obj = new ProgressMessage(currentSize, totalSize);
                                            message.what = 1000;
                                            progressHandler.sendMessage(message);
                                        }
                                        dismissLoading();
                                    }

                                    @Override
                                    public void onSuccess(Object o, String filePath) {
                                        // Posting 100 of 100 fills the bar even if the last report
                                        // stopped short, and the 1003 message sent afterwards
                                        // closes the dialog.
                                        if (progressHandler != null) {
                                            Message message = progressHandler.obtainMessage();
                                            message.obj = new ProgressMessage(100, 100);
                                            message.what = 1000;
                                            progressHandler.sendMessage(message);
                                        }
                                        // Only a result that is not a PutObjectResult is cast to
                                        // the multipart result. That result is logged, the three
                                        // views are re-enabled, and its key is stored for
                                        // whichever side's path matches the uploaded file.
                                        if (!(o instanceof PutObjectResult)) {
                                            CompleteMultipartUploadResult putObjectResult = (CompleteMultipartUploadResult) o;
                                            StringUtils.appendAndLog(StringUtils.builderOfAll("文件上传结果【成功】：", "\n",
                                                    "getBucketName:")
                                                    .append(putObjectResult.getBucketName())
                                                    .append("\n")
                                                    .append("getVersionId:")
                                                    .append(putObjectResult.getVersionId())
                                                    .append("\n")
                                                    .append("getObjectKey:")
                                                    .append(putObjectResult.getObjectKey())
                                                    .append("\n")
                                                    .append("getObjectUrl:")
                                                    .append(putObjectResult.getObjectUrl())
                                                    .append("\n")
                                                    .append("getEtag:")
                                                    .append(putObjectResult.getEtag())
                                                    .append("\n")
                                                    .append("getLocation:")
                                                    .append(putObjectResult.getLocation())
                                                    .append("\n")
                                                    .append("getStatusCode:")
                                                    .append(putObjectResult.getStatusCode()), "\n");

                                            if (nameAuthPersonHeadImg != null) {
                                                nameAuthPersonHeadImg.setEnabled(true);
                                            }
                                            if (nameAuthPersonBackImg != null) {
                                                nameAuthPersonBackImg.setEnabled(true);
                                            }
                                            if (nameAuthPersonSubmit != null) {
                                                nameAuthPersonSubmit.setEnabled(true);
                                            }



                                            // For example, after a camera capture of the back
                                            // side, uploadFile's absolute path equals
                                            // backImagePath, so backObjectKey and backSize are set
                                            // and the back preview is loaded from the local file.
                                            if (uploadFile.getAbsolutePath().equals(headImagePath)) {
                                                headObjectKey = putObjectResult.getObjectKey();
                                                headSize = uploadFile.length();
                                                Logger.log(StringUtils.builderOf("headObjectKey:")
                                                .append(headObjectKey).append("---headSize:").append(headSize).toString());
                                                GlideUtil.loadImage(NameAuthPersonActivity.this, headImagePath, new ProgressListener() {
                                                    @Override
                                                    public void onStart() {

                                                    }

                                                    @Override
                                                    public void onProgress(int percentage) {

                                                    }

                                                    @Override
                                                    public void onSuccess() {

                                                    }

                                                    @Override
                                                    public void onFailure(Exception e) {

                                                    }
                                                }, nameAuthPersonHeadImg);
                                            } else if (uploadFile.getAbsolutePath().equals(backImagePath)) {
                                                backObjectKey = putObjectResult.getObjectKey();
                                                backSize = uploadFile.length();
                                                Logger.log(StringUtils.builderOf("backObjectKey:")
                                                        .append(backObjectKey).append("---backSize:").append(backSize).toString());
                                                GlideUtil.loadImage(NameAuthPersonActivity.this, backImagePath, new ProgressListener() {
                                                    @Override
                                                    public void onStart() {

                                                    }

                                                    @Override
                                                    public void onProgress(int percentage) {

                                                    }

                                                    @Override
                                                    public void onSuccess() {

                                                    }

                                                    @Override
                                                    public void onFailure(Exception e) {

                                                    }
                                                }, nameAuthPersonBackImg);
                                            }
                                        }
                                        if (progressHandler != null) {
                                            progressHandler.sendEmptyMessage(1003);
                                        }
                                        uploadTask = null;
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });


                        // execute starts the upload, and showLoading covers the gap until the
                        // first progress callback dismisses the spinner.
                        uploadTask.execute();
                        showLoading("");
                    }
                }

                @Override
                public void showLoading2(String s) {
                    showLoading(s);
                }

                @Override
                public void showError(int code, String errorCode, String message) {
                    showCenterToast(message);
                }

                @Override
                public void onUploadDismissed() {
                    dismissLoading();
                }
            });
        }
        // A new object key is requested on every call, even when the presenter already existed.
        obsObjectKeyPresenter.requestObjectKey(true);
    }

}
