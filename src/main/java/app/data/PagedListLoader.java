package app.data;

import app.rx.core.schedulers.SchedulerProvider;
import app.data.optional.Optional;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads a list page by page through fetchPage. Cursors, paging flags and disposables are changed
 * under the resultsSubject lock. A running refresh blocks reset and loadMore, and only one
 * loadMore runs at a time.
 */
public abstract class PagedListLoader<Cursor, Value> {
  public q3.a.b0.c pendingDisposable;
  public q3.a.b0.c loadMoreDisposable;
  public q3.a.b0.c refreshDisposable;
  public boolean hasPrevious = true;
  public boolean hasNext = true;
  public final q3.a.l0.a<Optional<List<Value>>> resultsSubject = q3.a.l0.a.r0(Optional.EMPTY);
  public final q3.a.l0.a<ResultState> stateSubject = q3.a.l0.a.r0(ResultState.Idle.INSTANCE);
  public final Cursor initialCursor;
  public Cursor previousCursor;
  public Cursor nextCursor;

  public PagedListLoader(Cursor initialCursor) {
    // The argument is not used; paging always starts from a null cursor.
    this.initialCursor = null;
    this.previousCursor = null;
    this.nextCursor = null;
  }

  /**
   * One page returned by fetchPage: its items, whether more pages follow, and the cursor for the
   * next request. A null items list is rejected with an exception.
   */
  public static final class LoadResult<Cursor, Value> {
    public final boolean hasNext;
    public final Cursor nextCursor;
    public final List<Value> items;

    public LoadResult(boolean hasNext, Cursor nextCursor, List<? extends Value> items) {
      if (items == null) {
        j2.y.d.i.j("list");
        throw null;
      }

      this.hasNext = hasNext;
      this.nextCursor = nextCursor;
      this.items = (List<Value>) items;
    }
  }

  /**
   * Copy of paging position and loaded items. It serializes only if Cursor, Value and the list
   * also do.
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
   * Throws IllegalArgumentException when no current state is available.
   */
  public final ResultState getState() {
    Object e = stateSubject.s0();
    if (e == null) {
      throw new IllegalArgumentException("Required value was null.".toString());
    }

    return (ResultState) e;
  }

  /**
   * Reads all fields under one lock, so a snapshot never pairs cursors from one page with items
   * from another. When no list is held, j2.u.m.f is used, as in loadMore.
   */
  public final Snapshot<Cursor, Value> getSnapshot() {
    Snapshot<Cursor, Value> resultSnapshot;
    synchronized (resultsSubject) {
      Cursor previousCursor = this.previousCursor;
      Cursor nextCursor = this.nextCursor;
      boolean hasPrevious = this.hasPrevious;
      boolean hasNext = this.hasNext;
      Optional optional = resultsSubject.s0();
      List items;
      if (optional == null || (items = (List) optional.value) == null) {
        items = j2.u.m.f;
      }
      resultSnapshot = new Snapshot<>(previousCursor, nextCursor, hasPrevious, hasNext, items);
    }

    return resultSnapshot;
  }

  public abstract q3.a.v<LoadResult<Cursor, Value>> fetchPage(Cursor cursor);

  /**
   * Disposes all three operations. Cursors, flags and loaded items are left as they are.
   */
  public final void cancelPending() {
    synchronized (resultsSubject) {
      q3.a.b0.c refreshDisposable = this.refreshDisposable;
      if (refreshDisposable != null) {
        refreshDisposable.dispose();
      }

      q3.a.b0.c pendingDisposable = this.pendingDisposable;
      if (pendingDisposable != null) {
        pendingDisposable.dispose();
      }

      q3.a.b0.c loadMoreDisposable = this.loadMoreDisposable;
      if (loadMoreDisposable != null) {
        loadMoreDisposable.dispose();
      }
    }
  }

  /**
   * The Callable runs when invoked, not when observeList is called. If no list is loaded yet, it
   * starts loadMore first, then maps results through OptionalListMapper.
   */
  public final q3.a.p<List<Value>> observeList() {
    q3.a.p pVar = q3.a.p.s(new Callable() {
      @Override
      public Object call() {
        q3.a.p list;
        synchronized (PagedListLoader.this.resultsSubject) {
          Optional optional = PagedListLoader.this.resultsSubject.s0();
          if ((optional != null ? (List) optional.value : null) == null) {
            PagedListLoader.this.loadMore();
          }

          list = PagedListLoader.this.resultsSubject.O(OptionalListMapper.INSTANCE);
        }
        return list;
      }
    });
    j2.y.d.i.b(pVar, "Observable.defer {\n     \u2026yList() }\n        }\n    }");

    return pVar;
  }

  public final q3.a.p<ResultState> observeState() {
    q3.a.p pVar;

    pVar = new q3.a.e0.e.e.j0<>(stateSubject);
    j2.y.d.i.b(pVar, "stateSubject.hide()");

    return pVar;
  }

  /**
   * Does nothing while refreshDisposable is set and e() returns false. Otherwise it cancels
   * pending and load-more work and returns to the first page with no items.
   */
  public final void reset() {
    synchronized (resultsSubject) {
      q3.a.b0.c refreshDisposable = this.refreshDisposable;
      if (refreshDisposable == null || refreshDisposable.e()) {
        q3.a.b0.c pendingDisposable = this.pendingDisposable;
        if (pendingDisposable != null) {
          pendingDisposable.dispose();
        }

        q3.a.b0.c loadMoreDisposable = this.loadMoreDisposable;
        if (loadMoreDisposable != null) {
          loadMoreDisposable.dispose();
        }

        // With nextCursor cleared, the next loadMore fetches from the start, matching
        // initialCursor, which is always null.
        this.hasNext = true;
        this.previousCursor = null;
        this.nextCursor = null;
        stateSubject.f(ResultState.Idle.INSTANCE);

        q3.a.l0.a<Optional<List<Value>>> resultsSubject = this.resultsSubject;
        Optional.Factory companion = Optional.Companion;
        resultsSubject.f(Optional.EMPTY);
      }
    }
  }

