package standin.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app's own server: TeamApi (create, edit, view, leave and delete a team; invite,
 * expel, applications, activities, symbols, Team Plus bought with diamonds). A user is in at most
 * one team; its leader manages it.
 */
public final class TeamApiRoutes {
    private TeamApiRoutes() {}

    static final int TEAM_NOT_EXIST = 110_001, USER_NOT_JOINED = 110_002, USER_ALREADY_JOINED = 110_003,
            USER_NOT_ALLOWED = 110_004, NAME_ALREADY_EXIST = 110_006, NAME_TOO_SHORT = 110_007,
            INVITATION_NOT_EXIST = 110_008, NOT_ENOUGH_SEAT = 110_010, MEMBER_NOT_EXIST = 110_011,
            EXPEL_ONESELF = 110_012, NAME_TOO_LONG = 110_013, INVITATION_ALREADY_SENT = 110_014,
            SYMBOL_NOT_EXIST = 110_016, APPLICATION_NOT_AVAILABLE = 110_017, NOT_LEADER = 110_018,
            USER_HAS_TEAM = 110_019, APPLICATION_SUBMITTED = 110_020, APPLICATION_NOT_FOUND = 110_023;
    /** Team Plus is bought in the item store: its diamond shortage code, and the cap on time left. */
    static final int LACK_OF_DIAMOND = 150_002, PLUS_EXCEED_MAX_TIME_LIMIT = 200_001;
    /** The app counts the name against this length (UpdateTeamFragment). */
    static final int MAX_NAME_LENGTH = 10;
    static final int SYMBOLS = 6;
    static final int MAX_MEMBERS = 10;

    public static final class Team {
        public long teamId;
        public String name;
        public long symbolId;
        public boolean applyOn;
        public String introduction;
        public long leaderId;
        public long points;
        public int plusAdded;
        public long plusExpireAt;
        /** userId -> memberId, in order of joining. */
        public final Map<Long, Long> members = new LinkedHashMap<>();
        public final List<Invitation> invitations = new ArrayList<>();
        public final List<Application> applications = new ArrayList<>();
        public final List<ObjectNode> activities = new ArrayList<>();
    }

    public static final class Invitation {
        public long invitationId, teamId, inviteeId, leaderId;
        public String status = "PENDING";
        public long createdAt = System.currentTimeMillis();
    }

    public static final class Application {
        public long applicationId, userId;
        public long createdAt = System.currentTimeMillis();
        /** False until the leader has seen it (TeamNotificationApiRoutes). */
        public boolean seen;
    }

