/*
 * Drives MainActivity and its home, storage and release flows for seeded accounts whose real-name
 * and lamp states differ. Helpers find pages: page asks a pager's FragmentStatePagerAdapter for
 * item i, shownPage takes the resumed child fragment for pages restored after a tab round trip,
 * and shown waits for the Tiktok2Adapter.ViewHolder of the feed's current item in vvp. popupAfter
 * waits for a pop-up other than the one given, and clickText taps views by their text,
 * ClipPagerTitleView titles included. Feed counts and payments are checked against replies from
 * AppTestBase.post as well as on screen.
 */
package com.dorrivik.lifeinall.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.dorrivik.lifeinall.AppTestBase;
import com.dorrivik.lifeinall.R;
import com.dorrivik.lifeinall.event.EventGiftCount;
import com.dorrivik.lifeinall.event.EventToNumber;
import com.dorrivik.lifeinall.module.home.ui.HomeFragment;
import com.dorrivik.lifeinall.module.home.ui.MainActivity;
import com.dorrivik.lifeinall.module.home.ui.SearchAct;
import com.dorrivik.lifeinall.module.mine.ui.RealNameAct;
import com.dorrivik.lifeinall.module.mine.ui.ReportReasonAct;
import com.dorrivik.lifeinall.module.mine.ui.UserDetailsAct;
import com.dorrivik.lifeinall.module.storage.ui.ReleaseAudioAct;
import com.dorrivik.lifeinall.module.storage.ui.ReleaseVideoAct;
import com.dorrivik.lifeinall.module.storage.ui.StorageFragment;
import com.dorrivik.lifeinall.module.video.adapter.Tiktok2Adapter;
import com.dorrivik.lifeinall.utils.LoginInfoManager;
import com.dorrivik.lifeinall.utils.RxBus;
import com.google.android.material.tabs.TabLayout;
import java.util.ArrayList;
import java.util.List;
import com.dueeeke.videoplayer.player.VideoView;
import io.reactivex.disposables.Disposable;
import java.lang.reflect.Method;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class HomeTest extends AppTestBase {

    static MainActivity main(String uid) {
        loginAs(uid);
        return Robolectric.buildActivity(MainActivity.class).setup().visible().get();
    }

    /** Page i of a fragment's mViewPager (HomeFragment: 0 records, 1 remember, 2 recommended, 3 followed). */
    static Fragment page(Fragment parent, int i) {
        ViewPager vp = view(parent.requireView(), "mViewPager");
        return ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(i);
    }

    /** The page a fragment's mViewPager shows, once it has its pages (after a round trip, pages restored from saved state). */
    static Fragment shownPage(Fragment parent) {
        // Waits for both the adapter and a resumed child, so findFirst().get() below cannot come
        // up empty.
        waitFor(() -> ((ViewPager) view(parent.requireView(), "mViewPager")).getAdapter() != null
                && parent.getChildFragmentManager().getFragments().stream().anyMatch(Fragment::isResumed));
        return parent.getChildFragmentManager().getFragments().stream().filter(Fragment::isResumed).findFirst().get();
    }

    static Fragment home(MainActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f instanceof HomeFragment) return f;
        throw new AssertionError("no home");
    }

    /** The holder of the work a feed shows, once it is there. */
    static Tiktok2Adapter.ViewHolder shown(Fragment feed) {
        ViewPager vvp = view(feed.requireView(), "vvp");
        Tiktok2Adapter.ViewHolder[] h = {null};
        waitFor(() -> {
            for (int i = 0; i < vvp.getChildCount(); i++) {
                // Each page view carries its holder as tag, and a ViewPager also keeps
                // neighbouring pages as children, so only the holder whose mPosition equals
                // getCurrentItem is taken.
                Tiktok2Adapter.ViewHolder t = (Tiktok2Adapter.ViewHolder) vvp.getChildAt(i).getTag();
                if (t.mPosition == vvp.getCurrentItem()) h[0] = t;
            }
            return h[0] != null;
        });
        return h[0];
    }

    /**
     * Searches depth first and taps every view whose text matches, not only the first;
     * ClipPagerTitleView is read through its own getText.
     */
    static void clickText(View root, String text) {
        CharSequence t = root instanceof TextView ? ((TextView) root).getText()
                : root instanceof ClipPagerTitleView ? ((ClipPagerTitleView) root).getText() : null;
        if (t != null && text.equals(t.toString())) {
            root.performClick();
            idle(10);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) clickText(((ViewGroup) root).getChildAt(i), text);
        }
    }

    /**
     * Compares by identity: null waits for any pop-up, a shown one waits for a newer one.
     */
    static PopupWindow popupAfter(PopupWindow before) {
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != before);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    static String started(Activity a) {
        // Consumes the next started intent; with none, getNextStartedActivity gives null and this
        // throws.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void tabsSwitchPagesRestyleTheBarAndToNumberOpensConsole() {
        MainActivity a = main("1");
        TabLayout bar = view(a, "mTabLayout");
        ViewPager vp = view(a, "mViewPager");
        // On tab 0 the bar is color_black_12; clicking the parent of tab 1's custom view selects
        // it, turns the bar white and colours that tab's tv text color_blue_77A3FD.
        assertEquals(ContextCompat.getColor(a, R.color.color_black_12), ((ColorDrawable) bar.getBackground()).getColor());
        ((View) bar.getTabAt(1).getCustomView().getParent()).performClick();
        idle(50);
        assertEquals(1, vp.getCurrentItem());
        assertEquals(ContextCompat.getColor(a, R.color.white), ((ColorDrawable) bar.getBackground()).getColor());
        assertEquals(ContextCompat.getColor(a, R.color.color_blue_77A3FD),
                ((TextView) view(bar.getTabAt(1).getCustomView(), "tv")).getCurrentTextColor());
        // EventToNumber on RxBus moves the main pager to item 3.
        RxBus.getDefault().send(new EventToNumber());
        idle(50);
        assertEquals(3, vp.getCurrentItem());
    }

    @Test
    public void homeAndStorageShowTheirContentAgainAfterATabRoundTrip() {
        MainActivity a = main("1");
        TabLayout bar = view(a, "mTabLayout");
        // Visits tabs 1, 3 and 4 and comes back to 0, so home's pages must return from saved state
        // and still show the first record by @李四.
        for (int tab : new int[] {1, 3, 4, 0}) {
            bar.getTabAt(tab).view.performClick();
            idle(100);
        }
        assertEquals("@李四", shown(shownPage(home(a))).mTitle.getText());
        click(a, "ivScreen");
        // tvZhiYe opens the occupation picker; getMaxValue + 1 counts its entries.
        view(popupAfter(null).getContentView(), "tvZhiYe").performClick();
        assertEquals(9, wheels().get(0).getMaxValue() + 1); // each occupation once, however often the page loaded
        bar.getTabAt(1).view.performClick();
        Fragment ranks = shownPage(a.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof StorageFragment).findFirst().get());
        // The rank reads like 第3名 once storage's shown page has loaded.
        waitFor(() -> text(ranks.requireView(), "tvRankNum").matches("第\\d名"));
    }

    @Test
    public void addChecksRealNameThenLampThenOpensReleaseMenu() {
        // Account 4 gets the real-name prompt, whose confirm starts RealNameAct; after loginAs on
        // the same activity the next tap follows the new account: 3 gets the lamp warning and then
        // the menu, 1 the menu at once.
        MainActivity a = main("4");
        click(a, "mLlAdd");
        PopupWindow p = popupAfter(null);
        assertEquals("只有实名认证后的用户才能发布作品，\n请先进行实名认证", ((TextView) view(p.getContentView(), "tv_content")).getText());
        view(p.getContentView(), "tv_confirm").performClick();
        assertEquals(RealNameAct.class.getName(), started(a));

        loginAs("3");
        click(a, "mLlAdd");
        PopupWindow lamp = popupAfter(p);
        assertEquals("长生灯熄灭用户\n只允许再上传一个作品", ((TextView) view(lamp.getContentView(), "tv_content")).getText());
        view(lamp.getContentView(), "tv_confirm").performClick();
        PopupWindow menu = popupAfter(lamp);
        view(menu.getContentView(), "tvAudio").performClick();
        assertEquals(ReleaseAudioAct.class.getName(), started(a));

        loginAs("1");
        click(a, "mLlAdd");
        menu = popupAfter(menu);
        view(menu.getContentView(), "tvVideo").performClick();
        assertEquals(ReleaseVideoAct.class.getName(), started(a));
    }

    @Test
    public void headerShowsUnreadCountStoresRealNameAndOpensSearch() throws Exception {
        MainActivity a = main("1");
        TextView msg = view(a, "tvMsg");
        waitFor(() -> msg.getText().length() > 0);
        // The regex keeps only the digits of msgCount from the user-info reply, so the header must
        // show the same count the backend gives.
        assertEquals(post("user-info", "{\"uid\":\"1\"}").replaceAll(".*\"msgCount\":\"(\\d+)\".*", "$1"), msg.getText());
        assertEquals(View.VISIBLE, view(a, "msgContent").getVisibility());
        // Loading the header also stores that account 1 is real-name verified.
        assertTrue(LoginInfoManager.Companion.getRealName());
        click(a, "ivSearch");
        assertEquals(SearchAct.class.getName(), started(a));
    }

    @Test
    public void feedsPageFromTheirListsAndCountAViewOfEachShownWork() throws Exception {
        MainActivity a = main("1");
        Fragment h = home(a);
        assertEquals("@李四", shown(page(h, 0)).mTitle.getText());
        // Showing the work counts a view on the backend: the jl-list reply reaches viewCount 81
        // once it is recorded.
        waitFor(() -> {
            try { return post("jl-list", "{\"uid\":\"1\",\"pageNo\":1}").contains("\"viewCount\":\"81\""); }
            catch (Exception e) { throw new RuntimeException(e); }
        });
        // 关注 shows page 3 and 推荐 page 2, each with its own first work.
        clickText(h.requireView(), "关注");
        assertEquals("@李四", shown(page(h, 3)).mTitle.getText());
        clickText(h.requireView(), "推荐");
        assertEquals("@张三", shown(page(h, 2)).mTitle.getText());
    }

    @Test
    public void rememberTabPlaysCeremonyAndShowsDeparted() throws Exception {
        MainActivity a = main("1");
        Fragment h = home(a);
        clickText(h.requireView(), "记惦人生");
        Fragment remember = page(h, 1);
        waitFor(() -> remember.getView() != null && ((ViewPager) view(remember.requireView(), "mViewPager")).getAdapter() != null);
        // Page 0 of the remember pager holds the ceremony player, whose tvRead text marks which
        // work is playing.
        View ceremony = page(remember, 0).requireView();
        TextView title = view(ceremony, "tvTitle");
        waitFor(() -> title.getText().length() > 0);
        assertEquals("@李四", title.getText());
        // the player reports the end of the video, as one that renders media would: the next one plays
        TextView views = view(ceremony, "tvRead");
        String first = views.getText().toString();
        // setPlayState is private in VideoView, so reflection sets STATE_PLAYBACK_COMPLETED
        // directly.
        Method end = VideoView.class.getDeclaredMethod("setPlayState", int.class);
        end.setAccessible(true);
        end.invoke(view(ceremony, "videoView"), VideoView.STATE_PLAYBACK_COMPLETED);
        waitFor(() -> !first.equals(views.getText().toString()));
        idle(200);
        // the last one ends too: with no more pages, the first plays again
        end.invoke(view(ceremony, "videoView"), VideoView.STATE_PLAYBACK_COMPLETED);
        waitFor(() -> first.equals(views.getText().toString()));
        // 故人区 is page 1 of remember and shows the work by @王五.
        clickText(remember.requireView(), "故人区");
        assertEquals("@王五", shown(page(remember, 1)).mTitle.getText());
    }

    @Test
    public void workActionsWithoutRealName() {
        MainActivity a = main("4");
        Tiktok2Adapter.ViewHolder w = shown(page(home(a), 0));
        // Waits until the account's real-name flag has loaded as false and the like count shows,
        // so the taps meet loaded state.
        waitFor(() -> !LoginInfoManager.Companion.getRealName() && w.tvZan.getText().length() > 0);
        // Likes and gifts are refused by toast without real name; collect, follow and share still
        // work and raise their counts to 1.
        w.llZan.performClick();
        assertEquals("暂未实名认证，无法点赞", toast());
        w.llGift.performClick();
        assertEquals("暂未实名认证，无法打赏", toast());
        w.llCollect.performClick();
        waitFor(() -> "1".equals(w.tvCollect.getText().toString()));
        w.ivAttend.performClick();
        waitFor(() -> "关注成功".equals(toast()));
        // A followed author's follow icon is hidden.
        assertEquals(View.INVISIBLE, w.ivAttend.getVisibility());
        w.llShare.performClick();
        idle(50);
        // llWx, llDown and llReport are all taken from the latest dialog, the share sheet.
        dialogView("llWx").performClick();
        assertEquals("分享到微信", toast());
        waitFor(() -> "1".equals(w.tvShare.getText().toString()));
        dialogView("llDown").performClick();
        // llDown queues a DownloadManager request for the shown work's file; request 0 is the
        // first queued in this test.
        assertTrue(shadowOf(shadowOf((DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE))
                .getRequest(0)).getUri().toString().endsWith("/files/v24.mp4"));
        dialogView("llReport").performClick();
        assertEquals(ReportReasonAct.class.getName(), started(a));
        w.ivAnchorIcon.performClick();
        assertEquals(UserDetailsAct.class.getName(), started(a));
    }

    @Test
    public void likeAndGiftWithRealNameCountNothingUnpaid() {
        MainActivity a = main("1");
        Fragment h = home(a);
        clickText(h.requireView(), "记惦人生");
        waitFor(() -> page(h, 1).getView() != null && ((ViewPager) view(page(h, 1).requireView(), "mViewPager")).getAdapter() != null);
        clickText(h.requireView(), "记录人生");
        Tiktok2Adapter.ViewHolder w = shown(page(h, 0));
        String likes = w.tvZan.getText().toString(), oil = w.tvOil.getText().toString();
        waitFor(LoginInfoManager.Companion::getRealName);
        w.llZan.performClick();
        waitFor(() -> !likes.equals(w.tvZan.getText().toString()));
        // For account 1 the tap lowers the count by one, e.g. "3" to "2".
        assertEquals(String.valueOf(Integer.parseInt(likes) - 1), w.tvZan.getText());

        idle(500);
        w.llGift.performClick();
        idle(50);
        RecyclerView grid = dialogView("recyclerView");
        // Six gift choices; the last holds the etCustom field.
        waitFor(() -> grid.getChildCount() == 6);
        // Row 0 is ¥ 1 for 1.0L; typing 20 in etCustom gives =20L and ¥20.0, one litre per yuan.
        assertEquals("=1.0L", ((TextView) dialogView("tvOil")).getText());
        dialogView("rtPay").performClick(); // nothing chosen yet: no pay dialog
        ((TextView) view(grid.getChildAt(5), "etCustom")).setText("20");
        assertEquals("=20L", ((TextView) dialogView("tvOil")).getText());
        assertEquals("¥20.0", ((TextView) dialogView("tvMoney")).getText());
        assertEquals("¥ 1", ((TextView) view(grid.getChildAt(0), "tvPrice")).getText());
        // Choosing row 2 instead sets the amount to ¥10 once rtPay opens the pay dialog.
        grid.getChildAt(2).performClick();
        dialogView("rtPay").performClick();
        idle(50);
        assertEquals("¥10", ((TextView) dialogView("tvMoney")).getText());
        List<EventGiftCount> sent = new ArrayList<>();
        // Only EventGiftCount events are kept; the WeChat submission sends one with source type 1,
        // id 24 and count 10.
        Disposable d = RxBus.getDefault().toObservable().subscribe(e -> { if (e instanceof EventGiftCount) sent.add((EventGiftCount) e); });
        dialogView("cbWeChat").performClick(); // the ticked box stays ticked
        assertTrue(((CheckBox) dialogView("cbWeChat")).isChecked());
        dialogView("mTvSubmit").performClick();
        waitFor(() -> sent.size() == 1);
        d.dispose();
        assertEquals("1 24 10", sent.get(0).getSourceType() + " " + sent.get(0).getDynamicId() + " " + sent.get(0).getGiftCount());
        // Alipay only records the order, and the work's tvOil count stays as before.
        dialogView("rlAlipay").performClick();
        dialogView("mTvSubmit").performClick();
        waitFor(() -> "订单已记录，未支付".equals(toast()));
        idle(200);
        assertEquals(oil, w.tvOil.getText());
    }

    @Test
    public void filterChecksAgesAndReloadsTheRecordFeed() {
        MainActivity a = main("1");
        Fragment h = home(a);
        Tiktok2Adapter.ViewHolder first = shown(page(h, 0));
        assertEquals("@李四", first.mTitle.getText());
        clickText(h.requireView(), "记惦人生");
        waitFor(() -> page(h, 1).getView() != null && ((ViewPager) view(page(h, 1).requireView(), "mViewPager")).getAdapter() != null);
        clickText(h.requireView(), "记录人生");
        idle(500);
        click(a, "ivScreen");
        View pop = popupAfter(null).getContentView();
        ((TextView) view(pop, "etMax")).setText("130");
        // Ages are bounded: 130 in etMax toasts the limit of 120, and 0 in etMinus the limit of 1.
        assertEquals("最大设置为120", toast());
        ((TextView) view(pop, "etMinus")).setText("0");
        assertEquals("最低设置为1", toast());
        // With tvSexNan chosen, submitting reloads the record feed, whose first work becomes
        // @张三's.
        view(pop, "tvSexNan").performClick();
        view(pop, "btnSubmit").performClick();
        waitFor(() -> "@张三".equals(shown(page(h, 0)).mTitle.getText().toString()));
        // 张三's two records only, not 王五's work in 故人区
        assertEquals(2, ((ViewPager) view(page(h, 0).requireView(), "vvp")).getAdapter().getCount());
    }
}
