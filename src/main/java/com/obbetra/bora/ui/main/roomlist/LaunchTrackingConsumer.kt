/*
 * Last step of the launch-tracking chain in RoomListFragment: on the first all-visible signal it
 * logs the live room list launch event to Braze and clears the companion flag.
 */
package com.obbetra.bora.ui.main.roomlist

import com.appboy.Appboy
import com.obbetra.bora.App
import com.obbetra.bora.common.analysis.braze.BrazeEvent
import io.reactivex.functions.Consumer

class LaunchTrackingConsumer : Consumer<Boolean> {
    companion object {

        val INSTANCE = LaunchTrackingConsumer()
    }

    override fun accept(aBoolean: Boolean) {
        val event = BrazeEvent.LAUNCH_LIVE_ROOM_LIST
        Appboy.getInstance(App.instance).logCustomEvent(event.eventName, null)
        // Once the flag is cleared, later onActivityCreated calls skip the tracking chain while
        // the process lives.
        RoomListFragment.launchTrackingPending = false
    }
}
