package modules.common.base.data.gson.adapter;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads Long values that servers send as numbers or as text. null, "" and text that is no
 * number read as null, which leaves a primitive field at its default. Decimal text
 * such as "2.0" is cut to its whole part.
 */
public class LongAdapter extends TypeAdapter<Long> {

    @Override
    public void write(JsonWriter out, Long value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            out.value(value);
        }
    }

    @Override
    public Long read(JsonReader in) throws IOException {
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
            try {
                return Long.valueOf(text);
            } catch (NumberFormatException e) {
                return (long) Double.parseDouble(text);
            }
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
