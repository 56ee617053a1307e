/*
 * Binds one selectable fragment row with number, name, level name, a level icon and a checkbox
 * whose state comes from a list owned by the caller. Row clicks are reported to the callback with
 * the layout id. The checkbox state is only read here, so the caller must update the list and
 * refresh.
 */
package app.ui.synthesis.items;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexFragmentListlDataEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(viewType = 0, layout = R.layout.item_blind_box_synthesis_select_chipl)
public class SynthesisChipItemProvider extends BaseItemProvider {

    public ItemClickCallback<TelvedexFragmentListlDataEntity.DataDTO> itemClickListener;
    /**
     * Indexed by adapter position, so it needs at least one entry per row. A shorter list makes
     * get throw, and a null entry fails when unboxed.
     */
    public List<Boolean> checkedStates;


    public SynthesisChipItemProvider(
            List<Boolean> _checkedStates,
            ItemClickCallback<TelvedexFragmentListlDataEntity.DataDTO> itemClickListener
    ) {
        this.itemClickListener = itemClickListener;
        this.checkedStates = _checkedStates;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        final TelvedexFragmentListlDataEntity.DataDTO item = (TelvedexFragmentListlDataEntity.DataDTO) data;
        TextView number = helper.getView(R.id.item_tvNumber);
        TextView name = helper.getView(R.id.item_tvName);
        TextView gradeName = helper.getView(R.id.item_tvGradeName);
        ImageView gradeImg = helper.getView(R.id.item_ivGrade);
        number.setText(item.getFragmentNumber());
        name.setText(item.getFragmentName());
        gradeName.setText(item.getLevelName());
        CheckBox checkBox = helper.getView(R.id.nftDetailForAuctionWalletFlag);
        checkBox.setChecked(checkedStates.get(position));
        // Levels map to icons in pairs: 3–4 to the second, 5–6 to the third, 7–8 to the fourth and
        // 9–10 to the fifth. Every other value, including 1, 2 and anything above 10, uses the
        // first. The cast truncates the level to an int before the switch.
        switch ((int) item.getLevel()) {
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
    }

    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        final TelvedexFragmentListlDataEntity.DataDTO item = (TelvedexFragmentListlDataEntity.DataDTO) data;
        // The callback is optional; when it is null, row clicks do nothing.
        if (itemClickListener != null) {
            itemClickListener.onItemClicked(item, R.id.item_clLayout, position, null);
        }
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        final TelvedexFragmentListlDataEntity.DataDTO item = (TelvedexFragmentListlDataEntity.DataDTO) data;
        return false;
    }
}
