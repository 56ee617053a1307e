package app.click;

import android.view.View;

/**
 * Click listener of one banner page: hands the page position it was made for to onBannerClick.
 */
public abstract class OnBannerClickListener implements View.OnClickListener {

    public final int position;

    public OnBannerClickListener(int position) {
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        onBannerClick(v, position);
    }

    public abstract void onBannerClick(View v, int position);
}
