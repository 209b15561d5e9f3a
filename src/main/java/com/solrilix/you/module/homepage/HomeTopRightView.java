/*
 * Builds a white vertical panel from a layout with two tappable entries, edit bookshelf and upload
 * file, and forwards each tap to one listener. The view is its own click handler: onClick picks
 * the callback by the clicked view's id. Taps made before setListener is called, or after it is
 * given null, do nothing.
 */
package com.solrilix.you.module.homepage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.solrilix.you.R;

public class HomeTopRightView extends LinearLayout implements View.OnClickListener {
    private OnClickEditBookShelfListener mListener;

    public HomeTopRightView(Context context) {
        this(context, null);
    }

    public HomeTopRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTopRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.home_top_right_view, this);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Both entries share this handler, so any new clickable id also needs its own case in
        // onClick.
        findViewById(R.id.edit_book_shelf).setOnClickListener(this);
        findViewById(R.id.upload_file).setOnClickListener(this);
    }

    public void setListener(OnClickEditBookShelfListener listener) {
        // Only one listener is kept; a later call replaces the earlier one.
        mListener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edit_book_shelf:
                if (mListener != null) {
                    mListener.onClickEditBookShelf();
                }
                break;
            case R.id.upload_file:
                if (mListener != null) {
                    mListener.onUploadFile();
                }
                break;
        }
    }

    public interface OnClickEditBookShelfListener {
        void onClickEditBookShelf();
        void onUploadFile();
    }

}
