// Stand-in for GalleryPick's GalleryPick (library not served; it brought its own gallery screen).
// open(activity) hands the pick to the system instead: ACTION_GET_CONTENT for images, or
// ACTION_IMAGE_CAPTURE when the config says isOpenCamera(true). A small headless fragment added to
// the activity receives the answer and tells the config's IHandlerCallBack: onStart, then
// onSuccess with local file paths (a picked content:// image is copied into the config's
// filePath folder under the app's external files folder, as the callers read files by path),
// onCancel when the user backs out, or onError when nothing can take the request or nothing
// usable comes back; onFinish last. Taking a photo needs the FileProvider named by provider(..)
// in the manifest.
package com.yancy.gallerypick.config;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.yancy.gallerypick.inter.IHandlerCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class GalleryPick {

    private static final String FRAGMENT_TAG = "com.yancy.gallerypick.PickFragment";
    private static final int REQUEST_PICK = 0x6701;

    private static GalleryPick instance;

    private GalleryConfig galleryConfig;

    public static synchronized GalleryPick getInstance() {
        if (instance == null) {
            instance = new GalleryPick();
        }
        return instance;
    }

    public GalleryPick setGalleryConfig(GalleryConfig galleryConfig) {
        this.galleryConfig = galleryConfig;
        return this;
    }

    /** Starts one pick for the activity with the config set last. */
    public void open(Activity activity) {
        if (galleryConfig == null) {
            throw new IllegalStateException("GalleryPick.open called before setGalleryConfig");
        }
        IHandlerCallBack callBack = galleryConfig.getIHandlerCallBack();
        if (callBack != null) {
            callBack.onStart();
        }
        FragmentManager fm = activity.getFragmentManager();
        PickFragment fragment = new PickFragment();
        fragment.config = galleryConfig;
        Fragment old = fm.findFragmentByTag(FRAGMENT_TAG);
        if (old != null) {
            fm.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /** Folder for camera photos and copies of picked images. */
    static File pickFolder(Context context, GalleryConfig config) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        String path = config.getFilePath();
        File folder = TextUtils.isEmpty(path) ? base : new File(base, path);
        folder.mkdirs();
        return folder;
    }

    /** Headless fragment that starts the system picker and passes its answer on. */
    public static class PickFragment extends Fragment {

        GalleryConfig config;
        private File cameraFile;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (config == null) {
                // Re-created by the system after the pick had started: the callback is gone.
                remove();
                return;
            }
            try {
                startActivityForResult(config.isOpenCamera() ? cameraIntent() : galleryIntent(), REQUEST_PICK);
            } catch (RuntimeException e) {
                // No app takes the intent (ActivityNotFoundException), the provider is missing or
                // does not cover the folder (IllegalArgumentException), or no camera permission.
                finish(null, false);
            }
        }

        private Intent galleryIntent() {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (config.isMultiSelect()) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
            return intent;
        }

        private Intent cameraIntent() {
            Context context = getActivity();
            cameraFile = new File(pickFolder(context, config), "IMG_" + System.currentTimeMillis() + ".jpg");
            // Throws IllegalArgumentException when the provider is not declared for this folder.
            Uri output = FileProvider.getUriForFile(context, config.getProvider(), cameraFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return intent;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST_PICK) {
                return;
            }
            if (resultCode != Activity.RESULT_OK) {
                finish(null, true);
            } else if (config.isOpenCamera()) {
                List<String> paths = new ArrayList<>();
                if (cameraFile != null && cameraFile.length() > 0) {
                    paths.add(cameraFile.getAbsolutePath());
                }
                finish(paths, false);
            } else {
                finish(pickedPaths(data), false);
            }
        }

        /** Local paths of the picked images, at most the configured number when multi-selecting. */
        private List<String> pickedPaths(Intent data) {
            List<Uri> uris = new ArrayList<>();
            if (data != null) {
                ClipData clip = data.getClipData();
                if (clip != null) {
                    for (int i = 0; i < clip.getItemCount(); i++) {
                        uris.add(clip.getItemAt(i).getUri());
                    }
                } else if (data.getData() != null) {
                    uris.add(data.getData());
                }
            }
            int max = config.isMultiSelect() ? config.getMaxSize() : 1;
            List<String> paths = new ArrayList<>();
            for (int i = 0; i < uris.size() && paths.size() < max; i++) {
                String path = localPath(uris.get(i), i);
                if (path != null) {
                    paths.add(path);
                }
            }
            return paths;
        }

        /** A file: URI's path, or a copy of a content: URI's image in the pick folder. */
        private String localPath(Uri uri, int index) {
            if (uri == null) {
                return null;
            }
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return uri.getPath();
            }
            Context context = getActivity();
            File copy = new File(pickFolder(context, config), "PICK_" + System.currentTimeMillis() + "_" + index + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException | SecurityException e) {
                copy.delete();
                return null;
            }
            return copy.length() > 0 ? copy.getAbsolutePath() : null;
        }

        /** paths null: error (or cancel when cancelled); empty: error; otherwise success. */
        private void finish(List<String> paths, boolean cancelled) {
            IHandlerCallBack callBack = config.getIHandlerCallBack();
            if (callBack != null) {
                if (cancelled) {
                    callBack.onCancel();
                } else if (paths == null || paths.isEmpty()) {
                    callBack.onError();
                } else {
                    callBack.onSuccess(paths);
                }
                callBack.onFinish();
            }
            remove();
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
