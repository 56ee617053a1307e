package app.common.core.login.guide;

import android.view.View;

import com.gallatix.ubanquan.activity.login.GuideNewActivity;
import com.gallatix.ubanquan.activity.main.MainActivity;

import app.util.AppUtils;
import support.app.client.activity.login.JumpHandler;

/**
 * Enter button of the last guide page: records that the guide was finished (so the splash
 * screen skips it from now on), opens the main screen and closes the guide.
 */
public class GuideEnterClickListener implements View.OnClickListener {

    public final GuideNewActivity activity;

    public GuideEnterClickListener(GuideNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.putSharedString(activity, JumpHandler.GUIDE_PREFS, JumpHandler.GUIDE_DONE_KEY, "1");
        activity.navigate(null, MainActivity.class, -1);
        activity.finish();
    }
}
