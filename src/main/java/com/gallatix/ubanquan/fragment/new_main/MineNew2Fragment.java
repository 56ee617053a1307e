/*
 * Shows the signed-in user's profile page: the masked phone number, the avatar, a real-name auth
 * badge, the account balance, a digital-asset count and the unused-voucher count. initView fills
 * these from locally stored login data, starts loading the avatar, refreshes the auth badge and
 * asks the balance and voucher presenters to load, whose callbacks then write numbers into the
 * views. Most navigation clicks are routed through refreshNameAuthStatus: the listener that opens
 * the target is parked in pendingClickListener and runs only if the freshly loaded auth status is
 * SUCCEED, while other statuses show a hint or a dialog instead. onActivityResult reloads all
 * three data sources after any returned activity and then acts on specific request and result code
 * pairs. EventBus registration in initView is paired with unregistering in onRelease.
 */
package com.gallatix.ubanquan.fragment.new_main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.AppUtils;
import app.ui.action.model.AuctionIncomeInfo;
import app.base.BaseFragment;
import app.dialog.hint.HintTwoButtonDialog;
import app.listener.MineAvatarClearListener;
import app.listener.MineAvatarUploadListener;
import app.listener.MineBadgeClearListener;
import app.listener.MineNameAuthListener;
import app.listener.MineNameAuthSecondListener;
import app.click.ClickGuard;
import app.common.core.util.click.ClickFilter;
import app.core.main.util.obs.ObsUploadTask;
import app.net.mvp.api.base.ApiView;
import app.network.view.account.AccountPasswordView;
import app.client.core.ui.view.account.balance.AccountBalanceView;
import app.main.core.ui.view.voucher.VoucherListView;
import core.support.text.log.StringUtils;
import base.util.log.Logger;

import butterknife.BindView;
import butterknife.OnClick;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.login.LoginActivity;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.gallatix.ubanquan.activity.mine.SettingActivity;
import com.gallatix.ubanquan.activity.mine.account.AccountInfoActivity;
import com.gallatix.ubanquan.activity.mine.agreement.HelpCenterActivity;
import com.gallatix.ubanquan.activity.mine.message.MessageCenterActivity;
import com.gallatix.ubanquan.activity.mine.transaction.TradeListActivity;
import com.gallatix.ubanquan.activity.new_main.account.AccountBalanceActivity;
import com.gallatix.ubanquan.activity.new_main.account.voucher.VoucherActivity;
import com.gallatix.ubanquan.activity.new_main.find.BillingRulesActivity;
import com.gallatix.ubanquan.activity.new_main.my_bid.NFTMyBidActivity;
import com.gallatix.ubanquan.activity.new_main.my_blind.MyBlindBoxActivity;
import com.gallatix.ubanquan.activity.new_main.my_synthesis.MySynthesisActivity;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.NameAuthEnum;
import com.gallatix.ubanquan.local_bean.enums.nft.WalletTypeEnum;
import com.gallatix.ubanquan.local_bean.enums.voucher.VoucherStatusEnum;
import com.gallatix.ubanquan.local_bean.event.fresh_data.FreshEvent;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;
import com.gallatix.ubanquan.network.entity.login.LoginEntity;
import com.gallatix.ubanquan.network.entity.name_auth.NameAuthEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.AccountBalanceInfoEntity;
import com.gallatix.ubanquan.network.entity.nft.account_balance.WalletEntity;
import com.gallatix.ubanquan.network.presenter.name_auth.NameAuthInfoPresenter;
import com.gallatix.ubanquan.network.presenter.nft.account_balance.AccountBalancePresenter;
import com.gallatix.ubanquan.network.presenter.voucher.VoucherListPresenter;
import com.gallatix.ubanquan.utils.glide.GlideUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的二代
 *
 */
public class MineNew2Fragment extends BaseFragment implements ApiView, AccountBalanceView, VoucherListView {

    /**
     * 是否触发刷新实名状态成功回调
     */
    public boolean triggerOnSuccess = false;

