package com.shop.hsz88.server;

import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Ok;
import com.shop.hsz88.server.ApiServer.Raw;
import com.shop.hsz88.server.ApiServer.Request;
import com.shop.hsz88.server.Store.Order;
import com.shop.hsz88.server.Store.Shop;
import com.shop.hsz88.server.Store.User;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;

/**
 * Sign-in (LoginPresent: SMS code, password, SMS-code sign-in, health identity; WeChat sign-in is
 * not rebuilt) and the mine tab (UserCenterPresent: user summary with order counts, the counts
 * row, account info, balance, notice flag, customer service, shop sharing).
 */
final class UserArea {

    static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private final ApiServer server;
    private final Store store;
    private PrivateKey privateKey;

    UserArea(ApiServer server) {
        this.server = server;
        this.store = server.store;
    }

    void register() {
        server.route("GET", "honghu-sso-service/send/smsCode", Auth.NONE, this::sendSmsCode);
        server.route("POST", "honghu-sso-service/accountLogin", Auth.NONE, this::accountLogin);
        server.route("POST", "honghu-sso-service/phoneLogin", Auth.NONE, this::phoneLogin);
        server.route("POST", "honghu-sso-service/weixin/login", Auth.NONE, this::weChatLogin);
        server.route("POST", "honghu-sso-service/weixin/authLogin", Auth.NONE, this::weChatLogin);
        server.route("GET", "honghu-member-service/user/apiForFeign/isHealthIdentity", Auth.REQUIRED, this::isHealthIdentity);

        server.route("POST", "honghu-member-service/user/center", Auth.REQUIRED, this::userCenter);
        server.route("POST", "honghu-collect-service/favorite/showNumber/show_storeAndGoodsNumber", Auth.REQUIRED, this::mineNumbers);
        server.route("POST", "honghu-member-service/user/buyer/account", Auth.REQUIRED, this::account);
        server.route("GET", "honghu-order-service/appOrder/searchForReferenceId", Auth.REQUIRED, this::balance);
        server.route("GET", "honghu-activity-service/activity/cultureAdd/getNoticeFlag", Auth.REQUIRED, this::noticeFlag);
        server.route("GET", "honghu-goods-service/goods/getCsInfo", Auth.REQUIRED, this::customerService);
        server.route("GET", "honghu-store-service/store/apiForFeign/selectByPrimaryKey", Auth.REQUIRED, this::storeForShare);
    }

    // ---------------------------------------------------------------- sign-in

    /** Sendsms: makes a 4-digit code (the app's code fields take exactly 4) and "texts" it. */
    private Object sendSmsCode(Request req) {
        String mobile = req.required("mobile");
        if (!MOBILE.matcher(mobile).matches()) throw new Fail(11001, "手机号格式不正确");
        String code = String.format("%04d", store.randomInt(10000));
        server.sms.send(mobile, code);
        return new Ok(null, "验证码已发送");
    }

    /** loginAccount: {loginType, mobile, password}; the app sends the password RSA-encrypted. */
    private Object accountLogin(Request req) throws IOException {
        String mobile = req.jsonString("mobile");
        String password = req.jsonString("password");
        if (mobile == null || mobile.isEmpty()) throw new Fail(10001, "请输入手机号码");
        if (password == null || password.isEmpty()) throw new Fail(10001, "请输入密码");
        User user = store.userByMobile(mobile.trim());
        if (user == null) throw new Fail(11002, "该手机号未注册");
        if (!user.password.equals(plainPassword(password))) throw new Fail(11003, "账号或密码错误");
        return signIn(user);
    }

    /** phoneLogin: {loginType, mobile, smsCode} checked against the code last sent to the mobile. */
    private Object phoneLogin(Request req) {
        String mobile = req.jsonString("mobile");
        String smsCode = req.jsonString("smsCode");
        if (mobile == null || mobile.isEmpty()) throw new Fail(10001, "请输入手机号码");
        User user = store.userByMobile(mobile.trim());
        if (user == null) throw new Fail(11002, "该手机号未注册，请先注册");
        server.sms.check(mobile.trim(), smsCode);
        return signIn(user);
    }

    /** WeChat sign-in is not rebuilt: there is no WeChat to ask who the user is. */
    private Object weChatLogin(Request req) {
        throw new Fail(11010, "暂不支持微信登录，请使用手机号登录");
    }

    /** getIsHealthIdentity: the user's health identity, "" when the user has none. */
    private Object isHealthIdentity(Request req) {
        User user = store.userById(req.required("userId"));
        if (user == null) throw new Fail(11007, "用户不存在");
        return user.healthIdentity == null ? "" : user.healthIdentity;
    }

    /** Issues a fresh token (the old one stops working) and answers the TokenBean. */
    private Object signIn(User user) {
        store.tokens.values().removeIf(id -> id == user.id);
        String token = store.randomHex(16);
        store.tokens.put(token, user.id);
        Map<String, Object> bean = ApiServer.obj(
                "token", token,
                "userId", String.valueOf(user.id),
                "vipId", user.vipId,
                "sign", store.randomHex(8),
                "publicId", user.publicId,
                "bindFlag", user.wxBound ? "true" : "false");
        return new Ok(bean, user.wxBound ? "登录成功" : "该账号尚未绑定微信");
    }

