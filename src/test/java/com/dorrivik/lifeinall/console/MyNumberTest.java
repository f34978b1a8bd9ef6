/*
 * Exercises MyNumberAct for seeded account 2, whose tabs the tests treat as 0 in use, 1 unused and
 * 2 on sale. tab selects a tab, finds its fragment by the "type" argument that equals the tab
 * index, and waits until that list shows exactly the given numbers in order, so tab(1) with no
 * numbers waits for an empty list. Actions on a row go through pop-ups and toasts, and each test
 * then checks the lists on both sides of the move.
 */
package com.dorrivik.lifeinall.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.lifeinall.AppTestBase;
import com.dorrivik.lifeinall.event.EventToNumber;
import com.dorrivik.lifeinall.module.home.ui.MainActivity;
import com.dorrivik.lifeinall.module.mine.ui.MyNumberAct;
import com.dorrivik.lifeinall.utils.RxBus;
import com.google.android.material.tabs.TabLayout;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class MyNumberTest extends AppTestBase {
    MyNumberAct act;

    @Before
    public void open() {
        loginAs("2");
        act = Robolectric.buildActivity(MyNumberAct.class).setup().visible().get();
    }

    /** Tab i's list once it shows the given numbers, in order. */
    RecyclerView tab(int i, String... nums) {
        ((TabLayout) view(act, "mTabLayout")).getTabAt(i).select();
        Fragment f = null;
        // The last fragment whose type matches wins; with none, f stays null and requireView
        // throws.
        for (Fragment x : act.getSupportFragmentManager().getFragments())
            if (String.valueOf(i).equals(x.requireArguments().getString("type"))) f = x;
        RecyclerView rv = view(f.requireView(), "mRecyclerView");
        waitFor(() -> {
            List<String> shown = new ArrayList<>();
            for (int r = 0; r < rv.getChildCount(); r++) {
                // A plain findViewById, unlike view(), lets rows without tvID be skipped instead
                // of failing the wait.
                TextView num = rv.getChildAt(r).findViewById(idOf("tvID"));
                if (num != null) shown.add(num.getText().toString());
            }
            return shown.equals(Arrays.asList(nums));
        });
        return rv;
    }

    int idOf(String name) {
        return act.getResources().getIdentifier(name, "id", act.getPackageName());
    }

    View row(RecyclerView rv, int r, String id) {
        return view(rv.findViewHolderForAdapterPosition(r).itemView, id);
    }

    @Test
    public void sellAtAPriceThenTakeOffSale() {
        RecyclerView unused = tab(1, "12341234");
        assertEquals(View.INVISIBLE, row(unused, 0, "llSell").getVisibility());
        row(unused, 0, "rtSell").performClick();
        View sell = popup();
        // With the price still empty the confirm keeps the pop-up open; " 200 " with spaces is
        // then accepted and later shows as "200".
        view(sell, "tv_confirm").performClick();
        assertTrue(popup() != null);
        ((TextView) view(sell, "etPrice")).setText(" 200 ");
        view(sell, "tv_confirm").performClick();
        assertTrue(popup() == null);
        waitFor(() -> "售卖成功".equals(toast()));
        // Waits for the unused tab to empty once the number is on sale.
        tab(1);

        // The sold number joins 52013140, which was already on sale.
        RecyclerView onSale = tab(2, "12341234", "52013140");
        idle(1000); // the refresh that the sale's event posts
        assertEquals(View.VISIBLE, row(onSale, 0, "llSell").getVisibility());
        assertEquals("200", ((TextView) row(onSale, 0, "tvSellPrice")).getText().toString());
        assertEquals("取消出售", ((TextView) row(onSale, 0, "tvAction")).getText().toString());
        row(onSale, 0, "tvAction").performClick();
        assertEquals("确认取消出售？", ((TextView) view(popup(), "tv_content")).getText().toString());
        view(popup(), "tv_confirm").performClick();
        waitFor(() -> "取消成功".equals(toast()));
        // Taking it off sale moves 12341234 back from tab 2 to tab 1.
        tab(2, "52013140");
        tab(1, "12341234");
    }

    @Test
    public void useThenStopUsing() {
        RecyclerView unused = tab(1, "12341234");
        assertEquals("使用", ((TextView) row(unused, 0, "tvAction")).getText().toString());
        row(unused, 0, "tvAction").performClick();
        waitFor(() -> "使用成功".equals(toast()));
        RecyclerView inUse = tab(0, "12341234");
        TextView stop = (TextView) row(inUse, 0, "tvAction");
        assertEquals(View.VISIBLE, stop.getVisibility());
        assertEquals("取消使用", stop.getText().toString());
        stop.performClick();
        assertEquals("确认取消使用？", ((TextView) view(popup(), "tv_content")).getText().toString());
        view(popup(), "tv_confirm").performClick();
        waitFor(() -> "取消成功".equals(toast()));
        // Stopping use empties tab 0 and returns the number to tab 1.
        tab(0);
        tab(1, "12341234");
    }

    @Test
    public void buyMoreGoesToTheConsoleTab() {
        List<Object> events = new ArrayList<>();
        // The bus is subscribed before the click, so EventToNumber is the first event caught; the
        // same click starts MainActivity.
        Disposable bus = RxBus.getDefault().toObservable().subscribe(events::add);
        click(act, "mTvSubmit");
        bus.dispose();
        assertTrue(events.get(0) instanceof EventToNumber);
        assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }
}
