/*
 * Dialog that shows a bold title with the amount, four bold hints and a buy button. Two of the
 * hints colour the author and owner percentages. The buy button closes the dialog and then calls
 * buyListener if one is set.
 */
package app.nft.share;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.hnicae.hyg.R;

import app.dialog.ActionCallback;
import framework.dialog.base.BaseDialog;

public class PosterBuyDialog extends BaseDialog implements View.OnClickListener{

    /**
     * Set before the view is built: amount fills the title, and the two percents fill the third
     * and fourth hints.
     */
    public double amount;
    public int authorPercent;
    public int ownerPercent;
    public ActionCallback buyListener;

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.shareDialogBuy){
            // Dismissing first means the listener runs while the dialog is already closing.
            dismiss();
            if(buyListener!=null){
                buyListener.onAction();
            }
        }
    }

    @Override
    public void initView(View v) {
        {
            TextView title = v.findViewById(R.id.shareDialogTitle);
            TextPaint paint = title.getPaint();
            // Fake bold thickens the title's strokes through its paint rather than through a bold
            // typeface.
            paint.setFakeBoldText(true);
            // amount is a double, so the title format must take a floating-point argument. An
            // integer specifier such as %d throws IllegalFormatConversionException.
            title.setText(getString(R.string.dialog_nft_auction_share_button1_title,amount));
        }
        {
            TextView hint = v.findViewById(R.id.shareDialogHint1);
            TextPaint paint = hint.getPaint();
            paint.setFakeBoldText(true);
        }
        {
            TextView hint = v.findViewById(R.id.shareDialogHint2);
            TextPaint paint = hint.getPaint();
            paint.setFakeBoldText(true);
        }

        {
            final TextView hint = v.findViewById(R.id.shareDialogHint3);
            TextPaint paint = hint.getPaint();
            paint.setFakeBoldText(true);
            String percent = getString(R.string.dialog_nft_auction_share_percent,authorPercent);
            String share = getString(R.string.dialog_nft_auction_share_button1_hint3,percent);
            SpannableString spannableString=new SpannableString(share);
            // Colours are applied at fixed offsets: characters 0 to 17 are grey, the percent text
            // is orange from offset 18, and the rest is grey. For a 3-character percent the orange
            // span covers offsets 18 to 20. The formatted hint must be at least 18 plus the
            // percent length long, or setSpan throws IndexOutOfBoundsException.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_a1a1a1)),0,18, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff7935)),18,18+percent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_a1a1a1)),18+percent.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            hint.setText(spannableString);
        }
        {
            final TextView hint = v.findViewById(R.id.shareDialogHint4);
            TextPaint paint = hint.getPaint();
            paint.setFakeBoldText(true);
            String percent = getString(R.string.dialog_nft_auction_share_percent,ownerPercent);
            String share = getString(R.string.dialog_nft_auction_share_button1_hint4,percent);
            SpannableString spannableString=new SpannableString(share);
            // Same colouring as the third hint, but the grey prefix is 19 characters, so the
            // orange percent starts at offset 19. For example, it covers offsets 19 to 20 for a
            // 2-character percent.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_a1a1a1)),0,19, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff7935)),19,19+percent.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_a1a1a1)),19+percent.length(), spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            hint.setText(spannableString);
        }
        TextView buyBtn = v.findViewById(R.id.shareDialogBuy);
        buyBtn.setOnClickListener(this);
    }
}
