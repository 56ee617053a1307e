/*
 * Lists the user's blind boxes returned by loadMyBlindBoxes and lets a single box be opened.
 * requestBlindBoxOpen stores the box's file type on the fragment and sends its auction number
 * through the presenter. The presenter reports back through the BlindBoxView2 callbacks.
 * onListLoaded replaces the whole list on each response, with no paging. onOpenResult keeps the
 * first result, reloads, and chooses an animation or dialog from the file type stored earlier, so
 * that type must be set before the response arrives. The bus subscription starts in registerBus
 * and ends in onRelease.
 */
package com.gallatix.ubanquan.fragment.new_main.my_blind;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.nft.blindbox.BlindBoxGroupAdapter;
import app.base.BaseFragment;
import app.dialog.ActionCallback;
import app.dialog.blindbox.BlindBoxImageOpenDialog;
import app.dialog.blindbox.BlindBoxResultDialog;
import app.ui.dialog.blindbox.BlindBoxOpenDialog;
import app.fragment.blind.GroupTitleProvider;
import app.fragment.blind.IntroAnimatorListener;
import app.fragment.blind.OpenAnimatorListener;
import app.fragment.blind.OpenDialogCallback;
import app.fragment.blind.SuccessDialogCallback;
import app.click.ClickGuard;
import app.main.core.network.base.ApiCallback;
import app.net.subscriber.blindbox.OpenBlindBoxSubscriber;
import app.net.view.blindbox.BlindBoxView2;

import core.support.text.log.StringUtils;
import app.util.AppUtils;

import core.framework.mvp.data.json.JsonUtils;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import app.common.lib.net.request.RequestHelper;

