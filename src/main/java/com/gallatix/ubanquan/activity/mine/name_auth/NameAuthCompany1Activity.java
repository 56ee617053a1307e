/*
 * Collects a company's business-license photo and business-scope text, uploads the photo to OBS
 * object storage, and on submit sends the same local image to business-license OCR. A photo picked
 * through the source dialog returns as request 10002, which calls uploadHeadImage. That method
 * fetches an object key, runs an ObsUploadTask and posts progress messages to progressHandler,
 * which drives one ProgressDialog. A successful upload fills headObjectKey and headSize, which
 * submit requires along with non-empty description text and ocrTokenReady. Returning from the next
 * step as request 10003 re-enables submit and, on RESULT_OK, passes the result on and finishes.
 */
package com.gallatix.ubanquan.activity.mine.name_auth;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.AppUtils;
import base.util.log.Logger;
import app.auth.nameauth.CompanyLicenseOcrListener;
import app.auth.nameauth.NameAuthCompanyDescWatcher;
import app.auth.nameauth.NameAuthCompanyFieldClearer;
import app.auth.nameauth.NameAuthCompanyGalleryCallback;
import app.auth.nameauth.NameAuthCompanyPhotoPicker;
import app.auth.nameauth.OcrTokenListener;
import app.base.BaseActivity;
import app.progress.dialog.ProgressDialog;
import app.ui.share.AppendSourceDialog;
import app.network.view.account.AccountPasswordView;
import app.main.core.mvp.view.obs.ObsObjectKeyCallback;
import app.auth.nameauth.ImagePickCallback;
import app.core.main.util.obs.ObsUploadTask;
import app.upload.UploadCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.hnicae.hyg.R;
import com.obs.services.model.CompleteMultipartUploadResult;
import com.obs.services.model.PutObjectResult;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.progress.ProgressMessage;
import com.gallatix.ubanquan.network.entity.name_auth.NameAuthEntity;
import com.gallatix.ubanquan.network.presenter.obs.ObsObjectKeyPresenter;
import com.gallatix.ubanquan.utils.glide.GlideUtil;
import com.gallatix.ubanquan.utils.glide.ProgressListener;
import com.yancy.gallerypick.config.GalleryConfig;
import com.yancy.gallerypick.widget.GlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Its AccountPasswordView callbacks map onto the base loading calls and toasts, and onNameAuthInfo
 * does nothing.
 */
