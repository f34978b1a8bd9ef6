/*
 * Covers the wallet as user 1: the balances and their masking, the income list with its type
 * filter, and withdrawals. Alipay withdrawal is driven through each amount check until it
 * succeeds, and the new request then appears in the withdrawal records. WeChat withdrawal needs
 * the client installed, a real name and a WeChat sign-in. The static helpers rows and row read the
 * RecyclerView named mRecyclerView and are also used by HelpTest.
 */
package com.dorrivik.lifeinall.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.lifeinall.AppTestBase;
import com.dorrivik.lifeinall.module.home.ui.SubmitStatusAct;
import com.dorrivik.lifeinall.module.mine.ui.IncomeAct;
import com.dorrivik.lifeinall.module.mine.ui.MyWalletAct;
import com.dorrivik.lifeinall.module.mine.ui.WithdrawAct;
import com.dorrivik.lifeinall.module.mine.ui.WithdrawRecordsAct;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WalletTest extends AppTestBase {

    /**
     * Counts the adapter's data entries, not laid-out children, so the count can be right before
     * any row is bound.
     */
    static int rows(Activity a) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(a, "mRecyclerView")).getAdapter()).getData().size();
    }

    /**
     * Reads a text view from the row bound at an adapter position; the row must already be bound,
     * which is why callers idle briefly first.
     */
    static String row(Activity a, int i, String id) {
        return text(((RecyclerView) view(a, "mRecyclerView")).findViewHolderForAdapterPosition(i).itemView, id);
    }

    static MyWalletAct wallet() {
        loginAs("1");
        MyWalletAct w = Robolectric.buildActivity(MyWalletAct.class).setup().visible().get();
        // The oil balance loads asynchronously, and once it is shown the wallet's data is present.
        waitFor(() -> text(w, "tvOil").length() > 0);
        return w;
    }

    @Test
    public void walletShowsBalancesAndMasksThem() {
        MyWalletAct w = wallet();
        assertEquals("0 210 2 0", text(w, "tvMoney") + " " + text(w, "tvOil") + " " + text(w, "tvCircle") + " " + text(w, "tvGold"));
        click(w, "ivEye");
        // The eye toggle masks the wreath balance and the gold label with ***, while the oil
        // balance stays visible.
        assertEquals("*** *** 210", text(w, "tvCircle") + " " + text(w, "tvGoldText") + " " + text(w, "tvOil"));
        click(w, "ivEye");
        // A second click restores both the wreath figure and its label.
        assertEquals("2 花圈余额", text(w, "tvCircle") + " " + text(w, "tvCircleText"));
    }

    @Test
    public void incomeListsGiftsAndFiltersByType() {
        MyWalletAct w = wallet();
        click(w, "tvIncome");
        IncomeAct a = next(w, IncomeAct.class);
        waitFor(() -> rows(a) == 3);
        idle(10);
        assertEquals("李四 + 200油量", row(a, 0, "tvName") + " " + row(a, 0, "tvNum"));
        click(a, "rtSelect");
        // Choosing the third filter entry narrows the list to one wreath gift, and the selector
        // then reads 花圈.
        pick(2);
        waitFor(() -> rows(a) == 1);
        idle(10);
        assertEquals("花圈 王五 + 2花圈", text(a, "rtSelect") + " " + row(a, 0, "tvName") + " " + row(a, 0, "tvNum"));
        click(a, "rtSelect");
        // The fourth filter entry has no income, so the empty layout shows.
        pick(3);
        waitFor(() -> view(a, "mEmptyLayout").getVisibility() == View.VISIBLE);
    }

    @Test
    public void withdrawToAlipayChecksAmountThenShowsInRecords() {
        MyWalletAct w = wallet();
        click(w, "tvWithDraw");
        WithdrawAct a = next(w, WithdrawAct.class);
        waitFor(() -> text(a, "tvWithdraw").length() > 0 && text(a, "tvCanWithdraw").length() > 0);
        // Lets the views settle after both balance lines are filled.
        idle(300);
        assertEquals("可提现余额：147.0", text(a, "tvWithdraw"));
        // Each submit shows the listed toast, then the listed value is typed: 200 is refused as
        // more than the 147.0 available, 50 as below the withdrawal threshold, and an empty amount
        // as missing.
        String[][] steps = {{"etAlipayAccount", "zs@example.com", "支付宝账号不能为空"},
                {"etAlipayName", "张三", "支付宝姓名不能为空"}, {"etCount", "200", "请输入提现数量"},
                {"etCount", "50", "提现金额不能大于油量的余额"}, {"etCount", "", "提现金额小于满足提现条件，不能提现"},
                {"etCount", "100", "请输入提现数量"}};
        for (String[] s : steps) {
            click(a, "mTvSubmit");
            assertEquals(s[2], toast());
            type(a, s[0], s[1]);
        }
        click(a, "rlWithdrawType");
        // Switching to the second wallet type changes the available balance to 1.4, and the all
        // button copies exactly that amount into the field.
        pick(1);
        click(a, "tvAll");
        assertEquals("可提现余额：1.4 1.4", text(a, "tvWithdraw") + " " + text(a, "etCount"));
        click(a, "rlWithdrawType");
        // Switching back to the first type before typing 100 withdraws from the oil balance.
        pick(0);
        type(a, "etCount", "100");
        click(a, "mTvSubmit");
        SubmitStatusAct done = next(a, SubmitStatusAct.class);
        click(done, "mTvSubmit");
        assertTrue(a.isFinishing());
        // Back on the wallet, the oil balance refreshes to 67.14.
        waitFor(() -> text(w, "tvOil").equals("67.14"));

        click(w, "tvWithdrawRecords");
        WithdrawRecordsAct r = next(w, WithdrawRecordsAct.class);
        waitFor(() -> rows(r) == 1);
        idle(10);
        // The record shows an Alipay withdrawal of 100 from the oil wallet, still under review.
        assertEquals("支付宝提现 -¥ 100 提现钱包：油量余额 审核中", row(r, 0, "tvName") + " " + row(r, 0, "tvMoney")
                + " " + row(r, 0, "tvType") + " " + row(r, 0, "tvStatus"));
        click(r, "rtSelect");
        // The fourth filter entry, 金箔, has no records, so the empty layout shows.
        pick(3);
        assertEquals("金箔", text(r, "rtSelect"));
        waitFor(() -> view(r, "mEmptyLayout").getVisibility() == View.VISIBLE);
    }

    @Test
    public void withdrawToWechatNeedsClientNameAndSignIn() {
        MyWalletAct w = wallet();
        click(w, "tvWithDraw");
        WithdrawAct a = next(w, WithdrawAct.class);
        click(a, "tvWx");
        // Choosing WeChat hides the Alipay fields and shows the WeChat ones.
        assertEquals(View.GONE, view(a, "rtAlipay").getVisibility());
        assertEquals(View.VISIBLE, view(a, "rtWx").getVisibility());
        click(a, "tvWxTips");
        assertEquals("请安装微信客户端", toast());
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Installing a package named com.tencent.mm makes the client check pass, so the next tap
        // starts the WeChat sign-in.
        shadowOf(a.getPackageManager()).installPackage(wx);
        click(a, "tvWxTips");
        assertEquals("正在跳转微信登录...", toast());
        assertEquals(View.VISIBLE, view(a, "tvWxTips").getVisibility());
        click(a, "mTvSubmit");
        assertEquals("微信真实姓名不能为空", toast());
        type(a, "etWxName", "张三");
        click(a, "mTvSubmit");
        // A real name alone is not enough; without a WeChat sign-in the submit is refused.
        assertEquals("未登录微信账号", toast());
    }
}
