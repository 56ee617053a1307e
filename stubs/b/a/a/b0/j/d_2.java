/*
 * Stand-in for a class of an obfuscated Lottie build (package b.a.a) that AppUtils' keyframe bundle
 * helpers name; that build can't be had. It hands the work to the served Lottie 3.4.0.
 */
package b.a.a.b0.j;

import b.a.a.f0.a_2;

import com.airbnb.lottie.model.animatable.AnimatableColorValue;

import java.util.ArrayList;
import java.util.List;

/** Animatable value over parsed keyframes: Lottie's AnimatableColorValue. */
public class d_2 extends AnimatableColorValue {
    public d_2(List<a_2<Integer>> frames) {
        super(new ArrayList<>(frames));
    }
}
