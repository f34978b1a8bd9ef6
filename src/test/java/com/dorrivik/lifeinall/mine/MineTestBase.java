package com.dorrivik.lifeinall.mine;


import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.lifeinall.AppTestBase;

/** Helpers of the mine tab's tests. */
abstract class MineTestBase extends AppTestBase {

    static RecyclerView list(Activity a, String id) {
        return view(a, id);
    }

    /** Waits for n rows in the list, then gives row i's view. */
    static View row(Activity a, String listId, int n, int i) {
        RecyclerView l = list(a, listId);
        waitFor(() -> l.getAdapter().getItemCount() >= n && l.findViewHolderForAdapterPosition(i) != null);
        return l.findViewHolderForAdapterPosition(i).itemView;
    }

    static String BASE() {
        return System.getProperty("lifeinall.server");
    }
}
