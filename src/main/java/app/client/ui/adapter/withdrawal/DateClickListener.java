/*
 * Click handler for a date title row that forwards its record entity and adapter position to the
 * owning provider's callback, tagged with the record_llDateLayout view id.
 */
package app.client.ui.adapter.withdrawal;

import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.account.WithdrawalsResultRecordEntity;

public class DateClickListener implements View.OnClickListener {
    public final DateTitleProvider provider;
    public final WithdrawalsResultRecordEntity entity;
    public final int position;

    public DateClickListener(DateTitleProvider provider, WithdrawalsResultRecordEntity entity, int position) {
        this.provider = provider;
        this.entity = entity;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The clicked view is dropped; receivers get null in its place.
        provider.listener.onItemClicked(entity, R.id.record_llDateLayout, position, null);
    }
}
