/*
 * Reacts to a tap in the rule list by looking up the matching author. If the detail activity has
 * no author info dialog yet, it builds and shows a TopicAuthorListDialog for that author. The
 * author comes from the populator reached through the Marker listener. The new dialog is stored on
 * the activity, so later taps open nothing while that field stays set.
 */
package app.topic.dialog;

import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.client.ui.adapter.ItemClickCallback;
import app.topic.detail.listener.AuthorInfoDialogCallback;
import app.topic.detail.listener.DialogAuthorViewBinder;
import app.topic.detail.listener.TopicNewDetailHolderListPopulator;
import app.topic.detail.listener.TopicNewDetailHolderListPopulator.PopulatorListener;

import framework.dialog.base.DialogConfig;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsEntity;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsOtherEntity;

public class ThemeAuthorItemClickListener implements ItemClickCallback {

    public final RuleDialog rulesDialog;
    public final TopicNewDetailActivity.Marker listener;

    /**
     * listener must actually be a PopulatorListener; onItemClicked casts it and throws
     * ClassCastException otherwise.
     */
    public ThemeAuthorItemClickListener(RuleDialog topicAuthorListDialog, TopicNewDetailActivity.Marker listener) {
        this.rulesDialog = topicAuthorListDialog;
        this.listener = listener;
    }

    @Override
    public void onItemClicked(Object data, int id, int position, View view) {
        ThemeAuthorAndNftsOtherEntity entity = (ThemeAuthorAndNftsOtherEntity) data;
        // A call with a null view does nothing.
        if (view != null) {
            // position must be a valid index into rulesDialog.items.
            ThemeAuthorAndNftsOtherEntity currentEntity = rulesDialog.items.get(position);
            PopulatorListener populatorListener = (PopulatorListener) listener;
            TopicNewDetailHolderListPopulator populator = populatorListener.populator;
            TopicNewDetailActivity actvity = populator.activity;

            // The entity's own position, not the list position, selects the author from
            // populator.authorList.
            ThemeAuthorAndNftsEntity author = (ThemeAuthorAndNftsEntity) populator.authorList.get(currentEntity.getPosition());
            // The activity field acts as a guard: while extraDialog2 is non-null, taps open no
            // further dialog.
            if (actvity.extraDialog2 == null) {
                TopicAuthorListDialog authorInfoDialog = actvity.extraDialog2 = new TopicAuthorListDialog();
                actvity.getApplicationContext();
                DialogAuthorViewBinder viewBinder = new DialogAuthorViewBinder(actvity, author);
                AuthorInfoDialogCallback dialogCallback = new AuthorInfoDialogCallback(actvity);
                // The display size comes from the application context's WindowManager, and its
                // pixel width becomes the dialog width; for example, 1080 on a display 1080 pixels
                // wide.
                Context appContext = BaseApplication.instance;
                WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int diaWidth = size.x;
                DialogConfig config = new DialogConfig();
                config.styleRes = R.style.Dialog_NoTitle_BottomIn;
                config.gravity = Gravity.BOTTOM;
                config.layoutRes = R.layout.dialog_topic_holder_info;
                config.animationType = 3;
                config.cancelable = false;
                config.cancelOnTouchOutside = true;
                config.fullScreen = false;
                config.width = diaWidth;
                config.height = ViewGroup.LayoutParams.MATCH_PARENT;
                config.autoDismiss = false;
                config.autoDismissDelay = 2000L;
                // The binder built for this author and the activity-bound callback reach the
                // dialog only through its config.
                config.dialogManager = viewBinder;
                config.callback = dialogCallback;
                authorInfoDialog.config = config;
                // Shown through the activity's fragment manager under the tag
                // "topicAuthorInfoDialog".
                actvity.extraDialog2.show(actvity.getSupportFragmentManager(), "topicAuthorInfoDialog");
            }
        }
    }
}
