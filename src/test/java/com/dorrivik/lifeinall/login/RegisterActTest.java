/*
 * Checks registration: a new name with matching valid passwords goes back to login with a success
 * message in the loading dialog. The second test trips each local check in turn, ending with the
 * server's refusal of a name already registered.
 */
package com.dorrivik.lifeinall.login;

import static org.junit.Assert.assertEquals;

import com.dorrivik.lifeinall.module.login.LoginAct;
import com.dorrivik.lifeinall.module.login.RegisterAct;
import org.junit.Test;
import org.robolectric.Robolectric;

public class RegisterActTest extends LoginTestBase {
    @Test
    public void registerThenBackToLogin() {
        RegisterAct a = Robolectric.buildActivity(RegisterAct.class).setup().get();
        type(a, "et_name", "wanger");
        type(a, "et_pwd", "abc12345");
        type(a, "et_again_pwd", "abc12345");
        click(a, "mTvSubmit");
        started(a, LoginAct.class);
        assertEquals("注册成功", loading(a));
    }

    @Test
    public void registerChecksFieldsAndTakenName() {
        RegisterAct a = Robolectric.buildActivity(RegisterAct.class).setup().get();
        click(a, "mTvSubmit");
        assertEquals("用户名/ID不能为空", toast());
        type(a, "et_name", "zhangsan");
        click(a, "mTvSubmit");
        assertEquals("设置密码不能为空", toast());
        type(a, "et_pwd", "abc");
        click(a, "mTvSubmit");
        assertEquals("设置密码格式不正确", toast());
        type(a, "et_pwd", "abc12345");
        type(a, "et_again_pwd", "abc12346");
        click(a, "mTvSubmit");
        assertEquals("设置密码与确认密码输入内容不一致", toast());
        type(a, "et_again_pwd", "abc12345");
        // This name passes every local check but already belongs to an account, so only the
        // server's answer, shown in the loading dialog, refuses it.
        click(a, "mTvSubmit");
        waitFor(() -> "该用户名已被注册".equals(loading(a)));
    }
}
