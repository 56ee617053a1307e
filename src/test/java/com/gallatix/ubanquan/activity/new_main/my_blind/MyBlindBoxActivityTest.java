/*
 * Drives the my-blind-box screen, whose three pager pages are to-open (0), waiting (1) and opened
 * (2). The tests run in name order, a_ to c_. a_ reads the untouched lists. b_ opens BB0001 and
 * then sees it in the opened tab. c_ only needs the opened tab to have finished loading, whichever
 * way it turns out. The helpers log in and build the screen, pull a page fragment by index, and
 * reach the first box view, which sits two RecyclerViews deep.
 */
package com.gallatix.ubanquan.activity.new_main.my_blind;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;

import androidx.fragment.app.DialogFragment;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.new_main.AuctionDetailNewActivity;
import com.gallatix.ubanquan.fragment.new_main.my_blind.NFTMyBlindDoingFragment;
import com.gallatix.ubanquan.fragment.new_main.my_blind.NFTMyBlindOpenedFragment;
import com.gallatix.ubanquan.fragment.new_main.my_blind.NFTMyBlindWaitFragment;
import com.gallatix.ubanquan.network.entity.nft.blind_box.BlindBoxNewOpenResultEntityEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSEntity;
import com.hnicae.hyg.R;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import app.ui.dialog.blindbox.BlindBoxOpenDialog;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.lastToast;
import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening a box cannot be undone at the stand-in, so the list test runs before the opening one. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(AppTestRunner.class)
public class MyBlindBoxActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private MyBlindBoxActivity open(Intent intent) {
        // Every call logs in again, so a test can build a second screen from a different Intent
        // under the same account.
        loginAs("13800138000");
        MyBlindBoxActivity screen = Robolectric.buildActivity(MyBlindBoxActivity.class, intent).setup().get();
        // Returns once all three page fragments exist.
        waitFor(() -> screen.getSupportFragmentManager().getFragments().size() == 3);
        return screen;
    }

    private static <T> T page(MyBlindBoxActivity screen, int index) {
        // The cast is unchecked, so the type the caller assigns to decides it; a wrong index shows
        // up as a ClassCastException at that assignment.
        return (T) screen.getSupportFragmentManager().getFragments().get(index);
    }

    /** The box view (left half) of the first row of a group list's first group. */
    private static View firstBox(RecyclerView groups) {
        // Each group row holds its own nested RecyclerView, which is bound after the outer row, so
        // the outer holder and the inner list are both awaited before looking inside.
        waitFor(() -> groups.findViewHolderForAdapterPosition(0) != null
                && groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_rvNFTMyBlindGroupContentLayout) != null);
        RecyclerView inner = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_rvNFTMyBlindGroupContentLayout);
        // The inner list then needs its own first holder before its box view can be read.
        waitFor(() -> inner.findViewHolderForAdapterPosition(0) != null);
        return inner.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.blindBoxLeft);
    }

    @Test
    public void a_showsBoxesToOpenWaitingAndOpenedByTheme() {
        MyBlindBoxActivity screen = open(new Intent(context, MyBlindBoxActivity.class));
        // Without extras the screen opens on the to-open page.
        assertEquals(0, screen.nftMyBidPager.getCurrentItem());
        NFTMyBlindDoingFragment toOpen = page(screen, 0);
        NFTMyBlindWaitFragment waiting = page(screen, 1);
        NFTMyBlindOpenedFragment opened = page(screen, 2);
        // The opened tab is empty here, shown by componentNoData visible and the list gone; this
        // holds only before b_ has run.
        waitFor(() -> !toOpen.blindBoxList.isEmpty() && !waiting.blindBoxList.isEmpty()
                && opened.componentNoData.getVisibility() == View.VISIBLE && opened.smrvListView.getVisibility() == View.GONE);
        assertEquals("山居四季", toOpen.blindBoxList.get(0).getThemeName());
        assertEquals("BB0001", toOpen.blindBoxList.get(0).getMyBlindBoxVOList().get(0).getAuctionNo());
        // a box that cannot be opened yet shows its auction's detail
        firstBox(waiting.smrvListView).performClick();
        // The waiting tab's first group is 城市声音, and its first box, BB0002, is the id handed to
        // the detail screen.
        assertTrue(texts(waiting.smrvListView).contains("城市声音"));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(AuctionDetailNewActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("BB0002", detail.getStringExtra("id"));

        // a theme's pay result opens the waiting tab
        MyBlindBoxActivity fromPayResult = open(new Intent(context, MyBlindBoxActivity.class).putExtra("auctionTopic", "auctionTopic"));
        waitFor(() -> fromPayResult.nftMyBidPager.getCurrentItem() == 1);
    }

    @Test
    public void b_opensABoxWithItsAnimationShowsWhatCameOutAndReloads() {
        MyBlindBoxActivity screen = open(new Intent(context, MyBlindBoxActivity.class));
        NFTMyBlindDoingFragment toOpen = page(screen, 0);
        waitFor(() -> !toOpen.blindBoxList.isEmpty());
        // This is BB0001, the first to-open box seen in a_.
        firstBox(toOpen.smrvListView).performClick();
        // an image box: the intro animation plays, then the result dialog shows the item
        waitFor(() -> toOpen.openImageDialog != null && toOpen.openImageDialog.isAdded());
        // tempImg plays the intro: by the time the image dialog is added, its progress is past 0.9
        // and the view is hidden again.
        assertTrue(screen.tempImg.getProgress() > 0.9f);
        assertEquals("u/A001/winter.jpg", toOpen.openImageDialog.result.getFirstFrame());
        assertEquals(View.GONE, screen.tempImg.getVisibility());
        // The open is sent as a PUT to openBlindBox/list and carries the box's number.
        assertTrue(ApiStandIn.requests().stream().anyMatch(r -> r.startsWith("PUT /api/opactivity/auctionManager/openBlindBox/list") && r.contains("BB0001")));
        // After the reload, only the 城市声音 group is left to open, so BB0001's theme has left the
        // to-open tab.
        waitFor(() -> toOpen.blindBoxList.size() == 1 && "城市声音".equals(toOpen.blindBoxList.get(0).getThemeName()));

        NFTMyBlindOpenedFragment opened = page(screen, 2);
        // Refreshing the opened tab makes it fetch again, so the newly opened item, 山居·冬, can be
        // read.
        opened.onRefresh();
        waitFor(() -> !opened.blindBoxList.isEmpty());
        assertEquals("山居·冬", opened.blindBoxList.get(0).getName());
    }
    @Test
    public void c_aBoxNotOpenableYetIsRefusedAndAnAudioBoxSpinsItsDiscBeforeTheResult() {
        MyBlindBoxActivity screen = open(new Intent(context, MyBlindBoxActivity.class));
        NFTMyBlindDoingFragment toOpen = page(screen, 0);
        NFTMyBlindOpenedFragment opened = page(screen, 2);
        // The two visibilities differ only once the opened tab has settled on either its list or
        // its empty view.
        waitFor(() -> opened.smrvListView.getVisibility() != opened.componentNoData.getVisibility());
        // a box with no file type counts as type 5; a refusal (its time has not come) plays nothing
        DiscoverViewMyBlindBoxSEntity.MyBlindBoxVOListDTO box = new DiscoverViewMyBlindBoxSEntity.MyBlindBoxVOListDTO();
        box.auctionNo = "BB0002";
        // requestBlindBoxOpen is static and takes the fragment, so a bare DTO can drive it;
        // fileType is already set when the call returns, before any response.
        NFTMyBlindDoingFragment.requestBlindBoxOpen(toOpen, box);
        assertEquals(5, toOpen.fileType);
        // The refusal surfaces as the network_data_convert_error toast, and tempImg stays gone, so
        // no intro plays.
        waitFor(() -> context.getString(R.string.network_data_convert_error).equals(lastToast()));
        assertEquals(View.GONE, screen.tempImg.getVisibility());

        // an audio result: the disc slides away, then the result dialog; closing it reloads the opened tab;
        // a second box opened on the same screen shows its own result
        for (String frame : new String[]{"works/dawn.jpg", "works/dusk.jpg"}) {
            BlindBoxNewOpenResultEntityEntity result = new BlindBoxNewOpenResultEntityEntity();
            result.firstFrame = frame;
            // Setting fileType to 4 before onOpenResult selects the audio path for this result.
            toOpen.fileType = 4;
            toOpen.onOpenResult(Collections.singletonList("BB0002"), Collections.singletonList(result));
            // The tagged dialog must carry this very result object, so a dialog left over from the
            // first pass cannot satisfy the second.
            waitFor(() -> toOpen.getFragmentManager().findFragmentByTag("MyBlindOpenDialog") instanceof BlindBoxOpenDialog
                    && ((BlindBoxOpenDialog) toOpen.getFragmentManager().findFragmentByTag("MyBlindOpenDialog")).result == result);
            View disc = ((DialogFragment) toOpen.getFragmentManager().findFragmentByTag("MyBlindOpenDialog")).getView().findViewById(R.id.dialog_llDisc);
            // the frame drawn once its 2 s slide is over (Robolectric draws no frames itself)
            disc.getAnimation().getTransformation(AnimationUtils.currentAnimationTimeMillis() + 2500, new Transformation());
            waitFor(() -> toOpen.openDialog != null && toOpen.openDialog.isAdded());
            assertEquals(frame, toOpen.openDialog.result.getFirstFrame());
            // Counting the requests before the tap lets the wait look only at later ones, so the
            // first pass's reload cannot satisfy the second pass.
            int before = ApiStandIn.requests().size();
            toOpen.openDialog.getView().findViewById(R.id.dialog_tvResultOk).performClick();
            // Closing the result dialog reloads through a pageMyBlindBox request.
            waitFor(() -> ApiStandIn.requests().subList(before, ApiStandIn.requests().size()).stream()
                    .anyMatch(r -> r.contains("pageMyBlindBox")));
        }
    }
}
