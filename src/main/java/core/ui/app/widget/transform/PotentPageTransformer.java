package core.ui.app.widget.transform;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Card carousel: the centred page is full size and the neighbours, which overlap it through the
 * pager's negative page margin, shrink to {@link #MIN_SCALE} and sit behind it. Positions are
 * corrected for the pager's left padding.
 */
public class PotentPageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.85f;

    public final ViewPager viewPager;

    public PotentPageTransformer(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        int clientWidth = viewPager.getMeasuredWidth() - viewPager.getPaddingLeft() - viewPager.getPaddingRight();
        if (clientWidth > 0) position -= (float) viewPager.getPaddingLeft() / clientWidth;
        float offset = Math.min(Math.abs(position), 1f);
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        // The nearer a page is to the centre, the higher it is drawn.
        page.setTranslationZ(-offset);
    }
}
