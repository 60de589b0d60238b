package app.ui.lifecycle.model;

/**
 * An activity lifecycle callback, as one bit of the state that LifecycleActivity accumulates.
 * Each event is paired with its opposite (CREATE/DESTROY, START/STOP, RESUME/PAUSE): applying an
 * event sets its bit and clears the opposite one, so the state tells which half of each pair
 * happened last.
 */
public enum LifecycleEvent {
    CREATE(1),
    START(1 << 1),
    RESUME(1 << 2),
    PAUSE(1 << 3),
    STOP(1 << 4),
    DESTROY(1 << 5);

    public final int flag;

    LifecycleEvent(int flag) {
        this.flag = flag;
    }

    /**
     * The state after this event. A set-up event (CREATE, START, RESUME) also clears the tear-down
     * bits of its level and of the levels above it, since those have to happen again. A tear-down
     * event (PAUSE, STOP, DESTROY) also sets the tear-down bits of the levels above it, because a
     * stopped activity has been paused and a destroyed one stopped, and clears the set-up bits of
     * its level and above.
     */
    public int applyTo(int state) {
        switch (this) {
            case CREATE:
                return (state | CREATE.flag) & ~(DESTROY.flag | STOP.flag | PAUSE.flag);
            case START:
                return (state | START.flag) & ~(STOP.flag | PAUSE.flag);
            case RESUME:
                return (state | RESUME.flag) & ~PAUSE.flag;
            case PAUSE:
                return (state | PAUSE.flag) & ~RESUME.flag;
            case STOP:
                return (state | STOP.flag | PAUSE.flag) & ~(START.flag | RESUME.flag);
            default:
                return (state | DESTROY.flag | STOP.flag | PAUSE.flag) & ~(CREATE.flag | START.flag | RESUME.flag);
        }
    }

    // True when the state holds this event, that is the event is the latest of its pair.
    public boolean isIncludedIn(int state) {
        return (state & this.flag) == this.flag;
    }
}
