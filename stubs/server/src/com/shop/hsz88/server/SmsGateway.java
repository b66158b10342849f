package com.shop.hsz88.server;

import java.util.HashMap;
import java.util.Map;

/**
 * The SMS gateway's stand-in: instead of texting a phone it prints the message to the server's
 * log. It keeps the last code sent to each mobile with its time, so the calls that check a code
 * (phone sign-in, and later register, reset password, bind phone) can read it.
 */
final class SmsGateway {

    /** a code is good for 5 minutes */
    static final long VALID_MILLIS = 5 * 60 * 1000L;

    private static final class Sent {
        final String code;
        final long time;

        Sent(String code, long time) {
            this.code = code;
            this.time = time;
        }
    }

    private final Map<String, Sent> outbox = new HashMap<>();

    synchronized void send(String mobile, String code) {
        outbox.put(mobile, new Sent(code, System.currentTimeMillis()));
        System.out.println("[sms] to " + mobile + ": 您的验证码是 " + code + "，5分钟内有效，请勿泄露。");
    }

    synchronized String lastCode(String mobile) {
        Sent s = outbox.get(mobile);
        return s == null ? null : s.code;
    }

    /**
     * Checks a code typed by the user against the last one sent to this mobile; fails with the
     * reason when it does not match. A matching code is used up.
     */
    synchronized void check(String mobile, String code) {
        Sent s = outbox.get(mobile);
        if (s == null) {
            throw new ApiServer.Fail(11004, "请先获取验证码");
        }
        if (System.currentTimeMillis() - s.time > VALID_MILLIS) {
            outbox.remove(mobile);
            throw new ApiServer.Fail(11006, "验证码已过期，请重新获取");
        }
        if (code == null || !s.code.equals(code.trim())) {
            throw new ApiServer.Fail(11005, "验证码错误");
        }
        outbox.remove(mobile);
    }
}
