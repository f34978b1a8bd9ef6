/*
 * Drives the video release screen, where a picked video is uploaded with a visible progress
 * overlay and the loading dialog before the work can be submitted. User 1 publishes into the
 * folder shown by default and confirms the status screen, which closes the release screen. The
 * stored video and cover are then checked on the local server. User 3 goes through the checks in
 * order and, once every field is valid, gets a confirmation popup; confirming only ends in a
 * frozen-account message, and no work is stored.
 */
package com.dorrivik.lifeinall.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import com.dorrivik.lifeinall.module.home.ui.SubmitStatusAct;
import com.dorrivik.lifeinall.module.storage.ui.ReleaseVideoAct;
import com.dorrivik.lifeinall.utils.LoadingDialogUtils;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ReleaseVideoTest extends StorageTestBase {

    /**
     * Takes the user id because the second test needs user 3 rather than user 1.
     */
    private AppCompatActivity open(String uid) {
        loginAs(uid);
        grantMedia();
        AppCompatActivity a = Robolectric.buildActivity(ReleaseVideoAct.class).setup().visible().get();
        idle(300);
        return a;
    }

    /** The upload to the file store ends with the loading dialog's result, which closes a second later. */
    private static void waitUploaded(AppCompatActivity a) {
        // Both conditions are needed: the overlay hides when the upload ends, but the dialog
        // fragment is removed only later.
        waitFor(() -> view(a, "fl_circle_progress").getVisibility() == View.GONE
                && a.getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null);
    }

    @Test
    public void publishesVideoWithCoverToFirstFolder() throws Exception {
        AppCompatActivity a = open("1");
        // A folder name is already shown before anything is picked, and the work is later checked
        // to carry that same folder.
        assertEquals("童年", text(a, "tvFolder"));
        pick(a, "ivCover", media("v.mp4", 2048));
        waitUploaded(a);
        pick(a, "llAddThumb", media("c.png", 300));
        // Uploading the cover also shows the loading dialog, which must be gone before typing.
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("LoadingDialog") == null);
        type(a, "etContent", " 第一段视频 ");
        // The text typed is seven characters with its spaces but the counter reads 5/200, so the
        // spaces are not counted; the work is later found by the same text without spaces.
        assertEquals("5/200", text(a, "tvCount"));
        click(a, "cbAgree");
        // A video of 11 * 1024 * 1024 = 11534336 bytes replaces the first one and brings up a
        // dialog while it is processed.
        pick(a, "ivCover", media("v2.mp4", 11 * 1024 * 1024));
        Dialog compressing = ShadowDialog.getLatestDialog();
        waitFor(() -> !compressing.isShowing());
        click(a, "mTvSubmit");
        // Submitting while the new video is still uploading is refused with a wait message.
        assertEquals("等待视频上传到服务器", toast());
        waitUploaded(a);
        click(a, "mTvSubmit");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(SubmitStatusAct.class.getName(), next.getComponent().getClassName());
        assertEquals("发布成功", next.getStringExtra("title"));
        // The status screen is built from the captured intent, and confirming on it finishes the
        // release screen.
        click(Robolectric.buildActivity(SubmitStatusAct.class, next).setup().get(), "mTvSubmit");
        assertTrue(a.isFinishing());
        JsonObject w = work("1", "第一段视频");
        assertEquals("童年", w.getAsJsonObject("file").get("name").getAsString());
        // Only the length of the stored video is compared, all 11534336 bytes.
        assertEquals(11 * 1024 * 1024, fetch(w.get("video").getAsString()).length);
        assertArrayEquals(new byte[300], fetch(w.get("icon").getAsString()));
    }

    @Test
    public void checksInOrderThenTheLampGate() throws Exception {
        AppCompatActivity a = open("3");
        click(a, "mTvSubmit");
        assertEquals("请上传视频文件", toast());
        pick(a, "ivCover", media("big.mp4", 11 * 1024 * 1024));
        Dialog compressing = ShadowDialog.getLatestDialog();
        // The dialog shown for the large file is a ProgressDialog, which the test then waits to
        // close.
        assertTrue(compressing instanceof ProgressDialog);
        waitFor(() -> !compressing.isShowing());
        click(a, "mTvSubmit");
        assertEquals("等待视频上传到服务器", toast());
        waitUploaded(a);
        // Deleting an uploaded video sends the next submit back to the first check.
        click(a, "ivVideoDelete");
        click(a, "mTvSubmit");
        assertEquals("请上传视频文件", toast());
        pick(a, "ivCover", media("v.mp4", 100));
        waitUploaded(a);
        click(a, "mTvSubmit");
        assertEquals("请输入文本内容", toast());
        type(a, "etContent", "回忆");
        click(a, "mTvSubmit");
        assertEquals("未同意用户发布协议", toast());
        click(a, "cbAgree");
        click(a, "mTvSubmit");
        // With every check passed, user 3 is first shown a popup whose message says an account
        // whose lamp is out may upload only one more work.
        waitFor(() -> popup() != null);
        View pop = popup();
        assertEquals("长生灯熄灭用户\n只允许再上传一个作品", text(pop, "tv_content"));
        view(pop, "tv_confirm").performClick();
        waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("LoadingDialog") != null);
        LoadingDialogUtils.LoadingDialog d = (LoadingDialogUtils.LoadingDialog) a.getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        // The loading dialog's message changes to the frozen-account text, and nothing is stored
        // for user 3.
        waitFor(() -> "账号已冻结，请先激活".equals(d.getMsg()));
        assertNull(work("3", "回忆"));
    }
}
