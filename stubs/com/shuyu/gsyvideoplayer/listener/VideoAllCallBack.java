// Stand-in for GSYVideoPlayer's VideoAllCallBack (library not served). The app only ever passes
// null to setVideoAllCallBack to drop a callback, so this declares no events.
package com.shuyu.gsyvideoplayer.listener;

public interface VideoAllCallBack {
}
