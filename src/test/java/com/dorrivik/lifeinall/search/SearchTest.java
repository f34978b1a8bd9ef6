/*
 * Tests the search screen and its results: zone choice, hot tags, the search history, the results
 * list and the detail screens its works open. It also opens a user's works from their profile. The
 * helpers find works by the type each list item reports, so the tests do not depend on where items
 * sit in the layout. The real_name preference gates liking and gifting, and the tests switch it on
 * and off.
 */
package com.dorrivik.lifeinall.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorrivik.lifeinall.AppTestBase;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorrivik.lifeinall.module.home.ui.SearchAct;
import com.dorrivik.lifeinall.module.home.ui.SearchResultsAct;
import com.dorrivik.lifeinall.module.mine.ui.ReportReasonAct;
import com.dorrivik.lifeinall.module.mine.ui.UserDetailsAct;
import com.dorrivik.lifeinall.module.video.ui.ArticleDetailsAct;
import com.dorrivik.lifeinall.module.video.ui.VideoDetailsAct;
import com.dorrivik.lifeinall.module.video.ui.WorksArticleDetailsAct;
import com.dorrivik.lifeinall.module.video.ui.WorksDetailsAct;
import com.dorrivik.lifeinall.utils.PreferenceTool;
import com.dueeeke.videoplayer.player.VideoView;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SearchTest extends AppTestBase {

    /**
     * Joins the children's texts with single spaces, giving for example 清明 纪念 生日.
     */
    static String tags(ViewGroup flow) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < flow.getChildCount(); i++) s.append(((TextView) flow.getChildAt(i)).getText()).append(' ');
        return s.toString().trim();
    }

    static SearchResultsAct results(String zone, String key, int count) {
        // The zone and the word are the two extras the results screen starts from.
        Intent i = new Intent().setClassName("com.dorrivik.lifeinall", SearchResultsAct.class.getName())
                .putExtra("module", zone).putExtra("key", key);
        SearchResultsAct r = Robolectric.buildActivity(SearchResultsAct.class, i).setup().visible().get();
        // Waits for exactly count items, then idles so view holders exist before any tap.
        waitFor(() -> data(view(r, "mRecyclerView")).size() == count);
        idle(50);
        return r;
    }

    static List<?> data(RecyclerView rv) {
        // Reads the adapter's data list, so it fits only lists backed by BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
    }

    /** Taps the first work of that type ("0" video, "2" article) in the grids under root. */
    static boolean tapType(View root, String type) throws Exception {
        // Calls getType by reflection on each item and taps the first whose type string matches; a
        // quick-adapter list with no match returns false without looking at its children.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof BaseQuickAdapter) {
            RecyclerView rv = (RecyclerView) root;
            for (int i = 0; i < data(rv).size(); i++) {
                Object w = data(rv).get(i);
                if (type.equals(w.getClass().getMethod("getType").invoke(w)))
                    return rv.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        } else if (root instanceof ViewGroup) {
            // Other groups are searched child by child, depth first, stopping at the first tap.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++)
                if (tapType(((ViewGroup) root).getChildAt(i), type)) return true;
        }
        return false;
    }

    static void tapType(Activity a, String type) throws Exception {
        // Fails the test when no list under the window holds that type.
        assertTrue(tapType(a.getWindow().getDecorView(), type));
    }

    @Test
    public void searchesTypedWordOrHotTagInPickedZone() {
        loginAs("1");
        SearchAct s = Robolectric.buildActivity(SearchAct.class).setup().visible().get();
        ViewGroup hot = view(s, "mPeopleFlowLayout");
        waitFor(() -> hot.getChildCount() == 3);
        assertEquals("清明 纪念 生日", tags(hot));
        assertEquals("取消", text(s, "mTvCancel"));
        // With the box empty, the button reads 取消 and just closes the screen.
        click(s, "mTvCancel");
        assertNull(shadowOf(s).getNextStartedActivity());
        assertTrue(s.isFinishing());

        // Padded input turns the button into 搜索; the key sent is trimmed to 第一, in the default
        // zone 记录人生.
        type(s, "mEtSearch", " 第一 ");
        assertEquals("搜索", text(s, "mTvCancel"));
        click(s, "mTvCancel");
        Intent i = shadowOf(s).getNextStartedActivity();
        assertEquals("记录人生", i.getStringExtra("module"));
        assertEquals("第一", i.getStringExtra("key"));

        click(s, "tvType");
        // Zone option 1 is 仪式区, and a tapped hot tag then searches in that zone.
        pick(1);
        assertEquals("仪式区", text(s, "tvType"));
        hot.getChildAt(0).performClick();
        i = shadowOf(s).getNextStartedActivity();
        assertEquals("仪式区", i.getStringExtra("module"));
        assertEquals("清明", i.getStringExtra("key"));
    }

    @Test
    public void historyIsNewestFirstWithoutRepeatsAtMostTenAndClears() {
        loginAs("1");
        SearchAct s = Robolectric.buildActivity(SearchAct.class).setup().visible().get();
        EditText et = view(s, "mEtSearch");
        ViewGroup history = view(s, "mHistoryFlowLayout");
        assertEquals(View.GONE, history.getVisibility());
        // Twelve searches: eleven distinct words, then a again.
        for (String w : "a b c d e f g h i j k a".split(" ")) {
            et.setText(w);
            et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
        et.setText("");
        // The repeat moves a to the front instead of adding a copy; the eleven distinct words are
        // then cut to ten, so b, the oldest, drops out.
        assertEquals("a k j i h g f e d c", tags(history));
        // Child 1 is k, and tapping a history tag searches for it.
        history.getChildAt(1).performClick();
        assertEquals("k", shadowOf(s).getNextStartedActivity().getStringExtra("key"));

        // Clearing hides the history; a later search is still stored, and a new screen shows only
        // x.
        click(s, "ivDelete");
        assertEquals(View.GONE, history.getVisibility());
        et.setText("x");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        SearchAct again = Robolectric.buildActivity(SearchAct.class).setup().visible().get();
        assertEquals("x", tags(view(again, "mHistoryFlowLayout")));
    }

    @Test
    public void resultsOpenArticleAndVideoAndSearchTheEditedWord() throws Exception {
        loginAs("1");
        // Two results for 第一: one article and one video.
        SearchResultsAct r = results("记录人生", "第一", 2);
        assertEquals("第一", text(r, "mEtSearch"));
        // Type 2 opens the article screen with its content and a list of two items.
        tapType(r, "2");
        ArticleDetailsAct art = next(r, ArticleDetailsAct.class);
        assertEquals("文章详情", text(art, "tv_toolbar_title"));
        assertEquals("我的第一份工作", text(art, "tvContent"));
        assertEquals(2, ((RecyclerView) view(art, "recyclerView")).getAdapter().getItemCount());
        tapType(r, "0");
        assertEquals(VideoDetailsAct.class.getName(), shadowOf(r).getNextStartedActivity().getComponent().getClassName());

        // Searching again from the results screen reloads the list in place.
        type(r, "mEtSearch", "海边");
        click(r, "mTvCancel");
        RecyclerView rv = view(r, "mRecyclerView");
        waitFor(() -> data(rv).size() == 1);
        type(r, "mEtSearch", "没有这个");
        click(r, "mTvCancel");
        // A word with no match shows the empty layout and hides the list.
        waitFor(() -> view(r, "mEmptyLayout").getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, rv.getVisibility());
        // 故人区 searches also return results, here one for 院子.
        results("故人区", "院子", 1);
    }

    @Test
    public void videoDetailsPlayLikeCollectFollowShareAndReport() throws Exception {
        loginAs("4");
        SearchResultsAct r = results("记录人生", "海边", 1);
        tapType(r, "0");
        VideoDetailsAct v = next(r, VideoDetailsAct.class);
        // The video starts playing as soon as the screen opens.
        assertTrue(((VideoView) view(v, "mVideoView")).isPlaying());
        assertEquals("李四", text(v, "tvTitle"));
        assertEquals("1", text(v, "tvZan"));

        // Without the real_name preference, liking is refused with a toast; once it is set, the
        // like count goes from 1 to 2.
        click(v, "llZan");
        assertEquals("暂未实名认证，无法点赞", toast());
        PreferenceTool.INSTANCE.putBoolean("real_name", true);
        click(v, "llZan");
        waitFor(() -> text(v, "tvZan").equals("2"));
        click(v, "llCollect");
        waitFor(() -> text(v, "tvCollect").equals("1"));
        click(v, "ivAttend");
        waitFor(() -> "关注成功".equals(toast()));
        // After following, the follow button is hidden.
        assertEquals(View.INVISIBLE, view(v, "ivAttend").getVisibility());

        click(v, "llShare");
        idle(50);
        // The share dialog offers download and report; report opens the reason screen with the
        // work id 24.
        dialogView("llDown").performClick();
        assertEquals("下载成功", toast());
        dialogView("llReport").performClick();
        assertEquals("24", next(v, ReportReasonAct.class).getIntent().getStringExtra("id"));
        click(v, "llGift");
        // Gifting adds the fragment tagged oil.
        assertTrue(v.getSupportFragmentManager().findFragmentByTag("oil").isAdded());
        // Fresh results show 2 likes, so the like was saved.
        assertEquals("2", text(results("记录人生", "海边", 1), "tvLike"));
    }

    /** The folders of user `uid` as its profile shows them, all opened. */
    static UserDetailsAct folders(String uid) {
        Intent i = new Intent().setClassName("com.dorrivik.lifeinall", UserDetailsAct.class.getName()).putExtra("otherId", uid);
        UserDetailsAct u = Robolectric.buildActivity(UserDetailsAct.class, i).setup().visible().get();
        ExpandableListView lv = view(u, "mExpandableListView");
        // Waits for the folders, then opens every group so each grid is built before tapType
        // searches it.
        waitFor(() -> lv.getExpandableListAdapter().getGroupCount() > 0);
        for (int g = 0; g < lv.getExpandableListAdapter().getGroupCount(); g++) lv.expandGroup(g);
        idle(100);
        return u;
    }

    @Test
    public void worksOfAUserOpenInDetailsAndArticle() throws Exception {
        loginAs("1");
        PreferenceTool.INSTANCE.putBoolean("real_name", true);
        UserDetailsAct other = folders("2");
        tapType(other, "0");
        WorksDetailsAct w = next(other, WorksDetailsAct.class);
        assertTrue(((VideoView) view(w, "mVideoView")).isPlaying());
        assertEquals("海边的日落", text(w, "tvContent"));
        click(w, "llZan");
        // The shown like count becomes 0 after the tap.
        waitFor(() -> text(w, "tvZan").equals("0"));
        click(w, "llShare");
        idle(50);
        dialogView("llWx").performClick();
        assertEquals("分享到微信", toast());
        // Sharing to WeChat shows its toast and raises the share count to 1.
        waitFor(() -> text(w, "tvShare").equals("1"));
        // Clearing real_name blocks gifting with a toast.
        PreferenceTool.INSTANCE.putBoolean("real_name", false);
        click(w, "llGift");
        assertEquals("暂未实名认证，无法打赏", toast());

        UserDetailsAct me = folders("1");
        // On user 1's own profile, the article type opens the works article screen.
        tapType(me, "2");
        WorksArticleDetailsAct art = next(me, WorksArticleDetailsAct.class);
        assertEquals("我的第一份工作", text(art, "tvContent"));
        assertEquals(2, ((RecyclerView) view(art, "recyclerView")).getAdapter().getItemCount());
    }
}
