// Stand-in for GalleryPick's GalleryConfig (library not served): how GalleryPick.open picks.
// A config reads its values from the Builder that built it, so changes made later through
// getBuilder() apply to the config already held (the app relies on that).
package com.yancy.gallerypick.config;

import com.yancy.gallerypick.inter.IHandlerCallBack;
import com.yancy.gallerypick.inter.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GalleryConfig {

    private final Builder builder;

    private GalleryConfig(Builder builder) {
        this.builder = builder;
    }

    public Builder getBuilder() {
        return builder;
    }

    IHandlerCallBack getIHandlerCallBack() {
        return builder.iHandlerCallBack;
    }

    String getProvider() {
        return builder.provider;
    }

    boolean isMultiSelect() {
        return builder.multiSelect;
    }

    int getMaxSize() {
        return builder.maxSize;
    }

    boolean isOpenCamera() {
        return builder.isOpenCamera;
    }

    String getFilePath() {
        return builder.filePath;
    }

    public static class Builder {
        private ImageLoader imageLoader;
        private IHandlerCallBack iHandlerCallBack;
        private String provider;
        private List<String> pathList = new ArrayList<>();
        private boolean multiSelect;
        private int maxSize = 9;
        private boolean multiSelectNumber;
        private boolean isShowCamera;
        private boolean isOpenCamera;
        private String filePath = "/Gallery/Pictures";

        /** Thumbnail loader for a gallery screen (the system picker needs none). */
        public Builder imageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        /** Receives the outcome of each pick. */
        public Builder iHandlerCallBack(IHandlerCallBack iHandlerCallBack) {
            this.iHandlerCallBack = iHandlerCallBack;
            return this;
        }

        /** FileProvider authority through which the camera writes its photo. */
        public Builder provider(String provider) {
            this.provider = provider;
            return this;
        }

        /** Paths picked before (a gallery screen shows them as ticked; the system picker cannot). */
        public Builder pathList(List<String> pathList) {
            this.pathList = pathList;
            return this;
        }

        public Builder multiSelect(boolean multiSelect) {
            this.multiSelect = multiSelect;
            return this;
        }

        /** Multi-select on or off, with the most items one pick may return. */
        public Builder multiSelect(boolean multiSelect, int maxSize) {
            this.multiSelect = multiSelect;
            this.maxSize = maxSize;
            return this;
        }

        /** Whether a gallery screen numbers the ticked items (the system picker has no numbers). */
        public Builder multiSelectNumber(boolean multiSelectNumber) {
            this.multiSelectNumber = multiSelectNumber;
            return this;
        }

        /** Whether a gallery screen offers a camera tile (the system picker has none). */
        public Builder isShowCamera(boolean isShowCamera) {
            this.isShowCamera = isShowCamera;
            return this;
        }

        /** true: open() takes a photo with the camera instead of picking from the gallery. */
        public Builder isOpenCamera(boolean isOpenCamera) {
            this.isOpenCamera = isOpenCamera;
            return this;
        }

        /** Folder, under the app's external files folder, for camera photos and picked copies. */
        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public GalleryConfig build() {
            return new GalleryConfig(this);
        }
    }
}
