/*
 * Fills the rule dialog from activity.themeDetail when it shows. It hides the title view, puts the
 * rule text in the body and a fixed string resource in the heading. activity.ruleDialog and
 * activity.themeDetail are read unchecked, so both must be set first.
 */
package app.topic.detail.listener;

import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;

import framework.dialog.support.DialogManager;
import app.topic.dialog.TitleContentDialog;

/**
 * DialogManager that fills the rule dialog with the rule content.
 */
public class TopicNewDetailRuleListener implements DialogManager {

    public final TopicNewDetailActivity activity;

    public TopicNewDetailRuleListener(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        TitleContentDialog dialog = activity.ruleDialog;
        String ruleContent = activity.themeDetail.getRule();
        String ruleTitle = activity.themeDetail.getRuleName();

        if (dialog.title != null) {
            dialog.title.setVisibility(View.GONE);
        }
        if (dialog.content != null) {
            // A null rule becomes an empty string.
            dialog.content.setText(ruleContent != null ? ruleContent : "");
        }
        if (dialog.ruleName != null) {
            dialog.ruleName.setText(dialog.getString(R.string.topic_detail_rule));
        }
    }
}
