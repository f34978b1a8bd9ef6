package com.dorrivik.lifeinall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.dorrivik.lifeinall.event.EventRefreshPhone;
import com.dorrivik.lifeinall.module.login.ModifyPhone2NumAct;
import com.dorrivik.lifeinall.module.login.ModifyPhoneNumAct;
import com.dorrivik.lifeinall.utils.PreferenceTool;
import com.dorrivik.lifeinall.utils.RxBus;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ModifyPhoneTest extends LoginTestBase {
    @Test
    public void changeBoundPhoneWithSmsCode() {
        loginAs("1");
        List<Object> events = new ArrayList<>();
        RxBus.getDefault().toObservable().subscribe(events::add);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ModifyPhone2NumAct.class).putExtra("bind", true);
        ModifyPhone2NumAct a = Robolectric.buildActivity(ModifyPhone2NumAct.class, in).setup().get();
        type(a, "etPhone", "13900000009");
        click(a, "tvCode");
        waitFor(() -> "已发送，注意接收".equals(toast()));
        assertEquals("剩余 60 秒", text(a, "tvCode"));
        assertFalse(view(a, "tvCode").isEnabled());
        type(a, "et_auth_code", server.lastCode("13900000009"));
        click(a, "mTvSubmit");
        waitFor(a::isFinishing);
        assertEquals("修改成功", loading(a));
        assertEquals("13900000009", ((EventRefreshPhone) events.get(events.size() - 1)).getPhone());
    }

    @Test
    public void changeChecksPhoneAndCode() {
        loginAs("1");
        ModifyPhone2NumAct a = Robolectric.buildActivity(ModifyPhone2NumAct.class).setup().get();
        click(a, "tvCode");
        assertEquals("新手机号不能为空", toast());
        click(a, "mTvSubmit");
        assertEquals("新手机号不能为空", toast());
        type(a, "etPhone", "13900000009");
        click(a, "mTvSubmit");
        assertEquals("验证码不能为空", toast());
        type(a, "et_auth_code", "000000");
        click(a, "mTvSubmit");
        waitFor(() -> "验证码错误".equals(loading(a)));
        assertFalse(a.isFinishing());
    }

    @Test
    public void oldPhoneIsVerifiedFirst() {
        loginAs("1");
        PreferenceTool.INSTANCE.putString("user_phone", "13800000001");
        ModifyPhoneNumAct a = Robolectric.buildActivity(ModifyPhoneNumAct.class).setup().get();
        assertTrue(text(a, "tvDescribe").contains("13800000001"));
        click(a, "mTvSubmit");
        assertEquals("验证码不能为空", toast());
        click(a, "tvCode");
        waitFor(() -> "已发送，注意接收".equals(toast()));
        type(a, "et_auth_code", server.lastCode("13800000001"));
        click(a, "mTvSubmit");
        assertEquals(ModifyPhone2NumAct.class.getName(), startedName(a));
        assertTrue(a.isFinishing());
    }
}
