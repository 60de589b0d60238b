/*
 * Two fixed dice animation variants, each pairing a dice count with a width, a height and an
 * animated WebP asset URI. The Companion object has no members of its own.
 */
package app.playcenter.dice.state;

public enum DiceAnimation {
    /**
     * SINGLE shows one die. DOUBLE shows two and uses a larger width and height.
     */
    SINGLE(
        1,
        0.34F,
        0.75F,
        "asset:///img_dice_animated_1x.webp"
    ),
    DOUBLE(
        2,
        0.58F,
        1.33F,
        "asset:///img_dice_animated_double_1x.webp"
    );

    public static final Companion Companion = new Companion(null);
    public final int value;
    public final float width;
    public final float height;
    public final String url;
    public final long rollDuration;

    /**
     * The constructor stores the four arguments as given and does not check them.
     */
    DiceAnimation(int value, float width, float height, String url) {
        this.value = value;
        this.width = width;
        this.height = height;
        this.url = url;
        // rollDuration is the same 2013 for every constant and does not depend on the constructor
        // arguments.
        rollDuration = 2013L;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
