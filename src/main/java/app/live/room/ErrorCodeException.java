/*
 * Unchecked exception that carries a numeric error code for callers to inspect.
 */
package app.live.room;

public final class ErrorCodeException extends RuntimeException {
    public final int errorCode;

    public ErrorCodeException(int errorCode) {
        this.errorCode = errorCode;
    }
}
