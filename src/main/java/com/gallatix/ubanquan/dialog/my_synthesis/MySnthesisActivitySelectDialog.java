/*
 * A dialog-styled activity for choosing one fragment for a given segment. onCreate reads the
 * caller's extras, creates the list and select presenters, and asks for page 1. Results come back
 * through onListLoaded, which fills dataList and selectedFlags; the adapter shares both lists and
 * is redrawn after each change. The confirm button sends the chosen fragment to the select
 * presenter, and onSuccess posts the choice as a sticky EventBus event and closes the dialog.
 * onDestroy detaches both presenters.
 */
package com.gallatix.ubanquan.dialog.my_synthesis;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.AppUtils;
import app.main.feature.adapter.synthesis.SynthesisItemsAdapter;
import app.ui.dialog.synthesis.SynthesisItemClickListener;
import app.ui.dialog.synthesis.SynthesisScrollListener;
import app.main.feature.network.view.synthesis.BaseView;
import app.main.feature.network.view.synthesis.SynthetizeListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.my_sybthetize.ChipDialogBean;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexFragmentListlDataEntity;
import com.gallatix.ubanquan.network.presenter.my_synthesis.TelvedexFragmentListPresenter;
import com.gallatix.ubanquan.network.presenter.my_synthesis.TelvedexFragmentSelectPresenter;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MySnthesisActivitySelectDialog extends Activity implements BaseView, SynthetizeListView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.dialog_tvSynthesisChipCancelTitle)
    public TextView dialogTvSynthesisChipCancelTitle;
    @BindView(R.id.dialog_llSynthesisChipRecycleList)
    public SwipeMenuRecyclerView dialogLlSynthesisChipRecycleList;
    @BindView(R.id.dialog_vsrlSynthesisChipRefresh)
    public VerticalSwipeRefreshLayout dialogVsrlSynthesisChipRefresh;
    @BindView(R.id.pop_vAreaLayout)
    public View popVAreaLayout;

    public TelvedexFragmentListPresenter listPresenter;   /*碎片列表调用接口*/
    public TelvedexFragmentSelectPresenter selectPresenter;  /*碎片选择调用接口*/
    public List<TelvedexFragmentListlDataEntity.DataDTO> dataList; /*碎片列表*/
    public SynthesisItemsAdapter adapter; /*碎片列表适配器*/
    /**
     * Kept parallel to dataList: onListLoaded rebuilds it over the whole list, and entry i is true
     * when item i's fragment number equals numberIndex.
     */
    public List<Boolean> selectedFlags = new ArrayList<>();   /*碎片列表选中状态存储*/
    /**
     * onListLoaded clears the list only while this is 1; onRefresh sets it back to 1 so that a
     * reload replaces the list instead of appending to it.
     */
    public int pageNo = 1;   /*分页加载的页码*/
    public int pageSize = 10;   /*分页的数量*/
    public boolean hasMore; /*是否可以继续加载*/
    public String numberIndex; /* 碎片列表已存在中使用对列的*/
    public int position; /* 拼点中传过来的序列*/
    public String segmentNo; /*碎片编号*/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_synthesis_fragment_select);
        ButterKnife.bind(this);
        dataList = new ArrayList<>();
        if (dialogVsrlSynthesisChipRefresh != null) {
            dialogVsrlSynthesisChipRefresh.setOnRefreshListener(this);
        }
        // The caller must supply extras. A missing string key yields null, and a missing
        // "position" yields 0.
        Bundle bundle = getIntent().getExtras();
        numberIndex = bundle.getString("numberIndex");
        position = bundle.getInt("position");
        segmentNo = bundle.getString("segmentNo");
        // Both presenters take this activity as their view, so their results come back through
        // onListLoaded, onSuccess and onFailure.
        listPresenter = new TelvedexFragmentListPresenter(this);
        selectPresenter = new TelvedexFragmentSelectPresenter(this);
        /*加载碎片列表*/
        if (listPresenter != null) {
            listPresenter.loadList(pageNo, pageSize, segmentNo, true);
        }

        if (dialogLlSynthesisChipRecycleList != null) {
            dialogLlSynthesisChipRecycleList.addOnScrollListener(new SynthesisScrollListener(this));
        }

        /*设置适配器*/
        adapter = new SynthesisItemsAdapter(dataList,
                selectedFlags,
                new SynthesisItemClickListener(this)
        );
        if (dialogLlSynthesisChipRecycleList != null) {
            dialogLlSynthesisChipRecycleList.setLayoutManager(new LinearLayoutManager(BaseApplication.instance));
            dialogLlSynthesisChipRecycleList.setAdapter(adapter);
            dialogLlSynthesisChipRecycleList.setNestedScrollingEnabled(false);
        }
    }

    /**
     * 点击事件
     *
     * @param v 对应每个id的view
     */
    @OnClick({R.id.pop_vAreaLayout, R.id.dialog_llSynthesisChipCancelLayout, R.id.dialog_llSynthesisChipButton})
    public void onClick(View v) {
        // A tap on the outside area or on the cancel row closes the dialog without a result.
        switch (v.getId()) {
            case R.id.pop_vAreaLayout:
            case R.id.dialog_llSynthesisChipCancelLayout:
                finish();
                break;
            case R.id.dialog_llSynthesisChipButton:
                try {
                    String content;
                    if (dataList.size() > 0) {
                        // -1 means that no row is selected, which produces the select-a-coupon
                        // prompt instead of a request.
                        int index = adapter.getSelectedIndex();
                        if (index == -1) {
                            content = getString(R.string.coupon_select_tip);
                        } else {
                            // Choosing the fragment that is already in use only shows a toast. Any
                            // other choice sends a request and returns early, so no toast appears,
                            // and the outcome arrives in onSuccess.
                            if (dataList.get(index).getFragmentNumber().equals(numberIndex)) {
                                content = getString(R.string.in_list);
                            } else {
                                TelvedexFragmentListlDataEntity.DataDTO temp = dataList.get(index);
                                selectPresenter.selectFragment(temp.getFragmentNo(), segmentNo, true);
                                return;
                            }
                        }
                    } else {
                        content = getString(R.string.coupon_zero_select_tip);
                    }
                    AppUtils.showToast(BaseApplication.instance, content);
                } catch (Exception e) {
                    // Any exception is printed and the dialog stays open.
                    e.printStackTrace();
                }
                break;
        }


    }

    @Override
    public void onMessage(String s) {

    }

    @Override
    public void onFailure(int code, String errorCode, String message) {
        if (dialogVsrlSynthesisChipRefresh != null) {
            dialogVsrlSynthesisChipRefresh.setRefreshing(false);
        }
    }


    @Override
    public void onSuccess(String result) {
        if (dialogVsrlSynthesisChipRefresh != null) {
            dialogVsrlSynthesisChipRefresh.setRefreshing(false);
        }

        if (adapter != null) {
            int index = adapter.getSelectedIndex();
            TelvedexFragmentListlDataEntity.DataDTO temp = dataList.get(index);
            ChipDialogBean dialogBean = new ChipDialogBean();
            // position is the slot the caller passed in, and it tells the receiver where to place
            // the chosen fragment.
            dialogBean.setIndex(position);
            dialogBean.setSelectIndex(index);

            dialogBean.setCoverImg(temp.getCoverImg());
            dialogBean.setFragmentName(temp.getFragmentName());
            dialogBean.setFragmentNo(temp.getFragmentNo());
            dialogBean.setFragmentNumber(temp.getFragmentNumber());
            dialogBean.setLevel(temp.getLevel());
            dialogBean.setLevelName(temp.getLevelName());
            /*通过粘性事件回传选中的碎片*/
            EventBus.getDefault().postSticky(dialogBean);
            finish();
        }

    }

    @Override
    public void onDestroy() {
        // Each presenter is detached and its field is cleared, and later code checks for null
        // before using a presenter.
        super.onDestroy();
        if (listPresenter != null) {
            listPresenter.detachView();
            listPresenter = null;
        }

        if (selectPresenter != null) {
            selectPresenter.detachView();
            selectPresenter = null;
        }
    }

    @Override
    public void onRefresh() {
        if (dialogVsrlSynthesisChipRefresh != null) {
            dialogVsrlSynthesisChipRefresh.setRefreshing(false);
        }
        pageNo = 1;
        /*刷新列表*/
        if (listPresenter != null) {
            listPresenter.loadList(1, pageSize, segmentNo, true);
        }
    }


    @Override
    public void onListLoaded(List<TelvedexFragmentListlDataEntity.DataDTO> data, int total, boolean hasMore) {
        this.hasMore = hasMore;
        if (dialogVsrlSynthesisChipRefresh != null) {
            dialogVsrlSynthesisChipRefresh.setRefreshing(false);
        }

        if (data != null) {
            if (pageNo == 1) {
                if (dialogTvSynthesisChipCancelTitle != null) {
                    dialogTvSynthesisChipCancelTitle.setText(this.getString(R.string.my_schedule_select_chip_title, String.valueOf(total)));
                }
                dataList.clear();
            }
            dataList.addAll(data);


            if (dataList.size() > 0) {
                selectedFlags.clear();
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).getFragmentNumber().equals(numberIndex)) {
                        selectedFlags.add(true);
                        continue;
                    }
                    selectedFlags.add(false);

                }
            }
            adapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onEmpty() {
    }

}
