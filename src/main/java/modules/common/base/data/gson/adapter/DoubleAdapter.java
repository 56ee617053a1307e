package modules.common.base.data.gson.adapter;

/**
 * Reads Double values that servers send as numbers or as text (see NumberTextAdapter).
 */
public class DoubleAdapter extends NumberTextAdapter<Double> {

    @Override
    protected Double parse(String text) {
        return Double.valueOf(text);
    }
}
