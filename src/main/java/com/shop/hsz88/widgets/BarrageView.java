/*
 * Animates text items, optionally with an avatar, across a fixed number of horizontal rows. Each
 * item starts just off-screen and slides the full screen width plus its own width. Each add
 * inflates an item and picks a random row that avoids the previous item's row and, with three or
 * more rows, the row of a long second-to-last item. It then places the item with a topMargin and
 * starts a linear translation. onLayout parks new children at the entry edge, and an end listener
 * removes each finished item from the view and the tracking lists unless close() has run.
 */
package com.shop.hsz88.widgets;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.hsz88.R;
import com.shop.hsz88.utils.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BarrageView extends RelativeLayout {
    public static final int FROM_LEFT_TO_RIGHT = 1;//从左向右进入
    public static final int FROM_RIGNG_TO_LEFT = 2;//从右向左进入

    private int mRowNum;//行数（弹道数）
    private int mAlpha;//背景透明度
    private int mDirection;//进入方向
    /**
     * Parallel lists in insertion order, holding each item's layout and its text view at the same
     * index; getLastLength reads the text list.
     */
    private List<LinearLayout> mChildView;
    private List<TextView> mChildText;
    private int mScreenWidth;//屏幕宽度
    /**
     * Pixels per second, set to a fifth of the screen width, so crossing the screen alone takes
     * five seconds.
     */
    private float speed;

    /**
     * Row of the most recently added item; it is -1 before any item is added, so the first pick is
     * unrestricted.
     */
    private int lastRow = -1;
    /**
     * Set by close() so that end callbacks of items already removed skip their own removal; it is
     * reset whenever a new item is added.
     */
    private boolean isClose;


    public BarrageView(Context context) {
        super(context);
        init(context);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        mRowNum = 3;
        mAlpha = 180;
        mDirection = FROM_RIGNG_TO_LEFT;
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        mScreenWidth = wm.getDefaultDisplay().getWidth();
        speed = mScreenWidth / 5f;
        mChildView = new ArrayList<>();
        mChildText = new ArrayList<>();
    }

    /**
     * 结束所有弹幕
     */
    public void close() {
        isClose = true;
        for (int i = 0; i < mChildView.size(); i++) {
            mChildView.get(i).clearAnimation();
        }
        // Views and both lists are cleared together so the lists stay index-aligned with each
        // other.
        removeAllViews();
        mChildView.clear();
        mChildText.clear();

    }


    /**
     * 设置方向
     *
     * @param direction 弹幕从那个方向进入
     */
    public void setDirection(int direction) {
        this.mDirection = direction;
    }

    /**
     * 设置弹幕行数
     *
     * @param num 行数（弹道数）
     */
    public void setRowNum(int num) {
        this.mRowNum = num;
    }

    /**
     * 设置弹幕背景透明度
     *
     * @param mAlpha 背景透明度
     */
    public void setBackgroundAlpha(int mAlpha) {
        this.mAlpha = mAlpha;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child != null) {
                LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
                // Items created here have leftMargin 0, so each is laid out just outside the entry
                // edge, and its translation animation then carries it across.
                if (layoutParams.leftMargin <= 0) {
                    if (mDirection == FROM_RIGNG_TO_LEFT)//从右向左
                        child.layout(mScreenWidth, layoutParams.topMargin, mScreenWidth + child.getMeasuredWidth(), layoutParams.topMargin + child.getMeasuredHeight());
                    else if (mDirection == FROM_LEFT_TO_RIGHT)//从左向右
                        child.layout(-child.getMeasuredWidth(), layoutParams.topMargin, 0, layoutParams.topMargin + child.getMeasuredHeight());
                }
            }
        }
    }

    public void addBarrageItemView(Context context, String content, String avatar, int isVip) {
        createBarrageItemView(context, content, avatar, isVip);
    }

    public void addBarrageItemView(Context context, String content) {
        createBarrageItemView(context, content, null, 0);
    }

    private void createBarrageItemView(Context context, String content, String avatar, int isVip) {
        isClose = false;
        final LinearLayout barrageLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_barrage_view, BarrageView.this, false);
        final TextView textView = barrageLayout.findViewById(R.id.tv_barrage_text);
        // The avatar is loaded only when given; a value containing "http" is used as is, and any
        // other value is appended to a fixed host as a path.
        if (!TextUtils.isEmpty(avatar)) {
            CircleImageView imageView = barrageLayout.findViewById(R.id.iv_barrage_img);
            if (avatar.contains("http")) {
                GlideUtils.loadIsError(context, avatar, imageView, R.mipmap.qdz_logo);
            } else {
                GlideUtils.loadIsError(context, "https://static.shop.example/" + avatar, imageView, R.mipmap.qdz_logo);
            }

        }
        if (isVip == 1) {
            textView.setTextColor(Color.parseColor("#FFE372"));
        }

        textView.setText(content);
        // The item is measured unconstrained before being added, so its natural size can drive
        // both the row spacing and the travel distance.
        barrageLayout.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int viewHeight = barrageLayout.getMeasuredHeight();
        int viewWidth = barrageLayout.getMeasuredWidth();
        int randomValue = new Random().nextInt(100);
        // Example with 3 rows: a randomValue of 47 gives row 2.
        int randomRow = randomValue % mRowNum;

        // 避免与上一条及较长的倒数第二条弹幕处于同一行
        while ((mRowNum > 1 && lastRow == randomRow) || (mRowNum > 2 && getLastLength() == randomRow)) {
            randomValue = new Random().nextInt(100);
            randomRow = randomValue % mRowNum;
        }
        lastRow = randomRow;
        textView.setTag(randomRow);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Rows share the leftover height evenly: with a height of 300, an item height of 60 and 3
        // rows, the gap is (300-180)/3 = 40, so rows start at 0, 100 and 200.
        layoutParams.topMargin = (viewHeight + (getHeight() - viewHeight * mRowNum) / mRowNum) * randomRow;
        Log.d("弹幕1", getHeight() + "");
        barrageLayout.setLayoutParams(layoutParams);
        addView(barrageLayout);

        // The travel distance is the screen width plus the item width plus 80 px, so the item
        // fully leaves the screen in the direction it moves.
        ViewPropertyAnimator viewAnimator = null;
        if (mDirection == FROM_RIGNG_TO_LEFT)//从右向左
            viewAnimator = barrageLayout.animate().translationXBy(-(mScreenWidth + viewWidth + 80));
        else if (mDirection == FROM_LEFT_TO_RIGHT)//从左向右
            viewAnimator = barrageLayout.animate().translationXBy(mScreenWidth + viewWidth + 80);
        // Example: with a screen of 1000 and an item of 200, the speed is 200 px/s and
        // getDurationBySpeed(280) gives 1000*1280/200 = 6400 ms, matching the 1280 px travel.
        viewAnimator.setDuration(getDurationBySpeed(viewWidth + 80));
        viewAnimator.setInterpolator(new LinearInterpolator());
        viewAnimator.start();
        Log.d("弹幕3", randomRow + "");
        viewAnimator.setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Skipped after close(), which has already removed every view and cleared both
                // lists.
                if (!isClose) {
                    if (mChildView.indexOf(barrageLayout) != -1) {
                        mChildView.remove(barrageLayout);
                        mChildText.remove(textView);
                    }
                    removeView(barrageLayout);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Both entries are tracked here and later removed by identity in the end callback.
        mChildView.add(barrageLayout);
        mChildText.add(textView);

    }

    /**
     * Converts a distance of one screen width plus the given width into milliseconds at the fixed
     * speed.
     */
    private long getDurationBySpeed(int viewWidth) {
        return (long) (1000 * ((float) (mScreenWidth + viewWidth) / (float) speed));
    }


    /**
     * Returns the row tag of the second-to-last item when more than two items are tracked and that
     * item's text exceeds 15 characters; otherwise it returns -1, which matches no row.
     */
    private int getLastLength() {
        if (mChildText.size() > 2) {
            if (mChildText.get(mChildText.size() - 2).getText().length() > 15) {
                return (int) mChildText.get(mChildText.size() - 2).getTag();
            }
        }
        return -1;
    }
}
