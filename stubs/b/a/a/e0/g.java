/*
 * Stand-in for a class of an obfuscated Lottie build (package b.a.a) that AppUtils' keyframe bundle
 * helpers name; that build can't be had. It hands the work to the served Lottie 3.4.0.
 */
package b.a.a.e0;

import com.airbnb.lottie.utils.Utils;

/** Screen scale helper. */
public class g {
    public static float e() {
        return Utils.dpScale();
    }
}
