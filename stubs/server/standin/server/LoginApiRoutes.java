package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

/**
 * Stand-in for the app's own server: LoginApi (visitor login; log in and sign up with email or
 * with a sign-in provider's user id, whose access token the sign-in SDK stand-ins make up and
 * that is taken as given; log out).
 */
public final class LoginApiRoutes {
    private LoginApiRoutes() {}

    static void register(Router router) {
        registerAccounts(router);
        // VisitorLoginRequest {countryCode?} -> LoginResponse for a new visitor account.
        router.post("visitor-login", req -> {
            JsonNode body = req.json();
            State.User visitor = new State.User();
            visitor.visitor = true;
            String country = Json.text(body, "countryCode");
            if (country == null) country = countryOf(req.header("Accept-Language"));
            if (country != null && !country.isEmpty()) {
                visitor.country = country.toUpperCase();
                visitor.region = visitor.country;
            }
            State state = req.state();
            state.addUser(visitor);
            visitor.displayName = "Visitor " + visitor.userId;
            return loginResponse(req.server, visitor, state.newToken(visitor));
        });
    }

    static final int ACCOUNT_UNDER_AGE = 20_005;
    static final int ACCOUNT_ALREADY_SIGNUP = 21_000;
    static final int VALIDATION_ERROR = 11_000;
    /** Youngest age that may sign up. */
    static final int MINIMUM_AGE = 14;

    /** The providers and the request field that carries their user id. */
    static final String[][] PROVIDERS = {
            {"facebook", "facebookId"}, {"google", "googleId"}, {"twitter", "twitterId"}, {"apple", "appleId"}};

