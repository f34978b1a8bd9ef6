// Stand-in for Umeng U-Share (com.umeng.socialize). The activity WeChat returns to after a share or
// sign-in. With no share service there is no result to hand on, so it closes at once.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
