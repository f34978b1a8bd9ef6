/*
 * Drives the number shop through Robolectric against the backend AppTestBase starts: the console
 * sections, their full lists, search, the buy screen and the payment round trip through
 * WXPayEntryActivity to PaySuccessAct. The helpers row and tap reach grid items through their view
 * holders, and started pops the next started intent, checks that it opens NumberBuyAct with the
 * given specialType and returns the number it carries. Every test logs in a seeded account first,
 * and waits on child counts come before any row or tap, because replies land on the main looper
 * only while AppTestBase idles it.
 */
package com.dorrivik.lifeinall.console;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.lifeinall.AppTestBase;
import com.dorrivik.lifeinall.bean.SpecialNumberBean;
import com.dorrivik.lifeinall.event.EventNumConfirm;
import com.dorrivik.lifeinall.module.console.ui.ConsoleFragment;
import com.dorrivik.lifeinall.module.console.ui.NumberBuyAct;
import com.dorrivik.lifeinall.module.console.ui.NumberMoreAct;
import com.dorrivik.lifeinall.module.console.ui.NumberSearchAct;
import com.dorrivik.lifeinall.module.mine.ui.NumPayWayAct;
import com.dorrivik.lifeinall.module.mine.ui.PaySuccessAct;
import com.dorrivik.lifeinall.module.mine.ui.RealNameAct;
import com.dorrivik.lifeinall.utils.RxBus;
import com.dorrivik.lifeinall.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ConsoleTest extends AppTestBase {

    /** Row i of a number grid as "num price". */
    static String row(RecyclerView rv, int i) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so callers
        // wait on getChildCount first; a row read too early fails here with a
        // NullPointerException.
        View v = rv.findViewHolderForAdapterPosition(i).itemView;
        return ((TextView) view(v, "numId")).getText() + " " + ((TextView) view(v, "numPrice")).getText();
    }

    static void tap(RecyclerView rv, int i) {
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /**
     * Unlike AppTestBase.started this does not wait, so the tap must start the screen at once;
     * getNextStartedActivity removes the intent, so each call reads the next one.
     */
    static SpecialNumberBean.A started(Activity a, String specialType) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(NumberBuyAct.class.getName(), i.getComponent().getClassName());
        assertEquals(specialType, i.getStringExtra("specialType"));
        return (SpecialNumberBean.A) i.getSerializableExtra("mData");
    }

    @Test
    public void shopListsEachSectionOpensMoreBuyAndDialer() {
        loginAs("1");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        // A bare host activity carries ConsoleFragment in android.R.id.content; commitNow builds
        // its views before the lookups below, where a plain commit would leave them pending.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ConsoleFragment()).commitNow();
        // Tapped before the shop data has arrived, the phone link has no number and only toasts.
        view(host, "tvPhone").performClick();
        assertEquals("客服电话为空", toast());
        RecyclerView pj = view(host, "mPjRecycler"), yx = view(host, "mYxRecycler"),
                jp = view(host, "mJpRecycler"), sm = view(host, "mSmRecycler");
        // Counts from the seeded shop: three rows in each of the first three grids and one in
        // mSmRecycler.
        waitFor(() -> pj.getChildCount() == 3 && yx.getChildCount() == 3 && jp.getChildCount() == 3 && sm.getChildCount() == 1);
        assertEquals("20240001 ¥ 66", row(pj, 0));
        assertEquals("16888888 ¥ 588", row(yx, 0));
        assertEquals("88888888 ¥ 8888", row(jp, 0));
        assertEquals("52013140 ¥ 1314", row(sm, 0));
        // The hotline arrives with its own reply, so the link is tapped again on each pass until a
        // dial intent appears; passes before that only toast again.
        waitFor(() -> {
            view(host, "tvPhone").performClick();
            return shadowOf(host).peekNextStartedActivity() != null;
        });
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());

        // Rows of mPjRecycler open the buy screen with specialType "0" and those of mSmRecycler
        // with "1": row 1 of the first carries 20240002, row 0 of the second 52013140.
        tap(pj, 1);
        assertEquals("20240002", started(host, "0").getNum());
        tap(sm, 0);
        assertEquals("52013140", started(host, "1").getNum());

        // tvSm and tvJp open the full lists of their sections, which hold more rows than the
        // console shows: two against one for 售卖靓号, four against three for 精品靓号.
        click(host, "tvSm");
        NumberMoreAct more = next(host, NumberMoreAct.class);
        assertEquals("售卖靓号", more.getTitle().toString());
        RecyclerView list = view(more, "mRecyclerView");
        waitFor(() -> list.getChildCount() == 2);
        tap(list, 0);
        assertEquals("1314", started(more, "1").getPrice());
        click(host, "tvJp");
        more = next(host, NumberMoreAct.class);
        assertEquals("精品靓号", more.getTitle().toString());
        RecyclerView jpList = view(more, "mRecyclerView");
        waitFor(() -> jpList.getChildCount() == 4);
        assertEquals("99999999 ¥ 9999", row(jpList, 2));
        tap(jpList, 2);
        assertEquals("99999999", started(more, "0").getNum());
    }

    @Test
    public void searchFindsNumbersAndOpensThem() {
        loginAs("1");
        NumberSearchAct a = Robolectric.buildActivity(NumberSearchAct.class).setup().visible().get();
        RecyclerView list = view(a, "mRecyclerView");
        type(a, "mEtSearch", "8888");
        // mTvCancel with text in the box searches just as IME_ACTION_SEARCH does: 8888 finds two
        // numbers, 5201 one, and 7777 none, which empties the list.
        click(a, "mTvCancel");
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("16888888 ¥ 588", row(list, 0));
        assertEquals("88888888 ¥ 8888", row(list, 1));
        tap(list, 1);
        SpecialNumberBean.A item = started(a, "0");
        assertEquals("88888888 8888", item.getNum() + " " + item.getPrice());
        type(a, "mEtSearch", "5201");
        ((TextView) view(a, "mEtSearch")).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        waitFor(() -> list.getChildCount() == 1);
        tap(list, 0);
        assertEquals("52013140", started(a, "1").getNum());
        type(a, "mEtSearch", "7777");
        click(a, "mTvCancel");
        waitFor(() -> list.getChildCount() == 0);
        // ivLeft finishes the search screen.
        click(a, "ivLeft");
        assertTrue(a.isFinishing());
    }

    /**
     * A buy screen for the fixed number 88888888 priced 8888; specialType "0" hides llSell and "1"
     * shows it, as the two tests below check.
     */
    static NumberBuyAct buyScreen(String specialType) {
        Intent i = new Intent().putExtra("specialType", specialType)
                .putExtra("mData", new SpecialNumberBean.A("37", "", "88888888", "8888", "2", ""));
        return Robolectric.buildActivity(NumberBuyAct.class, i.setClassName("com.dorrivik.lifeinall",
                NumberBuyAct.class.getName())).setup().visible().get();
    }

    @Test
    public void buyNeedsAgreementThenPaysThroughWeChat() {
        loginAs("1");
        NumberBuyAct buy = buyScreen("0");
        assertEquals("88888888", ((TextView) view(buy, "tvNum")).getText().toString());
        assertEquals("立即购买 8888元", ((TextView) view(buy, "tv_confirm")).getText().toString());
        assertEquals(View.GONE, view(buy, "llSell").getVisibility());
        waitFor(() -> ((TextView) view(buy, "tvContent")).getText().toString().startsWith("靓号可替换"));
        // Without cbAgree ticked the purchase stops at a toast; the tap after ticking it starts
        // NumPayWayAct with the price.
        click(buy, "tv_confirm");
        assertEquals("请先选择查看靓号购买协议", toast());
        click(buy, "cbAgree");
        click(buy, "tv_confirm");
        waitFor(() -> shadowOf(buy).peekNextStartedActivity() != null);
        NumPayWayAct pay = next(buy, NumPayWayAct.class);
        assertEquals("¥ 8888", ((TextView) view(pay, "tv_price")).getText().toString());

        // Alipay here only records the order and toasts; WeChat starts nothing within 500 ms,
        // leaving the outcome to WXPayEntryActivity below.
        click(pay, "cb_alipay");
        click(pay, "mTvSubmit");
        waitFor(() -> "订单已记录，未支付".equals(toast()));
        click(pay, "cb_weChat");
        click(pay, "mTvSubmit");
        idle(500);
        assertNull(shadowOf(pay).getNextStartedActivity());

        // Subscribes to RxBus before the success screen is confirmed, so the EventNumConfirm it
        // sends is caught; the subscription is disposed before the check.
        List<Object> events = new ArrayList<>();
        Disposable bus = RxBus.getDefault().toObservable().subscribe(events::add);
        WXPayEntryActivity wx = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp resp = new PayResp();
        // errCode -2 makes WXPayEntryActivity finish with no screen started from pay; a second
        // entry activity with errCode 0 has pay start PaySuccessAct with the number as id and
        // finish.
        resp.errCode = -2;
        wx.onResp(resp);
        assertTrue(wx.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        resp.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(resp);
        PaySuccessAct done = next(pay, PaySuccessAct.class);
        assertEquals("88888888", done.getIntent().getStringExtra("id"));
        assertTrue(pay.isFinishing());
        // Confirming on the success screen sends EventNumConfirm, after which the buy screen is
        // finishing as well.
        click(done, "rtConfirm");
        bus.dispose();
        assertTrue(events.stream().anyMatch(e -> e instanceof EventNumConfirm));
        assertTrue(buy.isFinishing());
    }

    @Test
    public void buyWithoutRealNameAsksForIt() {
        // Account 4 has no real name, so the purchase stops at a reminder pop-up whose rtConfirm
        // closes it and starts RealNameAct.
        loginAs("4");
        NumberBuyAct buy = buyScreen("1");
        assertEquals(View.VISIBLE, view(buy, "llSell").getVisibility());
        click(buy, "cbAgree");
        click(buy, "tv_confirm");
        // Any pop-up is enough here, since each test runs in a fresh application with none shown
        // before.
        waitFor(() -> shadowOf(buy.getApplication()).getLatestPopupWindow() != null);
        PopupWindow remind = shadowOf(buy.getApplication()).getLatestPopupWindow();
        view(remind.getContentView(), "rtConfirm").performClick();
        assertTrue(!remind.isShowing());
        assertEquals(RealNameAct.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
    }
}
