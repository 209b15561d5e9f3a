package com.solrilix.you.module.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.solrilix.you.R;
import com.solrilix.you.uiwidget.HeaderBar;
import com.solrilix.you.utils.StatusBarCompat;

/**
 * Base of the app's activities: applies {@link #preferredStatusBarStyle()} when created and finds
 * the layout's {@link HeaderBar} ({@code R.id.header_bar}) as {@link #mHeader} as soon as the
 * layout is set (null when the layout has none).
 */
public class BaseActivity extends FragmentActivity {

    protected HeaderBar mHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.applyStatusBarStyle(this, preferredStatusBarStyle());
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        mHeader = findViewById(R.id.header_bar);
    }

    /**
     * Sets up the header (whose back button already finishes this activity): a header whose layout
     * gives no title shows the activity's title. Subclasses call it after setContentView and may
     * then set their own title or restyle the header.
     */
    public void initTitleBar() {
        if (mHeader == null) {
            return;
        }
        if (TextUtils.isEmpty(mHeader.getTitleTextView().getText())) {
            mHeader.getTitleTextView().setText(getTitle());
        }
    }

    /**
     * The status bar style this page wants, one of StatusBarCompat's STYLE_ values (1 default, 2
     * light, 3 translucent); read once in onCreate.
     */
    public int preferredStatusBarStyle() {
        return StatusBarCompat.STYLE_DEFAULT;
    }
}
