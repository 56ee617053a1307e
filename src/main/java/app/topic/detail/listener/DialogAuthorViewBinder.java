/*
 * Builds the author sheet's data each time it shows and wires the grid. onShow reads the sheet
 * from activity.extraDialog2, fills its results with one head row built from author followed by
 * one row per product, sets maxCount, then gives authorList a two-column GridLayoutManager and a
 * fresh ThemeDetailAdapter. It does nothing until the activity holds the sheet.
 */
package app.topic.detail.listener;

import androidx.recyclerview.widget.GridLayoutManager;

import com.gallatix.ubanquan.activity.new_main.topic.TopicNewDetailActivity;
import com.gallatix.ubanquan.base.BaseApplication;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsEntity;
import com.gallatix.ubanquan.network.entity.theme.ThemeAuthorAndNftsResultEntity;

import java.util.ArrayList;
import java.util.List;

import app.topic.dialog.ItemSpanSizeLookup;
import app.topic.dialog.PreviewClickListener;
import app.topic.dialog.TopicAuthorListDialog;
import framework.dialog.support.DialogManager;
import ui.theme.detail.ThemeDetailAdapter;

/**
 * DialogManager of the author sheet (the activity's extraDialog2): lists the author's head row
 * across both columns, then every work of the author in a two-column grid. A tap on a work opens
 * its preview.
 */
public class DialogAuthorViewBinder implements DialogManager {

    public final TopicNewDetailActivity activity;
    public final ThemeAuthorAndNftsEntity author;

    public DialogAuthorViewBinder(TopicNewDetailActivity activity, ThemeAuthorAndNftsEntity author) {
        this.activity = activity;
        this.author = author;
    }

    @Override
    public void onShow() {
        // The sheet is read from the activity each time rather than kept here, because
        // AuthorInfoDialogCallback sets extraDialog2 to null on dismiss; a show after that returns
        // without touching anything.
        TopicAuthorListDialog dialog = activity.extraDialog2;
        if (dialog == null || author == null) return;

        // Rebuilt on every show, so showing again does not duplicate rows.
        dialog.results = new ArrayList<>();
        ThemeAuthorAndNftsResultEntity head = new ThemeAuthorAndNftsResultEntity();
        // A non-null titleName makes this the head row (view type 0); userId makes it span 2.
        head.titleName = "";
        // Null author texts become "" so the head row never carries a null string.
        head.userId = author.getUserId() == null ? "" : author.getUserId();
        head.penName = author.getPenName() == null ? "" : author.getPenName();
        head.personalPhoto = author.getPersonalPhoto() == null ? "" : author.getPersonalPhoto();
        head.personalProfile = author.getPersonalProfile() == null ? "" : author.getPersonalProfile();
        dialog.results.add(head);

        List<ThemeAuthorAndNftsEntity.ActivityProductVOListDTO> products = author.getActivityProductVOList();
        if (products != null) {
            for (ThemeAuthorAndNftsEntity.ActivityProductVOListDTO product : products) {
                ThemeAuthorAndNftsResultEntity work = new ThemeAuthorAndNftsResultEntity();
                // Code, images and file type are copied as they come and may be null; only name
                // and author get the "" default.
                work.productCode = product.getProductCode();
                work.productName = product.getProductName() == null ? "" : product.getProductName();
                work.author = product.getAuthor() == null ? "" : product.getAuthor();
                work.coverImg = product.getCoverImg();
                work.sourceImg = product.getSourceImg();
                work.firstFrame = product.getFirstFrame();
                work.supFileType = product.getSupFileType();
                dialog.results.add(work);
            }
        }
        // maxCount counts the works only, without the head row: an author with 3 products gives 4
        // results and maxCount 3, and no products gives 0.
        dialog.maxCount = dialog.results.size() - 1;

        // Without authorList, results and maxCount are still set, but no layout manager or adapter
        // is installed.
        if (dialog.authorList != null) {
            GridLayoutManager layoutManager = new GridLayoutManager(BaseApplication.instance, 2);
            layoutManager.setSpanSizeLookup(new ItemSpanSizeLookup(dialog));
            dialog.authorList.setLayoutManager(layoutManager);
            dialog.adapter = new ThemeDetailAdapter(dialog.maxCount, dialog.results, new PreviewClickListener(dialog));
            dialog.authorList.setAdapter(dialog.adapter);
        }
    }
}
