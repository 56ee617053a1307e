/*
 * Builds the rows of the holder dialog by flattening authorList into one list of
 * ThemeAuthorAndNftsOtherEntity. Each author row is followed by up to three rows for that author's
 * products, and the list goes to a ThemeAuthorAdapter on the dialog's RecyclerView. onShow reads
 * activity.authorDialog, so that dialog must be assigned before it shows. Every row carries its
 * author's index as position, which ties product rows back to their author, and PopulatorListener
 * wraps this populator for the item click listener.
 */
package app.topic.detail.listener;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsEntity;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsOtherEntity;

import java.util.ArrayList;
import java.util.List;

import framework.dialog.support.DialogManager;
import app.topic.dialog.RuleDialog;
import app.topic.dialog.ThemeAuthorItemClickListener;
import app.topic.item.ThemeAuthorAdapter;

/**
 * DialogManager that fills the holder dialog: each author is followed by at most
 * three of their NFTs.
 */
public class TopicNewDetailHolderListPopulator implements DialogManager {

    /**
     * The activity whose authorDialog is filled by onShow.
     */
    public final TopicNewDetailActivity activity;
    /**
     * Read in order on each onShow, so an author's index in this list becomes the position of its
     * rows.
     */
    public final List<ThemeAuthorAndNftsEntity> authorList;

    public TopicNewDetailHolderListPopulator(TopicNewDetailActivity activity, List<ThemeAuthorAndNftsEntity> authorList) {
        this.activity = activity;
        this.authorList = authorList;
    }

