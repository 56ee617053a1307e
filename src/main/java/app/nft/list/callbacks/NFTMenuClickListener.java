/*
 * Reacts to taps on NFT list items. The dialog is built once and held in the activity's
 * optionsDialog field, with selectedAsset set at the same time. Its confirm callback is a
 * NftActionHandler on the same activity.
 */
package app.nft.list.callbacks;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;
import com.gallatix.ubanquan.network.entity.nft.asset.NFTAssetListEntity;

import app.nft.options.OptionsDialog;
import app.client.ui.adapter.ItemClickCallback;
import app.click.ClickGuard;
import framework.dialog.base.DialogConfig;

/**
 * Handles clicks on an item of the NFT list.
 * A click on the item's menu opens the download options; any other click navigates to the detail page.
 */
public class NFTMenuClickListener implements ItemClickCallback {
    public final NFTListActivity activity;

    public NFTMenuClickListener(NFTListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(Object item, int id, int position, View sender) {
        NFTAssetListEntity nftAssetListEntity = (NFTAssetListEntity) item;
        // One guard, created lazily on the activity, is shared by every tap on the list, so a tap
        // it rejects is dropped whatever its id.
        if (activity.clickGuard == null) {
            activity.clickGuard = new ClickGuard();
        }
        if (activity.clickGuard.allowClick()) {
            switch (id) {
                case R.id.itemNftMenu: {
                    // Without a cover image there is nothing to download, so a hint toast replaces
                    // the dialog; a null item also takes this path.
                    if (nftAssetListEntity != null && !TextUtils.isEmpty(nftAssetListEntity.getCoverImg())) {
                        // While a dialog is held in the activity, further menu taps are ignored,
                        // and selectedAsset is only updated when a new dialog is built.
                        if (activity.optionsDialog == null) {
                            activity.selectedAsset = nftAssetListEntity;
                            activity.optionsDialog = new OptionsDialog();
                            activity.getApplicationContext();

                            DialogConfig config = new DialogConfig();
                            config.themeResId = R.style.Dialog_NoTitle_BottomIn;
                            config.gravity = 80;
                            config.layoutResId = R.layout.dialog_nfts_download_hint;
                            config.showMode = 3;
                            config.cancelable = false;
                            config.dimBackground = true;
                            config.cancelOnTouchOutside = false;
                            config.width = -1;
                            config.height = -2;
                            config.autoDismiss = false;
                            config.autoDismissDelay = 2000L;
                            config.extras = null;
                            config.bindListener = new ClearRefOnDismiss(activity);
                            activity.optionsDialog.config = config;

                            // The dialog also gets the item directly, so it does not depend on
                            // later changes to selectedAsset.
                            activity.optionsDialog.asset = nftAssetListEntity;
                            activity.optionsDialog.callback = new NftActionHandler(activity);
                            activity.optionsDialog.show(activity.getSupportFragmentManager(), "nfts_download");
                        }
                    } else {
                        activity.showCenterToast(activity.getString(R.string.nfts_preview_hint1));
                    }
                }
                break;
                default: {
                    Bundle bundle = new Bundle();
                    // The detail page learns which screen opened it from the simple class name of
                    // NFTListActivity.
                    bundle.putString("id", nftAssetListEntity.getAuctionNo());
                    bundle.putString("auction_detail_activity_type", NFTListActivity.class.getSimpleName());
                    activity.navigate(bundle, AuctionDetailNewActivity.class, 10021);
                }
            }
        }
    }


}
