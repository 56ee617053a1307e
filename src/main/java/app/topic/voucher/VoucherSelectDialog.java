/*
 * Fetches the user's unused vouchers for one scene, lets the user check some of them and passes
 * the checked ones to a listener. The constructor stores the preselected coupon codes, the
 * selection cap, the order amount and the scene. initView wires the confirm area and sends a
 * single page request through VoucherListPresenter with a CouponRequestCallback. showVouchers
 * drops expired vouchers, marks rows whose code is among the preselected ones and installs a
 * CouponListAdapter. Taps on its rows go to VoucherCheckHandler, which reads maxCount,
 * orderAmount, vouchers and adapter from this dialog. onDestroy detaches the presenter.
 */
package app.topic.voucher;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.main.core.network.base.ApiCallback;
import app.network.callback.CouponRequestCallback;
import app.main.core.ui.view.voucher.VoucherListView;
import app.util.AppUtils;
import app.topic.item.CouponListAdapter;
import app.ui.dialog.loading.SizedLoadingDialog;

import app.common.lib.net.request.RequestHelper;
import framework.dialog.base.BaseDialog;
import core.framework.mvp.data.json.JsonUtils;
import base.util.log.Logger;
import core.support.text.log.StringUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.topic.TopicConfirmOrderDetailActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.voucher.VoucherStatusEnum;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.presenter.voucher.VoucherListPresenter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class VoucherSelectDialog extends BaseDialog implements VoucherListView {
    public VoucherListPresenter presenter;
    public CouponListAdapter adapter;

    /**
     * Starting amount that VoucherCheckHandler copies into the adapter before replaying discounts;
     * it is unboxed there, so it must be non-null once rows can be tapped.
     */
    public Long orderAmount;
    /**
     * Limit on how many vouchers whose isSuperposition() is false may be checked at the same time.
     */
    public int maxCount;
    public TopicConfirmOrderDetailActivity.OrderConfirmListener confirmListener;
    /**
     * Rebuilt in initView so it holds just couponAllowScene.
     */
    public List<String> allowScenes;

    @Override
    public void initView(View v) {


        List<VoucherListEntity> selectVouchers = new ArrayList<VoucherListEntity>();
        allowScenes = new ArrayList<String>();
        // Created once per initView call and captured by the confirm handler, which appends the
        // checked vouchers to it.
        List<VoucherListEntity> selVouchers = new ArrayList<VoucherListEntity>();
        v.findViewById(R.id.pop_vAreaLayout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the list has arrived there is no adapter and nothing is checked.
                List<Boolean> selectedStates = adapter != null ? adapter.checkedStates : new ArrayList<Boolean>();
                // Positions line up because showVouchers builds one checked flag for each voucher
                // it keeps.
                for (int i = 0; i < selectedStates.size(); i++) {
                    if (selectedStates.get(i)) {
                        selVouchers.add(vouchers.get(i));
                    }
                }

                confirmListener.onDetermine(selVouchers);
                dismiss();
            }
        });


        recyclerView = v.findViewById(R.id.dialog_srlTopicSelectCoupon);

        // Starts as an empty list; showVouchers does nothing while this field is null and refills
        // it in place afterwards.
        vouchers = new ArrayList<VoucherListEntity>();
        pageNum = 1;
        presenter = new VoucherListPresenter(null, this);
        // allowScenes was created a few lines above, so this branch always runs and leaves the
        // single scene in it.
        if (null != allowScenes) {
            allowScenes.clear();
            allowScenes.add(couponAllowScene);
        }
        //请求未使用的优惠券列表
        VoucherListPresenter voucherPresenter = presenter;
        // params mirror body without the source key and are used only to build the log message
        // handed to the callback. With pageSize 999 and pageNum 1, one request asks for up to 999
        // vouchers.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("couponStatusEnum", VoucherStatusEnum.UN_USED.getStatus());
        params.put("orderBy", "gmt_create desc");
        params.put("platform", "HYG");
        params.put("couponAllowSceneEnum", couponAllowScene);
        ApiCallback api = voucherPresenter.api;
        HashMap<String, Object> body = new HashMap<>();
        body.put("pageSize", pageSize);
        body.put("pageNum", pageNum);
        body.put("couponStatusEnum", VoucherStatusEnum.UN_USED.getStatus());
        body.put("orderBy", "gmt_create desc");
        body.put("platform", "HYG");
        body.put("couponAllowSceneEnum", couponAllowScene);
        body.put("source", "HYG_ANDROID");
        StringBuilder builder = new StringBuilder().append("\u53c2\u6570\uff1a");
        StringUtils.appendParams(JsonUtils.gson, body, builder);
        LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.appContext);
        // The token header falls back to an empty string when no login entity is stored; the body
        // is turned into JSON with the shared Gson and wrapped by AppUtils.toRequestBody.
        Observable<BaseBean<List<VoucherListEntity>>> observable = api.service.pageUserCoupons("application/json;charset=UTF-8", "Android",
                Build.MODEL, AppUtils.getVersionName(BaseApplication.appContext), loginEntity != null ? loginEntity.getToken() : "",
                AppUtils.toRequestBody(JsonUtils.gson.toJson(body)));
        RequestHelper requestHelper = voucherPresenter.getRequestHelper();
        StringBuilder logBuilder = StringUtils.newBuilder("POST /api/opuser/userCardBag/pageUserCoupons \u53c2\u6570\uff1a");
        String logMessage = StringUtils.appendParamsToString(JsonUtils.gson, params, logBuilder);
        voucherPresenter.subscribe(observable, new CouponRequestCallback(voucherPresenter, requestHelper, true, "", logMessage));
    }

    @Override
    public void showVouchers(List<VoucherListEntity> vouchers, int currPage, boolean hasNextPage, long size) {
        // Clearing first means a second delivery replaces the earlier list instead of adding to
        // it; currPage, hasNextPage and size are not read.
        if (this.vouchers != null) {
            this.vouchers.clear();
            for (int i = 0; i < vouchers.size(); i++) {
                // Keeps a voucher only while the current epoch time in milliseconds is below its
                // expiry timestamp, so one expiring at exactly this moment is dropped.
                if (new Date().getTime() < vouchers.get(i).getExpiredTimeStamp()) {
                    this.vouchers.add(vouchers.get(i));
                }
            }

            List<Boolean> loadStates = new ArrayList<>();
            // One flag per kept voucher, true when its code equals a preselected code after both
            // are trimmed, so a code with a stray leading space still matches. Null or empty
            // selectedCodes leave every flag false.
            if (null != selectedCodes) {
                if (selectedCodes.size() > 0) {
                    for (int i = 0; i < this.vouchers.size(); i++) {
                        boolean state = false;
                        for (int j = 0; j < selectedCodes.size(); j++) {
                            if (selectedCodes.get(j).trim().equals(this.vouchers.get(i).getCouponCode().trim())) {
                                state = true;
                            }
                        }
                        loadStates.add(state);
                    }
                } else {
                    for (int i = 0; i < this.vouchers.size(); i++) {
                        loadStates.add(false);
                    }
                }
            } else {
                for (int i = 0; i < this.vouchers.size(); i++) {
                    loadStates.add(false);
                }
            }

            adapter = new CouponListAdapter(this.vouchers, new VoucherCheckHandler(this));
            // The adapter's own states are replaced so there is exactly one entry per voucher,
            // which VoucherCheckHandler and the confirm handler index by position.
            adapter.checkedStates.clear();
            adapter.checkedStates.addAll(loadStates);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);


            // Replaces the manager set just above with a fresh default one, which is also
            // vertical.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

            // Taps on the list view itself are consumed and have no effect.
            recyclerView.setOnClickListener(new EmptyClickListener(this));

        }
    }

    public List<VoucherListEntity> vouchers;
    public SwipeMenuRecyclerView recyclerView;
    public int pageSize = 999;
    public int pageNum = 1;
    public SizedLoadingDialog loadingDialog;
    public List<String> selectedCodes;
    public String couponAllowScene;

    @Override
    public void hideLoading() {
        // Dismisses at most once and clears the reference; any exception while dismissing is only
        // printed.
        try {
            if (null != loadingDialog) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only stores its arguments; the list, the presenter and the request are set up in initView.
     */
    public VoucherSelectDialog(List<String> selectedCodes, int maxCount, Long orderAmount, String couponAllowScene, TopicConfirmOrderDetailActivity.OrderConfirmListener listener) {
        this.maxCount = maxCount;
        this.orderAmount = orderAmount;
        this.confirmListener = listener;
        this.couponAllowScene = couponAllowScene;
        this.selectedCodes = selectedCodes;
    }


    @Override
    public void showMessage(String message) {
        showToast(message);
    }


    @Override
    public void showError(int code, String errorCode, String msg) {
        // Only msg is shown; code and errorCode are not used.
        showToast(msg);
    }


    public void showToast(String message) {
        try {
            // A null or empty message shows nothing; otherwise the text is placed in a custom
            // layout and shown as a centered toast.
            if (!TextUtils.isEmpty(message)) {
                View layout = LayoutInflater.from(getContext()).inflate(R.layout.toast_center, null);
                TextView tvMessage = layout.findViewById(R.id.tvToast);
                tvMessage.setText(message);
                AppUtils.showToastView(getContext(), layout, Gravity.CENTER);
            }
        } catch (Exception e) {
            // The failure is logged, then showing the same toast is attempted once more.
            AppUtils.logError(Logger.formatError(e), e);
            // The retry is posted to the main thread's looper, which is already running.
            new Handler(Looper.getMainLooper()).post(() -> {
                if (!TextUtils.isEmpty(message)) {
                    View layout = LayoutInflater.from(getContext()).inflate(R.layout.toast_center, null);
                    TextView tvMessage = layout.findViewById(R.id.tvToast);
                    tvMessage.setText(message);
                    AppUtils.showToastView(getContext(), layout, Gravity.CENTER);
                }
            });
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches this view from the presenter and drops the reference; the null check keeps a
        // second call from detaching again.
        if (null != this.presenter) {
            this.presenter.detachView();
            this.presenter = null;
        }
    }
}
