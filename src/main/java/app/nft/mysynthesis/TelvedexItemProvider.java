/*
 * Binds one telvedex row, showing its name, level name, fragment count and a grade icon chosen
 * from the level. Row taps are reported to the click callback with the row layout's view id.
 * Binding errors are caught and printed, not thrown.
 */
package app.nft.mysynthesis;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexListDataEntity;

import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(viewType = 0, layout = R.layout.iten_my_synthsis_activity)
public class TelvedexItemProvider extends BaseItemProvider {
    public ItemClickCallback<TelvedexListDataEntity> clickListener;
    /**
     * Takes a raw callback and stores it as typed; the adapter passes a callback typed for these
     * entities.
     */
    public TelvedexItemProvider(ItemClickCallback clickListener){
        this.clickListener = clickListener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        TelvedexListDataEntity entity = (TelvedexListDataEntity) data;
        // Any exception stops binding at the failing step and is only printed, so later views in
        // that recycled row keep their previous contents.
        try {
            TextView tvMySynthsisTitle = helper.getView(R.id.item_tvMySynthsisTitle);
            ImageView ivMySynthsis_grade = helper.getView(R.id.itme_ivMySynthsis_grade);
            TextView itme_tvMySynthsis_gradeName = helper.getView(R.id.itme_tvMySynthsis_gradeName);
            TextView item_tvMySynthsisLength = helper.getView(R.id.item_tvMySynthsisLength);
            tvMySynthsisTitle.setText(entity.getName());
            itme_tvMySynthsis_gradeName.setText(entity.getLevelName());
            item_tvMySynthsisLength.setText(BaseApplication.instance.getString(R.string.my_synthesis_have, String.valueOf(entity.getFragmentNum())));
            tvMySynthsisTitle.setText(entity.getName());
            // Levels map to icons two at a time: 1–2 give icon 1, 3–4 give icon 2, and so on up to
            // 9–10 for icon 5; for example, level 6 gives icon 3. Any other level leaves the image
            // unchanged, so a recycled row may keep the previous row's icon.
            switch (entity.getLevel()) {
                case 1:
                case 2:
                    ivMySynthsis_grade.setImageResource(R.mipmap.icon_my_synthsis_1);
                    break;
                case 3:
                case 4:
                    ivMySynthsis_grade.setImageResource(R.mipmap.icon_my_synthsis_2);
                    break;
                case 5:
                case 6:
                    ivMySynthsis_grade.setImageResource(R.mipmap.icon_my_synthsis_3);
                    break;
                case 7:
                case 8:
                    ivMySynthsis_grade.setImageResource(R.mipmap.icon_my_synthsis_4);
                    break;
                case 9:
                case 10:
                    ivMySynthsis_grade.setImageResource(R.mipmap.icon_my_synthsis_5);
                    break;
                default:
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        TelvedexListDataEntity entity = (TelvedexListDataEntity)data;
        if (clickListener != null) {
            // The row layout id names the tapped target and no view is passed, so receivers must
            // not rely on the last argument.
            clickListener.onItemClicked(entity, R.id.item_llMySynthsisLayout , position , null);
        }
    }
    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        TelvedexListDataEntity entity = (TelvedexListDataEntity)data;
        return false;
    }

}
