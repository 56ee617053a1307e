/*
 * Rule list dialog holding a RecyclerView, its adapter and the entities behind it; both the cancel
 * view and the cancel icon dismiss it. ThemeAuthorItemClickListener reads `items` by position, so
 * it must hold the same entries the list shows.
 */
package app.topic.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.topic.item.ThemeAuthorAdapter;
import framework.dialog.base.BaseDialog;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsOtherEntity;

import java.util.List;

public class RuleDialog extends BaseDialog {

    public View cancelView;
    public TextView ruleTitle;
    public ImageView cancelIcon; // 退出按钮
    public RecyclerView ruleList;

    /**
     * Indexed by click position, so its order must match the adapter's.
     */
    public List<ThemeAuthorAndNftsOtherEntity> items;
    public ThemeAuthorAdapter adapter;

    @Override
    public void initView(View v) {
        ruleTitle = v.findViewById(R.id.dialog_tvRultName);
        cancelIcon = v.findViewById(R.id.dialog_ivRuleCancel);
        ruleList = v.findViewById(R.id.dialog_rlRuleList);
        cancelView = v.findViewById(R.id.dialog_vRuleCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancelIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
