package app.data;

public final class ErrorConsumer<T> implements q3.a.d0.f {
    public final PagedListLoader viewModel;

    public ErrorConsumer(PagedListLoader pagedListLoader) {
        this.viewModel = pagedListLoader;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        // The error is published as a Failure state; nothing retries here.
        this.viewModel.stateSubject.f(new ResultState.Failure(th));
        w3.a.a.a_2 logger = w3.a.a.c;
    }
}
