/*
 * Stand-in for a class of an obfuscated Lottie build (package b.a.a) that AppUtils' keyframe bundle
 * helpers name; that build can't be had. It hands the work to the served Lottie 3.4.0.
 */
package b.a.a.d0;

/** A keyframe value parser; the int is the kind of value Lottie's parser reads (see LottieParsers). */
public class h0<T> {
    public final int kind;

    public h0(int kind) {
        this.kind = kind;
    }
}
