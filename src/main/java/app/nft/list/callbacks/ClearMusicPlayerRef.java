/*
 * Dismiss callback that sets the activity's musicPlayerDialog field back to null, so a later
 * preview of an audio asset can open the player again.
 */
package app.nft.list.callbacks;

import lib.dialog.listener.Callback;
import com.gallatix.ubanquan.activity.new_main.nfts.NFTListActivity;

/**
 * 音乐播放弹窗关闭时，清除 activity 中的弹窗引用
 */
public class ClearMusicPlayerRef implements Callback {

    private final NFTListActivity activity;

    public ClearMusicPlayerRef(NFTListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        if (activity.musicPlayerDialog != null) {
            activity.musicPlayerDialog = null;
        }
    }

}
