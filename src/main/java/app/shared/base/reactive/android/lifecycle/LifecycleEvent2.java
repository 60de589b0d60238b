package app.shared.base.reactive.android.lifecycle;

/**
 * A fragment lifecycle callback, as one bit of the state that ReactiveFragment and
 * ReactiveDialogFragment accumulate. The callbacks come in levels, each with one tear-down event:
 * ATTACH/DETACH, CREATE/DESTROY, the view (CREATE_VIEW, ACTIVITY_CREATE, VIEW_STATE_RESTORED)
 * /DESTROY_VIEW, START/STOP and RESUME/PAUSE.
 */
public enum LifecycleEvent2 {
    ATTACH(0, false),
    CREATE(1, false),
    CREATE_VIEW(2, false),
    ACTIVITY_CREATE(2, false),
    VIEW_STATE_RESTORED(2, false),
    START(3, false),
    RESUME(4, false),
    PAUSE(4, true),
    STOP(3, true),
    DESTROY_VIEW(2, true),
    DESTROY(1, true),
    DETACH(0, true);

    public final int flag;
    private final int level;
    private final boolean tearDown;

    LifecycleEvent2(int level, boolean tearDown) {
        this.flag = 1 << ordinal();
        this.level = level;
        this.tearDown = tearDown;
    }

    /**
     * The state after this event. A set-up event sets its bit and clears the tear-down bits of its
     * level and the levels above, since those have to happen again. A tear-down event sets the
     * tear-down bits of its level and the levels above (a destroyed view implies a stopped and
     * paused fragment) and clears the set-up bits of those levels.
     */
    public int applyTo(int state) {
        int newState = state;
        if (this.tearDown) {
            for (LifecycleEvent2 event : values()) {
                if (event.level >= this.level) {
                    newState = event.tearDown ? newState | event.flag : newState & ~event.flag;
                }
            }
        } else {
            newState |= this.flag;
            for (LifecycleEvent2 event : values()) {
                if (event.tearDown && event.level >= this.level) {
                    newState &= ~event.flag;
                }
            }
        }
        return newState;
    }

    // True when the state shows that this event has happened and not been undone since.
    public boolean canBeInferred(int state) {
        return (state & this.flag) != 0;
    }
}
