/*
 * Tests the folder choice on the audio release screen: picking an existing folder from the dialog
 * list, and creating one through the new-folder popup, whose fields are checked in a fixed order.
 * folders opens the dialog and lays its list out by hand. newFolder opens the popup from it, and
 * confirm taps the confirm button and returns the toast it raised.
 */
package com.dorrivik.lifeinall.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.lifeinall.module.storage.ui.ReleaseAudioAct;
import org.junit.Test;
import org.robolectric.Robolectric;

public class FolderChoiceTest extends StorageTestBase {

    private AppCompatActivity open(String uid) {
        loginAs(uid);
        // Media permissions are granted before the screen opens so that picking files works.
        grantMedia();
        AppCompatActivity a = Robolectric.buildActivity(ReleaseAudioAct.class).setup().visible().get();
        idle(300);
        return a;
    }

    private static RecyclerView folders(AppCompatActivity a) {
        click(a, "llAddFolder");
        RecyclerView rv = dialogView("recyclerView");
        // The dialog's list is measured and laid out at 1080 by 1920 so its view holders exist
        // when looked up by position.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View newFolder(AppCompatActivity a) {
        folders(a);
        dialogView("tvAdd").performClick();
        waitFor(() -> popup() != null);
        return popup();
    }

    private static String confirm(View pop) {
        view(pop, "rtConfirm").performClick();
        idle(10);
        return toast();
    }

    @Test
    public void firstFolderTakesNameAndBothDates() throws Exception {
        AppCompatActivity a = open("4");
        pick(a, "llAddThumb", media("c.png", 10));
        pick(a, "ivCover", media("a.mp3", 10));
        click(a, "mTvSubmit");
        // Submitting without a folder is refused.
        assertEquals("请选择发布的音频对应的文件夹", toast());
        View pop = newFolder(a);
        // User 4 has no folders, so the placement row llTime stays hidden.
        assertEquals(View.GONE, view(pop, "llTime").getVisibility());
        // Checks run in order: name, start date, end date, then end after start; an end of
        // 1999-01-01 before a start of 2000-01-01 is refused.
        assertEquals("请填写文件夹名称", confirm(pop));
        ((TextView) view(pop, "etName")).setText("人生");
        assertEquals("请先选择开始时间", confirm(pop));
        view(pop, "rtStartTime").performClick();
        pick(2000, 1, 1);
        assertEquals("请先选择结束时间", confirm(pop));
        view(pop, "rtEndTime").performClick();
        pick(1999, 1, 1);
        assertEquals("结束时间应该大于开始时间", confirm(pop));
        view(pop, "rtEndTime").performClick();
        pick(2020, 6, 1);
        assertEquals("2020-06-01", text(pop, "rtEndTime"));
        confirm(pop);
        waitFor(() -> "人生".equals(text(a, "tvFolder")));
        // The created folder becomes the choice and raises its own toast.
        assertEquals("创建成功，请选择", toast());
    }

    @Test
    public void choosesAFolderOrAddsOneBeforeOrAfterTheOthers() throws Exception {
        AppCompatActivity a = open("1");
        RecyclerView rv = folders(a);
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle(10);
        // Row 1 of the 2 folders is 工作.
        assertEquals("工作", text(a, "tvFolder"));

        View pop = newFolder(a);
        assertEquals(View.VISIBLE, view(pop, "llTime").getVisibility());
        // With folders present, placing the new one before the others is preselected, and the end
        // date is filled in as 1980-05-20.
        assertTrue(((CheckBox) view(pop, "cbPre")).isChecked());
        assertEquals("1980-05-20", text(pop, "rtEndTime"));
        ((TextView) view(pop, "etName")).setText("晚年");
        view(pop, "rtRange").performClick();
        pick(2);
        assertEquals("私密", text(pop, "rtRange"));
        // Switching to after the others fills the start date with 2030-01-01.
        view(pop, "cbBack").performClick();
        assertEquals("2030-01-01", text(pop, "rtStartTime"));
        view(pop, "rtEndTime").performClick();
        pick(2040, 1, 1);
        confirm(pop);
        waitFor(() -> "童年".equals(text(a, "tvFolder")));
        rv = folders(a);
        assertEquals(3, rv.getAdapter().getItemCount());
        // After confirming, the list holds three folders, with 晚年 last.
        assertEquals("晚年", text(rv.findViewHolderForAdapterPosition(2).itemView, "mTvFolderName"));
    }
}
