/*
 * Opens the detail page of a privilege in the JS bridge web activity when a rights item is tapped,
 * whichever view of the item was hit.
 */
package app.ui.derivatives;

import android.os.Bundle;
import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.find.RightsInterestsActivity;
import com.gallatix.ubanquan.activity.new_main.v_151.CommonJsBridgeActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.find.AllocatePrivilegesEntity;

import app.client.ui.adapter.ItemClickCallback;
import app.util.AppUtils;

public class RightsDetailClickListener implements ItemClickCallback {


    public final RightsInterestsActivity activity;

    public RightsDetailClickListener(RightsInterestsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClicked(Object item, int id, int position, View sender) {
        AllocatePrivilegesEntity item1 = (AllocatePrivilegesEntity) item;

        Bundle bundle = new Bundle();
        bundle.putString("title", activity.getString(R.string.nft_right_detail));

        // The url joins the H5 base url and the privilege number: base B and number P1 give
        // B/privilegeInfo/P1.
        bundle.putString("url", String.format("%s/privilegeInfo/%s", AppUtils.getH5BaseUrl(BaseApplication.appContext),
                item1.getDomainPrivilegeNo()));

        // Request code 10033 differs from the 10021 used by the auction and NFT screens.
        activity.navigate(bundle, CommonJsBridgeActivity.class, 10033);
    }

}
