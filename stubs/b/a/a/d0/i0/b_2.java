/*
 * Stand-in for a class of an obfuscated Lottie build (package b.a.a) that AppUtils' keyframe bundle
 * helpers name; that build can't be had. It hands the work to the served Lottie 3.4.0.
 */
package b.a.a.d0.i0;

import java.io.IOException;

/** The reader's I/O failure. */
public class b_2 extends IOException {
    public b_2(Throwable cause) {
        super(cause);
    }
}
