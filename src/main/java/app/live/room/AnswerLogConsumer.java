package app.live.room;

import q3.a.d0.f;

public final class AnswerLogConsumer<T> implements f {
    public static final AnswerLogConsumer INSTANCE = new AnswerLogConsumer<>();

    /**
     * Only a true answer enters the branch. A null value throws NullPointerException when unboxed.
     */
    @Override
    public void accept(Object o) {
        Boolean answer = (Boolean) o;
        if (answer) {
            w3.a.a.a_2 tree = w3.a.a.c;
        }
    }
}
