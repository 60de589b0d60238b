package app.dialog;

/**
 * An item together with its position.
 */
public final class IndexedValue<T> {
    public final int index;
    public final T value;

    /**
     * Neither argument is checked; any index, even negative, and a null value are accepted.
     */
    public IndexedValue(int index, T value) {
        this.index = index;
        this.value = value;
    }
}
