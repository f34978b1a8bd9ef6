/*
 * Drives the account-activation screen as the user with uid 3, opened with type 1. It waits for
 * the three offers to load, checks that the first is preselected and the second is priced at ¥ 25,
 * then moves the selection to the second and submits. The order reaching the payment call is read
 * from a log line starting with sendReq. The screen must still be open afterwards, since no
 * payment result comes back.
 */
package com.dorrivik.lifeinall.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.lifeinall.bean.LightOffBean;
import com.dorrivik.lifeinall.module.mine.adapter.ActivateAdapter;
import com.dorrivik.lifeinall.module.mine.ui.ActivateAccountAct;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class ActivateAccountActTest extends LoginTestBase {
    @Test
    public void activationIsOrderedAndHandedToWeChatButStaysUnpaid() throws Exception {
        loginAs("3");
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ActivateAccountAct.class).putExtra("type", 1);
        ActivateAccountAct a = Robolectric.buildActivity(ActivateAccountAct.class, in).setup().visible().get();
        RecyclerView rv = view(a, "mRecyclerView");
        // Both counts are needed: the adapter can hold three items before the RecyclerView has
        // laid out its children, and getChildAt below needs laid-out rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && rv.getChildCount() == 3);
        ActivateAdapter ad = (ActivateAdapter) rv.getAdapter();
        assertTrue(ad.getData().get(0).getSelected());
        assertEquals("¥ 25", text(rv.getChildAt(1), "tvPrice"));
        rv.getChildAt(1).performClick();
        LightOffBean.A chosen = ad.getData().get(1);
        // Selection is exclusive, so clicking row 1 must also clear the flag on row 0.
        assertTrue(chosen.getSelected() && !ad.getData().get(0).getSelected());
        click(a, "mTvSubmit");
        // the order goes to WeChat's SDK, which is not installed here
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.startsWith("sendReq")));
        assertFalse(a.isFinishing());
    }
}
