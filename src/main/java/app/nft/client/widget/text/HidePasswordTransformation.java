package app.nft.client.widget.text;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * Shows every character of a password box as a dot at once, without the brief plain-text
 * flash of the last typed character that PasswordTransformationMethod gives.
 */
public class HidePasswordTransformation extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new Dots(source);
    }

    private static final class Dots implements CharSequence {
        private final CharSequence source;

        Dots(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            return '\u2022';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            return new Dots(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            StringBuilder dots = new StringBuilder();
            for (int i = 0; i < length(); i++) dots.append('\u2022');
            return dots.toString();
        }
    }
}