    @Override
    public void onShow() {
        RuleDialog dialog = activity.authorDialog;
        // The listener carries this populator, through which ThemeAuthorItemClickListener reaches
        // the activity and the author list.
        PopulatorListener holderListener = new PopulatorListener(this);

        // A new list replaces any earlier one, so showing the dialog again does not append
        // duplicate rows.
        dialog.items = new ArrayList<>();
        for (int i = 0; i < authorList.size(); i++) {
            ThemeAuthorAndNftsEntity data = authorList.get(i);

            ThemeAuthorAndNftsOtherEntity item = new ThemeAuthorAndNftsOtherEntity();
            // Null values in these five author fields are stored as empty strings.
            item.setPenName(data.getPenName() == null ? "" : data.getPenName());
            item.setPersonalPhoto(data.getPersonalPhoto() == null ? "" : data.getPersonalPhoto());
            item.setPersonalProfile(data.getPersonalProfile() == null ? "" : data.getPersonalProfile());
            item.setUserId(data.getUserId() == null ? "" : data.getUserId());
            item.setName(data.getName() == null ? "" : data.getName());
            // The author's index, for example 0 for the first author, is also set on each of its
            // product rows.
            item.setPosition(i);

            dialog.items.add(item);
            List<ThemeAuthorAndNftsEntity.ActivityProductVOListDTO> productVOList = data.getActivityProductVOList();

            // Caps product rows at three: 5 products give showMax 3, 2 give 2, and 0 give no
            // product rows at all.
            int showMax = (productVOList.size() > 3) ? 3 : productVOList.size();
            for (int j = 0; j < showMax; j++) {
                ThemeAuthorAndNftsEntity.ActivityProductVOListDTO product = productVOList.get(j);
                ThemeAuthorAndNftsOtherEntity nft = new ThemeAuthorAndNftsOtherEntity();

                // Uses the author index i, not the product index j, so the row links to the author
                // row above.
                nft.setPosition(i);
                // Each product field becomes its string form, or an empty string when null; nowBid
                // and supFileType below are passed through unconverted.
                nft.setThemeKey(product.getThemeKey() == null ? "" : String.valueOf(product.getThemeKey()));
                nft.setThemeName(product.getThemeName() == null ? "" : String.valueOf(product.getThemeName()));
                nft.setProductCode(product.getProductCode() == null ? "" : String.valueOf(product.getProductCode()));
                nft.setCoverImg(product.getCoverImg() == null ? "" : String.valueOf(product.getCoverImg()));
                nft.setSourceImg(product.getSourceImg() == null ? "" : String.valueOf(product.getSourceImg()));
                nft.setAuctionNo(product.getAuctionNo() == null ? "" : String.valueOf(product.getAuctionNo()));
                nft.setProductNo(product.getProductNo() == null ? "" : String.valueOf(product.getProductNo()));
                nft.setProductName(product.getProductName() == null ? "" : String.valueOf(product.getProductName()));
                nft.setAuthor(product.getAuthor() == null ? "" : String.valueOf(product.getAuthor()));
                nft.setName(product.getName() == null ? "" : String.valueOf(product.getName()));
                nft.setNowBid(product.getNowBid());
                nft.setStatus(product.getStatus() == null ? "" : String.valueOf(product.getStatus()));
                nft.setIncreaseRate(product.getIncreaseRate() == null ? "" : String.valueOf(product.getIncreaseRate()));
                nft.setTotalSessionNum(product.getTotalSessionNum() == null ? "" : String.valueOf(product.getTotalSessionNum()));
                nft.setTotalBiddingNum(product.getTotalBiddingNum() == null ? "" : String.valueOf(product.getTotalBiddingNum()));
                nft.setGmtInvoke(product.getGmtInvoke() == null ? "" : String.valueOf(product.getGmtInvoke()));
                nft.setEndTime(product.getEndTime() == null ? "" : String.valueOf(product.getEndTime()));
                nft.setExtraData(product.getExtraData() == null ? "" : String.valueOf(product.getExtraData()));
                nft.setLastOwnerTime(product.getLastOwnerTime() == null ? "" : String.valueOf(product.getLastOwnerTime()));
                nft.setAuditStatus(product.getAuditStatus() == null ? "" : String.valueOf(product.getAuditStatus()));
                nft.setAdvice(product.getAdvice() == null ? "" : String.valueOf(product.getAdvice()));
                nft.setFileType(product.getFileType() == null ? "" : String.valueOf(product.getFileType()));
                nft.setSupFileType(product.getSupFileType());
                nft.setFirstFrame(product.getFirstFrame() == null ? "" : String.valueOf(product.getFirstFrame()));
                nft.setLevelName(product.getLevelName() == null ? "" : String.valueOf(product.getLevelName()));
                nft.setTotalEarning(product.getTotalEarning() == null ? "" : String.valueOf(product.getTotalEarning()));
                nft.setLevel(product.getLevel() == null ? "" : String.valueOf(product.getLevel()));
                nft.setContractName(product.getContractName() == null ? "" : String.valueOf(product.getContractName()));

                // Only the first product row of an author is flagged as first.
                if (j == 0) {
                    nft.setFirst(true);
                } else {
                    nft.setFirst(false);
                }
                // Flags the last shown product row, which is j = 2 for 5 products; with a single
                // product, that one row is both first and last.
                if (j == showMax - 1) {
                    nft.setShowMore(true);
                } else {
                    nft.setShowMore(false);
                }
                dialog.items.add(nft);
            }
        }

        // The title comes from a string resource and is the same for every author list.
        dialog.ruleTitle.setText(dialog.getString(R.string.topic_holder_title));

        if (null != dialog.ruleList) {
            // The click listener gets the dialog and the PopulatorListener, which lets it reach
            // this populator and through it the activity and authorList.
            dialog.adapter = new ThemeAuthorAdapter(dialog.items,
                    new ThemeAuthorItemClickListener(dialog, holderListener));
        }
        dialog.ruleList.setAdapter(dialog.adapter);
        // Nested scrolling is turned off, so the list does not join nested scroll dispatch with an
        // enclosing scrolling parent.
        dialog.ruleList.setNestedScrollingEnabled(false);
        // A LinearLayoutManager built on the application context, in its default vertical
        // orientation, stacks the rows in list order.
        dialog.ruleList.setLayoutManager(new LinearLayoutManager(BaseApplication.instance));
    }

    /**
     * The marker handed to ThemeAuthorItemClickListener; it carries the populator that built the list.
     */
    public static class PopulatorListener implements TopicNewDetailActivity.Marker {
        /**
         * The populator that built the rows; it is public so the click listener can read activity
         * and authorList from it.
         */
        public final TopicNewDetailHolderListPopulator populator;

        public PopulatorListener(TopicNewDetailHolderListPopulator populator) {
            this.populator = populator;
        }
    }
}
