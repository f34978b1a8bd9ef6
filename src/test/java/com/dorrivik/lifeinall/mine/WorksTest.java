package com.dorrivik.lifeinall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RuntimeEnvironment;

public class WorksTest extends MineTestBase {

    static MyWorkAct works(String uid, int folders) {
        loginAs(uid);
        MyWorkAct a = Robolectric.buildActivity(MyWorkAct.class).setup().visible().get();
        ExpandableListView lv = view(a, "mExpandableListView");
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
        RecyclerView grid = view(flat(a, i + 1), "mRv");
        waitFor(() -> grid.findViewHolderForAdapterPosition(0) != null);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    static void popupReady() {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void foldersOpenTheirWorksChangeVisibilityAndReleaseGoesToPublishing() {
        MyWorkAct a = works("1", 2);
        assertEquals("童年 1 1980-05-20~1998-09-01 公开", folder(a, 0));
        openFirstWork(a, 0);
        assertEquals("21", ((WorksBean.A.X) started(a, WorksDetailsAct.class).getSerializableExtra("data")).getId());
        openFirstWork(a, 2);
        assertEquals("22", ((WorksBean.A.X) started(a, WorksArticleDetailsAct.class).getSerializableExtra("mData")).getId());
        view(flat(a, 0), "tvUpdateAuth").performClick();
        popupReady();
        view(popup(), "rtAuth").performClick();
        pick(2);
        view(popup(), "tv_confirm").performClick();
        waitFor(() -> "权限修改成功".equals(toast()));
        assertEquals("童年 1 1980-05-20~1998-09-01 私密", folder(a, 0));
        MyWorkAct again = works("1", 2);
        assertEquals("童年 1 1980-05-20~1998-09-01 私密", folder(again, 0));
        List<Object> sent = new ArrayList<>();
        RxBus.getDefault().toObservable().subscribe(sent::add);
        click(again, "rtRelease");
        assertTrue(sent.get(0) instanceof EventCreateWorks && again.isFinishing());
    }

    @Test
    public void firstFolderNeedsNameAndBothDatesInOrder() {
        MyWorkAct a = works("4", 0);
        click(a, "rtCreateFolder");
        popupReady();
        View p = popup();
        assertTrue(view(p, "rtStartTime").isShown() && view(p, "rtEndTime").isShown() && !view(p, "cbPre").isShown());
        String[][] steps = {{"请填写文件夹名称", ""}, {"请先选择开始时间", "rtStartTime 2000"}, {"请先选择结束时间", "rtEndTime 1999"},
                {"结束时间应该大于开始时间", "rtEndTime 2010"}};
        for (String[] s : steps) {
            view(p, "rtConfirm").performClick();
            assertEquals(s[0], toast());
            if (s[1].isEmpty()) ((android.widget.TextView) view(p, "etName")).setText("少年");
            else {
                view(p, s[1].split(" ")[0]).performClick();
                pick(Integer.parseInt(s[1].split(" ")[1]), 1, 1);
            }
        }
        view(p, "rtConfirm").performClick();
        waitFor(() -> flat(a, 0) != null);
        assertEquals("少年 0 2000-01-01~2010-01-01 公开", folder(a, 0));
    }

    @Test
    public void laterFolderGoesBeforeOrAfterTheOthers() {
        MyWorkAct a = works("1", 2);
        click(a, "rtCreateFolder");
        popupReady();
        View p = popup();
        ((android.widget.TextView) view(p, "etName")).setText("退休");
        assertEquals("请选择 1980-05-20", text(p, "rtStartTime") + " " + text(p, "rtEndTime"));
        assertTrue(view(p, "cbBack").isShown());
        view(p, "cbBack").performClick();
        view(p, "rtEndTime").performClick();
        pick(2040, 1, 1);
        assertEquals("2030-01-01 2040-01-01", text(p, "rtStartTime") + " " + text(p, "rtEndTime"));
        view(p, "rtConfirm").performClick();
        waitFor(() -> flat(a, 2) != null);
        assertEquals("退休 0 2030-01-01~2040-01-01 公开", folder(a, 2));
    }
}
