/*
 * Serves the hometown contribution, ranking and merchant routes from a seed that the constructor
 * reads from hometown.json; the constructor also copies the seed's records, exchange values and
 * campaign prices into the shared Store, and register hands the same seed to VenueArea. Comments,
 * barrages, votes and applications change the seed's lists in memory. Each user's votes are
 * counted in a Daily record that is replaced when the date changes; the votes left are dailyVotes,
 * plus the reward in row 1 of shareHelpValues once a barrage is sent that day, minus the votes
 * used. Most list replies are cut into pages by the static page helper. A merchant form names each
 * image by id, and the id must match a seed image or a file already kept by server.files.
 */
package com.shop.hsz88.server;

import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Request;
import com.shop.hsz88.server.Store.ContributionRecord;
import com.shop.hsz88.server.Store.Goods;
import com.shop.hsz88.server.Store.Photo;
import com.shop.hsz88.server.Store.User;

import java.io.IOException;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hometown contribution (the balance, the goods to exchange, the records, the hometown goods and
 * their comments), the hometown ranking (votes, barrages, each hometown's page and its helpers)
 * and the merchant application. Its seed is data/hometown.json; the venues and the campaigns are
 * served by {@link VenueArea} from the same seed.
 */
final class HometownArea {

    private final ApiServer server;
    private final Store store;
    private final Seed seed;
    /** the votes of each user today: user id -> the day's counters */
    private final Map<Integer, Daily> daily = new HashMap<>();
    private int nextCommentId = 1000;
    private int nextStoreId = 2200;

    HometownArea(ApiServer server) throws IOException {
        this.server = server;
        this.store = server.store;
        seed = store.read(server.gson, "hometown.json", Seed.class);
        store.contributions.addAll(seed.records);
        for (ConvertGoods c : seed.convertGoods) {
            store.convertValues.put(c.goodsId, c.contributionValue);
        }
        for (VenueArea.Activity a : seed.activities) {
            store.campaignPrices.put(a.id, a.goodsPrice);
        }
    }

    void register() {
        server.route("GET", "honghu-activity-service/home/chart/getHomeChart/convertGoodInfo", Auth.REQUIRED, this::contributionHome);
        server.route("GET", "honghu-activity-service/home/chart/getConvertGoodsInfo", Auth.OPTIONAL, this::convertGoods);
        server.route("GET", "honghu-member-service/contribution/list", Auth.REQUIRED, this::contributionRecords);
        server.route("GET", "honghu-activity-service/home/chart/detail/homeGoodsDetailInfo", Auth.OPTIONAL, this::goodsInfo);
        server.route("GET", "honghu-activity-service/home/chart/topic/getComments", Auth.OPTIONAL, this::comments);
        server.route("GET", "honghu-activity-service/home/chart/replay/comments", Auth.OPTIONAL, this::replies);
        server.route("GET", "honghu-activity-service/home/chart/comment", Auth.REQUIRED, this::comment);
        server.route("GET", "honghu-activity-service/home/chart/giveLike", Auth.REQUIRED, this::like);
        server.route("GET", "honghu-activity-service/home/chart/findChartInfo", Auth.REQUIRED, this::ranking);
        server.route("POST", "honghu-activity-service/home/chart/findBarrageInfoList", Auth.REQUIRED, this::barrages);
        server.route("POST", "honghu-activity-service/home/chart/sendBarrageInfo", Auth.REQUIRED, this::sendBarrage);
        server.route("GET", "honghu-activity-service/home/chart/shareHelpValue", Auth.REQUIRED, this::shareHelpValues);
        server.route("GET", "honghu-activity-service/home/chart/helpHomeChart", Auth.REQUIRED, this::vote);
        server.route("POST", "honghu-activity-service/home/chart/detail/info", Auth.REQUIRED, this::hometownInfo);
        server.route("GET", "honghu-activity-service/home/chart/detail/homeGoodsInfo", Auth.REQUIRED, this::hometownGoods);
        server.route("GET", "honghu-member-service/user/homeChartUserHelpValue", Auth.REQUIRED, this::hometownHelpers);
        server.route("GET", "honghu-store-service/store/getStoreInfo", Auth.REQUIRED, this::merchantInfo);
        server.route("POST", "honghu-store-service/store/add_store", Auth.REQUIRED, this::submitMerchant);
        new VenueArea(server, seed).register();
    }

    // ---------------------------------------------------------------- contribution

    /** getHometownContributionHome: the exchange rate, the user's balances and the hot goods. */
    private Object contributionHome(Request req) {
        double all = 0;
        double pending = 0;
        for (ContributionRecord r : store.contributions) {
            if (r.userId != req.user.id || r.type == 5) continue;
            if (r.credited) all += r.changeCount;
            else pending += r.changeCount;
        }
        List<Object> hot = new ArrayList<>();
        for (String id : seed.hotGoodsIds) {
            Goods g = store.goods(id);
            if (g != null && g.onSale()) {
                hot.add(ApiServer.obj("goodsId", g.id, "pictureUrl", g.mainPicture(), "ownSale", g.ownSale, "storeId", g.storeId));
            }
        }
        return ApiServer.obj(
                "contributionValue", seed.contributionValue,
                "remainContribution", req.user.contribution,
                "allContribution", all,
                "noCreditContribution", pending,
                "homeGoodsInfoVos", hot);
    }

    /** getConvertGoodsInfo: a page of the goods on sale that contribution buys. */
    private Object convertGoods(Request req) {
        List<Object> all = new ArrayList<>();
        store.convertValues.forEach((id, points) -> {
            Goods g = store.goods(id);
            if (g == null || !g.onSale()) return;
            all.add(ApiServer.obj("goodsId", g.id, "goodsName", g.title, "pictureUrl", g.mainPicture(), "ownSale", g.ownSale,
                    "storeId", g.storeId, "price", g.price(), "contributionValue", points));
        });
        return page(req, "currentPage", all, "pageNo");
    }

    /**
     * getContributionRecord: the user's records, newest first; type 0 all, 1 waiting to be
     * credited, 2 credited gains, 3 spent.
     */
    private Object contributionRecords(Request req) {
        int type = req.intParam("type", 0);
        if (type < 0 || type > 3) throw new Fail(10001, "记录类型不正确");
        List<ContributionRecord> mine = new ArrayList<>();
        for (ContributionRecord r : store.contributions) {
            if (r.userId != req.user.id) continue;
            boolean in = type == 0 || (type == 1 && !r.credited) || (type == 2 && r.credited && r.type != 5) || (type == 3 && r.type == 5);
            if (in) mine.add(r);
        }
        mine.sort(Comparator.comparingLong((ContributionRecord r) -> r.createTime).reversed());
        List<Object> list = new ArrayList<>();
        for (ContributionRecord r : mine) {
            list.add(ApiServer.obj("type", r.type, "orderNo", r.orderNo, "changeCount", r.changeCount, "create_time", r.createTime));
        }
        return page(req, "currentPage", list, null);
    }

    // ---------------------------------------------------------------- hometown goods and comments

    /** getHomeGoodsDetailInfo: a hometown goods with what buying it gives. */
    private Object goodsInfo(Request req) {
        Goods g = goods(req.required("goodsId"));
        GoodsGift gift = null;
        for (GoodsGift x : seed.goodsGifts) {
            if (x.goodsId.equals(g.id)) gift = x;
        }
        int count = 0;
        for (Comment c : seed.goodsComments) {
            if (c.goodsId.equals(g.id)) count++;
        }
        return ApiServer.obj(
                "goodsId", g.id, "goodsName", g.title, "pictureUrl", g.mainPicture(), "storeId", g.storeId, "ownSale", g.ownSale,
                "price", g.price(), "goodsStatus", g.onSale() ? 1 : 0,
                "income", gift == null ? 0 : gift.income, "contributionValue", gift == null ? 0 : gift.contributionValue,
                "commentCount", count, "healthStatus", g.healthStatus, "healthPrice", g.healthPrice);
    }

    /** getHometownGoodsComments: a page of the goods' comments, newest first, replies left out. */
    private Object comments(Request req) {
        Goods g = goods(req.required("goodsId"));
        List<Object> list = new ArrayList<>();
        for (int i = seed.goodsComments.size() - 1; i >= 0; i--) {
            Comment c = seed.goodsComments.get(i);
            if (!c.goodsId.equals(g.id) || c.parentId != 0) continue;
            int replies = 0;
            for (Comment r : seed.goodsComments) {
                if (r.parentId == c.id) replies++;
            }
            Map<String, Object> m = comment(c, req.user);
            m.put("replyNum", replies);
            list.add(m);
        }
        Map<String, Object> page = page(req, "pageNum", list, null);
        page.put("pages", page.remove("totalPage"));
        return page;
    }

    /** getHometownGoodsCommentsReplay: a page of a comment's replies, oldest first, with temStr handed back. */
    private Object replies(Request req) {
        Comment parent = commentById(req.intParam("id", 0));
        List<Object> list = new ArrayList<>();
        for (Comment r : seed.goodsComments) {
            if (r.parentId == parent.id) list.add(comment(r, req.user));
        }
        Map<String, Object> page = page(req, "pageNum", list, "pageNum");
        page.put("temStr", req.param("temStr"));
        return page;
    }

    /**
     * getHometownGoodsComment: a comment (parentId "0") or a reply to one. A user's first comment
     * on a goods earns the comment gift of contribution, recorded.
     */
    private Object comment(Request req) {
        User u = req.user;
        Goods g = goods(req.required("goodsId"));
        String content = req.param("content");
        if (content == null || content.trim().isEmpty()) throw new Fail(10001, "表达你的态度再评论吧");
        int parentId = req.intParam("parentId", 0);
        if (parentId != 0 && !commentById(parentId).goodsId.equals(g.id)) throw new Fail(17102, "评论不存在");
        boolean first = true;
        for (Comment c : seed.goodsComments) {
            if (c.goodsId.equals(g.id) && c.userId == u.id && c.parentId == 0) first = false;
        }
        Comment c = new Comment();
        c.id = nextCommentId++;
        c.goodsId = g.id;
        c.userId = u.id;
        c.parentId = parentId;
        c.replyUserId = req.intParam("replyUserId", 0);
        c.content = content.trim();
        c.createTime = System.currentTimeMillis();
        seed.goodsComments.add(c);
        if (parentId == 0 && first) store.addContribution(u, 3, seed.commentContribution, null);
        Map<String, Object> m = comment(c, u);
        m.put("temStr", req.param("temStr"));
        m.put("replyNum", 0);
        return m;
    }

    /** getHometownGoodsCommentsGiveLike: operationType 1 likes, 0 takes the like back. */
    private Object like(Request req) {
        Comment c = commentById(req.intParam("commentId", 0));
        int operation = req.intParam("operationType", 1);
        c.likes.remove(Integer.valueOf(req.user.id));
        if (operation == 1) c.likes.add(req.user.id);
        return ApiServer.obj("operationType", operation, "temStr", req.param("temStr"));
    }

    private Map<String, Object> comment(Comment c, User viewer) {
        User author = store.userById(c.userId);
        User replyTo = c.replyUserId == 0 ? null : store.userById(c.replyUserId);
        return ApiServer.obj(
                "id", String.valueOf(c.id), "userId", String.valueOf(c.userId), "replyUserId", replyTo == null ? null : String.valueOf(replyTo.id),
                "nickname", HomeArea.displayName(author), "userLogo", server.files.photo(author),
                "replyNickname", replyTo == null ? null : HomeArea.displayName(replyTo), "replyUserLogo", server.files.photo(replyTo),
                "content", c.content, "createTime", c.createTime,
                "isLike", viewer != null && c.likes.contains(viewer.id) ? 1 : 0, "likeNumber", c.likes.size());
    }

    private Comment commentById(int id) {
        for (Comment c : seed.goodsComments) {
            if (c.id == id) return c;
        }
        throw new Fail(17102, "评论不存在");
    }

    private Goods goods(String id) {
        Goods g = store.goods(id);
        if (g == null) throw new Fail(17101, "商品不存在");
        return g;
    }

    // ---------------------------------------------------------------- ranking

    /** getHomeTownList: the hometowns by help value, a page of them (homeName filters), and the user's votes left today. */
    private Object ranking(Request req) {
        String name = req.param("homeName");
        List<Hometown> ranked = ranked();
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            Hometown h = ranked.get(i);
            if (name != null && !name.isEmpty() && !h.homeName.contains(name)) continue;
            list.add(ApiServer.obj("id", h.id, "homeName", h.homeName, "rank", i + 1, "helpValue", h.helpValue));
        }
        Map<String, Object> page = page(req, "currentPage", list, "pageNo");
        page.put("homeChartVo", ApiServer.obj("helpCount", daily(req.user).left(), "homeCharInfoVos", page.remove("list")));
        return page;
    }

    /** findBarrageInfoList: barrageType 0 the ranking's barrages, 1 those of chartId; the user's own are type 1. */
    private Object barrages(Request req) {
        Integer chartId = req.intParam("barrageType", 0) == 1 ? hometown(req.intParam("chartId", 0)).id : null;
        List<Object> list = new ArrayList<>();
        for (Barrage b : seed.barrages) {
            if (chartId == null ? b.chartId != null : !chartId.equals(b.chartId)) continue;
            list.add(ApiServer.obj("barrageContent", b.content, "photoUrl", server.files.photo(store.userById(b.userId)),
                    "type", b.userId == req.user.id ? 1 : 0, "helpCount", 0));
        }
        return page(req, "currentPage", list, null);
    }

    /**
     * sendBarrage: keeps a barrage (barrageType 1 on chartId's page). The first of the day earns
     * a vote: the reply's helpCount is then the votes left, else 0.
     */
    private Object sendBarrage(Request req) {
        String content = req.param("barrageContent");
        if (content == null || content.trim().isEmpty()) throw new Fail(10001, "请输入你要发送的弹幕");
        if (content.length() > 50) throw new Fail(10001, "弹幕不能超过50个字");
        Barrage b = new Barrage();
        b.userId = req.user.id;
        b.chartId = req.intParam("barrageType", 0) == 1 ? hometown(req.intParam("chartId", 0)).id : null;
        b.content = content.trim();
        seed.barrages.add(b);
        Daily d = daily(req.user);
        boolean bonus = !d.barraged;
        d.barraged = true;
        return ApiServer.obj("barrageContent", b.content, "photoUrl", server.files.photo(req.user), "type", 1, "helpCount", bonus ? d.left() : 0);
    }

    /** getShareHelpValue: the ways to earn votes, with what the user earned today (row 1: the barrage). */
    private Object shareHelpValues(Request req) {
        Daily d = daily(req.user);
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < seed.shareHelpValues.size(); i++) {
            ShareHelp s = seed.shareHelpValues.get(i);
            boolean done = i == 1 && d.barraged;
            list.add(ApiServer.obj("typeName", s.typeName, "availableCount", 1, "gainedCount", done ? 1 : 0,
                    "rewardCount", s.rewardCount, "status", done));
        }
        return list;
    }

    /** helpHomeChart: one of today's votes for chartId: its help value and the user's help there go up. */
    private Object vote(Request req) {
        Hometown h = hometown(req.intParam("chartId", 0));
        Daily d = daily(req.user);
        if (d.left() <= 0) throw new Fail(17002, "当前助力票数不足");
        d.votes++;
        h.helpValue++;
        help(req.user.id, h.id).helpValue++;
        return "助力成功";
    }

    /** getHomeTownInfo: a hometown's page: rank, banner, specialities, videos and essays. */
    private Object hometownInfo(Request req) {
        Hometown h = hometown(req.intParam("chartId", 0));
        List<Object> presentations = new ArrayList<>();
        for (Presentation p : h.presentations) {
            presentations.add(presentation(p));
        }
        List<Object> characteristics = new ArrayList<>();
        for (Presentation p : h.characteristics) {
            characteristics.add(presentation(p));
        }
        return ApiServer.obj(
                "homeName", h.homeName, "homeImage", Store.url(h.homeImage),
                "helpValue", String.valueOf(h.helpValue), "rank", String.valueOf(ranked().indexOf(h) + 1),
                "helpCount", daily(req.user).left(),
                "presentationList", presentations, "hometownList", characteristics,
                "videoInfoVos", contents(h.videoIds), "essayInfoVos", contents(h.essayIds));
    }

    private Map<String, Object> presentation(Presentation p) {
        return ApiServer.obj("pictureType", p.pictureType, "chartValue", p.pictureType == 1 ? p.chartValue : Store.url(p.chartValue),
                "videoCoverUrl", Store.url(p.videoCoverUrl), "linkUrl", p.linkUrl);
    }

    private List<Object> contents(List<Integer> ids) {
        List<Object> list = new ArrayList<>();
        for (Store.Content c : store.cultural.contents) {
            if (!ids.contains(c.id)) continue;
            User author = store.userById(c.authorId);
            list.add(ApiServer.obj("id", String.valueOf(c.id), "title", c.title, "thumbnail", Store.url(c.thumbnail),
                    "videoCover", Store.url(c.videoCover), "videoTimeLength", c.videoTime, "viewNumber", c.viewNumber,
                    "userName", author == null ? null : HomeArea.displayName(author), "authName", server.files.photo(author)));
        }
        return list;
    }

    /** getHomeTownGoodsInfo: a page of the hometown's goods on sale. */
    private Object hometownGoods(Request req) {
        Hometown h = hometown(req.intParam("chartId", 0));
        List<Object> list = new ArrayList<>();
        for (String id : h.goodsIds) {
            Goods g = store.goods(id);
            if (g == null || !g.onSale()) continue;
            list.add(ApiServer.obj("goodsId", g.id, "goodsName", g.title, "pictureUrl", g.mainPicture(),
                    "healthStatus", g.healthStatus, "price", g.price(), "healthPrice", g.healthPrice));
        }
        return page(req, "currentPage", list, "pageNo");
    }

    /** getHomeChartUserHelpValue: the users who voted for the hometown, most votes first. */
    private Object hometownHelpers(Request req) {
        Hometown h = hometown(req.intParam("chartId", 0));
        List<Help> helps = new ArrayList<>();
        for (Help x : seed.helps) {
            if (x.chartId == h.id) helps.add(x);
        }
        helps.sort(Comparator.comparingInt((Help x) -> x.helpValue).reversed());
        List<Object> list = new ArrayList<>();
        for (Help x : helps) {
            User u = store.userById(x.userId);
            list.add(ApiServer.obj("nickName", HomeArea.displayName(u), "avatar", server.files.photo(u), "helpValue", x.helpValue));
        }
        return page(req, "currentPage", list, "pageNo");
    }

    private List<Hometown> ranked() {
        List<Hometown> ranked = new ArrayList<>(seed.hometowns);
        ranked.sort(Comparator.comparingInt((Hometown h) -> h.helpValue).reversed());
        return ranked;
    }

    private Hometown hometown(int id) {
        for (Hometown h : seed.hometowns) {
            if (h.id == id) return h;
        }
        throw new Fail(17001, "家乡不存在");
    }

    private Help help(int userId, int chartId) {
        for (Help x : seed.helps) {
            if (x.userId == userId && x.chartId == chartId) return x;
        }
        Help x = new Help();
        x.userId = userId;
        x.chartId = chartId;
        seed.helps.add(x);
        return x;
    }

    private Daily daily(User u) {
        String today = LocalDate.now().toString();
        Daily d = daily.get(u.id);
        if (d == null || !d.day.equals(today)) {
            d = new Daily();
            d.day = today;
            daily.put(u.id, d);
        }
        return d;
    }

    // ---------------------------------------------------------------- merchant application

    /** getMerchantInfo: the signed-in user's own application. */
    private Object merchantInfo(Request req) {
        Merchant m = merchant(req.required("id"));
        if (m == null || m.userId != req.user.id) throw new Fail(17301, "店铺不存在");
        return ApiServer.obj(
                "store_name", m.store_name, "store_ower", m.store_ower, "store_telephone", m.store_telephone,
                "store_ower_card", m.store_ower_card, "store_address", m.store_address,
                "province", m.province, "city", m.city, "district", m.district,
                "store_logo", m.store_logo,
                "license_legal_idCard_image", m.license_legal_idCard_image,
                "license_legal_idCard_imageBack", m.license_legal_idCard_imageBack,
                "license_legal_idCard_image_id", m.license_legal_idCard_image.id,
                "license_legal_idCard_imageback_id", m.license_legal_idCard_imageBack.id);
    }

    /**
     * addStore: a new application (no id; the user has none yet) waits for review as status 5;
     * a changed one (id of the user's own store) waits again as status 10.
     */
    private Object submitMerchant(Request req) {
        User u = req.user;
        String id = req.param("id");
        Merchant m;
        if (id == null || id.isEmpty()) {
            if (u.storeStatus != 0) throw new Fail(17302, "您已提交过入驻申请");
            m = new Merchant();
        } else {
            m = merchant(id);
            if (m == null || m.userId != u.id) throw new Fail(17301, "店铺不存在");
        }
        String phone = req.required("store_telephone");
        if (!phone.matches("1\\d{10}")) throw new Fail(10001, "请输入正确的手机号码");
        String card = req.required("store_ower_card");
        if (!card.matches("\\d{17}[\\dXx]")) throw new Fail(10001, "请输入正确的身份证号");
        Photo logo = upload(req, "store_logo_id");
        Photo front = upload(req, "license_legal_idCard_image_id");
        Photo back = upload(req, "license_legal_idCard_imageback_id");
        m.store_name = req.required("store_name");
        m.store_ower = req.required("store_ower");
        m.store_address = req.required("store_address");
        m.province = req.required("province");
        m.city = req.required("city");
        m.district = req.required("district");
        m.store_telephone = phone;
        m.store_ower_card = card;
        m.store_logo = logo;
        m.license_legal_idCard_image = front;
        m.license_legal_idCard_imageBack = back;
        if (m.storeId == null) {
            m.storeId = String.valueOf(nextStoreId++);
            m.userId = u.id;
            seed.merchants.add(m);
            u.storeId = m.storeId;
            u.storeStatus = 5;
        } else {
            u.storeStatus = 10;
        }
        return m.storeId;
    }

    /** the upload that the form names by id: one of the seed's images, or a file kept by the file service */
    private Photo upload(Request req, String name) {
        int id = req.intParam(name, 0);
        for (Merchant m : seed.merchants) {
            for (Photo p : new Photo[] {m.store_logo, m.license_legal_idCard_image, m.license_legal_idCard_imageBack}) {
                if (p != null && p.id == id) return p;
            }
        }
        Map<String, Object> kept = server.files.kept(id);
        if (kept == null) throw new Fail(10001, "请上传图片: " + name);
        Photo p = new Photo();
        p.id = id;
        p.path = (String) kept.get("path");
        p.name = (String) kept.get("name");
        return p;
    }

    private Merchant merchant(String storeId) {
        for (Merchant m : seed.merchants) {
            if (m.storeId.equals(storeId)) return m;
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    /**
     * One page of list as the request's pageKey and pageSize ask: {totalPage, list} and, when
     * echoKey is given, the page number under that name.
     */
    static Map<String, Object> page(Request req, String pageKey, List<Object> list, String echoKey) {
        int page = Math.max(1, req.intParam(pageKey, 1));
        int size = req.intParam("pageSize", 10);
        Map<String, Object> m = ApiServer.obj("totalPage", Store.pages(list.size(), size), "list", Store.page(list, page, size));
        if (echoKey != null) m.put(echoKey, page);
        return m;
    }

    // ---------------------------------------------------------------- the seed (data/hometown.json)

    static final class Seed {
        /** contribution points worth one yuan */
        int contributionValue;
        /** what a user's first comment on a hometown goods earns */
        int commentContribution;
        List<String> hotGoodsIds = new ArrayList<>();
        List<ConvertGoods> convertGoods = new ArrayList<>();
        List<ContributionRecord> records = new ArrayList<>();
        List<GoodsGift> goodsGifts = new ArrayList<>();
        List<Comment> goodsComments = new ArrayList<>();
        /** votes each user has each day, before the barrage's extra one */
        int dailyVotes;
        List<ShareHelp> shareHelpValues = new ArrayList<>();
        List<Hometown> hometowns = new ArrayList<>();
        List<Help> helps = new ArrayList<>();
        List<Barrage> barrages = new ArrayList<>();
        List<VenueArea.Activity> activities = new ArrayList<>();
        List<VenueArea.HelpDetail> helpDetails = new ArrayList<>();
        List<Merchant> merchants = new ArrayList<>();
    }

    static final class ConvertGoods {
        String goodsId;
        int contributionValue;
    }

    /** what buying a hometown goods gives: income and contribution */
    static final class GoodsGift {
        String goodsId;
        double income;
        int contributionValue;
    }

    static final class Comment {
        int id;
        String goodsId;
        int userId;
        /** 0 a comment, else the comment this replies to */
        int parentId;
        /** the user a reply answers, 0 none */
        int replyUserId;
        String content;
        long createTime;
        List<Integer> likes = new ArrayList<>();
    }

    static final class ShareHelp {
        String typeName;
        int rewardCount;
    }

    static final class Hometown {
        int id;
        String homeName;
        String homeImage;
        int helpValue;
        List<Presentation> presentations = new ArrayList<>();
        List<Presentation> characteristics = new ArrayList<>();
        List<String> goodsIds = new ArrayList<>();
        List<Integer> videoIds = new ArrayList<>();
        List<Integer> essayIds = new ArrayList<>();
    }

    /** a banner item (pictureType 1: chartValue is a video) or a speciality picture */
    static final class Presentation {
        int pictureType;
        String chartValue;
        String videoCoverUrl;
        String linkUrl;
    }

    /** a user's votes for a hometown */
    static final class Help {
        int userId;
        int chartId;
        int helpValue;
    }

    static final class Barrage {
        int userId;
        /** null on the ranking, else the hometown's page */
        Integer chartId;
        String content;
    }

    static final class Merchant {
        String storeId;
        int userId;
        String store_name;
        String store_ower;
        String store_telephone;
        String store_ower_card;
        String store_address;
        String province;
        String city;
        String district;
        Photo store_logo;
        Photo license_legal_idCard_image;
        Photo license_legal_idCard_imageBack;
    }

    private final class Daily {
        String day;
        int votes;
        boolean barraged;

        int left() {
            return seed.dailyVotes + (barraged ? seed.shareHelpValues.get(1).rewardCount : 0) - votes;
        }
    }
}
