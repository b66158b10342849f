/*
 * Binds AddressListBean rows into lib_item_address, showing the tv_letter header and line_view
 * divider only when compareSection reports a change of section, and marking the selected row with
 * imgSelect plus bold green text. Sections are keyed on the first character of firstWord and read
 * from the constructor list mList, not from the adapter's own data. Taps go to the most recently
 * set OnAddressItemClickListener, and getPositionForSection maps a letter back to a row index.
 */
package com.shop.hsz88.addresspicker.adapter

import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shop.hsz88.R
import com.shop.hsz88.addresspicker.interfaces.OnAddressItemClickListener
import com.shop.hsz88.addresspicker.model.AddressListBean

class AddressListAdapter2(private val mList: List<AddressListBean>) : BaseQuickAdapter<AddressListBean, BaseViewHolder>(R.layout.lib_item_address) {

    private var mOnAddressItemClickListener: OnAddressItemClickListener? = null

    fun setOnAddressItemClickListener(mOnAddressItemClickListener: OnAddressItemClickListener?) {
        this.mOnAddressItemClickListener=mOnAddressItemClickListener
    }

    override fun convert(holder: BaseViewHolder, item: AddressListBean) {
        Log.d("数据","getPosition:"+holder.position)

        Log.d("数据","getAdapterPosition"+holder.adapterPosition)
        Log.d("数据","getLayoutPosition"+holder.layoutPosition)
        Log.d("数据","getOldPosition"+holder.oldPosition)
        // The index passed is adapterPosition minus one. For adapterPosition 1 that is 0, which
        // returns false, so the header shows. For adapterPosition 5 it compares the sections of
        // mList[4] and mList[3].
        if (!compareSection(holder.adapterPosition - 1)) {
            holder.getView<View>(R.id.tv_letter).visibility = View.VISIBLE
            holder.setText(R.id.tv_letter, item.firstWord)
            holder.getView<View>(R.id.line_view).visibility = View.VISIBLE
        } else {
            holder.getView<View>(R.id.tv_letter).visibility = View.GONE
            holder.getView<View>(R.id.line_view).visibility = View.GONE
        }

        var tvAddressName = holder.getView<TextView>(R.id.tvAddressName)
        if (item.isSelect){
            holder.getView<View>(R.id.imgSelect).visibility = View.VISIBLE

            tvAddressName?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            tvAddressName.setTextColor(Color.parseColor("#00AB39"))
        }else {
            holder.getView<View>(R.id.imgSelect).visibility = View.GONE

            tvAddressName?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            tvAddressName.setTextColor(Color.parseColor("#9399A3"))
        }
        tvAddressName.text = item.areaName

        // The listener field is read at click time, so a listener set after binding still receives
        // taps; with none set, a tap does nothing.
        holder.getView<View>(R.id.layoutMain).setOnClickListener {
            if (mOnAddressItemClickListener != null) {
                mOnAddressItemClickListener?.onClick(item)
            }
        }
    }

    /**
     * Index 0 always returns false, so it counts as opening a new section. Otherwise it returns
     * true when the items at currentPosition and currentPosition - 1 start with the same
     * character.
     */
    private fun compareSection(currentPosition: Int): Boolean {
        if (currentPosition == 0) {
            return false
        } else {
            return getSectionForPosition(currentPosition) == getSectionForPosition(currentPosition - 1)
        }
    }

    private fun getSectionForPosition(currentPosition: Int): Int {
        // 返回首拼字符串的第一个字符的Unicode
        return mList[currentPosition].firstWord[0].toInt()
    }

    /**
     * Scans linearly and matches the whole firstWord string, not only its first character. It
     * returns the first matching index, or -1 when nothing matches, including for an empty list.
     */
    fun getPositionForSection(sectionValue: String): Int {
        for (i in mList.indices) {
            if (mList[i].firstWord.equals(sectionValue)) {
                return i
            }
        }
        return -1
    }
}
