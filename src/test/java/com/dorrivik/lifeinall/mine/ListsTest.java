/*
 * Drives the personal list screens as the user with uid 1: follows, fans, collection with browse
 * history, and the gift ranking. Each screen is opened visible so its RecyclerView lays out real
 * rows. Follows, unfollows and clearing history go to the server, so the tests wait for the lists
 * to change rather than asserting at once.
 */
package com.dorrivik.lifeinall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import com.dorrivik.lifeinall.bean.JiLuBean;
import com.dorrivik.lifeinall.event.EventRefreshMine;
import com.dorrivik.lifeinall.module.mine.ui.BrowseHistoryAct;
import com.dorrivik.lifeinall.module.mine.ui.MyCollectAct;
import com.dorrivik.lifeinall.module.mine.ui.MyFansListAct;
import com.dorrivik.lifeinall.module.mine.ui.MyFocusListAct;
import com.dorrivik.lifeinall.module.mine.ui.RewardRankingAct;
import com.dorrivik.lifeinall.module.mine.ui.UserDetailsAct;
import com.dorrivik.lifeinall.module.video.ui.VideoDetailsAct;
import com.dorrivik.lifeinall.utils.RxBus;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ListsTest extends MineTestBase {

    /**
     * Logs in before building, so the screen loads uid 1's data; the intent carries the count
     * extras the list screens show in their titles.
     */
    static <T extends android.app.Activity> T open(Class<T> c, Intent i) {
        loginAs("1");
        return Robolectric.buildActivity(c, i).setup().visible().get();
    }

    @Test
    public void followsOpenTheirProfileAndUnfollowLeavesTheList() {
        MyFocusListAct a = open(MyFocusListAct.class, new Intent().putExtra("focusNum", 1));
        View r = row(a, "mRecyclerView", 1, 0);
        // The window title comes from the focusNum extra, while the row text comes from the served
        // follow.
        assertEquals("我的关注(1) 李四 ID:58213468 已关注", a.getTitle() + " " + text(r, "tvName") + " " + text(r, "tvID") + " " + text(r, "tvFocus"));
        r.performClick();
        assertEquals("2", started(a, UserDetailsAct.class).getStringExtra("otherId"));
        view(r, "tvFocus").performClick();
        waitFor(() -> list(a, "mRecyclerView").getAdapter().getItemCount() == 0);
        // After unfollowing, the toolbar title is rebuilt with full-width brackets and the new
        // count 0, unlike the ASCII brackets of the first title.
        assertEquals("我的关注（0）", text(a, "tv_toolbar_title"));
        List<Object> sent = new ArrayList<>();
        // The subscription is made just before going back, so the first item captured is the event
        // sent as the screen closes.
        RxBus.getDefault().toObservable().subscribe(sent::add);
        click(a, "iv_toolbar_back");
        assertTrue(sent.get(0) instanceof EventRefreshMine && a.isFinishing());
    }

    @Test
    public void fansFollowBackAndOpenTheirProfile() {
        MyFansListAct a = open(MyFansListAct.class, new Intent().putExtra("fansNum", 2));
        View wang = row(a, "mRecyclerView", 2, 1);
        // Row 0 is already a mutual follow; row 1 is a fan not yet followed back.
        assertEquals("互相关注 +关注", text(row(a, "mRecyclerView", 2, 0), "tvFocus") + " " + text(wang, "tvFocus"));
        view(wang, "tvFocus").performClick();
        waitFor(() -> text(row(a, "mRecyclerView", 2, 1), "tvFocus").equals("互相关注"));
        // Following back also restyles the label, checked through its white text colour.
        assertEquals(Color.WHITE, ((TextView) view(row(a, "mRecyclerView", 2, 1), "tvFocus")).getCurrentTextColor());
        view(row(a, "mRecyclerView", 2, 1), "ivHeadView").performClick();
        assertEquals("3", started(a, UserDetailsAct.class).getStringExtra("otherId"));
    }

    @Test
    public void collectionOpensTheWorkAndHistoryIsCleared() {
        MyCollectAct c = open(MyCollectAct.class, new Intent());
        View w = row(c, "mRecyclerView", 1, 0);
        assertEquals("视频", text(w, "rtType"));
        w.performClick();
        // The clicked work is passed whole as the serializable extra mData; its id 24 matches the
        // circleId used for the browse record below.
        assertEquals("24", ((JiLuBean.A) started(c, VideoDetailsAct.class).getSerializableExtra("mData")).getId());
        // Records a view of work 24 for uid 1, so browse history has an entry to clear.
        post("do-view", "{\"uid\":\"1\",\"circleId\":\"24\"}");
        BrowseHistoryAct h = open(BrowseHistoryAct.class, new Intent());
        // 清空 once the list has settled (its load-more answered): a later empty page would hide the empty view
        waitFor(() -> "没有更多数据了".equals(((TextView) row(h, "mRecyclerView", 2, 1)).getText().toString()));
        click(h, "tv_toolbar_right");
        // Clearing empties the adapter and shows the empty layout; reopening then proves the
        // history is gone on the server too.
        waitFor(() -> view(h, "mEmptyLayout").getVisibility() == View.VISIBLE);
        assertEquals(0, list(h, "mRecyclerView").getAdapter().getItemCount());
        BrowseHistoryAct again = open(BrowseHistoryAct.class, new Intent());
        waitFor(() -> view(again, "mEmptyLayout").getVisibility() == View.VISIBLE);
    }

    @Test
    public void giftRankingPutsTheBiggestGiverFirst() {
        RewardRankingAct a = open(RewardRankingAct.class, new Intent());
        // The ranking puts the +210 giver before the +2 one.
        View first = row(a, "mRecyclerView", 2, 0), second = row(a, "mRecyclerView", 2, 1);
        assertEquals("李四 +210 王五 +2", text(first, "tvName") + " " + text(first, "tvFeatureName") + " "
                + text(second, "tvName") + " " + text(second, "tvFeatureName"));
        assertEquals(View.VISIBLE, view(first, "ivRank").getVisibility());
    }
}