public class NameAuthCompany1Activity extends BaseActivity implements AccountPasswordView {
    // 标题
    @BindView(R.id.tvComponentActionBarTitle) public TextView tvComponentActionBarTitle;
    // 营业执照
    @BindView(R.id.nameAuthCompanyHeadImg) public ImageView nameAuthCompanyHeadImg;
    // 经营范围
    @BindView(R.id.nameAuthCompanyDesc) public EditText nameAuthCompanyDesc;
    // 经营范围字数
    @BindView(R.id.nameAuthCompanyDescSize) public TextView nameAuthCompanyDescSize;
    // 下一步
    @BindView(R.id.nameAuthCompanySubmit) public TextView nameAuthCompanySubmit;
    // obs秘钥
    public ObsObjectKeyPresenter objectKeyPresenter;
    /**
     * Holds the upload in flight. It is set in onObjectKeyReceived and cleared by the success or
     * failure callback, so a key that arrives while it is set starts no second upload.
     */
    public ObsUploadTask uploadTask;
    // 营业执照本地地址
    public String headImgPath;
    /**
     * File handed to uploadHeadImage; its length becomes headSize once the upload succeeds.
     */
    public File headFile;
    /**
     * Byte size of the uploaded license. Submit refuses zero or less, so a file that File.length
     * reports as 0, such as one that no longer exists, blocks submission even when a key is set.
     */
    public long  headSize;
    /**
     * Object key from a successful upload; while it is null or empty, submit treats the license as
     * not uploaded.
     */
    public String headObjectKey;
    public String lastPath;
    public String lastObjectKey;
    // 照片选择回调
    public ImagePickCallback imagePickCallback;
    /**
     * Single-select gallery setup built in initData.
     */
    public GalleryConfig galleryConfig;
    /**
     * Submit starts OCR only while this is true; otherwise it shows a hint and requests a token
     * again.
     */
    public boolean ocrTokenReady = false;
    /**
     * Created by the first 1000 message and cleared by dismissProgressDialog, so only one progress
     * dialog is tracked at a time.
     */
    public ProgressDialog progressDialog = null;
    public String pendingPath;
    /**
     * Built and shown on the first license tap; while this field is non-null, further taps show
     * nothing.
     */
    public AppendSourceDialog sourceTypeDialog = null;
    /**
     * Passed to the gallery as its pathList of already selected images.
     */
    public List<String> selectedPaths = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_name_auth_company;
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Bound views are null-checked throughout because the view binding's unbind sets these
        // fields back to null.
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.name_auth_company);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            tvComponentActionBarTitle.getPaint().setFakeBoldText(true);
        }
        // 构建照片选择UI
        imagePickCallback = new ImagePickCallback(new NameAuthCompanyGalleryCallback(this));
        // multiSelect(false, 1) limits the pick to one image, and the camera entry is hidden.
        galleryConfig = new GalleryConfig.Builder()
                .imageLoader(new GlideImageLoader())    // ImageLoader 加载框架
                .iHandlerCallBack(imagePickCallback)    // 监听接口
                .provider("com.hnicae.hyg.fileprovider")   // provider
                .pathList(selectedPaths) // 记录已选的图片
                .multiSelect(false)   // 是否多选
                .multiSelect(false,1) // 配置是否多选的同时 配置多选数量
                .isShowCamera(false)    // 是否显示相机
                .filePath("/Gallery/Pictures") //图片存放路径
                .build();
        galleryConfig.getBuilder().multiSelectNumber(false);
        galleryConfig.getBuilder().isOpenCamera(false).build();
        // 初始化OCR秘钥
        OCR.getInstance(this).initAccessTokenWithAkSk(new OcrTokenListener(this),
                getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
        // 监听经营范围输入
        if (nameAuthCompanyDesc != null) {
            // The watcher reacts to typing; the count line below only sets the starting value.
            nameAuthCompanyDesc.addTextChangedListener(new NameAuthCompanyDescWatcher(this));
        }
        if (nameAuthCompanyDescSize != null) {
            // Shows the current description length, or 0 when the field or its text is null; for
            // the text "abc" the format argument is 3.
            nameAuthCompanyDescSize.setText(getString(R.string.name_auth_company_desc_size, nameAuthCompanyDesc != null && nameAuthCompanyDesc.getText() != null ? nameAuthCompanyDesc.getText().length() : 0));
        }
    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void releaseResources() {
        // The presenter exists only after the first upload, so there may be nothing to detach.
        if (objectKeyPresenter != null) {
            objectKeyPresenter.detachView();
        }
    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.nameAuthCompanyHeadImg, R.id.nameAuthCompanySubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 返回
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            // 营业执照
            case R.id.nameAuthCompanyHeadImg:
                if (sourceTypeDialog == null) {
                    sourceTypeDialog = new AppendSourceDialog();
                    sourceTypeDialog.buildConfig(null, new NameAuthCompanyFieldClearer(this));
                    sourceTypeDialog.listener = new NameAuthCompanyPhotoPicker(this);
                    sourceTypeDialog.show(getSupportFragmentManager(), "source_type");
                }
                break;
            // 下一步
            case R.id.nameAuthCompanySubmit:
                // Blocks submit until a license is uploaded, meaning a non-empty key and a size
                // above zero, and the description has at least one character.
                if (TextUtils.isEmpty(headObjectKey) || headSize <= 0 || nameAuthCompanyDesc == null || nameAuthCompanyDesc.getText() == null || nameAuthCompanyDesc.getText().length() < 1) {
                    // 营业执照已上传但输入框不可用时不提示
                    if (TextUtils.isEmpty(headObjectKey) || headSize <= 0 || (nameAuthCompanyDesc != null && nameAuthCompanyDesc.getText() != null)) {
                        // Picks the image hint when the key or size is missing, else the
                        // description hint. For example, key set, size 2048 and empty text "" give
                        // the description hint, while a set key with a null description view gives
                        // no toast at all.
                        showCenterToast(getString(TextUtils.isEmpty(headObjectKey) || headSize <= 0 ? R.string.company_info_hint : R.string.company_desc_info_hint));
                    }
                } else if (ocrTokenReady) {
                    // 营业执照和经营范围都设置了
                    try {
                        // Loading appears before recognition, and submit is disabled below so a
                        // second tap cannot start another OCR request.
                        showLoading("");
                        // 构建ocr识别参数：营业执照
                        OcrRequestParams param = new OcrRequestParams();
                        // OCR reads the local path, not the uploaded object. new File(null) throws
                        // NullPointerException, which the catch turns into the invalid-image
                        // toast.
                        param.setImageFile(new File(headImgPath));
                        if (nameAuthCompanySubmit != null) {
                            nameAuthCompanySubmit.setEnabled(false);
                        }
                        // Submit stays disabled after this call; the catch below, the upload
                        // callbacks and request 10003 turn it back on.
                        OCR.getInstance(this).recognizeBusinessLicense(param, new CompanyLicenseOcrListener(this));
                    } catch (Exception e) {
                        // Any failure while building or sending the request undoes the loading
                        // state and the disabled button, then logs the exception.
                        dismissLoading();
                        e.printStackTrace();
                        showCenterToast(getString(R.string.invalid_image_for_ocr));
                        if (nameAuthCompanySubmit != null) {
                            nameAuthCompanySubmit.setEnabled(true);
                        }
                        AppUtils.logException("百度OCR识别，抛出异常", e);
                    }
                } else {
                    // Without a token, the tap only shows a hint and requests the token again, so
                    // the user must tap submit once more.
                    showCenterToast(getString(R.string.no_ocr_token_hint));
                    OCR.getInstance(this).initAccessTokenWithAkSk(new OcrTokenListener(this),
                            getApplicationContext(), "YOUR_OCR_API_KEY", "YOUR_OCR_SECRET_KEY");
                }
                break;
        }
    }

    /**
     * Bound to the main looper, so upload callbacks can post from any thread while the dialog is
     * touched only on the UI thread. 1000 carries progress, 1001 and 1002 dismiss, 1003 marks
     * success and 1004 marks failure.
     */
    public Handler progressHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // The first progress message creates and shows the dialog; later ones only update
                // it.
                case 1000:
                    ProgressMessage progressMessage = (ProgressMessage) msg.obj;
                    if (progressDialog != null) {
                        progressDialog.updateProgress(progressMessage.getCurrentSize(), progressMessage.getTotalSize());
                    } else {
                        progressDialog = new ProgressDialog();
                        progressDialog.showProgress(getApplicationContext(), null, null);
                        progressDialog.show(getSupportFragmentManager(), "progress");
                        progressDialog.updateProgress(progressMessage.getCurrentSize(), progressMessage.getTotalSize());
                    }
                    break;
                case 1001:
                case 1002:
                    dismissProgressDialog(NameAuthCompany1Activity.this);
                    break;
                // On success an outside touch may cancel the dialog, the bar is completed, and the
                // 1001 posted here dismisses it one second later.
                case 1003:
                    if (progressDialog != null) {
                        if (progressDialog.getDialog() != null) {
                            progressDialog.getDialog().setCanceledOnTouchOutside(true);
                        }
                        progressDialog.completeProgress();
                        if (progressHandler != null) {
                            progressHandler.sendEmptyMessageDelayed(1001, 1000);
                        }
                    }
                    break;
                // On failure the bar is reset and the dialog dismissed after three seconds; when
                // no dialog is tracked, nothing happens.
                case 1004:
                    if (progressDialog != null) {
                        progressDialog.resetProgress();
                        if (progressHandler != null) {
                            progressHandler.sendEmptyMessageDelayed(1001, 3000);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Static so the handler can call it with the outer instance. The field is cleared only when
     * dismiss returns normally, so if dismiss throws, the old dialog stays referenced.
     */
    public static void dismissProgressDialog(NameAuthCompany1Activity activity) {
        try {
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
                activity.progressDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHideLoading() {
        dismissLoading();
    }

    @Override
    public void onNameAuthInfo(NameAuthEntity data) {}

    @Override
    public void onShowLoading(final String msg) {
        showLoading(msg);
    }

    @Override
    public void onRequestFailed(int code, String errorCode, final String toast) {
        switch (code) {
            case 10007:
                break;
            default:
                showCenterToast(toast);
                break;
        }
    }


    /**
     * Stores the file, builds one ObsObjectKeyPresenter on first use and asks it for a key on each
     * call. The upload itself starts in onObjectKeyReceived.
     */
    public final void uploadHeadImage(File file) {
        headFile = file;
        if (objectKeyPresenter == null) {
            objectKeyPresenter = new ObsObjectKeyPresenter(new ObsObjectKeyCallback() {
                @Override
                public void onObjectKeyReceived(String objectKey, long expire) {
                    // A key that arrives while an upload is running is ignored, because a task is
                    // created only while uploadTask is null.
                    if (uploadTask == null) {
                        uploadTask = new ObsUploadTask(headFile, objectKey, AppUtils.getPublicResEnvName(BaseApplication.instance), new UploadCallback() {
                            @Override
                            public void onUploadFailed(Object reason) {
                                dismissLoading();
                                // A toast appears only for null or the two known result types; any
                                // other reason object gets just the failure dialog.
                                if (reason instanceof PutObjectResult) {
                                    showCenterToast(getString(R.string.upload_obs_error));
                                } else if (reason == null || reason instanceof CompleteMultipartUploadResult) {
                                    showCenterToast(getString(R.string.upload_obs_error));
                                }
                                // 通知UI，弹出失败进度框
                                if (progressHandler != null) {
                                    // 1004 only affects a dialog that earlier progress created.
                                    progressHandler.sendEmptyMessage(1004);
                                }
                                // Clearing the task lets the next pick start a new upload, and the
                                // image and submit are re-enabled so the user can retry.
                                uploadTask = null;
                                if (nameAuthCompanyHeadImg != null) {
                                    nameAuthCompanyHeadImg.setEnabled(true);
                                }
                                if (nameAuthCompanySubmit != null) {
                                    nameAuthCompanySubmit.setEnabled(true);
                                }
                            }

                            @Override
                            public void onUploadProgress(long bytes, long contentLen, long startTime, long timeSpent) {
                                // 通知UI，更新进度框
                                if (progressHandler != null) {
                                    Message message = progressHandler.obtainMessage();
                                    ProgressMessage progressMessage = new ProgressMessage(contentLen, bytes);
                                    message.obj = progressMessage;
                                    message.what = 1000;
                                    progressHandler.sendMessage(message);
                                }
                                // The first progress callback ends the spinner shown after
                                // execute, and the progress dialog takes over.
                                dismissLoading();
                            }

                            @Override
                            public void onUploadStart() { }

                            @Override
                            public void onUploadPercent(String percent) { }

                            @Override
                            public void onUploadSuccess(Object reason, String sth) {
                                if (progressHandler != null) {
                                    // 通知UI，更新进度框
                                    Message message = progressHandler.obtainMessage();
                                    // Forces a full bar. It is posted before 1003 on the same
                                    // handler, so this 1000 creates the dialog if none exists and
                                    // 1003 then finds it.
                                    ProgressMessage progressMessage = new ProgressMessage(100, 100);
                                    message.obj = progressMessage;
                                    message.what = 1000;
                                    progressHandler.sendMessage(message);
                                }
                                // Key, size and preview are set only in this branch, which expects
                                // a PutObjectResult or a CompleteMultipartUploadResult.
                                if (reason instanceof PutObjectResult || reason instanceof CompleteMultipartUploadResult) {
                                    if (reason instanceof PutObjectResult) {
                                        headObjectKey = ((PutObjectResult) reason).getObjectKey();
                                    } else {
                                        CompleteMultipartUploadResult result = (CompleteMultipartUploadResult) reason;
                                        StringBuilder log = new StringBuilder();
                                        log.append("文件上传结果【成功】：").append("\n")
                                                .append("getBucketName:").append(result.getBucketName()).append("\n")
                                                .append("getVersionId:").append(result.getVersionId()).append("\n")
                                                .append("getObjectKey:").append(result.getObjectKey()).append("\n")
                                                .append("getObjectUrl:").append(result.getObjectUrl()).append("\n")
                                                .append("getEtag:").append(result.getEtag()).append("\n")
                                                .append("getLocation:").append(result.getLocation()).append("\n")
                                                .append("getStatusCode:").append(result.getStatusCode()).append("\n");
                                        log.toString();
                                        // A multipart upload reports its key through the
                                        // completion result.
                                        headObjectKey = result.getObjectKey();
                                    }
                                    if (nameAuthCompanyHeadImg != null) {
                                        nameAuthCompanyHeadImg.setEnabled(true);
                                    }
                                    if (nameAuthCompanySubmit != null) {
                                        nameAuthCompanySubmit.setEnabled(true);
                                    }
                                    // headSize is the local file length, not a size reported by
                                    // storage.
                                    headSize = headFile.length();
                                    Logger.log("headObjectKey:" + headObjectKey + "---headSize:" + headSize);
                                    // The preview loads from headImgPath, the same path OCR later
                                    // reads; the progress listener ignores every event.
                                    GlideUtil.loadImage(NameAuthCompany1Activity.this, headImgPath, new ProgressListener() {
                                        @Override
                                        public void onStart() { }

                                        @Override
                                        public void onSuccess() { }

                                        @Override
                                        public void onFailure(Exception e) { }

                                        @Override
                                        public void onProgress(int progress) { }
                                    }, nameAuthCompanyHeadImg);
                                }
                                // 通知UI，弹出成功进度框
                                if (progressHandler != null) {
                                    // Posted even when the reason matched neither type, so the
                                    // dialog completes while headObjectKey keeps its old value.
                                    progressHandler.sendEmptyMessage(1003);
                                }
                                // Cleared so a later pick can upload again.
                                uploadTask = null;
                            }
                        });
                        uploadTask.execute();
                        // The spinner shown after execute is dismissed by the first progress
                        // callback or by a failure.
                        showLoading("");
                    }
                }

                @Override
                public void onObjectKeyLoading(final String msg) {
                    showLoading(msg);
                }

                @Override
                public void onObjectKeyFailed(int code, String msg, final String toast) {
                    showCenterToast(toast);
                }

                @Override
                public void onObjectKeyLoaded() {
                    dismissLoading();
                }
            });
        }
        // Runs on every pick, so each new photo gets a fresh key request while the presenter is
        // reused.
        objectKeyPresenter.requestObjectKey(true);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the path survives recreation. headObjectKey and headSize start as null and 0 in a
        // new instance, so submit fails until the license is uploaded again.
        outState.putString("headImgPath", headImgPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The current value is the default, so a bundle without the key leaves headImgPath as it
        // is.
        headImgPath = savedInstanceState.getString("headImgPath", headImgPath);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 下一步页面返回
            case 10003:
                // Submit is re-enabled whatever the result, so backing out of the next step allows
                // another attempt.
                if (nameAuthCompanySubmit != null) {
                    nameAuthCompanySubmit.setEnabled(true);
                }
                if (resultCode == RESULT_OK) {
                    // Passes the next step's success on to this screen's caller.
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            // 照片选择返回
            case 10002:
                if (resultCode == RESULT_OK) {
                    // Uploads whatever headImgPath holds when the picker returns OK; it must be
                    // non-null by then, because new File(null) throws.
                    uploadHeadImage(new File(headImgPath));
                }
                break;
        }
    }

}
