/*
 * Holds one page of a theme sub-area's goods, with the paging figures the server sends. Its items
 * are ThemeGoodBean.ListBean entries under a separate type name.
 */
package com.shop.hsz88.ui.home.bean;

import java.util.List;

/**
 * 专题子区域的商品列表（分页）：服务端报告的当前页和总页数。
 */
public class ThemeGoodListBean {

    private int pageCount;
    private int currentPage;
    private List<ListBean> list;

    public int getPageCount() {
        return pageCount;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 与专题页商品列表的条目相同
     */
    public static class ListBean extends ThemeGoodBean.ListBean {
    }
}
