/*
 * Click listener that does nothing; the dialog argument is ignored.
 */
package app.ui.audio;

import android.view.View;

public class EmptyClickListener implements View.OnClickListener
{

    public EmptyClickListener(MusicPlayerDialog dialog) {
    }

    @Override
    public void onClick(View v) {

    }
}
