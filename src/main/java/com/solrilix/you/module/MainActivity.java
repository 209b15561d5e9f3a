/*
 * Builds one default category from string resources and hands it to both the home and category
 * fragments, creates the video and author fragments directly, and keeps all four in mFragments for
 * the activity's life. A tab button click finds its index in TAB_IDS, and showTab marks only that
 * button selected and swaps the matching fragment into main_content.
 */
package com.solrilix.you.module;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.solrilix.you.R;
import com.solrilix.you.model.MYPromote;
import com.solrilix.you.module.base.BaseActivity;
import com.solrilix.you.module.hometab.AccountListFragment;
import com.solrilix.you.module.hometab.HomeListFragment;
import com.solrilix.you.module.hometab.HomeTabListFragment;
import com.solrilix.you.module.hometab.VideoListFragment;

/**
 * Launcher: one tab each for the home, category, video and author feeds, switched by the row of
 * tab buttons; the home feed shows first.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The order must match the mFragments slots filled in onCreate: 0 home, 1 category, 2 video, 3
     * author.
     */
    private static final int[] TAB_IDS = {R.id.tab_home, R.id.tab_category, R.id.tab_video, R.id.tab_account};

    private final Fragment[] mFragments = new Fragment[TAB_IDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MYPromote promote = new MYPromote();
        promote.id = getString(R.string.default_category_id);
        promote.cat_spell = getString(R.string.default_category_spell);
        promote.cat_ids = getString(R.string.default_category_ids);
        promote.name = getString(R.string.tab_category);
        mFragments[0] = HomeListFragment.newInstance(promote);
        mFragments[1] = HomeTabListFragment.newInstance(promote);
        mFragments[2] = new VideoListFragment();
        mFragments[3] = new AccountListFragment();
        for (int id : TAB_IDS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    private void showTab(int index) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == index);
        }
        // commitNow applies the replace at once instead of queuing it; the same fragment objects
        // are reused, but their views are built again.
        getSupportFragmentManager().beginTransaction().replace(R.id.main_content, mFragments[index]).commitNow();
    }
}
