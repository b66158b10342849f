package com.shop.hsz88.server;

import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Ok;
import com.shop.hsz88.server.ApiServer.Request;
import com.shop.hsz88.server.Store.CartItem;
import com.shop.hsz88.server.Store.Goods;
import com.shop.hsz88.server.Store.Sku;
import com.shop.hsz88.server.Store.User;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Pattern;

/**
 * Fans, earnings, promotion and the wallet: balance, bank cards, withdrawals and bills. Its state
 * is wallet.json: the fans' join and sign-in days, the rewards (commissions) that the users'
 * fans and 一品秀 shows earn, withdrawals, bound bank cards, the health ambassador's gift packs
 * and 一品秀 shows. Seed times are days before today. The balance is User.myAccount: settled
 * rewards less the withdrawals that did not fail.
 */
final class WalletArea {

    static final int PAGE_SIZE = 10;
    /** a fan with no sign-in in this many days is inactive */
    static final int INACTIVE_DAYS = 7;
    static final double MIN_WITHDRAWAL = 5;
    private static final Pattern CARD = Pattern.compile("^\\d{16,19}$");
    private static final Pattern AMOUNT = Pattern.compile("^\\d+(\\.\\d{1,2})?$");

    private final ApiServer server;
    private final Store store;
    private final Wallet wallet;

    WalletArea(ApiServer server) throws IOException {
        this.server = server;
        this.store = server.store;
        wallet = store.read(server.gson, "wallet.json", Wallet.class);
        for (Reward r : wallet.rewards) {
            r.payTime = day(r.payDaysAgo);
            r.settleTime = r.settleDaysAgo == null ? 0 : day(r.settleDaysAgo);
        }
        for (Withdrawal w : wallet.withdrawals) {
            w.addTime = day(w.daysAgo);
            w.checkTime = w.checkDaysAgo == null ? 0 : day(w.checkDaysAgo);
        }
        store.wallet = wallet;
    }

    void register() {
        server.route("POST", "honghu-collect-service/favorite/buyer/favoriteFansCount", Auth.REQUIRED, this::fansCount);
        server.route("POST", "honghu-collect-service/favorite/buyer/favoriteFansList", Auth.REQUIRED, this::fansList);
        server.route("POST", "honghu-collect-service/favorite/buyer/favoriteFansDetailInfo", Auth.REQUIRED, this::fanDetail);
        server.route("POST", "honghu-collect-service/favorite/buyer/favorite_fans", Auth.REQUIRED, this::fanList);

        server.route("POST", "honghu-member-service/withdrawal/income/OrderInfo", Auth.REQUIRED, this::earnings);
        server.route("POST", "honghu-member-service/withdrawal/newRevenueRecord", Auth.REQUIRED, this::revenueRecord);

        server.route("GET", "honghu-activity-service/health/pack/healthPackHomepage", Auth.REQUIRED, this::ambassadorHome);
        server.route("POST", "honghu-activity-service/health/pack/purchase", Auth.REQUIRED, this::buyGift);
        server.route("GET", "honghu-activity-service/everydayTaste/getPastActivityList", Auth.REQUIRED, this::shows);

        server.route("POST", "honghu-store-service/addbank/bank_list", Auth.REQUIRED, req -> card(cardOf(req.user)));
        server.route("POST", "honghu-store-service/addbank/add_bank", Auth.REQUIRED, this::bindCard);
        server.route("POST", "honghu-member-service/user/checkBindPhone", Auth.REQUIRED, req -> ApiServer.obj(
                "isSetPassword", req.user.password != null && !req.user.password.isEmpty(), "mobile", req.user.mobile));
        server.route("POST", "honghu-member-service/user/get_Code", Auth.REQUIRED, this::sendVerifyCode);
        server.route("POST", "honghu-member-service/user/verify_Code", Auth.REQUIRED, this::verifyCode);
        server.route("GET", "honghu-member-service/withdrawal/info", Auth.REQUIRED, this::withdrawInfo);
        server.route("POST", "honghu-member-service/withdrawal/apply", Auth.REQUIRED, this::withdraw);
        server.route("GET", "honghu-member-service/withdrawal/log", Auth.REQUIRED, this::withdrawals);
        server.route("GET", "honghu-member-service/withdrawal/show/withdrawDetail", Auth.REQUIRED, this::bill);
    }

    // ---------------------------------------------------------------- fans

