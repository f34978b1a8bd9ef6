package com.commonlib;

import android.app.Activity;
import android.widget.Toast;

public class Utils {
    private static long lastBackTime;

    /** Back on the main screen: the first press asks for a second one within 2 seconds, which closes it. */
    public static void exit(Activity activity) {
        if (System.currentTimeMillis() - lastBackTime > 2000) {
            Toast.makeText(activity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackTime = System.currentTimeMillis();
        } else {
            activity.finish();
        }
    }
}
