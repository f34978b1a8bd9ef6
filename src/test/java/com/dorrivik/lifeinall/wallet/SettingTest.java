/*
 * Exercises the settings screen and the pages it reaches, using user 1 (verified, lamp lit) or
 * user 4 (not verified). It sets the oil price through a popup, turns the lamp off, and checks
 * that the push switch keeps its state in a fresh activity. It also opens the policy pages, logs
 * out, runs the update check in both directions, completes real-name verification, and follows a
 * failed verification back. The last test opens account activation from the mine fragment and
 * stops once the order has been handed to WeChat's SDK.
 */
package com.dorrivik.lifeinall.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.PopupWindow;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.lifeinall.AppTestBase;
import com.dorrivik.lifeinall.common.CommonWebActivity;
import com.dorrivik.lifeinall.module.login.LoginAct;
import com.dorrivik.lifeinall.module.mine.ui.ActivateOtherAccountAct;
import com.dorrivik.lifeinall.module.mine.ui.MineFragment;
import com.dorrivik.lifeinall.module.mine.ui.RealNameAct;
import com.dorrivik.lifeinall.module.mine.ui.RealNameStatusAct;
import com.dorrivik.lifeinall.module.mine.ui.SettingAct;
import java.io.File;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

public class SettingTest extends AppTestBase {

    /**
     * Logs in, opens settings and waits until the phone number is shown, which marks the profile
     * as loaded.
     */
    static SettingAct settings(String uid) {
        loginAs(uid);
        SettingAct s = Robolectric.buildActivity(SettingAct.class).setup().visible().get();
        waitFor(() -> text(s, "tvPhone").length() > 0);
        return s;
    }

    /**
     * Clicks a settings row and returns the newest popup, asserting that it is open.
     */
    static PopupWindow pop(SettingAct s, String row) {
        click(s, row);
        PopupWindow p = shadowOf(s.getApplication()).getLatestPopupWindow();
        assertTrue(p.isShowing());
        return p;
    }

    @Test
    public void settingsSetOilCloseLampAndSwitchPush() {
        SettingAct s = settings("1");
        assertEquals("已认证 已点亮 0 13800000001", text(s, "tvAuth") + " " + text(s, "tvStatus") + " "
                + text(s, "tvOil") + " " + text(s, "tvPhone"));
        PopupWindow oil = pop(s, "rlOil");
        view(oil.getContentView(), "tv_confirm").performClick();
        // Confirming with no price entered leaves the popup open.
        assertTrue(oil.isShowing());
        ((android.widget.TextView) view(oil.getContentView(), "etPrice")).setText("5");
        view(oil.getContentView(), "tv_confirm").performClick();
        // A price of 5 comes back from the server and is shown as 5.0.
        waitFor(() -> text(s, "tvOil").equals("5.0"));

        view(pop(s, "rlStatus").getContentView(), "tv_confirm").performClick();
        waitFor(() -> text(s, "tvStatus").equals("未点亮"));
        assertEquals("关闭成功", toast());
        // Once the lamp is off, clicking the lamp row opens no new popup, so the newest popup is
        // still the closed one.
        click(s, "rlStatus");
        assertFalse(shadowOf(s.getApplication()).getLatestPopupWindow().isShowing());

        SwitchCompat push = view(s, "mSwitchBtn");
        assertTrue(push.isChecked());
        click(s, "mSwitchBtn");
        assertFalse(push.isChecked());
        // A new settings activity reads the switch as off, so the choice outlives the activity.
        SwitchCompat again = view(Robolectric.buildActivity(SettingAct.class).setup().get(), "mSwitchBtn");
        assertFalse(again.isChecked());
    }

