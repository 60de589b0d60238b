package app.live.room

import app.live.event.message.LiveRoomViewModel
import com.obbetra.bora.ui.live.LiveRoomFragment
import io.reactivex.functions.Consumer

/**
 * Keeps the room view model's brokerSubscribed flag on the room channel's subscription state
 * (the camera toggle waits for it).
 */
class BrokerSubscribedConsumer(private val fragment: LiveRoomFragment) : Consumer<Boolean> {

    @Suppress("UNCHECKED_CAST")
    override fun accept(subscribed: Boolean) {
        val viewModel = fragment.liveViewModel
        (viewModel.brokerSubscribed as app.rx.delegate.EqualityNotifyingDelegate<Boolean>)
            .setValue(viewModel, LiveRoomViewModel.PROPERTIES[7], subscribed)
    }
}
