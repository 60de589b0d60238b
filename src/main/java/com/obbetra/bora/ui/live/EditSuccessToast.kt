/*
 * Shows the edit-title success toast in the held context for each item. Each item must be a
 * LiveRoomInfo, or the cast throws.
 */
package com.obbetra.bora.ui.live

import android.content.Context
import com.galtedor.bora.api.client.model.LiveRoomInfo
import com.obbetra.bora.R
import io.reactivex.functions.Consumer
import shared.helper.android.data.format.common.util.FormatUtils

class EditSuccessToast(
		private val context: Context
) : Consumer<Any> {
	override fun accept(p1: Any) {
		p1 as LiveRoomInfo
		FormatUtils.showToast(context, R.string.liveroom_toast_message_edit_title_success)
	}
}
