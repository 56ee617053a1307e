package modules.common.base.data.gson.adapter;

/**
 * Reads Long values that servers send as numbers or as text (see
 * NumberTextAdapter). Decimal text such as "2.0" is cut to its whole part.
 */
public class LongAdapter extends NumberTextAdapter<Long> {

    @Override
    protected Long parse(String text) {
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(text);
        }
    }
}
