/*
 * Turns the dialog's captured poster bitmap into a saved file and reports the outcome as an
 * Observable for flatMap. It writes dialog.posterFile, recycles and clears dialog.posterBitmap,
 * then emits 1 when the file exists with non-zero length, otherwise an error that PosterObserver
 * receives.
 */
package app.nft.share;

import android.graphics.Bitmap;

import com.gallatix.ubanquan.base.BaseApplication;

import base.util.log.Logger;
import app.util.AppUtils;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class PosterGenerator implements Function
{
    public final SharePosterDialog dialog;

    public PosterGenerator(SharePosterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public Object apply(Object param) {
        Bitmap bitmap = dialog.posterBitmap;
        BaseApplication application = BaseApplication.instance;
        // Saving has to come before the recycle below, because a recycled bitmap can no longer be
        // written out.
        dialog.posterFile = AppUtils.saveBitmap("uPoster.jpg", bitmap);
        // Clearing the field lets a later share click capture again, since the click handler only
        // captures while posterBitmap is null.
        if (dialog.posterBitmap != null) {
            dialog.posterBitmap.recycle();
            dialog.posterBitmap = null;
        }
        Observable result;
        if (dialog.posterFile != null && dialog.posterFile.exists() && dialog.posterFile.length() >
            0) {
            Logger.debug("创建海报文件地址：" + dialog.posterFile.getAbsolutePath() + "<--->" +
                dialog.posterFile.length());
            result = Observable.just(1);
        } else {
            result = Observable.error(new Exception("IllegalArguement Create Poster"));
        }
        return result;
    }
}
