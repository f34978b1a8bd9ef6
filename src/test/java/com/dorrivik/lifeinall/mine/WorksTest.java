/*
 * Covers the user's own works screen, an expandable list with one group row per folder and a grid
 * of works below an opened folder. Child views are read by flat position. Once folder i is open,
 * its grid is at i + 1 and every later folder moves down by one. The helpers idle first so the
 * list has laid out.
 */
package com.dorrivik.lifeinall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.lifeinall.bean.WorksBean;
import com.dorrivik.lifeinall.event.EventCreateWorks;
import com.dorrivik.lifeinall.module.mine.ui.MyWorkAct;
import com.dorrivik.lifeinall.module.video.ui.WorksArticleDetailsAct;
import com.dorrivik.lifeinall.module.video.ui.WorksDetailsAct;
import com.dorrivik.lifeinall.utils.RxBus;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WorksTest extends MineTestBase {

    static MyWorkAct works(String uid, int folders) {
        loginAs(uid);
        MyWorkAct a = Robolectric.buildActivity(MyWorkAct.class).setup().visible().get();
        ExpandableListView lv = view(a, "mExpandableListView");
        // Group rows are counted while all are collapsed, so the count equals the number of
        // folders.
        waitFor(() -> lv.getChildCount() == folders);
        return a;
    }

    static View flat(MyWorkAct a, int i) {
        ExpandableListView lv = view(a, "mExpandableListView");
        idle(10);
        return lv.getChildAt(i);
    }

    static String folder(MyWorkAct a, int i) {
        View g = flat(a, i);
        return text(g, "tvFolder") + " " + text(g, "tvNUm") + " " + text(g, "tvTime") + " " + text(g, "tvStatus");
    }

    /** Taps folder row i open, then the first work in the grid below it. */
    static void openFirstWork(MyWorkAct a, int i) {
        ExpandableListView lv = view(a, "mExpandableListView");
        lv.performItemClick(flat(a, i), i, lv.getItemIdAtPosition(i));
        // The opened folder's grid is the next flat child.
        RecyclerView grid = view(flat(a, i + 1), "mRv");
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    @Test
    public void foldersOpenTheirWorksChangeVisibilityAndReleaseGoesToPublishing() {
        MyWorkAct a = works("1", 2);
        assertEquals("童年 1 1980-05-20~1998-09-01 公开", folder(a, 0));
        openFirstWork(a, 0);
        assertEquals("21", ((WorksBean.A.X) started(a, WorksDetailsAct.class).getSerializableExtra("data")).getId());
        // Folder 0 is still open, so the second folder's row is at flat position 2.
        openFirstWork(a, 2);
        // Articles go to the article screen under the mData extra, and videos under data.
        assertEquals("22", ((WorksBean.A.X) started(a, WorksArticleDetailsAct.class).getSerializableExtra("mData")).getId());
        view(flat(a, 0), "tvUpdateAuth").performClick();
        waitFor(() -> popup() != null);
        view(popup(), "rtAuth").performClick();
        // Choosing the third visibility option makes the folder 私密.
        pick(2);
        view(popup(), "tv_confirm").performClick();
        waitFor(() -> "权限修改成功".equals(toast()));
        assertEquals("童年 1 1980-05-20~1998-09-01 私密", folder(a, 0));
        // A fresh screen still shows 私密, so the change was saved.
        MyWorkAct again = works("1", 2);
        assertEquals("童年 1 1980-05-20~1998-09-01 私密", folder(again, 0));
        List<Object> sent = new ArrayList<>();
        RxBus.getDefault().toObservable().subscribe(sent::add);
        click(again, "rtRelease");
        // Release posts EventCreateWorks and closes this screen.
        assertTrue(sent.get(0) instanceof EventCreateWorks && again.isFinishing());
    }

    @Test
    public void folderCreatedHereAppears() {
        // User 4 starts with no folders.
        MyWorkAct a = works("4", 0);
        click(a, "rtCreateFolder");
        waitFor(() -> popup() != null);
        View p = popup();
        ((android.widget.TextView) view(p, "etName")).setText("少年");
        view(p, "rtStartTime").performClick();
        pick(2000, 1, 1);
        view(p, "rtEndTime").performClick();
        pick(2010, 1, 1);
        view(p, "rtConfirm").performClick();
        waitFor(() -> flat(a, 0) != null);
        // A new folder starts with 0 works and public visibility.
        assertEquals("少年 0 2000-01-01~2010-01-01 公开", folder(a, 0));
    }
}
