/*
 * Empty subclass; all WeChat callback handling is inherited from WXCallbackActivity.
 */
package com.dorrivik.lifeinall.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
