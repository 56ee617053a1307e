/*
 * Collects a sale price for an NFT in a dialog and limits what the price field accepts. On
 * confirm, it converts the price to cents and asks the owning activity's auction presenter to
 * create a bid. nftName and nftAuthor must be set before initView builds the title. callback must
 * be a SellDetailCallbacks, whose activity supplies the presenter, the auction number and the
 * toast display. The price field's watcher keeps input to seven integer digits and two decimals,
 * so the confirm handler mostly sees well-formed numbers.
 */
package app.nft.sell;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import core.support.text.log.StringUtils;
import app.nft.list.callbacks.SellDetailCallbacks;
import app.client.ui.common.span.ClickableSpanLink;
import app.widget.span.StyledTextSpan;
import base.util.log.Logger;
import framework.dialog.base.BaseDialog;
import app.util.AppUtils;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;
import com.gallatix.ubanquan.base.BaseApplication;

public class SellDialog extends BaseDialog
{

    /**
     * Assigned only by findViewById in initView, so they stay null until the dialog's view has
     * been built.
     */
    public TextView contentText1, contentText2, contentText3, contentText4, contentText5;
    public EditText priceInput;
    public LinearLayout cancelLayout;
    /**
     * Cast to SellDetailCallbacks in the click handlers; when null, the terms link only redraws
     * and confirm only dismisses.
     */
    public SellCallback callback;

    // 存储当前藏品信息
    public String ownerName, nftName, nftAuthor, saleId;

    // 封装设置文本的方法（判空赋值）
    public final void setTextIfNotEmpty(TextView textView, String text)
    {
        // Empty or null text leaves the view's current text as it is, and a null view is ignored
        // rather than throwing.
        if (!TextUtils.isEmpty(text) && textView != null)
        {
            textView.setText(text);
        }
    }

    @Override
    public void initView(View view)
    {

        // 初始化所有UI控件
        contentText1 = view.findViewById(R.id.nftDetailForSellContainerContent1);
        contentText2 = view.findViewById(R.id.nftDetailForSellContainerContent2);
        contentText3 = view.findViewById(R.id.nftDetailForSellContainerContent3);
        contentText4 = view.findViewById(R.id.nftDetailForSellContainerContent4);
        contentText5 = view.findViewById(R.id.nftDetailForSellContainerContent5);
        TextView hint1 = view.findViewById(R.id.nftDetailForSellHint1);
        cancelLayout = view.findViewById(R.id.nftDetailForSellCancel);

        TextView name = view.findViewById(R.id.nftDetailForSellName);
        // Builds "#name#author". With nftName "Cat" and author "Ann" the text is "#Cat#Ann", so
        // the first span covers indices 0 to 5 ("#Cat#") at 12dp and the second covers 5 to 8
        // ("Ann") at 16dp.
        SpannableString _name = new SpannableString(String.format("#%s#%s", nftName, nftAuthor));
        _name.setSpan(
                new StyledTextSpan(
                        BaseApplication.instance,
                        R.color.color_333333,
                        false,
                        true,
                        AppUtils.dpToPx(BaseApplication.instance, 12.0F),
                        null, null),
                0, 2 + (!TextUtils.isEmpty(nftName) ? nftName.length() : 0),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        _name.setSpan(
                new StyledTextSpan(
                        BaseApplication.instance,
                        R.color.color_333333,
                        false,
                        true,
                        AppUtils.dpToPx(BaseApplication.instance, 16.0F),
                        null, null),
                2 + (!TextUtils.isEmpty(nftName) ? nftName.length() : 0), _name.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        name.setText(_name);


        priceInput = view.findViewById(R.id.nftDetailForSellInput);
        priceInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Runs after every edit, including the watcher's own setText and delete calls, so
                // each correction is checked again on the next pass.
                if (s == null || TextUtils.isEmpty(s.toString()))
                    return;
                String str = s.toString().trim();
                String max = "9999999";
                int indexPoint = str.indexOf(".");
                if (indexPoint < 0)
                {
                    // With no decimal point, an eighth digit replaces the whole value with the
                    // cap: typing "12345678" yields "9999999.99", which then passes every check.
                    if (str.length() > 7)
                        priceInput.setText(max + ".99");
                    return;
                }

                // 小数最多保留两位
                if (str.length() - indexPoint - 1 > 2)
                {
                    // Removes the third decimal digit. If more digits were pasted, the delete
                    // re-enters this watcher and removes one per pass, e.g. "1.2345" becomes
                    // "1.235", then "1.23".
                    s.delete(indexPoint + 3, indexPoint + 4);
                    return;
                }

                // indexPoint equals the count of integer digits, so "12345678.5" (point at index
                // 8) is replaced by the cap while "9999999.5" is kept.
                if (indexPoint > max.length())
                {
                    priceInput.setText(max + ".99");
                }
            }
        });

