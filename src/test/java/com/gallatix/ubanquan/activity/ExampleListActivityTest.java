/*
 * Drives ExampleListActivity's paging by hand: load-more advances pageIndex, refresh resets it and
 * stops the spinner, and back finishes the screen.
 */
package com.gallatix.ubanquan.activity;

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
public class ExampleListActivityTest {

    @Test
    public void pagesOnLoadMoreRestartsOnRefreshAndClosesOnBack() {
        ExampleListActivity screen = Robolectric.buildActivity(ExampleListActivity.class).setup().get();
        // Paging starts at 1, and each onLoadMore adds one: 1, 2, 3.
        assertEquals(1, screen.pageIndex);
        screen.onLoadMore();
        screen.onLoadMore();
        assertEquals(3, screen.pageIndex);
        // The spinner is turned on first, so the next check proves that onRefresh turns it off.
        screen.srlFresh.setRefreshing(true);
        screen.onRefresh();
        assertEquals(1, screen.pageIndex);
        assertFalse(screen.srlFresh.isRefreshing());
        tap(screen.findViewById(R.id.ivComponentActionBarBack));
        assertTrue(screen.isFinishing());
    }
}
