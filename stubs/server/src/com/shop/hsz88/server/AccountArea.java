package com.shop.hsz88.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Ok;
import com.shop.hsz88.server.ApiServer.Request;
import com.shop.hsz88.server.Store.Goods;
import com.shop.hsz88.server.Store.Sku;
import com.shop.hsz88.server.Store.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * The account's calls beyond password sign-in: register, finding and changing the password,
 * binding the phone, the profile and the inviter, sign-out, and the web page's "buy now". A mobile
 * whose SMS code has been checked may then register (RegisterPresent) or have its password reset
 * (FindPswPresent).
 */
final class AccountArea {

    /** RegexUtil.QdzPsw: 6 to 16 letters or digits */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    private final ApiServer server;
    private final Store store;
    /** decrypts the passwords that the app sends RSA-encrypted */
    private final UserArea users;
    /** mobiles whose code check/smsCode has accepted: they may register */
    private final Set<String> registering = new HashSet<>();
    /** mobiles whose code check/mobile has accepted: their password may be reset */
    private final Set<String> resetting = new HashSet<>();

    AccountArea(ApiServer server) {
        this.server = server;
        this.store = server.store;
        this.users = new UserArea(server);
    }

    void register() {
        server.route("GET", "honghu-sso-service/check/account", Auth.NONE, this::checkNotRegistered);
        server.route("GET", "honghu-sso-service/check/smsCode", Auth.NONE, this::checkRegisterCode);
        server.route("POST", "honghu-sso-service/register/finish", Auth.NONE, this::registerUser);
        server.route("GET", "honghu-sso-service/check/mobile", Auth.NONE, this::checkResetCode);
        server.route("POST", "honghu-sso-service/retrievePassword", Auth.NONE, this::retrievePassword);
        server.route("POST", "honghu-member-service/user/checkOldPassword", Auth.REQUIRED, this::checkOldPassword);
        server.route("POST", "honghu-member-service/user/modifyPassword", Auth.REQUIRED, this::modifyPassword);
        server.route("POST", "honghu-member-service/user/setPassword", Auth.REQUIRED, this::setPassword);
        server.route("POST", "honghu-member-service/user/modifyUserPhone", Auth.REQUIRED, this::checkOldPhoneCode);
        server.route("POST", "honghu-member-service/user/buyer/account_mobile_bind_sms", Auth.REQUIRED, this::sendBindCode);
        server.route("POST", "honghu-member-service/user/buyer/account_mobile_bind_save", Auth.REQUIRED, this::bindMobile);
        server.route("POST", "honghu-member-service/user/buyer/account_save", Auth.REQUIRED, this::saveProfile);
        server.route("GET", "honghu-member-service/user/bind/referrer", Auth.REQUIRED, this::bindReferrer);
        server.route("GET", "honghu-member-service/user/signOut", Auth.REQUIRED, this::signOut);
        server.route("POST", "honghu-goods-service/cart/buy_now", Auth.REQUIRED, this::buyNow);
    }

    // ---------------------------------------------------------------- register

    /** checkSms (check/account): the mobile is free to register; the app then asks for a code. */
    private Object checkNotRegistered(Request req) {
        String mobile = req.required("mobile");
        if (!UserArea.MOBILE.matcher(mobile).matches()) throw new Fail(11001, "手机号格式不正确");
        if (store.userByMobile(mobile) != null) throw new Fail(11011, "该手机号已注册，请直接登录");
        return mobile;
    }

    /** checkAccount (check/smsCode): the code sent to a free mobile; answers the mobile. */
    private Object checkRegisterCode(Request req) {
        String mobile = (String) checkNotRegistered(req);
        server.sms.check(mobile, req.param("smsCode"));
        registering.add(mobile);
        return mobile;
    }

    /** register: {mobile, password (RSA), inviteCode?} for a mobile whose code was checked. */
    private Object registerUser(Request req) throws IOException {
        String mobile = req.jsonString("mobile");
        if (mobile == null || !registering.contains(mobile)) throw new Fail(11012, "请先验证手机号");
        if (store.userByMobile(mobile) != null) throw new Fail(11011, "该手机号已注册，请直接登录");
        String password = plain(req.jsonString("password"));
        String inviteCode = req.jsonString("inviteCode");
        if (inviteCode != null && inviteCode.trim().length() > 0 && userByInviteCode(inviteCode.trim()) == null) {
            throw new Fail(11013, "邀请码不存在");
        }
        User u = new User();
        for (User other : store.users) u.id = Math.max(u.id, other.id + 1);
        u.mobile = mobile;
        u.password = password;
        u.nickName = "用户" + mobile.substring(7);
        u.vipId = "QD" + u.id;
        u.publicId = "P" + u.id;
        // only accounts carried over without WeChat (seed 13900000003) must authorize it at sign-in
        u.wxBound = true;
        u.healthIdentity = "";
        u.levelName = "";
        u.sex = -1;
        u.inviteCode = "QD" + store.randomHex(2).toUpperCase();
        u.referrer = inviteCode == null ? "" : inviteCode.trim();
        store.users.add(u);
        registering.remove(mobile);
        return new Ok(null, "注册成功");
    }

