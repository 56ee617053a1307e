/*
 * Shows the segments of one synthesis detail as a list and lets the user pick a chip for a
 * segment. initView registers the fragment on the default EventBus and uses the presenter built in
 * initPresenter to request the detail for detailKey, and showSynthesisDetail receives the result
 * and builds the adapter over the segments list. Clicking a segment that has fragments opens the
 * selection dialog through startSelectDialog, and a ChipDialogBean event then updates the segment
 * at its index in place. A BlindBoxSynthesisRefreshBean event or reloadData requests the detail
 * again, and onViewDestroyed undoes the EventBus registration and detaches the presenter.
 */
package com.gallatix.ubanquan.fragment.blind_box;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.base.BaseFragment;
import app.client.feature.adapter.synthesis.SynthesisAdapter;
import app.client.ui.adapter.ItemClickCallback;
import app.core.common.mvp.synthesis.detail.SynthesisDetailView;

import butterknife.BindView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.dialog.my_synthesis.MySnthesisActivitySelectDialog;
import com.gallatix.ubanquan.network.entity.my_sybthetize.BlindBoxSynthesisRefreshBean;
import com.gallatix.ubanquan.network.entity.my_sybthetize.ChipDialogBean;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexDetailDataEntity;
import com.gallatix.ubanquan.network.presenter.my_synthesis.TelvedexDetailPresenter;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlindBoxSynthesisProgressFragment extends BaseFragment implements SynthesisDetailView {

    @BindView(R.id.fragment_srcSynthesisProgress)
    public SwipeMenuRecyclerView fragmentSrcSynthesisProgress;

    /**
     * Replaced only when a response carries a non-null segment list, so it can stay null or keep
     * the previous list; the chip handler indexes into it and expects it to be filled before a
     * ChipDialogBean arrives.
     */
    public List<TelvedexDetailDataEntity.DataDTO.SegmentListDTO> segments;

    public SynthesisAdapter adapter;


    public TelvedexDetailPresenter presenter;
    public String detailKey;

    /**
     * Every detail request from this fragment uses this key, including refreshes and the first
     * load. It is also kept in the arguments, which initView reads back, so a fragment the system
     * recreates through the no-argument constructor keeps it.
     */
    public BlindBoxSynthesisProgressFragment(String detailKey) {
        this.detailKey = detailKey;
        Bundle arguments = new Bundle();
        arguments.putString("detailKey", detailKey);
        setArguments(arguments);
    }

    /**
     * Leaves detailKey null until initView reads it back from the arguments, so it depends on
     * arguments having been set by the other constructor.
     */
    public BlindBoxSynthesisProgressFragment() {
    }

    /**
     * Any posted BlindBoxSynthesisRefreshBean reloads the detail, the same as reloadData().
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(BlindBoxSynthesisRefreshBean bean) {
        presenter.requestDetail(detailKey, true);
    }

    @Override
    public void reloadData() {
        presenter.requestDetail(detailKey, true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_synthesis_progresss;
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Paired with the unregister in onViewDestroyed; EventBus rejects a second register of the
        // same subscriber, so the two calls must stay balanced.
        EventBus.getDefault().register(this);
        detailKey = getArguments().getString("detailKey");
        presenter.requestDetail(detailKey, true);
    }

    // Applies the chip picked in the selection dialog to the segment at its index
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(ChipDialogBean fragmentNumber) {
        if (fragmentNumber != null) {
            int i = fragmentNumber.getIndex();
            // Index 2 edits segments.get(2), and notifyItemChanged(2) below redraws only the third
            // row; an index outside the list throws IndexOutOfBoundsException.
            TelvedexDetailDataEntity.DataDTO.SegmentListDTO segmentListDTO = segments.get(i);
            segmentListDTO.setCoverImg(fragmentNumber.getCoverImg());
            TelvedexDetailDataEntity.DataDTO.SegmentListDTO.FragmentDTO fragment = segmentListDTO.getFragment();
            if (fragment != null) {
                // On an existing fragment a null number is stored as an empty string, while with
                // no fragment a null number leaves the segment without one; the cover image is set
                // in every case.
                String number = fragmentNumber.getFragmentNumber() == null ? "" : fragmentNumber.getFragmentNumber();
                fragment.setFragmentNumber(number);
                segmentListDTO.setFragment(fragment);
            } else {
                if (fragmentNumber.getFragmentNumber() != null) {
                    TelvedexDetailDataEntity.DataDTO.SegmentListDTO.FragmentDTO fragmentDTO = new TelvedexDetailDataEntity.DataDTO.SegmentListDTO.FragmentDTO();
                    String number = fragmentNumber.getFragmentNumber();
                    fragmentDTO.setFragmentNumber(number);
                    segmentListDTO.setFragment(fragmentDTO);
                }
            }
            // Stores back the same object edited above, then asks the adapter to redraw only that
            // one position.
            segments.set(i, segmentListDTO);
            adapter.notifyItemChanged(i);
        }
    }


    @Override
    public void onMessage(String msg) {
        showToast(msg);
    }

    @Override
    public void onRetry() {
        reload();
    }


    @Override
    public void onError(int code, String errorCode, String message) {
        handleError(message);
    }


    @Override
    public void initPresenter() {
        this.presenter = new TelvedexDetailPresenter(this);
    }

    @Override
    public void showSynthesisDetail(TelvedexDetailDataEntity.DataDTO data) {
        if (data != null) {
            if (data.getSegmentList() != null) {
                segments = data.getSegmentList();
            }
            // A new adapter is built for every response, replacing any earlier one.
            adapter = new SynthesisAdapter(segments, new ItemClickCallback<TelvedexDetailDataEntity.DataDTO.SegmentListDTO>() {
                @Override
                public void onItemClicked(TelvedexDetailDataEntity.DataDTO.SegmentListDTO data, int viewType, int position, View view) {
                    // A segment with a positive fragment count opens the dialog only when it has a
                    // fragment number; with a count of zero or less the screen closes instead.
                    if (data.getFragmentNum() > 0) {
                        if (data.getFragment() != null && data.getFragment().getFragmentNumber() != null) {
                            BlindBoxSynthesisProgressFragment.startSelectDialog(BlindBoxSynthesisProgressFragment.this,
                                    data.getFragment().getFragmentNumber(), data.getSegmentNo(), position);
                        }
                    } else {
                        // No fragments for this segment: close the screen and post a sticky event
                        getActivity().finish();
                        EventBus.getDefault().postSticky(new BlindBoxSynthesisProgressFragment(null));
                    }
                }
            });

            LinearLayoutManager manager = new LinearLayoutManager(BaseApplication.instance);
            if (fragmentSrcSynthesisProgress != null) {
                fragmentSrcSynthesisProgress.setLayoutManager(manager);
                fragmentSrcSynthesisProgress.setNestedScrollingEnabled(false);
            }
            fragmentSrcSynthesisProgress.setAdapter(adapter);
        }
    }


    @Override
    public void onEmpty() {

    }

    /**
     * Passes the segment's fragment number under the key numberIndex, together with segmentNo and
     * the list position, to MySnthesisActivitySelectDialog.
     */
    public static void startSelectDialog(BlindBoxSynthesisProgressFragment fragment, String fragmentNumber, String segmentNo, int index) {
        Bundle bundle = new Bundle();
        bundle.putString("numberIndex", fragmentNumber);
        bundle.putString("segmentNo", segmentNo);
        bundle.putInt("position", index);
        fragment.openActivity(bundle, MySnthesisActivitySelectDialog.class, -1);
    }


    @Override
    public void onViewDestroyed() {
        EventBus.getDefault().unregister(this);
        // The presenter is set only in initPresenter, so it is null if that never ran and the
        // check avoids a NullPointerException during teardown.
        if (presenter != null) {
            presenter.detachView();
        }
    }
}
