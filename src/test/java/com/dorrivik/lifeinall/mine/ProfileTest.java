/*
 * Drives the profile editing screen through the mine tab's flows and checks what each screen shows
 * and what the user-info call reports afterwards. Each test opens the screen through myInfo, which
 * stores the activity controller in the shared screen field. choosePicture relies on that field to
 * move the screen behind the picture picker and back, so myInfo must run first. Edits made on
 * child screens return to MyInfoAct, and only its submit button sends them; saved then polls the
 * server field by field.
 */
package com.dorrivik.lifeinall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.dorrivik.lifeinall.module.mine.ui.BgPayWayAct;
import com.dorrivik.lifeinall.module.mine.ui.MineFragment;
import com.dorrivik.lifeinall.module.mine.ui.ModifyNickNameAct;
import com.dorrivik.lifeinall.module.mine.ui.MyInfoAct;
import com.dorrivik.lifeinall.module.mine.ui.UpdateBgAct;
import com.dorrivik.lifeinall.utils.LoadingDialogUtils;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class ProfileTest extends MineTestBase {
    /**
     * Camera plus read and write storage, in the order the permission result below reports them.
     */
    static final String[] PERMS = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Waits until the backend stand-in holds these fields for the user. */
    static void saved(String uid, String... fields) {
        // Polls the user-info reply until every wanted field fragment appears in it; with no
        // fields the first reply passes.
        waitFor(() -> {
            String reply = post("user-info", "{\"uid\":\"" + uid + "\"}");
            for (String f : fields) if (!reply.contains(f)) return false;
            return true;
        });
    }

    /** Lets the picker open again: it ignores opens 600 ms apart on its clock, which starts near 0 here. */
    static void pickerReady() {
        // With the clock near 0 and the last open set to -1000, the gap is about 1000 ms, past the
        // 600 ms limit, so the next open goes through.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", -1000L);
    }

    /**
     * Controller of the screen last opened by myInfo; choosePicture drives its lifecycle, so each
     * test sets it before picking.
     */
    static ActivityController<MyInfoAct> screen;

    /** Hands the opened picker a picture, as the gallery would: the picker, in front, reports it, then closes. */
    static void choosePicture(MyInfoAct a) throws Exception {
        started(a, PictureSelectorSupporterActivity.class);
        // The temp name gets a random middle after pic, which is why the upload checks match only
        // the file name's prefix.
        File f = File.createTempFile("pic", ".png");
        Files.write(f.toPath(), new byte[] {1, 2, 3});
        LocalMedia m = new LocalMedia();
        m.setCompressPath(f.getPath());
        ArrayList<LocalMedia> l = new ArrayList<>();
        l.add(m);
        // Pausing, saving state and stopping puts the screen behind the picker, as when the picker
        // sits in front; the result then arrives while the screen is stopped.
        screen.pause().saveInstanceState(new Bundle()).stop();
        // Delivers the one picture through the picker's result listener, the same path a gallery
        // pick takes.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(l);
        // Restarting and resuming brings the screen back to the front so it can act on the picked
        // file.
        screen.restart().resume();
        idle(50);
        // Waits until the latest dialog, raised after the pick, has closed before the next step.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    static MyInfoAct myInfo(String uid) {
        loginAs(uid);
        screen = Robolectric.buildActivity(MyInfoAct.class).setup().visible();
        MyInfoAct a = screen.get();
        // The nickname filling in shows the profile has loaded.
        waitFor(() -> text(a, "mTvNick").length() > 0);
        return a;
    }

    static void edit(MyInfoAct a, String row, String typed) {
        click(a, row);
        ModifyNickNameAct m = next(a, ModifyNickNameAct.class);
        type(m, "mEdtContent", typed);
        click(m, "mTvSubmit");
        // A valid submit closes the edit screen and hands the value back to MyInfoAct.
        waitFor(m::isFinishing);
    }

    @Test
    public void editedProfileIsSavedAndShownOnTheTab() throws Exception {
        MyInfoAct a = myInfo("1");
        // Hosts the mine tab in a bare activity so its name field can be checked after the edit
        // without reopening it.
        AppCompatActivity tab = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        tab.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        waitFor(() -> text(tab, "tvName").length() > 0);
        click(a, "mLlNick");
        ModifyNickNameAct blank = next(a, ModifyNickNameAct.class);
        // Two spaces count as empty: submitting them leaves the edit screen open.
        type(blank, "mEdtContent", "  ");
        click(blank, "mTvSubmit");
        idle(300);
        assertFalse(blank.isFinishing());
        // The trailing space is dropped: the name is shown and saved as 张三丰, so the joined text
        // below has one space between fields, not two.
        edit(a, "mLlNick", "张三丰 ");
        edit(a, "llSign", "新的签名");
        assertEquals("张三丰 新的签名 张三丰 教师", text(a, "mTvNick") + " " + text(a, "tvSign") + " " + text(tab, "tvName")
                + " " + text(a, "tvZhiYe"));
        click(a, "llSex");
        // The female choice made in the sex dialog is later saved as gander 1.
        ShadowDialog.getLatestDialog().findViewById(com.dorrivik.lifeinall.R.id.tv_female).performClick();
        click(a, "llBirth");
        // The date picker writes month 6 as 06, giving 1985-06-01.
        pick(1985, 6, 1);
        click(a, "llWork");
        pick(1, 0, 2);
        click(a, "llZhiYe");
        pick(2);
        assertEquals("女 1985-06-01 上海市-上海市 医生", text(a, "tvSex") + " " + text(a, "tvBirth") + " "
                + text(a, "tvWork") + " " + text(a, "tvZhiYe"));
        // Nothing is sent until submit; saved then waits for all six fields.
        click(a, "mTvSubmit");
        saved("1", "\"name\":\"张三丰\"", "\"signature\":\"新的签名\"", "\"gander\":\"1\"", "\"birthday\":\"1985-06-01\"",
                "\"workAddress\":\"上海市-上海市\"", "\"occupation\":\"医生\"");
    }

    @Test
    public void avatarAndLitUsersBackgroundAreUploadedOnceCameraAndStorageAreAllowed() throws Exception {
        MyInfoAct a = myInfo("1");
        click(a, "llHeader");
        // The first tap asks for permissions instead of opening the picker.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(a).getNextStartedActivity().getAction());
        shadowOf(a.getApplication()).grantPermissions(PERMS);
        pickerReady();
        // All three zero entries equal PERMISSION_GRANTED, matching the grant just given.
        a.onRequestPermissionsResult(205, PERMS, new int[3]);
        choosePicture(a);
        pickerReady();
        click(a, "llThumb");
        choosePicture(a);
        click(a, "mTvSubmit");
        // Uploads land under files/, with 1_ for the avatar, which is picked first, and 2_ for the
        // background.
        saved("1", "\"icon\":\"" + BASE() + "files/1_pic", "\"background\":\"" + BASE() + "files/2_pic");
    }

    @Test
    public void unlitUserTakesAnOwnedBackgroundAndOrdersOthersUnpaid() {
        // Makes user 2 unlit before the screen opens, so the background row leads to the
        // background shop instead of the picker.
        post("close-light", "{\"uid\":\"2\"}");
        MyInfoAct a = myInfo("2");
        click(a, "llThumb");
        UpdateBgAct bg = next(a, UpdateBgAct.class);
        // Rows 1 and 2 of the three: the first is owned and shows its status, the second does not.
        View owned = row(bg, "recyclerView", 3, 1), other = row(bg, "recyclerView", 3, 2);
        assertEquals("星空 6 已购买", text(owned, "tvTag") + " " + text(owned, "tvPrice") + " " + text(owned, "tvStatus"));
        assertNotEquals(View.VISIBLE, view(other, "tvStatus").getVisibility());
        other.performClick();
        BgPayWayAct pay = next(bg, BgPayWayAct.class);
        assertEquals("¥ 12", text(pay, "tv_price"));
        // Paying here only records an unpaid order, and the pay screen stays open.
        click(pay, "mTvSubmit");
        waitFor(() -> "订单已记录，未支付".equals(toast()));
        assertFalse(pay.isFinishing());
        // Tapping an owned background picks it and closes the shop at once.
        owned.performClick();
        assertTrue(bg.isFinishing());
        click(a, "mTvSubmit");
        // The owned background is saved under its own file name, not uploaded.
        saved("2", "\"background\":\"" + BASE() + "files/bg2.png\"");
    }

    @Test
    public void dismissedOccupationPickerSavesNoOccupation() {
        MyInfoAct a = myInfo("4");
        // Taps again until a dialog exists, since the first taps may come before the occupations
        // have loaded.
        waitFor(() -> { // the picker opens once the occupations are in
            click(a, "llZhiYe");
            return ShadowDialog.getLatestDialog() != null;
        });
        ArrayList<View> cancel = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(cancel, "取消", View.FIND_VIEWS_WITH_TEXT);
        // Cancelling the picker must leave the occupation unset.
        cancel.get(0).performClick();
        click(a, "mTvSubmit");
        // The save's loading dialog is looked up by tag, and its message is waited on until it
        // reports success.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("LoadingDialog") != null);
        LoadingDialogUtils.LoadingDialog d = (LoadingDialogUtils.LoadingDialog) a.getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        waitFor(() -> "修改成功".equals(d.getMsg()));
        assertFalse(post("user-info", "{\"uid\":\"4\"}").contains("学生"));
    }

    @Test
    public void refusedSaveShowsTheReason() {
        MyInfoAct a = myInfo("3");
        // User 3's save is refused, and the refusal text must appear in the latest dialog.
        click(a, "mTvSubmit");
        ArrayList<View> shown = new ArrayList<>();
        waitFor(() -> {
            // findViewsWithText adds to shown, so the wait ends at the first poll that finds the
            // text.
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(shown, "账号已冻结，请先激活", View.FIND_VIEWS_WITH_TEXT);
            return !shown.isEmpty();
        });
    }
}