    /** getFavoriteFansCount: counts over the user's fans (User.fans), by the lists' filters. */
    private Object fansCount(Request req) {
        List<Fan> fans = fansOf(req.user);
        return ApiServer.obj("fansCount", ApiServer.obj(
                "totalFans", fans.size(), "addToday", count(fans, filter(1)), "activeToday", count(fans, filter(2)),
                "todayFirst", count(fans, filter(3)), "orderToday", count(fans, filter(4)),
                "orderInHistory", count(fans, filter(5)), "inactiveUser", count(fans, filter(6))));
    }

    /**
     * The fans that list type holds: 1 joined today, 2 signed in today, 3 first order today, 4
     * ordered today, 5 ever ordered, 6 inactive; 7 and 8 all of them.
     */
    private Predicate<Fan> filter(int type) {
        switch (type) {
            case 1: return f -> today(day(f.daysAgo));
            case 2: return f -> f.lastLoginDaysAgo == 0;
            case 3: return f -> today(firstOrder(f));
            case 4: return f -> ordersOf(f).stream().anyMatch(r -> today(r.payTime));
            case 5: return f -> !ordersOf(f).isEmpty();
            case 6: return f -> f.lastLoginDaysAgo >= INACTIVE_DAYS;
            case 7:
            case 8: return f -> true;
            default: throw new Fail(10001, "参数错误: type");
        }
    }

    /** getFavoriteFansList: one filter's fans, newest first; type 8 by the commission they brought. */
    private Object fansList(Request req) {
        int type = req.intParam("type", 7);
        Predicate<Fan> filter = filter(type);
        List<Fan> fans = new ArrayList<>();
        for (Fan f : fansOf(req.user)) {
            if (filter.test(f)) fans.add(f);
        }
        fans.sort(type == 8 ? Comparator.comparingDouble((Fan f) -> -contribution(f)) : Comparator.comparingInt(f -> f.daysAgo));
        List<Object> result = new ArrayList<>();
        for (Fan f : Store.page(fans, req.intParam("currentPage", 1), PAGE_SIZE)) {
            User u = store.userById(f.fanId);
            result.add(ApiServer.obj("id", String.valueOf(u.id), "avatar", server.files.photo(u), "nickName", name(u),
                    "addTime", day(f.daysAgo), "commission", ApiServer.money(contribution(f))));
        }
        return ApiServer.obj("pages", Store.pages(fans.size(), PAGE_SIZE), "result", result);
    }

    /** getFavoriteFansDetailInfo: one fan of the user, with what the fan's orders brought in. */
    private Object fanDetail(Request req) {
        Fan fan = null;
        for (Fan f : fansOf(req.user)) {
            if (String.valueOf(f.fanId).equals(req.required("id"))) fan = f;
        }
        if (fan == null) throw new Fail(13001, "该用户不是你的粉丝");
        User u = store.userById(fan.fanId);
        double todayForecast = 0, todaySettled = 0, settled = 0, month = 0, monthSettled = 0, lastMonthSettled = 0;
        YearMonth now = YearMonth.now();
        for (Reward r : ordersOf(fan)) {
            if (r.orderStatus == 0) continue;
            if (today(r.payTime)) todayForecast += r.commission;
            if (month(r.payTime).equals(now)) month += r.commission;
            if (r.settleTime == 0) continue;
            settled += r.commission;
            if (today(r.settleTime)) todaySettled += r.commission;
            if (month(r.settleTime).equals(now)) monthSettled += r.commission;
            if (month(r.settleTime).equals(now.minusMonths(1))) lastMonthSettled += r.commission;
        }
        int invited = 0, invitedWeek = 0, invitedMonth = 0;
        for (Fan f : wallet.fans) {
            if (f.userId != u.id) continue;
            invited++;
            if (f.daysAgo < 7) invitedWeek++;
            if (f.daysAgo < 30) invitedMonth++;
        }
        return ApiServer.obj(
                "id", String.valueOf(u.id), "nickName", name(u), "avater", server.files.photo(u),
                "inviter", name(req.user), "inviterId", req.user.vipId, "taFans", u.fans.size(),
                "contribution", Store.round(contribution(fan)), "todayForecast", Store.round(todayForecast), "todaySettlement", Store.round(todaySettled),
                "cumulativeSettlement", Store.round(settled), "monthEstimated", Store.round(month), "monthSellement", Store.round(monthSettled),
                "lastMonthSellement", Store.round(lastMonthSettled), "inviterCount", invited,
                "inviterSevenCount", invitedWeek, "inviterThirtyCount", invitedMonth,
                "fansDate", day(fan.daysAgo), "addTime", day(fan.registeredDaysAgo), "loginDate", day(fan.lastLoginDaysAgo));
    }

