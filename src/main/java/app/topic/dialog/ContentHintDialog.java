/*
 * Dialog with title, hint, rule name and content text views, exposed as public fields for the
 * caller to fill after initView; the close control only dismisses it.
 */
package app.topic.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import framework.dialog.base.BaseDialog;

import com.hnicae.hyg.R;

public class ContentHintDialog extends BaseDialog {

    /**
     * These stay null until initView runs, so callers can set their text only once the view
     * exists.
     */
    public TextView content;
    public TextView hint;
    public TextView ruleName;
    public TextView title;

    @Override
    public void initView(View v) {
        title = v.findViewById(R.id.dialog_tvContentTitle);
        hint = v.findViewById(R.id.dialog_tvContentHint);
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
