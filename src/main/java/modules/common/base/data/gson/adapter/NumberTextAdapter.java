package modules.common.base.data.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads numbers that servers send as numbers or as text. null, "" and text that is no number read
 * as null, which leaves a primitive field at its default; parse says how the text becomes a value.
 */
public abstract class NumberTextAdapter<T extends Number> extends TypeAdapter<T> {

    /** Throws NumberFormatException for text that is no number. */
    protected abstract T parse(String text);

    @Override
    public void write(JsonWriter out, T value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public T read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        if (token != JsonToken.NUMBER && token != JsonToken.STRING) {
            in.skipValue();
            return null;
        }
        String text = in.nextString().trim();
        if (text.isEmpty()) {
            return null;
        }
        try {
            return parse(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
