/*
 * Editor-action handler for the search box: the keyboard's search action reloads the results from
 * the first page.
 */
package app.search;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.gallatix.ubanquan.activity.new_main.search.FindSearchActivity;

public class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final FindSearchActivity activity;

    public SearchEditorActionListener(FindSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            activity.loadFirstPage();
            // Returning true consumes the search action. Any other action returns false, so the
            // system's default handling still runs.
            return true;
        }
        return false;
    }
}
