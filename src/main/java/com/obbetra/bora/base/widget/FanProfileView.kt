package com.obbetra.bora.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.FanBinding
import com.galtedor.bora.api.client.model.FanUserInfo
import com.obbetra.bora.R

/**
 * One top fan on the profile card: the fan's picture with its badge (view_fan_profile). No fan
 * leaves the view empty.
 */
class FanProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: FanBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_fan_profile, this, true)

    fun setFanInfo(fanInfo: FanUserInfo?) {
        binding.setFanUserInfo(fanInfo)
    }
}
