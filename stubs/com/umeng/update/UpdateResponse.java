/*
 * Stand-in for the Umeng update SDK's release info.
 */
package com.umeng.update;

public class UpdateResponse {

    public final int versionCode;
    public final String version;

    UpdateResponse(int versionCode, String version) {
        this.versionCode = versionCode;
        this.version = version;
    }
}
