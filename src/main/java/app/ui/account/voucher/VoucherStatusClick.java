/*
 * Handles clicks on a voucher item's status view. If the activity's shared click guard allows it,
 * the voucher screen finishes with result code 10031; clicks on other view ids are ignored.
 */
package app.ui.account.voucher;

import android.view.View;

import app.client.ui.adapter.ItemClickCallback;
import app.click.ClickGuard;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.account.voucher.VoucherActivity;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;

public class VoucherStatusClick implements ItemClickCallback {

    public final VoucherActivity activity;

    public VoucherStatusClick(VoucherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(Object data, int type, int position, View view) {
        VoucherListEntity it = (VoucherListEntity) data;
        switch (type){
            case R.id.itemVoucherStatus:
                if(activity.clickGuard==null){
                    activity.clickGuard=new ClickGuard();
                }
                if(activity.clickGuard.isAllowed()) {
                    // The result is set before finish, so the caller receives code 10031 in its
                    // activity-result callback, with no Intent data.
                    activity.setResult(10031);
                    activity.finish();
                }
                break;
        }
    }
}
