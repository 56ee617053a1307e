/*
 * Binds one segment of a synthesis progress list: the segment name, a fragment number or zero
 * text, the level name and icon, a select-or-collect button and a cover image. Whether the
 * fragment count is above zero decides the button text and the backgrounds of both the button and
 * the card. The cover is requested at 600 by 600 for the current environment and handed to
 * SynthesisProgressImageTarget. Clicks go to the optional callback.
 */
package app.ui.synthesis.items;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexDetailDataEntity;

import app.util.AppUtils;
import app.media.image.loader.ImageLoader;
import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(viewType = 0, layout = R.layout.item_blind_box_synthesis_progress)
public class SynthesisProgressItemProvider extends BaseItemProvider {

    public ItemClickCallback<TelvedexDetailDataEntity.DataDTO.SegmentListDTO> itemClickListener;

    public SynthesisProgressItemProvider(ItemClickCallback<TelvedexDetailDataEntity.DataDTO.SegmentListDTO> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        final TelvedexDetailDataEntity.DataDTO.SegmentListDTO item = (TelvedexDetailDataEntity.DataDTO.SegmentListDTO) data;
        ConstraintLayout layout = helper.getView(R.id.item_ivBlindBoxSynthesisProgressLayout);
        ImageView image = helper.getView(R.id.item_ivBlindBoxSynthesisProgress_image);
        TextView name = helper.getView(R.id.item_tvBlindBoxSynthesisProgressName);
        TextView desc = helper.getView(R.id.item_tvBlindBoxSynthesisProgressDesc);
        TextView gradeName = helper.getView(R.id.item_tvBlindBoxSynthesisProgressGradeName);
        ImageView gradeImg = helper.getView(R.id.item_tvBlindBoxSynthesisProgressGrade);
        LinearLayout selectBtn = helper.getView(R.id.item_llBlindBoxSynthesisProgressSelectBtn);
        TextView selectDesc = helper.getView(R.id.item_tvBlindBoxSynthesisProgressSelectDec);
        name.setText(item.getSegmentName());
        // With no fragment object, the text is empty when the count is positive and the zero
        // string otherwise. With a fragment object, its number is shown, falling back to the zero
        // string when that number is null.
        desc.setText(item.getFragment() == null ? (item.getFragmentNum() > 0 ? "" : BaseApplication.instance.getString(R.string.my_synthesis_zero)) :
                (item.getFragment().getFragmentNumber() != null ? item.getFragment().getFragmentNumber() : BaseApplication.instance.getString(R.string.my_synthesis_zero)));
        gradeName.setText(item.getLevelName() != null ? item.getLevelName() : "");

        // Same paired mapping as the other synthesis rows: 3–4, 5–6, 7–8 and 9–10 pick icons 2 to
        // 5, and any other level picks icon 1.
        switch (item.getLevel()) {
            case 3:
            case 4:
                gradeImg.setImageResource(R.mipmap.icon_my_synthsis_2);
                break;
            case 5:
            case 6:
                gradeImg.setImageResource(R.mipmap.icon_my_synthsis_3);
                break;
            case 7:
            case 8:
                gradeImg.setImageResource(R.mipmap.icon_my_synthsis_4);
                break;
            case 9:
            case 10:
                gradeImg.setImageResource(R.mipmap.icon_my_synthsis_5);
                break;
            default:
                gradeImg.setImageResource(R.mipmap.icon_my_synthsis_1);
                break;
        }

        // Both branches set the text and both backgrounds, so a recycled row never keeps the other
        // state's look.
        if (item.getFragmentNum() > 0) {
            selectDesc.setText(BaseApplication.instance.getString(R.string.my_synthesis_nft_select_btn));
            selectBtn.setBackgroundResource(R.drawable.bg_round_16_color_b38941);
            layout.setBackgroundResource(R.drawable.bg_round_8_color_ffffff);
        } else {
            selectBtn.setBackgroundResource(R.drawable.bg_round_16_color_d24b34);
            selectDesc.setText(BaseApplication.instance.getString(R.string.my_synthesis_nft_collect_btn));
            layout.setBackgroundResource(R.drawable.bg_round_8_color_e9e9e9);

        }
        //拼接nft图片路径
        String imgUrl = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_fill,h_600,w_600", AppUtils.getEnvName(BaseApplication.instance), item.getCoverImg());
        // The same ImageView is passed as both the target's view and the display view.
        ImageLoader.loadBitmap(BaseApplication.instance, imgUrl).into(new SynthesisProgressImageTarget(this, image, image));
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        final TelvedexDetailDataEntity.DataDTO.SegmentListDTO item = (TelvedexDetailDataEntity.DataDTO.SegmentListDTO) data;
        if (itemClickListener != null) {
            // The callback gets a fixed view id and no view, whichever part of the row was tapped.
            itemClickListener.onItemClicked(item, R.id.itemNFTMyBidIcon, position, null);
        }
    }


    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        // Long presses are left unconsumed.
        final TelvedexDetailDataEntity.DataDTO.SegmentListDTO item = (TelvedexDetailDataEntity.DataDTO.SegmentListDTO) data;
        return false;
    }
}
