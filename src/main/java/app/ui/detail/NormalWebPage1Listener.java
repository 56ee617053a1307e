/*
 * Web result callback whose constructor ignores the activity and whose onResult discards every
 * message and action code.
 */
package app.ui.detail;

import app.web.js.WebResultCallback;
import com.gallatix.ubanquan.activity.new_main.detail_topage.NormalWebPage1Activity;

public class NormalWebPage1Listener implements WebResultCallback {

    public NormalWebPage1Listener(NormalWebPage1Activity activity) {
    }

    @Override
    public void onResult(String message, int actionCode) {
    }
}
