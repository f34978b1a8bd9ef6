package com.dorrivik.lifeinall.login;

import static org.junit.Assert.assertEquals;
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
    /** The message LoadingDialogUtils shows in its dialog, or null. */
    static String loading(FragmentActivity a) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        if (d == null || d.getView() == null) return null;
        return ((TextView) ((ViewGroup) d.getView()).getChildAt(1)).getText().toString();
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }
}
