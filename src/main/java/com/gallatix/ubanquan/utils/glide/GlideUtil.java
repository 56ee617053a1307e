/*
 * Static helpers that start Glide loads into an ImageView or a Bitmap callback, optionally
 * reporting progress through a ProgressListener. Each URL helper that takes a listener registers
 * it with ProgressInterceptor under the image URL before the load, calls onStart when Glide starts
 * the request, and removes the URL's entry before calling onSuccess or onFailure when the load
 * ends. The circular helpers load a bitmap and replace the view's drawable with a circular
 * RoundedBitmapDrawable. Helpers that validate their input only log a message, and start no load,
 * when the context is null or the URL is empty.
 */
package com.gallatix.ubanquan.utils.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import base.util.log.Logger;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hnicae.hyg.R;

public class GlideUtil {

    /**
     * 加载圆形本地图片.
     */
    public static void loadCycleImage(final Context context, @DrawableRes int resId, ProgressListener listener,
                                      final ImageView cycleImgView) {
        // Decodes the resource as a bitmap center-cropped to the view's size, then makes it
        // circular in setResource; no progress callbacks are wired into this load.
        Glide.with(context)
                .load(resId)
                .asBitmap()
                .centerCrop()
                .into(new BitmapImageViewTarget(cycleImgView) {
                    @Override
                    public void setResource(Bitmap resource) {
                        // super sets the plain bitmap first; the next lines replace it with a
                        // circular drawable built from the same bitmap using the context's
                        // resources.
                        super.setResource(resource);
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        cycleImgView.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    /**
     * 加载圆形图片, 增加可设置的进度监听.
     */
    public static void loadCycleImage(final Context context, final String imageUrl, ProgressListener listener,
                                      final ImageView cycleImgView) {
        // TextUtils.isEmpty is true for both null and empty strings, so either skips the load and
        // no listener callback ever fires.
        if (context != null && !TextUtils.isEmpty(imageUrl)) {
            if (listener != null) {
                // Registered under the URL before the load begins; onResourceReady and
                // onLoadFailed remove the entry again.
                ProgressInterceptor.addListener(imageUrl, listener);
            }

            Glide.with(context)
                    .load(imageUrl)
                    .asBitmap()
                    .centerCrop()
                    .into(new BitmapImageViewTarget(cycleImgView) {
                        @Override
                        public void setResource(Bitmap resource) {
                            // Same circular replacement as the resource overload, applied to the
                            // downloaded bitmap.
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);
                            cycleImgView.setImageDrawable(circularBitmapDrawable);
                        }

                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            if (listener != null) {
                                listener.onStart();
                            }
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                            super.onResourceReady(resource, animation);
                            // The URL's entry is removed even when no listener was added, and
                            // removal happens before onSuccess is called.
                            ProgressInterceptor.removeListener(imageUrl);
                            if (listener != null) {
                                listener.onSuccess();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            // Removal mirrors onResourceReady, so the entry is cleared on both
                            // outcomes.
                            ProgressInterceptor.removeListener(imageUrl);
                            if (listener != null) {
                                listener.onFailure(e);
                            }
                            // After the listener is told of the failure, the view shows the
                            // launcher icon as a circle in place of the error drawable super may
                            // have set.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(context.getResources(), BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
                            circularBitmapDrawable.setCircular(true);
                            cycleImgView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        } else {
            Logger.log("无效的图片加载参数，请确认参数的有效性!");
        }
    }

    /**
     * 加载图片, 加载失败时使用默认图片, 加载图片无过渡动画.
     */
    public static void loadDontAnimate(Context context, String imageUrl, @DrawableRes int defImgResId, ImageView imageView) {
        // No null or empty check here: the URL goes straight to Glide, defImgResId appears only on
        // failure since no placeholder is set, and dontAnimate shows the result without a
        // transition.
        Glide.with(context)
                .load(imageUrl)
                .error(defImgResId)
                .dontAnimate()  // 不显示动画
                .into(imageView);
    }

    /**
     * 加载图片, 加载中及失败时使用默认图片, 加载图片无过渡动画, 增加可设置的进度监听.
     */
    public static void loadDontAnimate2(Context context, String imageUrl, @DrawableRes int defImgResId, ProgressListener progressListener, ImageView imageView) {
        // Unlike loadImage, the listener is registered without checking the context or the URL.
        if (progressListener != null) {
            ProgressInterceptor.addListener(imageUrl, progressListener);
        }

        // defImgResId serves as both placeholder and error image, so the view shows it from the
        // start and keeps it if the load fails.
        Glide.with(context)
                .load(imageUrl)
                .error(defImgResId)
                .dontAnimate()  // 不显示动画
                .placeholder(defImgResId)
                .into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if (progressListener != null) {
                            progressListener.onStart();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        // Clears the URL's entry before notifying the listener of the failure.
                        ProgressInterceptor.removeListener(imageUrl);
                        if (progressListener != null) {
                            progressListener.onFailure(e);
                        }
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        // Clears the URL's entry before reporting success, matching the failure
                        // path.
                        ProgressInterceptor.removeListener(imageUrl);
                        if (progressListener != null) {
                            progressListener.onSuccess();
                        }
                    }
                });
    }

    /**
     * 加载图片, 不使用磁盘缓存, 增加可设置的进度监听.
     */
    public static void loadImage(final Context context, final String imageUrl, ProgressListener progressListener, ImageView imageView) {
        if (context != null && !TextUtils.isEmpty(imageUrl)) {
            if (progressListener != null) {
                ProgressInterceptor.addListener(imageUrl, progressListener);
            }

            // Plays Glide's default transition, since dontAnimate is not set here.
            Glide.with(context)
                    .load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new GlideDrawableImageViewTarget(imageView) {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            if (progressListener != null) {
                                progressListener.onStart();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            ProgressInterceptor.removeListener(imageUrl);
                            if (progressListener != null) {
                                progressListener.onFailure(e);
                            }
                        }

                        @Override
                        public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                            super.onResourceReady(resource, animation);
                            ProgressInterceptor.removeListener(imageUrl);
                            if (progressListener != null) {
                                progressListener.onSuccess();
                            }
                        }
                    });
        } else {
            Logger.log("无效的图片加载参数，请确认参数的有效性!");
        }
    }

    /**
     * 加载图片返回Bitmap, 增加可设置的进度监听.
     */
    public static void loadImageBitmap(final Context context, final String imageUrl, ProgressListener progressListener, SimpleTarget<Bitmap> imageListener) {
        if (context != null && !TextUtils.isEmpty(imageUrl)) {
            if (progressListener != null) {
                ProgressInterceptor.addListener(imageUrl, progressListener);
            }

            // No override size is given to SimpleTarget, so Glide delivers the bitmap at its
            // original dimensions.
            Glide.with(context)
                    .load(imageUrl)
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                            if (progressListener != null) {
                                progressListener.onStart();
                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            ProgressInterceptor.removeListener(imageUrl);
                            if (progressListener != null) {
                                progressListener.onFailure(e);
                            }
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                            // super is not called because SimpleTarget leaves onResourceReady
                            // abstract; the progress listener is notified before the bitmap goes
                            // out.
                            ProgressInterceptor.removeListener(imageUrl);
                            if (progressListener != null) {
                                progressListener.onSuccess();
                            }
                            // A null imageListener still lets the load run and fire progress
                            // callbacks, but the bitmap is then discarded.
                            if (imageListener != null) {
                                imageListener.onResourceReady(resource, animation);
                            }
                        }
                    });
        } else {
            Logger.log("无效的图片加载参数，请确认参数的有效性!");
        }
    }

}
