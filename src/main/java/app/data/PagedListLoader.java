/*
 * Loads a list one page at a time through the subclass's fetchPage and publishes the accumulated
 * items and a load state through two BehaviorSubjects. refresh replaces the list with the page for
 * initialCursor, loadMore appends the page for the stored nextCursor, and reset drops everything
 * back to an unloaded list. Every read and write of the paging fields happens while holding the
 * monitor of resultsSubject, including inside the result callbacks. Fetches are subscribed on the
 * io scheduler and their results are handled on the main scheduler. A running refresh blocks
 * loadMore and reset, and a running loadMore makes further loadMore calls do nothing.
 */
package app.data;

import app.shared.base.reactive.android.schedulers.SchedulerProvider;
import app.data.optional.Optional;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Callable;

public abstract class PagedListLoader<Cursor, Value> {
  /**
   * A handle that is non-null and not disposed marks its kind of request as running, and refresh,
   * reset and loadMore test exactly that before acting.
   */
  public io.reactivex.disposables.Disposable pendingDisposable;
  public io.reactivex.disposables.Disposable loadMoreDisposable;
  public io.reactivex.disposables.Disposable refreshDisposable;
  public boolean hasPrevious = true;
  /**
   * Once false, loadMore does nothing until reset or a successful refresh sets it again.
   */
  public boolean hasNext = true;
  /**
   * Optional.EMPTY means no page has been loaded yet, which observeList takes as its cue to start
   * loading. This subject's monitor is also the lock for all mutable fields.
   */
  public final io.reactivex.subjects.BehaviorSubject<Optional<List<Value>>> resultsSubject = io.reactivex.subjects.BehaviorSubject.createDefault((Optional) Optional.EMPTY);
  public final io.reactivex.subjects.BehaviorSubject<ResultState> stateSubject = io.reactivex.subjects.BehaviorSubject.createDefault(ResultState.Idle.INSTANCE);
  /**
   * refresh always passes this value to fetchPage.
   */
  public final Cursor initialCursor;
  public Cursor previousCursor;
  /**
   * Cursor that loadMore hands to fetchPage, replaced by the nextCursor of each LoadResult.
   */
  public Cursor nextCursor;

  public PagedListLoader(Cursor initialCursor) {
    // The argument is not used; paging always starts from a null cursor.
    this.initialCursor = null;
    this.previousCursor = null;
    this.nextCursor = null;
  }

  /**
   * One fetched page: its items, whether more pages follow, and the cursor for the following page.
   */
  public static final class LoadResult<Cursor, Value> {
    public final boolean hasNext;
    public final Cursor nextCursor;
    public final List<Value> items;

    public LoadResult(boolean hasNext, Cursor nextCursor, List<? extends Value> items) {
      // A null item list throws here, so the append and replace steps can rely on a list.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(items, "list");

      this.hasNext = hasNext;
      this.nextCursor = nextCursor;
      this.items = (List<Value>) items;
    }
  }

  /**
   * Serializable copy of the paging position and items taken at one moment.
   */
  public static final class Snapshot<Cursor, Value> implements Serializable {
    public final Cursor previousCursor;
    public final Cursor nextCursor;
    public final boolean hasNext;
    public final List<Value> items;

    public Snapshot(Cursor previousCursor, Cursor nextCursor, boolean hasPrevious, boolean hasNext,
        List<? extends Value> items) {
      this.previousCursor = previousCursor;
      this.nextCursor = nextCursor;
      this.hasNext = hasNext;
      this.items = (List<Value>) items;
    }
  }

  /**
   * stateSubject starts with a default value, so the null branch runs only if the subject holds no
   * value.
   */
  public final ResultState getState() {
    Object e = stateSubject.getValue();
    if (e == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }

    return (ResultState) e;
  }

  /**
   * Reads all fields under one lock, so a snapshot never pairs cursors from one page with items
   * from another. When no list is held, kotlin.collections.CollectionsKt.emptyList() is used, as in loadMore.
   */
  public final Snapshot<Cursor, Value> getSnapshot() {
    Snapshot<Cursor, Value> resultSnapshot;
    synchronized (resultsSubject) {
      Cursor previousCursor = this.previousCursor;
      Cursor nextCursor = this.nextCursor;
      boolean hasPrevious = this.hasPrevious;
      boolean hasNext = this.hasNext;
      Optional optional = resultsSubject.getValue();
      List items;
      if (optional == null || (items = (List) optional.value) == null) {
        items = kotlin.collections.CollectionsKt.emptyList();
      }
      resultSnapshot = new Snapshot<>(previousCursor, nextCursor, hasPrevious, hasNext, items);
    }

    return resultSnapshot;
  }

