/*
 * Bottom-sheet dialog that shows a sharing amount with the author's and owner's percentages, and
 * offers two buttons. initView bolds the title and the four hints, puts the amount in the title,
 * and colours each percentage orange between grey text. onClick closes the sheet and passes Copy
 * to the listener's onSecondary and Share to its onPrimary.
 */
package app.nft.share;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.dialog.ActionCallback;
import framework.dialog.base.BaseDialog;

import com.hnicae.hyg.R;

/**
 * Bottom sheet that shows an amount and the author and owner percentages for sharing. Set amount,
 * authorPercent and ownerPercent before initView runs, since it reads them only once.
 */
public class ShareDialog extends BaseDialog implements View.OnClickListener
{

    public double amount;
    public int authorPercent;
    public int ownerPercent;

    /**
     * May stay null; the buttons then only close the sheet.
     */
    public ActionCallback listener;

    @Override
    public void initView(View view)
    {
        TextView shareDialogTitle = view.findViewById(R.id.shareDialogTitle);
        shareDialogTitle.getPaint().setFakeBoldText(true);
        // The amount is passed as a format argument of the title resource, so its display depends
        // on that string's placeholder.
        shareDialogTitle.setText(getString(R.string.dialog_nft_auction_share_button_title, amount));
        TextView shareDialogHint1 = view.findViewById(R.id.shareDialogHint1);
        shareDialogHint1.getPaint().setFakeBoldText(true);
        TextView shareDialogHint2 = view.findViewById(R.id.shareDialogHint2);
        shareDialogHint2.getPaint().setFakeBoldText(true);

        TextView shareDialogHint3 = view.findViewById(R.id.shareDialogHint3);
        shareDialogHint3.getPaint().setFakeBoldText(true);

        // The span offsets below assume the formatted author percent starts at character 18 of the
        // hint3 text. If that string resource changes, move the offsets with it, or setSpan throws
        // once the text is shorter than 18 + value.length().
        String value = getString(R.string.dialog_nft_auction_share_percent, authorPercent);
        SpannableString spannableString
                = new SpannableString(getString(R.string.dialog_nft_auction_share_button_hint3,
                value));
        // Three spans cover the whole text: grey for characters 0 to 17, orange for the percent,
        // grey to the end; for a value of length 3, orange covers 18 to 20 and grey resumes at 21.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_a1a1a1)),
                0,
                18,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff7935)),
                18,
                18 + value.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_a1a1a1)),
                18 + value.length(),
                spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        shareDialogHint3.setText(spannableString);

        TextView shareDialogHint4 = view.findViewById(R.id.shareDialogHint4);
        shareDialogHint4.getPaint().setFakeBoldText(true);


        // The owner hint repeats the author hint's three-span pattern, with its own string
        // resource.
        value = getString(R.string.dialog_nft_auction_share_percent, ownerPercent);
        spannableString
                = new SpannableString(getString(R.string.dialog_nft_auction_share_button_hint4,
                value));
        // This prefix is 19 characters rather than 18, so the same offset rule holds for hint4
        // with 19 in place of 18.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_a1a1a1)),
                0,
                19,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff7935)),
                19,
                19 + value.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_a1a1a1)),
                19 + value.length(),
                spannableString.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        shareDialogHint4.setText(spannableString);


        ((TextView) view.findViewById(R.id.shareDialogCopy)).setOnClickListener(this);
        ((TextView) view.findViewById(R.id.shareDialogShare)).setOnClickListener(this);
    }

    @Override
    public void onClick(View v)
    {
        // Only the two buttons registered in initView reach here; any other id falls through and
        // does nothing.
        switch (v.getId())
        {
            case R.id.shareDialogCopy:
                // dismiss comes first, so the sheet closes even when no listener is set.
                dismiss();
                if (listener != null)
                {
                    // Copy maps to the secondary action.
                    listener.onSecondary();
                }
                break;
            case R.id.shareDialogShare:
                dismiss();
                if (listener != null)
                {
                    // Share maps to the primary action.
                    listener.onPrimary();
                }
                break;
        }
    }
}
