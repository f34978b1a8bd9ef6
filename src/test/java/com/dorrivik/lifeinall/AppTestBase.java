package com.dorrivik.lifeinall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.dorrivik.lifeinall.server.Server;
import com.dorrivik.lifeinall.utils.PreferenceTool;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Robolectric tests of the app against a fresh backend stand-in, which the lifeinall.server setting names. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTestBase {
    protected Server server;

    @Before
    public void startServer() throws Exception {
        server = Server.start(0);
        System.setProperty("lifeinall.server", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Stores a seeded account as logged in, as LoginAct does on success (uid "1": zhangsan, real name checked). */
    public static void loginAs(String uid) {
        PreferenceTool.INSTANCE.putString("user_token", uid);
        PreferenceTool.INSTANCE.putBoolean("is_login", true);
    }

    /** Runs the main looper until the condition holds, as replies from OkHttp's threads arrive there. */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            idle(10);
        }
    }

    /** Lets ms of wall time pass, running what the main looper has due. */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        do {
            try { Thread.sleep(Math.min(10, ms)); } catch (InterruptedException e) { throw new RuntimeException(e); }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        } while (System.currentTimeMillis() < end);
    }

    /** The view with that id name in a view tree. */
    @SuppressWarnings("unchecked")
    public static <T extends View> T view(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", "com.dorrivik.lifeinall");
        T v = id == 0 ? null : (T) root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + idName);
        return v;
    }

    public static <T extends View> T view(Activity a, String idName) {
        return view(a.getWindow().getDecorView(), idName);
    }

    public static <T extends View> T dialogView(String idName) {
        Dialog d = ShadowDialog.getLatestDialog();
        return view(d.getWindow().getDecorView(), idName);
    }

    public static void type(Activity a, String idName, String text) {
        ((TextView) view(a, idName)).setText(text);
    }

    public static void click(Activity a, String idName) {
        view(a, idName).performClick();
        idle(10);
    }

    public static String text(View root, String idName) {
        return ((TextView) view(root, idName)).getText().toString();
    }

    public static String text(Activity a, String idName) {
        return text(a.getWindow().getDecorView(), idName);
    }

    /** Waits for the next activity the screen starts, which must be c, and returns its intent. */
    public static Intent started(Activity from, Class<?> c) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    /** Opens the activity that the screen started, which must be c. */
    public static <T extends Activity> T next(Activity from, Class<T> c) {
        return Robolectric.buildActivity(c, started(from, c)).setup().visible().get();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The content of the pop-up window showing now, or null. */
    public static View popup() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p != null && p.isShowing() ? p.getContentView() : null;
    }

    /** Sets the open picker dialog's wheels to these values and taps its 确定. */
    public static void pick(int... values) {
        ArrayList<View> ok = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        List<NumberPicker> wheels = wheels();
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        ok.get(0).performClick();
        idle(10);
    }

    /** The wheels of the open picker dialog, left to right. */
    public static List<NumberPicker> wheels() {
        List<NumberPicker> out = new ArrayList<>();
        collectWheels(ShadowDialog.getLatestDialog().getWindow().getDecorView(), out);
        return out;
    }

    private static void collectWheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectWheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** Posts json to the backend stand-in, as the app would, and gives its reply. */
    public static String post(String api, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("lifeinall.server") + "api/" + api).openConnection();
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(json.getBytes("UTF-8"));
            }
            return new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
