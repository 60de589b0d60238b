/*
 * For each error an RxJava stream delivers, wraps the Throwable in ResultState.Failure and pushes
 * it to the loader's stateSubject.
 */
package app.data;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final PagedListLoader viewModel;

    public ErrorConsumer(PagedListLoader pagedListLoader) {
        this.viewModel = pagedListLoader;
    }

    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        this.viewModel.stateSubject.onNext(new ResultState.Failure(th));
    }
}
