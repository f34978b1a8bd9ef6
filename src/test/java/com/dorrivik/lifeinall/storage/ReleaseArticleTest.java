/*
 * Drives the article release screen as user 1: a cover and several pictures come back from the
 * image picker, text is typed and the agreement box is ticked before submitting. A successful
 * submit opens the status screen, and the stored work is then fetched from the local server to
 * compare its pictures and cover byte for byte with the files that were picked. A second test
 * submits repeatedly from an empty form and fixes the order of the checks: cover, pictures, text,
 * then agreement.
 */
package com.dorrivik.lifeinall.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.lifeinall.module.home.ui.SubmitStatusAct;
import com.dorrivik.lifeinall.module.storage.ui.ReleaseArticleAct;
import com.google.gson.JsonObject;
import com.luck.picture.lib.config.SelectorProviders;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ReleaseArticleTest extends StorageTestBase {

    /**
     * Media permissions are granted before the activity is built, so the picker opens without a
     * permission prompt; the 300 ms idle lets setup work finish.
     */
    private AppCompatActivity open() {
        loginAs("1");
        grantMedia();
        AppCompatActivity a = Robolectric.buildActivity(ReleaseArticleAct.class).setup().visible().get();
        idle(300);
        return a;
    }

    /**
     * Finds a picture tile by adapter position in the picture grid.
     */
    private static View tile(AppCompatActivity a, int position) {
        RecyclerView rv = view(a, "mRecyclerView");
        // The grid is measured and laid out by hand at 1080 by 1920; without a layout pass no view
        // holder exists and the lookup returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void publishesArticleWithCoverAndPictures() throws Exception {
        AppCompatActivity a = open();
        pick(a, "llAddThumb", media("c.png", 100));
        pick(a, tile(a, 0), media("p1.png", 11), media("p2.png", 22), media("p3.png", 33));
        // Deleting tile 1 drops p2, leaving p1 (11 bytes) and p3 (33 bytes), which is why exactly
        // two pictures are stored below.
        tap(view(tile(a, 1), "iv_delete"));
        type(a, "etContent", "游记");
        // 游记 is two characters, so the counter reads 2/2000.
        assertEquals("2/2000", text(a, "tvCount"));
        click(a, "cbAgree");
        click(a, "mTvSubmit");
        // Submitting finishes asynchronously; peek waits without consuming the intent that the
        // following get reads.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(SubmitStatusAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        JsonObject w = work("1", "游记");
        // The pictures come back as one string joined by a pipe, which is escaped because split
        // takes a regular expression.
        String[] pics = w.get("pic").getAsString().split("\\|");
        assertEquals(2, pics.length);
        assertArrayEquals(new byte[11], fetch(pics[0]));
        assertArrayEquals(new byte[33], fetch(pics[1]));
        assertArrayEquals(new byte[100], fetch(w.get("icon").getAsString()));
    }

    @Test
    public void checksCoverPicturesTextAndAgreement() throws Exception {
        AppCompatActivity a = open();
        click(a, "mTvSubmit");
        assertEquals("请上传封面图", toast());
        pick(a, "llAddThumb", media("c.png", 100));
        click(a, "mTvSubmit");
        assertEquals("请添加多张图片", toast());
        pick(a, tile(a, 0), media("p1.png", 11));
        // Tapping the only picture opens the preview, whose started intent is discarded so later
        // reads do not see it.
        tap(tile(a, 0));
        shadowOf(a).getNextStartedActivity();
        // Deleting position 0 through the preview listener empties the picture list again, so the
        // pictures check fires once more.
        SelectorProviders.getInstance().getSelectorConfig().onExternalPreviewEventListener.onPreviewDelete(0);
        click(a, "mTvSubmit");
        assertEquals("请添加多张图片", toast());
        pick(a, tile(a, 0), media("p1.png", 11));
        // With pictures present again, removing the cover shows that the cover check comes first.
        click(a, "ivThumbDelete");
        click(a, "mTvSubmit");
        assertEquals("请上传封面图", toast());
        pick(a, "llAddThumb", media("c.png", 100));
        click(a, "mTvSubmit");
        assertEquals("请输入文本内容", toast());
        type(a, "etContent", "游记");
        click(a, "mTvSubmit");
        assertEquals("未同意用户发布协议", toast());
    }
}
