/*
 * Stand-in for the Umeng update SDK's answer callback: status 0 newer release (with its info),
 * 1 newest, 2 failed, 3 timed out.
 */
package com.umeng.update;

public interface UmengUpdateListener {

    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