  /**
   * A refresh in progress is never restarted. fetchPage is called here, while the lock is held, to
   * build the request.
   */
  public final void refresh() {
    synchronized (resultsSubject) {
      q3.a.b0.c refreshDisposable = this.refreshDisposable;
      if (refreshDisposable == null || refreshDisposable.e()) {
        q3.a.b0.c pendingDisposable = this.pendingDisposable;
        if (pendingDisposable != null) {
          pendingDisposable.dispose();
        }

        q3.a.b0.c loadMoreDisposable = this.loadMoreDisposable;
        if (loadMoreDisposable != null) {
          loadMoreDisposable.dispose();
        }

        this.refreshDisposable = q3.a.c.v(new q3.a.d0.a() {
          @Override
          public final void run() {
            PagedListLoader.this.stateSubject.f(ResultState.Refreshing.INSTANCE);
          }
        }).l(fetchPage(initialCursor)).H(SchedulerProvider.backgroundScheduler()).z(SchedulerProvider.mainScheduler()).n(new q3.a.d0.b() {
          @Override
          public void accept(Object result, Object error) {
            // Runs for success and failure alike.
            PagedListLoader.this.stateSubject.f(ResultState.Done.INSTANCE);
          }
        }).F(new q3.a.d0.f() {
          @Override
          public void accept(Object o) {
            LoadResult<Cursor, Value> result = (LoadResult<Cursor, Value>) o;
            synchronized (PagedListLoader.this.resultsSubject) {
              // Clearing the handle lets reset, refresh and loadMore proceed without depending on
              // disposal state.
              PagedListLoader.this.refreshDisposable = null;
              PagedListLoader.this.previousCursor = null;
              PagedListLoader.this.hasPrevious = true;
              PagedListLoader.this.hasNext = result.hasNext;
              PagedListLoader.this.nextCursor = result.nextCursor;
              // A refresh replaces the whole list instead of adding to it.
              PagedListLoader.this.resultsSubject.f(Optional.Companion.of(result.items));
            }
          }
        }, new q3.a.d0.f() {
          @Override
          public void accept(Object o) {
            Throwable error = (Throwable) o;
            synchronized (PagedListLoader.this.resultsSubject) {
              // After a failed refresh, hasNext false stops loadMore until reset or a successful
              // refresh.
              PagedListLoader.this.hasNext = false;
              PagedListLoader.this.nextCursor = null;
              PagedListLoader.this.resultsSubject.f(Optional.Companion.of(j2.u.m.f));
              PagedListLoader.this.stateSubject.f(new ResultState.Failure(error));
              w3.a.a.a_2 forest = w3.a.a.c;
            }
          }
        });
      }
    }
  }

  /**
   * Does nothing when no further page exists, a refresh is running, or another loadMore is
   * running.
   */
  public final void loadMore() {
    synchronized (resultsSubject) {
      if (hasNext) {
        q3.a.b0.c refreshDisposable = this.refreshDisposable;
        if (refreshDisposable == null || refreshDisposable.e()) {
          q3.a.b0.c loadMoreDisposable = this.loadMoreDisposable;
          if (loadMoreDisposable == null || loadMoreDisposable.e()) {
            // fetchPage is called now with nextCursor as read under the lock, so the request uses
            // the cursor current at this moment.
            this.loadMoreDisposable = q3.a.c.v(new q3.a.d0.a() {
              @Override
              public final void run() {
                PagedListLoader.this.stateSubject.f(ResultState.LoadingMore.INSTANCE);
              }
            }).l(fetchPage(nextCursor)).H(SchedulerProvider.backgroundScheduler()).z(SchedulerProvider.mainScheduler()).n(new q3.a.d0.b() {
              @Override
              public void accept(Object result, Object error) {
                PagedListLoader.this.stateSubject.f(ResultState.Done.INSTANCE);
              }
            }).F(new q3.a.d0.f() {
              @Override
              public void accept(Object o) {
                LoadResult<Cursor, Value> result = (LoadResult<Cursor, Value>) o;
                synchronized (PagedListLoader.this.resultsSubject) {
                  PagedListLoader.this.loadMoreDisposable = null;
                  PagedListLoader.this.hasNext = result.hasNext;
                  PagedListLoader.this.nextCursor = result.nextCursor;
                  // An empty page leaves the list unchanged and emits nothing, but hasNext and
                  // nextCursor still advance.
                  if (!result.items.isEmpty()) {
                    Optional current = PagedListLoader.this.resultsSubject.s0();
                    List items;
                    if (current == null || (items = (List) current.value) == null) {
                      items = j2.u.m.f;
                    }
                    PagedListLoader.this.resultsSubject.f(Optional.Companion.of(j2.u.f.A(items, result.items)));
                  }
                }
              }
            }, new q3.a.d0.f() {
              @Override
              public void accept(Object o) {
                // Unlike a failed refresh, a failed page keeps hasNext and nextCursor, and this
                // handler does not take the lock.
                Throwable error = (Throwable) o;
                PagedListLoader.this.stateSubject.f(new ResultState.Failure(error));
                w3.a.a.a_2 forest = w3.a.a.c;
              }
            });
          }
        }
      }
    }
  }
}
