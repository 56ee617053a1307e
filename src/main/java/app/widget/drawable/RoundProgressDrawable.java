package app.widget.drawable;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Progress bar drawable: the cover drawable (a rounded bar) is drawn from the left edge up to the
 * level (0..10000 = 0..100 %). While {@link #animationEnabled} is set, {@link #animator} slides
 * the cover sideways by {@link #offset} (0..length + spacing) so the bar seems to move; set it to
 * false and remove this listener from the animator to keep the level still.
 */
public class RoundProgressDrawable extends Drawable implements ValueAnimator.AnimatorUpdateListener {

    public final Drawable cover;

    /** Length of one animation cycle in px: the cover's intrinsic width, 100 when it has none. */
    public int length;
    /** Current slide of the cover in px. */
    public int offset = 0;
    /** Gap in px between two repeats of the cover while sliding. */
    public int spacing = 0;

    public boolean animationEnabled = true;
    public ValueAnimator animator;

    public RoundProgressDrawable(Context context, @DrawableRes int coverRes) {
        cover = ContextCompat.getDrawable(context, coverRes);
        length = cover != null && cover.getIntrinsicWidth() > 0 ? cover.getIntrinsicWidth() : 100;
        animator = ValueAnimator.ofInt(0, length + spacing);
        animator.setDuration(1000L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (!animationEnabled) return;
        offset = (Integer) animation.getAnimatedValue();
        invalidateSelf();
    }

    @Override
    protected boolean onLevelChange(int level) {
        invalidateSelf();
        return true;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (cover == null) return;
        Rect bounds = getBounds();
        int right = bounds.left + bounds.width() * getLevel() / 10000;
        if (right <= bounds.left) return;
        canvas.save();
        canvas.clipRect(bounds.left, bounds.top, right, bounds.bottom);
        int shift = animationEnabled ? offset : 0;
        cover.setBounds(bounds.left + shift - (shift > 0 ? length + spacing : 0), bounds.top,
                bounds.right + shift, bounds.bottom);
        cover.draw(canvas);
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        if (cover != null) cover.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (cover != null) cover.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
