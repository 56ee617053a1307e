/*
 * Web result callback whose constructor ignores the activity and whose onResult discards every
 * message and action code.
 */
package app.ui.detail;

import app.web.js.WebResultCallback;
import com.gallatix.ubanquan.activity.new_main.detail_topage.NormalWebPageActivity;

public class NormalWebPageListener implements WebResultCallback {

    public NormalWebPageListener(NormalWebPageActivity activity) {
    }

    @Override
    public void onResult(String message, int actionCode) {
    }
}
