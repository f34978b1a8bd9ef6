/*
 * Exercises the password-reset screen in two passes. The successful pass waits for the contact
 * lines to load and requests an SMS code. The code button then becomes a disabled 60-second
 * countdown. Typing that code and a matching valid password starts the login screen, shows a
 * success toast and stores the phone under user_phone. The second pass trips the checks one at a
 * time, so each toast relies on every earlier field already being filled.
 */
package com.dorrivik.lifeinall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.dorrivik.lifeinall.module.login.ForgetPwdAct;
import com.dorrivik.lifeinall.module.login.LoginAct;
import com.dorrivik.lifeinall.utils.PreferenceTool;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ForgetPwdActTest extends LoginTestBase {
    @Test
    public void resetPasswordWithSmsCode() {
        ForgetPwdAct a = Robolectric.buildActivity(ForgetPwdAct.class).setup().get();
        waitFor(() -> "400-000-0000".equals(text(a, "tvCustomer")) && "service@example.com".equals(text(a, "tvEmail")));
        type(a, "et_phone", "13800000002");
        click(a, "tvCode");
        waitFor(() -> "验证码已发送".equals(toast()));
        assertEquals("60秒", text(a, "tvCode"));
        assertFalse(view(a, "tvCode").isEnabled());
        // server.lastCode supplies the code just issued for this number, so the reset passes the
        // server's code check.
        type(a, "et_auth_code", server.lastCode("13800000002"));
        type(a, "et_pwd", "newpass99");
        type(a, "et_again_pwd", "newpass99");
        click(a, "mTvSubmit");
        started(a, LoginAct.class);
        assertEquals("密码重置成功", toast());
        assertEquals("13800000002", PreferenceTool.INSTANCE.getString("user_phone"));
    }

    @Test
    public void resetChecksPhoneAndPasswords() {
        ForgetPwdAct a = Robolectric.buildActivity(ForgetPwdAct.class).setup().get();
        click(a, "tvCode");
        assertEquals("请先填写手机号", toast());
        click(a, "mTvSubmit");
        assertEquals("手机号不能为空", toast());
        type(a, "et_phone", "12345");
        click(a, "tvCode");
        assertEquals("请输入正确手机号", toast());
        type(a, "et_phone", "13800000002");
        click(a, "mTvSubmit");
        assertEquals("设置密码不能为空", toast());
        type(a, "et_pwd", "abc");
        click(a, "mTvSubmit");
        assertEquals("确认密码不能为空", toast());
        type(a, "et_again_pwd", "abc");
        click(a, "mTvSubmit");
        // The format check on abc runs only after both password fields are non-empty; the order
        // shown here is phone, empty password, empty confirmation, format, mismatch, then the
        // server.
        assertEquals("设置密码格式不正确", toast());
        type(a, "et_pwd", "newpass99");
        type(a, "et_again_pwd", "newpass98");
        click(a, "mTvSubmit");
        assertEquals("设置密码与确认密码输入内容不一致", toast());
        type(a, "et_again_pwd", "newpass99");
        // Every local check now passes, so only the server can refuse: 000000 is answered as a
        // wrong code and no screen is started.
        type(a, "et_auth_code", "000000");
        click(a, "mTvSubmit");
        waitFor(() -> "验证码错误".equals(toast()));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
