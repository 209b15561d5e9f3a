package com.solrilix.you.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mia.commons.widget.BannerView;
import com.mia.commons.widget.ptr.PullToRefreshBase;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;
import com.solrilix.you.R;
import com.solrilix.you.TestSupport;
import com.solrilix.you.application.MyApplication;
import com.solrilix.you.model.MYData;
import com.solrilix.you.module.MainActivity;
import com.solrilix.you.module.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Semaphore;

/**
 * The feeds as the launcher hosts them, over the servers' stand-in: pull-to-refresh, load-more to
 * the end, a banner tap, and the ad rows of the home feed.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedsTest {

    static {
        TestSupport.startServer();
    }

    /** The app started after the user agreed to the privacy protocol (a later launch). */
    public static class AgreedApplication extends MyApplication {
        @Override
        public void onCreate() {
            getSharedPreferences("permission_pref", MODE_PRIVATE).edit()
                    .putBoolean("agree_protocol_privacy", true).commit();
            super.onCreate();
        }
    }

    private MainActivity activity;
    private PullToRefreshRecyclerView ptr;

    @Test
    public void pullOnTheCategoryFeedShowsPageOneAloneAgain() {
        BaseQuickAdapter<?, ?> adapter = open(R.id.tab_category, R.id.product_recycler_view, 25);
        scrollToEnd(adapter);
        TestSupport.await(() -> adapter.getData().size() == 27);
        // Page 3 is empty; waiting for it keeps its answer from racing the refresh.
        scrollToEnd(adapter);
        TestSupport.await(() -> adapter.getLoadMoreStatus() == BaseQuickAdapter.LOAD_MORE_END);

        scrollTo(0);
        pull();
        TestSupport.await(() -> adapter.getData().size() == 25);
        assertEquals("s1", ((MYData) adapter.getData().get(0)).id);
        assertEquals("s25", ((MYData) adapter.getData().get(24)).id);
    }

    @Test
    public void theVideoFeedLoadsPageTwoAtItsEndThenStops() {
        BaseQuickAdapter<?, ?> adapter = open(R.id.tab_video, R.id.home_recycler_view, 10);
        assertEquals(10, adapter.getData().size());
        scrollToEnd(adapter);
        TestSupport.await(() -> adapter.getData().size() == 11);
        // Page 3 answers 10006: the footer shows the end and stays so when shown again.
        scrollToEnd(adapter);
        TestSupport.await(() -> adapter.getLoadMoreStatus() == BaseQuickAdapter.LOAD_MORE_END);
        scrollTo(0);
        scrollToEnd(adapter);
        assertEquals(BaseQuickAdapter.LOAD_MORE_END, adapter.getLoadMoreStatus());
        assertEquals(11, adapter.getData().size());
    }

    @Test
    public void aBannerOfTheAuthorFeedOpensItsUrl() {
        // The home feed shows first; without the privacy protocol agreed it has no ad rows.
        BaseQuickAdapter<?, ?> home = open(0, R.id.home_recycler_view, 25);
        assertEquals(25, home.getData().size());
        assertEquals(new ArrayList<Integer>(), adRows(home));

        open(R.id.tab_account, R.id.home_recycler_view, 1);
        BannerView banner = activity.findViewById(R.id.banner_view);
        ViewGroup pager = (ViewGroup) banner.getChildAt(0);
        TestSupport.await(() -> pager.getChildCount() > 0 && pager.getWidth() > 0);
        View firstPage = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                firstPage = pager.getChildAt(i);
            }
        }
        assertNotNull(firstPage);
        firstPage.performClick();

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), started.getComponent().getClassName());
        // The header shows the home banners last first: its first page is the third banner.
        assertEquals("http://m.example/f/3", started.getStringExtra(WebViewActivity.EXTRA_URL));
    }

    @Test
    @Config(application = AgreedApplication.class)
    public void theHomeFeedPutsAnAdAfterTenRowsOnceThePrivacyProtocolIsAgreed() {
        BaseQuickAdapter<?, ?> home = open(0, R.id.home_recycler_view, 25);
        // 25 stories and 2 ads; the merge puts ads at the rows that are multiples of 10.
        assertEquals(27, home.getData().size());
        assertEquals(Arrays.asList(10, 20), adRows(home));
    }

    @Test
    public void aPullWhileTheNextPageIsOnItsWayLeavesPageOneAloneOnEachFeed() {
        refreshWhileLoadingMore(0, R.id.home_recycler_view, 25);
        refreshWhileLoadingMore(R.id.tab_category, R.id.product_recycler_view, 25);
        refreshWhileLoadingMore(R.id.tab_video, R.id.home_recycler_view, 10);
        refreshWhileLoadingMore(R.id.tab_account, R.id.home_recycler_view, 20);
    }

    @Test
    public void aFirstPageThatFailsShowsTheErrorViewWhoseButtonLoadsItAgain() throws IOException {
        View loading;
        TestSupport.setServerUp(false);
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            activity.findViewById(R.id.tab_category).performClick();
            loading = activity.findViewById(R.id.product_page_loading_view);
            View error = loading.findViewById(R.id.page_error_layout);
            TestSupport.await(() -> loading.getVisibility() == View.VISIBLE && error.getVisibility() == View.VISIBLE);
        } finally {
            TestSupport.setServerUp(true);
        }
        loading.findViewById(R.id.page_error_button).performClick();
        open(0, R.id.product_recycler_view, 25);
        assertEquals(View.GONE, loading.getVisibility());
    }

    /**
     * Holds the servers' answers, asks for the feed's next page and refreshes the feed as a pull
     * does at its top; then lets the next page's answer reach the feed first. That late answer
     * must not take page 1's place.
     */
    private void refreshWhileLoadingMore(int tabId, int listId, int pageSize) {
        BaseQuickAdapter<?, ?> adapter = open(tabId, listId, pageSize);
        List<?> pageOne = new ArrayList<>(adapter.getData());
        Semaphore gate = new Semaphore(0, true);
        TestSupport.setGate(gate);
        scrollToEnd(adapter);
        TestSupport.await(() -> gate.getQueueLength() == 1);
        scrollTo(0);
        List<?> shown = adapter.getData();
        ((PullToRefreshBase.OnRefreshListener) activity.getSupportFragmentManager()
                .findFragmentById(R.id.main_content)).onRefresh(ptr);
        TestSupport.await(() -> gate.getQueueLength() == 2);
        gate.release();
        TestSupport.await(() -> adapter.getLoadMoreStatus() != BaseQuickAdapter.LOAD_MORE_LOADING);
        TestSupport.setGate(null);
        gate.release(10);
        TestSupport.await(() -> adapter.getData() != shown);
        assertEquals(ids(pageOne), ids(adapter.getData()));
    }

    private static List<String> ids(List<?> rows) {
        List<String> ids = new ArrayList<>();
        for (Object row : rows) {
            ids.add(((MYData) row).id);
        }
        return ids;
    }

    /**
     * Starts the launcher if needed, clicks the tab (0: stay on the first) and waits until the
     * feed holds at least minRows rows; returns its adapter.
     */
    private BaseQuickAdapter<?, ?> open(int tabId, int listId, int minRows) {
        if (activity == null) {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        if (tabId != 0) {
            activity.findViewById(tabId).performClick();
        }
        ptr = activity.findViewById(listId);
        RecyclerView list = ptr.getRefreshableView();
        TestSupport.await(() -> list.getAdapter() != null
                && ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() >= minRows);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    /** Shows the list's last row: the load-more footer. */
    private void scrollToEnd(BaseQuickAdapter<?, ?> adapter) {
        scrollTo(adapter.getItemCount() - 1);
    }

    private void scrollTo(int position) {
        ptr.getRefreshableView().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger drag from the list's top down by 1500 px, then let go. */
    private void pull() {
        long t = SystemClock.uptimeMillis();
        float x = ptr.getWidth() / 2f;
        float y = ptr.getHeight() / 4f;
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP};
        float[] ys = {y, y + 100, y + 1500, y + 1500};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 10, actions[i], x, ys[i], 0);
            ptr.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static List<Integer> adRows(BaseQuickAdapter<?, ?> adapter) {
        List<Integer> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((MYData) adapter.getData().get(i)).mAdData != null) {
                rows.add(i);
            }
        }
        return rows;
    }
}
