package app.live.room;

public final class FirstOfFourCombiner<T1, T2, T3, T4, R> implements io.reactivex.functions.Function4<T1, T2, T3, T4, R> {
    // Passes on the first value; the other three sources only signal with Unit
    @Override
    public final R apply(T1 t1, T2 t2, T3 t3, T4 t4) {
        // These casts throw ClassCastException if a source emits anything other than j2.r.
        kotlin.Unit unit3 = (kotlin.Unit) t4;
        kotlin.Unit unit2 = (kotlin.Unit) t3;
        kotlin.Unit unit1 = (kotlin.Unit) t2;
        return (R) t1;
    }
}
