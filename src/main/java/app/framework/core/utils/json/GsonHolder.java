package app.framework.core.utils.json;

import com.google.gson.Gson;

/**
 * Shared Gson with default settings.
 */
public class GsonHolder {
    public static final Gson gson = new Gson();
}
