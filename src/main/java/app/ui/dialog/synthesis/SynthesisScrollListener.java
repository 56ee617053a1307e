package app.ui.dialog.synthesis;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gallatix.ubanquan.dialog.my_synthesis.MySnthesisActivitySelectDialog;

public class SynthesisScrollListener extends RecyclerView.OnScrollListener {

    public final MySnthesisActivitySelectDialog dialog;

    public SynthesisScrollListener(MySnthesisActivitySelectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // This runs when scrolling comes to rest at the end of the list while hasMore is set.
        // pageNo is advanced before the call, so loadList gets the next page number.
        if (dialog.hasMore && newState == RecyclerView.SCROLL_STATE_IDLE
                && !recyclerView.canScrollVertically(1)) {
            dialog.pageNo++;
            dialog.listPresenter.loadList(dialog.pageNo, dialog.pageSize, dialog.segmentNo, true);
        }
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
    }
}
