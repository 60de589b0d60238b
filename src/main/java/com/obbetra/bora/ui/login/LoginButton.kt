package com.obbetra.bora.ui.login

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.binding.SingleViewBinding
import com.obbetra.bora.R

/**
 * A sign-in button of the login screen: the button_login layout, showing the android:text it is
 * given.
 */
class LoginButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    init {
        // Bound as it is inflated, so the layout's root tag is taken off before the screen's
        // binding maps this button's children.
        DataBindingUtil.inflate<SingleViewBinding>(LayoutInflater.from(context), R.layout.button_login, this, true)
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text))
        findViewById<TextView>(R.id.text_view)?.text = a.getText(0)
        a.recycle()
        isClickable = true
    }
}
