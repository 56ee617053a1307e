package core.framework.mvp.data.json;

import com.google.gson.Gson;

/**
 * Shared Gson with default settings, mostly for turning request parameters into log text. GSON is the same instance.
 */
public class JsonUtils {
    public static final Gson gson = new Gson();
    public static final Gson GSON = gson;
}
