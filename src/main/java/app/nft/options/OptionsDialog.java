/*
 * Shows an action sheet for one NFT asset and turns each tap into an OptionType sent to the
 * callback, or into navigation. Both callback and asset are public fields that must be assigned
 * before initView runs: initView reads asset at once, and every listener reads these fields again
 * on click. The button labels, the sale or unsale choice and the visibility of the tvTypePre row
 * all come from the asset's status and file type.
 */
package app.nft.options;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.nft.list.callbacks.NftActionHandler;
import framework.dialog.base.BaseDialog;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.find.RightsInterestsActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.enums.SupFileTypeEnum;
import com.gallatix.ubanquan.local_bean.enums.asset.ProductStatusEnum;
import com.gallatix.ubanquan.network.entity.nft.asset.NFTAssetListEntity;

public class OptionsDialog extends BaseDialog
{
    /**
     * Listeners that use it cast it to NftActionHandler, so any other implementation throws on
     * click; a null callback only skips the action.
     */
    public OptionsCallback callback;
    /**
     * Read without null checks throughout, so showing the dialog with no asset fails inside
     * initView.
     */
    public NFTAssetListEntity asset;

    @Override
    public void initView(View view)
    {
        // 初始化控件
        TextView typeDownload = view.findViewById(R.id.tvDownLoad);
        TextView typeRightsInterests = view.findViewById(R.id.find_rightsInterests_title);
        // The label and its click handler use the same status test: an asset in AUCTIONING or
        // TO_BE_AUCTIONED shows sel_3 and sends UNSALE, and any other status shows sel_4 and sends
        // SALE.
        TextView typeAction = view.findViewById(R.id.tvTypeAction);

        // 更新按钮文字（基于asset参数）
        typeAction.setText(getString((ProductStatusEnum.AUCTIONING.getName().equals(asset.getStatus()) || ProductStatusEnum.TO_BE_AUCTIONED.getName().equals(asset.getStatus()))
                ? R.string.dialog_nfts_download_sel_3
                : R.string.dialog_nfts_download_sel_4));

        TextView typeProd = view.findViewById(R.id.tvTypeProd);
        // Image assets and a file type of 0 share the sel_11 label, audio gets sel_12, and every
        // other type falls back to sel_1.
        typeProd.setText(SupFileTypeEnum.IMAGE.getStatusCode() == asset.getSupFileType() || asset.getSupFileType() == 0
                ? R.string.dialog_nfts_download_sel_11
                : (SupFileTypeEnum.AUDIO.getStatusCode() == asset.getSupFileType() ? R.string.dialog_nfts_download_sel_12 : R.string.dialog_nfts_download_sel_1));

        View typePreDiv = view.findViewById(R.id.tvTypePreDiv);
        TextView typePre = view.findViewById(R.id.tvTypePre);
        // Audio assets lose the tvTypePre option and its divider; GONE also removes the space they
        // take in the layout.
        if (SupFileTypeEnum.AUDIO.getStatusCode() == asset.getSupFileType())
        {
            typePreDiv.setVisibility(View.GONE);
            typePre.setVisibility(View.GONE);
        }

        LinearLayout close = view.findViewById(R.id.llClose);

        // 按钮点击事件处理
        typeDownload.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Unlike the other actions, this one does not dismiss, so the dialog stays open
                // after a DOWNLOAD request.
                if (callback != null)
                {
                    ((NftActionHandler) callback).onAction(OptionsDialog.OptionType.DOWNLOAD);
                }
            }
        });

        typeRightsInterests.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Without an auction number nothing happens and the dialog stays open; otherwise
                // the number is passed as the auctionNo extra.
                if (asset.getAuctionNo() != null)
                {
                    Bundle bundle = new Bundle();
                    bundle.putString("auctionNo", asset.getAuctionNo());

                    // Built from the application instance rather than from the dialog's own
                    // context.
                    Intent intent = new Intent(BaseApplication.instance, RightsInterestsActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    dismiss(); // 关闭自身弹窗
                }
            }
        });

        typeAction.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The dialog is dismissed after this branch whether or not a callback is set.
                if (callback != null)
                {
                    ((NftActionHandler) callback).onAction((ProductStatusEnum.AUCTIONING.getName().equals(asset.getStatus()) || ProductStatusEnum.TO_BE_AUCTIONED.getName().equals(asset.getStatus()))
                            ? OptionsDialog.OptionType.UNSALE
                            : OptionsDialog.OptionType.SALE);
                }
                dismiss(); // 关闭自身弹窗
            }
        });

        typeProd.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (callback != null)
                {
                    ((NftActionHandler) callback).onAction(OptionsDialog.OptionType.LOOK);
                }
                dismiss(); // 关闭自身弹窗
            }
        });

        typePre.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Sends the same DOWNLOAD type as tvDownLoad, but also closes the dialog.
                if (callback != null)
                {
                    ((NftActionHandler) callback).onAction(OptionsDialog.OptionType.DOWNLOAD);
                }
                dismiss(); // 关闭自身弹窗
            }
        });

        // 关闭按钮事件
        close.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    // 内部枚举和接口定义
    public enum OptionType
    {UNSALE, SALE, LOOK, DOWNLOAD}

    /**
     * Implementations must also be NftActionHandler, the type the listeners cast to.
     */
    public interface OptionsCallback
    {
        void onAction(OptionType optionType);
    }

}
