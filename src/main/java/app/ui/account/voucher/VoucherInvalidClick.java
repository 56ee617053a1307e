/*
 * Item-click callback for the invalid-voucher list that ignores its activity argument.
 */
package app.ui.account.voucher;

import android.view.View;

import app.client.ui.adapter.ItemClickCallback;
import com.gallatix.ubanquan.activity.new_main.account.voucher.VoucherInvalidActivity;
import com.gallatix.ubanquan.network.entity.account.VoucherListEntity;

public class VoucherInvalidClick implements ItemClickCallback {

    public VoucherInvalidClick(VoucherInvalidActivity activity) {
    }

    @Override
    public void onItemClicked(Object data, int type, int position, View view) {
        // The cast still throws ClassCastException if data is another type, although the result is
        // unused.
        VoucherListEntity it = (VoucherListEntity) data;
        //不做页面跳转
    }
}
