/*
 * Binds one synthesis record row: asset name, record name, number, serial number, formatted date,
 * level name and icon, and a cover loaded at 600 by 600 through SynthesisTotalImageTarget. A null
 * number or name becomes empty text. The other text fields are set as returned. Row clicks reach
 * the optional callback with a fixed view id.
 */
package app.ui.synthesis.items;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexRecordMineDataEntity;

import app.util.AppUtils;
import app.media.image.loader.ImageLoader;
import app.date.DateFormatUtil;
import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(viewType = 0, layout = R.layout.item_blind_box_synthesis_total)
public class SynthesisTotalItemProvider extends BaseItemProvider {

    public ItemClickCallback<TelvedexRecordMineDataEntity.DataDTO> itemClickListener;

    public SynthesisTotalItemProvider(ItemClickCallback<TelvedexRecordMineDataEntity.DataDTO> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        final TelvedexRecordMineDataEntity.DataDTO item = (TelvedexRecordMineDataEntity.DataDTO) data;
        TextView topicName = helper.getView(R.id.item_ivBlindBoxSynthesisTotalTopicName);
        TextView name = helper.getView(R.id.item_tvBlindBoxSynthesisTotalName);
        TextView number = helper.getView(R.id.item_tvBlindBoxSynthesisTotalDesc);
        TextView gradeName = helper.getView(R.id.item_tvBlindBoxSynthesisTotalGradeName);
        TextView topicNumber = helper.getView(R.id.item_ivBlindBoxSynthesisTotalTopicNumber);
        TextView topicDate = helper.getView(R.id.item_ivBlindBoxSynthesisTotalTopicDate);
        ImageView image = helper.getView(R.id.item_ivBlindBoxSynthesisTotal_image);
        ImageView gradeImg = helper.getView(R.id.item_tvBlindBoxSynthesisTotalGrade);
        // Only the number and the name are guarded against null here.
        number.setText(item.getNumber() != null ? item.getNumber() : "");
        topicNumber.setText(item.getSerialNum());
        gradeName.setText(item.getLevelName());
        // The record time goes through the date-only formatter, not the date-time one used for
        // auction income.
        topicDate.setText(DateFormatUtil.formatDate(item.getTelvedexTime()));
        ConstraintLayout layout = helper.getView(R.id.item_ivBlindBoxSynthesisTotalLayout);
        // Levels 3–4, 5–6, 7–8 and 9–10 select icons 2 to 5. Any other level, such as 0 or 11,
        // falls to icon 1.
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

        topicName.setText(item.getAssetName());
        name.setText(item.getName() != null ? item.getName() : "");
        //拼接nft图片路径
        String imgUrl = String.format("https://obs.%s.media.example/%s?x-image-process=image/resize,m_fill,h_600,w_600", AppUtils.getEnvName(BaseApplication.instance), item.getCoverImg());
        ImageLoader.loadBitmap(BaseApplication.instance, imgUrl).into(new SynthesisTotalImageTarget(this, image, image));
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        final TelvedexRecordMineDataEntity.DataDTO item = (TelvedexRecordMineDataEntity.DataDTO) data;

        if (itemClickListener != null) {
            // Same fixed id and null view as the progress rows.
            itemClickListener.onItemClicked(item, R.id.itemNFTMyBidIcon, position, null);
        }
    }


    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        final TelvedexRecordMineDataEntity.DataDTO item = (TelvedexRecordMineDataEntity.DataDTO) data;
        // Long presses are left unconsumed.
        return false;
    }
}
