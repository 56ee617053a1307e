/*
 * Forwards fullscreen-button clicks to the dialog's OrientationUtils, read at click time, so
 * clicks do nothing before bindView creates one.
 */
package app.ui.audio;

import android.view.View;

public class OrientationClickListener implements View.OnClickListener
{
    public final MusicPlayerDialog dialog;

    public OrientationClickListener(MusicPlayerDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        //直接横屏
        if (dialog.orientationUtils != null) {
            dialog.orientationUtils.resolveByClick();
        }
    }
}
