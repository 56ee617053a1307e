/*
 * Click handler for the "see more" text of an author content row. It keeps the entity, adapter
 * position and text view from binding time and reports them through the provider's shared
 * callback.
 */
package app.topic.item;

import android.view.View;
import android.widget.TextView;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsOtherEntity;

public class SeeMoreClickListener implements View.OnClickListener {
    public final ThemeAuthorContentProvider themeAuthorContentProvider;
    public final ThemeAuthorAndNftsOtherEntity entity;
    public final int position;
    public final TextView view;

    public SeeMoreClickListener(ThemeAuthorContentProvider themeAuthorContentProvider, ThemeAuthorAndNftsOtherEntity entity, int position, TextView view) {
        this.themeAuthorContentProvider = themeAuthorContentProvider;
        this.entity = entity;
        this.position = position;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // The item_tvAuthorSeeMore id lets the receiver tell this apart from a whole-row click;
        // the provider's listener field is read at click time, not when this object is built.
        themeAuthorContentProvider.listener.onItemClicked(entity, R.id.item_tvAuthorSeeMore, position, view);
    }
}
