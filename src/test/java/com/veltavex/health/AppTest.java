/*
 * Drives the app under Robolectric: the main tabs and ads, the timed VIP prompt and the ad chain
 * that unlocks VIP, the paged category list over a real network, and the detail screen's chapters
 * and collapsing header. Dialogs, toasts and the main looper are checked through shadows, while
 * the Ad and SdkInitializer stubs record what the app asked of them.
 */
package com.veltavex.health;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.ad.Ad;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.veltavex.health.activity.*;
import com.veltavex.health.fragment.MineFragment;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.net.*;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.veltavex.health.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * JUnit creates a new AppTest for each test, so every test gets a fresh main activity that has
     * been brought up to resumed.
     */
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Advances the main looper's clock and runs the posts that fall due, then counts every dialog
     * shown so far in this test, not only new ones.
     */
    static int promptsAfter(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
        return ShadowDialog.getShownDialogs().size();
    }

    /**
     * Polls up to 500 times, each time with 20 ms of real sleep and 20 ms of looper time, about 10
     * s in all. This lets callbacks from OkHttp's thread get posted and run, and the test fails if
     * the condition still does not hold.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void startTabsAdsAndPages() {
        assertEquals("official", SdkInitializer.params.get("mh"));
        main.bookLayout.performClick();
        main.viewPager.setCurrentItem(2);
        assertTrue(main.mineLayout.isSelected() && !main.bookLayout.isSelected());
        assertEquals("我的", main.titleView.getText().toString());
        // Switching tabs yields three ads, and the second check shows that the later clicks back
        // and forth add none.
        assertEquals(3, Ad.shown.size());
        main.mineLayout.performClick();
        main.bookLayout.performClick();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(3, Ad.shown.size());
        ((ListView) main.fragments.get(0).getView()).performItemClick(null, 1, 1);
        assertEquals("2", shadowOf(main).getNextStartedActivity().getStringExtra(IntentKeys.CATEGORY_ID));
        assertEquals("http://book.example/", shadowOf((WebView) main.fragments.get(1).getView()).getLastLoadedUrl());
        ((MineFragment) main.fragments.get(2)).vipButton.performClick();
        assertEquals(1, promptsAfter(0));
    }

    @Test
    public void promptAfterThirtySecondsThenTenAlternatingAdsOpenVip() {
        Robolectric.buildActivity(MainActivity.class).setup().pause();
        assertEquals(0, promptsAfter(29));
        assertEquals(1, promptsAfter(1));
        // Clearing the log first leaves only the ads triggered by confirming the dialog.
        Ad.shown.clear();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the queued ad chain; because the stub completes every ad at once, all ten
        // alternating ads finish here.
        ShadowLooper.idleMainLooper();
        assertEquals("[reward, interstitial, reward, interstitial, reward, interstitial, reward, interstitial,"
                + " reward, interstitial]", Ad.shown.toString());
        assertEquals("视频已看完！", ShadowToast.getTextOfLatestToast());
        assertEquals(main.rewardToken, PrefsStore.getInstance().prefs().getString(IntentKeys.REWARD_TOKEN, ""));
        main.mineLayout.performClick();
        assertEquals("VIP已开通", ((MineFragment) main.fragments.get(2)).vipButton.getText().toString());
        // The count still includes the earlier prompt, so 1 here means that a newly started
        // activity shows no further prompt once VIP is open.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(1, promptsAfter(31));
    }

    @Test
    public void listLoadsTenAPageUntilTotalAndOpensDetail() throws Exception {
        ComicListShowActivity list = Robolectric.buildActivity(ComicListShowActivity.class,
                new Intent().putExtra(IntentKeys.CATEGORY_ID, "1")).setup().get();
        waitFor(() -> list.items.size() == 10);
        assertEquals("热血", list.titleView.getText().toString());
        // Sends requests through a proxy on local port 1, where the connection is expected to
        // fail, so the next load ends with the failure toast.
        OkHttpUtils.client = OkHttpUtils.client.newBuilder().proxy(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("localhost", 1))).build();
        list.refreshLayout.autoLoadMore();
        waitFor(() -> list.refreshLayout.getState() == RefreshState.None && ShadowToast.showedToast("加载失败"));
        OkHttpUtils.client = new okhttp3.OkHttpClient();
        list.refreshLayout.autoLoadMore();
        waitFor(() -> list.items.size() == 11 && !list.refreshLayout.isLoading());
        // autoLoadMore returns false once it no longer starts a load, so this waits until the list
        // reports there is nothing more to fetch.
        waitFor(() -> !list.refreshLayout.autoLoadMore());
        list.listView.getChildAt(0).performClick();
        assertEquals("101", shadowOf(list).getNextStartedActivity().getStringExtra(IntentKeys.BOOK_ID));
        list.backLayout.performClick();
        assertTrue(list.isFinishing());
        ComicListShowActivity empty = Robolectric.buildActivity(ComicListShowActivity.class,
                new Intent().putExtra(IntentKeys.CATEGORY_ID, "3")).setup().get();
        waitFor(() -> empty.adapter != null);
    }

    @Test
    public void detailShowsComicAndOpensChaptersWhileVipAllows() throws Exception {
        ActivityController<ComicDetailActivity> controller = Robolectric.buildActivity(ComicDetailActivity.class,
                new Intent().putExtra(IntentKeys.BOOK_ID, "101")).setup();
        ComicDetailActivity detail = controller.get();
        waitFor(() -> detail.commentList.getChildCount() == 1);
        assertEquals("龙之刃", detail.titleView.getText().toString());
        detail.chapterList.getChildAt(0).performClick();
        ComicPreviewShowActivity reader = Robolectric.buildActivity(ComicPreviewShowActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals(2, reader.pages.getChildCount());
        // After the ad button and a tap on the second chapter, two dialogs have been shown in all
        // while VIP is still locked.
        detail.adButton.performClick();
        detail.chapterList.getChildAt(1).performClick();
        assertEquals(2, promptsAfter(0));
        PrefsStore.getInstance().putBoolean(IntentKeys.VIP_LOCKED, false);
        // Pausing and resuming makes the activity read the cleared flag again, after which the
        // second chapter opens at position 1.
        controller.pause().resume();
        detail.chapterList.getChildAt(1).performClick();
        assertEquals(1, shadowOf(detail).getNextStartedActivity().getIntExtra(IntentKeys.CHAPTER_POSITION, -1));
        // Collapsing the app bar without animation should bring the content's alpha down to 0.
        detail.appBar.setExpanded(false, false);
        ShadowLooper.idleMainLooper();
        assertEquals(0F, detail.contentLayout.getAlpha(), 0.01F);
        detail.toolbar.getTouchables().get(0).performClick();
        assertTrue(detail.isFinishing());
    }
}
