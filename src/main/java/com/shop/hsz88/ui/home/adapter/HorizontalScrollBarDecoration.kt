/*
 * Draws a small, centred horizontal scroll indicator over the bottom of a RecyclerView. On each
 * draw pass it paints a fixed-width track. It then paints a thumb whose position comes from the
 * RecyclerView's scroll offset, extent and range. As content scrolls, the thumb slides from the
 * track's left end to its right end.
 */
package com.shop.hsz88.ui.home.adapter

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

import androidx.recyclerview.widget.RecyclerView

import com.shop.hsz88.R
import com.shop.hsz88.base.QdzApplication

class HorizontalScrollBarDecoration : RecyclerView.ItemDecoration() {
    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)
        //滚动条宽度
        val defLineWith =
            QdzApplication.getContext().resources.getDimension(R.dimen.dp_3)
        val viewGroupWidth = QdzApplication.getContext().resources.getDimension(R.dimen.dp_25)
        //滚动条滑块宽度
        val defLineScrollWith =
            QdzApplication.getContext().resources.getDimension(R.dimen.dp_13)
        val defHeight = QdzApplication.getContext().resources.getDimension(R.dimen.dp_10)
        //滚动条轨道的长度，居中绘制
        val viewGroupMeasuredWidth = viewGroupWidth
        // parent.width / 2 is integer division, so an odd width such as 1081 centres on 540.
        val startX = parent.width / 2 - viewGroupMeasuredWidth / 2
        // The line sits above the bottom edge by the dp_10 margin plus the stroke width.
        val viewGroupCoordinatesY = parent.height - defHeight - defLineWith
        val mwPaint = Paint()
        mwPaint.isAntiAlias = true
        mwPaint.color = Color.parseColor("#8000AB39")
        mwPaint.strokeCap = Paint.Cap.ROUND
        mwPaint.strokeWidth = defLineWith
        c.drawLine(
            startX,
            viewGroupCoordinatesY,
            startX + viewGroupMeasuredWidth,
            viewGroupCoordinatesY,
            mwPaint
        )
        //获取RecyclerView可见区域的宽度
        val computeHorizontalScrollExtent = parent.computeHorizontalScrollExtent()
        //获取RecyclerView整个内容的宽度
        val computeHorizontalScrollRange = parent.computeHorizontalScrollRange()
        //获得当前位置
        val computeHorizontalScrollOffset = parent.computeHorizontalScrollOffset()
        //可滚动的距离
        val ableScrollSpace = (computeHorizontalScrollRange - computeHorizontalScrollExtent).toFloat()

        if (ableScrollSpace > 0) {
            // For example, range 1000 with extent 400 gives 600 scrollable pixels. An offset of
            // 300 then gives a percentage of 0.5.
            val percentage = computeHorizontalScrollOffset / ableScrollSpace
            // Thumb travel is the track width minus the thumb width, so at 100% the thumb ends
            // flush with the track's right end.
            val scrollRailLength = viewGroupMeasuredWidth - defLineScrollWith
            val scrollBarOffsetX = (scrollRailLength * percentage)
            mwPaint.color = Color.parseColor("#FF00AB39")
            c.drawLine(
                startX + scrollBarOffsetX,
                viewGroupCoordinatesY,
                startX + defLineScrollWith + scrollBarOffsetX,
                viewGroupCoordinatesY,
                mwPaint
            )
        } else {
            // When the content fits within the visible width, the thumb fills the whole track.
            mwPaint.color = Color.parseColor("#FF00AB39")
            c.drawLine(
                startX,
                viewGroupCoordinatesY,
                startX + viewGroupMeasuredWidth,
                viewGroupCoordinatesY,
                mwPaint
            )
        }
    }
}
