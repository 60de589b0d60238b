/*
 * Value holder for a fee range with inclusive bounds and field-based equals, hashCode and
 * toString.
 */
package app.playcenter;

public final class PlayItemConstraintsInfo {
    public final long minPlayFee;
    public final long maxPlayFee;

    public PlayItemConstraintsInfo(long minPlayFee, long maxPlayFee) {
        this.minPlayFee = minPlayFee;
        this.maxPlayFee = maxPlayFee;
    }

    public final boolean isWithinRange(Long fee) {
        // Both bounds are inclusive and null is never in range. With 100 and 500, the fees 100 and
        // 500 pass, while 99, 501 and null fail.
        return fee != null && this.minPlayFee <= fee && this.maxPlayFee >= fee;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof PlayItemConstraintsInfo && (this.minPlayFee == ((PlayItemConstraintsInfo) obj).minPlayFee) && (this.maxPlayFee == ((PlayItemConstraintsInfo) obj).maxPlayFee));
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Combines both fields, so ranges that are equal under equals hash alike.
        return (Long.hashCode(this.minPlayFee) * 31) + Long.hashCode(this.maxPlayFee);
    }

    @Override
    public String toString() {
        return new StringBuilder("PlayItemConstraintsInfo(minPlayFee=").append(this.minPlayFee).append(", maxPlayFee=").append(this.maxPlayFee).append(")").toString();
    }
}
