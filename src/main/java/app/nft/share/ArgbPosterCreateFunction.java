package app.nft.share;

import app.util.AppUtils;
import base.util.log.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Saves the poster as "<serialNum>.jpg", then recycles and clears the poster bitmap even when saving
 * fails. Emits 1 for a non-empty file and an error otherwise.
 */
public class ArgbPosterCreateFunction implements Function {

    public final ArgbPosterShareDialog dialog;

    public ArgbPosterCreateFunction(ArgbPosterShareDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public Object apply(Object o) {
        dialog.posterFile = AppUtils.saveBitmap(dialog.serialNum+".jpg",dialog.posterBitmap);
        // This must come after saveBitmap, which still needs the bitmap's pixels.
        if(null!=dialog.posterBitmap){
            dialog.posterBitmap.recycle();
            dialog.posterBitmap = null;
        }
        if(null==dialog.posterFile||!dialog.posterFile.exists()||dialog.posterFile.length()<=0){
            return Observable.error(new Exception("IllegalArguement Create Poster"));
        }else {
            Logger.d("创建海报文件地址："+dialog.posterFile.getAbsolutePath()+"<--->"+dialog.posterFile.length());
            return Observable.just(1);
        }
    }
}
