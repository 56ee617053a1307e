/*
 * Fills the issuer dialog from activity.themeDetail when it shows. It hides the hint, puts the
 * issuer intro in the body, a fixed string resource in the heading and the issuer name in the
 * title. activity.issuerDialog and activity.themeDetail are read without checks, so both must be
 * set first.
 */
package app.topic.detail.listener;

import android.view.View;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;

import framework.dialog.support.DialogManager;
import app.topic.dialog.ContentHintDialog;

/**
 * DialogManager that fills the issuer dialog with the issuer intro and name.
 */
public class TopicNewDetailIssuerListener implements DialogManager {

    public final TopicNewDetailActivity activity;

    public TopicNewDetailIssuerListener(TopicNewDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {
        ContentHintDialog dialog = activity.issuerDialog;
        String issuerIntro = activity.themeDetail.getIssuerIntro();
        String issuerName = activity.themeDetail.getIssuer();

        if (dialog.hint != null) {
            dialog.hint.setVisibility(View.GONE);
        }
        if (dialog.content != null) {
            // A null intro becomes an empty string.
            dialog.content.setText(issuerIntro != null ? issuerIntro : "");
        }
        if (dialog.ruleName != null) {
            dialog.ruleName.setText(dialog.getString(R.string.topic_issuer_title));
        }
        if (dialog.title != null) {
            // A null name goes straight to setText, which a TextView shows as empty.
            dialog.title.setText(issuerName);
        }
    }
}
