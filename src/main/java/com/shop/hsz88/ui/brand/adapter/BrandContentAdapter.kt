/*
 * Renders ContentBean entries by item type. A TEXT (1) entry writes its content into tv_content.
 * An IMAGE (3) entry builds a nested list holding only its content string, shown through a fresh
 * DailyContentAdapter. Both layouts are registered in init, before any row is bound.
 */
package com.shop.hsz88.ui.brand.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.shop.hsz88.R
import com.shop.hsz88.ui.brand.bean.ContentBean

class BrandContentAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    companion object {
        const val TEXT = 1
        const val IMAGE = 3
    }

    init {
        addItemType(TEXT, R.layout.content_item_layout)
        addItemType(IMAGE, R.layout.content_image_layout)
    }

    override fun convert(helper: BaseViewHolder?, item: MultiItemEntity?) {
        // A null item matches no branch, and so does any type other than 1 or 3; those rows are
        // left as inflated.
        when (item?.itemType) {
            TEXT -> {
                val bean: ContentBean = item as ContentBean
                helper?.setText(R.id.tv_content, bean.content)
            }
            IMAGE -> {
                val bean: ContentBean = item as ContentBean
                val recyclerView: RecyclerView? = helper?.getView(R.id.content_recyclerview)
                recyclerView?.layoutManager = LinearLayoutManager(mContext)
                recyclerView?.isNestedScrollingEnabled = false

                // Each IMAGE entry yields exactly one image. The layout manager and inner adapter
                // are created anew on every bind, including for recycled rows.
                val images:List<String> = listOf(bean.content)
                val adapter: DailyContentAdapter = DailyContentAdapter()
                recyclerView?.adapter = adapter
                adapter.replaceData(images)

            }
        }
    }
}
