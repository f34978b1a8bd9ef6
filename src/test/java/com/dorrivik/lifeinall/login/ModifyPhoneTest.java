/*
 * Follows changing the bound phone from settings. The settings row opens the old-number screen,
 * whose SMS code unlocks the new-number screen. That screen finishes once its code is accepted,
 * and settings then shows and hands on the new number. Each next screen is built by hand from the
 * intent the previous one started. The other tests check that an account without a phone goes
 * straight to the new-number screen in bind mode, and walk that screen's input checks.
 */
package com.dorrivik.lifeinall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorrivik.lifeinall.module.login.ModifyPhone2NumAct;
import com.dorrivik.lifeinall.module.login.ModifyPhoneNumAct;
import com.dorrivik.lifeinall.module.mine.ui.SettingAct;
import com.dorrivik.lifeinall.network.BaseModel;
import com.dorrivik.lifeinall.network.ServiceApi;
import com.dorrivik.lifeinall.network.ServiceClient;
import okhttp3.RequestBody;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ModifyPhoneTest extends LoginTestBase {
    @Test
    public void changeBoundPhoneFromSettingsWithSmsCodes() {
        loginAs("1");
        SettingAct s = Robolectric.buildActivity(SettingAct.class).setup().get();
        waitFor(() -> "13800000001".equals(text(s, "tvPhone")));
        click(s, "rlPhone");
        // started returns the launch intent, which is fed back into buildActivity so the new
        // screen receives the same extras.
        ModifyPhoneNumAct old = Robolectric.buildActivity(ModifyPhoneNumAct.class, started(s, ModifyPhoneNumAct.class)).setup().get();
        assertTrue(text(old, "tvDescribe").contains("13800000001"));
        click(old, "mTvSubmit");
        assertEquals("验证码不能为空", toast());
        click(old, "tvCode");
        waitFor(() -> "已发送，注意接收".equals(toast()));
        type(old, "et_auth_code", server.lastCode("13800000001"));
        click(old, "mTvSubmit");
        ModifyPhone2NumAct a = Robolectric.buildActivity(ModifyPhone2NumAct.class, started(old, ModifyPhone2NumAct.class)).setup().get();
        // The old-number screen closes itself as soon as it hands over.
        assertTrue(old.isFinishing());
        type(a, "etPhone", "13900000009");
        click(a, "tvCode");
        waitFor(() -> "已发送，注意接收".equals(toast()));
        // This screen formats its countdown as 剩余 60 秒, unlike the 60秒 of the reset screen.
        assertEquals("剩余 60 秒", text(a, "tvCode"));
        assertFalse(view(a, "tvCode").isEnabled());
        type(a, "et_auth_code", server.lastCode("13900000009"));
        click(a, "mTvSubmit");
        waitFor(a::isFinishing);
        assertEquals("修改成功", loading(a));
        // Settings is read without being reopened, so it must have taken the new number while the
        // other screens ran.
        assertEquals("13900000009", text(s, "tvPhone"));
        click(s, "rlPhone");
        ModifyPhoneNumAct again = Robolectric.buildActivity(ModifyPhoneNumAct.class, started(s, ModifyPhoneNumAct.class)).setup().get();
        assertTrue(text(again, "tvDescribe").contains("13900000009"));
    }

    @Test
    public void settingsBindsAPhoneWhereNoneIsBound() throws Exception {
        // register and phoneLogin run synchronously through the app's service client with
        // execute(), creating a fresh account with no phone whose returned uid is then logged in.
        ServiceApi api = ServiceClient.Companion.getService();
        RequestBody body = BaseModel.Companion.generalRequestBody("{\"account\":\"wanger\",\"password\":\"abc12345\"}");
        api.register(body).execute();
        loginAs(api.phoneLogin(body).execute().body().getData().getUid());
        SettingAct s = Robolectric.buildActivity(SettingAct.class).setup().get();
        waitFor(() -> "未绑定".equals(text(s, "tvPhone")));
        click(s, "rlPhone");
        assertTrue(started(s, ModifyPhone2NumAct.class).getBooleanExtra("bind", false));
    }

    @Test
    public void changeChecksPhoneAndCode() {
        loginAs("1");
        ModifyPhone2NumAct a = Robolectric.buildActivity(ModifyPhone2NumAct.class).setup().get();
        click(a, "tvCode");
        assertEquals("新手机号不能为空", toast());
        click(a, "mTvSubmit");
        assertEquals("新手机号不能为空", toast());
        // The seven-digit number is not refused locally; the send request fails and the toast
        // comes from that failure.
        type(a, "etPhone", "1390000");
        click(a, "tvCode");
        waitFor(() -> "发送验证码失败".equals(toast()));
        type(a, "etPhone", "13900000009");
        click(a, "mTvSubmit");
        assertEquals("验证码不能为空", toast());
        type(a, "et_auth_code", "000000");
        click(a, "mTvSubmit");
        // A wrong code is reported in the loading dialog and the screen stays open.
        waitFor(() -> "验证码错误".equals(loading(a)));
        assertFalse(a.isFinishing());
    }
}
