package standin.server;

/**
 * Stand-in for the app's own server: an error answer. The body has the shape of the app's
 * ApiErrorResponse ({code, message, errors[], details?, alertMessage?}); the app reads the code
 * from it (10006 = no access, which makes a logged-out app log in as a visitor; 20001 = login failed).
 */
public class ApiError extends RuntimeException {
    public static final int BAD_REQUEST = 10_001;
    public static final int ILLEGAL_STATE = 10_002;
    public static final int PERMISSION_DENIED = 10_005;
    public static final int ACCESS_DENIED = 10_006;
    public static final int LOGIN_FAILED = 20_001;
    public static final int ACCOUNT_NOT_EXIST = 20_002;
    public static final int LIVE_NOT_FOUND_ROOM = 30_005;

    public final int status;
    public final int code;

    public ApiError(int status, int code, String message) {
        super(message);
        this.status = status;
        this.code = code;
    }

    public static ApiError badRequest(String message) {
        return new ApiError(400, BAD_REQUEST, message);
    }

    public static ApiError accessDenied() {
        return new ApiError(401, ACCESS_DENIED, "access denied");
    }

    public static ApiError notFound(String message) {
        return new ApiError(404, BAD_REQUEST, message);
    }

    public static ApiError permissionDenied(String message) {
        return new ApiError(403, PERMISSION_DENIED, message);
    }

    public byte[] body() {
        return Json.write(Json.obj().put("code", code).put("message", getMessage()).set("errors", Json.arr()));
    }
}
