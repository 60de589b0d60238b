/*
 * Fragment that inflates the live room thumbnail layout through data binding and returns its root
 * view.
 */
package com.obbetra.bora.ui.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.obbetra.bora.R
import com.obbetra.bora.base.app.BaseFragment
import app.ui.binding.ImageOnlyBinding

class LiveRoomThumbnailFragment : BaseFragment() {

	private lateinit var binding: ImageOnlyBinding

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

		// attachToRoot is false because the fragment manager attaches the returned root itself.
		binding = DataBindingUtil.inflate(
				inflater,
				R.layout.fragment_live_room_thumbnail,
				container,
				false
		)

		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
	}
}
