/*
 * Builds the brand detail screen. initData puts the daily_content_layout header above rv_brand,
 * wires that header's nested list to a BrandContentAdapter, then asks TodayBrandPresenter for the
 * detail. The presenter answers through requestTodayDetailSuccess, which hands etInfo to
 * setInfoData. setInfoData fills the shop name, logo and two counters, then feeds the content
 * items to the adapter. The views resolve lazily on first access, so nothing may read them before
 * the layout is in place.
 */
package com.shop.hsz88.ui.brand

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.shop.hsz88.R
import com.shop.hsz88.base.BaseMvpActivity
import com.shop.hsz88.ui.brand.adapter.BrandContentAdapter
import com.shop.hsz88.ui.brand.bean.TodayBrandDetailBean
import com.shop.hsz88.ui.brand.presenter.TodayBrandPresenter
import com.shop.hsz88.ui.brand.view.TodayBrandView
import com.shop.hsz88.utils.GlideUtils
import com.shop.hsz88.utils.MyLog

/**
 * 今日品牌
 */
class TodayBrandActivity : BaseMvpActivity<TodayBrandPresenter>(), TodayBrandView {

    override fun createPresenter(): TodayBrandPresenter {
        return TodayBrandPresenter(this)
    }

    val mBrandRecycler: RecyclerView by lazy { findViewById<RecyclerView>(R.id.rv_brand) }

    val mPortrait: ImageView by lazy { findViewById<ImageView>(R.id.iv_portrait) }
    val mShopname: TextView? by lazy { findViewById<TextView>(R.id.tv_shop_name) }
    val mShareNum: TextView? by lazy { findViewById<TextView>(R.id.tv_share_num) }
    val mSolitaireNum: TextView by lazy { findViewById<TextView>(R.id.tv_solitaire_num) }

    /**
     * Created together with the activity. initData attaches it to the header's list and
     * setInfoData fills it, so both use the same instance.
     */
    private val mAdapter = BrandContentAdapter()

    override fun getLayoutId(): Int {
        return R.layout.activity_today_brand
    }

    override fun initData() {

        mBrandRecycler.layoutManager = LinearLayoutManager(this)
        // The header goes above the outer list: a RecyclerView without an adapter never lays out
        // a child added straight into it.
        val view: View = LayoutInflater.from(this).inflate(R.layout.daily_content_layout, null)
        (mBrandRecycler.parent as ViewGroup).addView(view, 0)

        // Looked up inside the inflated header, not in the activity layout, because the list lives
        // in the header view.
        val contentRecyclerview = view.findViewById<RecyclerView>(R.id.content_recyclerview)
        contentRecyclerview.layoutManager = LinearLayoutManager(this)
        contentRecyclerview.isNestedScrollingEnabled = false
        contentRecyclerview.adapter = mAdapter

        //网络请求
        mPresenter.requestTodayBrandDetail()
    }

    override fun requestTodayDetailSuccess(data: TodayBrandDetailBean) {
        val etInfo: TodayBrandDetailBean.EtInfoBean = data.etInfo

        setInfoData(etInfo)
    }

    fun setInfoData(etInfo: TodayBrandDetailBean.EtInfoBean) {
        mShopname?.text = etInfo.name
        val storeLogo = etInfo.storeLogo
        GlideUtils.load(this,storeLogo, mPortrait)

        mShareNum?.text = "已转发 ${etInfo.viewNum}"
        mSolitaireNum.text = "已接龙 ${etInfo.transpondNum}"

        MyLog.d("测试","==内容==${etInfo.contentData.toString()}")
        // addData appends, so a second success callback adds its items after the first batch
        // instead of replacing them.
        mAdapter.addData(etInfo.contentData)
    }
}
