/*
 * Shows a bid list split into three pages: a ViewPager of three fragments from the nested adapter,
 * with three TextView tabs above it. A tap on a tab goes through onViewClicked, which restyles the
 * tabs with applyTabSelection and then moves the pager. The static updateTabs only restyles the
 * tabs. The binding class fills the view fields and sets them to null on unbind, which is why most
 * uses check for null. Event bus registration in initData is undone in releaseResources, and while
 * registered a matching AuctionIncomeInfo event closes the screen.
 */
package com.gallatix.ubanquan.activity.new_main.my_bid;

import android.os.Bundle;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import base.util.log.Logger;
import app.base.BaseActivity;
import app.ui.action.model.AuctionIncomeInfo;
import app.ui.mybid.MyBidPageChangeListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.fragment.new_main.my_bid.NFTMyBidDoingFragment;
import com.gallatix.ubanquan.fragment.new_main.my_bid.NFTMyBidFailFragment;
import com.gallatix.ubanquan.fragment.new_main.my_bid.NFTMyBidSuccessFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NFTMyBidActivity extends BaseActivity {

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    @BindView(R.id.nftMyBidDoing)
    public TextView nftMyBidDoing;
    @BindView(R.id.nftMyBidSuccess)
    public TextView nftMyBidSuccess;
    @BindView(R.id.nftMyBidFail)
    public TextView nftMyBidFail;
    @BindView(R.id.nftMyBidPager)
    public ViewPager nftMyBidPager;

    /**
     * 收到来自NFTMyBidDoingFragment的事件时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(AuctionIncomeInfo info) {
        // Only an event whose text is exactly "NFTMyBidDoingFragment" closes the page, and any
        // other text is ignored. ThreadMode.MAIN makes the bus deliver the event on the main
        // thread, so finish runs on the UI thread.
        if (info.text.equals("NFTMyBidDoingFragment")) {
            finish();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Without this registration onFreshEvent never receives events. It must stay paired with
        // the unregister call in releaseResources.
        registerEventBus();
        //设置标题
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.nft_my_bid);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            //设置字体加粗
            TextPaint paint = tvComponentActionBarTitle.getPaint();
            paint.setFakeBoldText(true);
        }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment reaches
        // resumed, and the other pages stop at started.
        nftMyBidPager.setAdapter(new MyBidPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        nftMyBidPager.setCurrentItem(0);//设置成为第一页
        // There are three pages and the limit is 2, so every page is within reach of any current
        // page and all three fragments stay alive while swiping.
        nftMyBidPager.setOffscreenPageLimit(2);//至少缓存多少帧
        nftMyBidPager.addOnPageChangeListener(new MyBidPageChangeListener(this));
        // The page listener is added only after setCurrentItem, so the first tab is styled here
        // directly.
        applyTabSelection(0);
    }

    /**
     * 切换Tabs选中状态
     */
    public static void updateTabs(NFTMyBidActivity activity, int position) {
        // Forwards to applyTabSelection for code that holds an activity reference. It restyles the
        // tabs but does not move the pager.
        activity.applyTabSelection(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_my_bid;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    /**
     * 切换Tabs ===================================
     */
    public final void applyTabSelection(int index) {
        // Each tab gets 16dip and color_333333 when its index matches, and 14dip and color_a1a1a1
        // otherwise. For index 1 the success tab is large and dark while the other two are small
        // and grey. An index outside 0 to 2 leaves all three small and grey.
        Logger.d("-setSelectType---------------------------->" + index);
        if (nftMyBidDoing != null) {
            float textSize = index == 0 ? 16 : 14;
            int textColor = index == 0 ? R.color.color_333333 : R.color.color_a1a1a1;
            nftMyBidDoing.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            nftMyBidDoing.setTextColor(getResources().getColor(textColor));
        }
        if (nftMyBidSuccess != null) {
            float textSize = index == 1 ? 16 : 14;
            int textColor = index == 1 ? R.color.color_333333 : R.color.color_a1a1a1;
            nftMyBidSuccess.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            nftMyBidSuccess.setTextColor(getResources().getColor(textColor));
        }
        if (nftMyBidFail != null) {
            float textSize = index == 2 ? 16 : 14;
            int textColor = index == 2 ? R.color.color_333333 : R.color.color_a1a1a1;
            nftMyBidFail.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            nftMyBidFail.setTextColor(getResources().getColor(textColor));
        }
    }

    @OnClick({R.id.ivComponentActionBarBack, R.id.nftMyBidDoing, R.id.nftMyBidSuccess, R.id.nftMyBidFail})
    public void onViewClicked(View view) {
        // Each tab case restyles first and then moves the pager to the same index, so the tab look
        // and the page agree. The pager call is skipped once the bindings are cleared.
        switch (view.getId()) {
            case R.id.ivComponentActionBarBack:
                finish();
                break;
            case R.id.nftMyBidDoing:
                applyTabSelection(0);
                if (nftMyBidPager != null) {
                    nftMyBidPager.setCurrentItem(0);
                }
                break;
            case R.id.nftMyBidSuccess:
                applyTabSelection(1);
                if (nftMyBidPager != null) {
                    nftMyBidPager.setCurrentItem(1);
                }
                break;
            case R.id.nftMyBidFail:
                applyTabSelection(2);
                if (nftMyBidPager != null) {
                    nftMyBidPager.setCurrentItem(2);
                }
                break;
        }
    }

    @Override
    public void releaseResources() {
        unregisterEventBus();
    }


    /**
     * viewPager的适配器 =====================================================
     */
    public static class MyBidPagerAdapter extends FragmentPagerAdapter {

        public MyBidPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            // The count is fixed at three, so getItem only sees positions 0, 1 and 2.
            return 3;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Logger.d("ViewPagerAdapter getItem:" + position);
            // FragmentPagerAdapter calls this only when no fragment for the position is already
            // held by the fragment manager. Any position other than 0 or 1 falls through to the
            // fail fragment.
            Fragment fragment;
            if (position == 0) {
                fragment = new NFTMyBidDoingFragment();
            } else if (1 == position) {
                fragment = new NFTMyBidSuccessFragment();
            } else {
                fragment = new NFTMyBidFailFragment();
            }
            return fragment;
        }
    }
}
