package modules.common.base.util.json;

import com.google.gson.Gson;

/**
 * Gson with default settings used to store and read back local data (e.g. the saved login).
 */
public class JsonConverters {
    public static final Gson gson = new Gson();
}
