/*
 * Handles taps on the time-select prompt shown under the last transaction row. It reports the
 * captured entity and bind-time position with the prompt's view id to the provider's callback, and
 * skips the call while that callback is null.
 */
package app.ui.transaction;

import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.transaction.TransactionNewListEntity;

public class SelectTimeClickListener implements View.OnClickListener {

    public final TransactionNewListEntity entity;
    public final int position;
    public final TransactionItemProvider provider;

    @Override
    public void onClick(View view) {
        if(provider.listener!=null){
            provider.listener.onItemClicked(entity, R.id.itemTransactionSelectTime, position, null);
        }
    }

    public SelectTimeClickListener(TransactionItemProvider provider, TransactionNewListEntity bean,int position){
        this.provider = provider;
        this.entity = bean;
        this.position = position;
    }
}
