package com.shop.hsz88.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's in-memory state: loaded once from the seed files in stubs/server/data, then changed
 * by the calls (sign-in tokens, cart counts, deletions...). Nothing is written back to the files,
 * so every new ApiServer starts from the same seed.
 */
final class Store {

    final Path dir;
    final List<User> users;
    final List<Shop> shops;
    final List<Category> categories;
    final List<Goods> goods;
    final List<CartItem> cart;
    final List<Order> orders;
    final List<Venue> venues;
    final Home home;
    final Cultural cultural;

    /** token -> user id: one live token per user, replaced at each sign-in */
    final Map<String, Integer> tokens = new HashMap<>();

    private final SecureRandom random = new SecureRandom();

    private Store(Path dir, Gson gson) throws IOException {
        this.dir = dir;
        users = read(gson, "users.json", new TypeToken<List<User>>() { }.getType());
        shops = read(gson, "shops.json", new TypeToken<List<Shop>>() { }.getType());
        categories = read(gson, "categories.json", new TypeToken<List<Category>>() { }.getType());
        goods = read(gson, "goods.json", new TypeToken<List<Goods>>() { }.getType());
        cart = read(gson, "carts.json", new TypeToken<List<CartItem>>() { }.getType());
        orders = read(gson, "orders.json", new TypeToken<List<Order>>() { }.getType());
        venues = read(gson, "venues.json", new TypeToken<List<Venue>>() { }.getType());
        home = read(gson, "home.json", Home.class);
        cultural = read(gson, "cultural.json", Cultural.class);
        areas = read(gson, "areas.json", new TypeToken<List<Area>>() { }.getType());
        addresses = read(gson, "addresses.json", new TypeToken<List<Address>>() { }.getType());
        coupons = read(gson, "coupons.json", new TypeToken<List<Coupon>>() { }.getType());
        userCoupons = read(gson, "user_coupons.json", new TypeToken<List<UserCoupon>>() { }.getType());
    }

    static Store load(Path dir, Gson gson) throws IOException {
        if (!Files.isDirectory(dir)) {
            throw new IOException("seed folder not found: " + dir.toAbsolutePath()
                    + " (run from the project folder, or set -Dhsz88.server.data=<folder>)");
        }
        return new Store(dir, gson);
    }

    /** a seed file of stubs/server/data, read as the given type (the areas read their own with it) */
    <T> T read(Gson gson, String name, Type type) throws IOException {
        String text = new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
        return gson.fromJson(text, type);
    }

    // ---------------------------------------------------------------- look-ups

    User userById(int id) {
        for (User u : users) {
            if (u.id == id) return u;
        }
        return null;
    }

