package app.nft.share;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import app.client.ui.dialog.ActionCallback;
import app.core.lib.widget.dialog.BaseDialog;

import com.hnicae.hyg.R;

/**
 * Bottom sheet that shows a price and the seller and platform percentages for sharing. Set price,
 * sellerPercent and platformPercent before initView runs, since it reads them only once.
 */
public class PosterShareDialog extends BaseDialog implements View.OnClickListener
{

    public double price;
    public int sellerPercent;
    public int platformPercent;

    public ActionCallback listener;

    @Override
    public void initView(View view)
    {
        TextView shareDialogTitle = view.findViewById(R.id.shareDialogTitle);
        shareDialogTitle.getPaint().setFakeBoldText(true);
        shareDialogTitle.setText(getString(R.string.dialog_nft_auction_share_button_title, price));
        TextView shareDialogHint1 = view.findViewById(R.id.shareDialogHint1);
        shareDialogHint1.getPaint().setFakeBoldText(true);
        TextView shareDialogHint2 = view.findViewById(R.id.shareDialogHint2);
        shareDialogHint2.getPaint().setFakeBoldText(true);

        TextView shareDialogHint3 = view.findViewById(R.id.shareDialogHint3);
        shareDialogHint3.getPaint().setFakeBoldText(true);

        // The span offsets below assume the formatted seller percent starts at character 18 of the
        // hint3 text. If that string resource changes, move the offsets with it, or setSpan throws
        // once the text is shorter than 18 + value.length().
        String value = getString(R.string.dialog_nft_auction_share_percent, sellerPercent);
        SpannableString spannableString
                = new SpannableString(getString(R.string.dialog_nft_auction_share_button_hint3,
                value));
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


        // Same layout as hint3, but the percent starts at character 19 of the hint4 text.
        value = getString(R.string.dialog_nft_auction_share_percent, platformPercent);
        spannableString
                = new SpannableString(getString(R.string.dialog_nft_auction_share_button_hint4,
                value));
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
        // Both buttons close the dialog before calling the listener. With no listener set, a click
        // only closes it.
        switch (v.getId())
        {
            case R.id.shareDialogCopy:
                dismiss();
                if (listener != null)
                {
                    listener.onCopy();
                }
                break;
            case R.id.shareDialogShare:
                dismiss();
                if (listener != null)
                {
                    listener.onShare();
                }
                break;
        }
    }
}
