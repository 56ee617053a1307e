/*
 * Binds one row holding up to two blind boxes, left and right, from a
 * MyDiscoverViewMyBlindBoxSEntity pair. Each side shows an icon chosen by file type and, when its
 * box exists, a price split by 100 into a whole part and a remainder; a missing side is made
 * invisible. Taps on each box go through LeftBlindBoxClickListener or RightBlindBoxClickListener,
 * which read this provider's listener at click time. The bold font is loaded from assets once, on
 * the first bind.
 */
package app.nft.blindbox;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chaychan.adapter.BaseItemProvider;
import com.chaychan.adapter.ItemProviderTag;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.local_bean.nft.blind_box.MyDiscoverViewMyBlindBoxSEntity;
import com.gallatix.ubanquan.network.entity.nft.blind_box.DiscoverViewMyBlindBoxSEntity;

import app.client.ui.adapter.ItemClickCallback;

@ItemProviderTag(viewType = 0,
        layout = R.layout.item_nft_my_blind_wait)
public class WaitBlindBoxProvider extends BaseItemProvider {

    /**
     * Public because the click listeners read it; when it is null, box taps are ignored.
     */
    public ItemClickCallback<MyDiscoverViewMyBlindBoxSEntity> listener;

    public AssetManager assetManager;
    public Typeface typeface;

    public WaitBlindBoxProvider(ItemClickCallback<MyDiscoverViewMyBlindBoxSEntity> listener) {
        this.listener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, Object data, int position) {
        MyDiscoverViewMyBlindBoxSEntity bean = (MyDiscoverViewMyBlindBoxSEntity) data;
        // assetManager serves as the loaded flag for typeface, so both are set on the first bind
        // only.
        if (assetManager == null) {
            assetManager = BaseApplication.instance.getAssets();
            typeface = Typeface.createFromAsset(assetManager, "din_bold.ttf");
        }

        ImageView blindBoxLeft = helper.getView(R.id.blindBoxLeft);
        blindBoxLeft.setImageResource(getIconResource(bean.getLeft()));
        // INVISIBLE, not GONE, keeps the empty slot's space, so a lone left box stays in its
        // column.
        blindBoxLeft.setVisibility(bean.getLeft() != null ? View.VISIBLE : View.INVISIBLE);
        // A new listener is attached on each bind so that a recycled view reports the pair and
        // position it now shows.
        blindBoxLeft.setOnClickListener(new LeftBlindBoxClickListener(this, bean, position, blindBoxLeft));

        // Hints are hidden in every case.
        helper.getView(R.id.blindBoxLeftHint).setVisibility(View.GONE);
        // Hiding the whole price group also hides text left over from a recycled row, since the
        // price text is rewritten only when a box is present.
        helper.getView(R.id.blindBoxLeftPrice).setVisibility(bean.getLeft() != null ? View.VISIBLE : View.INVISIBLE);
        if (bean.getLeft() != null) {
            long nowBid = bean.getLeft().getNowBid();
            // Example: 12345 is under 1000000, so it takes the 21 branch and shows 123 plus a
            // separate 45; 1500000 takes the 12 branch, passes 15000.0 to price_value and hides
            // the remainder.
            long fontSize = nowBid >= 1000000 ? 12 : 21;
            TextView priceUnit = helper.getView(R.id.blindBoxLeftPriceUnit);
            priceUnit.setTypeface(typeface);

            TextView priceValue = helper.getView(R.id.blindBoxLeftPriceValue);
            if (fontSize <= 12) {
                priceValue.setText(BaseApplication.instance.getString(R.string.price_value, nowBid / 100.0));
            } else {
                priceValue.setText(BaseApplication.instance.getString(R.string.price_value_1, nowBid / 100));
            }
            priceValue.setTypeface(typeface);
            // The whole value is always 21dp; fontSize only picks the format and whether the
            // remainder is shown.
            priceValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);


            TextView priceFloat = helper.getView(R.id.blindBoxLeftPriceFloat);
            priceFloat.setText(BaseApplication.instance.getString(R.string.price_value_2, nowBid % 100));
            priceFloat.setTypeface(typeface);
            // This gives 12dp in both branches: fontSize itself when it is 12, and the fallback 12
            // when it is 21.
            priceFloat.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize < 16 ? fontSize : 12);
            priceFloat.setVisibility(fontSize <= 12 ? View.GONE : View.VISIBLE);
        }

        // The right side repeats the left-side steps, using the right entity and its own view ids.
        ImageView blindBoxRight = helper.getView(R.id.blindBoxRight);
        blindBoxRight.setImageResource(getIconResource(bean.getRight()));
        blindBoxRight.setVisibility(bean.getRight() != null ? View.VISIBLE : View.INVISIBLE);
        blindBoxRight.setOnClickListener(new RightBlindBoxClickListener(this, bean, position, blindBoxRight));

        helper.getView(R.id.blindBoxRightHint).setVisibility(View.GONE);
        helper.getView(R.id.blindBoxRightPrice).setVisibility(bean.getRight() != null ? View.VISIBLE : View.INVISIBLE);
        if (bean.getRight() != null) {
            long nowBid = bean.getRight().getNowBid();
            long fontSize = nowBid >= 1000000 ? 12 : 21;
            TextView priceUnit = helper.getView(R.id.blindBoxRightPriceUnit);
            priceUnit.setTypeface(typeface);

            TextView priceValue = helper.getView(R.id.blindBoxRightPriceValue);
            if (fontSize <= 12) {
                priceValue.setText(BaseApplication.instance.getString(R.string.price_value, nowBid / 100.0));
            } else {
                priceValue.setText(BaseApplication.instance.getString(R.string.price_value_1, nowBid / 100));
            }
            priceValue.setTypeface(typeface);
            priceValue.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 21);

            TextView priceFloat = helper.getView(R.id.blindBoxRightPriceFloat);
            priceFloat.setText(BaseApplication.instance.getString(R.string.price_value_2, nowBid % 100));
            priceFloat.setTypeface(typeface);
            priceFloat.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize < 16 ? fontSize : 12);
            priceFloat.setVisibility(fontSize <= 12 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Maps a box's file type to its closed-box icon: a null box, a null type or any type other
     * than 4 keeps blind_unopen, and 4 gives blind_unopen_music.
     */
    public final int getIconResource(DiscoverViewMyBlindBoxSEntity.MyBlindBoxVOListDTO left) {
        int resourceId = R.mipmap.blind_unopen;
        if (left != null) {
            // The type is parsed through its string form, so 4 and 4.0 both become 4; a null type
            // becomes -1, and a non-numeric string throws NumberFormatException.
            int supFileType = left.getSupFileType() == null ? -1 : (int) Double.parseDouble(left.getSupFileType().toString());
            switch (supFileType) {
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    resourceId = R.mipmap.blind_unopen_music;
                    break;
            }
        }
        return resourceId;
    }

    /**
     * Row taps do nothing; box taps are handled by the per-side listeners attached in convert.
     */
    @Override
    public void onClick(BaseViewHolder helper, Object data, int position) {
        MyDiscoverViewMyBlindBoxSEntity bean = (MyDiscoverViewMyBlindBoxSEntity) data;
    }

    /**
     * Returns false, leaving long presses unconsumed.
     */
    @Override
    public boolean onLongClick(BaseViewHolder helper, Object data, int position) {
        MyDiscoverViewMyBlindBoxSEntity bean = (MyDiscoverViewMyBlindBoxSEntity) data;
        return false;
    }
}
