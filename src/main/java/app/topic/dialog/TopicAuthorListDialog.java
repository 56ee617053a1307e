/*
 * Dialog listing a topic's authors and their works in a swipe-menu list, with a fixed title and a
 * close control. Helpers in the same package read its `results` for grid spans and call
 * startActivityWithBundle to open previews, so `results` must mirror what the list shows.
 */
package app.topic.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import ui.theme.detail.ThemeDetailAdapter;
import framework.dialog.base.BaseDialog;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsResultEntity;
import com.gallatix.ubanquan.widget.status.StatusLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TopicAuthorListDialog extends BaseDialog {

    public LinearLayout cancelButton;
    public SwipeMenuRecyclerView authorList;
    public TextView title;
    /**
     * Starts as an empty list, so it is never null at construction.
     */
    public List<ThemeAuthorAndNftsResultEntity> results = new ArrayList<>();

    public ThemeDetailAdapter adapter;
    public int maxCount;

    /**
     * Builds an Intent from the application context that carries the bundle, then launches it
     * through this dialog fragment. A requestCode of -1 starts the activity without waiting for a
     * result. Any other value, such as 5, goes to startActivityForResult, and the result comes
     * back to this fragment.
     */
    public void startActivityWithBundle(Bundle bundle, @NonNull Class<?> clz, @IntRange(from = -1L) int requestCode) {
        Intent intent = new Intent(BaseApplication.instance, clz);
        intent.putExtras(bundle);
        if (requestCode != -1L) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void initView(android.view.View v) {
        StatusLayout statusLayout = v.findViewById(R.id.slComponentActionBarStatus);
        title = v.findViewById(R.id.dialog_tvRultName);
        cancelButton = v.findViewById(R.id.dialog_ivRuleCancel);
        authorList = v.findViewById(R.id.topic_authorInfoList);
        // The title is always set from a string resource, replacing any text from the layout.
        title.setText(getString(R.string.topic_author_more_int));
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Delegates straight to the base show with the same manager and tag.
        super.show(manager, tag);
    }
}
