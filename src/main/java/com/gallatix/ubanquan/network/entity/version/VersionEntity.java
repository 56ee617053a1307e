package com.gallatix.ubanquan.network.entity.version;

import lib.core.android.base.entity.BaseEntity;

import java.util.List;

/**
 * Latest app version. appStatus "force" forces the update, "custom" never prompts, anything else
 * prompts once per account.
 */
public class VersionEntity extends BaseEntity {
    public int versionNo;
    public String appStatus;
    public String filePath;
    public long fileSize;
    public List<String> updateNotes;

    public int getVersionNo() {
        return versionNo;
    }

    public String getAppStatus() {
        return appStatus;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public List<String> getUpdateNotes() {
        return updateNotes;
    }
}
