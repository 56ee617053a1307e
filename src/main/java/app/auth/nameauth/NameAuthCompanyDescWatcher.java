/*
 * Keeps the description character counter in step with the company description field. On every
 * text change it formats the current length into the name_auth_company_desc_size string and shows
 * it in the counter view. The before and after hooks are empty.
 */
package app.auth.nameauth;

import android.text.Editable;
import android.text.TextWatcher;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthCompany1Activity;

public class NameAuthCompanyDescWatcher implements TextWatcher {
    public final NameAuthCompany1Activity activity;

    public NameAuthCompanyDescWatcher(NameAuthCompany1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Counts the field's own text rather than the charSequence argument; a missing field or
        // null text counts as 0.
        if (activity.nameAuthCompanyDescSize != null) {
            activity.nameAuthCompanyDescSize.setText(activity.getString(R.string.name_auth_company_desc_size, activity.nameAuthCompanyDesc != null && activity.nameAuthCompanyDesc.getText() != null ? activity.nameAuthCompanyDesc.getText().length() : 0));
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
