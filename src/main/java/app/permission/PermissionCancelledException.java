/*
 * Unchecked exception that PermissionResultMapper raises when the request screen does not return
 * OK.
 */
package app.permission;

public final class PermissionCancelledException extends RuntimeException {}
