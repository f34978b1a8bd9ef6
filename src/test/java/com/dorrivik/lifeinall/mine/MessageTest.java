/*
 * Covers the message centre for uid 1. A system message row opens a web page on the test server,
 * and the badges count new likes, gifts and followers. Each of the three tabs opens a list whose
 * rows lead to the sender's profile. next yields the list screen a tab click started, so each list
 * is checked as its own activity.
 */
package com.dorrivik.lifeinall.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.dorrivik.lifeinall.common.CommonWebActivity;
import com.dorrivik.lifeinall.module.mine.ui.MessageAct;
import com.dorrivik.lifeinall.module.mine.ui.NewFocusListAct;
import com.dorrivik.lifeinall.module.mine.ui.NewGiftListAct;
import com.dorrivik.lifeinall.module.mine.ui.NewZanListAct;
import com.dorrivik.lifeinall.module.mine.ui.UserDetailsAct;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageTest extends MineTestBase {

    static MessageAct messages() {
        loginAs("1");
        return Robolectric.buildActivity(MessageAct.class).setup().visible().get();
    }

    @Test
    public void systemMessageOpensItsPageAndBadgesCountNewOnes() {
        MessageAct a = messages();
        View msg = row(a, "recyclerView", 1, 0);
        assertEquals("欢迎使用LifeInAll 记录人生，记惦人生。", text(msg, "tvTitle") + " " + text(msg, "tvContent"));
        // The badges fill in from a separate answer, so the wait is for the like badge to show any
        // text.
        waitFor(() -> text(a, "rtZan").length() > 0);
        assertEquals("1 2 1", text(a, "rtZan") + " " + text(a, "rtGift") + " " + text(a, "rtFans"));
        msg.performClick();
        Intent web = started(a, CommonWebActivity.class);
        // The port check ties the page address to the running test server rather than to a fixed
        // host.
        assertEquals(server.port(), android.net.Uri.parse(web.getStringExtra("url")).getPort());
        assertEquals("/h5/notice1.html 系统消息", android.net.Uri.parse(web.getStringExtra("url")).getPath() + " " + web.getStringExtra("title"));
    }

    @Test
    public void likesGiftsAndFollowersListTheirSendersAndOpenProfiles() {
        MessageAct a = messages();
        click(a, "tvZan");
        NewZanListAct zan = next(a, NewZanListAct.class);
        View like = row(zan, "mRecyclerView", 2, 0);
        assertEquals("李四 2024-03-06 10:00:00", text(like, "tvName") + " " + text(like, "tvTime"));
        view(like, "ivHead").performClick();
        assertEquals("2", started(zan, UserDetailsAct.class).getStringExtra("otherId"));
        click(a, "tvGift");
        NewGiftListAct gift = next(a, NewGiftListAct.class);
        View g = row(gift, "mRecyclerView", 3, 2);
        assertEquals("王五 + 2花圈", text(g, "tvName") + " " + text(g, "tvFeatureName"));
        // Gift rows show amount and gift name; the first row is the 200-oil gift, the third the
        // two-wreath one.
        assertEquals("+ 200油量", text(row(gift, "mRecyclerView", 3, 0), "tvFeatureName"));
        click(a, "tvFans");
        NewFocusListAct fans = next(a, NewFocusListAct.class);
        View f = row(fans, "mRecyclerView", 2, 1);
        assertEquals("王五", text(f, "tvName"));
        // Tapping the follower row itself starts nothing; only its avatar opens the profile.
        f.performClick();
        assertNull(shadowOf(fans).getNextStartedActivity());
        view(f, "ivHeadView").performClick();
        assertEquals("3", started(fans, UserDetailsAct.class).getStringExtra("otherId"));
    }
}