    @BindView(R.id.nftMineIcon)
    public ImageView nftMineIcon;
    @BindView(R.id.nftMinePhone)
    public TextView nftMinePhone;
    @BindView(R.id.nftMineNameAuthStatus)
    public TextView nftMineNameAuthStatus;
    @BindView(R.id.nftMineAccountBalance)
    public TextView nftMineAccountBalance;
    @BindView(R.id.nftMineDigitalAsset)
    public TextView nftMineDigitalAsset;
    @BindView(R.id.nftMineVoucher)
    public TextView nftMineVoucher;

    /**
     * Shared by both the no-auth dialog and the reject dialog; each path builds and shows a dialog
     * only while this field is null, so once either has been created neither path shows a new one.
     */
    public HintTwoButtonDialog confirmDialog;

    /**
     * Holds the listener from the most recent refreshNameAuthStatus call; a later call overwrites
     * it before the earlier response arrives, so the auth callback always runs the latest one.
     */
    public View.OnClickListener pendingClickListener;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nft_mine2;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Needed for onFreshEvent to receive AuctionIncomeInfo posts; onRelease unregisters.
        EventBus.getDefault().register(this);

        LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
        // Logs only whether a login entity exists, never its contents.
        Logger.d(StringUtils.newBuilder("").append(loginEntity != null).toString());
        if (nftMinePhone != null) {
            // With no stored login, the unknown_user string is used instead of a phone, and it
            // still goes through maskMiddle.
            nftMinePhone.setText(AppUtils.maskMiddle(loginEntity != null ? loginEntity.getPhone() : getString(R.string.unknown_user)));
        }

        LoginEntity loginEntity2 = AppUtils.loadLoginEntity(BaseApplication.instance);
        if (loginEntity2 == null || TextUtils.isEmpty(loginEntity2.getAvatar())) {
            GlideUtil.loadCycleImage(getContext(), R.drawable.ic_launcher, null, nftMineIcon);
        } else if (loginEntity2.getAvatar().toLowerCase().startsWith("http")) {
            GlideUtil.loadCycleImage(getContext(), loginEntity2.getAvatar(), null, nftMineIcon);
        } else if (loginEntity2.getAvatar().startsWith("obs")) {
            // The task is created at most once per fragment instance because obsAvatarLoader stays
            // set, and it is skipped when the icon view was not bound. The bucket name comes from
            // the login entity, or from getPublicResEnvName when that is empty.
            if (nftMineIcon != null && obsAvatarLoader == null) {
                obsAvatarLoader = new ObsUploadTask(loginEntity2.getAvatar(), TextUtils.isEmpty(loginEntity2.getBucketName()) ? AppUtils.getPublicResEnvName(getActivity()) : loginEntity2.getBucketName(),
                        new MineAvatarUploadListener(this));
                obsAvatarLoader.execute();
            }
        } else {
            GlideUtil.loadCycleImage(getContext(), R.drawable.ic_launcher, null, nftMineIcon);
        }

        // Null listener with needShowDialog false: the response updates the badge only and never
        // navigates or opens an auth dialog, apart from the error callback.
        refreshNameAuthStatus(null, true, false);

        assetManager = getActivity().getAssets();
        // The typeface must exist before the zero-value updates below, because they apply it to
        // the text views.
        typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");

