// Stand-in for Tencent GDT ad SDK com.qq.e.comm.managers.GDTAdSdk: there is no ad server here,
// so there is nothing to set up.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    public static void initWithoutStart(Context context, String appId) {
    }
}