    static void register(Router router) {
        router.get("v2/teams/symbols", req -> {
            ArrayNode list = Json.arr();
            for (int i = 1; i <= SYMBOLS; i++) list.add(Json.obj().put("symbolId", i).put("symbolUrl", symbolUrl(req.state(), i)));
            ObjectNode o = Json.obj();
            o.set("symbols", list);
            return o;
        });
        // TeamCreateRequest {name, symbolId, applyOn, introduction} -> TeamInfo; the caller leads it.
        router.post("v2/teams", req -> {
            State.User me = req.requireMember();
            JsonNode body = req.json();
            String name = Json.text(body, "name");
            name = name == null ? "" : name.trim();
            State s = req.state();
            synchronized (s) {
                if (teamOf(s, me.userId) != null) throw new ApiError(400, USER_ALREADY_JOINED, "already in a team");
                if (name.isEmpty()) throw new ApiError(400, NAME_TOO_SHORT, "team name is empty");
                if (name.length() > MAX_NAME_LENGTH) throw new ApiError(400, NAME_TOO_LONG, "team name is too long");
                for (Team t : s.teams.values()) if (t.name.equalsIgnoreCase(name)) throw new ApiError(400, NAME_ALREADY_EXIST, "team name taken");
                long symbolId = body.path("symbolId").asLong();
                if (symbolId < 1 || symbolId > SYMBOLS) throw new ApiError(400, SYMBOL_NOT_EXIST, "no such symbol");
                Team t = new Team();
                t.teamId = s.nextId();
                t.name = name;
                t.symbolId = symbolId;
                t.applyOn = body.path("applyOn").asBoolean(true);
                t.introduction = Json.text(body, "introduction");
                t.leaderId = me.userId;
                t.members.put(me.userId, s.nextId());
                s.teams.put(t.teamId, t);
                activity(s, t, me, "CREATE", "%s made the team");
                return teamInfo(s, t);
            }
        });
        // TeamEditRequest {teamId, applyOn, introduction}; the leader only.
        router.put("v2/teams", req -> {
            State.User me = req.requireMember();
            JsonNode body = req.json();
            State s = req.state();
            synchronized (s) {
                Team t = led(s, me);
                if (t.teamId != body.path("teamId").asLong()) throw new ApiError(403, NOT_LEADER, "not this team's leader");
                t.applyOn = body.path("applyOn").asBoolean(t.applyOn);
                t.introduction = Json.text(body, "introduction");
                return teamInfo(s, t);
            }
        });
        router.get("v2/teams", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                return teamInfo(req.state(), mine(req.state(), me));
            }
        });
        // The leader deletes the team; everyone in it is out.
        router.delete("v2/teams", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                req.state().teams.remove(led(req.state(), me).teamId);
            }
            return null;
        });
        // TeamActivityInfoListResponse of the caller's team, newest first.
        router.get("v2/teams/activities", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                List<ObjectNode> all = new ArrayList<>(mine(req.state(), me).activities);
                java.util.Collections.reverse(all);
                return page(all, req, "activities");
            }
        });
        // TeamInvitationInfoListResponse: invitations the caller sent as leader or received, newest first.
        router.get("v2/teams/invitations", req -> {
            State.User me = req.requireMember();
            State s = req.state();
            synchronized (s) {
                List<ObjectNode> all = new ArrayList<>();
                for (Team t : s.teams.values())
                    for (Invitation i : t.invitations)
                        if (i.inviteeId == me.userId || i.leaderId == me.userId) all.add(0, invitationInfo(s, t, i));
                return page(all, req, "invitations");
            }
        });
        // TeamInvitationRequest {inviteeHakunaId} -> TeamInvitationInfo; the leader invites a user with no team.
        router.post("v2/teams/invitations", req -> {
            State.User me = req.requireMember();
            State s = req.state();
            synchronized (s) {
                Team t = led(s, me);
                State.User u = s.userByHakunaId(Json.text(req.json(), "inviteeHakunaId"));
                if (u == null) throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such user");
                if (teamOf(s, u.userId) != null) throw new ApiError(400, USER_HAS_TEAM, "user has a team");
                if (t.members.size() >= maxMembers(t)) throw new ApiError(400, NOT_ENOUGH_SEAT, "team is full");
                for (Invitation i : t.invitations)
                    if (i.inviteeId == u.userId && i.status.equals("PENDING")) throw new ApiError(400, INVITATION_ALREADY_SENT, "already invited");
                Invitation i = new Invitation();
                i.invitationId = s.nextId();
                i.teamId = t.teamId;
                i.inviteeId = u.userId;
                i.leaderId = me.userId;
                t.invitations.add(i);
                return invitationInfo(s, t, i);
            }
        });
        router.get("v2/teams/invitations/{invitationId}", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                Invitation i = invitation(req.state(), req.pathLong("invitationId"), me);
                return invitationInfo(req.state(), req.state().teams.get(i.teamId), i);
            }
        });
        // Accept (invitee): joins the team if it has a seat and the invitee still has no team.
        router.post("v2/teams/invitations/{invitationId}", req -> {
            State.User me = req.requireMember();
            State s = req.state();
            synchronized (s) {
                Invitation i = answerable(s, req.pathLong("invitationId"), me);
                Team t = s.teams.get(i.teamId);
                if (teamOf(s, me.userId) != null) throw new ApiError(400, USER_ALREADY_JOINED, "already in a team");
                if (t.members.size() >= maxMembers(t)) throw new ApiError(400, NOT_ENOUGH_SEAT, "team is full");
                i.status = "ACCEPTED";
                join(s, t, me);
                return invitationInfo(s, t, i);
            }
        });
        router.delete("v2/teams/invitations/{invitationId}", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                Invitation i = answerable(req.state(), req.pathLong("invitationId"), me);
                i.status = "DECLINED";
                return invitationInfo(req.state(), req.state().teams.get(i.teamId), i);
            }
        });
        // Cancel (leader): a cancelled invitation counts as expired.
        router.put("v2/teams/invitations/{invitationId}", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                Invitation i = invitation(req.state(), req.pathLong("invitationId"), me);
                if (i.leaderId != me.userId) throw new ApiError(403, NOT_LEADER, "not the inviting leader");
                if (!i.status.equals("PENDING")) throw new ApiError(400, INVITATION_NOT_EXIST, "invitation is closed");
                i.status = "EXPIRED";
                return invitationInfo(req.state(), req.state().teams.get(i.teamId), i);
            }
        });
        // TeamInvitationCandidateInfoListResponse: users the caller follows whose name starts with the prefix.
        router.get("v2/teams/invitation/candidates", req -> {
            State.User me = req.requireMember();
            String prefix = req.query("prefix") == null ? "" : req.query("prefix").toLowerCase();
            State s = req.state();
            synchronized (s) {
                Team t = led(s, me);
                List<ObjectNode> all = new ArrayList<>();
                for (State.User u : s.following(me.userId))
                    if (u.displayName.toLowerCase().startsWith(prefix)) all.add(candidate(s, t, u));
                return page(all, req, "candidates");
            }
        });
        router.get("v2/teams/invitation/candidates/{hakunaId}", req -> {
            State.User me = req.requireMember();
            State s = req.state();
            synchronized (s) {
                State.User u = s.userByHakunaId(req.path("hakunaId"));
                if (u == null) throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such user");
                return candidate(s, led(s, me), u);
            }
        });
        // The leader expels a member -> TeamMemberListResponse.
        router.delete("v2/teams/members/{memberId}", req -> {
            State.User me = req.requireMember();
            State s = req.state();
            synchronized (s) {
                Team t = led(s, me);
                long memberId = req.pathLong("memberId");
                Long userId = null;
                for (Map.Entry<Long, Long> e : t.members.entrySet()) if (e.getValue() == memberId) userId = e.getKey();
                if (userId == null) throw new ApiError(404, MEMBER_NOT_EXIST, "no such member");
                if (userId == me.userId) throw new ApiError(400, EXPEL_ONESELF, "cannot expel oneself");
                t.members.remove(userId);
                activity(s, t, s.user(userId), "EXPEL", "%s left the team");
                ObjectNode o = Json.obj();
                o.set("members", members(s, t));
                return o;
            }
        });
        router.get("team-plus-products", req -> {
            req.requireMember();
            ArrayNode list = Json.arr();
            for (long[] p : PLUS_PRODUCTS) list.add(plusProduct(req.state(), p));
            ObjectNode o = Json.obj();
            o.set("teamPlusProducts", list);
            return o;
        });
        // The leader pays diamonds; the team gets more seats until the time runs out.
        router.post("team-plus-products/{teamPlusProductId}/purchase", req -> {
            State.User me = req.requireMember();
            State s = req.state();
            synchronized (s) {
                Team t = led(s, me);
                long[] p = null;
                for (long[] q : PLUS_PRODUCTS) if (q[0] == req.pathLong("teamPlusProductId")) p = q;
                if (p == null) throw ApiError.notFound("no such product");
                if (me.diamonds < p[3]) throw new ApiError(400, LACK_OF_DIAMOND, "not enough diamonds");
                long now = System.currentTimeMillis();
                long until = Math.max(now, t.plusExpireAt) + p[2] * 86_400_000L;
                // the product's maxTimeLimitDuration caps the time left
                if (until - now > p[2] * 3 * 86_400_000L) throw new ApiError(400, PLUS_EXCEED_MAX_TIME_LIMIT, "too much time left");
                me.diamonds -= p[3];
                me.consumedDiamonds += p[3];
                me.walletVersion++;
                t.plusAdded = (int) p[1];
                t.plusExpireAt = until;
                return teamInfo(s, t);
            }
        });
        // Routes under v2/teams/{teamId} come after the fixed paths above.
        router.get("v2/teams/{teamId}", req -> {
            req.requireCaller();
            synchronized (req.state()) {
                return teamInfo(req.state(), team(req.state(), req.pathLong("teamId")));
            }
        });
        // A member leaves; the leader deletes the team instead.
        router.delete("v2/teams/{teamId}", req -> {
            State.User me = req.requireMember();
            State s = req.state();
            synchronized (s) {
                Team t = team(s, req.pathLong("teamId"));
                if (!t.members.containsKey(me.userId)) throw new ApiError(400, USER_NOT_JOINED, "not in this team");
                if (t.leaderId == me.userId) throw new ApiError(400, USER_NOT_ALLOWED, "the leader cannot leave");
                t.members.remove(me.userId);
                activity(s, t, me, "LEAVE", "%s left the team");
            }
            return null;
        });
        router.get("v2/teams/{teamId}/joinable", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                joinable(req.state(), team(req.state(), req.pathLong("teamId")), me);
            }
            return null;
        });
        // A user with no team applies to a team that takes applications.
        router.post("v2/teams/{teamId}/applications", req -> {
            State.User me = req.requireMember();
            State s = req.state();
            synchronized (s) {
                Team t = team(s, req.pathLong("teamId"));
                joinable(s, t, me);
                Application a = new Application();
                a.applicationId = s.nextId();
                a.userId = me.userId;
                t.applications.add(a);
            }
            return null;
        });
        // TeamApplicantInfoListResponse (leader), oldest first.
        router.get("v2/teams/{teamId}/applications", req -> {
            State.User me = req.requireMember();
            State s = req.state();
            synchronized (s) {
                Team t = ledTeam(s, me, req.pathLong("teamId"));
                ArrayNode list = Json.arr();
                for (Application a : t.applications) {
                    State.User u = s.user(a.userId);
                    list.add(Json.obj().put("teamApplicationId", a.applicationId).put("userId", u.userId)
                            .put("displayName", u.displayName).put("createdAt", a.createdAt)
                            .put("profileImageUrl", s.profileImageUrl(u)));
                }
                ObjectNode o = Json.obj();
                o.set("teamApplicantsList", list);
                o.set("cursor", Json.obj().put("hasNext", false).put("count", list.size()).put("total", list.size()));
                return o;
            }
        });
        router.get("v2/teams/{teamId}/applications/summary", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                Team t = ledTeam(req.state(), me, req.pathLong("teamId"));
                return Json.obj().put("teamId", t.teamId).put("count", t.applications.size());
            }
        });
        router.put("v2/teams/{teamId}/applications/reject-all", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                ledTeam(req.state(), me, req.pathLong("teamId")).applications.clear();
            }
            return null;
        });
        router.put("v2/teams/{teamId}/applications/{teamApplicationId}/accept", req -> {
            State.User me = req.requireMember();
            State s = req.state();
            synchronized (s) {
                Team t = ledTeam(s, me, req.pathLong("teamId"));
                Application a = application(t, req.pathLong("teamApplicationId"));
                State.User u = s.user(a.userId);
                t.applications.remove(a);
                if (teamOf(s, u.userId) != null) throw new ApiError(400, USER_HAS_TEAM, "user has a team");
                if (t.members.size() >= maxMembers(t)) throw new ApiError(400, NOT_ENOUGH_SEAT, "team is full");
                join(s, t, u);
            }
            return null;
        });
        router.put("v2/teams/{teamId}/applications/{teamApplicationId}/reject", req -> {
            State.User me = req.requireMember();
            synchronized (req.state()) {
                Team t = ledTeam(req.state(), me, req.pathLong("teamId"));
                t.applications.remove(application(t, req.pathLong("teamApplicationId")));
            }
            return null;
        });
    }

    /** {id, added seats, days, price in diamonds, original price}. */
    static final long[][] PLUS_PRODUCTS = {{1, 5, 30, 300, 300}, {2, 10, 30, 500, 600}};

    static ObjectNode plusProduct(State s, long[] p) {
        return Json.obj().put("teamPlusProductId", p[0]).put("type", "TEAM_PLUS_NORMAL").put("addedMaxMemberCount", p[1])
                .put("timeLimitDuration", p[2]).put("maxTimeLimitDuration", p[2] * 3).put("originalPrice", p[4])
                .put("price", p[3]).put("discountPercentage", (p[4] - p[3]) * 100 / p[4])
                .put("previewImageUrl", s.imageUrl("team-plus-" + p[0] + ".png"));
    }

    static int maxMembers(Team t) {
        return MAX_MEMBERS + (t.plusExpireAt > System.currentTimeMillis() ? t.plusAdded : 0);
    }

    /** The team the user is in, or null. */
    public static Team teamOf(State s, long userId) {
        synchronized (s) {
            for (Team t : s.teams.values()) if (t.members.containsKey(userId)) return t;
            return null;
        }
    }

    static Team team(State s, long teamId) {
        Team t = s.teams.get(teamId);
        if (t == null) throw new ApiError(404, TEAM_NOT_EXIST, "no such team");
        return t;
    }

    static Team mine(State s, State.User me) {
        Team t = teamOf(s, me.userId);
        if (t == null) throw new ApiError(400, USER_NOT_JOINED, "not in a team");
        return t;
    }

    static Team led(State s, State.User me) {
        Team t = mine(s, me);
        if (t.leaderId != me.userId) throw new ApiError(403, NOT_LEADER, "not the leader");
        return t;
    }

    static Team ledTeam(State s, State.User me, long teamId) {
        Team t = led(s, me);
        if (t.teamId != teamId) throw new ApiError(403, NOT_LEADER, "not this team's leader");
        return t;
    }

    static void joinable(State s, Team t, State.User me) {
        if (teamOf(s, me.userId) != null) throw new ApiError(400, USER_HAS_TEAM, "already in a team");
        if (!t.applyOn) throw new ApiError(400, APPLICATION_NOT_AVAILABLE, "team takes no applications");
        for (Application a : t.applications) if (a.userId == me.userId) throw new ApiError(400, APPLICATION_SUBMITTED, "already applied");
        if (t.members.size() >= maxMembers(t)) throw new ApiError(400, NOT_ENOUGH_SEAT, "team is full");
    }

    static void join(State s, Team t, State.User u) {
        t.members.put(u.userId, s.nextId());
        activity(s, t, u, "JOIN", "%s joined the team");
    }

    static Invitation invitation(State s, long invitationId, State.User me) {
        for (Team t : s.teams.values())
            for (Invitation i : t.invitations)
                if (i.invitationId == invitationId && (i.inviteeId == me.userId || i.leaderId == me.userId)) return i;
        throw new ApiError(404, INVITATION_NOT_EXIST, "no such invitation");
    }

    static Invitation answerable(State s, long invitationId, State.User me) {
        Invitation i = invitation(s, invitationId, me);
        if (i.inviteeId != me.userId || !i.status.equals("PENDING")) throw new ApiError(400, INVITATION_NOT_EXIST, "invitation is closed");
        return i;
    }

    static Application application(Team t, long applicationId) {
        for (Application a : t.applications) if (a.applicationId == applicationId) return a;
        throw new ApiError(404, APPLICATION_NOT_FOUND, "no such application");
    }

    static void activity(State s, Team t, State.User u, String type, String base) {
        ObjectNode a = Json.obj().put("activityId", s.nextId()).put("leader", u.userId == t.leaderId)
                .put("type", type).put("createdAt", System.currentTimeMillis());
        a.set("user", Views.simpleUser(s, u));
        ObjectNode content = Json.obj().put("base", base);
        content.set("arguments", Json.arr().add(u.displayName));
        a.set("content", content);
        t.activities.add(a);
    }

    static String symbolUrl(State s, long symbolId) {
        return s.imageUrl("team-symbol-" + symbolId + ".png");
    }

    static ArrayNode members(State s, Team t) {
        ArrayNode list = Json.arr();
        for (Map.Entry<Long, Long> e : t.members.entrySet()) {
            ObjectNode m = Json.obj().put("memberId", e.getValue()).put("leader", e.getKey() == t.leaderId);
            m.set("user", Views.simpleUser(s, s.user(e.getKey())));
            list.add(m);
        }
        return list;
    }

    /** TeamInfo. */
    public static ObjectNode teamInfo(State s, Team t) {
        ObjectNode o = Json.obj().put("teamId", t.teamId).put("teamName", t.name).put("symbolUrl", symbolUrl(s, t.symbolId))
                .put("applyOn", t.applyOn).put("maxMemberCount", maxMembers(t)).put("points", t.points)
                .put("introduction", t.introduction);
        o.set("members", members(s, t));
        if (t.plusExpireAt > System.currentTimeMillis())
            o.set("teamPlus", Json.obj().put("type", "TEAM_PLUS_NORMAL").put("addedMaxMemberCount", t.plusAdded).put("expireAt", t.plusExpireAt));
        return o;
    }

    static ObjectNode simpleTeam(State s, Team t) {
        return Json.obj().put("teamId", t.teamId).put("teamName", t.name).put("symbolUrl", symbolUrl(s, t.symbolId))
                .put("points", t.points).put("deleted", !s.teams.containsKey(t.teamId));
    }

    static ObjectNode invitationInfo(State s, Team t, Invitation i) {
        ObjectNode o = Json.obj().put("invitationId", i.invitationId).put("status", i.status).put("createdAt", i.createdAt);
        o.set("invitee", Views.simpleUser(s, s.user(i.inviteeId)));
        o.set("leader", Views.simpleUser(s, s.user(i.leaderId)));
        o.set("team", simpleTeam(s, t));
        ObjectNode content = Json.obj().put("base", "%s invites you to the team %s");
        content.set("arguments", Json.arr().add(s.user(i.leaderId).displayName).add(t.name));
        o.set("content", content);
        return o;
    }

    /** TeamInvitationCandidateInfo: SENT (pending invitation), ALREADY_MEMBER, HAS_TEAM or AVAILABLE. */
    static ObjectNode candidate(State s, Team t, State.User u) {
        String status = "AVAILABLE";
        Long invitationId = null;
        Team theirs = teamOf(s, u.userId);
        if (theirs == t) status = "ALREADY_MEMBER";
        else if (theirs != null) status = "HAS_TEAM";
        else for (Invitation i : t.invitations)
            if (i.inviteeId == u.userId && i.status.equals("PENDING")) {
                status = "SENT";
                invitationId = i.invitationId;
            }
        ObjectNode user = Json.obj().put("hakunaId", u.hakunaId).put("displayName", u.displayName).put("gender", u.gender)
                .put("profileImageUrl", s.profileImageUrl(u)).put("profileThumbnailUrl", s.profileImageUrl(u))
                .put("status", u.status).put("followedBy", s.follows(u.userId, t.leaderId));
        user.set("userLevel", Views.userLevel(u));
        user.set("decoration", Views.decoration(u));
        ObjectNode o = Json.obj().put("status", status);
        o.set("user", user);
        if (invitationId != null) o.put("invitationId", invitationId);
        return o;
    }

    /** One page ({name: [...], last, cursor}) by offset and size query parameters. */
    static ObjectNode page(List<ObjectNode> all, Request req, String name) {
        int from = req.query("offset") == null ? 0 : Integer.parseInt(req.query("offset"));
        Integer size = req.queryInt("size");
        int to = Math.min(all.size(), from + (size == null ? 50 : size));
        ArrayNode list = Json.arr();
        for (ObjectNode n : all.subList(Math.min(from, to), to)) list.add(n);
        ObjectNode o = Json.obj();
        o.set(name, list);
        o.put("last", to >= all.size());
        if (to < all.size()) o.put("cursor", to);
        return o;
    }
}
