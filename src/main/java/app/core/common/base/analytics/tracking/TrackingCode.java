/*
 * Enum that maps tracking events to fixed opaque codes, read through the code field or getToken.
 * Most events come as a _NET and _UNIQUE pair, and some are split further by sign-in provider or
 * by gender. Nothing here derives one code from another, so a caller must pick the exact constant
 * for each case.
 */
package app.core.common.base.analytics.tracking;

public enum TrackingCode {
    LAUNCH_NET("drfwva"),
    LAUNCH_UNIQUE("8tqpa2"),

    LOGIN_NET("6z31t4"),
    LOGIN_UNIQUE("e02frv"),

    LIVE_VIEW_NET("146ln9"),
    LIVE_VIEW_UNIQUE("bs0omv"),
    GUEST_JOIN_NET("c9sr2y"),
    GUEST_JOIN_UNIQUE("vtbdya"),
    LIVE_START_NET("l8mmtq"),
    LIVE_START_UNIQUE("xypqja"),

    /**
     * Purchase codes exist only in _NET form; no _UNIQUE constant is defined for the dia or
     * premium purchases.
     */
    DIA_PURCHASE_NET("fmkr43"),
    PREMIUM_STANDARD_PURCHASE_NET("3zjznl"),
    PREMIUM_LITE_PURCHASE_NET("q5xlsl"),

    SIGN_UP_COMPLETE_NET("ryz0xi"),
    SIGN_UP_COMPLETE_UNIQUE("qqiyl6"),

    BOTH_DEREGISTER_NET("bcml8z"),
    BOTH_DEREGISTER_UNIQUE("luzgm2"),
    BOTH_PURCHASE_TRIAL_NET("vehfww"),
    BOTH_PURCHASE_TRIAL_UNIQUE("92jamz"),
    BOTH_GIFT_SEND_NET("mcc75i"),
    BOTH_GIFT_SEND_UNIQUE("p90s93"),
    BOTH_GIFT_RECEIVE_NET("con3z0"),
    BOTH_GIFT_RECEIVE_UNIQUE("smsjeu"),

    /**
     * Provider-specific signup codes are separate constants, and this enum offers no lookup from a
     * provider value, so that choice is left to the caller.
     */
    FACEBOOK_SIGNUP_COMPLETE_NET("qae72j"),
    FACEBOOK_SIGNUP_COMPLETE_UNIQUE("8ku1dr"),
    GOOGLE_SIGNUP_COMPLETE_NET("o1ujij"),
    GOOGLE_SIGNUP_COMPLETE_UNIQUE("ea0c46"),
    TWITTER_SIGNUP_COMPLETE_NET("ubj3ws"),
    TWITTER_SIGNUP_COMPLETE_UNIQUE("x9qsde"),
    APPLE_SIGNUP_COMPLETE_NET("7mgas7"),
    APPLE_SIGNUP_COMPLETE_UNIQUE("e2ck93"),

    /**
     * Gender-split codes sit beside the general SIGN_UP_COMPLETE ones; reporting a signup under
     * both is up to the caller.
     */
    FEMALE_SIGN_UP_COMPLETE_NET("w803ow"),
    FEMALE_SIGN_UP_COMPLETE_UNIQUE("pkdu0t"),
    MALE_SIGN_UP_COMPLETE_NET("4sjrz5"),
    MALE_SIGN_UP_COMPLETE_UNIQUE("rnkyx5"),

    FEMALE_LOGIN_NET("6g5nje"),
    FEMALE_LOGIN_UNIQUE("vzce6l"),
    MALE_LOGIN_NET("hlho52"),
    MALE_LOGIN_UNIQUE("6smo7i"),

    FEMALE_DIA_PURCHASE_NET("npkqwe"),
    MALE_DIA_PURCHASE_NET("2r6k1e");

    /**
     * code is final, so each constant's code is fixed; getToken returns this same string.
     */
    public final String code;
    private TrackingCode(String code) {
        this.code = code;
    }

    /** The code under the name the Adjust callers read (AdjustEvent(code.token)). */
    public String getToken() {
        return code;
    }
}