    // ---------------------------------------------------------------- password

    /** checkmobile (check/mobile): the code sent to a registered mobile; answers the mobile. */
    private Object checkResetCode(Request req) {
        String mobile = req.required("mobile");
        if (store.userByMobile(mobile) == null) throw new Fail(11002, "该手机号未注册");
        server.sms.check(mobile, req.param("smsCode"));
        resetting.add(mobile);
        return mobile;
    }

    /** retrievePassword: {account, password (RSA)}, the account's code checked before. */
    private Object retrievePassword(Request req) throws IOException {
        String mobile = req.jsonString("account");
        if (mobile == null || !resetting.contains(mobile)) throw new Fail(11012, "请先验证手机号");
        store.userByMobile(mobile).password = plain(req.jsonString("password"));
        resetting.remove(mobile);
        return new Ok(null, "密码已重置");
    }

    /** checkOldPassword: ?oldPwd (RSA) is the signed-in user's password. */
    private Object checkOldPassword(Request req) throws IOException {
        if (!req.user.password.equals(users.plainPassword(req.required("oldPwd")))) throw new Fail(11014, "原密码错误");
        return null;
    }

    /** modifyPassword: {oldPwd, newPwd, cfrmNewPwd}, all RSA. */
    private Object modifyPassword(Request req) throws IOException {
        String old = req.jsonString("oldPwd");
        if (old == null || !req.user.password.equals(users.plainPassword(old))) throw new Fail(11014, "原密码错误");
        req.user.password = confirmed(req.jsonString("newPwd"), req.jsonString("cfrmNewPwd"));
        return new Ok(null, "密码已修改");
    }

    /** setPassword: {password, cfrmPassword}, both RSA. */
    private Object setPassword(Request req) throws IOException {
        req.user.password = confirmed(req.jsonString("password"), req.jsonString("cfrmPassword"));
        return new Ok(null, "密码已设置");
    }

    private String confirmed(String password, String again) throws IOException {
        String plain = plain(password);
        if (again == null || !plain.equals(users.plainPassword(again))) throw new Fail(11015, "两次密码输入不一致");
        return plain;
    }

    /** a sent password decrypted and checked against the app's rule */
    private String plain(String sent) throws IOException {
        String plain = sent == null ? "" : users.plainPassword(sent);
        if (!PASSWORD.matcher(plain).matches()) throw new Fail(11016, "密码须为6-16位数字或字母");
        return plain;
    }

    // ---------------------------------------------------------------- phone

    /** verifyCode (modifyUserPhone): ?code sent to ?mobile, the user's present number, before it changes. */
    private Object checkOldPhoneCode(Request req) {
        if (!req.user.mobile.equals(req.param("mobile"))) throw new Fail(11017, "原手机号不正确");
        server.sms.check(req.user.mobile, req.param("code"));
        return null;
    }

    /** getBindMobileCode: texts a code to new_mobile, a number no account holds. */
    private Object sendBindCode(Request req) {
        String mobile = freeMobile(req);
        server.sms.send(mobile, String.format("%04d", store.randomInt(10000)));
        return new Ok(null, "验证码已发送");
    }

    /** SaveBindMobile: {new_mobile, code}: the account's mobile becomes new_mobile. */
    private Object bindMobile(Request req) {
        String mobile = freeMobile(req);
        server.sms.check(mobile, req.param("code"));
        req.user.mobile = mobile;
        return new Ok(null, "绑定成功");
    }

    private String freeMobile(Request req) {
        String mobile = req.required("new_mobile");
        if (!UserArea.MOBILE.matcher(mobile).matches()) throw new Fail(11001, "手机号格式不正确");
        if (store.userByMobile(mobile) != null) throw new Fail(11018, "该手机号已绑定其他账号");
        return mobile;
    }

    // ---------------------------------------------------------------- profile

