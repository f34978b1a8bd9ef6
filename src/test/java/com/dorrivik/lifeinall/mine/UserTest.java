/*
 * Checks another user's profile screen as the logged-in user sees it. It covers follow toggling
 * with its bus events, the folders of that user's works, the contact section that unlocks by oil
 * given, and the two report screens. The user helper logs in and opens UserDetailsAct for the
 * other id, waiting until loading has settled. The submit helper is shared by both report tests.
 */
package com.dorrivik.lifeinall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.lifeinall.bean.WorksBean;
import com.dorrivik.lifeinall.event.EventRefreshFocusStatus;
import com.dorrivik.lifeinall.module.mine.ui.ReportReasonAct;
import com.dorrivik.lifeinall.module.mine.ui.ReportUserAct;
import com.dorrivik.lifeinall.module.mine.ui.UserDetailsAct;
import com.dorrivik.lifeinall.module.video.ui.WorksDetailsAct;
import com.dorrivik.lifeinall.utils.RxBus;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class UserTest extends MineTestBase {

    static UserDetailsAct user(String me, String other) {
        loginAs(me);
        Intent i = new Intent().putExtra("otherId", other).putExtra("focusBelong", "home");
        UserDetailsAct a = Robolectric.buildActivity(UserDetailsAct.class, i).setup().visible().get();
        // Waits for the name, and for llPhone and tvRead to differ in visibility, which shows the
        // contact section has been decided.
        waitFor(() -> text(a, "tvName").length() > 0 && view(a, "llPhone").getVisibility() != view(a, "tvRead").getVisibility());
        return a;
    }

    @Test
    public void profileShowsTheUserFollowsAndOpensTheirWorks() {
        UserDetailsAct a = user("1", "2");
        assertEquals("李四 已关注 上海市 医生 热爱唱歌", text(a, "tvName") + " " + text(a, "rtFocus") + " "
                + text(a, "tvAddress") + " " + text(a, "tvZhiYe") + " " + text(a, "tvRemark"));
        List<Object> sent = new ArrayList<>();
        // Subscribing before the taps records the follow events in order.
        RxBus.getDefault().toObservable().subscribe(sent::add);
        click(a, "rtFocus");
        waitFor(() -> text(a, "rtFocus").equals("+关注"));
        click(a, "rtFocus");
        waitFor(() -> text(a, "rtFocus").equals("已关注"));
        // Unfollowing sends status 0, and following again sends 1.
        assertEquals("0 1", ((EventRefreshFocusStatus) sent.get(0)).getStatus() + " " + ((EventRefreshFocusStatus) sent.get(1)).getStatus());
        ExpandableListView lv = view(a, "mExpandableListView");
        // One child view means one collapsed folder.
        waitFor(() -> lv.getChildCount() == 1);
        assertEquals("日常 2", text(lv.getChildAt(0), "tvFolder") + " " + text(lv.getChildAt(0), "tvNUm"));
        // Tapping the folder row opens it; its grid then sits in the next child view, at index 1.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        idle(10);
        RecyclerView grid = view(lv.getChildAt(1), "recyclerView");
        waitFor(() -> grid.findViewHolderForAdapterPosition(1) != null);
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The second work in the grid is passed on as the data extra, with id 23.
        assertEquals("23", ((WorksBean.A.X) started(a, WorksDetailsAct.class).getSerializableExtra("data")).getId());
    }

    @Test
    public void contactIsCopiedOnceEnoughOilWasGiven() {
        UserDetailsAct locked = user("1", "2");
        click(locked, "tvRead");
        // User 1 has given user 2 no oil, short of the 5 L needed, so a popup explains the lock
        // instead of showing the number.
        assertEquals("该用户设置查看联系方式需累计打赏5L油量，快去打赏TA的作品吧 0L", text(popup(), "tv_content") + " " + text(popup(), "tvOil"));
        // The reverse pair shows the phone number directly.
        UserDetailsAct open = user("2", "1");
        assertEquals("13800000001", text(open, "tvPhone"));
        click(open, "llPhone");
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) open.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13800000001", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    static void submit(android.app.Activity r) {
        click(r, "mTvSubmit");
        // A sent report shows its toast and also closes the report screen.
        waitFor(() -> "举报已提交".equals(toast()));
        waitFor(r::isFinishing);
    }

    @Test
    public void reportingAUserNeedsAReason() {
        UserDetailsAct a = user("1", "2");
        click(a, "ivMore");
        ShadowDialog.getLatestDialog().findViewById(com.dorrivik.lifeinall.R.id.tvReport).performClick();
        Intent i = started(a, ReportUserAct.class);
        assertEquals("2", i.getStringExtra("id"));
        // The report screen is built from the same intent the profile started.
        ReportUserAct r = Robolectric.buildActivity(ReportUserAct.class, i).setup().visible().get();
        click(r, "mTvSubmit");
        assertEquals("请先选择举报理由", toast());
        // Checking the row at position 1 of 5 gives a reason, so the next submit goes through.
        view(row(r, "recyclerView", 5, 1), "ivCheck").performClick();
        submit(r);
    }

    @Test
    public void reportingAWorkNeedsAReasonAndThenCloses() {
        loginAs("1");
        ReportReasonAct r = Robolectric.buildActivity(ReportReasonAct.class, new Intent().putExtra("id", "24")).setup().visible().get();
        View first = row(r, "recyclerView", 5, 0);
        click(r, "mTvSubmit");
        assertEquals("请先选择举报理由", toast());
        assertEquals("色情低俗", text(first, "tvName"));
        view(first, "ivCheck").performClick();
        // Reasons are single choice: checking row 2 unchecks row 0.
        view(row(r, "recyclerView", 5, 2), "ivCheck").performClick();
        assertFalse(((android.widget.CheckBox) view(row(r, "recyclerView", 5, 0), "ivCheck")).isChecked());
        assertTrue(((android.widget.CheckBox) view(row(r, "recyclerView", 5, 2), "ivCheck")).isChecked());
        submit(r);
    }
}
