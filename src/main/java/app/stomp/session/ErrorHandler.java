package app.stomp.session;

import q3.a.d0.f;

public final class ErrorHandler<T> implements f {

    public final SubscribeErrorMapper owner;

    public ErrorHandler(SubscribeErrorMapper owner) {
        this.owner = owner;
    }

    @Override
    public void accept(Object o) {
        Throwable it = (Throwable) o;
        // Forwards every throwable to client.errors unchanged.
        this.owner.client.errors.f(it);
    }
}
