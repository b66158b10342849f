/*
 * FrameLayout that lays one of five state screens over its content: loading, empty, load failed,
 * empty shopping cart and not logged in. Each show method inflates its screen on first use, keeps
 * it for later calls, adds it as a full-size child if absent, and removes the other four. Through
 * these methods at most one state screen is attached at a time, and hideAll removes all of them.
 * Callers wire up buttons through the public view fields, which are set only by the matching show
 * method.
 */
package com.shop.hsz88.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shop.hsz88.R;

public class PageLoadLayout extends FrameLayout {

    /**
     * State screens are inflated lazily; each is null until its show method first runs, then
     * reused.
     */
    private View emptyView, loadingView;
    private View failView;
    private View shopCarEmptyView;
    private View noLoginView;
    /**
     * Context used for inflation, kept from whichever constructor ran.
     */
    private Context context;
    /**
     * Null until showShopNoLogin runs; then these hold the login button and hint text on the
     * not-logged-in screen.
     */
    public Button mTvToLogin;
    public TextView mTvHint;
    /**
     * Null until showFailView runs; then it holds the reload button on the failure screen.
     */
    public View btnRelaodData;

    public PageLoadLayout(Context context) {
        super(context);
        this.context = context;
    }

    public PageLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public PageLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public PageLoadLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
    }

    /**
     * 显示加载中VIEW
     */
    public void showLoadingView() {
        if (loadingView == null) {
            // Passing this as root with attachToRoot false lets the layout's XML params resolve
            // for a FrameLayout without attaching it; the view is attached below with its own
            // params.
            loadingView = LayoutInflater.from(context).inflate(R.layout.layout_wait_dialog, this, false);
        }
        // The label is reset on every call, so text set on it elsewhere lasts only until the next
        // call.
        TextView tvLoading = (TextView) loadingView.findViewById(R.id.loading_tv);
        tvLoading.setText("加载中...");

        // Full-size and centered, so the state screen covers the whole content area.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        params.gravity = Gravity.CENTER;
        params.setMargins(0, 0, 0, 0);

        // Adding a view that already has a parent throws IllegalStateException, so this check lets
        // repeated calls add it only once; a child added last is drawn above the earlier children.
        if (indexOfChild(loadingView) < 0) {
            addView(loadingView, params);
        }
        // Each other screen is removed only if it exists and is attached, so the show methods can
        // be called in any order.
        if (null != failView && failView.getParent() != null) {
            removeView(failView);
        }
        if (null != emptyView && emptyView.getParent() != null) {
            removeView(emptyView);
        }
        if (null != shopCarEmptyView && shopCarEmptyView.getParent() != null) {
            removeView(shopCarEmptyView);
        }
        if (null != noLoginView && noLoginView.getParent() != null) {
            removeView(noLoginView);
        }
    }

    /**
     * 显示空数据VIEW
     */
    public void showEmptyView() {
        if (emptyView == null) {
            emptyView = LayoutInflater.from(context).inflate(R.layout.layout_empty_view, this, false);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        params.gravity = Gravity.CENTER;
        params.setMargins(0, 0, 0, 0);

        if (indexOfChild(emptyView) < 0) {
            addView(emptyView, params);
        }
        if (null != loadingView && loadingView.getParent() != null) {
            removeView(loadingView);
        }
        if (null != failView && failView.getParent() != null) {
            removeView(failView);
        }
        if (null != shopCarEmptyView && shopCarEmptyView.getParent() != null) {
            removeView(shopCarEmptyView);
        }
        if (null != noLoginView && noLoginView.getParent() != null) {
            removeView(noLoginView);
        }
    }

    /**
     * 显示拉取数据失败VIEW
     */
    public void showFailView() {
        if (failView == null) {
            failView = LayoutInflater.from(context).inflate(R.layout.layout_page_fail, this, false);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        params.gravity = Gravity.CENTER;
        params.setMargins(0, 0, 0, 0);

        if (indexOfChild(failView) < 0) {
            addView(failView, params);
        }

        if (null != loadingView && loadingView.getParent() != null) {
            removeView(loadingView);
        }
        if (null != emptyView && emptyView.getParent() != null) {
            removeView(emptyView);
        }
        if (null != shopCarEmptyView && shopCarEmptyView.getParent() != null) {
            removeView(shopCarEmptyView);
        }
        if (null != noLoginView && noLoginView.getParent() != null) {
            removeView(noLoginView);
        }
        // Looked up after each show, so btnRelaodData is only usable once the failure screen has
        // been shown.
        btnRelaodData = failView.findViewById(R.id.btn_reload_data);
    }

    /**
     * 购物车为空
     */
    public void showShopCarEmpty() {
        if (shopCarEmptyView == null) {
            // Same lazy inflate, add and remove-others steps as the other show methods, for the
            // empty cart screen.
            shopCarEmptyView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_entry, this, false);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        params.gravity = Gravity.CENTER;
        params.setMargins(0, 0, 0, 0);

        if (indexOfChild(shopCarEmptyView) < 0) {
            addView(shopCarEmptyView, params);
        }

        if (null != loadingView && loadingView.getParent() != null) {
            removeView(loadingView);
        }
        if (null != emptyView && emptyView.getParent() != null) {
            removeView(emptyView);
        }
        if (null != failView && failView.getParent() != null) {
            removeView(failView);
        }
        if (null != noLoginView && noLoginView.getParent() != null) {
            removeView(noLoginView);
        }
    }

    public void showShopNoLogin() {
        // Not-logged-in screen: same steps as the other show methods, after which the login button
        // and hint fields are refreshed from it.
        if (noLoginView == null) {
            noLoginView = LayoutInflater.from(context).inflate(R.layout.item_shopcar_no_login, this, false);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.CENTER;
        params.setMargins(0, 0, 0, 0);

        if (indexOfChild(noLoginView) < 0) {
            addView(noLoginView, params);
        }

        if (null != loadingView && loadingView.getParent() != null) {
            removeView(loadingView);
        }
        if (null != emptyView && emptyView.getParent() != null) {
            removeView(emptyView);
        }
        if (null != failView && failView.getParent() != null) {
            removeView(failView);
        }
        if (null != shopCarEmptyView && shopCarEmptyView.getParent() != null) {
            removeView(shopCarEmptyView);
        }
        mTvToLogin = noLoginView.findViewById(R.id.tv_to_login);
        mTvHint = noLoginView.findViewById(R.id.tv_hint);

    }

    /**
     * 隐藏所有页面
     */
    public void hideAll() {
        // Removes every attached state screen but keeps them cached, so a later show call
        // reattaches them without inflating again.
        if (null != loadingView && loadingView.getParent() != null) {
            removeView(loadingView);
        }
        if (null != emptyView && emptyView.getParent() != null) {
            removeView(emptyView);
        }
        if (null != failView && failView.getParent() != null) {
            removeView(failView);
        }
        if (null != shopCarEmptyView && shopCarEmptyView.getParent() != null) {
            removeView(shopCarEmptyView);
        }
        if (null != noLoginView && noLoginView.getParent() != null) {
            removeView(noLoginView);
        }
    }
}
