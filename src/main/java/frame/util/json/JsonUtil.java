package frame.util.json;

import com.google.gson.Gson;

/**
 * Shared Gson with default settings.
 */
public class JsonUtil {
    public static final Gson gson = new Gson();
}
