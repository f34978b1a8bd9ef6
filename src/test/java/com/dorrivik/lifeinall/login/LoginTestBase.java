package com.dorrivik.lifeinall.login;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.dorrivik.lifeinall.AppTestBase;
import org.robolectric.RuntimeEnvironment;

/** Helpers for the login area's screens. */
abstract class LoginTestBase extends AppTestBase {
    static String text(Activity a, String idName) {
        return text(a.getWindow().getDecorView(), idName);
    }

    static String text(View root, String idName) {
        return ((TextView) view(root, idName)).getText().toString();
    }

    /** The message LoadingDialogUtils shows in its dialog, or null. */
    static String loading(FragmentActivity a) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        if (d == null || d.getView() == null) return null;
        return ((TextView) ((ViewGroup) d.getView()).getChildAt(1)).getText().toString();
    }

    /** Waits for the next activity the screen starts and returns its class name. */
    static Intent started(Activity a) {
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    static String startedName(Activity a) {
        return started(a).getComponent().getClassName();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
