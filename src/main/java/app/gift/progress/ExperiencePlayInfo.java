/*
 * Immutable value for a progress play from start to end out of max, with a duration scaled from a
 * four-second full run.
 */
package app.gift.progress;

public final class ExperiencePlayInfo {
    public final int start;
    public final int end;
    public final int max;
    public final long durationMs;

    public ExperiencePlayInfo(long start, long end, long max) {
        this.start = (int) start;
        this.end = (int) end;
        this.max = (int) max;
        // The duration is the covered fraction of max times 4000 ms: start 100, end 300 and max
        // 1000 give 200 / 1000 * 4000 = 800. The inputs are cast to int first, and a max of zero
        // gives a floating infinity or NaN before the cast to long.
        durationMs = (long) ((double) (this.end - this.start) / this.max * 4000L);
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ExperiencePlayInfo) {
                ExperiencePlayInfo other = (ExperiencePlayInfo) o;
                // Equality and hashCode use only start, end and max, because durationMs follows
                // from them.
                if (start == other.start && end == other.end && max == other.max) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return (start * 31 + end) * 31 + max;
    }

    @Override
    public String toString() {
        return "ExperiencePlayInfo(start=" + start + ", end=" + end + ", max=" + max + ")";
    }
}