  /**
   * Called on the caller's thread while the lock is held, at the moment refresh or loadMore runs;
   * the returned Single is later subscribed on the io scheduler.
   */
  public abstract io.reactivex.Single<LoadResult<Cursor, Value>> fetchPage(Cursor cursor);

  /**
   * Disposes all three handles but keeps the references; a disposed handle counts as idle, so
   * later refresh or loadMore calls can start new work.
   */
  public final void cancelPending() {
    synchronized (resultsSubject) {
      io.reactivex.disposables.Disposable refreshDisposable = this.refreshDisposable;
      if (refreshDisposable != null) {
        refreshDisposable.dispose();
      }

      io.reactivex.disposables.Disposable pendingDisposable = this.pendingDisposable;
      if (pendingDisposable != null) {
        pendingDisposable.dispose();
      }

      io.reactivex.disposables.Disposable loadMoreDisposable = this.loadMoreDisposable;
      if (loadMoreDisposable != null) {
        loadMoreDisposable.dispose();
      }
    }
  }

  /**
   * defer makes the unloaded-list check happen on each subscription rather than when observeList
   * is called.
   */
  public final io.reactivex.Observable<List<Value>> observeList() {
    io.reactivex.Observable pVar = io.reactivex.Observable.defer(new Callable() {
      @Override
      public Object call() {
        io.reactivex.Observable list;
        synchronized (PagedListLoader.this.resultsSubject) {
          Optional optional = PagedListLoader.this.resultsSubject.getValue();
          // No page yet, so the first page is requested; loadMore's own guards stop duplicate
          // requests from several subscribers.
          if ((optional != null ? (List) optional.value : null) == null) {
            PagedListLoader.this.loadMore();
          }

          // Because resultsSubject is a BehaviorSubject, a new subscriber immediately gets the
          // current value passed through OptionalListMapper.
          list = PagedListLoader.this.resultsSubject.map(OptionalListMapper.INSTANCE);
        }
        return list;
      }
    });
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pVar, "Observable.defer {\n     \u2026yList() }\n        }\n    }");

