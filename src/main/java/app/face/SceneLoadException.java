package app.face;

/**
 * This exception occurs when decrypting/loading a file.
 */
public class SceneLoadException extends Exception {
    /**
     * Keeps the underlying cause; provideResourceData turns this exception into a null result.
     */
    public SceneLoadException(String msg, Throwable e) {
        super(msg, e);
    }
}
