package com.solrilix.you;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;
import com.solrilix.you.model.HomeFocusInfo;
import com.solrilix.you.model.HomeStoryInfo;
import com.solrilix.you.model.MYData;
import com.solrilix.you.module.MainActivity;
import com.solrilix.you.module.hometab.HomeListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start, not a test: starts the servers' stand-in, then MyApplication and the
 * launcher under Robolectric, and prints what the first screen (the home feed) lists. Run it with
 * -Dtest=AppStart; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("servers' stand-in at " + TestSupport.startServer());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.home_recycler_view)).getRefreshableView();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        TestSupport.await(() -> !adapter.getData().isEmpty());

        System.out.println("home feed banner:");
        for (HomeFocusInfo banner : HomeListFragment.focus) {
            System.out.println("  " + banner.title + "  " + banner.url);
        }
        System.out.println("home feed rows:");
        int row = 1;
        for (Object item : adapter.getData()) {
            if (((MYData) item).mAdData != null) {
                System.out.println(String.format("%3d. [ad]", row++));
            } else {
                HomeStoryInfo story = (HomeStoryInfo) item;
                System.out.println(String.format("%3d. %s  (%s, %s views)", row++, story.title, story.source, story.pv));
            }
        }
    }
}