        TextView hint2 = view.findViewById(R.id.nftDetailForSellHint2);
        // The first 11 characters of the hint string are grey plain text and the rest is the
        // tappable link, so the offsets depend on how the string resource is split.
        SpannableString _hint2 = new SpannableString(getString(R.string.dialog_nft_detail_for_sell_hint4));
        _hint2.setSpan(new ForegroundColorSpan(this.getResources().getColor(
                R.color.color_a1a1a1)), 0, 11,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        _hint2.setSpan(new ClickableSpanLink(getContext(),
                R.color.color_847cff, new ClickableSpanLink.ClickableSpanListener()
        {
            @Override
            public void onClick(View v)
            {
                if (null != callback)
                {
                    // Shows the NFT terms of service over the list page
                    SellDetailCallbacks callback2 = (SellDetailCallbacks) callback;
                    // Opens the notes from the activity held by the callback, so this cast fails
                    // if callback is any other SellCallback.
                    NFTListActivity.showPurchaseNotes(callback2.activity);
                }

                // 延迟重绘文本
                if (hint2 != null)
                {
                    hint2.postDelayed(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            if (hint2 != null)
                            {
                                // 触发 TextView 重绘
                                hint2.postInvalidate();
                            }
                        }
                    }, 300L); // 延迟300ms
                }
            }
        }), 11, _hint2.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        hint2.setText(_hint2);
        // Without LinkMovementMethod the ClickableSpanLink would not receive taps.
        hint2.setMovementMethod(LinkMovementMethod.getInstance());

        TextView confirmBtn = view.findViewById(R.id.nftDetailForSellConfirm);
        confirmBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // 1. 校验输入框是否为空
                if (priceInput != null && priceInput.getText() != null && !StringUtils.isEmpty(priceInput))
                {
                    // 2. 关闭当前弹窗
                    dismiss();
                    // 3. 将输入的定价价格交给上层页面
                    if (null != callback)
                    {
                        // 获取输入的价格
                        String priceStr = priceInput.getText().toString();
                        // The callback must be a SellDetailCallbacks; this cast sits outside the
                        // try below, after the dialog has already been dismissed.
                        SellDetailCallbacks sellCallbacks = (SellDetailCallbacks) callback;
                        Logger.d("sellPrice\uff08\u7ed3\u679c\uff09\uff1a" + priceStr);
                        try
                        {
                            // Unparsable input such as "." throws NumberFormatException, which the
                            // catch turns into the same toast as a zero price.
                            double price = Double.parseDouble(priceStr);
                            // 转换为以分为单位
                            long priceInCents = Math.round(100.0 * price);
                            // Rounds to whole cents: "0.01" gives 1 and is sent on, while "0" or
                            // "0.00" gives 0 and shows the hint toast instead.
                            if (priceInCents < 1L)
                            {
                                sellCallbacks.activity.showCenterToast(sellCallbacks.activity.getString(R.string.nft_account_balance_charge_hint3));
                            }
                            else
                            {
                                Logger.d("\u4ef7\u683c\uff08float--long\uff09-->" + String.valueOf(price)
                                        + "<--->" + priceInCents);
                                // When the activity has no presenter, nothing is sent, and the
                                // dialog is already closed by this point.
                                if (sellCallbacks.activity.auctionPresenter != null)
                                {
                                    // Uses the auction number stored on the activity, and passes
                                    // true as the last argument for every sale from this dialog.
                                    sellCallbacks.activity.auctionPresenter.createBidding(sellCallbacks.activity.auctionNo, priceInCents, true);
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                            Logger.d("sellPrice\uff08\u7ed3\u679c\u5f02\u5e38\uff09\uff1a--->" + priceStr + "<--->"
                                    + Logger.getExceptionText(e));
                            sellCallbacks.activity.showCenterToast(sellCallbacks.activity.getString(R.string.nft_account_balance_charge_hint3));
                        }
                    }
                }

            }
        });

        // Cancel only dismisses; the callback is not notified.
        cancelLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });
    }

    public enum SellTiming
    {
        DELAYED,
        IMMEDIATE
    }

    /**
     * Declares no methods; the handlers cast it to SellDetailCallbacks to reach the activity.
     */
    public interface SellCallback
    {
    }
}