        if (nftMineAccountBalance != null) {
            // Sets all three figures to 30dp in code, independent of the layout value.
            nftMineAccountBalance.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        }
        if (nftMineDigitalAsset != null) {
            nftMineDigitalAsset.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        }
        if (nftMineVoucher != null) {
            nftMineVoucher.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30);
        }

        // Shows zeros until the presenters deliver real values.
        updateDigitalAsset(0L);
        updateAccountBalance(0L);
        updateVoucherCount(0L);

        // Presenters are created in initPresenter, which runs before initView, so the initial
        // loads below are made.
        if (accountBalancePresenter != null) {
            // The same two loads are repeated in onActivityResult, so the figures refresh whenever
            // a launched screen returns.
            accountBalancePresenter.loadAccountBalance(true);
        }
        if (voucherListPresenter != null) {
            // Only the total count from this response is used, in showVouchers.
            voucherListPresenter.loadVouchers(1, 1, VoucherStatusEnum.UN_USED, false);
        }
    }

    @OnClick({R.id.ivComponentActionBarRightImageMenu, R.id.nftMineInfoClick, R.id.nftMineAccountInfo1,
            R.id.nftMineAccountInfo2, R.id.nftMineAccountInfo3, R.id.nftMineSynthetise, R.id.nftMineBlindBox,
            R.id.nftMineMyBid, R.id.nftMineTradeDetail, R.id.nftMineMessage, R.id.nftMineFee,
            R.id.nftMineHelpCenter, R.id.nftMineVersion})
    public void onViewClicked(View view) {
        // Created lazily; allow decides per view whether this click is handled, and rejected
        // clicks do nothing at all.
        if (clickFilter == null) {
            clickFilter = new ClickFilter();
        }
        if (!clickFilter.allow(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ivComponentActionBarRightImageMenu:
                Bundle bundle = new Bundle();
                // Request code 10004 is matched in onActivityResult, where a result code of 10004
                // clears the login and opens LoginActivity.
                openActivity(bundle, SettingActivity.class, 10004);
                break;
            case R.id.nftMineInfoClick:
                // This listener is not run here; refreshNameAuthStatus stores it and the auth
                // callback calls it only when the status is SUCCEED. The lazily created ClickGuard
                // then gives a second gate on the deferred click.
                View.OnClickListener nftMineInfoClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (loginChecker == null) {
                            loginChecker = new ClickGuard();
                        }
                        if (!loginChecker.canClick()) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        openActivity(bundle, AccountInfoActivity.class, 10021);
                    }
                };
                // needShowDialog true makes non-success statuses show a hint or dialog;
                // loadLocalCache false asks for the non-cached load.
                refreshNameAuthStatus(nftMineInfoClick, false, true);
                break;
            case R.id.nftMineMessage:
                openActivity(null, MessageCenterActivity.class, -1);
                break;
            case R.id.nftMineFee:
                // Billing rules and help center open directly, without the auth gate.
                openActivity(null, BillingRulesActivity.class, 10021);
                break;
            case R.id.nftMineSynthetise:
                final Bundle b2 = null;
                View.OnClickListener nftMineSynthetiseClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (loginChecker == null) {
                            loginChecker = new ClickGuard();
                        }
                        if (!loginChecker.canClick()) {
                            return;
                        }
                        // Request code 10032: a matching result code makes onActivityResult switch
                        // the main activity to tab index 1.
                        openActivity(b2, MySynthesisActivity.class, 10032);
                    }
                };
                refreshNameAuthStatus(nftMineSynthetiseClick, false, true);
                break;
            case R.id.nftMineBlindBox:
                final Bundle b3 = null;
                View.OnClickListener nftMineBlindBoxClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (loginChecker == null) {
                            loginChecker = new ClickGuard();
                        }
                        if (!loginChecker.canClick()) {
                            return;
                        }
                        // Request code 10028: onActivityResult posts FreshEvent 10001 and 10005
                        // when this screen returns RESULT_OK.
                        openActivity(b3, MyBlindBoxActivity.class, 10028);
                    }
                };
                refreshNameAuthStatus(nftMineBlindBoxClick, false, true);
                break;
            case R.id.nftMineTradeDetail:
                final Bundle b4 = null;
                View.OnClickListener nftMineTradeDetailClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (loginChecker == null) {
                            loginChecker = new ClickGuard();
                        }
                        if (!loginChecker.canClick()) {
                            return;
                        }
                        openActivity(b4, TradeListActivity.class, 10021);
                    }
                };
                refreshNameAuthStatus(nftMineTradeDetailClick, false, true);
                break;
            case R.id.nftMineMyBid:
                final Bundle b5 = null;
                View.OnClickListener nftMineMyBidClick = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (loginChecker == null) {
                            loginChecker = new ClickGuard();
                        }
                        if (!loginChecker.canClick()) {
                            return;
                        }
                        openActivity(b5, NFTMyBidActivity.class, 10021);
                    }
                };
                refreshNameAuthStatus(nftMineMyBidClick, false, true);
                break;
            case R.id.nftMineAccountInfo3:
                View.OnClickListener nftMineAccountInfo3Click = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (loginChecker == null) {
                            loginChecker = new ClickGuard();
                        }
                        if (!loginChecker.canClick()) {
                            return;
                        }
                        // Request code 10031: a matching result code makes onActivityResult switch
                        // the main activity to tab index 2.
                        openActivity(null, VoucherActivity.class, 10031);
                    }
                };
                refreshNameAuthStatus(nftMineAccountInfo3Click, false, true);
                break;
            case R.id.nftMineAccountInfo2:
                View.OnClickListener nftMineAccountInfo2Click = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (loginChecker == null) {
                            loginChecker = new ClickGuard();
                        }
                        if (!loginChecker.canClick()) {
                            return;
                        }
                        // Also uses 10028, so returning RESULT_OK from here posts the same two
                        // refresh events.
                        openActivity(null, NFTActivity.class, 10028);
                    }
                };
                refreshNameAuthStatus(nftMineAccountInfo2Click, false, true);
                break;
            case R.id.nftMineAccountInfo1:
                View.OnClickListener nftMineAccountInfo1Click = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (loginChecker == null) {
                            loginChecker = new ClickGuard();
                        }
                        if (!loginChecker.canClick()) {
                            return;
                        }
                        openActivity(null, AccountBalanceActivity.class, 10028);
                    }
                };
                refreshNameAuthStatus(nftMineAccountInfo1Click, false, true);
                break;
            case R.id.nftMineHelpCenter:
                openActivity(null, HelpCenterActivity.class, 10021);
                break;
            case R.id.nftMineVersion:
                // Passes the click filter but takes no action.
                break;
        }
    }

    /**
     * Created lazily on the first refreshNameAuthStatus call, so it may still be null in
     * onRelease.
     */
    public NameAuthInfoPresenter nameAuthInfoPresenter;

    /**
     * Both fields are written before the load starts, and the callback reads them when the
     * response arrives, not when the presenter was built. The presenter and its anonymous view are
     * created on the first call only; every later call just reloads through the existing
     * presenter.
     */
    public final synchronized void refreshNameAuthStatus(final View.OnClickListener onClickListener, boolean loadLocalCache, boolean needShowDialog) {
        pendingClickListener = onClickListener;
        triggerOnSuccess = needShowDialog;
        if (nameAuthInfoPresenter != null) {
            nameAuthInfoPresenter.loadNameAuthInfo(loadLocalCache);
            return;
        }
        nameAuthInfoPresenter = new NameAuthInfoPresenter(new AccountPasswordView() {
            @Override
            public void onNameAuthLoaded(NameAuthEntity nameAuthEntity) {
                // Badge mapping: SUCCEED, DEFAULT and FAILURE each get their own text and
                // background, while a null entity or any other status gets the default undone
                // badge.
                if (nameAuthEntity != null &&
                        NameAuthEnum.SUCCEED.getStatus().equals(nameAuthEntity.getStatus())) {
                    if (nftMineNameAuthStatus != null) {
                        // Type "p" selects the personal text; any other type, including null,
                        // selects the company text.
                        nftMineNameAuthStatus.setText("p".equals(nameAuthEntity.getType()) ?
                                R.string.name_auth_status_personal : R.string.name_auth_status_company);
                        nftMineNameAuthStatus.setBackgroundResource(R.drawable.nft_nameauth_bg_success_1);
                    }
                } else if (nameAuthEntity != null &&
                        NameAuthEnum.DEFAULT.getStatus().equals(nameAuthEntity.getStatus())) {
                    if (nftMineNameAuthStatus != null) {
                        nftMineNameAuthStatus.setText(R.string.name_auth_status_judge);
                        nftMineNameAuthStatus.setBackgroundResource(R.drawable.nft_nameauth_bg_judge_1);
                    }
                } else if (nameAuthEntity != null &&
                        NameAuthEnum.FAILURE.getStatus().equals(nameAuthEntity.getStatus())) {
                    if (nftMineNameAuthStatus != null) {
                        nftMineNameAuthStatus.setText(R.string.name_auth_status_reject);
                        nftMineNameAuthStatus.setBackgroundResource(R.drawable.nft_nameauth_bg_fail_1);
                    }
                } else {
                    if (nftMineNameAuthStatus != null) {
                        nftMineNameAuthStatus.setText(R.string.name_auth_status_default);
                        nftMineNameAuthStatus.setBackgroundResource(R.drawable.nft_nameauth_bg_undo_1);
                    }
                }
                // After the badge update, the dialog and navigation steps run only for calls made
                // with needShowDialog true, which are the gated clicks.
                if (!triggerOnSuccess) {
                    return;
                }
                if (nameAuthEntity != null &&
                        NameAuthEnum.SUCCEED.getStatus().equals(nameAuthEntity.getStatus())) {
                    if (pendingClickListener != null) {
                        // The listeners never read the view argument, so passing null is harmless.
                        pendingClickListener.onClick(null);
                    }
                } else if (nameAuthEntity != null &&
                        NameAuthEnum.DEFAULT.getStatus().equals(nameAuthEntity.getStatus())) {
                    // A pending review only shows a hint, and the stored listener is not run.
                    showHint(getString(R.string.real_name_judging_hint));
                } else if (nameAuthEntity != null &&
                        NameAuthEnum.FAILURE.getStatus().equals(nameAuthEntity.getStatus())) {
                    if (confirmDialog == null) {
                        confirmDialog = new HintTwoButtonDialog();
                        // MineBadgeClearListener is passed to buildConfig and
                        // MineNameAuthSecondListener becomes the callback; both get this fragment.
                        confirmDialog.buildConfig(getContext(), null,
                                new MineBadgeClearListener(MineNew2Fragment.this));
                        confirmDialog.title = getString(R.string.dialog_name_auth_reject_title);
                        // An empty refuse reason is replaced by the dialog_name_auth_reject_reason
                        // string before it is formatted into the message.
                        confirmDialog.message = getString(R.string.dialog_name_auth_reject_content,
                                TextUtils.isEmpty(nameAuthEntity.getRefuseReason()) ? getString(R.string.dialog_name_auth_reject_reason) : nameAuthEntity.getRefuseReason());
                        confirmDialog.cancelText = getString(R.string.dialog_name_auth_reject_cancel);
                        confirmDialog.cancelColor = getResources().getColor(R.color.bg_color_bbbbbb);
                        confirmDialog.confirmText = getString(R.string.dialog_name_auth_reject_confirm);
                        confirmDialog.confirmColor = getResources().getColor(R.color.color_main);
                        confirmDialog.callback = new MineNameAuthSecondListener(MineNew2Fragment.this);
                        confirmDialog.show(getFragmentManager(), "reject_name_auth");
                    }
                } else {
                    // With no status, the no-auth dialog is offered only while login data is
                    // stored.
                    LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
                    if (loginEntity != null) {
                        showNoNameAuthDialog(MineNew2Fragment.this);
                    }
                }
            }

            @Override
            public void onError(int code, String errorCode, String errMsg) {
                // On error the badge falls back to the undone state and, if logged in, the no-auth
                // dialog is shown whatever needShowDialog was, so a silent refresh can also show
                // it.
                if (nftMineNameAuthStatus != null) {
                    nftMineNameAuthStatus.setText(R.string.name_auth_status_default);
                    nftMineNameAuthStatus.setBackgroundResource(R.drawable.nft_nameauth_bg_undo_1);
                }
                LoginEntity loginEntity = AppUtils.loadLoginEntity(BaseApplication.instance);
                if (loginEntity != null) {
                    showNoNameAuthDialog(MineNew2Fragment.this);
                }
            }

            @Override
            public void onMessage(String message) {
                showMessage(message);
            }

            @Override
            public void onLoadFinished() {
                // Routes loading completion to the same finishLoading used by the balance and
                // voucher callbacks.
                finishLoading();
            }
        });
        nameAuthInfoPresenter.loadNameAuthInfo(loadLocalCache);
    }

    /**
     * Kept so initView starts at most one avatar task.
     */
    public ObsUploadTask obsAvatarLoader;

    public AccountBalancePresenter accountBalancePresenter;

    public VoucherListPresenter voucherListPresenter;

    public ClickFilter clickFilter;

    public ClickGuard loginChecker;

    /**
     * Both presenters are built here with this fragment as their view; the voucher presenter
     * receives it twice.
     */
    @Override
    public void initPresenter() {
        accountBalancePresenter = new AccountBalancePresenter(this);
        voucherListPresenter = new VoucherListPresenter(this, this);
    }

    public AssetManager assetManager;
    public Typeface typeface;

    @Override
    public void onAccountBalanceLoaded(AccountBalanceInfoEntity accountBalanceInfoEntity) {
        // Both figures stay 0 when the entity or the relevant part is missing.
        long productCount = 0, uStableCoinValue = 0;
        if (accountBalanceInfoEntity != null && accountBalanceInfoEntity.getChainWalletVO() != null) {
            productCount = accountBalanceInfoEntity.getChainWalletVO().getProductCount();
        }
        if (accountBalanceInfoEntity != null && accountBalanceInfoEntity.getAccountWalletVOS() != null &&
                accountBalanceInfoEntity.getAccountWalletVOS().size() > 0) {
            // Takes the balance of the first wallet whose currency kind equals the U_BALANCE name
            // and ignores later matches. With wallets of U_BALANCE 1200 and then U_BALANCE 99, the
            // result is 1200; with no such wallet it stays 0.
            for (WalletEntity walletEntity : accountBalanceInfoEntity.getAccountWalletVOS()) {
                if (walletEntity != null && WalletTypeEnum.U_BALANCE.getName().equals(walletEntity.getCurrencyKind())) {
                    uStableCoinValue = walletEntity.getBalance();
                    break;
                }
            }
        }
        // The digital asset figure is the chain wallet's product count, not a currency amount.
        updateDigitalAsset(productCount);
        updateAccountBalance(uStableCoinValue);
    }

    public void updateAccountBalance(long uStableCoinValue) {
        if (nftMineAccountBalance != null) {
            // Formatting is done by setPriceText with text sizes 12 and 30 and the DIN typeface; a
            // null view skips the update silently.
            AppUtils.setPriceText(getContext(), nftMineAccountBalance,
                    R.color.color_333333, uStableCoinValue, 12, 30, typeface);
        }
    }

    public void updateDigitalAsset(long productCount) {
        if (nftMineDigitalAsset != null) {
            // Formats the count with the unit_u_coin_value string, the same format used for the
            // voucher count.
            nftMineDigitalAsset.setText(getString(R.string.unit_u_coin_value, productCount));
            nftMineDigitalAsset.setTypeface(typeface);
        }
    }

    @Override
    public void showVouchers(List<VoucherListEntity> vouchers, int totalCount, boolean isNext, long uCostSum) {
        // The int total is widened to long, and the voucher list itself is not displayed.
        updateVoucherCount(totalCount);
        Logger.d("未使用的优惠券数量：" + totalCount);
    }

    public void updateVoucherCount(long totalCount) {
        if (nftMineVoucher != null) {
            nftMineVoucher.setText(getString(R.string.unit_u_coin_value, totalCount));
            nftMineVoucher.setTypeface(typeface);
        }
    }

    /**
     * Static and given the fragment explicitly, so it reads and writes that fragment's
     * confirmDialog. MineAvatarClearListener goes to buildConfig and MineNameAuthListener becomes
     * the confirm callback.
     */
    public static void showNoNameAuthDialog(MineNew2Fragment mineFragment) {
        if (mineFragment.confirmDialog == null) {
            mineFragment.confirmDialog = new HintTwoButtonDialog();
            mineFragment.confirmDialog.buildConfig(mineFragment.getContext(), null,
                    new MineAvatarClearListener(mineFragment));
            mineFragment.confirmDialog.title = mineFragment.getString(R.string.dialog_no_name_auth_title);
            mineFragment.confirmDialog.message = mineFragment.getString(R.string.dialog_no_name_auth_content);
            mineFragment.confirmDialog.cancelText = mineFragment.getString(R.string.dialog_no_name_auth_cancel);
            mineFragment.confirmDialog.cancelColor = mineFragment.getResources().getColor(R.color.bg_color_bbbbbb);
            mineFragment.confirmDialog.confirmText = mineFragment.getString(R.string.dialog_no_name_auth_confirm);
            mineFragment.confirmDialog.confirmColor = mineFragment.getResources().getColor(R.color.color_main);
            mineFragment.confirmDialog.callback = new MineNameAuthListener(mineFragment);
            mineFragment.confirmDialog.show(mineFragment.getFragmentManager(), "no_name_auth");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFreshEvent(AuctionIncomeInfo param) {
        // A post whose text equals either of the two names switches the host MainActivity to tab
        // index 1; any other text is ignored.
        if (param.text.equals("NFTListActivity") || param.text.equals("NFTMyBidDoingFragment")) {
            MainActivity mainActivity = (MainActivity) getActivity();
            mainActivity.clickItemListener(1);
        }
    }
    @Override
    public void onRelease() {
        // Unregisters from EventBus and detaches every presenter; each one is null-checked because
        // the name auth presenter exists only after a refresh.
        EventBus.getDefault().unregister(this);
        //回收资源
        if (nameAuthInfoPresenter != null) {
            nameAuthInfoPresenter.detachView();
        }
        if (accountBalancePresenter != null) {
            accountBalancePresenter.detachView();
        }
        if (voucherListPresenter != null) {
            voucherListPresenter.detachView();
        }
    }
    @Override
    public void onMessage(String msg) {
        showMessage(msg);
    }

    @Override
    public void onError(int code, String errorCode, String errMsg) {
        // Code 10007 is dropped silently, and so is code 10034 but only with error code "100019".
        // Code 10034 with any other error code, or any other code, shows errMsg as a hint.
        if (code == 10007) {
            return;
        } else if (code == 10034 && "100019".equals(errorCode)) {
            return;
        }
        showHint(errMsg);
    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onLoadFinished() {
        finishLoading();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every returned request code, before the code-specific branches, so the figures
        // are reloaded even after the message center or help center returns.
        if (accountBalancePresenter != null) {
            accountBalancePresenter.loadAccountBalance(true);
        }
        if (voucherListPresenter != null) {
            voucherListPresenter.loadVouchers(1, 1, VoucherStatusEnum.UN_USED, false);
        }
        // Badge-only refresh: no listener and no dialogs, except through the error callback.
        refreshNameAuthStatus(null, false, false);
        if (requestCode == 10003) {
            Logger.d("" + ("IntentRequestCode.name_auth(resultCode):" + resultCode));
        } else if (requestCode == 10021) {
            Logger.d("" + ("IntentRequestCode.detail(resultCode):" + resultCode));
        } else if (requestCode == 10004) {
            // Logout needs both the request code and the result code to be 10004.
            if (resultCode == 10004) {
                AppUtils.clearLogin(BaseApplication.instance);
                openActivity(null, LoginActivity.class, -1);
                // The host activity is finished after LoginActivity is started.
                getActivity().finish();
            }
        } else if (requestCode == 10028) {
            Logger.d("" + ("IntentRequestCode.nft_account_balance(resultCode):" + resultCode));
            // Only RESULT_OK from a 10028 screen posts the refresh events; other results are just
            // logged.
            if (resultCode == Activity.RESULT_OK) {
                EventBus.getDefault().post(new FreshEvent(10001));
                EventBus.getDefault().post(new FreshEvent(10005));
            }
        } else if (requestCode == 10031) {
            if (resultCode == 10031) {
                MainActivity mainActivity = (MainActivity) getActivity();
                // A 10031 result from the voucher screen moves the main activity to tab index 2.
                mainActivity.clickItemListener(2);
            }
        } else if (requestCode == 10032) {
            if (resultCode == 10032) {
                MainActivity mainActivity = (MainActivity) getActivity();
                mainActivity.clickItemListener(1);
            }
        }
    }
}
