package app.live.room;

public final class FirstOfFourCombiner<T1, T2, T3, T4, R> implements q3.a.d0.h<T1, T2, T3, T4, R> {
    // Passes on the first value; the other three sources only signal with Unit
    @Override
    public final R a(T1 t1, T2 t2, T3 t3, T4 t4) {
        // These casts throw ClassCastException if a source emits anything other than j2.r.
        j2.r unit3 = (j2.r) t4;
        j2.r unit2 = (j2.r) t3;
        j2.r unit1 = (j2.r) t2;
        return (R) t1;
    }
}
