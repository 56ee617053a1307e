/*
 * Recycler adapter over MyBidRecordEntity rows. It builds a MyBidSuccessItemProvider from the
 * given callback, registers it, and routes every record to view type 0, the type that provider's
 * tag declares.
 */
package app.nft.mybid.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.MultipleItemRvAdapter;
import com.gallatix.ubanquan.network.entity.nft.my_bidrecord.MyBidRecordEntity;

import java.util.List;

import app.client.ui.adapter.ItemClickCallback;

public class MyBidMultipleAdapter extends MultipleItemRvAdapter<MyBidRecordEntity, BaseViewHolder> {

    public MyBidSuccessItemProvider successProvider;//竞拍成功
    public MyBidMultipleAdapter(@Nullable List<MyBidRecordEntity> data, ItemClickCallback<MyBidRecordEntity> clickListener) {
        super(data);
        successProvider = new MyBidSuccessItemProvider(clickListener);

        // Runs only after successProvider is assigned, because registerItemProvider reads that
        // field.
        finishInitialize();
    }

    /**
     * Every record maps to 0, so all rows are drawn by the success provider.
     */
    @Override
    public int getViewType(MyBidRecordEntity myBidRecord) {

        //按具体业务逻辑判断当前列表轩条目的 viewType
        return 0;
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(successProvider);//竞拍成功
    }


}
