/*
 * Stand-in for the Bmob cloud SDK's entry point. The replacement backend in this folder needs no
 * application id: BmobQuery reads its tables from the folder that the system property
 * bmob.data.dir names.
 */
package cn.bmob.v3;

import android.content.Context;

public class Bmob {

    public static void initialize(Context context, String applicationId) {
    }
}
