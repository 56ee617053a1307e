/*
 * Stand-in for a class of an obfuscated Lottie build (package b.a.a) that AppUtils' keyframe bundle
 * helpers name; that build can't be had. It hands the work to the served Lottie 3.4.0.
 */
package b.a.a.d0.i0;

import com.airbnb.lottie.parser.moshi.JsonReader;

/** A JSON reader: wraps Lottie's own reader. */
public class c_2 {
    public final JsonReader reader;

    public c_2(JsonReader reader) {
        this.reader = reader;
    }
}
