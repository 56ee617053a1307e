/*
 * Makes the list in the synthesis select dialog single-select. A click flips the clicked row's
 * flag and clears every other flag. The flag list is then stored on the adapter's state and the
 * adapter redraws. Only childPosition is used; groupPosition and the button view are ignored.
 */
package app.ui.dialog.synthesis;

import android.view.View;

import app.main.feature.adapter.synthesis.SynthesisItemsAdapter;

import app.client.ui.adapter.ItemClickCallback;

import com.gallatix.ubanquan.dialog.my_synthesis.MySnthesisActivitySelectDialog;
import com.gallatix.ubanquan.network.entity.my_sybthetize.TelvedexFragmentListlDataEntity;

public class SynthesisItemClickListener implements ItemClickCallback {

    public final MySnthesisActivitySelectDialog dialog;

    public SynthesisItemClickListener(MySnthesisActivitySelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClicked(Object data, int groupPosition, int childPosition, View button) {
        TelvedexFragmentListlDataEntity.DataDTO entity = (TelvedexFragmentListlDataEntity.DataDTO) data;
        //点击时更新可交互选中的状态
        SynthesisItemsAdapter adapter = dialog.adapter;
        // Example with three rows. With flags [true,false,false], clicking 0 leaves
        // [false,false,false], so clicking the selected row deselects it. Clicking 2 gives
        // [false,false,true].
        adapter.selectedFlags.set(childPosition, !adapter.selectedFlags.get(childPosition));
        for (int i = 0; i < adapter.selectedFlags.size(); i++) {
            if (i != childPosition) {
                adapter.selectedFlags.set(i, false);
            }
        }
        // The same list object is assigned here, so state.checkedStates and selectedFlags refer to
        // one list.
        adapter.state.checkedStates = adapter.selectedFlags;
        adapter.notifyDataSetChanged();
    }




}
