package app.client.core.data.json.mapper;

import app.util.AppUtils;

import com.google.gson.Gson;

/**
 * Gson that reads number fields leniently: "" and null leave them unset and numbers sent as text
 * are parsed (see AppUtils.createGson). instance is the same Gson.
 */
public class LenientJsonMapper {
    public static final Gson gson = AppUtils.createGson();
    public static final Gson instance = gson;
}
