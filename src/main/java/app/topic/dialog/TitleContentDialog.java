/*
 * Dialog with title, rule name and content views exposed as public fields for the caller to fill
 * once initView has run; the close control only dismisses it.
 */
package app.topic.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import framework.dialog.base.BaseDialog;

import com.hnicae.hyg.R;

public class TitleContentDialog extends BaseDialog {

    /**
     * These stay null until initView assigns them.
     */
    public TextView content;
    public TextView ruleName;
    public TextView title;

    @Override
    public void initView(View v) {
        title = v.findViewById(R.id.dialog_tvContentTitle);
        ruleName = v.findViewById(R.id.dialog_tvRultName);
        LinearLayout cancelView = v.findViewById(R.id.dialog_ivRuleCancel);
        content = v.findViewById(R.id.dialog_tvContent);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
