/*
 * Logs in as user 1, opens the main screen's storage tab and checks that the storage fragment
 * holds three rank-list pages, each of which loads a rank line of the form 第N名. The first page's
 * header, its three podium names and its one list row are compared with what the local server
 * returns. Taps on a podium icon, a row avatar and the rule link are then checked through the
 * intents Robolectric recorded, read in the order they were started.
 */
package com.dorrivik.lifeinall.storage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.lifeinall.common.CommonWebActivity;
import com.dorrivik.lifeinall.module.home.ui.MainActivity;
import com.dorrivik.lifeinall.module.mine.ui.UserDetailsAct;
import com.dorrivik.lifeinall.module.storage.ui.StorageFragment;
import com.google.android.material.tabs.TabLayout;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

public class RankListTest extends StorageTestBase {

    @Test
    public void storageTabShowsThreeRankListsAndOpensProfiles() {
        loginAs("1");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ((TabLayout) view(a, "mTabLayout")).getTabAt(1).view.performClick();
        // Lets the work queued by the tab switch run before the fragment manager is queried for
        // the storage fragment.
        idle(100);
        Fragment storage = a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StorageFragment).findFirst().get();
        List<Fragment> pages = storage.getChildFragmentManager().getFragments();
        assertEquals(3, pages.size());
        // Each page loads its ranks asynchronously, so the test waits until every page shows a
        // finished rank text before reading any page.
        for (Fragment p : pages) waitFor(() -> text(p.getView(), "tvRankNum").matches("第\\d名"));
        View views = pages.get(0).getView();
        assertEquals("第2名", text(views, "tvRankNum"));
        assertEquals("+150", text(views, "tvOil"));
        assertEquals("李四", text(views, "rtFirstName"));
        assertEquals("张三", text(views, "rtName"));
        assertEquals("王五", text(views, "rtThirdName"));
        RecyclerView rv = view(views, "mRecyclerView");
        assertEquals(1, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());
        // The adapter holds one data entry, yet that entry's row sits at adapter position 1, so
        // position 0 is not a data row.
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("赵六", text(row, "mTvRankName"));
        assertEquals("+0", text(row, "mTvCount"));

        view(views, "ivFirstIcon").performClick();
        // getNextStartedActivity removes the oldest recorded intent, so each click is followed by
        // exactly one read; the first-place user opens with otherId 2.
        assertEquals("2", shadowOf(a).getNextStartedActivity().getStringExtra("otherId"));
        view(row, "mIvRankHeader").performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(UserDetailsAct.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("otherId"));
        click(a, "tvRule");
        assertEquals(CommonWebActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
