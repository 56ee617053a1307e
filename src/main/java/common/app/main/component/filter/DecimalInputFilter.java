package common.app.main.component.filter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Amount input: digits with at most {@link #decimals} places after one dot, and a value no greater
 * than max. An edit that would break a rule is rejected. Partial input may lie below min while typing.
 */
public class DecimalInputFilter implements InputFilter {

    public final int decimals;
    public final double min;
    public final double max;

    public DecimalInputFilter(int decimals, double min, double max) {
        this.decimals = decimals;
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) return null;
        if (!result.matches("\\d*(\\.\\d{0," + decimals + "})?")) return "";
        if (result.equals(".")) return "";
        // A leading zero may only be followed by the dot.
        if (result.length() > 1 && result.startsWith("0") && result.charAt(1) != '.') return "";
        double value = Double.parseDouble(result);
        if (value > max) return "";
        return null;
    }
}