    /** getFanList: all the user's fans, newest first, with the day each joined. */
    private Object fanList(Request req) {
        List<Object> list = new ArrayList<>();
        List<Fan> fans = fansOf(req.user);
        fans.sort(Comparator.comparingInt(f -> f.daysAgo));
        for (Fan f : fans) {
            User u = store.userById(f.fanId);
            list.add(ApiServer.obj("nickName", u.nickName, "userName", u.mobile, "vipId", u.vipId,
                    "addTime", new SimpleDateFormat("yyyy-MM-dd").format(new Date(day(f.daysAgo))), "avatar", server.files.photo(u)));
        }
        return list;
    }

    /** The user's fans in User.fans order, each with its record (join and sign-in days). */
    private List<Fan> fansOf(User user) {
        List<Fan> fans = new ArrayList<>();
        for (int id : user.fans) {
            for (Fan f : wallet.fans) {
                if (f.userId == user.id && f.fanId == id) fans.add(f);
            }
        }
        return fans;
    }

    /** the orders that this fan placed and that brought its user a reward */
    private List<Reward> ordersOf(Fan fan) {
        List<Reward> list = new ArrayList<>();
        for (Reward r : wallet.rewards) {
            if (r.userId == fan.userId && r.buyerId == fan.fanId) list.add(r);
        }
        return list;
    }

    private long firstOrder(Fan fan) {
        long first = 0;
        for (Reward r : ordersOf(fan)) {
            if (first == 0 || r.payTime < first) first = r.payTime;
        }
        return first;
    }

    /** the rewards of the fan's orders that were not cancelled */
    private double contribution(Fan fan) {
        double sum = 0;
        for (Reward r : ordersOf(fan)) {
            if (r.orderStatus != 0) sum += r.commission;
        }
        return sum;
    }

    private static <T> int count(List<T> list, Predicate<T> test) {
        int n = 0;
        for (T t : list) {
            if (test.test(t)) n++;
        }
        return n;
    }

    // ---------------------------------------------------------------- earnings

    /**
     * getMyEarningsInfo: the wallet's totals (withdrawn, under review, balance) and, for type 0
     * all orders, 1 fans' orders, 2 一品秀 orders: the rewards, the sales and the rewards still in
     * transit, with one page of those orders.
     */
    private Object earnings(Request req) {
        int type = req.intParam("type", 0);
        if (type < 0 || type > 2) throw new Fail(10001, "参数错误: type");
        List<Reward> orders = new ArrayList<>();
        double reward = 0, sales = 0, transit = 0;
        for (Reward r : wallet.rewards) {
            if (r.userId != req.user.id || (type != 0 && r.kind != type)) continue;
            orders.add(r);
            if (r.orderStatus == 0) continue;
            reward += r.commission;
            sales += amount(r);
            if (r.settleTime == 0) transit += r.commission;
        }
        orders.sort(Comparator.comparingLong(r -> -r.payTime));
        List<Object> infos = new ArrayList<>();
        for (Reward r : Store.page(orders, req.intParam("currentPage", 1), PAGE_SIZE)) {
            User buyer = store.userById(r.buyerId);
            infos.add(ApiServer.obj("avater", server.files.photo(buyer), "nickName", name(buyer), "orderStatus", r.orderStatus,
                    "payTime", r.payTime, "orderAmount", ApiServer.money(amount(r)), "commissionAmount", ApiServer.money(r.commission)));
        }
        double withdrawn = 0, review = 0;
        for (Withdrawal w : wallet.withdrawals) {
            if (w.userId != req.user.id) continue;
            if (w.status == 10) withdrawn += w.amount;
            if (w.status == 0 || w.status == 15) review += w.amount;
        }
        return ApiServer.obj(
                "withdrawalAccount", ApiServer.money(withdrawn), "withdrawalReview", ApiServer.money(review),
                "surplus", ApiServer.money(req.user.myAccount), "orderCount", ApiServer.money(reward),
                "inTransitBonus", ApiServer.money(transit), "sales", ApiServer.money(sales),
                "pages", Store.pages(orders.size(), PAGE_SIZE), "orderInfos", infos);
    }

