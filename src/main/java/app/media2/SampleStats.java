/*
 * Accumulates the min, max, sum and count of long samples; with no samples min stays
 * Long.MAX_VALUE, max Long.MIN_VALUE and average returns 0.
 */
package app.media2;

public final class SampleStats {
    public double sum;
    public long count;
    public long min;
    public long max;

    public SampleStats() {
        min = Long.MAX_VALUE;
        max = Long.MIN_VALUE;
    }

    public final void add(long value) {
        if (min > value) {
            min = value;
        }
        if (max < value) {
            max = value;
        }
        // The sum is a double, so it does not wrap like a long but loses exactness past 2^53.
        sum += value;
        ++count;
    }

    public final double average() {
        return (count == 0L)
            ? 0.0d
            : sum / count;
    }

    @Override
    public String toString() {
        return "min:" + min + " max:" + max + ", " +
                "average:" + average() + " " +
                "(size:" + count + ")";
    }
}
