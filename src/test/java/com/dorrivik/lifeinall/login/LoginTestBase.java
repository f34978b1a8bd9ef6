package com.dorrivik.lifeinall.login;

import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.dorrivik.lifeinall.AppTestBase;

/** Helpers for the login area's screens. */
abstract class LoginTestBase extends AppTestBase {
    /** The message LoadingDialogUtils shows in its dialog, or null. */
    static String loading(FragmentActivity a) {
        DialogFragment d = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag("LoadingDialog");
        if (d == null || d.getView() == null) return null;
        return ((TextView) ((ViewGroup) d.getView()).getChildAt(1)).getText().toString();
    }
}
