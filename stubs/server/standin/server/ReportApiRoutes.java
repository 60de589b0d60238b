package standin.server;

import com.fasterxml.jackson.databind.JsonNode;

/**
 * Stand-in for the app's own server: ReportApi. Reports of users, rooms and chat rooms are kept
 * (State.reports) for the operators; only an agent may warn a user.
 */
public final class ReportApiRoutes {
    private ReportApiRoutes() {}

    static void register(Router router) {
        // LiveRoomAbuseReportRequest {reportType, hakunaId, roomId?, ...}
        router.post("abuse-reports", req -> {
            State.User me = req.requireMember();
            JsonNode body = req.json();
            if (Json.text(body, "reportType") == null) throw ApiError.badRequest("reportType is required");
            if (req.state().userByHakunaId(String.valueOf(Json.text(body, "hakunaId"))) == null) {
                throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such user");
            }
            return keep(req, me, "user", body);
        });
        // LiveRoomAbuseReportRequestV2, ChatRoomAbuseReportRequest
        router.post("abuse-reports/live-room-reports", req -> keep(req, req.requireMember(), "live-room", req.json()));
        router.post("abuse-reports/chat-room-reports", req -> keep(req, req.requireMember(), "chat-room", req.json()));
        // LiveRoomAbuseWarningRequest {warnType, abuserUserId}: agents only.
        router.post("abuse-warnings", req -> {
            State.User me = req.requireMember();
            if (!me.agent) throw ApiError.permissionDenied("agents only");
            JsonNode body = req.json();
            if (!body.hasNonNull("abuserUserId") || req.state().user(body.get("abuserUserId").asLong()) == null) {
                throw new ApiError(404, ApiError.ACCOUNT_NOT_EXIST, "no such user");
            }
            return keep(req, me, "warning", body);
        });
    }

    static Object keep(Request req, State.User reporter, String kind, JsonNode body) {
        req.state().reports.add(new Object[]{reporter.userId, kind, body});
        return null;
    }
}
