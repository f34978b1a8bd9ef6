// Stand-in for Umeng U-Share (com.umeng.socialize). Platform keys are dropped: there is no share service.
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }
}
