/*
 * Shows a scanned result string passed in the "url" extra, under a titled top bar whose back arrow
 * closes the screen.
 */
package com.shop.hsz88.ui.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.shop.hsz88.R
import com.shop.hsz88.base.BaseActivity

class ScanResultActivity :BaseActivity(){
    val mResult by lazy { findViewById<TextView>(R.id.tv_result) }
    val mTitle by lazy { findViewById<TextView>(R.id.top_view_text) }
    val mBack by lazy { findViewById<ImageView>(R.id.top_view_back) }

    override fun getLayoutId() = R.layout.activity_scanresult

    override fun initView(savedInstanceState:Bundle?) {
    }

    override fun initData() {
        mTitle.text="扫码结果"
        mBack.setOnClickListener {
            finish()
        }
        // If the intent or extra is missing, null is assigned and the result text view shows
        // nothing.
        var url = intent?.getStringExtra("url")
        mResult.text=url
    }

    /**
     * Starts this activity from mContext, putting url under the same "url" key that initData
     * reads.
     */
    fun createWed(mContext: Context,url: String?){
        var  intent= Intent(mContext,ScanResultActivity::class.java)
        intent.putExtra("url",url)
        mContext.startActivity(intent)
    }
}
