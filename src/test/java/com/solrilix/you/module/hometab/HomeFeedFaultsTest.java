/*
 * Runs the home and author feeds inside MainActivity against the test server, builds the news card
 * on its own, and compares whole feeds through lists of ids and titles. The home feed must hold
 * stories s1 to s25, once each and in order, and then s1 to s27 after its end is shown. The author
 * tab must list five authors and show the banner images, while the static focus list of
 * HomeListFragment keeps its titles and order. The news card must choose between its two image
 * layouts by the number of images.
 */
package com.solrilix.you.module.hometab;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;
import com.solrilix.you.R;
import com.solrilix.you.TestSupport;
import com.solrilix.you.model.HomeFocusInfo;
import com.solrilix.you.model.HomeStoryInfo;
import com.solrilix.you.module.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The faults of the first commit in the home and author feeds and the news card, each run the way
 * the launcher runs the feeds, against the servers' stand-in (category 1: 25 stories, then 2).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedFaultsTest {

    static {
        // Started once when the class loads, so every activity built below finds the server up.
        TestSupport.startServer();
    }

    @Test
    public void homeFeedShowsEachStoryOnceAndAppendsTheNextPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(activity, R.id.home_recycler_view);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // Polls until the first page has been delivered to the adapter.
        TestSupport.await(() -> !adapter.getData().isEmpty());
        // no ads before the privacy protocol is agreed: every slot holds a story, none twice
        assertEquals(ids(1, 25), ids(adapter.getData()));
        // the first page carries the home banner
        assertEquals(Arrays.asList("Banner 1", "Banner 2", "Banner 3"), titles(HomeListFragment.focus));

        // Showing the last position, which is the load-more footer, makes the adapter ask for page
        // 2.
        list.scrollToPosition(adapter.getItemCount() - 1);
        TestSupport.await(() -> adapter.getData().size() > 25);
        // Page 2 holds two stories, so the feed grows from 25 to 27 with no repeats.
        assertEquals(ids(1, 27), ids(adapter.getData()));
    }

    @Test
    public void authorHeaderShowsTheAuthorsOnceAndLeavesTheHomeBannerAsItIs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BaseQuickAdapter<?, ?> home = (BaseQuickAdapter<?, ?>) list(activity, R.id.home_recycler_view).getAdapter();
        TestSupport.await(() -> !home.getData().isEmpty());
        // Keeps the reference read after the home feed loaded, so the later check sees whether the
        // author feed changed that same list.
        ArrayList<HomeFocusInfo> focus = HomeListFragment.focus;

        activity.findViewById(R.id.tab_account).performClick();
        RecyclerView list = list(activity, R.id.home_recycler_view);
        BaseQuickAdapter<?, ?> stories = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // 20 rows is the author feed's first page; the next page brings it to 30.
        TestSupport.await(() -> stories.getData().size() == 20);
        RecyclerView authors = activity.findViewById(R.id.account_list_view);
        // Depends on the author list sitting two levels inside the header view.
        HomeAccountHeaderView header = (HomeAccountHeaderView) authors.getParent().getParent();
        list.scrollToPosition(stories.getItemCount() - 1);
        TestSupport.await(() -> stories.getData().size() == 30);

        assertEquals(5, authors.getAdapter().getItemCount());
        assertEquals(Arrays.asList("Banner 1", "Banner 2", "Banner 3"), titles(focus));
        // The header lists the banner images last first: f3, f2, f1 for Banner 1 to Banner 3.
        assertEquals(Arrays.asList("http://i.example/f3.jpg", "http://i.example/f2.jpg", "http://i.example/f1.jpg"),
                header.getImageUrl());
    }

    @Test
    public void newsCardUsesTheThreeImageLayoutOnlyWithThreeImages() {
        HomeNewsItemView card = new HomeNewsItemView(RuntimeEnvironment.getApplication());
        HomeStoryInfo story = new HomeStoryInfo();
        // With two images, the small image row is shown and the three-image view is hidden.
        story.imgs = new ArrayList<>(Arrays.asList("http://i.example/1.jpg", "http://i.example/2.jpg"));
        card.setData(story);
        assertEquals(View.VISIBLE, card.findViewById(R.id.image_layout).getVisibility());
        assertEquals(View.GONE, card.findViewById(R.id.more_image_view).getVisibility());

        // Same story and same list, now with three images; calling setData again must swap the
        // visibility of both views.
        story.imgs.add("http://i.example/3.jpg");
        card.setData(story);
        assertEquals(View.GONE, card.findViewById(R.id.image_layout).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.more_image_view).getVisibility());
    }

    private static RecyclerView list(MainActivity activity, int id) {
        return ((PullToRefreshRecyclerView) activity.findViewById(id)).getRefreshableView();
    }

    /**
     * Includes both ends: ids(1, 3) gives [s1, s2, s3].
     */
    private static List<String> ids(int from, int to) {
        List<String> ids = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            ids.add("s" + i);
        }
        return ids;
    }

    private static List<String> ids(List<?> rows) {
        List<String> ids = new ArrayList<>();
        for (Object row : rows) {
            ids.add(((HomeStoryInfo) row).id);
        }
        return ids;
    }

    private static List<String> titles(List<HomeFocusInfo> banners) {
        List<String> titles = new ArrayList<>();
        for (HomeFocusInfo banner : banners) {
            titles.add(banner.title);
        }
        return titles;
    }
}
