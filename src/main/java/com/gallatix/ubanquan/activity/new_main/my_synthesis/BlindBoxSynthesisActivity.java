/*
 * Shows a blind-box synthesis screen with a progress tab and an account tab, each backed by a
 * fragment hosted in one container. The key read from the "data" extra drives three presenters,
 * which report back through the view callbacks. The detail presenter fills up to seven segment
 * slots and collects the fragment numbers that the confirm button then sends to the run presenter.
 * Swipe refresh, two EventBus events and a finished run all reload the detail, the records and
 * both fragments. The presenters and label array from initViews, and the fragments from initData,
 * must exist before lazyLoad uses them.
 */
package com.gallatix.ubanquan.activity.new_main.my_synthesis;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import lib.dialog.listener.Callback;
import app.base.BaseActivity;
import app.main.core.dialog.synthesis.NftSynthetizeRunDialog;
import app.synthesis.fragment.SynthesisTotalFragment;
import app.core.common.mvp.synthesis.detail.SynthesisDetailView;
import app.main.core.mvp.view.synthesis.SynthesisListView;
import app.main.core.mvp.view.synthesis.SynthesisRecordView;
import app.ui.scroll.callback.ScrollCallbackMarker;
import app.util.AppUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.my_synthesis.view.ObservableScrollView;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.fragment.blind_box.BlindBoxSynthesisProgressFragment;
import com.gallatix.ubanquan.network.entity.blind_box.BlindBoxSynthesisResult;
import com.gallatix.ubanquan.network.entity.my_sybthetize.BlindBoxSynthesisRefreshBean;
import com.gallatix.ubanquan.network.entity.my_sybthetize.ChipDialogBean;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexDetailDataEntity;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexRecordMineDataEntity;
import com.gallatix.ubanquan.network.presenter.my_synthesis.TelvedexDetailPresenter;
import com.gallatix.ubanquan.network.presenter.my_synthesis.TelvedexNftTelvedexRunPresenter;
import com.gallatix.ubanquan.network.presenter.my_synthesis.TelvedexRecordMinePresenter;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的合成
 */

