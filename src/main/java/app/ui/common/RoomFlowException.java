/*
 * Unchecked exception with no message and no extra fields.
 */
package app.ui.common;

public final class RoomFlowException extends RuntimeException {

}
