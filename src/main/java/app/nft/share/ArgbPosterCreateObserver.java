/*
 * Receives the result of the poster-saving pipeline that ArgbPosterShareDialog starts. It shows a
 * loading view on subscribe and hides it on each terminal path. On a success value of 1, when
 * WeixinPayManager reports the Weixin app installed, it reads the saved JPEG back into a bitmap
 * and posts it on the default EventBus in an ArgbPosterEvent; otherwise it shows a not-installed
 * toast. Failures are only logged.
 */
package app.nft.share;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;

import app.client.module.support.social.wechat.WeixinPayManager;
import app.util.AppUtils;
import base.util.log.Logger;

import io.reactivex.observers.DisposableObserver;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class ArgbPosterCreateObserver extends DisposableObserver {

    public final ArgbPosterShareDialog dialog;

    public ArgbPosterCreateObserver(ArgbPosterShareDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // host must be set on the dialog before subscribing, since it supplies the loading view
        // shown here and dismissed in each of the other callbacks.
        dialog.host.showLoading("正在生成海报...");
    }

    @Override
    public void onNext(Object o) {
        // ArgbPosterCreateFunction emits only the value 1; its failure path arrives in onError
        // instead.
        Integer success = (Integer) o;
        dialog.host.dismissLoading();
        if(null!=success&&success==1){
            if(WeixinPayManager.Holder.INSTANCE.isWeixinInstalled()){
                Context app = BaseApplication.instance;
                // The create function set posterFile before emitting 1, so it is non-null on this
                // path.
                String imagePath = dialog.posterFile.getPath();
                // uri of the poster file; the result is not used further
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(app,
                            app.getApplicationInfo().packageName + ".fileprovider",
                            new File(imagePath));
                } else {
                    Uri.fromFile(new File(imagePath));
                }
                ArgbPosterEvent editCompletedEvent = new ArgbPosterEvent();
                // ArgbPosterCreateFunction has recycled and cleared posterBitmap, so the saved file is read back.
                editCompletedEvent.bitmap = BitmapFactory.decodeFile(imagePath);
                EventBus.getDefault().post(editCompletedEvent);
            }else{
                AppUtils.showToast(BaseApplication.instance,dialog.getString(R.string.weixin_not_install));
            }
        }else{
            Logger.d("创建海报文件失败");
        }
    }

    @Override
    public void onError(Throwable throwable) {
        dialog.host.dismissLoading();
        Logger.d("创建海报文件出错:"+ Log.getStackTraceString(throwable));
    }

    @Override
    public void onComplete() {
        dialog.host.dismissLoading();
    }
}
