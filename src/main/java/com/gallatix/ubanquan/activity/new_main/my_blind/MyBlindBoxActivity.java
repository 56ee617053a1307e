/*
 * Shows the user's blind boxes on three pages: a ViewPager of three fragments with three TextView
 * tabs. It also holds a Lottie animation view and a cover view that stay hidden until
 * playIntroAnimation runs. The tab fields reuse the bid screen's ids, and initData overwrites
 * their texts with blind box status strings. A tap on a tab goes through onViewClicked, which
 * restyles the tabs and moves the pager, and lazyLoad can jump to the second page based on an
 * intent extra. The binding class fills the view fields and sets them to null on unbind, so most
 * uses check for null first.
 */
package com.gallatix.ubanquan.activity.new_main.my_blind;

import android.animation.Animator;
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
import app.ui.myblindbox.MyBlindBoxPageChangeListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.fragment.new_main.my_blind.NFTMyBlindDoingFragment;
import com.gallatix.ubanquan.fragment.new_main.my_blind.NFTMyBlindOpenedFragment;
import com.gallatix.ubanquan.fragment.new_main.my_blind.NFTMyBlindWaitFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyBlindBoxActivity extends BaseActivity {

    @BindView(R.id.tvComponentActionBarTitle)
    public TextView tvComponentActionBarTitle;
    /**
     * Despite the bid names, these three tabs label the blind box pages, with texts set in
     * initData.
     */
    @BindView(R.id.nftMyBidDoing)
    public TextView nftMyBidDoing;
    @BindView(R.id.nftMyBidSuccess)
    public TextView nftMyBidSuccess;
    @BindView(R.id.nftMyBidFail)
    public TextView nftMyBidFail;
    @BindView(R.id.nftMyBidPager)
    public ViewPager nftMyBidPager;

    /**
     * Holds the "auctionTopic" intent extra read in lazyLoad, and stays null when there are no
     * extras.
     */
    public String topic;

    @BindView(R.id.tempImg)
    public LottieAnimationView tempImg;
    @BindView(R.id.cover)
    public View cover;
    
    /**
     * 播放开始动画
     */
    public void playIntroAnimation(final Animator.AnimatorListener animatorListener) {
        // When tempImg is unbound nothing happens, and the caller's listener is never called.
        // Otherwise the animation and the cover are shown together before playback starts.
        if (tempImg != null) {
            tempImg.setVisibility(View.VISIBLE);
            if(cover!=null) cover.setVisibility(View.VISIBLE);
            // Forwards every callback to the caller's listener, which may be null. On end it calls
            // the caller first and then hides the animation and the cover.
            tempImg.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (animatorListener != null) animatorListener.onAnimationStart(animation);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (animatorListener != null) animatorListener.onAnimationEnd(animation);
                    tempImg.setVisibility(View.GONE);
                    if(cover!=null) cover.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    if (animatorListener != null) animatorListener.onAnimationCancel(animation);
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                    if (animatorListener != null) animatorListener.onAnimationRepeat(animation);
                }
            });

            // A repeat count of 0 plays the animation once, so onAnimationEnd follows a single
            // pass.
            tempImg.setRepeatCount(0);
            tempImg.playAnimation();
        }
    }

    /**
     * 收到来自NFTMyBidDoingFragment的事件时关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(AuctionIncomeInfo info) {
        // Only an event with the exact text "NFTMyBidDoingFragment" closes this page. The event
        // arrives on the main thread because of ThreadMode.MAIN.
        if (info.text.equals("NFTMyBidDoingFragment")) {
            finish();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // This registration must stay paired with the unregister call in releaseResources, or
        // onFreshEvent gets no events.
        registerEventBus();
        //设置标题
        if (tvComponentActionBarTitle != null) {
            tvComponentActionBarTitle.setText(R.string.nft_mine_my_blind_box);
            tvComponentActionBarTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
            //设置字体加粗
            TextPaint paint = tvComponentActionBarTitle.getPaint();
            paint.setFakeBoldText(true);
        }
        // These texts replace whatever the layout gave the shared tab views, turning them into the
        // three blind box status labels.
        if (nftMyBidDoing != null) nftMyBidDoing.setText(R.string.nft_my_blind_status_1);
        if (nftMyBidSuccess != null) nftMyBidSuccess.setText(R.string.nft_my_blind_status_2);
        if (nftMyBidFail != null) nftMyBidFail.setText(R.string.nft_my_blind_status_3);
        // The animation view starts hidden, and only playIntroAnimation shows it.
        if(tempImg!=null) tempImg.setVisibility(View.GONE);
        
        nftMyBidPager.setAdapter(new MyBlindPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        nftMyBidPager.setCurrentItem(0);//设置成为第一页
        // With three pages and a limit of 2, all three fragments stay alive whichever page is
        // current.
        nftMyBidPager.setOffscreenPageLimit(2);//至少缓存多少帧
        nftMyBidPager.addOnPageChangeListener(new MyBlindBoxPageChangeListener(this));
        // The page listener is added after setCurrentItem, so the first tab is styled here
        // directly.
        applyTabSelection(0);
    }

    /**
     * 切换Tabs选中状态
     */
    public static void updateTabs(MyBlindBoxActivity activity, int position) {
        // Restyles the tabs only and leaves the pager where it is.
        activity.applyTabSelection(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_my_blind;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void lazyLoad() {
        // Only an extra whose value equals the string "auctionTopic" selects the second tab, which
        // is the wait page. For example, extras with auctionTopic set to "auctionTopic" select tab
        // 1, while a missing extra or any other value changes nothing. The tab style and the pager
        // are both moved so they agree.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            topic = bundle.getString("auctionTopic");
            if("auctionTopic".equals(topic)) {
                applyTabSelection(1);
                if(nftMyBidPager != null) {
                    nftMyBidPager.setCurrentItem(1);//切换到第二页
                }
            }
        }
    }

    @Override
    public void initFields() {
        disableLightStatusBar();
    }

    /**
     * 切换Tabs ===================================
     */
    public final void applyTabSelection(int index) {
        Logger.d("-setSelectType---------------------------->" + index);
        // The matching tab gets 16dip and color_333333, and the others get 14dip and color_a1a1a1.
        // For index 2 only the opened tab is large and dark, and an index outside 0 to 2 leaves
        // all three grey.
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
        // Each tab case restyles first and then moves the pager to the same index. The back button
        // case simply closes the screen.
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
    public static class MyBlindPagerAdapter extends FragmentPagerAdapter {

        public MyBlindPagerAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public int getCount() {
            // Three pages, so getItem is asked only for positions 0 to 2.
            return 3;
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            Logger.d("ViewPagerAdapter getItem:" + position);
            // Called only when the fragment manager holds no fragment for the position yet. Any
            // position other than 0 or 1 yields the opened page.
            Fragment fragment;
            if (position == 0) {
                fragment = new NFTMyBlindDoingFragment();
            } else if (1 == position) {
                fragment = new NFTMyBlindWaitFragment();
            } else {
                fragment = new NFTMyBlindOpenedFragment();
            }
            return fragment;
        }
    }
}
