package app.client.module.widget.picker.data;

/**
 * Which columns a picker shows.
 */
public enum PickerMode {
    /** Year and month. */
    YEAR_MONTH
}
