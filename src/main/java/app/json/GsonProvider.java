package app.json;

import com.google.gson.Gson;

/**
 * Shared Gson with default settings.
 */
public class GsonProvider {
    public static final Gson gson = new Gson();
}