    @Test
    public void settingsOpenPagesAndLogOut() {
        SettingAct s = settings("1");
        // Each row gives the item to click, the end of the page URL it opens, and the page title.
        String[][] pages = {{"rlYszc", "h5/privacy.html", "隐私政策"}, {"rlYhxy", "h5/agreement.html", "用户协议"}};
        for (String[] p : pages) {
            click(s, p[0]);
            Intent i = shadowOf(s).getNextStartedActivity();
            assertEquals(CommonWebActivity.class.getName(), i.getComponent().getClassName());
            assertTrue(i.getStringExtra("url").endsWith(p[1]));
            assertEquals(p[2], i.getStringExtra("title"));
        }
        click(s, "mTvSubmit");
        // Logging out starts the login screen with FLAG_ACTIVITY_CLEAR_TASK set, which clears the
        // existing task.
        assertTrue((started(s, LoginAct.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void updateCheckOffersNewVersionAndDownloadsIt() throws Exception {
        SettingAct s = settings("1");
        PackageInfo mine = shadowOf(s.getPackageManager()).getInternalMutablePackageInfo(s.getPackageName());
        // Raising the installed versionCode by one makes the check report that this is already the
        // newest version.
        mine.versionCode += 1;
        click(s, "rlVersion");
        waitFor(() -> text(s, "tvVersion").equals("已是最新版本"));
        // Restoring the installed version makes the server's release newer, so the update popup
        // appears.
        mine.versionCode -= 1;
        click(s, "rlVersion");
        waitFor(() -> shadowOf(s.getApplication()).getLatestPopupWindow() != null);
        PopupWindow up = shadowOf(s.getApplication()).getLatestPopupWindow();
        assertEquals("v4 修复已知问题", text(up.getContentView(), "tv_version_tip") + " " + text(up.getContentView(), "tv_content"));
        // Allows package installs, so confirming moves on to the download.
        shadowOf(s.getPackageManager()).setCanRequestPackageInstalls(true);
        view(up.getContentView(), "tv_confirm").performClick();
        assertFalse(up.isShowing());
        waitFor(() -> "安装包校验失败".equals(toast()));
        // The download fails verification and leaves no package file at the update path.
        assertFalse(new File(s.getExternalFilesDir("DCIM"), "point/update/lifeinall.apk").exists());
    }

    @Test
    public void realNameChecksInputThenVerifies() {
        SettingAct s = settings("4");
        assertEquals("未认证", text(s, "tvAuth"));
        click(s, "rlAuth");
        RealNameAct r = next(s, RealNameAct.class);
        // Each submit shows the listed toast, then the listed value is typed; the first ID number
        // typed is refused as invalid and the one ending in X is accepted on the final submit.
        String[][] steps = {{"etName", "赵六", "请输入名字"}, {"etIdCard", "110105194912310021", "请输入身份证号"},
                {"etIdCard", "11010519491231002X", "身份证号不合法"}};
        for (String[] p : steps) {
            click(r, "tv_confirm");
            assertEquals(p[2], toast());
            type(r, p[0], p[1]);
        }
        click(r, "tv_confirm");
        RealNameStatusAct ok = next(r, RealNameStatusAct.class);
        assertEquals("实名认证成功 确定", text(ok, "mTvContent") + " " + text(ok, "mTvSubmit"));
        click(ok, "mTvSubmit");
        // Confirming success closes both the status screen and the real-name screen, and the
        // settings screen now shows verified.
        assertTrue(ok.isFinishing() && r.isFinishing());
        assertEquals("已认证", text(s, "tvAuth"));
    }

    @Test
    public void failedRealNameBackLeavesUnverified() {
        SettingAct s = settings("4");
        // The failed status screen is built directly, with the status extra set to false.
        RealNameStatusAct st = Robolectric.buildActivity(RealNameStatusAct.class,
                new Intent().putExtra("status", false)).setup().get();
        assertEquals("实名认证失败 重新认证", text(st, "mTvContent") + " " + text(st, "mTvSubmit"));
        click(st, "iv_toolbar_back");
        assertTrue(st.isFinishing());
        assertEquals("未认证", text(s, "tvAuth"));
    }

    @Test
    public void activateOtherAccountOrdersButStaysUnpaid() throws Exception {
        loginAs("1");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        // MineFragment is placed in a plain host activity's content view, so its activation entry
        // can be clicked.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        click(host, "tv6");
        ActivateOtherAccountAct a = next(host, ActivateOtherAccountAct.class);
        assertEquals("激活他人账号", text(a, "tv_toolbar_title"));
        RecyclerView rv = view(a, "mRecyclerView");
        // Waits until the list has laid out three children.
        waitFor(() -> rv.getChildCount() == 3);
        click(a, "mTvSubmit");
        assertEquals("请输入对方的ID号", toast());
        // An ID the server does not know returns the user-not-found toast.
        type(a, "etAccount", "12345678");
        click(a, "mTvSubmit");
        waitFor(() -> "用户不存在".equals(toast()));
        type(a, "etAccount", "58213469"); // wangwu, lamp out for years
        click(a, "mTvSubmit");
        // the order goes to WeChat's SDK, which is not installed here
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        // Nothing is paid here, so the activation screen stays open.
        assertFalse(a.isFinishing());
    }
}
