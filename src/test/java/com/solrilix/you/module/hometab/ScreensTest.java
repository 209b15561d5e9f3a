/*
 * Starts four secondary activities directly with Robolectric, each from an intent carrying the
 * extras it reads, and checks what they show. The goods grid loads category 2 from the test
 * server, lays its cards out two per row and opens a tapped card's coupon link in WebViewActivity.
 * Feedback refuses empty text with a toast and finishes after non-empty text. The scenic detail
 * screen shows a known spot's fields, or its empty view for an unknown id. The image screen shows
 * its address and formats its millisecond timestamp. detail() and text() are shared helpers.
 */
package com.solrilix.you.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mia.commons.widget.ptr.PullToRefreshRecyclerView;
import com.solrilix.you.R;
import com.solrilix.you.TestSupport;
import com.solrilix.you.model.home.TuJiImageInfo;
import com.solrilix.you.module.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.TimeZone;

/**
 * The goods grid, feedback, scenic detail and scenic image screens, each started with its extras.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    static {
        // Started when the class loads, so the grid and detail screens find the server listening.
        TestSupport.startServer();
    }

    @Test
    public void goodsGridShowsTwoColumnsOfCardsAndATapOpensTheCouponLink() {
        // cids picks the category the grid requests, and title fills the header.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CategoryProductListActivity.class)
                .putExtra("cids", "2").putExtra("title", "Bottles");
        CategoryProductListActivity activity = Robolectric.buildActivity(CategoryProductListActivity.class, start)
                .setup().get();
        assertEquals("Bottles", text(activity.findViewById(R.id.header_title)));
        RecyclerView list = ((PullToRefreshRecyclerView) activity.findViewById(R.id.product_recycler_view))
                .getRefreshableView();
        // Waits until a second card is bound, meaning the first page has arrived and both cards
        // are laid out.
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(1) != null);

        // g52: no coupon, commission 0.8; g53: coupon 3, no commission; both with a market price.
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // Same top and a different left mean the two cards share a row, so the grid has at least
        // two columns.
        assertEquals(first.getTop(), second.getTop());
        assertNotEquals(first.getLeft(), second.getLeft());
        assertEquals("Bottle 52", text(first.findViewById(R.id.title_textView)));
        assertEquals("¥7.5", text(first.findViewById(R.id.seconding_pay_price)));
        TextView market = first.findViewById(R.id.seconding_orignal_price);
        assertEquals("¥15.1", text(market));
        // The market price is struck through by a paint flag, not by its text.
        assertTrue((market.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        // g52 has no coupon, so it hides the coupon label and shows its commission; g53 shows the
        // reverse.
        assertEquals(View.GONE, first.findViewById(R.id.coupon_view).getVisibility());
        assertEquals(View.VISIBLE, first.findViewById(R.id.commission_view).getVisibility());
        assertEquals("赚 ¥0.8", text(first.findViewById(R.id.commission_view)));
        assertEquals(View.VISIBLE, second.findViewById(R.id.coupon_view).getVisibility());
        assertEquals("券 ¥3", text(second.findViewById(R.id.coupon_view)));
        assertEquals(View.GONE, second.findViewById(R.id.commission_view).getVisibility());

        second.performClick();
        Intent[] opened = new Intent[1];
        // Polls instead of reading once, in case the start happens after the click returns. The
        // one-element array lets the lambda pass the intent out, since a lambda cannot assign a
        // local variable.
        TestSupport.await(() -> (opened[0] = shadowOf(RuntimeEnvironment.getApplication())
                .getNextStartedActivity()) != null);
        assertEquals(WebViewActivity.class.getName(), opened[0].getComponent().getClassName());
        // The coupon link carries the tapped card's goodsId, g53.
        assertEquals("http://coupon.example/c?goodsId=g53", opened[0].getStringExtra("url"));
    }

    @Test
    public void feedbackKeepsThePageOnEmptyTextAndClosesWithThanksOnText() {
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.findViewById(R.id.feed_back_btn).performClick();
        // Empty text leaves the activity open and shows a warning toast.
        assertEquals("反馈信息不可为空", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((TextView) activity.findViewById(R.id.feed_back_et)).setText("The list is slow");
        activity.findViewById(R.id.feed_back_btn).performClick();
        assertEquals("谢谢你的反馈, 我们会尽快处理", ShadowToast.getTextOfLatestToast());
        // Non-empty text shows the thanks toast and finishes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scenicDetailShowsTheSpotOrTheEmptyViewForAnUnknownId() {
        TuJiDetailActivity found = detail("101");
        View loading = found.findViewById(R.id.tuji_page_view_loading);
        // The loading view goes away once the detail for id 101 has arrived.
        TestSupport.await(() -> loading.getVisibility() == View.GONE);
        assertEquals("West Lake", text(found.findViewById(R.id.header_title)));
        assertEquals("1 Lake Road, Hangzhou", text(found.findViewById(R.id.address_view)));
        assertEquals("A lake ringed by hills, causeways and temples.", text(found.findViewById(R.id.desc_view)));
        assertEquals("120.15,30.25", text(found.findViewById(R.id.zuo_biao)));
        assertEquals("All day", text(found.findViewById(R.id.time_view)));
        assertEquals(View.VISIBLE, found.findViewById(R.id.content_layout).getVisibility());

        TuJiDetailActivity unknown = detail("999");
        View empty = unknown.findViewById(R.id.tuji_page_view_loading);
        // For id 999 the loading view stays visible but switches to its empty text, and the
        // content stays hidden.
        TestSupport.await(() -> empty.findViewById(R.id.page_empty_text).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, unknown.findViewById(R.id.content_layout).getVisibility());
    }

    @Test
    public void scenicImageShowsTheAddressAndTheTimeOfItsExtra() {
        TuJiImageInfo info = new TuJiImageInfo();
        info.path = "http://i.example/x.jpg";
        info.location = "Su Causeway";
        // A millisecond count held as a string: 86400000 ms is exactly one day, so in UTC the
        // screen must show 1970-01-02 00:00:00.
        info.create_time = "86400000";
        TimeZone zone = TimeZone.getDefault();
        // The default zone is JVM-wide, so it is set to UTC to fix the expected string, and it is
        // restored in finally for the tests that follow.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), TuJiImageActivity.class)
                    .putExtra("ImageInfo", info);
            TuJiImageActivity activity = Robolectric.buildActivity(TuJiImageActivity.class, start).setup().get();
            assertEquals("Su Causeway", text(activity.findViewById(R.id.address_view)));
            assertEquals("1970-01-02 00:00:00 发布", text(activity.findViewById(R.id.time_view)));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Starts TuJiDetailActivity with the id extra and returns it after create, start and resume.
     */
    private static TuJiDetailActivity detail(String id) {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), TuJiDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(TuJiDetailActivity.class, start).setup().get();
    }

    /**
     * Throws ClassCastException if the view is not a TextView.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
