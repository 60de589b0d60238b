/*
 * Six die faces, each mapping its pip value 1 to 6 to the drawable shown for it. The Companion
 * object has no members.
 */
package app.playcenter.dice.state;

import com.obbetra.bora.R;

public enum DiceFace {
    ONE(1, R.drawable.img_dice_1),
    TWO(2, R.drawable.img_dice_2),
    THREE(3, R.drawable.img_dice_3),
    FOUR(4, R.drawable.img_dice_4),
    FIVE(5, R.drawable.img_dice_5),
    SIX(6, R.drawable.img_dice_6);

    public static final Companion Companion = new Companion(null);
    /**
     * The value is always the ordinal plus one, so ONE is 1 and SIX is 6.
     */
    public final int value;
    public final int imageRes;

    DiceFace(int value, int imageRes) {
        this.value = value;
        this.imageRes = imageRes;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