    return pVar;
  }

  public final io.reactivex.Observable<ResultState> observeState() {
    io.reactivex.Observable pVar;

    // hide() keeps callers from casting back to the subject and pushing states.
    pVar = stateSubject.hide();
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pVar, "stateSubject.hide()");

    return pVar;
  }

  /**
   * Does nothing while refreshDisposable is set and isDisposed() returns false. Otherwise it cancels
   * pending and load-more work and returns to the first page with no items.
   */
  public final void reset() {
    synchronized (resultsSubject) {
      io.reactivex.disposables.Disposable refreshDisposable = this.refreshDisposable;
      if (refreshDisposable == null || refreshDisposable.isDisposed()) {
        io.reactivex.disposables.Disposable pendingDisposable = this.pendingDisposable;
        if (pendingDisposable != null) {
          pendingDisposable.dispose();
        }

        io.reactivex.disposables.Disposable loadMoreDisposable = this.loadMoreDisposable;
        if (loadMoreDisposable != null) {
          loadMoreDisposable.dispose();
        }

        this.hasNext = true;
        this.previousCursor = null;
        this.nextCursor = null;
        // Existing observeList subscribers see the unloaded value but trigger no load; only a new
        // subscription or an explicit loadMore fetches again.
        stateSubject.onNext(ResultState.Idle.INSTANCE);

        io.reactivex.subjects.BehaviorSubject<Optional<List<Value>>> resultsSubject = this.resultsSubject;
        Optional.Factory companion = Optional.Companion;
        resultsSubject.onNext((Optional) Optional.EMPTY);
      }
    }
  }

  /**
   * Ignored while a refresh is running; otherwise it cancels pending and load-more work and
   * replaces the list with a freshly fetched first page.
   */
  public final void refresh() {
    synchronized (resultsSubject) {
      io.reactivex.disposables.Disposable refreshDisposable = this.refreshDisposable;
      if (refreshDisposable == null || refreshDisposable.isDisposed()) {
        io.reactivex.disposables.Disposable pendingDisposable = this.pendingDisposable;
        if (pendingDisposable != null) {
          pendingDisposable.dispose();
        }

        io.reactivex.disposables.Disposable loadMoreDisposable = this.loadMoreDisposable;
        if (loadMoreDisposable != null) {
          loadMoreDisposable.dispose();
        }

        // fromAction runs at subscription on the io scheduler, so Refreshing is emitted from that
        // thread before fetchPage's Single is subscribed.
        this.refreshDisposable = io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
          @Override
          public final void run() {
            PagedListLoader.this.stateSubject.onNext(ResultState.Refreshing.INSTANCE);
          }
        }).andThen(fetchPage(initialCursor)).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.main()).doOnEvent(new io.reactivex.functions.BiConsumer() {
          @Override
          public void accept(Object result, Object error) {
            // doOnEvent runs before the subscribe callbacks. On success the state therefore ends
            // as Empty, and on failure it goes Empty and then Failure.
            PagedListLoader.this.stateSubject.onNext(ResultState.Empty.INSTANCE);
          }
        }).subscribe(new io.reactivex.functions.Consumer() {
          @Override
          public void accept(Object o) {
            LoadResult<Cursor, Value> result = (LoadResult<Cursor, Value>) o;
            synchronized (PagedListLoader.this.resultsSubject) {
              // Clearing the handle lets loadMore and reset act again.
              PagedListLoader.this.refreshDisposable = null;
              PagedListLoader.this.previousCursor = null;
              PagedListLoader.this.hasPrevious = true;
              PagedListLoader.this.hasNext = result.hasNext;
              PagedListLoader.this.nextCursor = result.nextCursor;
              // Replaces the whole list with the first page; earlier pages are dropped.
              PagedListLoader.this.resultsSubject.onNext(Optional.Companion.of(result.items));
            }
          }
        }, new io.reactivex.functions.Consumer() {
          @Override
          public void accept(Object o) {
            Throwable error = (Throwable) o;
            synchronized (PagedListLoader.this.resultsSubject) {
              // After a failed refresh the list is empty and hasNext is false, so loadMore stays
              // inert until another refresh or a reset.
              PagedListLoader.this.hasNext = false;
              PagedListLoader.this.nextCursor = null;
              PagedListLoader.this.resultsSubject.onNext(Optional.Companion.of(kotlin.collections.CollectionsKt.emptyList()));
              PagedListLoader.this.stateSubject.onNext(new ResultState.Failure(error));
            }
          }
        });
      }
    }
  }

  /**
   * Returns silently when hasNext is false, a refresh is running, or a load-more is already
   * running.
   */
  public final void loadMore() {
    synchronized (resultsSubject) {
      if (hasNext) {
        io.reactivex.disposables.Disposable refreshDisposable = this.refreshDisposable;
        if (refreshDisposable == null || refreshDisposable.isDisposed()) {
          io.reactivex.disposables.Disposable loadMoreDisposable = this.loadMoreDisposable;
          if (loadMoreDisposable == null || loadMoreDisposable.isDisposed()) {
            this.loadMoreDisposable = io.reactivex.Completable.fromAction(new io.reactivex.functions.Action() {
              @Override
              public final void run() {
                PagedListLoader.this.stateSubject.onNext(ResultState.Loading.INSTANCE);
              }
            }).andThen(fetchPage(nextCursor)).subscribeOn(SchedulerProvider.io()).observeOn(SchedulerProvider.main()).doOnEvent(new io.reactivex.functions.BiConsumer() {
              @Override
              public void accept(Object result, Object error) {
                PagedListLoader.this.stateSubject.onNext(ResultState.Empty.INSTANCE);
              }
            }).subscribe(new io.reactivex.functions.Consumer() {
              @Override
              public void accept(Object o) {
                LoadResult<Cursor, Value> result = (LoadResult<Cursor, Value>) o;
                synchronized (PagedListLoader.this.resultsSubject) {
                  PagedListLoader.this.loadMoreDisposable = null;
                  PagedListLoader.this.hasNext = result.hasNext;
                  PagedListLoader.this.nextCursor = result.nextCursor;
                  // An empty page emits no new list but still updates hasNext and nextCursor. For
                  // example, held [a, b] plus page [c] emits [a, b, c].
                  if (!result.items.isEmpty()) {
                    Optional current = PagedListLoader.this.resultsSubject.getValue();
                    List items;
                    if (current == null || (items = (List) current.value) == null) {
                      items = kotlin.collections.CollectionsKt.emptyList();
                    }
                    PagedListLoader.this.resultsSubject.onNext(Optional.Companion.of(kotlin.collections.CollectionsKt.plus(items, result.items)));
                  }
                }
              }
            }, new io.reactivex.functions.Consumer() {
              @Override
              public void accept(Object o) {
                Throwable error = (Throwable) o;
                // hasNext and nextCursor stay as they were, so a later loadMore retries the same
                // cursor; after an error the RxJava subscription reports isDisposed() true, which
                // passes the check above.
                PagedListLoader.this.stateSubject.onNext(new ResultState.Failure(error));
              }
            });
          }
        }
      }
    }
  }
}
