/*
 * Retrofit converter factory that hands both request and response conversion to a
 * GsonConverterFactory built from the same Gson, which stays reachable through the public gson
 * field.
 */
package app.lib.network.core.converter.gson;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Converts request bodies to JSON and JSON replies to the declared types with the given Gson
 * (the app's lenient one, see AppUtils.createGson).
 */
public class JsonConverterFactory extends Converter.Factory {

    public final Gson gson;
    private final GsonConverterFactory delegate;

    public JsonConverterFactory(Gson gson) {
        // A null Gson fails here, at construction, instead of when the first body is converted.
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
        this.delegate = GsonConverterFactory.create(gson);
    }

    /**
     * Gson's factory returns a converter for any type, so converter factories added after this one
     * are not asked for these bodies.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return delegate.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
