/*
 * Hosts the mine tab fragment in a bare AppCompatActivity as uid 1. It checks the summary figures
 * and the notice flipper the fragment loads. Then it taps every entry point in turn, asserting
 * which screen each one starts.
 */
package com.dorrivik.lifeinall.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import com.dorrivik.lifeinall.module.mine.ui.MineFragment;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class MineTabTest extends MineTestBase {

    @Test
    public void tabShowsSummaryAndNoticesAndOpensEachScreen() {
        loginAs("1");
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class).setup().visible();
        AppCompatActivity a = c.get();
        // commitNow attaches the fragment at once, so its views can be looked up by id right
        // after.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        ViewGroup notices = view(a, "flipper");
        waitFor(() -> text(a, "tvName").length() > 0 && notices.getChildCount() > 0);
        assertEquals("张三 ID: 10000001 4 2 1 2 212 150", text(a, "tvName") + " " + text(a, "tvNum") + " "
                + text(a, "rtMsgNum") + " " + text(a, "tvWorks") + " " + text(a, "tvFocus") + " " + text(a, "tvZan")
                + " " + text(a, "tvOil") + " " + text(a, "tvRead"));
        assertEquals(View.VISIBLE, view(a, "ivNormal").getVisibility());
        // After a pause and resume plus half a second of idling, the flipper must still hold
        // exactly two notices.
        c.pause().resume();
        idle(500);
        assertEquals(2, notices.getChildCount());
        // Each entry pairs a view id with the simple class name of the screen it should start; the
        // assertion rebuilds the same string, so a failure shows both sides.
        String[] doors = {"flMsg MessageAct", "rlMsg MessageAct", "llFocus MyFocusListAct", "llInfo MyInfoAct",
                "llWork MyWorkAct", "mTv1 MyWalletAct", "mTv2 MyNumberAct", "mTv3 RewardRankingAct", "mTv4 MyCollectAct",
                "tv5 BrowseHistoryAct", "tv6 ActivateOtherAccountAct", "tv7 MyFansListAct", "tv8 CommonProblemAct",
                "tv9 AboutUsActivity", "tv10 FeedbackAct", "tv11 SettingAct"};
        // Each tap's intent is taken with getNextStartedActivity at once, so started intents are
        // consumed in order and never checked against the wrong entry.
        for (String d : doors) {
            click(a, d.split(" ")[0]);
            assertEquals(d, d.split(" ")[0] + " " + shadowOf(a).getNextStartedActivity().getComponent().getClassName()
                    .replace("com.dorrivik.lifeinall.module.mine.ui.", ""));
        }
    }
}
