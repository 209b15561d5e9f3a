/*
 * A frame holding a single text view, inflated from a layout and bound through ButterKnife;
 * setData writes the given text into that view.
 */
package com.solrilix.you.module.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilix.you.R;

public class TuJiHomeTitleView extends FrameLayout implements View.OnClickListener {

    @BindView(R.id.title_view)
    TextView mTitleView;


    public TuJiHomeTitleView(Context context) {
        this(context, null);
    }

    public TuJiHomeTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TuJiHomeTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.tu_ji_title, this);
        // Binding runs after inflate so that title_view already exists among the children.
        ButterKnife.bind(this);
        setOnClickListener(this);
    }

    public void setData(String name) {
        // The text is shown as given; a null name leaves the label empty.
        mTitleView.setText(name);
    }

    @Override
    public void onClick(View view) {

    }

}
