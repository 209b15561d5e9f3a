/*
 * Builds the home tab's header views, scroll bar and story and video cards from code under
 * Robolectric, feeds them model objects, and checks the text they show and the web page intent
 * each tap starts. The tap helper clicks a view, takes the next started activity from the
 * application's shadow and requires it to be the web view screen, so each tap must start an
 * activity or the helper fails. The story helper gives every card the same title (with a trailing
 * space), source and view count, so the text checks also show that titles are trimmed.
 */
package com.solrilix.you.module.hometab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.solrilix.you.R;
import com.solrilix.you.model.AccountInfo;
import com.solrilix.you.model.HomeStoryInfo;
import com.solrilix.you.model.home.HomeItemInfo;
import com.solrilix.you.module.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowToast;

/**
 * The header views' tiles, the scroll bar and the card views, created from code and driven
 * through their calls and taps.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    /**
     * Views are built on this application, and tap reads started activities from this same
     * application's shadow.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void headerTilesToastNotOpenYetOrOpenTheirFixedPages() {
        // Both header kinds carry the same tiles and are checked the same way.
        for (View header : new View[] {new HomeHeaderView(app), new HomeVideoHeaderView(app)}) {
            for (int tile : new int[] {R.id.no_content1, R.id.no_content2}) {
                // Clearing the toast record makes the next check see only the toast raised by this
                // tile's click.
                ShadowToast.reset();
                header.findViewById(tile).performClick();
                assertEquals("此功能暂未开放，敬请期待", ShadowToast.getTextOfLatestToast());
            }
            String weekly = tap(header.findViewById(R.id.weekly_view)).getStringExtra("url");
            String policy = tap(header.findViewById(R.id.zheng_ce_view)).getStringExtra("url");
            // Both tiles must open web addresses, and they must open different pages.
            assertTrue(weekly.startsWith("http") && policy.startsWith("http"));
            assertNotEquals(weekly, policy);
        }
    }

    @Test
    public void scrollBarTakesItsSizeAndColoursFromXmlAndSizesTheThumbByTheVisibleShare() {
        // Sizes are given in px so the drawn rectangles match them with no density scaling.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ghsb_width, "60px")
                .addAttribute(R.attr.ghsb_height, "4px")
                .addAttribute(R.attr.ghsb_round_radius, "2px")
                .addAttribute(R.attr.ghsb_bg_color, "#ff00ff00")
                .addAttribute(R.attr.ghsb_thumb_color, "#ffff0000")
                .build();
        GrouponHorizontalScrollBar bar = new GrouponHorizontalScrollBar(app, attrs);
        // With 2 of 8 shown, the thumb takes 2/8 of the 60px track: 60 × 2 / 8 = 15 wide, at the
        // full bar height of 4.
        bar.fillData(2, 8);
        Canvas canvas = new Canvas();
        bar.draw(canvas);
        // The track is the first round rectangle drawn and the thumb the second, so this drawing
        // order is part of what is checked.
        ShadowCanvas.RoundRectPaintHistoryEvent track = shadowOf(canvas).getDrawnRoundRect(0);
        ShadowCanvas.RoundRectPaintHistoryEvent thumb = shadowOf(canvas).getDrawnRoundRect(1);
        assertEquals(new RectF(0, 0, 60, 4), track.rect);
        assertEquals(0xff00ff00, track.paint.getColor());
        // The corner radius comes from ghsb_round_radius (2px).
        assertEquals(2f, track.rx, 0f);
        assertEquals(new RectF(0, 0, 15, 4), thumb.rect);
        assertEquals(0xffff0000, thumb.paint.getColor());
    }

    @Test
    public void storyCardsShowTheirTextAndOpenTheirPages() {
        HomeItemInfo item = new HomeItemInfo();
        // The spaces around the title show that the card trims it before display.
        item.title = " Lake walk ";
        item.label = "Travel";
        item.user_name = "Ann";
        item.ids = "i7";
        HomeTabItemView tab = new HomeTabItemView(app);
        tab.setData(item);
        assertEquals("Lake walk", text(tab, R.id.product_name_view));
        assertEquals("Travel", text(tab, R.id.label_view));
        assertEquals("Ann", text(tab, R.id.user_name_view));
        Intent opened = tap(tab);
        // The item id goes into the query next to a fixed channel id of 7, and these cards do not
        // ask for a fixed page title.
        assertTrue(opened.getStringExtra("url").contains("?id=i7&channel_id=7"));
        assertFalse(opened.getBooleanExtra("use_fixed_title", true));

        HomeStoryInfo story = story("s2", "http://m.example/s/2");
        story.columnName = "Food";
        HomeAccountItemView account = new HomeAccountItemView(app);
        account.setData(story);
        // The helper's title "Tea hills " comes out trimmed, and the like count view shows the
        // story's pv.
        assertEquals("Tea hills", text(account, R.id.product_name_view));
        assertEquals("Food", text(account, R.id.label_view));
        assertEquals("Chen", text(account, R.id.user_name_view));
        assertEquals("174", text(account, R.id.zan_view));
        // Account story cards open the story's own url unchanged.
        assertEquals("http://m.example/s/2", tap(account).getStringExtra("url"));

        AccountInfo author = new AccountInfo();
        // Author names are trimmed too.
        author.name = " Bo ";
        HomeAccountInfoView info = new HomeAccountInfoView(app);
        info.setData(author);
        assertEquals("Bo", text(info, R.id.name_view));
    }

    @Test
    public void videoCardsShowTheirTextAndOpenTheirUrlOrTheIdAddressUnderTheVideoTitle() {
        HomeVideoItemView video = new HomeVideoItemView(app);
        HomeNewVideoItemView newVideo = new HomeNewVideoItemView(app);
        HomeAccountVideoItemView accountVideo = new HomeAccountVideoItemView(app);
        // Before a story is set, a tap opens nothing.
        for (View card : new View[] {video, newVideo, accountVideo}) {
            card.performClick();
            assertNull(shadowOf(app).getNextStartedActivity());
        }
        // A null url makes each card build its address from the story id.
        video.setData(story("s9", null));
        newVideo.setData(story("s9", null));
        accountVideo.setData(story("s9", null));
        for (View card : new View[] {video, newVideo, accountVideo}) {
            assertEquals("Tea hills", text(card, R.id.product_name_view));
            assertEquals("Chen", text(card, R.id.user_name_view));
            assertEquals("174", text(card, R.id.look_num_view));
            // With no url, the opened address ends with the story id followed by the web form
            // marker.
            assertVideoPage(tap(card), "id=s9&_form=web");
        }
        // Setting data again replaces the earlier story, so the same cards now open the given url.
        video.setData(story("s1", "http://m.example/v/1"));
        newVideo.setData(story("s1", "http://m.example/v/1"));
        accountVideo.setData(story("s1", "http://m.example/v/1"));
        for (View card : new View[] {video, newVideo, accountVideo}) {
            assertVideoPage(tap(card), "http://m.example/v/1");
        }
    }

    private static void assertVideoPage(Intent opened, String url) {
        // The url is also the failure message, so a mismatch shows what was opened; endsWith
        // leaves the address prefix unchecked.
        assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url").endsWith(url));
        // Every video card asks for a fixed title, and that title is the video detail heading.
        assertTrue(opened.getBooleanExtra("use_fixed_title", false));
        assertEquals("视频详情", opened.getStringExtra("title"));
    }

    private static HomeStoryInfo story(String id, String url) {
        HomeStoryInfo story = new HomeStoryInfo();
        story.id = id;
        story.url = url;
        story.title = "Tea hills ";
        story.source = "Chen";
        story.pv = "174";
        return story;
    }

    private Intent tap(View view) {
        view.performClick();
        // Taking the intent off the queue keeps later taps and null checks from seeing this one.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        return opened;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
