package com.gallatix.ubanquan.local_bean.progress;

/**
 * Upload progress handed to the UI handler in Message.obj. Note the constructor order: total
 * first, then the bytes done so far.
 */
public class ProgressMessage {
    public long totalSize;
    public long currentSize;

    public ProgressMessage(long totalSize, long currentSize) {
        this.totalSize = totalSize;
        this.currentSize = currentSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getCurrentSize() {
        return currentSize;
    }
}
