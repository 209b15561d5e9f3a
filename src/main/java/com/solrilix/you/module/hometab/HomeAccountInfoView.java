/*
 * Shows one account as an avatar image with a name beneath it, loaded from an AccountInfo by
 * setData.
 */
package com.solrilix.you.module.hometab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solrilix.you.R;
import com.solrilix.you.model.AccountInfo;

public class HomeAccountInfoView extends FrameLayout {
    private ImageView mUserView;
    private TextView mNameView;

    public HomeAccountInfoView(Context context) {
        this(context, null);
    }

    public HomeAccountInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeAccountInfoView(Context context, AttributeSet attrs, int
            defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.home_account_info_view, this);
        mUserView = findViewById(R.id.user_icon_view);
        mNameView = findViewById(R.id.name_view);
    }

    public void setData(AccountInfo info) {
        // A null info leaves the view showing whatever it showed before.
        if (info == null) return;
        // The placeholder drawable is shown while loading, when the load fails and when photo is
        // null.
        Glide.with(this)
                .load(info.photo)
                .placeholder(R.drawable.place_holder)
                .error(R.drawable.place_holder)
                .fallback(R.drawable.place_holder)
                .into(mUserView);
        // A null name shows as empty text, and surrounding spaces are trimmed.
        mNameView.setText(info.name == null ? "" : info.name.trim());
    }
}
