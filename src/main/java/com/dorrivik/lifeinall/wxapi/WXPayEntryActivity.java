/*
 * Receives payment results returned by WeChat. onCreate and onNewIntent hand the incoming intent
 * to the IWXAPI, which calls back onResp. For pay responses, onResp logs the outcome, posts an
 * EventPayState on RxBus (true only for code 0, false for -1 and -2) and then finishes the
 * activity.
 */
package com.dorrivik.lifeinall.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.commonlib.LogUtils;
import com.dorrivik.lifeinall.common.Constants;
import com.dorrivik.lifeinall.event.EventPayState;
import com.dorrivik.lifeinall.utils.RxBus;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String TAG = WXPayEntryActivity.class.getSimpleName();

    private IWXAPI api;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	
        // The API instance must exist before handleIntent is called, and onNewIntent reuses it.
        api = WXAPIFactory.createWXAPI(this, Constants.WXAPPID);
        api.handleIntent(getIntent(), this);
    }
    
    @Override
	protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updates getIntent so that later reads see the newest intent rather than the one that
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
	}

	/**
	 * Requests coming from WeChat are ignored.
	 */
	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Codes other than 0, -1 and -2 send no event and leave the activity open.
            switch (resp.errCode) {//errCode等于0说明支付成功，其他值说明支付不成功，也可以获取到错误描述（errStr）后告诉用户
                case 0:
                    LogUtils.e("TAG", "支付成功");
                    //发送于主界面返回结果的事件
                    RxBus.getDefault().send(new EventPayState(true));
                    finish();
                    break;
                case -1:
                    LogUtils.e("TAG", "应用签名配置问题");
                    RxBus.getDefault().send(new EventPayState(false));
                    finish();
                    break;
                case -2:
                    LogUtils.e("TAG", "支付取消");
                    RxBus.getDefault().send(new EventPayState(false));
                    finish();
                    break;
            }
        }
    }
}
