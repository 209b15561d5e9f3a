/*
 * Starts the launcher activity under Robolectric with the test server running and walks its tabs.
 * After each tab click, the fragment in main_content must be that tab's class, and its list
 * adapter must fill to the expected row count. shown() reads the current fragment, and adapter()
 * takes the RecyclerView out of its pull-to-refresh wrapper. Feeds load asynchronously, so every
 * content check polls through TestSupport.await instead of asserting at once.
 */
package com.solrilix.you.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;
import com.solrilix.you.R;
import com.solrilix.you.TestSupport;
import com.solrilix.you.application.MyApplication;
import com.solrilix.you.model.HomeStoryInfo;
import com.solrilix.you.module.hometab.AccountListFragment;
import com.solrilix.you.module.hometab.HomeListFragment;
import com.solrilix.you.module.hometab.HomeTabListFragment;
import com.solrilix.you.module.hometab.VideoListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: the application starts and the launcher shows the home feed, then each tab its feed.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static {
        // The static block runs once when the class loads, so the server is listening before any
        // activity sends its first request.
        TestSupport.startServer();
    }

    @Test
    public void launcherShowsTheHomeFeedAndEachTabSwitchesToItsFeed() {
        // The runner creates MyApplication before the test body runs; these checks show that its
        // instance and its session are set up.
        assertNotNull(MyApplication.getInstance());
        assertNotNull(MyApplication.getDaoSession());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(shown(activity) instanceof HomeListFragment);
        BaseQuickAdapter<?, ?> home = adapter(activity, R.id.home_recycler_view);
        // Polls because the first page arrives after setup() has returned.
        TestSupport.await(() -> !home.getData().isEmpty());
        assertEquals("Old town 1", ((HomeStoryInfo) home.getData().get(0)).title);

        activity.findViewById(R.id.tab_category).performClick();
        assertTrue(shown(activity) instanceof HomeTabListFragment);
        BaseQuickAdapter<?, ?> category = adapter(activity, R.id.product_recycler_view);
        // 25 rows is the size of the category feed's first page.
        TestSupport.await(() -> category.getData().size() == 25);

        activity.findViewById(R.id.tab_video).performClick();
        assertTrue(shown(activity) instanceof VideoListFragment);
        // The adapter is looked up again after each click, because the newly shown fragment brings
        // its own list.
        BaseQuickAdapter<?, ?> videos = adapter(activity, R.id.home_recycler_view);
        TestSupport.await(() -> videos.getData().size() == 10);
        assertEquals(HomeStoryInfo.storyType.video, ((HomeStoryInfo) videos.getData().get(0)).type);

        activity.findViewById(R.id.tab_account).performClick();
        assertTrue(shown(activity) instanceof AccountListFragment);
        BaseQuickAdapter<?, ?> stories = adapter(activity, R.id.home_recycler_view);
        TestSupport.await(() -> stories.getData().size() == 20);
    }

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_content);
    }

    static BaseQuickAdapter<?, ?> adapter(MainActivity activity, int listId) {
        // Assumes the id names a PullToRefreshRecyclerView; the adapter sits on the inner
        // RecyclerView, not on the wrapper.
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(listId)).getRefreshableView();
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }
}
