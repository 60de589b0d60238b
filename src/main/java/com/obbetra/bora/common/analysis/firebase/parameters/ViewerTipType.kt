/*
 * Enumerates viewer tips, each with a numeric value, a string resource message and a delay in
 * seconds, and turns them into a timed stream.
 */
package com.obbetra.bora.common.analysis.firebase.parameters

import com.obbetra.bora.R
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

enum class ViewerTipType(
        override val value: Long,
        override val message: Int, // @StringRes
        val delaySeconds: Long
) : TipType {

    HELLO_TO_HOST(1, R.string.participant_tip_message_1, 10),
    FOLLOW_HOST(2, R.string.participant_tip_message_2, 40),
    ASK_HOST_TO_PROMOTE_ME(3, R.string.participant_tip_message_3, 80),
    GET_CROWN(4, R.string.participant_tip_message_4, 120),
    BECOME_A_TOP_FAN(5, R.string.participant_tip_message_5, 240),
    FREE_STAR(6, R.string.free_star_guide_message, 0),
    VOICE_GIFT_TO_HOST(7, R.string.participant_tip_message_6, 480),
    BUY_ENTRANCE_EFFECT(8, R.string.participant_tip_message_7, 600),
    SHARE_TO_FRIENDS(9, R.string.participant_tip_message_8, 720),
    ;

    companion object {
        /**
         * Drops tips whose delay is zero, such as FREE_STAR, then emits each remaining tip after
         * its own delay on the computation scheduler; because the delays rise in declaration
         * order, tips arrive in that order, from 10 s up to 720 s after subscription.
         */
        fun observeTipType(): Observable<ViewerTipType> {
            return Observable.fromArray<ViewerTipType>(*values())
                .filter { it.delaySeconds > 0 }
                // emit each tip once its own delay has passed
                .delay { tipType -> Observable.timer(tipType.delaySeconds, TimeUnit.SECONDS, Schedulers.computation()) }
        }
    }
}
