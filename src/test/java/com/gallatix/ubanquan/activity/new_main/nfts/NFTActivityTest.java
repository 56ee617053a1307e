/*
 * Robolectric tests for the NFT wallet screen. They cover a user's themes with the item count and
 * total value, the empty state for a user who owns no works, and the three mine-tab entries that
 * lead to this screen and its two sibling screens. Each test logs in first and builds the activity
 * through setup(). It then polls with waitFor until the asynchronous responses have reached the
 * views, and only then asserts.
 */
package com.gallatix.ubanquan.activity.new_main.nfts;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.main.MainActivity;
import com.gallatix.ubanquan.activity.new_main.my_bid.NFTMyBidActivity;
import com.gallatix.ubanquan.activity.new_main.my_blind.MyBlindBoxActivity;
import com.gallatix.ubanquan.network.entity.nft.nfts.NFTsThemeEntity;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class NFTActivityTest {

    @Test
    public void showsMyThemesWithCountsAndValueAndOpensATheme() {
        loginAs("13900139000");
        NFTActivity screen = Robolectric.buildActivity(NFTActivity.class).setup().get();
        // the wallet: two works worth 120.00 + 200.00
        waitFor(() -> screen.themes.size() == 2 && "¥320.00".equals(screen.nftsUnit.getText().toString()));
        assertEquals("2个", screen.nftsNumber.getText().toString());
        String shown = texts(screen.smrvListView);
        assertTrue(shown, shown.contains("城市声音\n") && shown.contains("山居四季\n") && shown.contains("Items: 1"));

        // Row 0 holds the theme keyed T-SHANJU, so the started intent must name NFTListActivity
        // and carry that theme as the serializable "bean" extra.
        screen.smrvListView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = nextStarted(screen);
        assertEquals(NFTListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("T-SHANJU", ((NFTsThemeEntity) next.getSerializableExtra("bean")).getThemeKey());
    }

    @Test
    public void aNewUserSeesNoDataAndZeros() {
        loginAs("13700000001");
        NFTActivity screen = Robolectric.buildActivity(NFTActivity.class).setup().get();
        // For a user with no works, the no-data view replaces the list entirely rather than
        // showing an empty list.
        waitFor(() -> screen.componentNoData.getVisibility() == View.VISIBLE && screen.smrvListView.getVisibility() == View.GONE);
        assertEquals("¥0.00", screen.nftsUnit.getText().toString());
    }
    @Test
    public void mineOpensMyCollectionMyBidsAndMyBlindBoxes() {
        loginAs("13900139000");
        // MainActivity is started with an "id" extra of 1, and the test waits for mineFragment to
        // exist and be resumed before it reads the fragment's view.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("id", 1)).setup().get();
        waitFor(() -> main.mineFragment != null && main.mineFragment.isResumed());
        View mine = main.mineFragment.getView();
        // entries and screens are parallel arrays: a click on entries[i] must start screens[i].
        int[] entries = {R.id.nftMineAccountInfo2, R.id.nftMineMyBid, R.id.nftMineBlindBox};
        Class<?>[] screens = {NFTActivity.class, NFTMyBidActivity.class, MyBlindBoxActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Two seconds of main-looper time pass before each click, so delayed work left over
            // from the previous tap has run before the next one.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            mine.findViewById(entries[i]).performClick();
            // the entries open once the real-name check has answered
            waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
            // getNextStartedActivity also removes the intent it returns, so the next iteration's
            // peek sees only the activity that its own click started.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
