/*
 * Not part of Lottie: a bridge in Lottie's parser package (Lottie 3.4.0 is served) that opens its
 * package-private keyframes parser to the stand-ins under stubs/b/a/a.
 */
package com.airbnb.lottie.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

public class LottieParsers {
    /** kind: 0 integer, 1 float, 2 point, 3 colour values. */
    @SuppressWarnings("unchecked")
    public static <T> List<Keyframe<T>> keyframes(JsonReader reader, LottieComposition composition, float scale, int kind) throws IOException {
        ValueParser<?> parser = kind == 0 ? IntegerParser.INSTANCE : kind == 1 ? FloatParser.INSTANCE
                : kind == 2 ? PointFParser.INSTANCE : ColorParser.INSTANCE;
        return KeyframesParser.parse(reader, composition, scale, (ValueParser<T>) parser);
    }
}
