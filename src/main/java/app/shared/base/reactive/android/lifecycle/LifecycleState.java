package app.shared.base.reactive.android.lifecycle;

/**
 * The state a fragment is in after each lifecycle callback, for callers that name the state
 * rather than the event.
 */
public enum LifecycleState {
    ATTACHED(LifecycleEvent2.ATTACH),
    CREATED(LifecycleEvent2.CREATE),
    VIEW_CREATED(LifecycleEvent2.CREATE_VIEW),
    ACTIVITY_CREATED(LifecycleEvent2.ACTIVITY_CREATE),
    VIEW_STATE_RESTORED(LifecycleEvent2.VIEW_STATE_RESTORED),
    STARTED(LifecycleEvent2.START),
    RESUMED(LifecycleEvent2.RESUME),
    PAUSED(LifecycleEvent2.PAUSE),
    STOPPED(LifecycleEvent2.STOP),
    VIEW_DESTROYED(LifecycleEvent2.DESTROY_VIEW),
    DESTROYED(LifecycleEvent2.DESTROY),
    DETACHED(LifecycleEvent2.DETACH);

    private final LifecycleEvent2 event;

    LifecycleState(LifecycleEvent2 event) {
        this.event = event;
    }

    // The callback that brings the fragment into this state
    public LifecycleEvent2 toEvent() {
        return this.event;
    }
}