    static void registerAccounts(Router router) {
        // LoginRequest {username, password, ...}: the email account.
        router.post("login", req -> {
            JsonNode body = req.json();
            String username = Json.text(body, "username");
            State.User user = req.state().linked("email", username);
            if (user == null) throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such account");
            if (!req.state().passwordMatches(username, Json.text(body, "password"))) {
                throw new ApiError(401, ApiError.LOGIN_FAILED, "wrong password");
            }
            return loginResponse(req.server, user, req.state().newToken(user));
        });
        for (String prefix : new String[]{"", "web/"}) {
            // SignupRequest {username, password, displayName, ...}
            router.post(prefix + "signup", req -> {
                JsonNode body = req.json();
                String username = Json.text(body, "username");
                String password = Json.text(body, "password");
                if (username == null || username.isEmpty() || password == null || password.isEmpty()) {
                    throw fieldError(username == null || username.isEmpty() ? "username" : "password");
                }
                State.User user = signUp(req, "email", username, body);
                req.state().setPassword(username, password);
                return loginResponse(req.server, user, req.state().newToken(user));
            });
        }
        for (String[] provider : PROVIDERS) {
            String name = provider[0], idField = provider[1];
            // {xxxId, accessToken, ...}: 20002 until that provider's user has signed up.
            router.post("login/" + name, req -> {
                JsonNode body = req.json();
                String id = providerUser(body, idField);
                State.User user = req.state().linked(name, id);
                if (user == null) throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such account");
                return loginResponse(req.server, user, req.state().newToken(user));
            });
            for (String prefix : new String[]{"", "web/"}) {
                // {xxxId, accessToken, displayName, birthYear, gender, profileImage?, profileImageUrl?, ...}
                router.post(prefix + "signup/" + name, req -> {
                    JsonNode body = req.json();
                    State.User user = signUp(req, name, providerUser(body, idField), body);
                    return loginResponse(req.server, user, req.state().newToken(user));
                });
            }
        }
        // Ends the session named by the bearer token, if the call carries one.
        router.post("logout", req -> {
            String auth = req.header("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) req.state().endSession(auth.substring(7).trim());
            return null;
        });
    }

    static String providerUser(JsonNode body, String idField) {
        String id = Json.text(body, idField);
        String accessToken = Json.text(body, "accessToken");
        if (id == null || id.isEmpty()) throw fieldError(idField);
        if (accessToken == null || accessToken.isEmpty()) throw new ApiError(401, ApiError.LOGIN_FAILED, "no access token");
        return id;
    }

    static ApiError fieldError(String field) {
        return new ApiError(400, VALIDATION_ERROR, field + " is required") {
            @Override
            public byte[] body() {
                return Json.write(Json.obj().put("code", code).put("message", getMessage()).set("errors", Json.arr().add(
                        Json.obj().put("code", "hakuna.error.mandatory").put("field", field).set("values", Json.arr()))));
            }
        };
    }

    /** 20005, with the details the app shows. */
    static ApiError underAge() {
        return new ApiError(403, ACCOUNT_UNDER_AGE, "under age") {
            @Override
            public byte[] body() {
                return Json.write(Json.obj().put("code", code).put("message", getMessage())
                        .put("details", "members must be " + MINIMUM_AGE + " or older").set("errors", Json.arr()));
            }
        };
    }

    /** A new member linked to this sign-in, from the sign-up form's fields. */
    static State.User signUp(Request req, String provider, String providerUserId, JsonNode body) {
        State s = req.state();
        String displayName = Json.text(body, "displayName");
        if (displayName == null || displayName.trim().isEmpty()) throw fieldError("displayName");
        int birthYear = body.hasNonNull("birthYear") ? body.get("birthYear").asInt()
                : Json.text(body, "birthDate") != null ? Integer.parseInt(Json.text(body, "birthDate").substring(0, 4)) : 0;
        synchronized (s) {
            if (s.linked(provider, providerUserId) != null) throw new ApiError(409, ACCOUNT_ALREADY_SIGNUP, "already signed up");
            State.User user = new State.User();
            user.displayName = displayName.trim();
            if (birthYear > 0) {
                user.birthYear = birthYear;
                if (Views.ageOf(user) < MINIMUM_AGE) throw underAge();
            }
            if (Json.text(body, "gender") != null) user.gender = Json.text(body, "gender");
            String country = Json.text(body, "countryCode");
            if (country != null) user.country = country.toUpperCase();
            user.region = Json.text(body, "region") != null ? Json.text(body, "region") : user.country;
            s.addUser(user);
            JsonNode image = body.get("profileImage");
            String imageUrl = Json.text(body, "profileImageUrl");
            if (image != null && image.hasNonNull("imageData")) {
                String name = "profile-" + user.userId + ".jpg";
                s.putImage(name, java.util.Base64.getMimeDecoder().decode(image.get("imageData").asText()));
                user.profileImage = name;
            } else if (imageUrl != null && imageUrl.startsWith(s.imageUrl(""))) {
                user.profileImage = imageUrl.substring(s.imageUrl("").length());
            }
            s.link(provider, providerUserId, user);
            return user;
        }
    }

    /** "en-US" -> "US". */
    static String countryOf(String acceptLanguage) {
        if (acceptLanguage == null) return null;
        String first = acceptLanguage.split(",")[0].trim();
        int dash = first.indexOf('-');
        return dash < 0 || dash == first.length() - 1 ? null : first.substring(dash + 1);
    }

    /** LoginResponse of a session: the user, its token, and this stand-in's broker addresses. */
    public static ObjectNode loginResponse(StandInServer server, State.User user, String token) {
        if (server.state().agentLogins && !user.visitor) user.agent = true;
        ObjectNode o = Json.obj()
                .put("username", user.displayName)
                .put("token", token)
                .put("userChannel", "/topic/user." + user.hakunaId)
                .put("hakunaId", user.hakunaId)
                .put("gender", user.gender)
                .put("userId", user.userId)
                .put("region", user.region);
        o.set("stompBrokerConnectionInfo", Json.obj()
                .put("uri", server.stompUri())
                .put("username", user.hakunaId)
                .put("passcode", token));
        o.set("mediaBrokerConnectionInfo", Json.obj()
                .put("server", server.mediaBrokerUri())
                .put("id", user.hakunaId)
                .put("pass", token)
                .put("sdesEnabled", false));
        o.set("videoStreamInfo", videoStreamInfo());
        return o;
    }

    /** VideoStreamInfo: the resolution and bitrates for each slot layout. */
    static ObjectNode videoStreamInfo() {
        String[] layouts = {"SLOT_LAYOUT_NO_GUEST", "SLOT_LAYOUT_ONE_GUEST", "SLOT_LAYOUT_TWO_GUEST", "SLOT_LAYOUT_THREE_GUEST"};
        ArrayNode settings = Json.arr();
        for (int guests = 0; guests < layouts.length; guests++) {
            ObjectNode s = Json.obj().put("slotLayout", layouts[guests]);
            ArrayNode slots = Json.arr();
            for (int i = 0; i <= guests; i++) slots.add(i);
            s.set("slots", slots);
            int width = guests == 0 ? 720 : 360;
            s.set("resolution", Json.obj().put("height", width * 16 / 9).put("width", width));
            s.set("bitrates", Json.arr().add(bitrate(guests == 0 ? 600_000 : 300_000, guests == 0 ? 1_500_000 : 800_000)));
            settings.add(s);
        }
        ObjectNode info = Json.obj();
        info.set("transmissionSettings", settings);
        info.set("bitrates", Json.arr().add(bitrate(300_000, 1_500_000)));
        return info;
    }

    private static ObjectNode bitrate(int min, int max) {
        return Json.obj().put("minBps", min).put("maxBps", max);
    }
}
