package com.dorrivik.lifeinall.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.lifeinall.AppTestBase;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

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

    /** Posts json to the backend stand-in, as the app would. */
    static String post(String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(BASE() + "api/" + path).openConnection();
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes("UTF-8"));
            }
            return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** Turns the open picker's wheels to these values and confirms. */
    static void pick(int... values) {
        List<NumberPicker> w = new ArrayList<>();
        wheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), w);
        for (int i = 0; i < values.length; i++) w.get(i).setValue(values[i]);
        ((ViewGroup) ((ViewGroup) w.get(0).getParent().getParent()).getChildAt(0)).getChildAt(2).performClick();
        idle(10);
    }
}