    /**
     * getEarningsRecord: type 0 all, 1 settled rewards, 2 withdrawals, newest first, each headed
     * by its month; startTime / endTime "yyyy-M-d" bound the days ("0": no bound).
     */
    private Object revenueRecord(Request req) {
        int type = req.intParam("type", 0);
        if (type < 0 || type > 2) throw new Fail(10001, "参数错误: type");
        long from = bound(req.param("startTime"), false);
        long to = bound(req.param("endTime"), true);
        List<Map<String, Object>> records = new ArrayList<>();
        if (type != 2) {
            for (Reward r : wallet.rewards) {
                if (r.userId != req.user.id || r.settleTime == 0 || r.settleTime < from || r.settleTime > to) continue;
                records.add(ApiServer.obj("type", 1, "orderNo", r.orderNo, "buyName", name(store.userById(r.buyerId)),
                        "withdrawalAmount", ApiServer.money(r.commission), "settlementTime", r.settleTime,
                        "currentTime", monthTitle(r.settleTime)));
            }
        }
        if (type != 1) {
            for (Withdrawal w : wallet.withdrawals) {
                if (w.userId != req.user.id || w.addTime < from || w.addTime > to) continue;
                records.add(ApiServer.obj("type", 2, "withdrawalNum", w.withdrawalNum, "bankCard", w.bankCard,
                        "buyName", w.cardOwner, "withdrawalAmount", ApiServer.money(w.amount), "addTime", w.addTime,
                        "withdrawalStatus", w.status, "currentTime", monthTitle(w.addTime)));
            }
        }
        records.sort(Comparator.comparingLong(m -> -(Long) m.getOrDefault("settlementTime", m.get("addTime"))));
        return ApiServer.obj("pages", Store.pages(records.size(), PAGE_SIZE),
                "result", Store.page(records, req.intParam("currentPage", 1), PAGE_SIZE));
    }

