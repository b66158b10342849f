/*
 * Loads each string item through GlideUtils into the image_daily view of an imger_layout row;
 * BrandContentAdapter supplies one string per IMAGE entry.
 */
package com.shop.hsz88.ui.brand.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.shop.hsz88.R
import com.shop.hsz88.utils.GlideUtils

class DailyContentAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.imger_layout) {

    override fun convert(helper: BaseViewHolder, item: String?) {
        GlideUtils.load(mContext,item, helper.getView<ImageView>(R.id.image_daily))
    }
}
