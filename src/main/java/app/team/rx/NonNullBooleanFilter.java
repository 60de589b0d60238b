package app.team.rx;

public final class NonNullBooleanFilter<T> implements q3.a.d0.k {
    public static final NonNullBooleanFilter INSTANCE = new NonNullBooleanFilter<>();

    @Override // q3.a.d0.k
    public final boolean test(Object obj) {
        Boolean bool = (Boolean) obj;
        if (bool != null) {
            // Only true passes. False is filtered out, and null throws.
            return bool.booleanValue();
        }
        j2.y.d.i.j("it");
        throw null;
    }
}