    /** RSA/ECB/PKCS1Padding with the server's private key; a value that is not such a cipher text is taken as typed. */
    String plainPassword(String sent) throws IOException {
        byte[] cipherText;
        try {
            cipherText = Base64.getDecoder().decode(sent.trim());
        } catch (IllegalArgumentException e) {
            return sent;
        }
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey());
            return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
        } catch (java.security.GeneralSecurityException e) {
            return sent;
        }
    }

    private PrivateKey privateKey() throws IOException, java.security.GeneralSecurityException {
        if (privateKey == null) {
            String pem = new String(Files.readAllBytes(store.dir.resolve("rsa_private_key.pem")), StandardCharsets.UTF_8);
            String base64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
        }
        return privateKey;
    }

    // ---------------------------------------------------------------- the mine tab

    /** getUserCenter: UserCenter with the order counts of the user's orders. */
    private Object userCenter(Request req) {
        User u = req.user;
        int noPay = 0;
        int noSend = 0;
        int noGet = 0;
        for (Order o : store.orders) {
            if (o.userId != u.id) continue;
            switch (o.orderStatus) {
                case "10":
                    noPay++;
                    break;
                case "20":
                case "26":
                    noSend++;
                    break;
                case "30":
                    noGet++;
                    break;
                default:
                    break;
            }
        }
        // the photo's whole address at the file service (no path): the app loads such a name as it is
        Map<String, Object> photo = u.photo == null ? null : ApiServer.obj("path", null, "name", server.files.photo(u));
        Map<String, Object> user = ApiServer.obj(
                "id", u.id,
                "nickName", u.nickName,
                "vipId", u.vipId,
                "mobile", u.mobile,
                "store_id", u.storeId,
                "sync_type", u.syncType,
                "password", u.password.isEmpty() ? "" : "******",
                "photo", photo);
        return ApiServer.obj(
                "user", user,
                "storeStatus", u.storeStatus,
                "levelName", u.levelName,
                "orderCount", ApiServer.obj(
                        "noPayCount", noPay,
                        "noSendGoodsCount", noSend,
                        "noGetGoodsCount", noGet));
    }

    /** getStoreAndGoodsNumber: MineNumBean, counted from the user's lists. */
    private Object mineNumbers(Request req) {
        User u = req.user;
        int published = 0;
        for (Store.Content c : store.cultural.contents) {
            if (c.authorId == u.id) published++;
        }
        return ApiServer.obj(
                "footCount", u.footprints.size(),
                "fansCount", u.fans.size(),
                "cultrueCount", published,
                "goodsFavoriteCount", u.favoriteGoods.size(),
                "storeFavoriteCount", u.favoriteStores.size(),
                "venueCount", u.favoriteVenues.size(),
                "contribution", u.contribution);
    }

    /** getchanguser: UserMessageBean. */
    private Object account(Request req) {
        User u = req.user;
        Shop shop = u.storeId == null ? null : store.shop(u.storeId);
        return ApiServer.obj(
                "birthday", u.birthday,
                "store_id", u.storeId == null ? 0 : Integer.parseInt(u.storeId),
                "referrer", u.referrer,
                "photo_id", u.photo == null ? 0 : u.photo.id,
                "nickName", u.nickName,
                "deleteStatus", 0,
                "sex", u.sex,
                "photo", server.files.photo(u),
                "invite_code", u.inviteCode,
                "store", shop == null ? null : shop.name,
                "storeStatus", u.storeStatus,
                "imageFilesize", u.photo == null ? 0 : u.photo.size);
    }

    /**
     * getUserBalance: UserBalanceBean of the signed-in user. The same path also serves
     * getReferencet: PromoteBean's page of promotion records (WalletArea).
     */
    private Object balance(Request req) {
        User u = req.user;
        Map<String, Object> reply = ApiServer.obj(
                "myAccount", ApiServer.money(u.myAccount),
                "accumulated", ApiServer.money(u.accumulated),
                "transitAccumulated", ApiServer.money(u.transitAccumulated));
        reply.putAll(WalletArea.promotions(store, req));
        return reply;
    }

    /** getNoticeFlag: NoteMessageCountBean, the count of unread notices. */
    private Object noticeFlag(Request req) {
        int unread = 0;
        for (Store.Notice n : req.user.notices) {
            if (!n.read) unread++;
        }
        return ApiServer.obj("noticeCount", unread);
    }

    /** getCsInfo: CustomerBean, the shop's customer-service account and who is asking. */
    private Object customerService(Request req) {
        Shop shop = store.shop(req.required("sellerId"));
        if (shop == null) throw new Fail(12001, "店铺不存在");
        return ApiServer.obj(
                "cusInfo", ApiServer.obj("companyID", shop.csCompanyId, "configID", shop.csConfigId),
                "info", req.user.vipId,
                "remark", shop.name);
    }

    /** getStoreMessage: PersonShareBean itself, not wrapped in BaseModel. */
    private Object storeForShare(Request req) {
        Shop shop = store.shop(req.required("id"));
        if (shop == null) return new Raw(ApiServer.obj());
        return new Raw(ApiServer.obj(
                "store_logo", shop.logo == null ? null : ApiServer.obj("path", shop.logo.path, "name", shop.logo.name)));
    }
}
