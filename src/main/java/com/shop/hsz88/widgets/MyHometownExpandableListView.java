/*
 * Lets an expandable list grow to the height of all its rows, and jumps to a group/child pair by
 * turning it into a flat row position for setSelection.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ExpandableListView;

public class MyHometownExpandableListView extends ExpandableListView {

    public MyHometownExpandableListView(Context context) {
        super(context);
    }

    public MyHometownExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHometownExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

    }

    public MyHometownExpandableListView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The top two bits of a MeasureSpec hold the mode, so MAX_VALUE >> 2 is the largest size
        // it can carry; AT_MOST with that size makes the list measure every row.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }


    public void scroll(int groupPosition, int childPosition) {
        Log.d("定位", "groupIndex: " + groupPosition + "  childIndex: " + childPosition);
        int scrollPosition = 0;
        // Each earlier group adds its header plus its children if it is expanded. Example: group 0
        // open with 3 children, group 1 closed, target (2, 1): 1+3+1 = 5, the header row of group
        // 2, and adding childPosition gives 6.
        for (int i = 0; i < groupPosition; i++) {
            scrollPosition += 1;
            if (this.isGroupExpanded(i))
                scrollPosition += this.getExpandableListAdapter().getChildrenCount(i);
        }
        scrollPosition = scrollPosition + childPosition;
        Log.d("定位", "scroll: " + scrollPosition);
        setSelection(scrollPosition);
    }
}
