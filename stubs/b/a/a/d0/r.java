/*
 * Stand-in for a class of an obfuscated Lottie build (package b.a.a) that AppUtils' keyframe bundle
 * helpers name; that build can't be had. It hands the work to the served Lottie 3.4.0.
 */
package b.a.a.d0;

import b.a.a.d0.i0.b_2;
import b.a.a.d0.i0.c_2;
import b.a.a.f0.a_2;
import b.a.a.g;

import com.airbnb.lottie.parser.LottieParsers;
import com.airbnb.lottie.value.Keyframe;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The keyframes parser. */
public class r {
    public static <T> List<a_2<T>> a(c_2 source, g options, float scale, h0<T> reader) throws b_2 {
        try {
            List<a_2<T>> frames = new ArrayList<>();
            for (Keyframe<T> frame : LottieParsers.<T>keyframes(source.reader, options.composition, scale, reader.kind)) {
                frames.add(new a_2<>(frame));
            }
            return frames;
        } catch (IOException e) {
            throw new b_2(e);
        }
    }
}