public class BlindBoxSynthesisActivity extends BaseActivity implements SynthesisDetailView,
        SynthesisListView,
        SwipeRefreshLayout.OnRefreshListener,
        SynthesisRecordView {

    /**
     * Presenters are created in initViews with this activity as their view and detached in
     * releaseResources.
     */
    public TelvedexRecordMinePresenter recordPresenter;
    public TelvedexDetailPresenter detailPresenter;
    public TelvedexNftTelvedexRunPresenter telvedexRunPresenter;

    /**
     * The shown code only resets this to 1 before reloading records; it is always sent together
     * with pageSize.
     */
    public int pageIndex = 1;
    public int pageSize = 10;
    /**
     * Time of the last confirm-button tap, in milliseconds, used for the two-second tap filter in
     * onClick.
     */
    public long lastClickTime;

    @BindView(R.id.activity_ivMySynthesis)
    public ImageView activityIvMySynthesis;
    @BindView(R.id.activity_ivSynthesisProgress)
    public ImageView activityIvSynthesisProgress;
    @BindView(R.id.activity_LLBlindBoxSynthesisProgress)
    public LinearLayout activityLLBlindBoxSynthesisProgress;
    @BindView(R.id.activity_tvBlindBoxSynthesisProgressName)
    public TextView activityTvBlindBoxSynthesisProgressName;
    @BindView(R.id.activity_tvBlindBoxSynthesisProgressLength)
    public TextView activityTvBlindBoxSynthesisProgressLength;
    @BindView(R.id.activity_tvBlindBoxSynthesisAccountName)
    public TextView activityTvBlindBoxSynthesisAccountName;
    @BindView(R.id.activity_tvBlindBoxSynthesisAccountLength)
    public TextView activityTvBlindBoxSynthesisAccountLength;
    @BindView(R.id.activity_LLBlindBoxSynthesisAccount)
    public LinearLayout activityLLBlindBoxSynthesisAccount;
    @BindView(R.id.activity_nlBlindBoxSynthesisBg)
    public ObservableScrollView activity_nlBlindBoxSynthesisBg;
    @BindView(R.id.activity_vBlindBoxSynthesisResfresh)
    public VerticalSwipeRefreshLayout activity_vBlindBoxSynthesisResfresh;
    @BindView(R.id.activity_llMySynthesisTopicName)
    public TextView activity_llMySynthesisTopicName;

    /** 盲盒合成进度 */
    public BlindBoxSynthesisProgressFragment progressFragment;
    /** 总账户 */
    public SynthesisTotalFragment accountFragment;


    @BindView(R.id.item_my_synthesis_number_1)
    public FrameLayout itemMySynthesisNumber1;
    @BindView(R.id.item_my_synthesis_number_2)
    public FrameLayout itemMySynthesisNumber2;
    @BindView(R.id.item_my_synthesis_number_3)
    public FrameLayout itemMySynthesisNumber3;
    @BindView(R.id.item_my_synthesis_number_4)
    public FrameLayout itemMySynthesisNumber4;
    @BindView(R.id.item_my_synthesis_number_5)
    public FrameLayout itemMySynthesisNumber5;
    @BindView(R.id.item_my_synthesis_number_6)
    public FrameLayout itemMySynthesisNumber6;
    @BindView(R.id.item_my_synthesis_number_more)
    public FrameLayout itemMySynthesisNumberMore;

    @BindView(R.id.item_my_synthesis_number_label_1)
    public TextView itemMySynthesisNumberLabel1;
    @BindView(R.id.item_my_synthesis_number_label_2)
    public TextView itemMySynthesisNumberLabel2;
    @BindView(R.id.item_my_synthesis_number_label_3)
    public TextView itemMySynthesisNumberLabel3;
    @BindView(R.id.item_my_synthesis_number_label_4)
    public TextView itemMySynthesisNumberLabel4;
    @BindView(R.id.item_my_synthesis_number_label_5)
    public TextView itemMySynthesisNumberLabel5;
    @BindView(R.id.item_my_synthesis_number_label_6)
    public TextView itemMySynthesisNumberLabel6;
    @BindView(R.id.item_my_synthesis_number_label_more)
    public TextView itemMySynthesisNumberLabelMore;
    /**
     * Slot labels in display order, built in initViews. Index i matches segmentViews[i], and index
     * 6 is the "more" slot.
     */
    public TextView[] segmentLabels;
    /**
     * Rebuilt on each showSynthesisDetail call, in the same order as segmentLabels.
     */
    public FrameLayout[] segmentViews;

    @BindView(R.id.item_blind_box_synthesis_ok_btn)
    public Button itemBlindBoxSynthesisOkBtn;

    /**
     * Stays null when the activity starts without extras; the presenters and both fragments
     * receive it as given.
     */
    public String dataKey;

    /**
     * Filled by showSynthesisDetail and sent as-is by the confirm button, so a run uses whatever
     * the latest detail reported.
     */
    public List<String> fragmentNos;

    /**
     * The fragment that showFragment hides before it shows another. initData replaces it with the
     * account fragment when that fragment was restored in a visible state.
     */
    public Fragment currentFragment = new Fragment();

    /**
     * Created on the first successful run and reused afterwards, so the callback and init happen
     * only once.
     */
    public NftSynthetizeRunDialog runDialog;

    @Override
    public void lazyLoad() {
        // Created here because showSynthesisDetail clears this list when a result arrives.
        fragmentNos = new ArrayList<>();
        activity_vBlindBoxSynthesisResfresh.setOnRefreshListener(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dataKey = extras.getString("data");
            // Loading happens only when extras exist. Without them, the counters and slots keep
            // their layout defaults.
            detailPresenter.loadDetail(dataKey, false);
            recordPresenter.loadRecords(pageIndex,pageSize, dataKey,false);
        }
        // The progress tab is selected by default on every load.
        selectProgressTab();
        switchTab(R.id.activity_LLBlindBoxSynthesisProgress);
    }

    @Override
    public void releaseResources() {
        if (detailPresenter != null) {
            detailPresenter.detachView();
        }
        if (recordPresenter != null) {
            recordPresenter.detachView();
        }
        if (telvedexRunPresenter != null) {
            telvedexRunPresenter.detachView();
        }
        // Pairs with registerEventBus in initFields.
        unregisterEventBus();
    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.activity_LLBlindBoxSynthesisProgress, R.id.item_blind_box_synthesis_ok_btn, R.id.activity_LLBlindBoxSynthesisAccount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            case R.id.activity_LLBlindBoxSynthesisProgress:
                selectProgressTab();
                switchTab(R.id.activity_LLBlindBoxSynthesisProgress);
                break;
            case R.id.activity_LLBlindBoxSynthesisAccount:
                // Mirror image of selectProgressTab: the account tab gets the light background and
                // dark text, and the progress tab gets the dark background and white text.
                activityLLBlindBoxSynthesisProgress.setBackgroundResource(R.drawable.bg_round_10_top_color_b38941);
                activityTvBlindBoxSynthesisProgressName.setTextColor(getResources().getColor(R.color.color_ffffff));
                activityTvBlindBoxSynthesisProgressLength.setTextColor(getResources().getColor(R.color.color_ffffff));
                activityTvBlindBoxSynthesisAccountName.setTextColor(getResources().getColor(R.color.color_333333));
                activityTvBlindBoxSynthesisAccountLength.setTextColor(getResources().getColor(R.color.color_333333));
                activityLLBlindBoxSynthesisAccount.setBackgroundResource(R.drawable.bg_round_10_top_color_f5f5f5);
                activityIvSynthesisProgress.setImageResource(R.mipmap.icon_synthesis_progress_unselect);
                activityIvMySynthesis.setImageResource(R.mipmap.icon_synthesis_length_unselect);
                switchTab(R.id.activity_LLBlindBoxSynthesisAccount);
                break;
            case R.id.item_blind_box_synthesis_ok_btn:
                try {
                    // ignore clicks within 2 seconds of the previous one
                    long currentClickTime = System.currentTimeMillis();
                    // The time is stored even when a tap is ignored, so fast repeated taps keep
                    // extending the block. With taps at 0, 1500 and 3000 ms, only the first one
                    // passes, because each later gap is 1500 ms.
                    boolean isClick = currentClickTime - lastClickTime >= 2000;
                    lastClickTime = currentClickTime;
                    if (isClick) {
                        if (fragmentNos != null) {
                            if (fragmentNos.size() > 0 && dataKey != null) {
                                // The button stays unclickable until onSynthesisRun or onRunFailed
                                // enables it again.
                                itemBlindBoxSynthesisOkBtn.setClickable(false);
                                telvedexRunPresenter.runSynthesis(fragmentNos, dataKey,true);
                            } else {
                                // An empty fragment list or a missing key shows the same toast as
                                // a null list and leaves the button clickable.
                                AppUtils.showToast(BaseApplication.instance, getString(R.string.blind_box_not_synthesizable));
                                itemBlindBoxSynthesisOkBtn.setClickable(true);
                            }
                        } else {
                            AppUtils.showToast(BaseApplication.instance, getString(R.string.blind_box_not_synthesizable));
                            itemBlindBoxSynthesisOkBtn.setClickable(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blind_box_synthesis;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(NftSynthetizeRunDialog chipDialogBean) {
        detailPresenter.loadDetail(dataKey, false);
        recordPresenter.loadRecords(pageIndex,pageSize, dataKey,false);
        progressFragment.reloadData();
        accountFragment.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(ChipDialogBean chipDialogBean) {
        // Resets paging to the first page before it reloads the same four sources as the other
        // handler.
        pageIndex = 1;
        detailPresenter.loadDetail(dataKey, false);
        recordPresenter.loadRecords(pageIndex,pageSize, dataKey,false);
        progressFragment.reloadData();
        accountFragment.reload();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        detailPresenter.loadDetail(dataKey, false);
        recordPresenter.loadRecords(pageIndex,pageSize, dataKey,false);

        // Posted as sticky, so subscribers that register later still receive the most recent
        // refresh request.
        EventBus.getDefault().postSticky(new BlindBoxSynthesisRefreshBean());

        // The spinner stops right away and does not wait for the loads. showSynthesisDetail stops
        // it again when the detail arrives.
        stopRefreshing();
    }

    @Override
    public void showSynthesisDetail(TelvedexDetailDataEntity.DataDTO dataDTO) {
        stopRefreshing();
        // All seven slots are hidden below, and then only those that receive a numbered fragment
        // are shown again.
        segmentViews = new FrameLayout[]{itemMySynthesisNumber1, itemMySynthesisNumber2, itemMySynthesisNumber3,
                itemMySynthesisNumber4, itemMySynthesisNumber5, itemMySynthesisNumber6, itemMySynthesisNumberMore};

        if (dataDTO != null) {
            // Each detail lists the set's current fragments, so the run takes only these.
            fragmentNos.clear();
            // segmentNumFor counts down once per numbered fragment while segmentNum stays fixed.
            // Their difference is the slot position.
            int segmentNumFor = dataDTO.getTelvedexSegmentNum();
            int segmentNum = dataDTO.getTelvedexSegmentNum();
            for (int i = 0; i < segmentViews.length; i++) {
                segmentViews[i].setVisibility(View.GONE);
            }
            for (int i = 0; dataDTO.getSegmentList() != null && i < dataDTO.getSegmentList().size(); i++) {
                if (dataDTO.getSegmentList() != null && dataDTO.getSegmentList().get(i) != null
                        && dataDTO.getSegmentList().get(i).getFragment() != null) {
                    // Only fragments with a fragment number use up a slot, and at most
                    // getTelvedexSegmentNum() of them are shown. When that count is 0 or
                    // negative, no slot becomes visible.
                    if (dataDTO.getSegmentList().get(i).getFragment().getFragmentNumber() != null && segmentNumFor > 0) {
                        // This simplifies to segmentNum - segmentNumFor. With a segment count of
                        // 3, the first three numbered fragments get positions 0, 1 and 2, after
                        // which the countdown reaches 0 and placement stops.
                        int currentPosition = (segmentNum - (segmentNumFor - 1) - 1);
                        // Position 6 makes the "more" slot visible, but the switch has no case for
                        // it, so its label text is not set. Positions of 7 or more show nothing.
                        if (currentPosition < 7) {
                            // 获取UI控件，填充数据
                            segmentViews[currentPosition].setVisibility(View.VISIBLE);
                            switch (currentPosition) {
                                case 1:
                                    segmentLabels[1].setText(getString(R.string.my_synthesis_number_2, dataDTO.getSegmentList().get(i).getFragment().getFragmentNumber()));
                                    break;
                                case 2:
                                    segmentLabels[2].setText(getString(R.string.my_synthesis_number_3, dataDTO.getSegmentList().get(i).getFragment().getFragmentNumber()));
                                    break;
                                case 3:
                                    segmentLabels[3].setText(getString(R.string.my_synthesis_number_4, dataDTO.getSegmentList().get(i).getFragment().getFragmentNumber()));
                                    break;
                                case 4:
                                    segmentLabels[4].setText(getString(R.string.my_synthesis_number_5, dataDTO.getSegmentList().get(i).getFragment().getFragmentNumber()));
                                    break;
                                case 5:
                                    segmentLabels[5].setText(getString(R.string.my_synthesis_number_6, dataDTO.getSegmentList().get(i).getFragment().getFragmentNumber()));
                                    break;
                                case 0:
                                    segmentLabels[0].setText(getString(R.string.my_synthesis_number_1, dataDTO.getSegmentList().get(i).getFragment().getFragmentNumber()));
                                    break;
                            }
                        }
                        segmentNumFor = segmentNumFor - 1;
                    }
                    // Collection happens apart from slot placement. Every fragment with a
                    // fragmentNo is sent, whether or not it got a slot.
                    if (dataDTO.getSegmentList().get(i).getFragment().getFragmentNo() != null) {
                        fragmentNos.add(dataDTO.getSegmentList().get(i).getFragment().getFragmentNo());
                    }
                }
            }
            // Shows the collected count against the total, e.g. 4 of 6.
            activityTvBlindBoxSynthesisProgressLength.setText(getString(R.string.my_schedule_progress_length, String.valueOf(dataDTO.getTelvedexSegmentNum()), String.valueOf(dataDTO.getTotalSegmentNum())));
            // Synthesis is enabled only when the set is complete and non-empty. For example, 6 of
            // 6 enables the button, while 5 of 6 or 0 of 0 disables it.
            if (dataDTO.getTotalSegmentNum() > 0 && dataDTO.getTotalSegmentNum() == dataDTO.getTelvedexSegmentNum()) {
                itemBlindBoxSynthesisOkBtn.setBackgroundResource(R.mipmap.icon_blind_box_synthesis_ok_btn);
                itemBlindBoxSynthesisOkBtn.setClickable(true);
                itemBlindBoxSynthesisOkBtn.setFocusable(true);
            } else {
                itemBlindBoxSynthesisOkBtn.setBackgroundResource(R.mipmap.icon_blind_box_synthesis_not_btn);
                itemBlindBoxSynthesisOkBtn.setClickable(false);
                itemBlindBoxSynthesisOkBtn.setFocusable(false);
            }
        }
    }

    @Override
    public void showRecords(List<TelvedexRecordMineDataEntity.DataDTO> telvedexRecordMineDataEntities, int total, boolean isTopResh) {
        activityTvBlindBoxSynthesisAccountLength.setText(getString(R.string.my_schedule_length_value, String.valueOf(total)));
    }

    @Override
    public void showError(String errorMsg) {
        showErrorMessage(errorMsg);
    }

    @Override
    public void onSynthesisRun(BlindBoxSynthesisResult.DataDTO runResult) {
        // Re-enables the button that the confirm tap disabled.
        itemBlindBoxSynthesisOkBtn.setClickable(true);
        // 刷新记录
        detailPresenter.loadDetail(dataKey, false);
        recordPresenter.loadRecords(pageIndex,pageSize, dataKey,false);
        progressFragment.reloadData();
        accountFragment.reload();
        try {
            if (runDialog == null) {
                runDialog = new NftSynthetizeRunDialog();
                // The confirm callback does nothing, so closing the dialog triggers no further
                // action.
                runDialog.init(this, null, new Callback() {
                    @Override
                    public void onConfirm() {
                    }
                });
            }
            // A null result keeps any result left from an earlier run on the reused dialog.
            if (runResult != null) {
                runDialog.runResult = runResult;
            }
            // The dialog is shown through the fragment manager under a fixed tag. Any failure here
            // is only logged, so the reloads above still take effect.
            runDialog.show(getSupportFragmentManager(), "NftTelvedexRunResponseEntity");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRetry() {
        // A retry from the presenter only hides the loading indicator and starts no new request.
        dismissLoading();
    }

    @Override
    public void onRunFailed(int code, String errorCode, String errorMsg) {
        // Re-enables the button after a failed run and shows the server's message in a centered
        // toast.
        itemBlindBoxSynthesisOkBtn.setClickable(true);
        stopRefreshing();
        showCenterToast(errorMsg);
    }

    @Override
    public void initViews() {
        // The order must match segmentViews, because showSynthesisDetail indexes both arrays with
        // the same position.
        segmentLabels = new TextView[]{itemMySynthesisNumberLabel1, itemMySynthesisNumberLabel2,
                itemMySynthesisNumberLabel3, itemMySynthesisNumberLabel4,
                itemMySynthesisNumberLabel5, itemMySynthesisNumberLabel6, itemMySynthesisNumberLabelMore};
        detailPresenter = new TelvedexDetailPresenter(this);
        recordPresenter = new TelvedexRecordMinePresenter(this);
        telvedexRunPresenter = new TelvedexNftTelvedexRunPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields, so any code that reads those views must run after this
        // binding.
        ButterKnife.bind(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            dataKey = extras.getString("data");
            String topicName = extras.getString("topicName");
            activity_llMySynthesisTopicName.setText(topicName);
        }
        // Both fragments take the key read just above. If there are no extras, they are created
        // with null. After a recreation the system has restored the ones that were added, and those
        // are kept, with the shown one as current.
        Fragment progress = getSupportFragmentManager().findFragmentByTag(BlindBoxSynthesisProgressFragment.class.getName());
        Fragment account = getSupportFragmentManager().findFragmentByTag(SynthesisTotalFragment.class.getName());
        progressFragment = progress != null ? (BlindBoxSynthesisProgressFragment) progress : new BlindBoxSynthesisProgressFragment(dataKey);
        accountFragment = account != null ? (SynthesisTotalFragment) account : new SynthesisTotalFragment(dataKey);
        // A restored, visible account fragment becomes current, so the next tab switch hides it
        // and not the placeholder.
        if (account != null && !account.isHidden()) {
            currentFragment = account;
        }

        // The scroll listener is an empty implementation, so scrolling triggers nothing here.
        activity_nlBlindBoxSynthesisBg.setScrollViewListener(new ScrollCallbackMarker() {});
    }


    @Override
    public void initFields() {
        // Registration is needed for the two onFreshEvent handlers to receive events.
        registerEventBus();
    }

    public final void stopRefreshing() {
        // The null check allows refresh callbacks to arrive before binding or after the views are
        // gone.
        if (activity_vBlindBoxSynthesisResfresh != null) {
            activity_vBlindBoxSynthesisResfresh.setRefreshing(false);
        }
    }

    public final void selectProgressTab() {
        // The selected tab gets the light background, dark text and the selected icons, and the
        // other tab gets the dark background and white text.
        activityLLBlindBoxSynthesisProgress.setBackgroundResource(R.drawable.bg_round_10_top_color_f5f5f5);
        activityLLBlindBoxSynthesisAccount.setBackgroundResource(R.drawable.bg_round_10_top_color_b38941);
        activityTvBlindBoxSynthesisProgressName.setTextColor(getResources().getColor(R.color.color_333333));
        activityTvBlindBoxSynthesisProgressLength.setTextColor(getResources().getColor(R.color.color_333333));
        activityTvBlindBoxSynthesisAccountName.setTextColor(getResources().getColor(R.color.color_ffffff));
        activityTvBlindBoxSynthesisAccountLength.setTextColor(getResources().getColor(R.color.color_ffffff));
        activityIvSynthesisProgress.setImageResource(R.mipmap.icon_synthesis_progress);
        activityIvMySynthesis.setImageResource(R.mipmap.icon_synthesis_length);
    }

    public void switchTab(@IdRes int viewId) {
        FragmentTransaction localFragmentTransaction = null;
        // An id that matches neither tab leaves the fragments unchanged.
        if (viewId == R.id.activity_LLBlindBoxSynthesisProgress) {
            localFragmentTransaction = showFragment(progressFragment);
            // Each switch is committed right away as its own transaction.
            localFragmentTransaction.commit();
        }
        if (viewId == R.id.activity_LLBlindBoxSynthesisAccount) {
            localFragmentTransaction = showFragment(accountFragment);
            localFragmentTransaction.commit();
        }
    }


    public final FragmentTransaction showFragment(Fragment fragment) {
        FragmentTransaction transition = getSupportFragmentManager().beginTransaction();
        // The first showing adds the fragment with its class name as the tag, which is the tag
        // initData looks up after a recreation.
        if (!fragment.isAdded()) {
            if (currentFragment != null) {
                transition.hide(currentFragment);
            }
            transition.add(R.id.activity_flBlindBoxSynthesis_list, fragment, fragment.getClass().getName());
        } else {
            // An already-added fragment is shown by hiding the current one. When both are the same
            // fragment, it is hidden and shown in one transaction.
            transition.hide(currentFragment).show(fragment);
        }
        currentFragment = fragment;
        // The transaction is returned without a commit, so the caller must commit it, as switchTab
        // does.
        return transition;
    }
}
