/*
 * Consumes string messages for a LiveRoomFragment held in target. Mode 0 passes them to
 * handleBrokerEvent and mode 1 to handleRoomString. A JsonProcessingException from either handler
 * is logged at debug level and swallowed, so one malformed message does not stop the stream.
 */
package unnamed;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.obbetra.bora.ui.live.LiveRoomFragment;

public final class LiveMessageConsumer implements io.reactivex.functions.Consumer {
    public final int mode;
    public final Object target;

    public LiveMessageConsumer(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void accept(Object o) {
        int i = this.mode;
        if (i == 0) {
            // The message must be a String; any other type fails this cast before the try.
            String str = (String) o;
            // The handler may throw JsonProcessingException without declaring it.
            try {
                LiveRoomFragment liveRoomFragment = (LiveRoomFragment) this.target;
                LiveRoomFragment.handleBrokerEvent(liveRoomFragment, str);
            } catch (Exception e) {
                if (!(e instanceof JsonProcessingException)) {
                    // Anything other than a JSON parsing failure is rethrown unchanged to the
                    // RxJava caller.
                    throw e;
                }
                // Timber.tag sets a tag for the next log call only, so it has to come immediately
                // before the d call.
                timber.log.Timber.tag("channel");
                timber.log.Timber.d("fail to parse message : " + e);
            }
        } else if (i == 1) {
            String str = (String) o;
            // The handler may throw JsonProcessingException without declaring it.
            try {
                LiveRoomFragment liveRoomFragment = (LiveRoomFragment) this.target;
                LiveRoomFragment.handleRoomString(liveRoomFragment, str);
            } catch (Exception e) {
                if (!(e instanceof JsonProcessingException)) {
                    throw e;
                }
                timber.log.Timber.tag("channel");
                timber.log.Timber.d("fail to parse message : " + e);
            }
        } else {
            // Any mode other than 0 or 1 throws NullPointerException.
            throw null;
        }
    }
}
