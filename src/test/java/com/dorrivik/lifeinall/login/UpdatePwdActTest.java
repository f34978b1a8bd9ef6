/*
 * Tests changing the password from settings: a correct old password and matching new ones start
 * the login screen, report success in the loading dialog and log the user out by clearing is_login
 * and user_token. The second test shows the check order: emptiness and the match of the two new
 * fields come before any format check, then the old password's format, the new one's, and last the
 * server's verdict on the old password.
 */
package com.dorrivik.lifeinall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.dorrivik.lifeinall.module.login.LoginAct;
import com.dorrivik.lifeinall.module.login.UpdatePwdAct;
import com.dorrivik.lifeinall.module.mine.ui.SettingAct;
import com.dorrivik.lifeinall.utils.PreferenceTool;
import org.junit.Test;
import org.robolectric.Robolectric;

public class UpdatePwdActTest extends LoginTestBase {
    @Test
    public void changePasswordFromSettingsThenLogInAnew() {
        loginAs("1");
        SettingAct s = Robolectric.buildActivity(SettingAct.class).setup().get();
        click(s, "rlPwd");
        UpdatePwdAct a = Robolectric.buildActivity(UpdatePwdAct.class, started(s, UpdatePwdAct.class)).setup().get();
        type(a, "et_pwd", "abc12345");
        type(a, "et_pwd_1", "newpass99");
        type(a, "et_pwd_2", "newpass99");
        click(a, "mTvSubmit");
        started(a, LoginAct.class);
        assertEquals("修改密码成功", loading(a));
        // The default true makes this fail when the flag is missing rather than stored as false.
        assertFalse(PreferenceTool.INSTANCE.getBoolean("is_login", true));
        assertEquals("", PreferenceTool.INSTANCE.getString("user_token"));
    }

    @Test
    public void changeChecksFieldsAndOldPassword() {
        loginAs("1");
        UpdatePwdAct a = Robolectric.buildActivity(UpdatePwdAct.class).setup().get();
        click(a, "mTvSubmit");
        assertEquals("原密码不能为空", toast());
        type(a, "et_pwd", "abc");
        click(a, "mTvSubmit");
        assertEquals("设置新密码不能为空", toast());
        type(a, "et_pwd_1", "abc");
        click(a, "mTvSubmit");
        assertEquals("确定密码不能为空", toast());
        type(a, "et_pwd_2", "abd");
        click(a, "mTvSubmit");
        assertEquals("设置新密码与确认密码输入内容不一致", toast());
        type(a, "et_pwd_2", "abc");
        click(a, "mTvSubmit");
        assertEquals("原密码输入格式不正确", toast());
        // abc12399 passes the format check but is not this account's password, abc12345 as used
        // above, so the server rejects it at the end.
        type(a, "et_pwd", "abc12399");
        click(a, "mTvSubmit");
        assertEquals("设置新密码输入格式不正确", toast());
        type(a, "et_pwd_1", "newpass99");
        type(a, "et_pwd_2", "newpass99");
        click(a, "mTvSubmit");
        waitFor(() -> "原密码不正确".equals(loading(a)));
    }
}
