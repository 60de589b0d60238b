/*
 * Value class for a rectangle given as left, top, right and bottom fractions, with field-wise
 * equality, hashing and a readable string form.
 */
package app.ui.slot;

public final class SlotProportion{
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public SlotProportion(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }


    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof SlotProportion) {
                SlotProportion proportion = (SlotProportion)other;
                // Float.compare rather than ==, so NaN equals NaN and 0.0 differs from -0.0, which
                // matches floatToIntBits in hashCode.
                if(Float.compare(this.left, proportion.left) == 0 && Float.compare(this.top, proportion.top) == 0 && Float.compare(this.right, proportion.right) == 0 && Float.compare(this.bottom, proportion.bottom) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }


    public int hashCode() {
        // Folds the four bit patterns in field order with multiplier 31, so equal proportions
        // always hash alike.
        int result = Float.floatToIntBits(this.left);
        result = result * 31 + Float.floatToIntBits(this.top);
        result = result * 31 + Float.floatToIntBits(this.right);
        result = result * 31 + Float.floatToIntBits(this.bottom);
        return result;
    }


    public String toString() {
        return "SlotProportion(left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + ")";
    }

}
