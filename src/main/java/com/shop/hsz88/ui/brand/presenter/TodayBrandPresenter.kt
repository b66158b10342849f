/*
 * Fetches the brand detail for an id, seller and share id through the API service and hands the
 * result to a TodayBrandView. Replies go from the observer into viewOperation, which checks the
 * result code before calling the view. Transport failures go to viewErrorOperation. Both do
 * nothing while baseView is null.
 */
package com.shop.hsz88.ui.brand.presenter

import com.shop.hsz88.base.BaseModel
import com.shop.hsz88.base.BasePresenter
import com.shop.hsz88.net.RetrofitManager
import com.shop.hsz88.net.nethelper.BaseObserver
import com.shop.hsz88.ui.brand.bean.TodayBrandDetailBean
import com.shop.hsz88.ui.brand.view.TodayBrandView

class TodayBrandPresenter(baseView: TodayBrandView) : BasePresenter<TodayBrandView>(baseView) {

    /**
     * All three parameters default to empty strings and are passed to getTodayBrandDetail
     * unchanged.
     */
    fun requestTodayBrandDetail(id: String = "", sellerId: String = "", shareId: String = "") {
        addDisposable(
            RetrofitManager.getBaseUrlInstance("https://shop.example/")
                .apiService.getTodayBrandDetail(id, sellerId, shareId),
            object : BaseObserver<BaseModel<TodayBrandDetailBean>>() {
                override fun OnSuccess(data: BaseModel<TodayBrandDetailBean>) {
                    viewOperation(data) {
                        it.requestTodayDetailSuccess(data.data)
                    }

                }

                // Failures reported by BaseObserver skip the code check and show the failure text
                // directly.
                override fun OnFail(fail: String) {
                    viewErrorOperation {
                        it.showError(fail)
                    }
                }
            })
    }

    // Codes 10000 and 200 mean success; anything else is shown as an error
    fun <T> viewOperation(data: BaseModel<T>, block: (TodayBrandView) -> Unit) {
        // Reading baseView once into a local lets the null check and the calls below use the same
        // reference.
        val view = baseView
        if (view != null) {
            if (data.code != 10000 && data.code != 200) {
                view.showError(data.message)
            } else {
                block(view)
            }
        }
    }

    fun viewErrorOperation(block: (TodayBrandView) -> Unit) {
        val view = baseView
        if (view != null) {
            block(view)
        }
    }

}
