/*
 * Lists the user's synthesis records for one category, loading them a page at a time through
 * TelvedexRecordMinePresenter. initView reads the category and requests page 1. Results come back
 * through showRecords, which resets or extends dataList and builds the adapter the first time.
 * EventBus events either request the next page or restart from page 1, and the subscription is
 * removed in onFragmentDestroy.
 */
package app.synthesis.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.main.core.mvp.view.synthesis.SynthesisListView;
import app.client.ui.adapter.ItemClickCallback;
import app.client.feature.adapter.synthesis.SynthesisAdapter;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.my_synthesis.BlindBoxSynthesisActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.my_sybthetize.BlindBoxSynthesisRefreshBean;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexRecordMineDataEntity;
import com.gallatix.ubanquan.network.presenter.my_synthesis.TelvedexRecordMinePresenter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SynthesisTotalFragment extends BaseFragment implements SynthesisListView {
    public SwipeMenuRecyclerView recyclerView;
    public SynthesisAdapter adapter;
    /**
     * Page to request next, starting at 1. It is reset to 1 on refresh, raised by the load-more
     * event, and stepped back when a later page comes back empty.
     */
    public int pageNo = 1;
    public int pageSize = 10;
    /**
     * Set from the last result; the load-more event asks for another page only when this is true.
     */
    public boolean hasMore;
    /**
     * List the adapter wraps. showRecords changes this list in place rather than replacing it, so
     * the adapter sees every change.
     */
    public List<TelvedexRecordMineDataEntity.DataDTO> dataList = new ArrayList<>();
    public LinearLayout noDataView;
    public String category;
    public TelvedexRecordMinePresenter presenter;

    @Override
    public void onFragmentDestroy() {
        // Unregisters the EventBus subscription made in initView.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.detachView();
        }
    }

    @Override
    public void showRecords(List<TelvedexRecordMineDataEntity.DataDTO> dataList, int totalCount, boolean hasMore) {
        this.hasMore = hasMore;
        // pageNo 1 or below means a fresh load, so older rows are dropped first.
        if (pageNo <= 1) {
            this.dataList.clear();
        }
        //没有获取到数据时页码回退
        if (dataList.size() == 0 && pageNo != 1) {
            pageNo = pageNo - 1;
        }
        this.dataList.addAll(dataList);

        try {
            if (recyclerView != null) {
                // The layout manager and adapter are built only while the list has no adapter. The
                // adapter wraps dataList, so later results just notify it.
                if (recyclerView.getAdapter() == null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(BaseApplication.instance);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setHasFixedSize(true);
                    adapter = new SynthesisAdapter(this.dataList, new ItemClickCallback() {
                        @Override
                        public void onItemClicked(Object item, int id, int position, View view) {
                            TelvedexRecordMineDataEntity.DataDTO entity = (TelvedexRecordMineDataEntity.DataDTO) item;
                        }
                    });
                    recyclerView.setAdapter(adapter);
                }
                adapter.notifyDataSetChanged();
                // The item count is checked after the notify, so visibility follows the merged
                // list. For example, an empty first page hides the list and shows the no-data
                // view.
                if (adapter.getItemCount() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    noDataView.setVisibility(View.VISIBLE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    noDataView.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        recyclerView = (SwipeMenuRecyclerView) view.findViewById(R.id.fragment_srcSynthesisTotal);
        RelativeLayout rootView = (RelativeLayout) view.findViewById(R.id.fragment_rlSynthesisTotalRoot);
        noDataView = (LinearLayout) view.findViewById(R.id.fragment_llSynthesisTotalNoData);
        EventBus.getDefault().register(this);
        // The category is read back from the arguments, so a fragment built with the no-argument
        // constructor still gets the value set there.
        category = getArguments().getString("category");

        // This uses the presenter created by initPresenter, so that must have run before initView.
        presenter.loadRecords(pageNo, pageSize, category, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(BlindBoxSynthesisActivity bean) {
        // The next page is requested only while the last result reported more data, so pageNo
        // never moves past the last page.
        if (hasMore) {
            pageNo++;
            presenter.loadRecords(pageNo, pageSize, category, true);
        }
    }

    /**
     * category is sent with every load request. It is also kept in the arguments, which initView
     * reads back, so a fragment the system recreates through the no-argument constructor keeps it.
     */
    public SynthesisTotalFragment(String category) {
        this.category = category;
        Bundle arguments = new Bundle();
        arguments.putString("category", category);
        setArguments(arguments);
    }

    public SynthesisTotalFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_synthesis_total;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(BlindBoxSynthesisRefreshBean bean) {
        // A refresh event restarts from page 1. showRecords then clears the list before adding the
        // new rows.
        pageNo = 1;
        presenter.loadRecords(pageNo, pageSize, category, true);
    }

    @Override
    public void onRetry() {
        dismissLoading();
    }

    /**
     * 刷新
     */
    public void reload() {
        // Unlike initPresenter, this creates the presenter on demand, so reload works even if
        // initPresenter has not run.
        pageNo = 1;
        if (presenter == null) {
            presenter = new TelvedexRecordMinePresenter(this);
        }
        presenter.loadRecords(pageNo, pageSize, category, true);
    }

    @Override
    public void showError(String msg) {
        showLoading(msg);
    }

    @Override
    public void initPresenter() {
        // Builds the presenter that initView, both event handlers and reload use to request pages.
        presenter = new TelvedexRecordMinePresenter(this);
    }

    @Override
    public void onError(int code, String errorCode, String message) {
        showToast(message);
    }

    @Override
    public void hideLoading() {

    }
}
