/*
 * ScrollView that reports every scroll change to an optional listener. It takes over touch
 * gestures once the finger has moved vertically past the touch slop, and it ignores scrollTo calls
 * with a positive y.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

	public ObservableScrollView(Context context) {
		super(context);
		mTouchSlop=ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mTouchSlop=ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public ObservableScrollView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		mTouchSlop=ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public interface ScrollViewListener {
		void onScrollChanged(ObservableScrollView scrollView, int x, int y,
							 int oldx, int oldy);
	}

	private ScrollViewListener scrollViewListener = null;
	private int mTouchSlop;
	private int downY;
	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldX, int oldY) {
		super.onScrollChanged(x, y, oldX, oldY);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
		}
	}
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {

			case MotionEvent.ACTION_DOWN:
				// Raw screen coordinates are used, so the distance is not affected by this view's
				// own scroll offset.
				downY = (int) ev.getRawY();
				break;

			case MotionEvent.ACTION_MOVE:

				int moveY = (int) ev.getRawY();
				// Past the slop, the gesture is taken from any child; otherwise control falls
				// through to the base class.
				if (Math.abs(moveY - downY) > mTouchSlop) {
					return true;
				}

		}

		return super.onInterceptTouchEvent(ev);
	}

	//只在滚动到顶部时生效
	@Override
	public void scrollTo(int x, int y) {
		// The condition reduces to y <= 0; any call with a positive y is dropped, whatever x is.
		if ((x == 0 && y == 0) || y <= 0) {
			super.scrollTo(x, y);
		}
	}
	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX,
								  boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
	}

}
