/*
 * Stand-in for a class of an obfuscated Lottie build (package b.a.a) that AppUtils' keyframe bundle
 * helpers name; that build can't be had. It hands the work to the served Lottie 3.4.0.
 */
package b.a.a.d0;

/** The parser for float values. */
public class i {
    public static final h0<Float> a = new h0<>(1);
}
