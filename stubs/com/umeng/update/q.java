/*
 * Stand-in for the Umeng update SDK's release info.
 */
package com.umeng.update;

public class q {

    public final int versionCode;
    public final String version;

    q(int versionCode, String version) {
        this.versionCode = versionCode;
        this.version = version;
    }
}
