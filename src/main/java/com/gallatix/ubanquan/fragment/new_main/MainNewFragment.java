/*
 * Drives a home screen made of a looping top banner, a horizontal list of live auctions, a
 * carousel of potential items and a two-column grid of listed items. Two presenters fetch the
 * data. onBannersLoaded builds the banner pages and starts a five-second auto-advance on
 * bannerHandler, while onMainListLoaded fills the three sections, hides any whose list is empty,
 * and starts or stops a once-per-second countdown. The countdown keeps its own running copy of the
 * server clock in serverTime and pushes it into the adapters' time providers on each tick. The
 * EventBus registration made in initViews is undone in releaseResources, which also stops both
 * handlers.
 */
package com.gallatix.ubanquan.fragment.new_main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;
import base.util.log.Logger;
import app.ui.action.model.AuctionIncomeInfo;
import app.nft.auction.AuctionAdapter;
import app.nft.auction.ViewPagerAdapter;
import app.nft.grounding.list.GroundingAdapter;
import app.widget.pager.ListPagerAdapter;
import app.base.BaseFragment;
import app.listener.ImageLoadListener;
import app.listener.MainAuctionClickListener;
import app.listener.MainBannerClickListener;
import app.listener.MainGroundingClickListener;
import app.listener.MainNewPageListener;
import app.listener.MainPageScrollListener;
import app.listener.MainRefreshListener;
import app.listener.MainTouchListener;
import app.listener.RoundedImageTarget;
import app.net.mvp.api.base.ApiView;
import core.ui.app.contract.view.banner.NewMainView;
import core.app.main.network.view.newmain.NewMainListView;
import app.click.ClickGuard;
import app.click.OnBannerClickListener;
import core.ui.app.widget.scroll.ViewPagerScroller;
import core.ui.app.widget.transform.PotentPageTransformer;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.SupFileTypeEnum;
import com.gallatix.ubanquan.local_bean.enums.asset.ProductStatusEnum;
import com.gallatix.ubanquan.local_bean.event.fresh_data.FreshEvent;
import com.gallatix.ubanquan.network.entity.banner.BannerEntity;
import com.gallatix.ubanquan.network.entity.new_main.NewMainAuctionEntity;
import com.gallatix.ubanquan.network.entity.new_main.NewMainGroundingEntity;
import com.gallatix.ubanquan.network.entity.new_main.NewMainListEntity;
import com.gallatix.ubanquan.network.entity.new_main.NewMainPotentEntity;
import com.gallatix.ubanquan.network.presenter.banner.BannerPresenter;
import com.gallatix.ubanquan.network.presenter.new_main.NewMainListPresenter;
import com.gallatix.ubanquan.utils.glide.GlideUtil;
import com.gallatix.ubanquan.widget.recyclerview.MyStaggeredGridLayoutManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainNewFragment extends BaseFragment implements ApiView, NewMainView, NewMainListView {


    /**
     * Top banner pager; its height is derived from the screen width in initViews, and its pages
     * are rebuilt on every onBannersLoaded.
     */
    @BindView(R.id.mainVpList)
    public ViewPager mainVpList;

    @BindView(R.id.allRefresh)
    public SwipeRefreshLayout allRefresh;

    @BindView(R.id.auctionTop)
    public View auctionTop;
    @BindView(R.id.auctionName)
    public TextView auctionName;
    @BindView(R.id.auctionAll)
    public TextView auctionAll;
    @BindView(R.id.auctionAllIcon)
    public ImageView auctionAllIcon;
    @BindView(R.id.auctionList)
    public RecyclerView auctionList;

    @BindView(R.id.potentTop)
    public View potentTop;
    @BindView(R.id.potentName)
    public TextView potentName;
    @BindView(R.id.potentName2)
    public TextView potentName2;
    @BindView(R.id.potentList)
    public ViewPager potentList;

    @BindView(R.id.groundingTop)
    public View groundingTop;
    @BindView(R.id.groundingTop2)
    public View groundingTop2;
    @BindView(R.id.groundingName)
    public TextView groundingName;
    @BindView(R.id.groundingList)
    public RecyclerView groundingList;

    /**
     * bannerPresenter and listPresenter are created in createPresenters and must exist before
     * loadData; every use checks them for null.
     */
    public BannerPresenter bannerPresenter;
    public List<BannerEntity> banners;
    /**
     * Page image list for the banner pager. With more than one banner it is padded as [last,
     * all..., first], so it is two longer than banners.
     */
    public List<String> bannerUrls = new ArrayList<>();

    //定时器， 用于轮播图的循环滑动
    public Handler bannerHandler = new Handler(Looper.getMainLooper()) {
        // Each message advances the banner by one animated page, then clears the queue and reposts
        // itself after 5000 ms, so the loop keeps going on its own once started. If mainVpList is
        // unbound, nothing is reposted and the loop stops.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mainVpList != null) {
                mainVpList.setCurrentItem(mainVpList.getCurrentItem() + 1, true);//true:滑动有动画
                if (bannerHandler != null) {
                    bannerHandler.removeCallbacksAndMessages(null);//移除任务
                    bannerHandler.sendEmptyMessageDelayed(1, 5000);//循环执行
                }
            }
        }
    };

    /**
     * Any message, whatever its what value, runs one countdown tick. startCountdown queues the
     * next message, which makes the ticks a self-repeating chain.
     */
    public Handler countdownHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            startCountdown();
        }
    };

    /**
     * DIN bold face loaded from assets in initViews and applied to price text in the potential
     * carousel.
     */
    public Typeface numberTypeface;
    public AssetManager assets;

    public ViewPagerScroller viewPagerScroller;

    public NewMainListPresenter listPresenter;
    /**
     * Running clock in milliseconds. onMainListLoaded seeds it from the response, and each
     * countdown tick adds 1000 to it after pushing the current value to the adapters.
     */
    public long serverTime;

    /**
     * Checked before opening a potential item's detail page. It is recreated lazily if it was
     * cleared.
     */
    public ClickGuard clickGuard = new ClickGuard();

    public AuctionAdapter auctionAdapter;
    public GroundingAdapter groundingAdapter;

    /**
     * The auction adapter is built over this list object in initViews, and onMainListLoaded
     * refills it in place.
     */
    public List<NewMainAuctionEntity> auctionEntities = new ArrayList<>();
    public List<NewMainGroundingEntity> groundingEntities = new ArrayList<>();

    /**
     * True when any listed grid item has the AUCTIONING status. It decides whether the countdown
     * runs and whether a cancelled detail page still triggers a reload.
     */
    public boolean hasAuctioning = false;

    /**
     * Two-column vertical staggered layout for the grid. refreshGroundingTime asks it to recompute
     * span assignments before each redraw.
     */
    public MyStaggeredGridLayoutManager groundingLayoutManager;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nft_main;
    }

    @Override
    public void initViews(View mRootView, Bundle savedInstanceState) {

        // Paired with the unregister call in releaseResources. Both onFreshEvent handlers receive
        // events only while registered.
        EventBus.getDefault().register(this);

        //顶部滚动条的监听
        if (mainVpList != null) {
            mainVpList.addOnPageChangeListener(new MainPageScrollListener(this));
        }
        //设置轮播图的高宽比
        if (mainVpList != null) {
            // Keeps the banner at a 375:176 width-to-height ratio. For example, a 1080 px wide
            // screen gives 1080 * 176 / 375 = 506.88, which the cast truncates to 506 px.
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) mainVpList.getLayoutParams();
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int w = dm.widthPixels;
            lp.width = ConstraintLayout.LayoutParams.MATCH_PARENT;
            lp.height = (int) (w * 176.0 / 375.0);
            mainVpList.setLayoutParams(lp);
        }

        assets = getActivity().getAssets();
        numberTypeface = Typeface.createFromAsset(assets, "din_bold.ttf");

        // All three sections stay hidden until onMainListLoaded finds data for them.
        setAuctionSectionVisible(false);
        setPotentSectionVisible(false);
        setGroundingSectionVisible(false);

        if (allRefresh != null) {
            allRefresh.setOnRefreshListener(new MainRefreshListener(this));
        }

        // Horizontal strip for the live auctions. Nested scrolling is turned off so the list does
        // not take part in nested scrolling with its parent.
        LinearLayoutManager auctionManager = new LinearLayoutManager(getContext());
        auctionManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (auctionList != null) {
            auctionList.setLayoutManager(auctionManager);
            auctionList.setNestedScrollingEnabled(false);
        }
        // The adapter is created only once and bound to auctionEntities. Later data arrives by
        // refilling that list and calling notifyDataSetChanged.
        if (auctionAdapter == null) {
            auctionAdapter = new AuctionAdapter(auctionEntities, new MainAuctionClickListener(MainNewFragment.this));
        }
        if (auctionList != null) {
            auctionList.setAdapter(auctionAdapter);
        }

        if (potentList != null) {
            potentList.addOnPageChangeListener(new MainNewPageListener(this));
        }

        // Passing null takes the empty path of showPotentBanners, which only hides the carousel
        // section.
        showPotentBanners(null);

        groundingLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, BaseApplication.instance);
        if (groundingList != null) {
            // GAP_HANDLING_NONE stops the layout manager from moving items to close column gaps by
            // itself. Reordering happens only through the explicit invalidateSpanAssignments call.
            groundingLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            groundingList.setLayoutManager(groundingLayoutManager);
            groundingList.setNestedScrollingEnabled(false);
        }
        if (groundingAdapter == null) {
            groundingAdapter = new GroundingAdapter(groundingEntities, new MainGroundingClickListener(MainNewFragment.this));
        }
        if (groundingList != null) {
            groundingList.setAdapter(groundingAdapter);
        }
    }

    @Override
    public void createPresenters() {
        bannerPresenter = new BannerPresenter(this);
        listPresenter = new NewMainListPresenter(this);
    }

    @Override
    public void loadData() {
        if (bannerPresenter != null) {
            bannerPresenter.requestBanners();
        }
        if (listPresenter != null) {
            listPresenter.requestMainList(true);
        }
    }

    @Override
    public void onBannersLoaded(List<BannerEntity> banners) {
        this.banners = banners;
        if (bannerUrls == null) {
            bannerUrls = new ArrayList<>();
        }
        bannerUrls.clear();

        // If reading any banner throws, the exception is printed and whatever URLs were collected
        // so far are still used to build pages.
        try {
            int size = banners != null ? banners.size() : 0;
            // Example: banners A, B and C give [C, A, B, C, A]. The real pages sit at indices 1 to
            // 3, with copies on both ends.
            if (size > 1) {
                bannerUrls.add(banners.get(size - 1).getClientImg());
                for (int i = 0; i < size; i++) {
                    bannerUrls.add(banners.get(i).getClientImg());
                }
                bannerUrls.add(banners.get(0).getClientImg());
            } else if (size == 1) {
                bannerUrls.add(banners.get(0).getClientImg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bannerUrls != null && bannerUrls.size() >= 1) {
            ArrayList<View> list = new ArrayList<>();
            for (int i = 0, len = bannerUrls.size(); i < len; i++) {
                // Null URLs are skipped, but i stays the index into bannerUrls and len stays its
                // full size. Both are handed to the click listener.
                if (bannerUrls.get(i) == null) {
                    continue;
                }
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_info_viewpager, null);
                ImageView ivInfoViewPagerIcon = itemView.findViewById(R.id.ivInfoViewPagerIcon);
                String img = bannerUrls.get(i);
                // Each page's image is loaded through GlideUtil with this fragment's load listener
                // and rounded-image target.
                GlideUtil.loadImageBitmap(getContext(), img, new ImageLoadListener(MainNewFragment.this, ivInfoViewPagerIcon),
                        new RoundedImageTarget(MainNewFragment.this, ivInfoViewPagerIcon));

                itemView.setOnClickListener(new MainBannerClickListener(MainNewFragment.this, i, bannerUrls, ivInfoViewPagerIcon, len));
                list.add(itemView);
            }
            if (list.size() > 0) {
                //把viewList设置到viewPager上
                if (mainVpList != null) {
                    mainVpList.setPageMargin(AppUtils.dpToPx(getContext(), 34.0f));//设置两页间的间隔
                    mainVpList.setAdapter(new ListPagerAdapter(list));
                    mainVpList.setVisibility(View.VISIBLE);

                    if (bannerUrls.size() > 1) {
                        // Index 1 is the first real banner, because index 0 holds the copy of the
                        // last one.
                        mainVpList.setCurrentItem(1);//索引从1开始，第一个是复制的最后一张

                        // 自动滚动
                        viewPagerScroller = new ViewPagerScroller(getActivity(), new AccelerateDecelerateInterpolator());
                        viewPagerScroller.duration = 500;
                        // 通过反射设置ViewPager的mScroller变量
                        try {
                            Field mScroller = null;
                            mScroller = ViewPager.class.getDeclaredField("mScroller");
                            mScroller.setAccessible(true);
                            mScroller.set(mainVpList, viewPagerScroller);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Starts the five-second loop. bannerHandler keeps it running from then
                        // on.
                        scheduleBannerSwitch();//启动定时器
                    }
                }
            } else {
                if (mainVpList != null) {
                    mainVpList.setVisibility(View.GONE);
                }
            }

            if (mainVpList != null) {
                // Attached whenever at least one URL exists, even if no page was built.
                mainVpList.setOnTouchListener(new MainTouchListener(MainNewFragment.this, bannerUrls));
            }
        }
    }


    @Override
    public void onMainListLoaded(NewMainListEntity data, long serverTime) {
        // Stored first so that refreshGroundingTime and startCountdown below start from the
        // response's time.
        this.serverTime = serverTime;
        if (data != null && data.getListAuctioning() != null && data.getListAuctioning().size() > 0) {
            setAuctionSectionVisible(true);
            if (auctionEntities == null){
                auctionEntities = new ArrayList<>();
            }else{
                // The list is cleared and refilled in place, so it stays the same object that
                // initViews passed to the adapter.
                auctionEntities.clear();
            }
            auctionEntities.addAll(data.getListAuctioning());
            if (auctionAdapter != null) {
                auctionAdapter.notifyDataSetChanged();
            }
        } else {
            setAuctionSectionVisible(false);
        }

        if (data != null && data.getListPotential() != null && data.getListPotential().size() > 0) {
            setPotentSectionVisible(true);
            // The potential list is copied into a fresh ArrayList and the carousel pages are
            // rebuilt from scratch on each load.
            ArrayList<NewMainPotentEntity> potentData = new ArrayList<>();
            potentData.addAll(data.getListPotential());
            showPotentBanners(potentData);
        } else {
            setPotentSectionVisible(false);
        }

        if (data != null && data.getListShelvesAuction() != null && data.getListShelvesAuction().size() > 0) {
            setGroundingSectionVisible(true);
            if (groundingEntities == null) {
                groundingEntities = new ArrayList<>();
            }else{
                groundingEntities.clear();
            }
            groundingEntities.addAll(data.getListShelvesAuction());
            // This is the only place the grid adapter is notified of the new entries. It also
            // stamps the current serverTime into the adapter's time provider.
            refreshGroundingTime(serverTime);
        } else {
            setGroundingSectionVisible(false);
        }

        hasAuctioning = false;
        // Stops scanning at the first item whose status equals the AUCTIONING name. A null status
        // never matches, because equals is called on the enum name.
        if (data != null && data.getListShelvesAuction() != null && data.getListShelvesAuction().size() > 0) {
            for (NewMainGroundingEntity item : data.getListShelvesAuction()) {
                if (ProductStatusEnum.AUCTIONING.getName().equals(item.getStatus())) {
                    hasAuctioning = true;
                    break;
                }
            }
        }
        if ((data != null && data.getListAuctioning() != null && data.getListAuctioning().size() > 0) || hasAuctioning) {
            startCountdown();
        } else {
            removeHandlerCallbacks(countdownHandler);
        }
    }

    /**
     * Each tick runs in this order: drop pending ticks, push serverTime to both adapters, then add
     * 1000 and queue the next tick in 1000 ms. Example: seeded with 1000000, the first tick shows
     * 1000000 and stores 1001000, which the next tick shows one second later.
     */
    public final void startCountdown() {
        removeHandlerCallbacks(countdownHandler);
        if (auctionAdapter != null) {
            long startTime = serverTime;
            if (auctionAdapter.itemProvider != null) {
                auctionAdapter.itemProvider.startTime = startTime;
            }
            auctionAdapter.notifyDataSetChanged();
        }
        refreshGroundingTime(serverTime);
        // The threshold is Long.MAX_VALUE minus 1000, so adding 1000 past it would wrap to a
        // negative value. Instead the clock is clamped to Long.MAX_VALUE, pushed once more, and no
        // further tick is queued.
        if (serverTime > 9223372036854774807L) {
            serverTime = Long.MAX_VALUE;
            if (auctionAdapter != null) {
                long startTime = serverTime;
                if (auctionAdapter.itemProvider != null) {
                    auctionAdapter.itemProvider.startTime = startTime;
                }
                auctionAdapter.notifyDataSetChanged();
            }
            refreshGroundingTime(serverTime);
            return;
        }
        serverTime += 1000;
        if (countdownHandler != null){
            // Message what is 1000 with a 1000 ms delay. countdownHandler ignores what and simply
            // calls startCountdown again.
            countdownHandler.sendEmptyMessageDelayed(1000, 1000);
        }
    }

    /**
     * The serverTime parameter shadows the field. Callers pass either the freshly loaded time or
     * the current tick value.
     */
    public final void refreshGroundingTime(long serverTime) {
        if (groundingLayoutManager != null) {
            // 重新计算展示位置和顺序
            groundingLayoutManager.invalidateSpanAssignments();
        }
        if (groundingAdapter != null) {
            long startTime = serverTime;
            if (groundingAdapter.auctionTimeProvider != null) {
                groundingAdapter.auctionTimeProvider.startTime = startTime;
            }
            groundingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one carousel page per non-null entry. A null or empty list only hides the section and
     * changes nothing else.
     */
    public final void showPotentBanners(List<NewMainPotentEntity> potentData) {
        if (potentData == null || potentData.size() < 1) {
            setPotentSectionVisible(false);
            return;
        }

        ArrayList<View> list = new ArrayList<>();
        for (int i = 0, len = potentData.size(); i < len; i++) {
            if (potentData.get(i) == null) {
                continue;
            }
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_new_main_potent, null);
            // The tag and the index label both come from i, so a skipped null entry still uses up
            // a rank number.
            itemView.setTag(i);
            ImageView ivInfoViewPagerIcon = itemView.findViewById(R.id.itemNewMainPotentIcon);

            String img;
            // Only AUDIO and VIDEO entries use the first-frame image. IMAGE, type 0 and every
            // other type use the cover image. All of them request a 250 by 250 fill resize at the
            // environment name from AppUtils.getEnvName.
            if (!(SupFileTypeEnum.IMAGE.getStatusCode() == potentData.get(i).getSupFileType() || potentData.get(i).getSupFileType() == 0)) {
                if (SupFileTypeEnum.AUDIO.getStatusCode() != potentData.get(i).getSupFileType()
                        && SupFileTypeEnum.VIDEO.getStatusCode() != potentData.get(i).getSupFileType()) {
                    img = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(getActivity()), potentData.get(i).getCoverImg());
                } else {
                    img = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(getActivity()), potentData.get(i).getFirstFrame());
                }
            } else {
                img = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_fill,h_250,w_250", AppUtils.getEnvName(getActivity()), potentData.get(i).getCoverImg());
            }
            Glide.with(getActivity())
                    .load(img)
                    .asBitmap()
                    .dontAnimate()
                    .into(new BitmapImageViewTarget(ivInfoViewPagerIcon) {
                        @Override
                        public void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(AppUtils.dpToPx(BaseApplication.instance, 6.0f));
                            ivInfoViewPagerIcon.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            TextView tvIndex = itemView.findViewById(R.id.itemNewMainPotentIndex);
            tvIndex.setText(getString(R.string.top_index, i + 1));
            TextView tvInfoCode = itemView.findViewById(R.id.itemNewMainPotentInfoCode);
            tvInfoCode.setText(potentData.get(i) != null ? (potentData.get(i).getThemeName() + " #" + potentData.get(i).getSerialNum() + "#") : "");
            TextView tvInfoName = itemView.findViewById(R.id.itemNewMainPotentInfoName);
            tvInfoName.setText(potentData.get(i) != null ? potentData.get(i).getName() : "");

            long price = potentData.get(i) != null ? potentData.get(i).getNowBid() : 0L;
            TextView tvInfoValueFloat = itemView.findViewById(R.id.itemNewMainPotentInfoValueFloat);
            // A bid of zero or less shows the no-price text in the number typeface at 21 dp.
            // Positive bids are formatted by AppUtils.setPriceText.
            if (price <= 0) {
                tvInfoValueFloat.setText(R.string.no_price_now);
                tvInfoValueFloat.setTypeface(numberTypeface);
                tvInfoValueFloat.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21.0f);
            } else {
                AppUtils.setPriceText(BaseApplication.instance, tvInfoValueFloat, R.color.white, price, 12, 21, numberTypeface);
            }

            TextView tvInfoValueRatio = itemView.findViewById(R.id.itemNewMainPotentInfoValueRatio);
            // A null or empty total increase rate shows as "0.00".
            String priceIncreaseRateStr = potentData.get(i) != null && !TextUtils.isEmpty(potentData.get(i).getTotalIncreaseRate()) ? potentData.get(i).getTotalIncreaseRate() : "0.00";
            tvInfoValueRatio.setText(getString(R.string.price_value_up1, priceIncreaseRateStr));

            // position is the index into potentData. The detail page opens with request code
            // 10021, and its result is handled in onActivityResult.
            ivInfoViewPagerIcon.setOnClickListener(new OnBannerClickListener(i) {
                @Override
                public void onBannerClick(View v, int position) {
                    if (clickGuard == null) {
                        clickGuard = new ClickGuard();
                    }
                    if (clickGuard.allowClick()) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", potentData.get(position).getAuctionNo());
                        bundle.putString("auction_detail_activity_type", "MainNewFragment");
                        navigate(bundle, AuctionDetailNewActivity.class, 10021);
                    }
                }
            });

            list.add(itemView);
        }
        if (list.size() > 0) {
            setPotentSectionVisible(true);
            //把viewList设置到viewPager上
            if (potentList != null) {
                // The negative margin of 100 dp pulls neighbouring pages inward so they overlap
                // the current one, with PotentPageTransformer applied as pages scroll.
                potentList.setPageMargin(AppUtils.dpToPx(BaseApplication.instance, -100.0f));//设置两页间的间隔
                potentList.setAdapter(new ViewPagerAdapter(list));
                potentList.setPageTransformer(true, new PotentPageTransformer(potentList));
                potentList.setVisibility(View.VISIBLE);
                int size = list.size();
                // Keeps up to 20 pages alive on each side. For example, 8 items give a limit of 8.
                potentList.setOffscreenPageLimit(Math.min(size, 20));
                if (potentData.size() > 1) {
                    potentList.setCurrentItem(0);
                }
            }
        } else {
            setPotentSectionVisible(false);
        }
    }

    /**
     * Shows or hides every view of the auction header and list together. Unbound views are
     * skipped.
     */
    public final void setAuctionSectionVisible(boolean isVisible) {
        if (auctionTop != null) {
            auctionTop.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (auctionName != null) {
            auctionName.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (auctionAll != null) {
            auctionAll.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (auctionAllIcon != null) {
            auctionAllIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (auctionList != null) {
            auctionList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows or hides the carousel header texts and pager together.
     */
    public final void setPotentSectionVisible(boolean isVisible) {
        if (potentTop != null) {
            potentTop.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (potentName != null) {
            potentName.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (potentName2 != null) {
            potentName2.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (potentList != null) {
            potentList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows or hides both grid header views, the title and the list together.
     */
    public final void setGroundingSectionVisible(boolean isVisible) {
        if (groundingTop != null) {
            groundingTop.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (groundingTop2 != null) {
            groundingTop2.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (groundingName != null) {
            groundingName.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        if (groundingList != null) {
            groundingList.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Reloads only the main list, with true, the same argument loadData uses; banners are not
     * reloaded.
     */
    public void refreshList() {
        if (listPresenter != null) {
            listPresenter.requestMainList(true);
        }
    }

    /**
     * Runs one countdown tick on the given fragment, which also queues the next one.
     */
    public static void tickCountdown(MainNewFragment fragment) {
        fragment.startCountdown();
    }

    /**
     * Restarts the five-second banner delay from now.
     */
    public static void resetBannerAutoScroll(MainNewFragment fragment) {
        fragment.scheduleBannerSwitch();
    }

    /**
     * Loads a banner image the same way onBannersLoaded does, with a rounded target on the given
     * view.
     */
    public static void loadBannerImage(MainNewFragment mainNewFragment, String url, ImageView imageView) {
        GlideUtil.loadImageBitmap(mainNewFragment.getContext(), url, new ImageLoadListener(mainNewFragment, imageView), new RoundedImageTarget(mainNewFragment, imageView));
    }

    /**
     * 设置定时轮播任务
     */
    public final void scheduleBannerSwitch() {
        // Removing any pending what=1 message before posting means repeated calls push the next
        // switch back to a full 5000 ms instead of queuing extra switches.
        if (bannerHandler == null) {
            return;
        }
        if (bannerHandler.hasMessages(1)) {
            //移除等待执行的消息
            bannerHandler.removeMessages(1);
        }
        if (bannerHandler != null) {
            //开启任务
            bannerHandler.sendEmptyMessageDelayed(1, 5000);
        }
    }


    @Override
    public void showError(String msg) {
        showRoundToast(msg);
    }

    /**
     * Nothing is done when the response is empty; the sections keep their current state.
     */
    @Override
    public void onDataEmpty() {
    }

    @Override
    public void onApiError(int code, String errorCode, String message) {
        showCenterToast(message);
    }

    @Override
    public void onRetry() {
        dismissLoading();
    }

    /**
     * Stops both handler loops so no banner switch or countdown tick runs after release. The
     * presenters are also detached from this view.
     */
    @Override
    public void releaseResources() {
        EventBus.getDefault().unregister(this);

        if (bannerPresenter != null) {
            bannerPresenter.detachView();
        }
        if (listPresenter != null) {
            listPresenter.detachView();
        }
        if (bannerHandler != null) {
            bannerHandler.removeCallbacksAndMessages(null);
        }
        removeHandlerCallbacks(countdownHandler);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(AuctionIncomeInfo auctionIncomeInfo) {
        // For these three source names, asks the host to act on item 1 through clickItemListener.
        // The cast requires the fragment to be attached to a MainActivity.
        if (auctionIncomeInfo.text.equals("MainNewFragment") || auctionIncomeInfo.text.equals("MainPagePotentTop20Activity") || auctionIncomeInfo.text.equals("MainPageAuctionListActivity")) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.clickItemListener(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(FreshEvent event) {
        if (event != null) {
            // Flag 10001 triggers a list reload with false, the same argument used by onResume.
            if (10001 == event.getEvent_flag()) {
                Logger.d("收到一个刷新事件通知----main_new_fragment_detail");
                if (listPresenter != null){
                    listPresenter.requestMainList(false);
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on resume only when auctions were already shown; an empty screen is left as is.
        if (auctionEntities != null && auctionEntities.size() > 0) {
            if (listPresenter != null) {
                listPresenter.requestMainList(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Result of the potential-item detail page. OK always reloads and posts FreshEvent
            // 10005. Any other result reloads and posts only while some grid item is auctioning.
            case 10021:
                if (resultCode == Activity.RESULT_OK) {
                    refreshList();
                    EventBus.getDefault().post(new FreshEvent(10005));
                } else {
                    if (!hasAuctioning) {
                        return;
                    }
                    refreshList();
                    EventBus.getDefault().post(new FreshEvent(10005));
                }
                break;
            case 10031:
                // Only a result code equal to 10031 moves the host to item 2.
                if (resultCode == 10031){
                    MainActivity mainActivity = (MainActivity) getActivity();
                    mainActivity.clickItemListener(2);
                }
                break;
            default:
                break;
        }
    }
}
