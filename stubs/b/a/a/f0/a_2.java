/*
 * Stand-in for a class of an obfuscated Lottie build (package b.a.a) that AppUtils' keyframe bundle
 * helpers name; that build can't be had. It hands the work to the served Lottie 3.4.0.
 */
package b.a.a.f0;

import com.airbnb.lottie.value.Keyframe;

/** One keyframe: a copy of Lottie's keyframe. */
public class a_2<T> extends Keyframe<T> {
    public a_2(Keyframe<T> frame) {
        super(null, frame.startValue, frame.endValue, frame.interpolator, frame.startFrame, frame.endFrame);
    }
}
