package com.solrilix.you.uiwidget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solrilix.you.R;

/**
 * The title bar at the top of an activity's layout ({@code R.id.header_bar}): a back button that
 * finishes the activity and a centred title, taken from {@code android:text} in the layout until
 * the code sets another. White with dark text by default.
 */
public class HeaderBar extends FrameLayout {

    private static final int[] TITLE_ATTRS = {android.R.attr.text};

    private final TextView mBackView;
    private final TextView mTitleView;

    public HeaderBar(Context context) {
        this(context, null);
    }

    public HeaderBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.header_bar, this);
        setBackgroundColor(Color.WHITE);
        mBackView = findViewById(R.id.header_back);
        mTitleView = findViewById(R.id.header_title);

        TypedArray ta = context.obtainStyledAttributes(attrs, TITLE_ATTRS);
        mTitleView.setText(ta.getText(0));
        ta.recycle();

        mBackView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = findActivity(getContext());
                if (activity != null) {
                    activity.finish();
                }
            }
        });
    }

    public TextView getTitleTextView() {
        return mTitleView;
    }

    /**
     * The bar itself, padding included, so a background set on it also fills the strip that
     * StatusBarCompat.adjustTopNavigationHeight adds above the bar.
     */
    public View getWholeView() {
        return this;
    }

    /**
     * For a bar on a dark background: the back button turns white (callers colour the title).
     */
    public void switchToWhiteStyle() {
        mBackView.setTextColor(Color.WHITE);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
