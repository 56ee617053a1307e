/*
 * Collects two document photos for company real-name verification, uploads each one to OBS
 * storage, and runs ID-card OCR on the front photo before going further. A source dialog picks
 * between the gallery and the camera. A camera shot is written to a cache file whose path is kept
 * in headImagePath or backImagePath, and onActivityResult passes that file to uploadImage.
 * uploadImage first asks ObsObjectKeyPresenter for a bucket, then runs an ObsUploadTask whose
 * callbacks post progress codes to uiHandler. On success they store the object key and size for
 * whichever side's path matches the uploaded file. Submit goes ahead only once both sides have a
 * local path and an object key.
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
import base.util.log.Logger;
import app.date.DateFormatUtil;
import lib.dialog.listener.Callback;
import app.base.BaseActivity;
import app.dialog.hint.NameAuthSuccessDialog;
import app.progress.dialog.ProgressDialog;
import app.ui.share.AppendSourceDialog;
import app.network.view.account.AccountPasswordView;
import app.main.module.view.contract.nameauth.NameAuthView;
import app.main.core.mvp.view.obs.ObsObjectKeyCallback;
import app.project.module.ui.mine.nameauth.AuthSuccessCallback;
import app.project.module.ui.mine.nameauth.DialogBuildCallback;
import app.project.module.ui.mine.nameauth.IdCardOcrCallback;
import app.project.module.ui.mine.nameauth.ImagePickListener;
import app.project.module.ui.mine.nameauth.OcrTokenCallback;
import app.auth.nameauth.ImagePickCallback;
import app.core.main.util.obs.ObsUploadTask;
import app.upload.UploadCallback;
import app.share.download.BitmapSaver;
import app.client.core.util.permission.PermissionType;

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
 * 提交企业实名认证资质
 */
