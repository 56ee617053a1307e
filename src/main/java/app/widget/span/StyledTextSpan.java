package app.widget.span;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * Span that styles its text in one go: colour (a colour resource), underline, bold, size in px
 * (0 keeps the size) and typeface (null keeps it). With a click listener the text is also
 * clickable (the TextView then needs a LinkMovementMethod).
 */
public class StyledTextSpan extends ClickableSpan {

    public final int color;
    public final boolean underline;
    public final boolean bold;
    public final int textSizePx;
    public final Typeface typeface;
    public final View.OnClickListener clickListener;

    public StyledTextSpan(Context context, @ColorRes int colorRes, boolean underline, boolean bold,
                          int textSizePx, Typeface typeface, View.OnClickListener clickListener) {
        this.color = ContextCompat.getColor(context, colorRes);
        this.underline = underline;
        this.bold = bold;
        this.textSizePx = textSizePx;
        this.typeface = typeface;
        this.clickListener = clickListener;
    }

    @Override
    public void updateDrawState(@NonNull TextPaint paint) {
        paint.setColor(color);
        paint.setUnderlineText(underline);
        paint.setFakeBoldText(bold);
        if (textSizePx > 0) paint.setTextSize(textSizePx);
        if (typeface != null) paint.setTypeface(typeface);
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (clickListener != null) clickListener.onClick(widget);
    }
}
