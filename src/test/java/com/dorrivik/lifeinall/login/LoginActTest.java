/*
 * Covers the login screen: the first-launch consent dialog and its links, a login that reaches the
 * main screen and records uid and login flag, the local checks in the order they fire, and the
 * popups that send held accounts to activation. Tests not about consent store
 * is_show_privacy_dialog as true first, so the dialog stays hidden and cannot catch the clicks.
 */
package com.dorrivik.lifeinall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.dorrivik.lifeinall.common.CommonWebActivity;
import com.dorrivik.lifeinall.module.home.ui.MainActivity;
import com.dorrivik.lifeinall.module.login.ForgetPwdAct;
import com.dorrivik.lifeinall.module.login.LoginAct;
import com.dorrivik.lifeinall.module.login.RegisterAct;
import com.dorrivik.lifeinall.module.mine.ui.ActivateAccountAct;
import com.dorrivik.lifeinall.utils.LoginInfoManager;
import com.dorrivik.lifeinall.utils.PreferenceTool;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class LoginActTest extends LoginTestBase {
    private static LoginAct open() {
        // Written before setup, because the dialog decision is taken as the screen is created, as
        // the first-launch test without the flag shows.
        PreferenceTool.INSTANCE.putBoolean("is_show_privacy_dialog", true);
        return Robolectric.buildActivity(LoginAct.class).setup().get();
    }

    /**
     * Uses a password that passes the format check and ticks the agreement, so only the server's
     * answer for the account decides the outcome.
     */
    private static void login(LoginAct a, String account) {
        type(a, "et_phone", account);
        type(a, "et_pwd", "abc12345");
        click(a, "cbAgree");
        click(a, "mTvSubmit");
    }

    @Test
    public void firstLaunchAsksConsentWhoseLinksOpenThePages() {
        // No flag is stored here, so the consent dialog opens with the screen; dialogView reaches
        // views inside that dialog.
        LoginAct a = Robolectric.buildActivity(LoginAct.class).setup().get();
        dialogView("tvContract").performClick();
        assertEquals("用户协议", started(a, CommonWebActivity.class).getStringExtra("title"));
        dialogView("tvPrivacy").performClick();
        assertEquals("隐私政策", started(a, CommonWebActivity.class).getStringExtra("title"));
        // Agreeing stores the flag as true and closes the dialog, which is what the other tests
        // preset to skip it.
        dialogView("tvAgree").performClick();
        assertTrue(PreferenceTool.INSTANCE.getBoolean("is_show_privacy_dialog", false));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull("the analytics SDK starts without complaint", toast());
        click(a, "tvRegister");
        started(a, RegisterAct.class);
        click(a, "tvForget");
        started(a, ForgetPwdAct.class);
    }

    @Test
    public void logInOpensMainAndShowsTheServedLogo() {
        PreferenceTool.INSTANCE.putBoolean("is_show_privacy_dialog", true);
        // visible() gives the views a real size, which the logo check needs because it compares
        // the bitmap width with the ImageView width.
        LoginAct a = Robolectric.buildActivity(LoginAct.class).setup().visible().get();
        assertNull(ShadowDialog.getLatestDialog());
        ImageView logo = view(a, "ivLogo");
        // the served picture, cut to the view's size, in place of the 96px placeholder
        waitFor(() -> logo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) logo.getDrawable()).getBitmap().getWidth() == logo.getWidth());
        login(a, "zhangsan");
        started(a, MainActivity.class);
        // The account used here is answered with uid 1, the same uid other tests log in as
        // directly.
        assertEquals("1", LoginInfoManager.Companion.getUid());
        assertTrue(PreferenceTool.INSTANCE.getBoolean("is_login", false));
    }

    @Test
    public void logInChecksFieldsAgreementAndPassword() {
        LoginAct a = open();
        click(a, "mTvSubmit");
        assertEquals("用户名/ID号不能为空", toast());
        type(a, "et_phone", "zhangsan");
        click(a, "mTvSubmit");
        assertEquals("密码不能为空", toast());
        type(a, "et_pwd", "abc");
        click(a, "mTvSubmit");
        assertEquals("密码格式不正确", toast());
        type(a, "et_pwd", "abc12399");
        click(a, "mTvSubmit");
        assertEquals("未同意相关协议", toast());
        click(a, "cbAgree");
        click(a, "mTvSubmit");
        // With every local check passed, the server's refusal appears in the loading dialog rather
        // than a toast; no screen starts and is_login stays false.
        waitFor(() -> "账号或密码错误".equals(loading(a)));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(PreferenceTool.INSTANCE.getBoolean("is_login", false));
    }

    @Test
    public void frozenAccountsArePromptedToPayForActivation() {
        LoginAct a = open();
        login(a, "wangwu");
        // The popup appears only once the server has answered the login, hence the wait.
        waitFor(() -> popup() != null);
        View pop = popup();
        assertTrue(((TextView) view(pop, "tv_content")).getText().toString().startsWith("您的长生灯熄灭已超过3个月"));
        view(pop, "tv_confirm").performClick();
        // The three-months notice leads to activation with type 1, while the second account's
        // two-years notice below leads to type 2.
        assertEquals(1, started(a, ActivateAccountAct.class).getIntExtra("type", 0));

        // A fresh screen serves the second account, and the wait demands a popup other than the
        // first so the old one is not read by mistake.
        LoginAct b = open();
        login(b, "zhaoliu");
        waitFor(() -> popup() != null && popup() != pop);
        assertTrue(((TextView) view(popup(), "tv_content")).getText().toString().startsWith("您的账号已两年未登录"));
        view(popup(), "tv_confirm").performClick();
        assertEquals(2, started(b, ActivateAccountAct.class).getIntExtra("type", 0));
    }
}
