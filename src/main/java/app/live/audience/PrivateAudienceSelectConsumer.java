/*
 * Rx consumer that passes each emitted SlotLayout to StartLiveFragment.applyResolution for its
 * fragment; an emitted value of any other type fails the cast with ClassCastException.
 */
package app.live.audience;

import app.ui.slot.SlotLayout;
import com.obbetra.bora.ui.main.start.StartLiveFragment;

import io.reactivex.functions.Consumer;

public final class PrivateAudienceSelectConsumer<T> implements Consumer {
	public final StartLiveFragment fragment;

	public PrivateAudienceSelectConsumer(
			StartLiveFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void accept(Object it) {
		StartLiveFragment.applyResolution(this.fragment, (SlotLayout) it);
	}
}
