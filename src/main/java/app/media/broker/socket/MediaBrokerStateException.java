/*
 * Unchecked exception with no message or extra fields; only its type carries meaning.
 */
package app.media.broker.socket;

public final class MediaBrokerStateException extends RuntimeException {}