    /** "2024-5-01" as the start (or, with end, the end) of that day, the day cut to the month's length; "0" or none: open */
    private static long bound(String value, boolean end) {
        if (value == null || value.trim().isEmpty() || "0".equals(value.trim())) return end ? Long.MAX_VALUE : Long.MIN_VALUE;
        String[] p = value.trim().split("-");
        try {
            YearMonth month = YearMonth.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]));
            LocalDate date = month.atDay(Math.min(Integer.parseInt(p[2]), month.lengthOfMonth()));
            return (end ? date.plusDays(1) : date).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - (end ? 1 : 0);
        } catch (RuntimeException e) {
            throw new Fail(10001, "日期格式不正确: " + value);
        }
    }

    private double amount(Reward r) {
        double sum = 0;
        for (Line l : r.items) {
            sum += store.goodsOfSku(l.skuId).sku(l.skuId).price * l.count;
        }
        return sum;
    }

    /**
     * getReferencet (the balance call's path, UserArea): one page of the rewards that the
     * signed-in user's promotions brought, each with its order's goods.
     */
    static Map<String, Object> promotions(Store store, Request req) {
        String reference = req.param("referenceId");
        if (reference != null && !reference.equals(String.valueOf(req.user.id))) throw new Fail(10003, "无权查看他人的推广记录");
        List<Reward> rewards = new ArrayList<>();
        for (Reward r : store.wallet.rewards) {
            if (r.userId == req.user.id) rewards.add(r);
        }
        rewards.sort(Comparator.comparingLong(r -> -r.payTime));
        int size = req.intParam("pageSize", PAGE_SIZE);
        List<Object> list = new ArrayList<>();
        for (Reward r : Store.page(rewards, req.intParam("currentPage", 1), size)) {
            List<Object> goods = new ArrayList<>();
            for (Line l : r.items) {
                Goods g = store.goodsOfSku(l.skuId);
                Sku sku = g.sku(l.skuId);
                goods.add(ApiServer.obj("goods_name", g.title, "goods_mainphoto_path", g.mainPicture(),
                        "goods_price", ApiServer.money(sku.price), "goods_count", l.count, "goods_gsp_val", sku.attr));
            }
            list.add(ApiServer.obj("charge", ApiServer.money(r.commission), "order", ApiServer.obj(
                    "order_id", r.orderNo, "order_status", String.valueOf(r.orderStatus),
                    "user_id", store.userById(r.buyerId).vipId, "goodsList", goods)));
        }
        return ApiServer.obj("totalPage", Store.pages(rewards.size(), size), "list", list);
    }

    // ---------------------------------------------------------------- promotion

    /** getHealthPackHomepage: the ambassador's level, region and deals, and the gift packs on sale. */
    private Object ambassadorHome(Request req) {
        User u = store.userById(req.required("userId"));
        if (u == null) throw new Fail(11007, "用户不存在");
        Object info = null;
        for (Ambassador a : wallet.ambassadors) {
            if (a.userId != u.id) continue;
            int deals = 0;
            for (Reward r : wallet.rewards) {
                if (r.userId == u.id && r.orderStatus != 0) deals++;
            }
            info = ApiServer.obj("level", a.level, "levelName", u.levelName, "region", a.region, "bargainCount", deals, "avatar", server.files.photo(u));
        }
        List<Object> packs = new ArrayList<>();
        for (GiftPack p : wallet.gifts) {
            packs.add(ApiServer.obj("id", p.id, "giftPackName", p.name, "giftPackIntroduce", p.introduce,
                    "giftPackPicture", Store.url(p.picture), "giftPackPrice", ApiServer.money(store.goodsOfSku(p.skuId).sku(p.skuId).price)));
        }
        return ApiServer.obj("userInfoVo", info, "activityHealthVos", packs);
    }

    /** getGiftBuy: puts the pack's goods in a cart line of its own and answers its id, which the order confirmation takes. */
    private Object buyGift(Request req) {
        GiftPack pack = null;
        for (GiftPack p : wallet.gifts) {
            if (p.id == req.intParam("id", 0)) pack = p;
        }
        if (pack == null) throw new Fail(16001, "礼包不存在");
        CartItem line = new CartItem();
        for (CartItem c : store.cart) {
            line.id = Math.max(line.id, c.id);
        }
        line.id++;
        line.userId = req.user.id;
        line.skuId = pack.skuId;
        line.count = 1;
        store.cart.add(line);
        return String.valueOf(line.id);
    }

    /** getActivityOnPin: the user's 一品秀 shows, newest first, with what each has sold. */
    private Object shows(Request req) {
        User u = store.userById(req.required("userId"));
        if (u == null) throw new Fail(11007, "用户不存在");
        List<Show> shows = new ArrayList<>();
        for (Show s : wallet.shows) {
            if (s.userId == u.id) shows.add(s);
        }
        shows.sort(Comparator.comparingInt(s -> s.daysAgo));
        int page = Math.max(1, req.intParam("currentPage", 1));
        int size = req.intParam("pageSize", PAGE_SIZE);
        List<Object> list = new ArrayList<>();
        for (Show s : Store.page(shows, page, size)) {
            Goods g = store.goods(s.goodsId);
            int sold = 0;
            for (Reward r : wallet.rewards) {
                if (r.showId != s.id || r.orderStatus == 0) continue;
                for (Line l : r.items) {
                    if (g.sku(l.skuId) != null) sold += l.count;
                }
            }
            list.add(ApiServer.obj("id", s.id, "pictureUrl", g.mainPicture(), "title", g.title,
                    "price", ApiServer.money(g.price()), "time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(day(s.daysAgo))),
                    "saleAmount", sold));
        }
        return ApiServer.obj("currentPage", page, "pages", Math.max(1, Store.pages(shows.size(), size)), "etList", list);
    }

    // ---------------------------------------------------------------- bank card

    private BankCard cardOf(User user) {
        for (BankCard c : wallet.banks) {
            if (c.userId == user.id) return c;
        }
        return null;
    }

    /** bankList: the user's card (BankListBean), null data when none is bound */
    private Object card(BankCard c) {
        if (c == null) return null;
        return ApiServer.obj("id", c.id, "card_owner", c.cardOwner, "bank_card", c.bankCard, "bank_name", c.bankName,
                "bank_address", c.bankAddress, "owner_mobile", c.ownerMobile, "bank_image_id", c.imageId,
                "bank_imageback_id", c.imagebackId, "bank_image", Store.url(c.image), "bank_imageback", Store.url(c.imageback));
    }

    /**
     * bindBank: binds a card (one a user), or with id replaces the user's card. The card's two
     * pictures are uploads of this user (the file service) or, on a replacement, the card's own.
     */
    private Object bindCard(Request req) {
        String number = req.required("bank_card").replace(" ", "");
        if (!CARD.matcher(number).matches()) throw new Fail(20012, "银行卡号不正确");
        BankCard old = cardOf(req.user);
        String id = req.param("id");
        if (id == null && old != null) throw new Fail(20010, "已绑定银行卡，如需更换请在我的银行卡中更换");
        if (id != null && (old == null || !id.equals(String.valueOf(old.id)))) throw new Fail(20011, "银行卡不存在");
        BankCard c = new BankCard();
        c.cardOwner = req.required("card_owner");
        c.bankCard = number;
        c.bankName = req.required("bank_name");
        c.bankAddress = req.required("bank_address");
        c.imageId = req.intParam("bank_image_id", -1);
        c.imagebackId = req.intParam("bank_imageback_id", -1);
        c.image = picture(c.imageId, old == null ? null : old.imageId, old == null ? null : old.image, req.user);
        c.imageback = picture(c.imagebackId, old == null ? null : old.imagebackId, old == null ? null : old.imageback, req.user);
        c.userId = req.user.id;
        c.ownerMobile = req.user.mobile;
        if (old != null) {
            c.id = old.id;
            wallet.banks.remove(old);
        } else {
            for (BankCard b : wallet.banks) {
                c.id = Math.max(c.id, b.id);
            }
            c.id++;
        }
        wallet.banks.add(c);
        return new Ok(null, "绑定成功");
    }

    private String picture(int id, Integer oldId, String oldPath, User user) {
        if (oldId != null && id == oldId) return oldPath;
        Map<String, Object> file = server.files.kept(id);
        if (file == null || !file.get("user_id").equals(user.id)) throw new Fail(20013, "请上传银行卡照片");
        return server.files.url((String) file.get("path"), (String) file.get("name"));
    }

    /** getVerifyCode: texts a code to the signed-in user's own mobile. */
    private Object sendVerifyCode(Request req) {
        String mobile = req.jsonString("mobile");
        if (mobile == null || mobile.trim().isEmpty()) throw new Fail(10001, "缺少参数: mobile");
        if (!mobile.trim().equals(req.user.mobile)) throw new Fail(11008, "手机号与当前账号不一致");
        server.sms.send(req.user.mobile, String.format("%04d", store.randomInt(10000)));
        return new Ok(null, "验证码已发送");
    }

    /** verifyCode (JSON {code}): checks the code last texted to the user's mobile. */
    private Object verifyCode(Request req) {
        server.sms.check(req.user.mobile, req.jsonString("code"));
        return new Ok(null, "验证成功");
    }

    // ---------------------------------------------------------------- withdrawals

    /** withDraw: the balance that can be withdrawn and the card it goes to; 20009 without a card. */
    private Object withdrawInfo(Request req) {
        BankCard c = cardOf(req.user);
        if (c == null) throw new Fail(20009, "请先绑定银行卡");
        return ApiServer.obj("availableBalance", req.user.myAccount, "bankName", c.bankName, "bankCard", c.bankCard);
    }

    /** withApply: takes the amount off the balance into a withdrawal under review. */
    private Object withdraw(Request req) {
        BankCard c = cardOf(req.user);
        if (c == null) throw new Fail(20009, "请先绑定银行卡");
        if (!c.bankCard.equals(req.required("bank_card"))) throw new Fail(20014, "提现银行卡与绑定的银行卡不一致");
        String text = req.required("withdrawal_amount");
        if (!AMOUNT.matcher(text).matches()) throw new Fail(10001, "提现金额格式不正确");
        double amount = Double.parseDouble(text);
        if (amount < MIN_WITHDRAWAL) throw new Fail(20015, "最低可提现5元");
        if (amount > req.user.myAccount + 1e-9) throw new Fail(20016, "提现金额不能大于可提现余额");
        Withdrawal w = new Withdrawal();
        for (Withdrawal x : wallet.withdrawals) {
            w.id = Math.max(w.id, x.id);
        }
        w.id++;
        w.userId = req.user.id;
        w.amount = amount;
        w.addTime = System.currentTimeMillis();
        w.withdrawalNum = "TX" + new SimpleDateFormat("yyMMdd").format(new Date(w.addTime)) + String.format("%05d", w.id);
        w.bankName = c.bankName;
        w.bankCard = c.bankCard;
        w.cardOwner = c.cardOwner;
        wallet.withdrawals.add(w);
        req.user.myAccount = Store.round(req.user.myAccount - amount);
        return new Ok(true, "提现申请已提交");
    }

    /** withDetailDraw: the user's withdrawals, newest first, paged. */
    private Object withdrawals(Request req) {
        List<Withdrawal> list = new ArrayList<>();
        for (Withdrawal w : wallet.withdrawals) {
            if (w.userId == req.user.id) list.add(w);
        }
        list.sort(Comparator.comparingLong(w -> -w.addTime));
        List<Object> result = new ArrayList<>();
        for (Withdrawal w : Store.page(list, req.intParam("currentPage", 1), PAGE_SIZE)) {
            result.add(ApiServer.obj("id", w.id, "withdrawal_amount", ApiServer.money(w.amount), "withdrawal_status", w.status,
                    "addTime", w.addTime, "check_status", w.checkTime == 0 ? 0 : 1, "check_time", w.checkTime));
        }
        return ApiServer.obj("pages", Store.pages(list.size(), PAGE_SIZE), "result", result);
    }

    /** withDetailBill: one withdrawal of the user. */
    private Object bill(Request req) {
        for (Withdrawal w : wallet.withdrawals) {
            if (w.userId == req.user.id && w.id == req.intParam("id", 0)) {
                return ApiServer.obj("bank_card", w.bankCard, "bank_name", w.bankName, "withdrawal_amount", ApiServer.money(w.amount),
                        "addTime", w.addTime, "withdrawal_status", w.status, "withdrawal_num", w.withdrawalNum);
            }
        }
        throw new Fail(20017, "账单不存在");
    }

    // ---------------------------------------------------------------- helpers

    /** 9:30 on the day that many days before today */
    static long day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).atTime(9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private static boolean today(long time) {
        return time != 0 && LocalDate.now().equals(new Date(time).toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
    }

    private static YearMonth month(long time) {
        return YearMonth.from(new Date(time).toInstant().atZone(ZoneId.systemDefault()));
    }

    private static String monthTitle(long time) {
        return new SimpleDateFormat("yyyy年MM月").format(new Date(time));
    }

    private static String name(User u) {
        return u.nickName == null || u.nickName.isEmpty() ? u.vipId : u.nickName;
    }

    // ---------------------------------------------------------------- the records of wallet.json

    static final class Wallet {
        List<Fan> fans = new ArrayList<>();
        List<Reward> rewards = new ArrayList<>();
        List<Withdrawal> withdrawals = new ArrayList<>();
        List<BankCard> banks = new ArrayList<>();
        List<GiftPack> gifts = new ArrayList<>();
        List<Ambassador> ambassadors = new ArrayList<>();
        List<Show> shows = new ArrayList<>();
    }

    /** fanId became a fan of userId daysAgo; it registered and last signed in so many days ago */
    static final class Fan {
        int userId;
        int fanId;
        int daysAgo;
        int registeredDaysAgo;
        int lastLoginDaysAgo;
    }

    /** the reward userId earns on buyerId's order: kind 1 a fan's order, 2 an order from the user's 一品秀 show */
    static final class Reward {
        int userId;
        int buyerId;
        String orderNo;
        int kind;
        int showId;
        List<Line> items = new ArrayList<>();
        double commission;
        /** 0 cancelled (no reward), 20 paid, 30 shipped, 60 done */
        int orderStatus;
        int payDaysAgo;
        /** null while the reward is in transit */
        Integer settleDaysAgo;
        transient long payTime;
        transient long settleTime;
    }

    static final class Line {
        String skuId;
        int count;
    }

    /** status 0 under review, 5 failed (returned), 10 paid out, 15 awaiting payment, 20 payment failed */
    static final class Withdrawal {
        int id;
        int userId;
        double amount;
        int status;
        int daysAgo;
        Integer checkDaysAgo;
        String withdrawalNum;
        String bankName;
        String bankCard;
        String cardOwner;
        transient long addTime;
        transient long checkTime;
    }

    static final class BankCard {
        int id;
        int userId;
        String cardOwner;
        String bankCard;
        String bankName;
        String bankAddress;
        String ownerMobile;
        int imageId;
        int imagebackId;
        String image;
        String imageback;
    }

    static final class GiftPack {
        int id;
        String name;
        String introduce;
        String picture;
        String skuId;
    }

    static final class Ambassador {
        int userId;
        int level;
        String region;
    }

    /** a 一品秀 show of userId for goodsId, daysAgo; its id is that of the daily pick (BrowseArea) that it opens */
    static final class Show {
        int id;
        int userId;
        String goodsId;
        int daysAgo;
    }
}
