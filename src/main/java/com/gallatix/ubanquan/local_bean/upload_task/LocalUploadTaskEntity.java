/*
 * Records one local upload task as thirty public fields, with a getter and a setter for each, plus
 * an all-arguments constructor. Nothing here derives one field from another or checks a value:
 * progress counts, sizes, statuses and location are whatever the caller last stored. Every String
 * starts null, id starts null, every other number starts at 0 and isUploading starts false until
 * set.
 */
package com.gallatix.ubanquan.local_bean.upload_task;

import lib.core.android.base.entity.BaseEntity;

public class LocalUploadTaskEntity extends BaseEntity {

    /**
     * A boxed Long, unlike the primitive fields, so it can be null; after the no-argument
     * constructor it is null, and unboxing it into a long then throws NullPointerException.
     */
    public Long id;
    /**
     * An int with no range check; nothing in this class keeps it within 0 to 100 or ties it to
     * fileUploadSize and fileLength.
     */
    public int percentage;
    /**
     * fileUploadSize, fileLength and lastUploadSize are separate longs; none is computed from
     * another here, so each has to be set on its own.
     */
    public long fileUploadSize;
    /**
     * fileType and file_postfix are both free Strings; this class does not derive one from the
     * other.
     */
    public String fileType;
    public String env;
    public String userId;
    public String filePath;
    public String fileName;
    public long fileLength;
    public String objectKey;
    public long lastUploadSize;
    /**
     * latitude and longitude default to 0.0, which cannot be told apart from a stored 0.0 reading.
     */
    public double latitude;
    public double longitude;
    public String address;
    public String webUrl;
    public String pixel;
    public long duration;
    /**
     * Stored as given; nothing here computes this value or checks it against the file.
     */
    public String sha256;
    public String file_postfix;
    /**
     * A plain boolean changed only through the field or setIsUploading; nothing here updates it
     * when uploadStatus changes.
     */
    public boolean isUploading;
    /**
     * taskCreateTime and taskCreateTimeSystem are two independent longs; the class sets neither
     * itself, so both stay 0 until a caller stores them.
     */
    public long taskCreateTime;
    public long taskCreateTimeSystem;
    /**
     * uploadStatus and submitStatus accept any String, null included; no set of allowed values is
     * enforced here.
     */
    public String uploadStatus;
    public String submitStatus;
    public String evidenceSite;
    public String packageNo;

    /**
     * Four spare String slots with no use inside this class; their meaning rests with whoever
     * writes them.
     */
    public String backup1;
    public String backup2;
    public String backup3;
    public String backup4;

    /**
     * Leaves every field at its default, so a task built this way needs each required value set
     * afterwards.
     */
    public LocalUploadTaskEntity() {
    }

    /**
     * Copies each of its thirty arguments into the field of the same name, in declaration order;
     * since many neighbouring parameters share a type (String, long, double), swapping two at a
     * call site still compiles and stores values in the wrong fields.
     */
    public LocalUploadTaskEntity(Long id, int percentage, long fileUploadSize, String fileType, String env, String userId, String filePath, String fileName, long fileLength, String objectKey, long lastUploadSize, double latitude, double longitude, String address, String webUrl, String pixel, long duration, String sha256, String file_postfix, boolean isUploading, long taskCreateTime, long taskCreateTimeSystem, String uploadStatus, String submitStatus, String evidenceSite, String packageNo, String backup1, String backup2, String backup3, String backup4) {
        this.id = id;
        this.percentage = percentage;
        this.fileUploadSize = fileUploadSize;
        this.fileType = fileType;
        this.env = env;
        this.userId = userId;
        this.filePath = filePath;
        this.fileName = fileName;
        this.fileLength = fileLength;
        this.objectKey = objectKey;
        this.lastUploadSize = lastUploadSize;
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
        this.webUrl = webUrl;
        this.pixel = pixel;
        this.duration = duration;
        this.sha256 = sha256;
        this.file_postfix = file_postfix;
        this.isUploading = isUploading;
        this.taskCreateTime = taskCreateTime;
        this.taskCreateTimeSystem = taskCreateTimeSystem;
        this.uploadStatus = uploadStatus;
        this.submitStatus = submitStatus;
        this.evidenceSite = evidenceSite;
        this.packageNo = packageNo;
        this.backup1 = backup1;
        this.backup2 = backup2;
        this.backup3 = backup3;
        this.backup4 = backup4;
    }

    public String getAddress() {
        return address;
    }

    public String getBackup1() {
        return backup1;
    }

    public String getBackup2() {
        return backup2;
    }

    public String getBackup3() {
        return backup3;
    }

    public String getBackup4() {
        return backup4;
    }

    public long getDuration() {
        return duration;
    }

    public String getEnv() {
        return env;
    }

    public String getEvidenceSite() {
        return evidenceSite;
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getFileType() {
        return fileType;
    }

    public long getFileUploadSize() {
        return fileUploadSize;
    }

    public String getFile_postfix() {
        return file_postfix;
    }

    public Long getId() {
        return id;
    }

    /**
     * Uses a get prefix for a boolean; bean-style lookups derive the property name isUploading
     * from this getter and setIsUploading.
     */
    public boolean getIsUploading() {
        return isUploading;
    }

    public long getLastUploadSize() {
        return lastUploadSize;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getObjectKey() {
        return objectKey;
    }

    public String getPackageNo() {
        return packageNo;
    }

    public int getPercentage() {
        return percentage;
    }

    public String getPixel() {
        return pixel;
    }

    public String getSha256() {
        return sha256;
    }

    public String getSubmitStatus() {
        return submitStatus;
    }

    public long getTaskCreateTime() {
        return taskCreateTime;
    }

    public long getTaskCreateTimeSystem() {
        return taskCreateTimeSystem;
    }

    public String getUploadStatus() {
        return uploadStatus;
    }

    public String getUserId() {
        return userId;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBackup1(String backup1) {
        this.backup1 = backup1;
    }

    public void setBackup2(String backup2) {
        this.backup2 = backup2;
    }

    public void setBackup3(String backup3) {
        this.backup3 = backup3;
    }

    public void setBackup4(String backup4) {
        this.backup4 = backup4;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEnv(String env) {
        this.env = env;
    }

    public void setEvidenceSite(String evidenceSite) {
        this.evidenceSite = evidenceSite;
    }

    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setFileUploadSize(long fileUploadSize) {
        this.fileUploadSize = fileUploadSize;
    }

    public void setFile_postfix(String file_postfix) {
        this.file_postfix = file_postfix;
    }

    /**
     * Accepts null, which returns id to its value after the no-argument constructor.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setIsUploading(boolean isUploading) {
        this.isUploading = isUploading;
    }

    public void setLastUploadSize(long lastUploadSize) {
        this.lastUploadSize = lastUploadSize;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public void setPackageNo(String packageNo) {
        this.packageNo = packageNo;
    }

    /**
     * Stores any int, including negatives or values above 100, without clamping.
     */
    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setPixel(String pixel) {
        this.pixel = pixel;
    }

    public void setSha256(String sha256) {
        this.sha256 = sha256;
    }

    public void setSubmitStatus(String submitStatus) {
        this.submitStatus = submitStatus;
    }

    public void setTaskCreateTime(long taskCreateTime) {
        this.taskCreateTime = taskCreateTime;
    }

    public void setTaskCreateTimeSystem(long taskCreateTimeSystem) {
        this.taskCreateTimeSystem = taskCreateTimeSystem;
    }

    public void setUploadStatus(String uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }
}
