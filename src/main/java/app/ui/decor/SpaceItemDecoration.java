/*
 * Spaces RecyclerView items with insets: each item gets half the spacing on its left and right and
 * the full spacing below, and adapter positions 0 and 1 get a top offset of zero.
 */
package app.ui.decor;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {


    public int spacing;

    public SpaceItemDecoration(int spacing){
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect,
        @NonNull View view,
        @NonNull RecyclerView parent,
        @NonNull RecyclerView.State state)
    {
        outRect.left = spacing / 2;
        outRect.bottom = spacing;
        if(parent.getChildPosition(view) == 0 || parent.getChildPosition(view) == 1){
            outRect.top = 0;
        }
        // Integer division rounds down, so a spacing of 5 gives 2 pixels per side and side-by-side
        // items end 4 apart.
        outRect.left = outRect.right = spacing / 2;
    }
}
