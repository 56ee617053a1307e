/*
 * Receives the poster generation result and shares the saved poster file. onStart shows a loading
 * indicator on the host activity, and each of onNext, onError and onComplete hides it. On a value
 * of 1 it sends the file with an ACTION_SEND intent if WeixinPayManager reports availability, and
 * otherwise shows a toast.
 */
package app.nft.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.hnicae.hyg.R;
import com.gallatix.ubanquan.base.BaseApplication;

import app.client.module.support.social.wechat.WeixinPayManager;
import base.util.log.Logger;
import app.util.AppUtils;
import io.reactivex.observers.DisposableObserver;

import java.io.File;

public class PosterObserver extends DisposableObserver
{
    public final SharePosterDialog dialog;

    public PosterObserver(SharePosterDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onNext(Object o) {
        // PosterGenerator emits only the Integer 1, so this cast matches what arrives here.
        Integer integer = (Integer) o;
        dialog.host.dismissLoading();
        if (integer != null && integer == 1) {
            if (WeixinPayManager.Holder.INSTANCE.isWeixinAvaliable()) {
                Context context = BaseApplication.instance;
                String path = dialog.posterFile.getPath();
                Uri uri = Build.VERSION.SDK_INT >= 24
                    ? FileProvider.getUriForFile(context,
                    context.getApplicationInfo().packageName + ".fileprovider", new File(path))
                    : Uri.fromFile(new File(path));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("image/*");
                // grant read and write access to the shared uri
                intent.addFlags(3);
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", uri);
                // The intent names no target package, so the system resolves which app receives
                // the image.
                dialog.startActivity(intent);
            } else {
                AppUtils.showToast(BaseApplication.instance,
                    dialog.getString(R.string.weixin_not_install));
            }
        } else {
            Logger.debug("创建海报文件失败");
        }
    }

    @Override
    public void onError(Throwable e) {
        dialog.host.dismissLoading();
        Logger.debug("创建海报文件出错:" + Log.getStackTraceString(e));
    }

    @Override
    public void onComplete() {
        dialog.host.dismissLoading();
    }

    @Override
    public void onStart() {
        super.onStart();
        dialog.host.showLoading("正在生成海报...");
    }
}
