package app.client.core.util.permission;

/**
 * The permission groups the app asks for. PermissionDialog picks its explanation text by
 * ordinal(), so the declaration order below is part of the contract:
 * 0-1 storage, 2 camera + storage, 3 location, 4-8 the combined groups, 9 storage + install,
 * 10 phone call.
 */
public enum PermissionType {
    /** Storage, e.g. saving a poster or a downloaded picture. */
    TYEE_STORAGE,
    /** Storage (write). */
    TYPE_STORAGE_WRITE,
    /** Camera and storage, for taking or picking photos. */
    TYPE_CAMERA_STORAGE,
    TYPE_LOCATION,
    TYPE_CAMERA_STORAGE_LOCATION_INFO,
    TYPE_CAMERA_STORAGE_LOCATION_VOICE_INFO,
    TYPE_STORAGE_LOCATION_INFO,
    TYPE_STORAGE_LOCATION_VOICE_INFO,
    TYPE_STORAGE_LOCATION_VOICE_INFO_WINDOW,
    /** Storage plus installing packages, for the in-app update. */
    TYEE_STORAGE_INSTALL,
    TYPE_CALL_PHONE
}
