/*
 * Binds one row of two blind-box cards, left and right, from a pair entity in which either side
 * may be null. For each present side it shows the cover image, an end-time hint and the current
 * bid split into whole and fractional parts. An absent side has its views made invisible, so the
 * row keeps its shape. Taps on each image go through a listener that reads clickListener at tap
 * time. The price typeface is loaded from the app assets on the first bind and reused afterwards.
 */
package app.nft.blindbox;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.nft.blind_box.MyDiscoverViewMyBlindBoxSEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSEntity;

import app.date.DateFormatUtil;
import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(viewType = 0, layout = R.layout.item_nft_my_blind_wait)
public class MyBlindBoxWaitProvider extends BaseItemProvider {
    /**
     * Public, and read by both image click listeners when a tap happens; null turns taps into
     * no-ops.
     */
    public ItemClickCallback<MyDiscoverViewMyBlindBoxSEntity> clickListener;
    public AssetManager assetManager;
    /**
     * Both stay null until the first convert call, which loads them once for this provider.
     */
    public Typeface priceTypeface;

    public MyBlindBoxWaitProvider(ItemClickCallback<MyDiscoverViewMyBlindBoxSEntity> listener) {
        this.clickListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        MyDiscoverViewMyBlindBoxSEntity entity = (MyDiscoverViewMyBlindBoxSEntity) data;

        if (assetManager == null) {
            assetManager = BaseApplication.instance.getAssets();
            priceTypeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }

        // 盲盒图标
        ImageView blindBoxLeftView = helper.getView(R.id.blindBoxLeft);
        // A null side still gets the default cover and is then made invisible, not gone, so it
        // keeps its space in the row.
        blindBoxLeftView.setImageResource(getBoxImage(entity.getLeft()));
        blindBoxLeftView.setVisibility(entity.getLeft() != null ? View.VISIBLE : View.INVISIBLE);
        // A new listener is attached on every bind so it captures this row's entity and position,
        // not those of a recycled row.
        blindBoxLeftView.setOnClickListener(new MyBlindBoxLeftClickListener(this, entity, position, blindBoxLeftView));

        // 结束时间标签
        TextView blindBoxLeftHintView = helper.getView(R.id.blindBoxLeftHint);
        blindBoxLeftHintView.setVisibility(entity.getLeft() != null ? View.VISIBLE : View.INVISIBLE);
        // The hint text is set only when an end time exists; otherwise it is cleared.
        if (entity.getLeft() != null && entity.getLeft().getEndTime() != null) {
            blindBoxLeftHintView.setText(
                    BaseApplication.instance.getString(
                            R.string.nft_my_blind_wait_tip,
                            DateFormatUtil.formatTime(entity.getLeft().getEndTime()))
            );
        } else {
            blindBoxLeftHintView.setText("");
        }

        // 竞拍价格
        LinearLayout priceLayout = helper.getView(R.id.blindBoxLeftPrice);
        priceLayout.setVisibility(entity.getLeft() != null ? View.VISIBLE : View.INVISIBLE);
        if (entity.getLeft() != null) {
            // The bid is held as a whole count of hundredths: the integer part is price / 100 and
            // the fraction is price % 100.
            long price = entity.getLeft().getNowBid();
            // Doubles as a text size and a mode flag: below 1,000,000 it is 21, otherwise 12. For
            // example, 123456 gives 21, so the value view shows 1234 and the fraction view shows
            // 56 at 12dp. 2500000 gives 12, so 25000.0 is formatted through price_value and the
            // fraction view is gone.
            long priceLength = price < 10 * 100 * 1000 ? 21 : 12;

            TextView priceUnitView = helper.getView(R.id.blindBoxLeftPriceUnit);
            priceUnitView.setTypeface(priceTypeface);

            TextView priceValueView = helper.getView(R.id.blindBoxLeftPriceValue);
            if (priceLength <= 12) {
                priceValueView.setText(BaseApplication.instance.getString(R.string.price_value, (double) price / 100.f));
            } else {
                priceValueView.setText(BaseApplication.instance.getString(R.string.price_value_1, price / 100));
            }
            priceValueView.setTypeface(priceTypeface);
            priceValueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);

            TextView priceFloatView = helper.getView(R.id.blindBoxLeftPriceFloat);
            priceFloatView.setText(BaseApplication.instance.getString(R.string.price_value_2, price % 100));
            priceFloatView.setTypeface(priceTypeface);
            // Since priceLength is only ever 21 or 12, this size is 12 in both cases.
            priceFloatView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, priceLength < 16 ? priceLength : 12);
            priceFloatView.setVisibility(priceLength > 12 ? View.VISIBLE : View.GONE);
        }

        // 盲盒图标
        ImageView blindBoxRightView = helper.getView(R.id.blindBoxRight);
        blindBoxRightView.setImageResource(getBoxImage(entity.getRight()));
        blindBoxRightView.setVisibility(entity.getRight() != null ? View.VISIBLE : View.INVISIBLE);
        blindBoxRightView.setOnClickListener(new MyBlindBoxRightClickListener(this, entity, position, blindBoxRightView));

        // 结束时间标签
        TextView blindBoxRightHintView = helper.getView(R.id.blindBoxRightHint);
        blindBoxRightHintView.setVisibility(entity.getRight() != null ? View.VISIBLE : View.INVISIBLE);
        if (entity.getRight() != null && entity.getRight().getEndTime() != null) {
            blindBoxRightHintView.setText(
                    BaseApplication.instance.getString(
                            R.string.nft_my_blind_wait_tip,
                            DateFormatUtil.formatTime(entity.getRight().getEndTime()))
            );
        } else {
            blindBoxRightHintView.setText("");
        }

        // 竞拍价格
        LinearLayout priceRightLayout = helper.getView(R.id.blindBoxRightPrice);
        priceRightLayout.setVisibility(entity.getRight() != null ? View.VISIBLE : View.INVISIBLE);
        if (entity.getRight() != null) {
            long price = entity.getRight().getNowBid();
            // Same threshold as the left card; both halves must stay in step when one changes.
            long priceLength = price < 10 * 100 * 1000 ? 21 : 12;

            TextView priceUnitView = helper.getView(R.id.blindBoxRightPriceUnit);
            priceUnitView.setTypeface(priceTypeface);

            TextView priceValueView = helper.getView(R.id.blindBoxRightPriceValue);
            if (priceLength <= 12) {
                priceValueView.setText(BaseApplication.instance.getString(R.string.price_value, (double) price / 100.f));
            } else {
                priceValueView.setText(BaseApplication.instance.getString(R.string.price_value_1, price / 100));
            }
            priceValueView.setTypeface(priceTypeface);
            priceValueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);

            TextView priceFloatView = helper.getView(R.id.blindBoxRightPriceFloat);
            priceFloatView.setText(BaseApplication.instance.getString(R.string.price_value_2, price % 100));
            priceFloatView.setTypeface(priceTypeface);
            priceFloatView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, priceLength < 16 ? priceLength : 12);
            priceFloatView.setVisibility(priceLength > 12 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Row taps do nothing here. Taps on the box images are delivered by the listeners set in
     * convert.
     */
    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        MyDiscoverViewMyBlindBoxSEntity entity = (MyDiscoverViewMyBlindBoxSEntity) data;
    }

    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        MyDiscoverViewMyBlindBoxSEntity entity = (MyDiscoverViewMyBlindBoxSEntity) data;
        return false;
    }

    // Only file type 4 gets its own cover; all others use the default one
    public final int getBoxImage(DiscoverViewMyBlindBoxSEntity.MyBlindBoxVOListDTO entity) {
        if (entity == null) {
            return R.mipmap.blind_unopen;
        }
        // The type is read through toString and parsed as a double, so 4 and "4.0" both become 4.
        // Null maps to -1 and the default cover, and a non-numeric value throws
        // NumberFormatException.
        int fileType = entity.getSupFileType() == null ? -1 : (int) Double.parseDouble(entity.getSupFileType().toString());

        if (fileType == 1) {
            return R.mipmap.blind_unopen;
        } else if (fileType == 2) {
            return R.mipmap.blind_unopen;
        } else if (fileType == 3) {
            return R.mipmap.blind_unopen;
        } else if (fileType == 4) {
            return R.mipmap.blind_unopen_music;
        }
        return R.mipmap.blind_unopen;
    }
}
