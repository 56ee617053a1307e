/*
 * Recycles and clears the dialog's QR bitmap, when one exists, then forwards to the wrapped
 * callback if it is non-null.
 */
package app.nft.share;

import lib.dialog.listener.Callback;

public class ArgbPosterRecycleCallback implements Callback {

    public final ArgbPosterShareDialog dialog;
    public final Callback callback;

    public ArgbPosterRecycleCallback(ArgbPosterShareDialog dialog,Callback callback){
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public void onCallback() {
        // qrBitmap stays null when QR generation threw or returned null, hence the check.
        if(null!=dialog.qrBitmap){
            dialog.qrBitmap.recycle();
            dialog.qrBitmap = null;
        }
        if(null!=callback){
            callback.onCallback();
        }
    }
}
