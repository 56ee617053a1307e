/*
 * Stand-in for a class of an obfuscated Lottie build (package b.a.a) that AppUtils' keyframe bundle
 * helpers name; that build can't be had. It hands the work to the served Lottie 3.4.0.
 */
package b.a.a;

import com.airbnb.lottie.LottieComposition;

/** The composition that keyframes belong to: wraps Lottie's. */
public class g {
    public final LottieComposition composition;

    public g(LottieComposition composition) {
        this.composition = composition;
    }
}