public class NameAuthCompany2Activity extends BaseActivity implements AccountPasswordView, NameAuthView {
    /**
     * ButterKnife injects these views from the layout. Every use below still null-checks them,
     * because callbacks can arrive after the views are gone.
     */
    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.nameAuthPersonHeadImg)
    public ImageView nameAuthPersonHeadImg;
    @BindView(R.id.nameAuthPersonBackImg)
    public ImageView nameAuthPersonBackImg;
    @BindView(R.id.nameAuthPersonSubmit)
    public TextView nameAuthPersonSubmit;

    /**
     * Records which side the source dialog was opened for. The gallery and camera listeners read
     * it later, when permission has been granted.
     */
    public boolean isHeadImage = false;
    /**
     * obs上传头像照片Key和文件大小
     */
    public String headObjectKey;
    /**
     * Size in bytes of the uploaded front photo, read from the local file after a successful
     * upload. It is reset to 0 whenever a new front photo is being chosen.
     */
    public long headImageSize;
    /**
     * 图片本地保存地址
     */
    public String headImagePath;
    /**
     * obs上传背面照片Key和文件大小
     */
    public String backObjectKey;
    /**
     * Size in bytes of the uploaded back photo. It is set and reset the same way as headImageSize,
     * but for the back side.
     */
    public long backImageSize;
    /**
     * 图片本地保存地址
     */
    public String backImagePath;

    /**
     * 企业名称
     */
    public String companyName;
    /**
     * Read from the intent extra stored under the empty key. initData finishes the activity when
     * this extra is missing or empty, just as it does for the name, description and hash.
     */
    public String extraWithEmptyKey;
    /**
     * 描述
     */
    public String companyDesc;
    /**
     * hash特征值
     */
    public String companyHash;

    /**
     * Checked on submit. When it is false, submit shows a hint and asks for the OCR access token
     * again instead of starting recognition.
     */
    public boolean hasOcrToken = false;

    /**
     * Built once in initData. It is rebuilt with the same callback and path list each time the
     * gallery is opened.
     */
    public GalleryConfig galleryConfig;
    public ImagePickCallback galleryCallback;

    /**
     * uploadTask is non-null only while an OBS upload is running. The upload callbacks set it back
     * to null on success and on failure, and onObjectKeyReady starts a new task only when it is
     * null.
     */
    public String uploadToken;
    public String uploadUrl;
    public ObsUploadTask uploadTask;
    /**
     * Created lazily by the first progress message (1000). dismissProgressDialog sets it back to
     * null, so the next upload builds a fresh dialog.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Once created, the success dialog is kept, so later calls to showAuthSuccessDialog do not
     * show a second copy.
     */
    public NameAuthSuccessDialog authSuccessDialog;

    // 1000 更新进度, 1001/1002 关闭进度框, 1003 上传完成, 1004 上传失败
    public Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1001:
                case 1002:
                    dismissProgressDialog(NameAuthCompany2Activity.this);
                    break;
                // The first progress update of an upload creates and shows the dialog, then
                // applies the sizes. Later updates only move the bar.
                case 1000: {
                    ProgressMessage message = (ProgressMessage) msg.obj;
                    if (null != progressDialog) {
                        progressDialog.updateProgress(message.getCurrentSize(), message.getTotalSize());
                    } else {
                        progressDialog = new ProgressDialog();
                        progressDialog.showProgress(NameAuthCompany2Activity.this.getApplicationContext(), null,
                                null);
                        progressDialog.show(getSupportFragmentManager(), "progress");
                        progressDialog.updateProgress(message.getCurrentSize(), message.getTotalSize());
                    }
                    break;
                }
                // Marks the bar complete and lets a touch outside close it. The dialog is then
                // dismissed one second later through code 1001.
                case 1003:
                    if (null != progressDialog) {
                        if (null != progressDialog.getDialog()) {
                            progressDialog.getDialog().setCanceledOnTouchOutside(true);
                        }
                        progressDialog.completeProgress();
                        if (null != uiHandler) {
                            uiHandler.sendEmptyMessageDelayed(1001, 1000);
                        }
                    }
                    break;
                // On failure the bar is reset and left visible for three seconds, then dismissed
                // through 1001.
                case 1004:
                    if (null != progressDialog) {
                        progressDialog.resetProgress();
                        if (null != uiHandler) {
                            uiHandler.sendEmptyMessageDelayed(1001, 3000);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Presenter callback for the end of a request. It hides the loading indicator that
     * onPresenterMessage showed.
     */
    @Override
    public void onRequestDone() {
        dismissLoading();
    }

    /**
     * Static and null-tolerant, so the handler can call it with the outer instance. The dismiss is
     * wrapped in try/catch so that a dismiss after the activity state is saved cannot crash the
     * handler. The field is cleared so the next upload builds a fresh dialog.
     */
    public static void dismissProgressDialog(NameAuthCompany2Activity instance) {
        if (null != instance) {
            try {
                if (null != instance.progressDialog) {
                    instance.progressDialog.dismiss();
                    instance.progressDialog = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Non-null while the source dialog exists. Its close callback sets it to null, and
     * showImageSourceDialog only builds a new dialog when the field is null, which prevents
     * stacked dialogs.
     */
    public AppendSourceDialog sourceTypeDialog = null;

    /**
     * 0 headImageView
     * 1 backImageView
     */
    public int imageSide = 0;

    /**
     * infoPresenter loads the current verification record into nameAuthEntity. nameAuthPresenter
     * is created alongside it and is detached in releaseResources.
     */
    public NameAuthInfoPresenter infoPresenter;
    public NameAuthPresenter nameAuthPresenter;
    public NameAuthEntity nameAuthEntity;

    /**
     * Created on the first upload and reused for every later one. pendingUploadFile holds the file
     * that the next object-key callback will upload.
     */
    public ObsObjectKeyPresenter obsObjectKeyPresenter;
    public File pendingUploadFile;

    /**
     * The only setup done before the data is read is turning off the light status bar style.
     */
    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    /**
     * Uses the same layout as the personal verification screen, which is why the view ids carry
     * the "Person" names.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_name_auth_personal;
    }

    /**
     * Sets the title, reads the four required string extras, configures the single-image gallery
     * picker, and starts fetching the OCR access token.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (null != tvComponentActionBarTitle) {
            tvComponentActionBarTitle.setText(R.string.name_auth_company);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        companyName = getIntent().getStringExtra("name");
        extraWithEmptyKey = getIntent().getStringExtra("");
        companyDesc = getIntent().getStringExtra("desc");
        companyHash = getIntent().getStringExtra("name_auth_company_hash");
        long auth_company_size = getIntent().getLongExtra("name_auth_company_size", 0L);
        // If any required extra is empty, finish() is called. The rest of the method still runs
        // for this instance.
        if (TextUtils.isEmpty(companyName) || TextUtils.isEmpty(extraWithEmptyKey)
                || TextUtils.isEmpty(companyDesc) || TextUtils.isEmpty(companyHash)) {
            finish();
            Logger.log("");
        }
        // ImagePickCallback wraps an ImagePickListener bound to this activity. The gallery reports
        // the selected images through this callback.
        galleryCallback = new ImagePickCallback(new ImagePickListener(this));
        // Configures the gallery for a single selection with no in-gallery camera. Picked files go
        // under the configured Pictures path, and the FileProvider authority matches the one used
        // for camera shots.
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())
                .iHandlerCallBack(galleryCallback)
                .provider("com.hnicae.hyg.fileprovider")
                .pathList(selectedPaths)
                .multiSelect(false)
                .multiSelect(false, 1)
                .isShowCamera(false)
                .filePath("/Gallery/Pictures")
                .build();
        galleryConfig.getBuilder().multiSelectNumber(false);
        galleryConfig.getBuilder().isOpenCamera(false).build();
        // Token fetch at start-up. OcrTokenCallback receives the outcome, and submit fetches again
        // if hasOcrToken is still false.
        OCR.getInstance(NameAuthCompany2Activity.this).initAccessTokenWithAkSk(new OcrTokenCallback(NameAuthCompany2Activity.this),
                getApplicationContext(), "", "");
    }

    /**
     * The presenters get this activity as their view, so their results come back through the
     * NameAuthView and AccountPasswordView callbacks in this class.
     */
    @Override
    public void initViews() {
        infoPresenter = new NameAuthInfoPresenter(this);
        nameAuthPresenter = new NameAuthPresenter(this);
    }

    /**
     * Loads the existing verification info once the screen is visible. The result ends up in
     * onNameAuthInfoLoaded.
     */
    @Override
    public void lazyLoad() {
        if (null != infoPresenter) {
            infoPresenter.loadNameAuthInfo(true);
        }
    }

    /**
     * Keeps the latest verification record. It is replaced on every successful load.
     */
    @Override
    public void onNameAuthInfoLoaded(NameAuthEntity result) {
        nameAuthEntity = result;
    }

    /**
     * Failure code 10007 is ignored without a message. Every other failure shows the server
     * message as a centered toast.
     */
    @Override
    public void onRequestFailed(int code, String errorCode, String message) {
        if (code == 10007) {
            return;
        }
        showCenterToast(message);
    }

    /**
     * Presenters report work in progress with a message, and that message is shown as the loading
     * text.
     */
    @Override
    public void onPresenterMessage(String message) {
        showLoading(message);
    }

    /**
     * Detaches every presenter that was created, so their late responses no longer reach this
     * activity. obsObjectKeyPresenter exists only after the first upload, hence the null check.
     */
    @Override
    public void releaseResources() {
        if (null != obsObjectKeyPresenter) {
            obsObjectKeyPresenter.detachView();
        }
        if (null != infoPresenter) {
            infoPresenter.detachView();
        }
        if (null != nameAuthPresenter) {
            nameAuthPresenter.detachView();
        }
    }

    /**
     * Front and back tap targets open the source dialog for their own side. Back closes the
     * screen. Submit validates both uploads before starting OCR.
     */
    @OnClick({R.id.nameAuthPersonHeadImg, R.id.nameAuthPersonBackImg, R.id.nameAuthPersonSubmit, R.id.ivComponentActionBarBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.nameAuthPersonHeadImg: {
                showImageSourceDialog(true);
            }
            break;
            case R.id.nameAuthPersonBackImg: {
                showImageSourceDialog(false);
            }
            break;
            case R.id.nameAuthPersonSubmit: {
                boolean canOcr = false;
                // Each side needs both a local path and an OBS key. A camera shot has a path as
                // soon as the camera opens, but it only gets a key after the upload succeeds, so a
                // photo still uploading blocks submit with the hint for its side.
                if (TextUtils.isEmpty(headImagePath) || TextUtils.isEmpty(headObjectKey)) {
                    showCenterToast(getString(R.string.name_auth_personal_hint1));
                } else if (TextUtils.isEmpty(backImagePath) || TextUtils.isEmpty(backObjectKey)) {
                    showCenterToast(getString(R.string.name_auth_personal_hint2));
                } else {
                    canOcr = true;
                }
                if (canOcr) {
                    // Recognition is tried only when a token is present. Otherwise the token
                    // request is repeated and the user must tap submit again.
                    if (hasOcrToken) {
                        try {
                            showLoading("");
                            // Only the front photo is recognized, as the front side of an ID card.
                            // Orientation detection is on, and the image quality value 20 is
                            // passed to the SDK.
                            IDCardParams param = new IDCardParams();
                            param.setImageFile(new File(headImagePath));
                            param.setIdCardSide(IDCardParams.ID_CARD_SIDE_FRONT);
                            param.setDetectDirection(true);
                            param.setImageQuality(20);
                            if (null != nameAuthPersonSubmit) {
                                // Submit stays disabled while recognition runs, which prevents
                                // duplicate OCR requests. The catch block below re-enables it if
                                // the request cannot be started.
                                nameAuthPersonSubmit.setEnabled(false);
                            }
                            OCR.getInstance(NameAuthCompany2Activity.this).recognizeIDCard(param, new IdCardOcrCallback(NameAuthCompany2Activity.this));
                        } catch (Exception e) {
                            dismissLoading();
                            e.printStackTrace();
                            showCenterToast(getString(R.string.invalid_image_for_ocr));
                            if (null != nameAuthPersonSubmit) {
                                nameAuthPersonSubmit.setEnabled(true);
                            }
                            AppUtils.logError("", e);
                        }
                    } else {
                        showCenterToast(getString(R.string.no_ocr_token_hint));
                        OCR.getInstance(NameAuthCompany2Activity.this).initAccessTokenWithAkSk(new OcrTokenCallback(NameAuthCompany2Activity.this),
                                getApplicationContext(), "", "");
                    }
                }
            }
            break;
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Path list shared with the gallery configuration every time the picker is opened.
     */
    public List<String> selectedPaths = new ArrayList<>();

    /**
     * Opens the camera/gallery chooser for one side. If a chooser is already showing, the call
     * only updates isHeadImage.
     */
    public final void showImageSourceDialog(boolean isHead) {
        isHeadImage = isHead;
        if (null == sourceTypeDialog) {
            sourceTypeDialog = new AppendSourceDialog();
            // The close callback clears the field, so the next tap can build a new chooser.
            sourceTypeDialog.buildConfig(null, new Callback() {
                @Override
                public void onCallback() {
                    if (null != sourceTypeDialog) {
                        sourceTypeDialog = null;
                    }
                }
            });
            sourceTypeDialog.listener = new AppendSourceDialog.OptionListener() {
                @Override
                public void onOptionSelected(AppendSourceDialog.ShareOption option) {
                    // Options are matched by ordinal: 1 opens the gallery and 0 opens the camera.
                    // Reordering the ShareOption enum would swap the two actions.
                    switch (option.ordinal()) {
                        // 图库选择
                        case 1: {
                            BitmapSaver gallerySaver = new BitmapSaver();
                            gallerySaver.listener = new BitmapSaver.DownloadServiceStartListener() {
                                @Override
                                public void onStart() {
                                    // The side being replaced loses its path, key and size, and
                                    // its placeholder image comes back. Submit is therefore
                                    // blocked until the new photo has uploaded.
                                    if (isHeadImage) {
                                        headImagePath = null;
                                        headObjectKey = null;
                                        headImageSize = 0L;
                                        if (null != nameAuthPersonHeadImg) {
                                            nameAuthPersonHeadImg.setImageResource(R.drawable.name_auth_head);
                                        }
                                    } else {
                                        backImagePath = null;
                                        backObjectKey = null;
                                        backImageSize = 0L;
                                        if (null != nameAuthPersonBackImg) {
                                            nameAuthPersonBackImg.setImageResource(R.drawable.name_auth_back);
                                        }
                                    }
                                    // Sets imageSide to 0 for the front and 1 for the back.
                                    // onActivityResult and the state bundle use the same
                                    // numbering.
                                    imageSide = isHeadImage ? 0 : 1;
                                    galleryConfig.getBuilder()
                                            .iHandlerCallBack(galleryCallback)
                                            .pathList(selectedPaths)
                                            .build();
                                    GalleryPick.getInstance().setGalleryConfig(galleryConfig).open(NameAuthCompany2Activity.this);
                                }
                            };
                            // BitmapSaver requests the camera and storage permission. The onStart
                            // listener above runs only after that request has gone through.
                            gallerySaver.start(NameAuthCompany2Activity.this, PermissionType.TYPE_CAMERA_STORAGE);
                        }
                        break;
                        // 拍照
                        case 0: {
                            BitmapSaver cameraSaver = new BitmapSaver();
                            cameraSaver.listener = new BitmapSaver.DownloadServiceStartListener() {
                                @Override
                                public void onStart() {
                                    // The same reset as the gallery path, so a retaken photo
                                    // clears the old upload for its side.
                                    if (isHeadImage) {
                                        headImagePath = null;
                                        headObjectKey = null;
                                        headImageSize = 0L;
                                        if (null != nameAuthPersonHeadImg) {
                                            nameAuthPersonHeadImg.setImageResource(R.drawable.name_auth_head);
                                        }
                                    } else {
                                        backImagePath = null;
                                        backObjectKey = null;
                                        backImageSize = 0L;
                                        if (null != nameAuthPersonBackImg) {
                                            nameAuthPersonBackImg.setImageResource(R.drawable.name_auth_back);
                                        }
                                    }
                                    Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                    // Continues only if some app can handle the capture intent.
                                    // Otherwise the user gets a toast and an error is logged.
                                    if (takePhotoIntent.resolveActivity(getPackageManager()) != null) {
                                        String dirPath = AppUtils.getAuthCachePath();
                                        File dir = new File(dirPath);
                                        if (!dir.exists()) {
                                            dir.mkdirs();
                                        }
                                        // The target file is named after the current time
                                        // formatted by DateFormatUtil, with a .png suffix, inside
                                        // the auth cache directory. The directory is created first
                                        // if it is missing.
                                        String filePath = new StringBuilder(dirPath)
                                                .append(File.separator).append(DateFormatUtil.format(System.currentTimeMillis()))
                                                .append(".png").toString();
                                        File file = new File(filePath);
                                        // The path is stored before the camera starts, because the
                                        // camera result carries no path. onActivityResult rebuilds
                                        // the File from this field according to imageSide.
                                        if (isHeadImage) {
                                            imageSide = 0;
                                            headImagePath = filePath;
                                        } else {
                                            imageSide = 1;
                                            backImagePath = filePath;
                                        }
                                        // The camera app receives a content URI from the
                                        // FileProvider rather than a file path.
                                        Uri uri = FileProvider.getUriForFile(BaseApplication.instance,
                                                "com.hnicae.hyg.fileprovider", file);
                                        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                                        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        // Grants read and write access on the URI to every
                                        // activity that can handle the intent, so whichever camera
                                        // app the user picks can write the photo.
                                        List<ResolveInfo> resInfoList = getPackageManager()
                                                .queryIntentActivities(takePhotoIntent,
                                                        PackageManager.MATCH_DEFAULT_ONLY);
                                        for (ResolveInfo resolveInfo : resInfoList) {
                                            String packageName = resolveInfo.activityInfo.packageName;
                                            grantUriPermission(packageName, uri,
                                                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION |
                                                            Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                        }
                                        // Request code 10002 is the one onActivityResult matches
                                        // to start the upload.
                                        startActivityForResult(takePhotoIntent, 10002);
                                    } else {
                                        showCenterToast(getString(R.string.no_system_camera));
                                        // The error log entry combines a fixed description of the
                                        // failed camera lookup with the logged-in user's phone
                                        // number, or nothing when no login or phone is stored.
                                        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
                                        String phoneValue = "";
                                        if (null != loginEntity && !TextUtils.isEmpty(loginEntity.getPhone())) {
                                            phoneValue = loginEntity.getPhone();
                                        }
                                        phoneValue = new StringBuilder("Intent(MediaStore.ACTION_IMAGE_CAPTURE)" +
                                                ".resolveActivity(getPackageManager())==null--").append(phoneValue).toString();
                                        AppUtils.logError(phoneValue, null);
                                    }
                                }
                            };
                            cameraSaver.start(NameAuthCompany2Activity.this, PermissionType.TYPE_CAMERA_STORAGE);
                        }
                        break;
                        default:
                            break;
                    }
                }
            };
            sourceTypeDialog.show(getSupportFragmentManager(), "source_type");
        }
    }

    /**
     * Uploads one file in two steps. It stores the file, asks the presenter for an object key and
     * bucket, and starts the OBS upload when onObjectKeyReady fires. The presenter is created
     * once, so later uploads reuse the same callback, which reads pendingUploadFile at that time.
     */
    public final void uploadImage(File file) {
        pendingUploadFile = file;
        if (null == obsObjectKeyPresenter) {
            obsObjectKeyPresenter = new ObsObjectKeyPresenter(new ObsObjectKeyCallback() {
                @Override
                public void onRequestFailed(int code, String errorCode, String message) {
                    showCenterToast(message);
                }

                @Override
                public void onPresenterMessage(String message) {
                    showLoading(message);
                }

                @Override
                public void onRequestDone() {
                    dismissLoading();
                }

                @Override
                public void onObjectKeyReady(String obsResBucket, long objectKey) {
                    if (null == uploadTask) {
                        uploadTask = new ObsUploadTask(pendingUploadFile, obsResBucket,
                                AppUtils.getPublicResEnvName(BaseApplication.instance), new UploadCallback() {
                            @Override
                            public void onProgress(long currentSize, long totalSize,
                                                   long speed, long avgSpeed) {
                                // Each progress report is posted to uiHandler as code 1000 so the
                                // dialog is updated on the main thread.
                                if (null != uiHandler) {
                                    Message message = uiHandler.obtainMessage();
                                    ProgressMessage pm = new ProgressMessage(totalSize, currentSize);
                                    message.obj = pm;
                                    message.what = 1000;
                                    uiHandler.sendMessage(message);
                                }
                                // The first progress report hides the loading indicator shown when
                                // the task started, which leaves only the progress dialog on
                                // screen.
                                dismissLoading();
                            }

                            @Override
                            public void onSuccess(Object result, String objectKey) {
                                // Sends a final 100 of 100 so the bar reads full before code 1003
                                // marks it complete.
                                if (null != uiHandler) {
                                    Message message = uiHandler.obtainMessage();
                                    ProgressMessage pm = new ProgressMessage(100L, 100L);
                                    message.obj = pm;
                                    message.what = 1000;
                                    uiHandler.sendMessage(message);
                                }
                                // A single-part upload answers with a PutObjectResult, a multipart one with a
                                // CompleteMultipartUploadResult; both name the stored object.
                                String uploadedKey;
                                if (result instanceof PutObjectResult) {
                                    PutObjectResult putResult = (PutObjectResult) result;
                                    uploadedKey = putResult.getObjectKey();
                                } else {
                                    CompleteMultipartUploadResult multipartResult = (CompleteMultipartUploadResult) result;
                                    uploadedKey = multipartResult.getObjectKey();
                                    String str = "文件上传结果【成功】：" + "\n"
                                            + "getBucketName:" + multipartResult.getBucketName() + "\n"
                                            + "getVersionId:" + multipartResult.getVersionId() + "\n"
                                            + "getObjectKey:" + multipartResult.getObjectKey() + "\n"
                                            + "getObjectUrl:" + multipartResult.getObjectUrl() + "\n"
                                            + "getEtag:" + multipartResult.getEtag() + "\n"
                                            + "getLocation:" + multipartResult.getLocation() + "\n"
                                            + "getStatusCode:" + multipartResult.getStatusCode() + "\n";
                                }
                                // Re-enables the image targets and submit after the upload
                                // finishes.
                                if (null != nameAuthPersonHeadImg) {
                                    nameAuthPersonHeadImg.setEnabled(true);
                                }
                                if (null != nameAuthPersonBackImg) {
                                    nameAuthPersonBackImg.setEnabled(true);
                                }
                                if (null != nameAuthPersonSubmit) {
                                    nameAuthPersonSubmit.setEnabled(true);
                                }
                                // Chooses the side by comparing the uploaded file's absolute path
                                // with each stored path. For example, a camera shot saved as
                                // headImagePath is uploaded from new File(headImagePath), so the
                                // paths match and the key goes to headObjectKey. If neither path
                                // matches, no key is stored.
                                if (null != nameAuthPersonHeadImg && pendingUploadFile.getAbsolutePath().equals(headImagePath)) {
                                    headObjectKey = uploadedKey;
                                    headImageSize = pendingUploadFile.length();
                                    Logger.log(new StringBuilder("headObjectKey:").append(headObjectKey)
                                            .append("---headSize:").append(headImageSize).toString());
                                    GlideUtil.loadImage(NameAuthCompany2Activity.this, headImagePath,
                                            new ProgressListener() {
                                                @Override
                                                public void onStart() {
                                                }

                                                @Override
                                                public void onProgress(int progress) {
                                                }

                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onFailure(Exception e) {
                                                }
                                            }, nameAuthPersonHeadImg);
                                } else if (pendingUploadFile.getAbsolutePath().equals(backImagePath)) {
                                    backObjectKey = uploadedKey;
                                    backImageSize = pendingUploadFile.length();
                                    Logger.log(new StringBuilder("backObjectKey:").append(backObjectKey)
                                            .append("---backSize:").append(backImageSize).toString());
                                    GlideUtil.loadImage(NameAuthCompany2Activity.this, backImagePath,
                                            new ProgressListener() {
                                                @Override
                                                public void onStart() {
                                                }

                                                @Override
                                                public void onProgress(int progress) {
                                                }

                                                @Override
                                                public void onSuccess() {
                                                }

                                                @Override
                                                public void onFailure(Exception e) {
                                                }
                                            }, nameAuthPersonBackImg);
                                }
                                // Code 1003 completes the progress dialog and schedules its
                                // dismissal one second later.
                                if (null != uiHandler) {
                                    uiHandler.sendEmptyMessage(1003);
                                }
                                // Clearing the task lets the next object-key callback start a new
                                // upload.
                                uploadTask = null;
                            }

                            @Override
                            public void onFailure(Object failureResult) {
                                // Both result types, and a null result, show the same upload error
                                // toast.
                                dismissLoading();
                                if (failureResult instanceof PutObjectResult) {
                                    PutObjectResult defaultResult = (PutObjectResult) failureResult;
                                    String str = getString(R.string.upload_obs_error);
                                    showCenterToast(str);
                                } else if (null == failureResult || failureResult instanceof CompleteMultipartUploadResult) {
                                    CompleteMultipartUploadResult multipartResult = (CompleteMultipartUploadResult) failureResult;
                                    String str = getString(R.string.upload_obs_error);
                                    showCenterToast(str);
                                }
                                // Code 1004 resets the bar and dismisses the dialog after three
                                // seconds. The side's key stays null, so submit remains blocked
                                // for that side.
                                if (null != uiHandler) {
                                    uiHandler.sendEmptyMessage(1004);
                                }
                                // Clearing the task allows a retry from the source dialog.
                                uploadTask = null;
                                if (null != nameAuthPersonHeadImg) {
                                    nameAuthPersonHeadImg.setEnabled(true);
                                }
                                if (null != nameAuthPersonBackImg) {
                                    nameAuthPersonBackImg.setEnabled(true);
                                }
                                if (null != nameAuthPersonSubmit) {
                                    nameAuthPersonSubmit.setEnabled(true);
                                }
                            }

                            @Override
                            public void onMessage(String message) {
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                        uploadTask.execute();
                        String str = "";
                        showLoading(str);
                    }
                }
            });
        }
        // The presenter is called on every upload, including when it was just created. Its
        // onObjectKeyReady callback is what actually starts the transfer.
        obsObjectKeyPresenter.requestObjectKey(true);
    }

    /**
     * Builds and shows the success dialog the first time it is requested. The confirm action goes
     * to AuthSuccessCallback, and DialogBuildCallback is supplied when the dialog is built.
     */
    @Override
    public void showAuthSuccessDialog() {
        if (null == authSuccessDialog) {
            authSuccessDialog = new NameAuthSuccessDialog();
            authSuccessDialog.buildConfig(this, null, new DialogBuildCallback(this));
            authSuccessDialog.title = getString(R.string.dialog_name_auth_success_title);
            authSuccessDialog.content = getString(R.string.dialog_name_auth_success_content);
            authSuccessDialog.confirmText = getString(R.string.dialog_name_auth_success_confirm);
            authSuccessDialog.confirmColor = getResources().getColor(R.color.color_main);
            authSuccessDialog.confirmListener = new AuthSuccessCallback(this);
            authSuccessDialog.show(getSupportFragmentManager(), "confirm_hint");
        }
    }

    /**
     * Saves the side and both photo paths, so a camera result can still be matched to its file if
     * the system recreates the activity while the camera app is in front.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("imageSide", imageSide);
        outState.putString("headImagePath", headImagePath);
        outState.putString("backImagePath", backImagePath);
    }

    /**
     * Each saved value falls back to the current field value when its key is missing from the
     * bundle.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imageSide = savedInstanceState.getInt("imageSide", imageSide);
        headImagePath = savedInstanceState.getString("headImagePath", headImagePath);
        backImagePath = savedInstanceState.getString("backImagePath", backImagePath);
    }

    /**
     * Only a successful camera result (request 10002) leads to an upload. A cancelled capture
     * leaves the side with its new path but no key.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //拍照请求结果
        if (10002 == requestCode) {
            if (resultCode == RESULT_OK) {
                File photoFile = null;
                // imageSide picks which stored path is read back as the photo. Any value other
                // than 0 or 1 ends the method without uploading.
                if (0 == imageSide) {
                    photoFile = new File(headImagePath);
                } else if (1 == imageSide) {
                    photoFile = new File(backImagePath);
                } else {
                    return;
                }
                uploadImage(photoFile);
            }
        }
    }
}
