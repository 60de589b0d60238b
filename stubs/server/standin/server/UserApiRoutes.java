package standin.server;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.UUID;

/**
 * Stand-in for the app's own server: UserApi (own profile and its update, a user by Hakuna ID or
 * id, the referral code and its redeeming).
 */
public final class UserApiRoutes {
    private UserApiRoutes() {}

    static final int MAX_NAME_LENGTH = 20;
    static final int MAX_STATUS_LENGTH = 100;
    static final long REFER_REWARD = 50;
    static final long REDEEM_REWARD = 30;

    static void register(Router router) {
        // ProfileResponse of the caller.
        router.get("user", req -> Views.profile(req.state(), req.requireCaller()));
        // ProfileUpdateRequest -> ProfileResponse. Only the fields sent change; a name past
        // MAX_NAME_LENGTH or a status past MAX_STATUS_LENGTH is refused with a field error (11000).
        router.post("user", req -> {
            State.User me = req.requireMember();
            JsonNode body = req.json();
            String name = Json.text(body, "displayName");
            String status = Json.text(body, "status");
            if (name != null && name.trim().isEmpty()) throw ApiError.badRequest("displayName is blank");
            if (name != null && name.length() > MAX_NAME_LENGTH) throw new FieldApiError("displayName", MAX_NAME_LENGTH);
            if (status != null && status.length() > MAX_STATUS_LENGTH) throw new FieldApiError("status", MAX_STATUS_LENGTH);
            String imageUrl = Json.text(body, "profileImageUrl");
            String imagePrefix = req.state().imageUrl("");
            if (imageUrl != null && !imageUrl.startsWith(imagePrefix)) throw ApiError.badRequest("not a hosted image");
            synchronized (req.state()) {
                if (name != null) me.displayName = name;
                if (status != null) me.status = status;
                if (imageUrl != null) me.profileImage = imageUrl.substring(imagePrefix.length());
                if (body.path("deleteProfieImage").asBoolean(false)) me.profileImage = null;
            }
            return Views.profile(req.state(), me);
        });
        // UserReferralCodeInfo of the caller.
        router.get("users/referral-code", req -> referralInfo(req.requireMember()));
        // ReferralCodeCreateRequest {code} -> UserReferralCodeInfo; a code is made once and is unique.
        router.post("v1/users/referral-code", req -> {
            State.User me = req.requireMember();
            String code = Json.text(req.json(), "code");
            if (code == null || code.trim().isEmpty()) code = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
            synchronized (req.state()) {
                if (me.referralCode != null) throw new ApiError(400, ApiError.ILLEGAL_STATE, "referral code already made");
                if (byReferralCode(req.state(), code) != null) throw ApiError.badRequest("referral code taken");
                me.referralCode = code;
            }
            return referralInfo(me);
        });
        // ReferralCodeRedeemRequest {referralCode}: once per user, not one's own; both get diamonds.
        router.post("users/referral-code/redeem", req -> {
            State.User me = req.requireMember();
            String code = Json.text(req.json(), "referralCode");
            State s = req.state();
            synchronized (s) {
                State.User owner = code == null ? null : byReferralCode(s, code);
                if (owner == null) throw ApiError.notFound("no such referral code");
                if (owner.userId == me.userId) throw ApiError.badRequest("own referral code");
                if (me.redeemedReferralCode != null) throw new ApiError(400, ApiError.ILLEGAL_STATE, "already redeemed");
                me.redeemedReferralCode = code;
                s.chargeDiamonds(owner, REFER_REWARD);
                s.chargeDiamonds(me, REDEEM_REWARD);
            }
            return null;
        });
        // UserInfo of a user, as the caller sees it.
        router.get("users/{hakunaId}", req -> {
            State.User caller = req.requireCaller();
            State.User u = req.state().userByHakunaId(req.path("hakunaId"));
            if (u == null) throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such user");
            return Views.userInfo(req.state(), u, caller);
        });
        // UserInfo of a user by numeric id.
        router.get("v1/users/{userId}", req -> {
            State.User caller = req.requireCaller();
            State.User u = req.state().user(req.pathLong("userId"));
            if (u == null) throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such user");
            return Views.userInfo(req.state(), u, caller);
        });
    }

    static State.User byReferralCode(State s, String code) {
        for (State.User u : s.users()) if (code.equals(u.referralCode)) return u;
        return null;
    }

    static com.fasterxml.jackson.databind.node.ObjectNode referralInfo(State.User u) {
        return Json.obj().put("referReward", REFER_REWARD).put("redeemReward", REDEEM_REWARD)
                .put("referralCode", u.referralCode).put("redeemedReferralCode", u.redeemedReferralCode);
    }

    /** A validation error (11000) naming the field whose maximum length was passed. */
    static final class FieldApiError extends ApiError {
        final String field;
        final int max;

        FieldApiError(String field, int max) {
            super(400, 11_000, field + " is too long");
            this.field = field;
            this.max = max;
        }

        @Override
        public byte[] body() {
            com.fasterxml.jackson.databind.node.ObjectNode error = Json.obj()
                    .put("code", "hakuna.error.maximum.length.exceeded").put("field", field);
            error.set("values", Json.arr().add(String.valueOf(max)));
            com.fasterxml.jackson.databind.node.ObjectNode o = Json.obj().put("code", code).put("message", getMessage());
            o.set("errors", Json.arr().add(error));
            return Json.write(o);
        }
    }
}
