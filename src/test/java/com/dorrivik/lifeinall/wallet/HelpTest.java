/*
 * Covers the help pages: the FAQ list, the feedback form and the about-us screen. The FAQ test
 * waits for four questions and checks that tapping one opens the web page for that answer with its
 * title. The feedback test submits step by step and reads the toast for each missing or bad field.
 * The about-us test checks the four contact lines the screen loads, the dial intents, copying the
 * WeChat id to the clipboard, and the agreement and privacy web pages.
 */
package com.dorrivik.lifeinall.wallet;

import static com.dorrivik.lifeinall.wallet.WalletTest.row;
import static com.dorrivik.lifeinall.wallet.WalletTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.lifeinall.AppTestBase;
import com.dorrivik.lifeinall.common.CommonWebActivity;
import com.dorrivik.lifeinall.module.mine.ui.AboutUsActivity;
import com.dorrivik.lifeinall.module.mine.ui.CommonProblemAct;
import com.dorrivik.lifeinall.module.mine.ui.FeedbackAct;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HelpTest extends AppTestBase {

    @Test
    public void faqListsQuestionsAndOpensAnswer() {
        CommonProblemAct a = Robolectric.buildActivity(CommonProblemAct.class).setup().visible().get();
        // rows counts adapter data, so the short idle afterwards lets the view holders be bound
        // before a row's text is read.
        waitFor(() -> rows(a) == 4);
        idle(10);
        assertEquals("如何发布作品？", row(a, 0, "tvInsure"));
        ((RecyclerView) view(a, "mRecyclerView")).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent i = started(a, CommonWebActivity.class);
        assertTrue(i.getStringExtra("url").endsWith("/h5/faq2.html"));
        assertEquals("为什么要实名认证？", i.getStringExtra("title"));
    }

    @Test
    public void feedbackChecksTextAndPhoneThenSends() {
        loginAs("1");
        FeedbackAct a = Robolectric.buildActivity(FeedbackAct.class).setup().visible().get();
        // Each step is the field to fill after the failed submit, the value typed there, and the
        // toast the submit must show.
        String[][] steps = {{"etIssue", "视频打不开", "请增加问题反馈内容"}, {"etPhone", "13800000001", "请输入正确手机号"}};
        // The phone is prefilled with only seven digits, so after the issue text is typed the
        // submit fails on the phone's format, not on an empty field.
        type(a, "etPhone", "1380000");
        for (String[] s : steps) {
            click(a, "mTvSubmit");
            assertEquals(s[2], toast());
            type(a, s[0], s[1]);
        }
        click(a, "mTvSubmit");
        // With both fields valid, sending closes the form.
        waitFor(a::isFinishing);
    }

    @Test
    public void aboutUsShowsContactsDialsCopiesAndOpensPages() {
        AboutUsActivity a = Robolectric.buildActivity(AboutUsActivity.class).setup().visible().get();
        // The four contact lines load asynchronously, so every one must be filled before they are
        // compared.
        waitFor(() -> text(a, "tvPhone").length() > 0 && text(a, "tvWx").length() > 0
                && text(a, "tvEmail").length() > 0 && text(a, "tvAddress").length() > 0);
        assertEquals("400-000-0000 lifeinall_service service@example.com 北京市朝阳区示例路1号", text(a, "tvPhone") + " "
                + text(a, "tvWx") + " " + text(a, "tvEmail") + " " + text(a, "tvAddress"));
        // The phone line and the submit button each start a dial intent for the same number; each
        // loop pass reads exactly one intent.
        for (String id : new String[] {"tvPhone", "mTvSubmit"}) {
            click(a, id);
            Intent dial = org.robolectric.Shadows.shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_DIAL + " tel:400-000-0000", dial.getAction() + " " + dial.getDataString());
        }
        click(a, "tvWx");
        assertEquals("复制成功", toast());
        ClipboardManager cm = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        // The WeChat line copies its text as the clipboard's first item.
        assertEquals("lifeinall_service", cm.getPrimaryClip().getItemAt(0).getText().toString());
        // Each row gives the item to click, the end of the page URL it opens, and the page title.
        String[][] pages = {{"rlUserAgree", "h5/agreement.html", "用户协议"}, {"rlPrivacy", "h5/privacy.html", "隐私协议"}};
        for (String[] p : pages) {
            click(a, p[0]);
            Intent i = started(a, CommonWebActivity.class);
            assertTrue(i.getStringExtra("url").endsWith(p[1]));
            assertEquals(p[2], i.getStringExtra("title"));
        }
    }
}
