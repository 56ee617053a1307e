/*
 * Bottom sheet that shows an author's avatar, name, description and a list of title/explanation
 * rows. The constructor only stores the values. initView runs against the inflated layout and
 * reads them to fill the views. configureDialog picks that layout, theme and size through the
 * inherited config field. Every view lookup is null-checked, so a layout that lacks one of the ids
 * just leaves that part unfilled, and both the close icon and the root holder dismiss the dialog.
 */
package app.auction.nft.dialog;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.nft.v_170.detail_new.author.AuthorIntroduceEntity;

import app.util.AppUtils;
import framework.dialog.base.BaseDialog;
import framework.dialog.base.DialogConfig;
import lib.dialog.listener.Callback;
import framework.dialog.support.DialogManager;

import java.util.List;
import java.util.Locale;

public class AuthorInfoDialog extends BaseDialog implements View.OnClickListener {

    public String avatarPath;
    public String authorName, authorDesc;
    /**
     * May be null or empty, and initView then adds no rows; entries are rendered in list order.
     */
    public List<AuthorIntroduceEntity> introduceList;

    /**
     * Only stores the arguments; nothing is rendered until initView runs.
     */
    public AuthorInfoDialog(String avatarPath, String authorName, String authorDesc, List<AuthorIntroduceEntity> introduceList) {
        this.avatarPath = avatarPath;
        this.authorName = authorName;
        this.authorDesc = authorDesc;
        this.introduceList = introduceList;
    }

    @Override
    public void initView(View view) {
        // 关闭按钮
        ImageView close = (ImageView) view.findViewById(R.id.nftClose);
        if(null != close) {
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AuthorInfoDialog.this.dismiss();
                }
            });
        }
        // Tapping the layout's root holder closes the dialog just like the close icon.
        View rootHolder = view.findViewById(R.id.rootHolder);
        if(null != rootHolder) {
            rootHolder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AuthorInfoDialog.this.dismiss();
                }
            });
        }

        // 作者头像
        ImageView avatar = (ImageView) view.findViewById(R.id.nftAuthorImg);
        // Built from the environment name and avatarPath before the avatar view is checked; a null
        // avatarPath is formatted as the text "null" in the path.
        String url = String.format(Locale.CHINA, "https://obs.%s.storage.example/%s", AppUtils.getEnvName(BaseApplication.instance), avatarPath);
        if(null != avatar) {
            Glide.with(BaseApplication.instance).load(url).dontAnimate().into(avatar);
        }

        // 作者名称
        TextView authorNname = (TextView) view.findViewById(R.id.nftAuthorName);
        if(null != authorNname) {
            // TextUtils.isEmpty is true for null as well as "", so either one falls back to the
            // dont_have_now string.
            String text = BaseApplication.instance.getString(R.string.dont_have_now);
            if(!TextUtils.isEmpty(authorName)) text = authorName;
            authorNname.setText(text);
        }
        // makeBold checks for null itself, so calling it outside the if does nothing when the view
        // is absent.
        makeBold(authorNname);

        // 作者描述
        TextView authorDescView = (TextView) view.findViewById(R.id.nftAuthorDesc);
        if(null != authorDescView) {
            String text = BaseApplication.instance.getString(R.string.dont_have_now);
            if(!TextUtils.isEmpty(authorDesc)) text = authorDesc;
            authorDescView.setText(text);
        }
        makeBold(authorDescView);

        // 介绍容器
        LinearLayout container = (LinearLayout) view.findViewById(R.id.nftAuthorInfoContainer);
        if(null != container) {
            // Cleared first so that rows from an earlier initView call are not kept alongside the
            // new ones.
            container.removeAllViews();
        }
        if(null != introduceList && introduceList.size() > 0) {
            for(int i = 0; i < introduceList.size(); i++) {
                AuthorIntroduceEntity introduceEntity = introduceList.get(i);
                // An entry is skipped only when it is null or both title and explain are empty;
                // for example, title "Style" with an empty explain still gets a row, shown as
                // "Style" and a single space.
                if(null == introduceEntity || (TextUtils.isEmpty(introduceEntity.getTitle()) && TextUtils.isEmpty(introduceEntity.getExplain()))) continue;
                // Inflated with no parent, so the item root's layout_ attributes are not applied
                // and the container's default layout params are used when it is added.
                View infoView = LayoutInflater.from(BaseApplication.instance).inflate(R.layout.item_v170_auction_detail_nft_author_info, null);
                TextView name = (TextView) infoView.findViewById(R.id.itemDialogAuctionDetailNftAuthorInfoName);
                if(null != name) {
                    name.setText(!TextUtils.isEmpty(introduceEntity.getTitle()) ? introduceEntity.getTitle() : " ");
                }
                makeBold(name);
                TextView value = (TextView) infoView.findViewById(R.id.itemDialogAuctionDetailNftAuthorInfoValue);
                if(null != value) {
                    value.setText(!TextUtils.isEmpty(introduceEntity.getExplain()) ? introduceEntity.getExplain() : " ");
                }
                makeBold(value);
                // Without a container the rows are still built but then discarded.
                if(null != container) container.addView(infoView);
            }
        }
    }

    /**
     * Fake bold is drawn by the TextView's Paint, so it applies whatever the typeface is; null
     * views are ignored.
     */
    public final void makeBold(TextView view) {
        if(null != view && null != view.getPaint()) {
            view.getPaint().setFakeBoldText(true);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Fills a fresh DialogConfig and assigns it to the inherited config field: bottom-anchored,
     * full width and full height, with the caller's callback attached.
     */
    public void configureDialog(@NonNull DialogManager dialogManager, @NonNull Callback callback) {
        // 配置弹框样式
        DialogConfig config = new DialogConfig();
        config.themeResId = R.style.Dialog_NoTitle_BottomIn;
        config.gravity = Gravity.BOTTOM;
        config.layoutResId = R.layout.dialog_v170_auction_detail_nft_author_info;
        config.showMode = 3;
        config.cancelableOutside = false;
        config.cancelable = true;
        config.fullScreen = false;
        config.width = ViewGroup.LayoutParams.MATCH_PARENT;
        config.height = ViewGroup.LayoutParams.MATCH_PARENT;
        config.autoDismiss = false;
        config.autoDismissMillis = 2000L;
        config.tag = null;
        config.callback = callback;
        this.config = config;
    }
}
