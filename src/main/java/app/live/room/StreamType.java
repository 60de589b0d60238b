/*
 * Stream kinds, each paired with an integer code: CALL is 2 and MEDIA is 1.
 */
package app.live.room;

public enum StreamType {
    CALL(2),
    MEDIA(1);
    
    public final int code;

    private StreamType(int code) {
        this.code = code;
    }
}
