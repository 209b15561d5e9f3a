/*
 * Builds the home page's menu, album card, title and recommendation views from the application
 * context, with no activity, and drives them through their public calls. Clicks on the menu
 * entries must reach the listener in order. The album card must show its title and start
 * WebViewActivity with its mobile URL. The title view must show the string it is given, and the
 * recommendation view must construct without throwing.
 */
package com.solrilix.you.module.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.solrilix.you.R;
import com.solrilix.you.model.home.TuJiHomeInfo;
import com.solrilix.you.module.webview.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's menu, scenic album card, title and recommendation block, created from code and
 * driven through their calls.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewsTest {

    @Test
    public void menuEntriesReachTheListenerAndTheScenicViewsShowAndOpenTheirData() {
        Application app = RuntimeEnvironment.getApplication();
        // Records the listener calls, so one assertion checks both their order and that each ran
        // once.
        final List<String> calls = new ArrayList<>();
        HomeTopRightView menu = new HomeTopRightView(app);
        menu.setListener(new HomeTopRightView.OnClickEditBookShelfListener() {
            @Override
            public void onClickEditBookShelf() {
                calls.add("edit");
            }

            @Override
            public void onUploadFile() {
                calls.add("upload");
            }
        });
        menu.findViewById(R.id.edit_book_shelf).performClick();
        menu.findViewById(R.id.upload_file).performClick();
        assertEquals("[edit, upload]", calls.toString());

        TuJiHomeInfo album = new TuJiHomeInfo();
        album.title = "Lake walk album";
        album.img_link = "http://i.example/t1.jpg";
        album.url_mobile = "http://m.example/t/1";
        TuJiHomeItemView item = new TuJiHomeItemView(app);
        item.setData(album);
        assertEquals("Lake walk album", ((TextView) item.findViewById(R.id.name_view)).getText().toString());
        // The card starts the activity from the application context; the Robolectric shadow
        // records the intent instead of launching it, and getNextStartedActivity returns it.
        item.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The url extra carries url_mobile, not the image link.
        assertEquals("http://m.example/t/1", opened.getStringExtra("url"));

        TuJiHomeTitleView title = new TuJiHomeTitleView(app);
        title.setData("West Lake");
        // setData takes a plain string and puts it straight into title_view.
        assertEquals("West Lake", ((TextView) title.findViewById(R.id.title_view)).getText().toString());

        // Its binding throws when one of its three views is missing from the layout.
        new HomeRecommendModuleView(app);
    }
}
