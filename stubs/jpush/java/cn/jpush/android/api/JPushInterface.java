// Stand-in for JPush Android (cn.jpush.android.api) JPushInterface. Push is an outside service that is not
// there: nothing registers, the registration id is empty and setAlias reports a failure code.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        if (callback != null) callback.gotResult(-1, alias, null);
    }
}
