/*
 * Unchecked exception that carries only a numeric code; its message stays null.
 */
package app.playcenter.dice.state;

public final class DiceException extends RuntimeException {
    /** 에러 코드. */
    public final int code;

    public DiceException(int code) {
        this.code = code;
    }
}
