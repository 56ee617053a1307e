/*
 * Tests the synthesis screen for the set SET-SHANJU, which has a progress tab of segment slots and
 * a records tab of what was made. open() logs in and builds the screen from the extras
 * MySynthesisActivity sends. It returns once the second segment row and the progress text exist.
 * count() counts recorded requests by prefix; tests take a count before an action and compare
 * after it, so requests made earlier in the run do not matter. The accounts differ in state: one
 * holds the complete set, the other lacks a segment.
 */
package com.gallatix.ubanquan.activity.new_main.my_synthesis;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallatix.ubanquan.AppTestRunner;
import com.gallatix.ubanquan.fragment.blind_box.BlindBoxSynthesisProgressFragment;
import com.hnicae.hyg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import app.client.feature.adapter.synthesis.SynthesisAdapter;
import app.synthesis.fragment.SynthesisTotalFragment;
import standin.ApiStandIn;

import static com.gallatix.ubanquan.Logins.lastToast;
import static com.gallatix.ubanquan.Logins.loginAs;
import static com.gallatix.ubanquan.Logins.tap;
import static com.gallatix.ubanquan.TestScreens.texts;
import static com.gallatix.ubanquan.TestScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AppTestRunner.class)
public class BlindBoxSynthesisActivityTest {
    private static final Context context = RuntimeEnvironment.getApplication();

    /** Logs in and opens the set as MySynthesisActivity does, then waits for its segments. */
    public static BlindBoxSynthesisActivity open(String phone) {
        loginAs(phone);
        Intent intent = new Intent(context, BlindBoxSynthesisActivity.class).putExtra("data", "SET-SHANJU").putExtra("topicName", "山居合集");
        BlindBoxSynthesisActivity screen = Robolectric.buildActivity(BlindBoxSynthesisActivity.class, intent).setup().get();
        // Waiting for position 1 rather than 0 means both slots of the two-segment set are bound.
        waitFor(() -> segmentRow(screen, 1) != null && screen.activityTvBlindBoxSynthesisProgressLength.length() > 0);
        return screen;
    }

