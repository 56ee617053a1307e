package app.main.module.activity.mine.nameauth;

import app.auth.nameauth.ImagePickCallback;

import com.gallatix.ubanquan.activity.mine.name_auth.NameAuthPersonActivity;

/**
 * Gallery result of the personal name-auth screen: checks the picked file, stores it as the
 * portrait or the emblem side (pendingImageSide 0 or 1) and uploads it. The handling is the one
 * ImagePickCallback does for NameAuthPersonActivity.
 */
public class GalleryPickResultCallback extends ImagePickCallback {

    public GalleryPickResultCallback(NameAuthPersonActivity activity) {
        super(activity);
    }
}
