/*
 * Checks that each type row on the selection screen opens its own screen. The tapped row stays
 * disabled until that screen returns a result. A cancel re-enables the row and keeps the selection
 * screen open, while RESULT_OK is passed on and closes it.
 */
package com.gallatix.ubanquan.activity.mine.name_auth;

import android.app.Activity;
import android.content.Intent;

import com.gallatix.ubanquan.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class NameAuthTypeSelectActivityTest {

    @Test
    public void eachTypeOpensItsScreenAndOnlyASuccessIsHandedBack() {
        NameAuthTypeSelectActivity select = Robolectric.buildActivity(NameAuthTypeSelectActivity.class).setup().get();
        tap(select.nameAuthTypePersonal);
        Intent person = nextStarted(select);
        assertEquals(NameAuthPersonActivity.class.getName(), person.getComponent().getClassName());
        // The row is disabled while its screen is open, so a second tap cannot start the same
        // screen twice.
        assertFalse(select.nameAuthTypePersonal.isEnabled());
        // coming back without a result enables the row again and keeps the screen
        shadowOf(select).receiveResult(person, Activity.RESULT_CANCELED, null);
        assertTrue(select.nameAuthTypePersonal.isEnabled());
        // A cancelled child screen leaves the selection screen open for another choice.
        assertFalse(select.isFinishing());

        tap(select.nameAuthTypeCompany);
        Intent company = nextStarted(select);
        assertEquals(NameAuthCompany1Activity.class.getName(), company.getComponent().getClassName());
        shadowOf(select).receiveResult(company, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // Only a RESULT_OK from the child screen becomes this screen's result and finishes it.
        assertTrue(select.isFinishing());
    }
}
