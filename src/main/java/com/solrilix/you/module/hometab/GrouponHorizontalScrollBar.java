/*
 * Draws a small horizontal scroll indicator: a rounded track with a rounded thumb inside it, both
 * sized from XML attributes. fillData sets the thumb width and the total scroll range from item
 * counts. setScrollX then adds a scroll delta, clamps it and moves the thumb in proportion, and
 * onDraw paints the track and then the thumb.
 */
package com.solrilix.you.module.hometab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.solrilix.you.R;
import com.mia.commons.utils.UIUtils;

public class GrouponHorizontalScrollBar extends View {

  private int mRoundRadius;
  private int mBgColor;
  private int mThumbColor;
  /**
   * mWidth and mHeight are the track size taken from attributes, not the view's measured size.
   */
  private int mWidth;
  private int mHeight;

  // bg paint
  private Paint mBgPaint;
  private RectF mBgRect;

  // thumb paint
  private Paint mThumbPaint;
  private RectF mThumbRect;
  /**
   * Stays 0 until fillData runs, so before that the thumb has no width.
   */
  private float mThumbWidth;

  /**
   * Running scroll position, built up from the deltas passed to setScrollX and kept within 0 to
   * mTotalScrollRange.
   */
  private float mScrollX;
  private int mTotalScrollRange;


  public GrouponHorizontalScrollBar(Context context) {
    this(context, null);
  }

  public GrouponHorizontalScrollBar(Context context, AttributeSet attrs) {
    this(context, attrs, -1);
  }

  public GrouponHorizontalScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.GrouponHorizontalScrollBar);
    int count = ta.length();
    // Every attribute is visited, so one left unset in XML takes the default given here.
    for (int index = 0; index < count; index++){
      switch (index) {
        case 0:
          mWidth = ta.getDimensionPixelOffset(index, UIUtils.dp2px(15));
          break;
        case 1:
          mHeight = ta.getDimensionPixelOffset(index, UIUtils.dp2px(2));
          break;
        case 2:
          mRoundRadius = ta.getDimensionPixelOffset(index, 1);
          break;
        case 3:
          mBgColor = ta.getColor(index, 0xFFE0E0E0);
          break;
        case 4:
          mThumbColor = ta.getColor(index, 0xFFFF4A4A);
          break;
      }
    }
    ta.recycle();

    initView();
  }

  private void initView() {
    // bg paint
    mBgPaint = new Paint();
    mBgPaint.setColor(mBgColor);
    mBgPaint.setStyle(Paint.Style.FILL);

    // thumb paint
    mThumbPaint = new Paint();
    mThumbPaint.setColor(mThumbColor);
    mThumbPaint.setStyle(Paint.Style.FILL);

    // The track rectangle is fixed at construction, from the attribute sizes.
    mBgRect = new RectF(0, 0, mWidth, mHeight);
    mThumbRect = new RectF(0, 0, 0, 0);
  }

  /**
   * The argument is added to the stored position rather than replacing it. Example: calls with 100
   * and then -30 leave 70, and a result below 0 or above the range is clamped.
   */
  @Override
  public void setScrollX(int scrollX) {
    mScrollX += scrollX;

    if (mScrollX < 0) {
      mScrollX = 0;
    } else if (mScrollX > mTotalScrollRange) {
      mScrollX = mTotalScrollRange;
    }

    computeScrollPosition();
    invalidate();
  }

  private void computeScrollPosition() {
    // Example: track 60px, thumb 15px, range 3240, scroll 1620 gives ratio 0.5 and offset 22.5.
    // With nothing to scroll (range 0) the thumb stays at the start.
    float ratio = mTotalScrollRange == 0 ? 0 : mScrollX / mTotalScrollRange;
    float maxOffset = mWidth - mThumbWidth;
    float offset = ratio * maxOffset;

    mThumbRect.set(offset, 0, offset + mThumbWidth, mHeight);
  }

  /**
   * visibleCount must not be zero, because the range divides by it. Example: track 60px, 4 visible
   * of 10, screen 1080px gives thumb 60*0.4 = 24px and range 6*270 = 1620. The call with 0 then
   * repositions the thumb without moving it.
   */
  public void fillData(int visibleCount, int totalCount) {
    mThumbWidth = mWidth * (visibleCount / (totalCount + 0f));
    mTotalScrollRange = (totalCount - visibleCount) * (UIUtils.getScreenWidth() / visibleCount);
    setScrollX(0);
  }

  /**
   * The thumb is drawn after the track so it sits on top; both use the same corner radius.
   */
  @Override protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    canvas.drawRoundRect(mBgRect, mRoundRadius, mRoundRadius, mBgPaint);
    canvas.drawRoundRect(mThumbRect, mRoundRadius, mRoundRadius, mThumbPaint);
  }
}
