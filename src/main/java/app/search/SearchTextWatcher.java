/*
 * Text watcher that shows the search bar's clear icon while the query has text and hides it when
 * the query is empty. The before and after hooks do nothing.
 */
package app.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.gallatix.ubanquan.activity.new_main.search.FindSearchActivity;

public class SearchTextWatcher implements TextWatcher {
    public final FindSearchActivity activity;

    public SearchTextWatcher(FindSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // A null sequence is treated like empty text and hides the icon.
        if (charSequence != null && charSequence.length() > 0) {
            // Each branch returns early if the activity's clear-icon field is null, so typing then
            // changes nothing instead of throwing.
            if (activity.ivComponentActionBarClear == null) return;
            activity.ivComponentActionBarClear.setVisibility(View.VISIBLE);
        } else {
            if (activity.ivComponentActionBarClear == null) return;
            activity.ivComponentActionBarClear.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
