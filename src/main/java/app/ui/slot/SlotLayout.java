/*
 * Guest-count layouts, each mapping a 1-based slot index to a SlotProportion whose edges are
 * fractions of the whole area. Slot 1 is full size with no guests and the top half otherwise,
 * while guest slots share the bottom half in halves or thirds. For two and three guests, isTarget
 * mirrors the outer bottom slots from left to right. Indexes outside a layout's range return null.
 */
package app.ui.slot;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;

public enum SlotLayout {
    NO_GUEST("SLOT_LAYOUT_NO_GUEST", null) {
        public SlotProportion slotFor(int index, boolean isTarget) {
            switch(index) {
                case 1:
                    return SlotLayout.FULL;
                default:
                    return null;
            }
        }
    },
    ONE_GUEST("SLOT_LAYOUT_ONE_GUEST", null) {
        public SlotProportion slotFor(int index, boolean isTarget) {
            switch(index) {
                case 1:
                    return SlotLayout.TOP_HALF;
                case 2:
                    return SlotLayout.BOTTOM_HALF;
                default:
                    return null;
            }
        }
    },
    TWO_GUEST("SLOT_LAYOUT_TWO_GUEST", null) {
        public SlotProportion slotFor(int index, boolean isTarget) {
            switch(index) {
                case 1:
                    return SlotLayout.TOP_HALF;
                case 2:
                    // isTarget true puts slot 2 at bottom right and slot 3 at bottom left; false
                    // keeps the usual left-to-right order.
                    return isTarget?SlotLayout.BOTTOM_RIGHT_HALF:SlotLayout.BOTTOM_LEFT_HALF;
                case 3:
                    return isTarget?SlotLayout.BOTTOM_LEFT_HALF:SlotLayout.BOTTOM_RIGHT_HALF;
                default:
                    return null;
            }
        }
    },
    THREE_GUEST("SLOT_LAYOUT_THREE_GUEST", null) {
        public SlotProportion slotFor(int index, boolean isTarget) {
            switch(index) {
                case 1:
                    return SlotLayout.TOP_HALF;
                case 2:
                    return isTarget?SlotLayout.BOTTOM_RIGHT_THIRD:SlotLayout.BOTTOM_LEFT_THIRD;
                case 3:
                    // The centre third stays put either way; only slots 2 and 4 swap sides.
                    return SlotLayout.BOTTOM_CENTER_THIRD;
                case 4:
                    return isTarget?SlotLayout.BOTTOM_LEFT_THIRD:SlotLayout.BOTTOM_RIGHT_THIRD;
                default:
                    return null;
            }
        }
    };

    /**
     * String key given to each constant, separate from the enum's own name().
     */
    public final String layoutName;
    public static final SlotProportion TOP_HALF;
    public static final SlotProportion FULL;
    public static final SlotProportion BOTTOM_HALF;
    public static final SlotProportion BOTTOM_LEFT_HALF;
    public static final SlotProportion BOTTOM_RIGHT_HALF;
    public static final SlotProportion BOTTOM_LEFT_THIRD;
    public static final SlotProportion BOTTOM_CENTER_THIRD;
    public static final SlotProportion BOTTOM_RIGHT_THIRD;
    public static final SlotLayout.Companion Companion = new SlotLayout.Companion((DefaultConstructorMarker)null);

    public abstract SlotProportion slotFor(int index, boolean isTarget);

    public final int getGuestCount() {
        int count;
        // Counts follow declaration order, so reordering or inserting constants changes each
        // layout's guest count.
        switch(this.ordinal()) {
            case 0:
                count = 0;
                break;
            case 1:
                count = 1;
                break;
            case 2:
                count = 2;
                break;
            case 3:
                count = 3;
                break;
            default:
                // Reached only if a fifth constant is added without a matching case.
                throw new NoWhenBranchMatchedException();
        }

        return count;
    }

    SlotLayout(String layoutName, DefaultConstructorMarker constructorMarker) {
        this.layoutName = layoutName;
    }

    static {
        // These are assigned after the enum constants exist, so slotFor must not run during
        // constant construction or it would return null. Arguments are left, top, right and
        // bottom, so TOP_HALF spans the full width and the upper half.
        TOP_HALF = new SlotProportion(0.0F, 0.0F, 1.0F, 0.5F);
        FULL = new SlotProportion(0.0F, 0.0F, 1.0F, 1.0F);
        BOTTOM_HALF = new SlotProportion(0.0F, 0.5F, 1.0F, 1.0F);
        BOTTOM_LEFT_HALF = new SlotProportion(0.0F, 0.5F, 0.5F, 1.0F);
        BOTTOM_RIGHT_HALF = new SlotProportion(0.5F, 0.5F, 1.0F, 1.0F);
        // The three thirds split the width into near-equal float bands that meet at shared edges.
        BOTTOM_LEFT_THIRD = new SlotProportion(0.0F, 0.5F, 0.33333334F, 1.0F);
        BOTTOM_CENTER_THIRD = new SlotProportion(0.33333334F, 0.5F, 0.6666667F, 1.0F);
        BOTTOM_RIGHT_THIRD = new SlotProportion(0.6666667F, 0.5F, 1.0F, 1.0F);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker constructorMarker) {
        }
    }
}
