package com.dorrivik.lifeinall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import com.dorrivik.lifeinall.server.Server;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Not a test: runs the app as a person would, against the backend stand-in (stubs/server), which it starts on
 * a free port and names in the lifeinall.server setting. It starts the launcher activity, then reads commands
 * (from -Dapp.script="cmd; cmd", else from standard input), one per line:
 *   click ID | tap TEXT | type ID TEXT | allow | pick FILE... | wait MS | shot NAME | back | quit
 * An ID or TEXT is looked up in the open dialog or pop-up first, then in the screen, among the views that are shown
 * (on screen first, then further down a scrolling list); tap clicks the view that shows TEXT, click the view with
 * that ID, each as a touch would (the view, the nearest clickable view around it, or the list row it is in).
 * allow grants the permissions the screen last asked for, as a person tapping Allow; pick hands the files (paths
 * on this machine) to the open media picker as the person's choice and closes it. After each
 * command it follows started activities, prints the visible texts and then each toast shown since the last command
 * ("toast: TEXT"). While it waits, the screen is drawn frame by frame as on a device, so animations that advance
 * as they are drawn (a pager sliding to its page, the titles above it) go on; "shot" writes the screen as it
 * stands to target/screenshots/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRunner {
    static {
        // Retrofit 2.9 treats only "Dalvik" as Android (callbacks on the main thread)
        System.setProperty("java.vm.name", "Dalvik");
    }

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<String> toasts = new ArrayList<>();
    private int toastCount;
    private Bitmap frame;

    @Test
    public void run() throws Exception {
        Server server = Server.start(Integer.getInteger("server.port", 0));
        System.setProperty("lifeinall.server", "http://127.0.0.1:" + server.port() + "/");
        android.content.Context app = RuntimeEnvironment.getApplication();
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        dump(stack.peek().get());
        printToasts();
        String script = System.getProperty("app.script");
        BufferedReader in = new BufferedReader(script != null
                ? new StringReader(script.replace(';', '\n')) : new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+", 3);
            Activity top = stack.peek().get();
            try {
                switch (w[0]) {
                    case "click": touch(find(top, w[1])); break;
                    case "tap": tap(top, line.trim().substring(4)); break;
                    case "allow": allow(top); break;
                    case "pick": pick(top, line.trim().substring(4).trim().split("\\s+")); break;
                    case "type": ((TextView) find(top, w[1])).setText(w.length > 2 ? w[2] : ""); break;
                    case "wait": idle(Long.parseLong(w[1])); break;
                    case "shot": System.out.println("wrote " + shot(draw(top), w[1])); break;
                    case "back": top.onBackPressed(); break;
                    case "quit": server.stop(); return;
                    default: if (!w[0].isEmpty()) System.out.println("unknown command: " + line);
                }
            } catch (RuntimeException e) {
                System.out.println("error: " + e);
            }
            idle(200);
            follow();
            dump(stack.peek().get());
            printToasts();
        }
        server.stop();
    }

    private void follow() throws Exception {
        Intent next = shadowOf(stack.peek().get()).getNextStartedActivity();
        if (next != null && next.getComponent() != null) start(next);
        ActivityController<? extends Activity> top = stack.peek();
        stack.removeIf(c -> c != top && c.get().isFinishing() && c.destroy() != null);
        while (stack.peek().get().isFinishing() && stack.size() > 1) {
            stack.pop().pause().stop().destroy();
            stack.peek().restart().resume();
            idle(200);
        }
    }

    /** Starts the intent's activity on top, honouring CLEAR_TASK and CLEAR_TOP as the system would. */
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        boolean clearTop = (intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0
                && stack.stream().anyMatch(c -> c.get().getClass() == cls);
        if (!stack.isEmpty()) stack.peek().pause().stop();
        while (!stack.isEmpty() && ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0
                || clearTop && stack.peek().get().getClass() != cls)) {
            stack.pop().destroy();
        }
        if (clearTop) stack.peek().newIntent(intent).restart().resume();
        else stack.push(Robolectric.buildActivity(cls, intent).setup().visible());
        idle(200);
    }

    /** Lets time pass, drawing the top screen after each step as the device draws its frames. */
    private void idle(long ms) throws InterruptedException {
        noteToast();
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            draw(stack.peek().get());
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            noteToast();
        }
    }

    /** Keeps the text of a toast shown since the last look (a newer toast replaces the one still shown). */
    private void noteToast() {
        if (ShadowToast.shownToastCount() == toastCount) return;
        toastCount = ShadowToast.shownToastCount();
        toasts.add(ShadowToast.getTextOfLatestToast());
    }

    private void printToasts() {
        noteToast();
        for (String text : toasts) System.out.println("toast: " + text);
        toasts.clear();
    }

    /** The open dialog's or pop-up's window first, then the activity's. */
    private static View[] roots(Activity a) {
        Dialog d = ShadowDialog.getLatestDialog();
        return new View[] {
            AppTestBase.popup(),
            d != null && d.isShowing() ? d.getWindow().getDecorView() : null,
            a.getWindow().getDecorView()};
    }

    private static View find(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        View v = id == 0 ? null : shown(a, view -> view.getId() == id);
        if (v == null) throw new IllegalArgumentException("no shown view with id " + idName);
        return v;
    }

    private static void tap(Activity a, String text) {
        View v = shown(a, view -> view instanceof TextView && text.equals(((TextView) view).getText().toString()));
        if (v == null) throw new IllegalArgumentException("no view shows " + text);
        touch(v);
    }

    /**
     * The first matching view that a person sees, in the open pop-up, dialog or screen: one on screen, else one
     * further down a list or scrolling page (never a hidden one, or one inside a hidden view).
     */
    private static View shown(Activity a, Predicate<View> match) {
        for (View root : roots(a)) {
            if (root == null) continue;
            List<View> found = new ArrayList<>();
            collect(root, match, found);
            for (View v : found) if (v.getGlobalVisibleRect(new Rect())) return v;
            if (!found.isEmpty()) return found.get(0);
        }
        return null;
    }

    private static void collect(View v, Predicate<View> match, List<View> found) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (match.test(v)) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), match, found);
        }
    }

    /** Clicks the view as a touch on it would: it, the nearest clickable view around it, or the list row it is in. */
    private static void touch(View v) {
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (v.isClickable() || !(v.getParent() instanceof AdapterView)) v.performClick();
        else { // a list row (an ExpandableListView maps the flat position to its group or child)
            AdapterView<?> list = (AdapterView<?>) v.getParent();
            int position = list.getPositionForView(v);
            list.performItemClick(v, position, list.getItemIdAtPosition(position));
        }
    }

    /** Grants what the screen last asked for and tells it so, as the system does when a person taps Allow. */
    private static void allow(Activity a) {
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        if (asked == null) throw new IllegalStateException("no permission was asked for");
        shadowOf(a.getApplication()).grantPermissions(asked.requestedPermissions);
        a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
    }

    /**
     * Hands the open picker's result listener the files as the chosen (and, for images, compressed) media, and
     * closes the picker at once, so the screen below is back before the work the choice started calls on it.
     */
    private void pick(Activity a, String... paths) throws Exception {
        if (!(a instanceof PictureSelectorSupporterActivity)) throw new IllegalStateException("no media picker is open");
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (String path : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(path);
            m.setRealPath(path);
            m.setCompressPath(path);
            chosen.add(m);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(chosen);
        a.finish();
        follow();
    }

    /** Draws the screen, with an open dialog or pop-up over it, into the frame (none before the first layout). */
    private Bitmap draw(Activity a) {
        View root = a.getWindow().getDecorView().getRootView();
        if (root.getWidth() == 0 || root.getHeight() == 0) return null;
        if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
            frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        }
        frame.eraseColor(0);
        Canvas canvas = new Canvas(frame);
        root.draw(canvas);
        View[] roots = roots(a);
        for (int i = 1; i >= 0; i--) { // an open dialog, then a pop-up, over the screen where they stand
            if (roots[i] == null) continue;
            View window = roots[i].getRootView();
            canvas.drawColor(0x66000000); // the dim behind it
            canvas.save(); // centred, as the app's dialogs and pop-ups are placed
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        return frame;
    }

    private static String shot(Bitmap bitmap, String name) throws Exception {
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private static void dump(Activity a) {
        System.out.println("== " + a.getClass().getSimpleName());
        View[] roots = roots(a);
        for (int i = 0; i < roots.length; i++) {
            if (roots[i] == null) continue;
            if (i < 2) System.out.println(" (" + (i == 0 ? "pop-up" : "dialog") + ")");
            dump(roots[i], "  ");
        }
    }

    private static void dump(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).length() > 0) {
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "-";
            System.out.println(indent + v.getClass().getSimpleName() + " #" + id + ": " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent);
    }
}
