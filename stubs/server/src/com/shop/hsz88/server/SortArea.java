package com.shop.hsz88.server;

import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Request;
import com.shop.hsz88.server.Store.Category;
import com.shop.hsz88.server.Store.Goods;
import com.shop.hsz88.server.Store.Shop;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The categories tab (SortPresent: first-level classes on the left, the chosen one's
 * sub-classes on the right) and the goods search that its sub-classes open (SortListPresent,
 * GoodListPresent: by class, keyword and county of origin, four sort orders, paged).
 */
final class SortArea {

    /** the search pages by this many goods: the app sends no page size */
    static final int SEARCH_PAGE_SIZE = 10;

    private final ApiServer server;
    private final Store store;

    SortArea(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "honghu-goodsclass-service/ypt/get/getShowClass", Auth.NONE, this::showClass);
        server.route("GET", "honghu-search-service/search/searchGoodsNew", Auth.OPTIONAL, this::searchGoods);
    }

    /**
     * getSortLeft (no id): the first-level classes. getSortRight (id): the sub-classes of that
     * class, with their icons.
     */
    private Object showClass(Request req) {
        String id = req.param("id");
        List<Object> list = new ArrayList<>();
        if (id == null || id.trim().isEmpty()) {
            for (Category c : store.categories) {
                list.add(ApiServer.obj("id", c.id, "className", c.className));
            }
        } else {
            Category parent = null;
            for (Category c : store.categories) {
                if (c.id.equals(id.trim())) parent = c;
            }
            if (parent == null) throw new Fail(14001, "分类不存在");
            for (Category child : parent.children) {
                list.add(ApiServer.obj("id", child.id, "className", child.className, "logoUrl", Store.url(child.logoUrl)));
            }
        }
        return ApiServer.obj("showClass", list);
    }

    /**
     * getgoodsLis: SortListBean. Filters: showClass_id or gc_id (a class of either level),
     * keyword (in the title, tag, class or shop name), countyName (the county of origin). rankType
     * "1" or "2" best-selling first, "3" cheapest first, "4" dearest first, else the seed's order.
     */
    private Object searchGoods(Request req) {
        String classId = firstNonBlank(req.param("showClass_id"), req.param("gc_id"));
        String keyword = blankToNull(req.param("keyword"));
        String county = blankToNull(req.param("countyName"));
        String rankType = req.param("rankType") == null ? "0" : req.param("rankType").trim();
        int pageNo = Math.max(1, req.intParam("pageNo", 1));
        // getSearchGoodsNew (the cultural search) adds type: 0 goods and contents, 1 goods only,
        // 2 contents only. Without it only goods are searched.
        String type = blankToNull(req.param("type"));
        boolean withGoods = !"2".equals(type);
        boolean withContents = "0".equals(type) || "2".equals(type);

        if (classId != null && store.category(classId) == null) throw new Fail(14001, "分类不存在");

        List<Goods> matching = new ArrayList<>();
        for (Goods g : store.goods) {
            if (!withGoods) break;
            if (!g.onSale()) continue;
            if (classId != null && !store.inCategory(g, classId)) continue;
            if (county != null && !county.equals(g.countyName)) continue;
            if (keyword != null && !matches(g, keyword)) continue;
            matching.add(g);
        }
        switch (rankType) {
            case "1": // the cultural search's goods tab sends 1 for its sales order
            case "2":
                matching.sort(Comparator.comparingInt((Goods g) -> g.saleCount).reversed());
                break;
            case "3":
                matching.sort(Comparator.comparingDouble(Goods::price));
                break;
            case "4":
                matching.sort(Comparator.comparingDouble(Goods::price).reversed());
                break;
            default:
                break;
        }

        List<Object> results = new ArrayList<>(matching);
        if (withContents) {
            for (Store.Content c : store.cultural.contents) {
                if (c.contentStatus == 1 && (keyword == null || contains(c.title, keyword))) results.add(c);
            }
        }

        List<Object> list = new ArrayList<>();
        for (Object o : Store.page(results, pageNo, SEARCH_PAGE_SIZE)) {
            if (o instanceof Store.Content) {
                list.add(content((Store.Content) o));
                continue;
            }
            Goods g = (Goods) o;
            list.add(ApiServer.obj(
                    "luceneType", "goods",
                    "id", g.id,
                    "goodsId", g.id,
                    "storeId", g.storeId,
                    "ownSale", g.ownSale,
                    "agentStoreId", g.storeId,
                    "title", g.title,
                    "pictureList", g.mainPicture(),
                    "price", g.price(),
                    "healthStatus", g.healthStatus,
                    "healthPrice", g.healthPrice,
                    "storeSaleCount", g.saleCount,
                    "pin", g.pin,
                    "enoughGive", g.enoughGive,
                    "enoughReduce", g.enoughReduce,
                    "sourceFlag", String.valueOf(g.sourceFlag),
                    "goodsTagName", g.goodsTagName,
                    "provinceName", g.provinceName,
                    "cityName", g.cityName,
                    "countyName", g.countyName));
        }
        return ApiServer.obj(
                "totalPage", Store.pages(results.size(), SEARCH_PAGE_SIZE),
                "list", list);
    }

    /** A cultural content as a search result (luceneType "culture"), with its author. */
    private Object content(Store.Content c) {
        Store.User author = store.userById(c.authorId);
        return ApiServer.obj(
                "luceneType", "culture",
                "id", String.valueOf(c.id),
                "type", c.type,
                "title", c.title,
                "thumbnail", CultureArea.media(server, c.thumbnail),
                "viewNumber", c.viewNumber,
                "authorName", author == null ? null : HomeArea.displayName(author),
                "authorLogo", author == null || author.photo == null ? null
                        : Store.url(author.photo.path + "/" + author.photo.name));
    }

    private boolean matches(Goods g, String keyword) {
        if (contains(g.title, keyword) || contains(g.goodsTagName, keyword)) return true;
        Category c = store.category(g.categoryId);
        Category parent = store.parentOf(g.categoryId);
        if (c != null && contains(c.className, keyword)) return true;
        if (parent != null && contains(parent.className, keyword)) return true;
        Shop shop = store.shop(g.storeId);
        return shop != null && contains(shop.name, keyword);
    }

    private static boolean contains(String text, String keyword) {
        return text != null && text.toLowerCase().contains(keyword.toLowerCase());
    }

    private static String blankToNull(String s) {
        return s == null || s.trim().isEmpty() || "null".equals(s.trim()) ? null : s.trim();
    }

    private static String firstNonBlank(String a, String b) {
        String x = blankToNull(a);
        return x != null ? x : blankToNull(b);
    }
}