import butterknife.BindView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.my_blind.MyBlindBoxActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.event.fresh_data.FreshEvent;
import com.gallatix.ubanquan.network.entity.base.BaseBean;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxNewOpenResultEntityEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSGroupEntity;
import com.gallatix.ubanquan.network.presenter.nft.blind_box.DiscoverViewMyBlindBoxSPresenter;
import com.gallatix.ubanquan.widget.loadmore.MyLoadMoreView;
import com.gallatix.ubanquan.widget.swipe_refresh.VerticalSwipeRefreshLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NFTMyBlindDoingFragment
extends BaseFragment
implements SwipeRefreshLayout.OnRefreshListener, BlindBoxView2 {


  @BindView(R.id.componentNoData) public View componentNoData;
  public DiscoverViewMyBlindBoxSPresenter presenter;
  @BindView(R.id.smrvListView) public SwipeMenuRecyclerView smrvListView;
  @BindView(R.id.srlFresh) public VerticalSwipeRefreshLayout srlFresh;

  public BlindBoxGroupAdapter adapter;


  /**
   * Written by requestBlindBoxOpen before the request and read by onOpenResult when the response
   * arrives; until the first open it stays -1, which matches no case in that switch.
   */
  public int fileType = -1;
  public ArrayList<DiscoverViewMyBlindBoxSGroupEntity> groupList = new ArrayList<>();
  public int pageNo = 0;


  public ClickGuard helper = new ClickGuard();
  /**
   * Non-null while the dialog from showOpenDialog is up; its dismiss callback sets it back to null
   * so a later call can build a new one.
   */
  public BlindBoxImageOpenDialog openImageDialog;
  public BlindBoxResultDialog openDialog;
  /**
   * First entry of the latest open response; handed to whichever dialog onOpenResult, onFreshEvent
   * or showOpenDialog builds, and still null if no open has completed.
   */
  public BlindBoxNewOpenResultEntityEntity result;
  /**
   * The adapter is built from this list; onListLoaded refills this same instance in place and then
   * notifies that adapter.
   */
  public List<DiscoverViewMyBlindBoxSEntity> blindBoxList = new ArrayList<>();

  @Override
  public void registerBus() {
    EventBus.getDefault().register(this);
  }



  @Override
  public int getLayoutId() {
    return R.layout.fragment_nft_my_blind_doing;
  }

  @Override
  public void initData() {
    prepareData();
  }

  @Override
  public void initPresenter() {
    presenter = new DiscoverViewMyBlindBoxSPresenter(this, this);
  }

  /**
   * Wires pull-to-refresh and an auto-load footer, builds the adapter only when none exists yet,
   * then starts the first load.
   */
  @Override public void initView(View view, Bundle savedInstanceState) {
    //设置下拉刷新
    srlFresh.setOnRefreshListener(this);
    MyLoadMoreView myLoadMoreView = new MyLoadMoreView(BaseApplication.instance);
    smrvListView.addFooterView(myLoadMoreView);
    smrvListView.setLoadMoreView(myLoadMoreView);
    smrvListView.setHasFixedSize(true);
    smrvListView.setAutoLoadMore(true);
    smrvListView.setLayoutManager(new LinearLayoutManager(BaseApplication.instance));
    smrvListView.setNestedScrollingEnabled(false);
    //创建适配器
    if (adapter == null) {
      adapter = new BlindBoxGroupAdapter(blindBoxList, new GroupTitleProvider(this));
      smrvListView.setAdapter(adapter);

    }
    loadList();
  }
  /**
   * Always asks for page 0 with the flag true; the answer arrives in onListLoaded or onError.
   */
  public void loadList() {
    groupList.clear();
    presenter.loadMyBlindBoxes(String.valueOf(0), true);
  }

  /**
   * Opens one box. It sets fileType on the given fragment, wraps the auction number in a one-item
   * auctionNoList, and subscribes an OpenBlindBoxSubscriber to the open-list call; if the fragment
   * has no presenter yet, only fileType changes.
   */
  public static void requestBlindBoxOpen(NFTMyBlindDoingFragment nftMyBlindFragment, DiscoverViewMyBlindBoxSEntity.MyBlindBoxVOListDTO item) {
    //未指定类型时按5处理
    nftMyBlindFragment
        .fileType = item.getSupFileType() != null ? (int)Double.parseDouble(item.getSupFileType().toString()) : 5;
    List<String> auctionNoList = new ArrayList<>();
    auctionNoList.add(item.getAuctionNo());
    DiscoverViewMyBlindBoxSPresenter presenter = nftMyBlindFragment.presenter;
    if (presenter != null) {
      // params and requestParams hold the same list: requestParams becomes the JSON request body,
      // and params only feeds the log text built below.
      HashMap<String, Object> params = new HashMap<>();
      params.put("auctionNoList", auctionNoList);
      ApiCallback api = presenter.api;
      HashMap<String, Object> requestParams = new HashMap<>();
      requestParams.put("auctionNoList", auctionNoList);
      StringBuilder builder = StringUtils.newBuilder("参数：");
      StringUtils.appendJsonAndLog(JsonUtils.gson, requestParams, builder);
      // With no stored login, the token argument falls back to an empty string.
      LoginEntity loginEntity = AppUtils.getLoginEntity(BaseApplication.instance);
      // Arguments in order: content type, platform name, device model, device id, token, then the
      // JSON body.
      Observable<BaseBean<List<BlindBoxNewOpenResultEntityEntity>>> observable = api.service.openBlindBoxList("application/json;charset=UTF-8",
          "Android", Build.MODEL, AppUtils.getDeviceId(BaseApplication.instance),
          loginEntity != null ? loginEntity.getToken() : "", AppUtils.toRequestBody(JsonUtils.gson.toJson(requestParams)));
      RequestHelper requestHelper = presenter.getRequestHelper();
      StringBuilder logBuilder = StringUtils.newBuilder("PUT /api/opactivity/auctionManager/openBlindBox/list 参数：");
      String logText = StringUtils.appendJson(JsonUtils.gson, params, logBuilder);
      presenter.subscribe(observable, new OpenBlindBoxSubscriber(presenter, requestHelper, true, "", logText, auctionNoList));
    }
  }

  /**
   * Error type 10070 also resets pageNo; the list and its visibility are left as they were, so the
   * earlier rows stay on screen.
   */
  @Override public void onError(int type, String errorCode, String msg) {
    if (type == 10070) {
      pageNo = 0;
    }
    showError(msg);

  }

  @Override public void onMessage(String message) {
    showMessage(message);
  }


  /**
   * The spinner is hidden at once rather than when the response arrives; onListLoaded hides it
   * again.
   */
  @Override
  public void onRefresh() {
    if (srlFresh != null) {
      srlFresh.setRefreshing(false);
    }
    //重新加载数据
    loadList();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // resultCode -1 is Activity.RESULT_OK and just reloads; 10006 reloads too and posts refresh
    // events 10001 and 10005 for other bus subscribers.
    if (requestCode == 10021) {
      if (resultCode == -1) {
        loadList();
      } else if (resultCode == 10006) {
        loadList();
        EventBus.getDefault().post(new FreshEvent(10001));
        StringUtils.postFreshEvent(10005, EventBus.getDefault());
      }
    }
  }

  /**
   * Replaces rather than appends: the list is cleared and refilled with the whole response; a null
   * data argument makes ArrayList.addAll throw NullPointerException.
   */
  @Override public void onListLoaded(List<DiscoverViewMyBlindBoxSEntity> data) {
    if (srlFresh != null) {
      srlFresh.setRefreshing(false);
    }
    if (blindBoxList == null) {
      blindBoxList = new ArrayList<>();
    }
    blindBoxList.clear();
    groupList.clear();
    blindBoxList.clear();
    blindBoxList.addAll(data);
    adapter.notifyDataSetChanged();
    // An empty response hides the list and shows componentNoData; any row does the reverse.
    boolean showNoData = blindBoxList == null || blindBoxList.size() <= 0;
    smrvListView.setVisibility(showNoData ? View.GONE : View.VISIBLE);
    componentNoData.setVisibility(showNoData ? View.VISIBLE : View.GONE);
  }

  @Override public void onOpenResult(List<String> auctionNoList, List<BlindBoxNewOpenResultEntityEntity> data) {
    // A null or empty response does nothing at all: no reload and no animation. When several
    // results come back, only the first is kept.
    if (data != null && data.size() > 0){
      result = data.get(0);
      loadList();
      //按文件类型展示开盒效果
      switch (fileType){
        case 1:
          ((MyBlindBoxActivity) getActivity()).playIntroAnimation(new IntroAnimatorListener(this));
          break;
        case 5:
          ((MyBlindBoxActivity) getActivity()).playIntroAnimation(new OpenAnimatorListener(this));
          break;
        case 4:
          BaseDialog dialog = new BlindBoxOpenDialog(result);
          SuccessDialogCallback callback = new SuccessDialogCallback(this);
          DialogConfig config = new DialogConfig();
          config.themeResId = R.style.Dialog_NoTitle_AlphaIn3;
          // Gravity 19 is Gravity.LEFT | Gravity.CENTER_VERTICAL (3 | 16); width and height -2 are
          // WRAP_CONTENT.
          config.gravity = 19;
          config.layoutResId = R.layout.dialog_my_blind_success;
          config.animationType = 3;
          config.fullScreen = false;
          config.cancelable = true;
          config.canceledOnTouchOutside = false;
          config.width = -2;
          config.height = -2;
          config.autoDismiss = false;
          config.autoDismissMillis = 2000L;
          config.extra = null;
          config.callback = callback;
          dialog.config = config;
          dialog.show(getFragmentManager(), "MyBlindOpenDialog");
          break;
      }
    }
  }

  /**
   * Pairs with registerBus and initPresenter; after this, no bus events or presenter callbacks
   * reach the fragment.
   */
  @Override public void onRelease() {
    if (presenter != null){
      presenter.detachView();
    }
    EventBus.getDefault().unregister(this);
  }

  /**
   * Reloads on every event and builds the result dialog unless one is up; the dismiss callback
   * clears openDialog.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onFreshEvent(BlindBoxOpenDialog event) {
    loadList();
    if (openDialog == null) {
      // The field is assigned before show, so a second event while this dialog is up finds it
      // non-null and builds nothing.
      BlindBoxResultDialog dialog = openDialog = new BlindBoxResultDialog();
      FragmentActivity activity = getActivity();
      OpenDialogCallback callback = new OpenDialogCallback(this);
      // 345 dp is converted to pixels for a fixed width; gravity 17 is Gravity.CENTER, and height
      // -2 wraps the content.
      int width = AppUtils.dp2px(activity, 345.0F);
      DialogConfig config = new DialogConfig();
      config.themeResId = R.style.Dialog_NoTitle_AlphaIn3;
      config.gravity = 17;
      config.layoutResId = R.layout.dialog_blind_box_open;
      config.animationType = 3;
      config.fullScreen = false;
      config.cancelable = true;
      config.canceledOnTouchOutside = false;
      config.width = width;
      config.height = -2;
      config.autoDismiss = false;
      config.autoDismissMillis = 2000L;
      config.extra = null;
      config.callback = callback;
      dialog.config = config;
      openDialog.result = result;
      openDialog.show(getFragmentManager(), "blind_box_open");
    }
  }

  /**
   * Same reload-then-guard pattern as onFreshEvent, but for the image dialog, whose guard field is
   * cleared by its own dismiss callback.
   */
  public void showOpenDialog(){
    loadList();
    if (openImageDialog == null) {
      BlindBoxImageOpenDialog dialog = new BlindBoxImageOpenDialog();
      openImageDialog = dialog;
      FragmentActivity activity = getActivity();
      Callback dismissCallback = new Callback() {
        @Override public void onDismiss() {
          if (openImageDialog != null){
            openImageDialog = null;
          }
        }
      };
      int width = AppUtils.dp2px(activity, 345.0F);
      DialogConfig config = new DialogConfig();
      config.themeResId = R.style.Dialog_NoTitle_AlphaIn3;
      config.gravity = 17;
      config.layoutResId = R.layout.dialog_blind_box_image_open;
      config.animationType = 3;
      config.fullScreen = false;
      config.cancelable = true;
      config.canceledOnTouchOutside = false;
      config.width = width;
      config.height = -2;
      config.autoDismiss = false;
      config.autoDismissMillis = 2000L;
      config.extra = null;
      config.callback = dismissCallback;
      dialog.config = config;
      openImageDialog.result = result;
      // Confirm and cancel leave fragment state unchanged; only dismissal resets openImageDialog.
      openImageDialog.actionCallback = new ActionCallback() {
        @Override public void onConfirm() {

        }

        @Override public void onCancel() {

        }
      };
      openImageDialog.show(getFragmentManager(), "blind_box_open");
    }
  }
}
