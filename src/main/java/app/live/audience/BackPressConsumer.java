/*
 * Rx consumer that, on any emission, triggers the activity's back press unless the start-live view
 * model reports that room creation is running; the emitted value is ignored.
 */
package app.live.audience;

import androidx.activity.ComponentActivity;

import com.obbetra.bora.ui.main.start.StartLiveFragment;

import io.reactivex.functions.Consumer;

public final class BackPressConsumer<T> implements Consumer {
    public final StartLiveFragment fragment;

    public BackPressConsumer(StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void accept(Object it) {
		if( ! StartLiveFragment.getViewModelOf(this.fragment).isMakeRoomRunning()) {
			 ComponentActivity activity = fragment.getActivity();
                // getActivity returns null once the fragment is detached, so the back press is
                // skipped in that case.
                if( activity !=  null) {
                     activity.onBackPressed();
				}

		}

	}
}
