/*
 * Starts Bugly crash reporting for the activity's SDKInit.
 */
package org.cocos2dx.javascript;

import android.content.Context;

import com.tencent.bugly.crashreport.CrashReport;

public class BuglyAgent {

    public static void initSDK(Context context, String appId, boolean isDebug) {
        CrashReport.initCrashReport(context, appId, isDebug);
    }
}
