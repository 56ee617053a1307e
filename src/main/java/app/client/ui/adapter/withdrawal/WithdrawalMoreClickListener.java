/*
 * Handles taps on the clickable span in the last withdrawal row's hint text. It forwards the bound
 * entity and position to the owning WithdrawalRecordProvider's callback, tagged with the
 * item_tvWithdrawalsContentMore id.
 */
package app.client.ui.adapter.withdrawal;

import android.view.View;

import app.client.ui.common.span.ClickableSpanLink;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.account.WithdrawalsResultRecordEntity;

public class WithdrawalMoreClickListener implements ClickableSpanLink.ClickableSpanListener {
    public final WithdrawalRecordProvider provider;
    public final WithdrawalsResultRecordEntity entity;
    public final int position;

    public WithdrawalMoreClickListener(WithdrawalRecordProvider provider, WithdrawalsResultRecordEntity entity, int position) {
        this.provider = provider;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // No view is passed on; receivers get null.
        provider.listener.onItemClicked(entity, R.id.item_tvWithdrawalsContentMore, position, null);
    }
}
