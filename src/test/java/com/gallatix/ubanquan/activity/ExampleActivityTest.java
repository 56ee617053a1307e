/*
 * Checks that ExampleActivity's action-bar title is 18 dp and that tapping the back icon finishes
 * the screen.
 */
package com.gallatix.ubanquan.activity;

import android.util.TypedValue;

import com.gallatix.ubanquan.AppTestRunner;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.gallatix.ubanquan.Logins.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class ExampleActivityTest {

    @Test
    public void showsItsTitleAt18dpAndClosesOnBack() {
        ExampleActivity screen = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // The expected size is 18 dp converted at the test display's density; the 0.01 px
        // tolerance absorbs float rounding.
        float dp18 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, screen.getResources().getDisplayMetrics());
        assertEquals(dp18, screen.tvComponentActionBarTitle.getTextSize(), 0.01f);
        assertFalse(screen.isFinishing());
        // tap also runs the main looper, so the finish has been handled before the check.
        tap(screen.findViewById(R.id.ivComponentActionBarBack));
        assertTrue(screen.isFinishing());
    }
}