    /** The row of one segment in the progress tab. */
    public static View segmentRow(BlindBoxSynthesisActivity screen, int position) {
        // The list field can be null before the fragment's view exists, and a position can lack a
        // holder; both cases return null instead of throwing, so waitFor can try again.
        RecyclerView list = screen.progressFragment.fragmentSrcSynthesisProgress;
        RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    private static long count(String request) {
        // Only the start of each request is matched, e.g. a method and path, so bodies and query
        // strings are ignored.
        return ApiStandIn.requests().stream().filter(r -> r.startsWith(request)).count();
    }

    @Test
    public void synthesizesAFullSetShowsWhatItMadeAndReloads() {
        BlindBoxSynthesisActivity screen = open("13500135000");
        assertEquals("山居合集", screen.activity_llMySynthesisTopicName.getText().toString());
        // Progress "2" of "2" means every segment is held; in that state the run button is
        // clickable.
        assertEquals(context.getString(R.string.my_schedule_progress_length, "2", "2"), screen.activityTvBlindBoxSynthesisProgressLength.getText().toString());
        assertEquals("1: SEG-1#002", screen.itemMySynthesisNumberLabel1.getText().toString());
        assertEquals("2: SEG-2#003", screen.itemMySynthesisNumberLabel2.getText().toString());
        assertTrue(texts(segmentRow(screen, 0)).contains("上卷") && texts(segmentRow(screen, 1)).contains("下卷"));
        waitFor(() -> context.getString(R.string.my_schedule_length_value, "0").equals(screen.activityTvBlindBoxSynthesisAccountLength.getText().toString()));
        assertTrue(screen.itemBlindBoxSynthesisOkBtn.isClickable());

        // a second tap right after the first is dropped: one run goes out
        long runs = count("POST /api/opactivity/nft/telvedex/run");
        tap(screen.itemBlindBoxSynthesisOkBtn);
        tap(screen.itemBlindBoxSynthesisOkBtn);
        waitFor(() -> screen.runDialog != null && screen.runDialog.getView() != null);
        assertEquals(runs + 1, count("POST /api/opactivity/nft/telvedex/run"));
        // reduce keeps the last match, i.e. the run just sent, which must carry both fragment ids
        // and the set key.
        String run = ApiStandIn.requests().stream().filter(r -> r.startsWith("POST /api/opactivity/nft/telvedex/run")).reduce((a, b) -> b).get();
        assertTrue(run, run.contains("FR0004") && run.contains("FR0005") && run.contains("SET-SHANJU"));
        assertTrue(texts(screen.runDialog.getView()).contains(context.getString(R.string.dialog_synthetize_run_result, "山居·全景", "SET-SHANJU-001")));

        // closing the result reloads the set: the fragments are used up and one record is mine
        long details = count("GET /api/opactivity/nft/telvedex/detail/SET-SHANJU");
        tap(screen.runDialog.getView().findViewById(R.id.dialog_tvSynthetizeRunOk));
        waitFor(() -> count("GET /api/opactivity/nft/telvedex/detail/SET-SHANJU") > details
                && context.getString(R.string.my_schedule_length_value, "1").equals(screen.activityTvBlindBoxSynthesisAccountLength.getText().toString())
                && context.getString(R.string.my_schedule_progress_length, "0", "2").equals(screen.activityTvBlindBoxSynthesisProgressLength.getText().toString()));
        assertFalse(screen.itemBlindBoxSynthesisOkBtn.isClickable());
        // the slots show the used fragments gone
        waitFor(() -> segmentRow(screen, 0) != null
                && texts(segmentRow(screen, 0)).contains(context.getString(R.string.my_synthesis_nft_collect_btn)));

        // the records tab lists what was made
        tap(screen.activityLLBlindBoxSynthesisAccount);
        // The records list exists only after the tab has been shown, hence the null check.
        waitFor(() -> screen.accountFragment.recyclerView != null && screen.accountFragment.recyclerView.findViewHolderForAdapterPosition(0) != null);
        String record = texts(screen.accountFragment.recyclerView);
        assertTrue(record, record.contains("山居·全景") && record.contains("SET-SHANJU-001"));
    }

    @Test
    public void anIncompleteSetCannotRunAndASlotWithoutFragmentsClosesTheSynthesisScreens() {
        loginAs("13900139000");
        // The set list is built first, so that leaving from an empty slot can finish it and set
        // its result.
        MySynthesisActivity sets = Robolectric.buildActivity(MySynthesisActivity.class, new Intent(context, MySynthesisActivity.class)).setup().get();
        BlindBoxSynthesisActivity screen = open("13900139000");
        // This account holds 1 of 2 segments, so the button starts unclickable and slot 0 offers
        // the collect button.
        assertEquals(context.getString(R.string.my_schedule_progress_length, "1", "2"), screen.activityTvBlindBoxSynthesisProgressLength.getText().toString());
        assertFalse(screen.itemBlindBoxSynthesisOkBtn.isClickable());
        assertTrue(texts(segmentRow(screen, 0)).contains(context.getString(R.string.my_synthesis_nft_collect_btn)));

        // the stand-in refuses a run without every segment: the refusal shows and the button is live again
        screen.telvedexRunPresenter.runSynthesis(Arrays.asList("FR0003"), "SET-SHANJU", false);
        waitFor(screen.itemBlindBoxSynthesisOkBtn::isClickable);
        assertEquals(context.getString(R.string.network_data_convert_error), lastToast());

        // the upper segment has no fragment: both screens close, the list with 10032
        tap(segmentRow(screen, 0));
        assertTrue(screen.isFinishing());
        assertTrue(sets.isFinishing());
        assertEquals(10032, shadowOf(sets).getResultCode());
    }

    @Test
    public void aScreenRecreatedOnTheRecordsTabKeepsItsSetInBothTabsOnce() {
        loginAs("13500135000");
        Intent intent = new Intent(context, BlindBoxSynthesisActivity.class).putExtra("data", "SET-SHANJU").putExtra("topicName", "山居合集");
        ActivityController<BlindBoxSynthesisActivity> controller = Robolectric.buildActivity(BlindBoxSynthesisActivity.class, intent).setup();
        // Switching to the records tab before recreate puts both fragments into the saved state.
        tap(controller.get().findViewById(R.id.activity_LLBlindBoxSynthesisAccount));
        BlindBoxSynthesisActivity screen = controller.recreate().get(); // as on rotation

        // The recreated screen must reuse the restored fragments rather than add fresh ones, so
        // exactly two of them remain.
        assertEquals(2, screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof BlindBoxSynthesisProgressFragment || f instanceof SynthesisTotalFragment).count());
        // Both restored fragments still hold the set key, the progress fragment under detailKey
        // and the records fragment under category.
        assertEquals("SET-SHANJU", screen.progressFragment.detailKey);
        assertEquals("SET-SHANJU", screen.accountFragment.category);
        // After recreation the progress tab is the one shown, although the records tab was showing
        // before.
        assertTrue(screen.accountFragment.isHidden() && !screen.progressFragment.isHidden());
        waitFor(() -> screen.progressFragment.fragmentSrcSynthesisProgress.findViewHolderForAdapterPosition(1) != null);
    }

    @Test
    public void aFurtherResultOfTheRecordsKeepsTheirListAndAdapter() {
        BlindBoxSynthesisActivity screen = open("13500135000");
        tap(screen.activityLLBlindBoxSynthesisAccount);
        SynthesisTotalFragment records = screen.accountFragment;
        waitFor(() -> records.adapter != null);
        SynthesisAdapter adapter = records.adapter;
        RecyclerView.LayoutManager layout = records.recyclerView.getLayoutManager();
        // A one-element array lets the anonymous observer set a flag that the test can read.
        boolean[] notified = {false};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notified[0] = true;
            }
        });

        // a pull to refresh loads page 1 again: the rows change, the list stays as it is
        screen.onRefresh();
        // The wait ends when the same adapter is notified or when the adapter is replaced; the
        // asserts then require that it was not replaced and that the layout manager is unchanged.
        waitFor(() -> notified[0] || records.adapter != adapter);
        assertSame(adapter, records.adapter);
        assertSame(layout, records.recyclerView.getLayoutManager());
    }
}