    /**
     * getUserSave (account_save): {photo_id, nickName, sex, birthday}; answers true. A photo_id
     * that is not the present photo must be one of the user's own uploads.
     */
    private Object saveProfile(Request req) {
        User u = req.user;
        String nickName = req.required("nickName");
        String birthday = req.param("birthday");
        if (birthday != null && !birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            throw new Fail(10001, "生日格式不正确");
        }
        long photoId = Long.parseLong(req.required("photo_id"));
        Map<String, Object> upload = server.files.kept((int) photoId);
        if (upload != null && upload.get("user_id").equals(u.id)) {
            Store.Photo photo = new Store.Photo();
            photo.id = photoId;
            photo.path = (String) upload.get("path");
            photo.name = (String) upload.get("name");
            photo.size = (Integer) upload.get("size");
            u.photo = photo;
        } else if (photoId != (u.photo == null ? 0 : u.photo.id)) {
            throw new Fail(11019, "头像图片不存在");
        }
        u.nickName = nickName;
        u.sex = req.intParam("sex", u.sex);
        u.birthday = birthday == null || birthday.isEmpty() ? null : birthday;
        return true;
    }

    /** bindReferrer: ?inviteCode of another user becomes the user's inviter, once. */
    private Object bindReferrer(Request req) {
        User u = req.user;
        String code = req.required("inviteCode");
        User inviter = userByInviteCode(code);
        if (inviter == null) throw new Fail(11013, "邀请码不存在");
        if (inviter == u) throw new Fail(11020, "不能填写自己的邀请码");
        if (u.referrer != null && !u.referrer.isEmpty()) throw new Fail(11021, "已绑定邀请人");
        u.referrer = inviter.inviteCode;
        return new Ok(null, "绑定成功");
    }

    private User userByInviteCode(String code) {
        for (User u : store.users) {
            if (code.equalsIgnoreCase(u.inviteCode)) return u;
        }
        return null;
    }

    /** signOut: the token ends; answers true. */
    private Object signOut(Request req) {
        store.tokens.remove(req.header("token"));
        return true;
    }

    // ---------------------------------------------------------------- the web page's "buy now"

    /**
     * buyCommodity (cart/buy_now): jsonCartItemList is the page's list of items, each
     * {goodsId, goodsSkuId, number, ...}, on sale and in stock. Answers CommodityOrderBean: the
     * user's default address and the items priced from the store, grouped by shop.
     */
    private Object buyNow(Request req) {
        JsonArray items;
        try {
            items = JsonParser.parseString(req.required("jsonCartItemList")).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new Fail(10001, "参数格式不正确: jsonCartItemList");
        }
        Map<String, List<Object>> byShop = new LinkedHashMap<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            Goods g = store.goodsOfSku(item.get("goodsSkuId").getAsString());
            Sku sku = g == null ? null : g.sku(item.get("goodsSkuId").getAsString());
            int number = item.get("number").getAsInt();
            CartArea.check(g, sku, number);
            byShop.computeIfAbsent(g.storeId, id -> new ArrayList<>()).add(ApiServer.obj(
                    "goodsId", g.id, "goodsSkuId", sku.id, "attrSku", sku.attr, "store", sku.stock,
                    "picPath", g.mainPicture(), "sourceStatus", String.valueOf(g.sourceFlag), "number", number,
                    "factPrice", sku.price, "money", sku.price * number, "isSelected", true, "goodsName", g.title));
        }
        if (byShop.isEmpty()) throw new Fail(15006, "请选择购买的商品");
        List<Object> list = new ArrayList<>();
        for (Map.Entry<String, List<Object>> shop : byShop.entrySet()) {
            Store.Shop s = store.shop(shop.getKey());
            list.add(ApiServer.obj("supplierId", shop.getKey(), "supplierName", s == null ? null : s.supplierName,
                    "isSelectedAll", true, "cartItemList", shop.getValue()));
        }
        List<Store.Address> addresses = store.addressesOf(req.user);
        Store.Address a = addresses.isEmpty() ? null : addresses.get(0);
        return ApiServer.obj("list", list, "address", a == null ? null : ApiServer.obj("id", a.id, "userId", String.valueOf(a.userId),
                "contact", a.trueName, "mobile", a.mobile, "provinceId", a.provinceId, "cityId", a.cityId, "townId", a.townId,
                "address", store.areaName(a.provinceId) + store.areaName(a.cityId) + store.areaName(a.districtId) + a.area_info,
                "isDefault", a.isDefault ? "1" : "0"));
    }
}