    User userById(String id) {
        try {
            return id == null ? null : userById(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    User userByMobile(String mobile) {
        for (User u : users) {
            if (u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    User userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : userById(id);
    }

    Shop shop(String id) {
        for (Shop s : shops) {
            if (s.id.equals(id)) return s;
        }
        return null;
    }

    Goods goods(String id) {
        for (Goods g : goods) {
            if (g.id.equals(id)) return g;
        }
        return null;
    }

    /** the goods that holds this SKU, or null */
    Goods goodsOfSku(String skuId) {
        for (Goods g : goods) {
            if (g.sku(skuId) != null) return g;
        }
        return null;
    }

    /** a category of either level */
    Category category(String id) {
        for (Category c : categories) {
            if (c.id.equals(id)) return c;
            for (Category child : c.children) {
                if (child.id.equals(id)) return child;
            }
        }
        return null;
    }

    /** the first-level category above a second-level one, or null */
    Category parentOf(String childId) {
        for (Category c : categories) {
            for (Category child : c.children) {
                if (child.id.equals(childId)) return c;
            }
        }
        return null;
    }

    /** true when the goods sits in this category, itself or as the parent of its category */
    boolean inCategory(Goods g, String categoryId) {
        if (g.categoryId.equals(categoryId)) return true;
        Category parent = parentOf(g.categoryId);
        return parent != null && parent.id.equals(categoryId);
    }

    List<CartItem> cartOf(User user) {
        List<CartItem> list = new ArrayList<>();
        for (CartItem item : cart) {
            if (item.userId == user.id) list.add(item);
        }
        return list;
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    int randomInt(int bound) {
        return random.nextInt(bound);
    }

    /** "http..." stays as it is, anything else is a path on the placeholder image host */
    static String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) return path;
        return "http://127.0.0.1/" + path;
    }

    /** an amount of money rounded to the cent */
    static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    // ---------------------------------------------------------------- paging

    static <T> List<T> page(List<T> all, int page, int size) {
        if (page < 1) page = 1;
        if (size < 1) size = 10;
        int from = (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static int pages(int total, int size) {
        if (size < 1) size = 10;
        return (total + size - 1) / size;
    }

    // ---------------------------------------------------------------- the records of the seed files

    /** users.json */
    static class User {
        int id;
        String mobile;
        String password;
        String nickName;
        String vipId;
        String publicId;
        /** the account is bound to WeChat: sign-in answers bindFlag "true" */
        boolean wxBound;
        /** non-empty for a health ambassador, e.g. "健康大使" */
        String healthIdentity;
        String levelName;
        /** the user's own shop id, null when none */
        String storeId;
        /** 0 none, 5/6/10/11 applying, 15 open, 20 closed */
        int storeStatus;
        int syncType;
        Photo photo;
        int sex;
        String birthday;
        String inviteCode;
        String referrer;
        double myAccount;
        double accumulated;
        double transitAccumulated;
        int contribution;
        List<Integer> fans = new ArrayList<>();
        List<String> favoriteGoods = new ArrayList<>();
        List<String> favoriteStores = new ArrayList<>();
        List<String> favoriteVenues = new ArrayList<>();
        List<String> footprints = new ArrayList<>();
        List<Notice> notices = new ArrayList<>();
        /** day (yyyy-MM-dd) of the last daily sign-in help value, null before the first */
        String lastHelpDate;
        /** favoured essays and videos (Content ids) */
        List<Integer> favoriteContents = new ArrayList<>();
        /** the culture authors this user follows (User ids) */
        List<Integer> followedAuthors = new ArrayList<>();
        /** goods id -> when the user last viewed it (ms): the footprints' days */
        Map<String, Long> footprintTimes = new HashMap<>();
    }

    static class Photo {
        long id;
        String path;
        String name;
        int size;
    }

    static class Notice {
        int id;
        String type;
        String content;
        boolean read;
        long time;
        /** a like's or comment's user, and the culture content it is about */
        int fromUserId;
        int contentId;
    }

    /** shops.json */
    static class Shop {
        String id;
        String name;
        String retailerId;
        String supplierName;
        Photo logo;
        String csCompanyId;
        String csConfigId;
    }

    /** categories.json: first level with its second-level children */
    static class Category {
        String id;
        String className;
        String logoUrl;
        List<Category> children = new ArrayList<>();
    }

    /** goods.json */
    static class Goods {
        String id;
        String storeId;
        /** "1" self-operated, "0" a partner shop's */
        String ownSale;
        String title;
        List<String> pictures = new ArrayList<>();
        /** second-level category id */
        String categoryId;
        int saleCount;
        int healthStatus;
        double healthPrice;
        String provinceName;
        String cityName;
        String countyName;
        int sourceFlag;
        String goodsTagName;
        int pin;
        int enoughGive;
        int enoughReduce;
        /** "0" on sale, "1" taken off */
        String saleStatus = "0";
        /** "0" kept, "1" deleted by the shop */
        String deleteFlag = "0";
        List<Sku> skus = new ArrayList<>();

        Sku sku(String skuId) {
            for (Sku s : skus) {
                if (s.id.equals(skuId)) return s;
            }
            return null;
        }

        boolean onSale() {
            return "0".equals(saleStatus) && "0".equals(deleteFlag);
        }

        /** the lowest SKU price: the price lists show */
        double price() {
            double min = Double.MAX_VALUE;
            for (Sku s : skus) {
                min = Math.min(min, s.price);
            }
            return skus.isEmpty() ? 0 : min;
        }

        /** the price a health ambassador pays for the SKU: its price scaled as healthPrice is to the lowest; 0 for goods without one */
        double healthPrice(Sku s) {
            return round(healthStatus == 1 ? s.price * healthPrice / price() : 0);
        }

        String mainPicture() {
            return pictures.isEmpty() ? null : url(pictures.get(0));
        }

        String origin() {
            return (provinceName == null ? "" : provinceName) + (cityName == null ? "" : cityName);
        }
    }

    static class Sku {
        String id;
        /** spec text, parts joined by "<br>" */
        String attr;
        double price;
        int stock;
    }

    /** carts.json: one line of a user's cart */
    static class CartItem {
        long id;
        int userId;
        String skuId;
        int count;
        /** a line put by buy now, a group buy or a combination: it goes to the order, not to the cart tab */
        boolean buyNow;
        /** the line's own unit price (group buy, combination, campaign); 0: the SKU's price */
        double price;
        /** the points a piece costs when contribution buys it (an exchange); 0: money pays */
        int contribution;
    }

    /** orders.json */
    static class Order {
        String id;
        int userId;
        /**
         * "0" cancelled, "10" unpaid, "20" paid (the shop to accept), "26" to ship, "21" to "25" a
         * refund before shipping (applied, refunding, cancelled, failed, refunded), "30" shipped,
         * "40" received, "60" done
         */
        String orderStatus;
        String storeId;
        List<OrderGoods> items = new ArrayList<>();
        long addTime;
        /** the pay summary: one per submit, over the orders of each shop (the pay dialog pays it) */
        String summaryId;
        /** when it was paid and shipped (ms), 0 until then */
        long payTime;
        long shipTime;
        /** the delivery address as it was when the order was placed */
        String receiverName;
        String receiverMobile;
        String receiverArea;
        String receiverAreaInfo;
        double shipPrice;
        /** the full reduction and the coupon taken off */
        double reducePrice;
        double couponPrice;
        /** once shipped: the express company, tracking number and tracks, newest first */
        String expressCompany;
        String shipCode;
        List<Track> tracks = new ArrayList<>();
        /** the user's coupon (user_coupons.json) that the order took, 0 when none */
        long userCouponId;

        double goodsAmount() {
            double sum = 0;
            for (OrderGoods g : items) {
                sum += g.price * g.count;
            }
            return sum;
        }

        double payPrice() {
            return round(goodsAmount() + shipPrice - reducePrice - couponPrice);
        }
    }

    static class OrderGoods {
        String goodsId;
        String skuId;
        int count;
        double price;
        /** a send-full gift, at no price */
        boolean gift;
    }

    /** venues.json: the local venues on the home map */
    static class Venue {
        String id;
        String provinceId;
        /** "1" a brand venue (brand story tab), "0" a province venue */
        String areaType;
        /** the province name followed by "馆": the map colours the province by it */
        String venueName;
        String venueHeadUrl;
        String venueText;
        double widthScale;
        double heightScale;
        int orientation;
        int heat;
        boolean firstPage;
        List<String> goodsIds = new ArrayList<>();
        String provinceName;
        /** "0" a province venue (its page has the venue tabs), "1" a local venue inside a province */
        String venueType = "0";
        /** followers counted before the app's own favourites (users' favoriteVenues) */
        int followCount;
        List<VenueTheme> themes = new ArrayList<>();
        /** HTML of the culture and the ecology tabs */
        String culture;
        String ecology;
        List<Brand> brands = new ArrayList<>();
    }

    /** home.json */
    static class Home {
        List<Banner> banners = new ArrayList<>();
        List<Banner> activityList = new ArrayList<>();
        List<Banner> recommendList = new ArrayList<>();
        Banner placeList;
        String backgroundImagerOne;
        String backgroundImagerTwo;
        List<Theme> themes = new ArrayList<>();
        List<Active> actives = new ArrayList<>();
        List<RecommendTab> recommendTabs = new ArrayList<>();
        List<ActivityBanner> activityBanners = new ArrayList<>();
        List<AppVersion> appVersions = new ArrayList<>();
        int loginHelpValue;
    }

    static class Banner {
        String name;
        String pictureUrl;
        String backgroundColor;
        /** 1 goods, 2 shop, 3 link */
        int linkType;
        String linkTypeId;
        String storeId;
        String linkUrl;
    }

    static class Theme {
        int id;
        String name;
        String logoUrl;
        String linkUrl;
    }

    static class Active {
        int id;
        String logoUrl;
        String backgroundColor;
        String gradientColor;
        List<String> goodsIds = new ArrayList<>();
    }

    /** a tab of the home goods pager: its goods are those of categoryIds (all when empty) */
    static class RecommendTab {
        int id;
        String name;
        String promotionWord;
        List<String> categoryIds = new ArrayList<>();
    }

    static class ActivityBanner {
        String bannerPic;
        String url;
    }

    static class AppVersion {
        /** 0 Android */
        int type;
        int versionId;
        String version;
        String updateExplain;
        String linkUrl;
        int isUpdate;
    }

    /** cultural.json */
    static class Cultural {
        ActivityBanner ownerImage;
        List<ActivityBanner> assistantImage = new ArrayList<>();
        String videoHeadPic;
        String essayHeadPic;
        List<Content> contents = new ArrayList<>();
        /** the culture square's columns, also offered when publishing */
        List<CultureColumn> columns = new ArrayList<>();
        List<Topic> topics = new ArrayList<>();
        List<CultureTheme> themes = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
    }

    static class Content {
        int id;
        /** 2 video, 1 essay */
        int type;
        String title;
        String thumbnail;
        String videoCover;
        int videoTime;
        int viewNumber;
        int authorId;
        /** shown in the home page's recommends */
        boolean recommend;
        long publishTime;
        String brief;
        /** the essay's text (HTML) */
        String text;
        /** an essay's pictures */
        List<String> pics = new ArrayList<>();
        /** a video's cover picture (its thumbnail is the video file) */
        String coverPicUrl;
        String columnId;
        String topicId;
        /** where it was made: provinceId, provinceName, cityId, cityName, countyId, countyName, townId, townName */
        Map<String, String> place = new HashMap<>();
        List<String> goodsIds = new ArrayList<>();
        /** ids of the users who like it */
        List<Integer> likes = new ArrayList<>();
        /** 0: comments are closed */
        int allowComment = 1;
        /** 0 in review, 1 published, 2 refused, 4 draft */
        int contentStatus = 1;
    }

    /** a column of the culture square */
    static class CultureColumn {
        String id;
        String name;
    }

    /** a topic that contents carry ("#话题"); its followers are its members */
    static class Topic {
        String id;
        String name;
        String topicAbstract;
        String logo;
        String backImag;
        List<Integer> followers = new ArrayList<>();
    }

    /** a theme of the culture centre: type 1 opens its page of timelines, 2 its external link */
    static class CultureTheme {
        String id;
        String themeName;
        int type;
        String logo;
        String background;
        String brief;
        String externalLink;
        String externalLinkImg;
        List<Integer> followers = new ArrayList<>();
        List<Timeline> timelines = new ArrayList<>();
    }

    /** a column of a theme, holding contents */
    static class Timeline {
        String id;
        String name;
        List<Integer> contentIds = new ArrayList<>();
    }

    /** a comment on a content: parentId 0 for a top comment, else the top comment that it answers */
    static class Comment {
        int id;
        int contentId;
        int parentId;
        int userId;
        /** the user of the reply that it answers, 0 when none */
        int replyUserId;
        String content;
        long createTime;
        List<Integer> likes = new ArrayList<>();
    }

    // ---------------------------------------------------------------- areas, addresses and coupons (MineListArea; OrderArea reads them)

    /** areas.json: provinces, their cities, districts and streets (JsonAdderssBean's form, one level more) */
    final List<Area> areas;
    /** addresses.json */
    final List<Address> addresses;
    /** coupons.json: the coupons that the coupon centre gives out */
    final List<Coupon> coupons;
    /** user_coupons.json: the coupons that users took */
    final List<UserCoupon> userCoupons;

    /** an area of any level, null when unknown */
    Area area(String id) {
        return Area.find(areas, id);
    }

    String areaName(String id) {
        Area a = area(id);
        return a == null ? "" : a.areaName;
    }

    List<Address> addressesOf(User user) {
        List<Address> list = new ArrayList<>();
        for (Address a : addresses) {
            if (a.userId == user.id) list.add(a);
        }
        list.sort((x, y) -> Boolean.compare(y.isDefault, x.isDefault));
        return list;
    }

    /** AddressListBean.AddrsBean (and ConfirmOrderBean.Addrs): the address with its area names */
    Map<String, Object> addressBean(Address a) {
        return ApiServer.obj("id", a.id, "trueName", a.trueName, "mobile", a.mobile,
                "province", areaName(a.provinceId), "city", areaName(a.cityId),
                "district", areaName(a.districtId), "town", areaName(a.townId),
                "provinceId", a.provinceId, "cityId", a.cityId, "districtId", a.districtId, "townId", a.townId,
                "area_info", a.area_info, "default_val", a.isDefault ? "1" : "0");
    }

    Coupon coupon(String id) {
        for (Coupon c : coupons) {
            if (c.id.equals(id)) return c;
        }
        return null;
    }

    static class Area {
        String id;
        String areaName;
        /** 1 province, 2 city, 3 district, 4 street */
        int level;
        /** the initial of the name's pinyin: the picker's index letter */
        String firstWord;
        /** a city that the picker offers on top as a hot city */
        boolean hot;
        List<Area> list = new ArrayList<>();

        static Area find(List<Area> in, String id) {
            for (Area a : in) {
                Area found = a.id.equals(id) ? a : find(a.list, id);
                if (found != null) return found;
            }
            return null;
        }
    }

    static class Address {
        String id;
        int userId;
        String trueName;
        String mobile;
        String provinceId;
        String cityId;
        String districtId;
        /** the street: empty marks an address that lacks it */
        String townId;
        String area_info;
        boolean isDefault;
    }

    static class Coupon {
        String id;
        String couponName;
        String couponLableName;
        String couponLableColor;
        /** the coupon centre's column (minelist.json columns) */
        String categoryId;
        /** 1 platform goods, 2 platform category, 3 platform general, 4 shop goods, 5 shop general */
        int couponType;
        /** the shop that gives it, null for the platform's */
        String storeId;
        /** 1 money off, 2 discount (couponAmount is ten times the rate, e.g. 85 for 8.5折) */
        int faceAmountType;
        double couponAmount;
        /** the order amount from which it applies */
        double couponOrderAmount;
        /** how many there are to take */
        int total;
        /** how many one user may take */
        int perUser;
        /** 1 valid for receiveDayUser days after taking, 2 from startTime to endTime */
        int timeType;
        int receiveDayUser;
        /** "yyyy-MM-dd HH:mm:ss" */
        String startTime;
        String endTime;
        boolean recommend;
        List<String> goodsIds = new ArrayList<>();
    }

    static class UserCoupon {
        long id;
        int userId;
        String couponId;
        long receiveTime;
        boolean used;

        /** the end of the validity, ms; Long.MAX_VALUE when it never ends */
        long validUntil(Coupon c) {
            if (c.timeType == 1) return c.receiveDayUser <= 0 ? Long.MAX_VALUE : receiveTime + c.receiveDayUser * 86_400_000L;
            return time(c.endTime) + 1000;
        }

        /** "yyyy-MM-dd HH:mm:ss" (China time) in ms */
        static long time(String text) {
            return java.time.LocalDateTime.parse(text.replace(' ', 'T')).atZone(java.time.ZoneId.of("Asia/Shanghai")).toInstant().toEpochMilli();
        }

        /** 0 unused, 1 used, 2 expired */
        int status(Coupon c) {
            return used ? 1 : System.currentTimeMillis() >= validUntil(c) ? 2 : 0;
        }
    }

    /** a shipping track of an order (orders.json) */
    static class Track {
        long time;
        String context;
    }

    /** wallet.json, loaded by WalletArea; the balance call (UserArea) answers its promotion records too */
    WalletArea.Wallet wallet;

    /** a venue's banner picture, with the video of its first theme */
    static class VenueTheme {
        String themeLogoUrl;
        String videoUrl;
    }

    /** a brand story of a venue */
    static class Brand {
        String id;
        String brandName;
        String brandLogoUrl;
        String contentPrefix;
        String content;
    }

    /** one change of a user's hometown contribution (the seed of HometownArea fills the list) */
    static class ContributionRecord {
        int userId;
        /** 1 register, 2 sign-in, 3 comment, 4 shopping (gains), 5 exchange (spent) */
        int type;
        String orderNo;
        double changeCount;
        long createTime;
        /** a gain waiting to be credited (e.g. a shopping gift before the order completes) */
        boolean credited;
    }

    final List<ContributionRecord> contributions = new ArrayList<>();

    /** a line's unit price: its own (a group buy, a campaign), the health price for an ambassador, or its SKU's */
    double unit(CartItem line) {
        if (line.price > 0) return line.price;
        Goods g = goodsOfSku(line.skuId);
        User u = userById(line.userId);
        return g.healthStatus == 1 && u != null && u.healthIdentity != null && !u.healthIdentity.isEmpty()
                ? g.healthPrice(g.sku(line.skuId)) : g.sku(line.skuId).price;
    }

    /** the full reductions and send-full gifts that the goods pages show (DetailArea's seed), which orders apply */
    List<JsonObject> reductions = new ArrayList<>();
    List<DetailArea.Gift> gifts = new ArrayList<>();

    DetailArea.Gift giftOf(String goodsId) {
        return gifts.stream().filter(gi -> gi.goodsIds.contains(goodsId)).findFirst().orElse(null);
    }

    JsonObject reductionOf(String goodsId) {
        for (JsonObject r : reductions) {
            for (JsonElement id : r.getAsJsonArray("goodsIds")) {
                if (id.getAsString().equals(goodsId)) return r;
            }
        }
        return null;
    }

    /** the spokesperson campaigns' goods prices: campaign id -> a piece's price (HometownArea's seed) */
    final Map<Integer, Double> campaignPrices = new HashMap<>();

    /** the goods that contribution buys: goods id -> the points a piece costs (HometownArea's seed) */
    final Map<String, Integer> convertValues = new LinkedHashMap<>();

    /** Applies a change of the user's contribution (type 1 to 4 a gain, 5 spent) and records it. */
    void addContribution(User u, int type, int amount, String orderNo) {
        ContributionRecord r = new ContributionRecord();
        r.userId = u.id;
        r.type = type;
        r.orderNo = orderNo;
        r.changeCount = amount;
        r.createTime = System.currentTimeMillis();
        r.credited = true;
        contributions.add(r);
        u.contribution += type == 5 ? -amount : amount;
    }

    /** Spends points of the user's contribution on an exchange (order orderNo) and records it; refused when they fall short. */
    void spendContribution(User u, int points, String orderNo) {
        if (u.contribution < points) throw new ApiServer.Fail(17202, "贡献值不足");
        addContribution(u, 5, points, orderNo);
    }
}
