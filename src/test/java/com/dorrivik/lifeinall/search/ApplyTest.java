/*
 * Tests the ceremony video application: the field checks before submit, the hand-off to the pay
 * screen and its two payment routes. It also tests how the submit-result screen closes the screen
 * behind it, which happens only on success.
 */
package com.dorrivik.lifeinall.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.lifeinall.AppTestBase;
import com.dorrivik.lifeinall.module.home.ui.ApplyCeremonyVideoAct;
import com.dorrivik.lifeinall.module.home.ui.SubmitStatusAct;
import com.dorrivik.lifeinall.module.mine.ui.PayWayAct;
import com.dorrivik.lifeinall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ApplyTest extends AppTestBase {

    @Test
    public void applyChecksInputThenPaysAnUnpaidOrder() {
        loginAs("1");
        ApplyCeremonyVideoAct a = Robolectric.buildActivity(ApplyCeremonyVideoAct.class).setup().visible().get();
        RecyclerView rv = view(a, "recyclerView");
        // Waits for the three options and the default type before checking the title and the
        // starting price.
        waitFor(() -> rv.getAdapter().getItemCount() == 3 && text(a, "tvType").equals("清明祭扫"));
        idle(50);
        assertEquals("申请仪式视频", text(a, "tv_toolbar_title"));
        assertEquals("¥ 29", text(a, "tvMoney"));

        // Empty fields are checked in order: reason, then contact name, then phone, with one toast
        // per submit.
        click(a, "mTvSubmit");
        assertEquals("请输入申请原因", toast());
        type(a, "etReason", "怀念父亲");
        click(a, "mTvSubmit");
        assertEquals("请输入联系人姓名", toast());
        type(a, "etName", "张三");
        click(a, "mTvSubmit");
        assertEquals("请输入联系人电话", toast());
        type(a, "etPhone", "13800000001");
        // Chooses the option at position 1 and the second type; the pay screen then shows ¥ 199
        // instead of ¥ 29.
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        click(a, "rlType");
        pick(1);
        assertEquals("周年纪念", text(a, "tvType"));
        click(a, "mTvSubmit");
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);

        PayWayAct pay = next(a, PayWayAct.class);
        // The order id from the submit is passed on as ysId.
        assertFalse(pay.getIntent().getStringExtra("ysId").isEmpty());
        assertEquals("¥ 199", text(pay, "tv_price"));
        click(pay, "cb_alipay");
        // The two pay ways exclude each other.
        assertFalse(((CheckBox) view(pay, "cb_weChat")).isChecked());
        click(pay, "mTvSubmit");
        waitFor(() -> "订单已记录，未支付".equals(toast()));
        click(pay, "cb_weChat");
        click(pay, "mTvSubmit");
        idle(500);
        // The WeChat route starts no screen here; its result arrives through the entry activity
        // below.
        assertNull(shadowOf(pay).getNextStartedActivity());
        PayResp cancelled = new PayResp();
        // -2 is the SDK's user-cancel code; it shows 支付失败 and leaves the pay screen open.
        cancelled.errCode = -2;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancelled);
        assertEquals("支付失败", toast());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void submitResultCloseClosesTheScreensBehind() {
        loginAs("1");
        ApplyCeremonyVideoAct a = Robolectric.buildActivity(ApplyCeremonyVideoAct.class).setup().get();
        SubmitStatusAct.Companion.start(a, false, "申请提现", "提现失败");
        SubmitStatusAct s = next(a, SubmitStatusAct.class);
        assertEquals("申请提现", text(s, "tv_toolbar_title"));
        assertEquals("提现失败", text(s, "mTvContent"));
        // A failure result closes only itself.
        click(s, "iv_toolbar_back");
        assertTrue(s.isFinishing());
        assertFalse(a.isFinishing());

        SubmitStatusAct.Companion.start(a, true, "发布成功", "恭喜您发布成功");
        SubmitStatusAct ok = next(a, SubmitStatusAct.class);
        // A success result's submit also closes the screen that started it.
        click(ok, "mTvSubmit");
        assertTrue(ok.isFinishing());
        assertTrue(a.isFinishing());
    }
}
