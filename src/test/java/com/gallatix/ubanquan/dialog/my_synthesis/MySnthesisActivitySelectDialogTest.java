/*
 * These tests cover MySnthesisActivitySelectDialog, an activity that lists the fragments of one
 * segment for a slot of a synthesis set and posts the chosen one. The numberIndex extra names the
 * fragment already in the slot, whose row starts checked. Confirm is refused with a toast while
 * that fragment, nothing, or an empty list is all there is to choose. A new choice is sent as a
 * select request and appears back on BlindBoxSynthesisActivity. The list is paged by pageNo and
 * pageSize, and a scroll that settles at the bottom while hasMore is set loads the next page.
 */
package com.gallatix.ubanquan.dialog.my_synthesis;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.activity.new_main.my_synthesis.BlindBoxSynthesisActivity;
import com.gallatix.ubanquan.activity.new_main.my_synthesis.BlindBoxSynthesisActivityTest;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.lastToast;
import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.nextStarted;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class MySnthesisActivitySelectDialogTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static MySnthesisActivitySelectDialog open(Intent intent) {
        MySnthesisActivitySelectDialog dialog = Robolectric.buildActivity(MySnthesisActivitySelectDialog.class, intent).setup().get();
        // the title shows the count once the first page is in
        waitFor(() -> dialog.dialogTvSynthesisChipCancelTitle.length() > 0);
        return dialog;
    }

    private static View row(MySnthesisActivitySelectDialog dialog, int position) {
        // Holders are bound asynchronously and only for laid-out positions, so the position is
        // awaited before its itemView is read.
        waitFor(() -> dialog.dialogLlSynthesisChipRecycleList.findViewHolderForAdapterPosition(position) != null);
        return dialog.dialogLlSynthesisChipRecycleList.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void aSlotsOtherFragmentIsChosenAndTheSetShowsIt() {
        BlindBoxSynthesisActivity screen = BlindBoxSynthesisActivityTest.open("13900139000");
        tap(BlindBoxSynthesisActivityTest.segmentRow(screen, 1));
        Intent pick = nextStarted(screen);
        assertEquals(MySnthesisActivitySelectDialog.class.getName(), pick.getComponent().getClassName());
        assertEquals("SEG-2", pick.getStringExtra("segmentNo"));
        // The fragment number now in the slot, used below to tell the two rows apart.
        String inUse = pick.getStringExtra("numberIndex");

        MySnthesisActivitySelectDialog dialog = open(pick);
        waitFor(() -> dialog.dataList.size() == 2);
        assertEquals(context.getString(R.string.my_schedule_select_chip_title, "2"), dialog.dialogTvSynthesisChipCancelTitle.getText().toString());
        // With two rows, the other row is the one not in use; for example, if row 0 holds inUse
        // then other = 1 and the checked row is 1 - 1 = 0.
        int other = dialog.dataList.get(0).getFragmentNumber().equals(inUse) ? 1 : 0;
        assertTrue(((CheckBox) row(dialog, 1 - other).findViewById(R.id.nftDetailForAuctionWalletFlag)).isChecked());

        tap(row(dialog, other));
        assertEquals(other, dialog.adapter.getSelectedIndex());
        String chosenNo = dialog.dataList.get(other).getFragmentNo();
        String chosenNumber = dialog.dataList.get(other).getFragmentNumber();
        tap(dialog.findViewById(R.id.dialog_llSynthesisChipButton));
        // A new choice finishes the dialog; the select request must carry both the chosen fragment
        // and the segment.
        waitFor(dialog::isFinishing);
        assertTrue(ApiStandIn.requests().stream().anyMatch(r -> r.startsWith("POST /api/opactivity/nft/telvedex/fragment/select")
                && r.contains(chosenNo) && r.contains("SEG-2")));

        // back on the set: the slot and the segment row show the chosen fragment
        waitFor(() -> ("1: " + chosenNumber).equals(screen.itemMySynthesisNumberLabel1.getText().toString()));
        assertTrue(texts(BlindBoxSynthesisActivityTest.segmentRow(screen, 1)).contains(chosenNumber));
    }

    @Test
    public void confirmNeedsANewChoiceAndAnEmptySegmentOffersNone() {
        loginAs("13900139000");
        Intent intent = new Intent(context, MySnthesisActivitySelectDialog.class)
                .putExtra("numberIndex", "SEG-2#002").putExtra("segmentNo", "SEG-2").putExtra("position", 1);
        MySnthesisActivitySelectDialog dialog = open(intent);
        View confirm = dialog.findViewById(R.id.dialog_llSynthesisChipButton);
        // the fragment already in the slot
        tap(confirm);
        // Confirming with the fragment already in the slot only shows the in_list toast and leaves
        // the dialog open.
        assertEquals(context.getString(R.string.in_list), lastToast());
        // tapping it again unchecks it: nothing chosen
        int inUse = dialog.adapter.getSelectedIndex();
        tap(row(dialog, inUse));
        // -1 means no row is selected.
        assertEquals(-1, dialog.adapter.getSelectedIndex());
        tap(confirm);
        assertEquals(context.getString(R.string.coupon_select_tip), lastToast());
        tap(dialog.findViewById(R.id.dialog_llSynthesisChipCancelLayout));
        assertTrue(dialog.isFinishing());

        // no fragment of the upper segment
        MySnthesisActivitySelectDialog empty = open(new Intent(context, MySnthesisActivitySelectDialog.class)
                .putExtra("numberIndex", "").putExtra("segmentNo", "SEG-1").putExtra("position", 0));
        // An empty segment shows a count of 0 in the title, and confirm gets its own toast.
        assertEquals(context.getString(R.string.my_schedule_select_chip_title, "0"), empty.dialogTvSynthesisChipCancelTitle.getText().toString());
        tap(empty.findViewById(R.id.dialog_llSynthesisChipButton));
        assertEquals(context.getString(R.string.coupon_zero_select_tip), lastToast());
    }

    @Test
    public void aScrollEndingAtTheBottomLoadsTheNextPageOnce() {
        loginAs("13900139000");
        MySnthesisActivitySelectDialog dialog = open(new Intent(context, MySnthesisActivitySelectDialog.class)
                .putExtra("numberIndex", "").putExtra("segmentNo", "SEG-2").putExtra("position", 1));
        // A page size of 1 followed by a refresh splits the segment's two fragments over two
        // pages, so the next-page load can be observed.
        dialog.pageSize = 1;
        dialog.onRefresh();
        waitFor(() -> dialog.dataList.size() == 1 && dialog.hasMore);
        dialog.dialogLlSynthesisChipRecycleList.smoothScrollBy(0, 200); // settling, then idle at the end
        waitFor(() -> dialog.dataList.size() == 2);
        // pageNo 2 shows one more page was fetched, and the distinct fragment numbers show the
        // second page was appended rather than the first repeated.
        assertEquals(2, dialog.pageNo);
        assertTrue(!dialog.dataList.get(0).getFragmentNo().equals(dialog.dataList.get(1).getFragmentNo()));
    }
}
