// Stand-in for GalleryPick's IHandlerCallBack (library not served): how one pick ends. onStart
// comes first; then onSuccess with the picked files' paths, onCancel or onError; onFinish last.
package com.yancy.gallerypick.inter;

import java.util.List;

public interface IHandlerCallBack {
    void onStart();

    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}
