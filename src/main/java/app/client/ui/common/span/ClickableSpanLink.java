package app.client.ui.common.span;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Link text inside a TextView (which needs a LinkMovementMethod): drawn in the given colour
 * resource without underline; a tap goes to the listener.
 */
public class ClickableSpanLink extends ClickableSpan {

    /** Told when the link is tapped. */
    public interface ClickableSpanListener {
        void onClick(View view);
    }

    public final int color;
    public final ClickableSpanListener listener;

    public ClickableSpanLink(Context context, @ColorRes int colorRes, ClickableSpanListener listener) {
        this.color = ContextCompat.getColor(context, colorRes);
        this.listener = listener;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(false);
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (listener != null) listener.onClick(widget);
    }
}
