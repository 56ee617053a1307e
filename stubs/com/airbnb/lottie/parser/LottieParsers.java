/*
 * Not part of Lottie: a bridge in Lottie's parser package (Lottie 3.4.0 is served) that opens its
 * package-private keyframes parser and value parser type to AppUtils' keyframe helpers.
 */
package com.airbnb.lottie.parser;

import android.graphics.PointF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.List;

public class LottieParsers {
    /** One of Lottie's value parsers, whose type is package-private there. */
    public static final class Parser<T> {
        final ValueParser<T> parser;

        Parser(ValueParser<T> parser) {
            this.parser = parser;
        }
    }

    public static final Parser<Integer> INTEGER = new Parser<>(IntegerParser.INSTANCE);
    public static final Parser<Float> FLOAT = new Parser<>(FloatParser.INSTANCE);
    public static final Parser<PointF> POINT = new Parser<>(PointFParser.INSTANCE);
    public static final Parser<Integer> COLOR = new Parser<>(ColorParser.INSTANCE);

    public static <T> List<Keyframe<T>> keyframes(JsonReader reader, LottieComposition composition, float scale, Parser<T> parser) throws IOException {
        return KeyframesParser.parse(reader, composition, scale, parser.parser);
    }
}
