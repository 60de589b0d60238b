package app.shared.base.reactive.android.lifecycle;

import static app.shared.base.reactive.android.lifecycle.LifecycleEvent2.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LifecycleEvent2Test {

    private static int apply(LifecycleEvent2... events) {
        int state = 0;
        for (LifecycleEvent2 event : events) {
            state = event.applyTo(state);
        }
        return state;
    }

    @Test
    public void tearDownImpliesTheTearDownsBeforeIt() {
        // A fragment destroyed before it ever had a view: DESTROY_VIEW and STOP still count as done.
        int state = apply(ATTACH, CREATE, DESTROY);
        assertTrue(DESTROY_VIEW.canBeInferred(state));
        assertTrue(STOP.canBeInferred(state));
        assertTrue(PAUSE.canBeInferred(state));
        assertFalse(CREATE.canBeInferred(state));
        assertFalse(DETACH.canBeInferred(state));
        assertTrue(ATTACH.canBeInferred(state));
    }

    @Test
    public void setUpUndoesTheTearDownsItReopens() {
        // The view is destroyed and built again (back stack): DESTROY_VIEW, STOP, PAUSE must wait
        // for the next time, while the fragment stays created.
        int state = apply(ATTACH, CREATE, CREATE_VIEW, ACTIVITY_CREATE, START, RESUME, PAUSE, STOP, DESTROY_VIEW);
        assertFalse(ACTIVITY_CREATE.canBeInferred(state));
        assertTrue(STOP.canBeInferred(state));
        state = apply(state, CREATE_VIEW, START);
        assertFalse(DESTROY_VIEW.canBeInferred(state));
        assertFalse(STOP.canBeInferred(state));
        assertFalse(PAUSE.canBeInferred(state));
        assertTrue(CREATE.canBeInferred(state));
        assertTrue(CREATE_VIEW.canBeInferred(state));
    }

    private static int apply(int state, LifecycleEvent2... events) {
        for (LifecycleEvent2 event : events) {
            state = event.applyTo(state);
        }
        return state;
    }
}
