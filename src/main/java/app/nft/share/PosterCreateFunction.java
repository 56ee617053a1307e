package app.nft.share;

import app.util.AppUtils;
import base.util.log.Logger;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

/**
 * Saves the rendered poster as "<serialNum>.jpg"; a null serialNum gives "null.jpg". Emits 1 when the file
 * exists and is non-empty, and an error otherwise.
 */
public class PosterCreateFunction implements Function {

    public final PosterShareDialog dialog;

    public PosterCreateFunction(PosterShareDialog dialog){
        this.dialog = dialog;
    }
    @Override
    public Object apply(Object o) {
        dialog.posterFile = AppUtils.saveBitmap(dialog.serialNum+".jpg",dialog.posterBitmap);
        if(null==dialog.posterFile||!dialog.posterFile.exists()||dialog.posterFile.length()<=0){
            return Observable.error(new Exception("IllegalArguement Create Poster"));
        }else {
            Logger.d("创建海报文件地址："+dialog.posterFile.getAbsolutePath()+"<--->"+dialog.posterFile.length());
            return Observable.just(1);
        }
    }
}
