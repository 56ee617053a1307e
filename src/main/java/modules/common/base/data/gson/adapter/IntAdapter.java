package modules.common.base.data.gson.adapter;

/**
 * Reads Integer values that servers send as numbers or as text (see
 * NumberTextAdapter). Decimal text such as "2.0" is cut to its whole part.
 */
public class IntAdapter extends NumberTextAdapter<Integer> {

    @Override
    protected Integer parse(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return (int) Double.parseDouble(text);
        }
    }
}
