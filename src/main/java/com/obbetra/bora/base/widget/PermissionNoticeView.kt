/*
 * Shows one permission notice as a checkable row whose state mirrors an inner check box, and which
 * data binding can drive both ways. A PermissionType passed through setType or the
 * app:permissionType adapter fills the layout and disables the row once that permission is
 * granted. Every change of the checked value, whether from setChecked, toggle or the binding
 * adapter, runs through setCheckedInternal. That method updates the field, the drawable state, the
 * check box and the listener in that order.
 */
package com.obbetra.bora.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.InverseBindingListener
import app.ui.binding.PermissionNoticeBinding2
import app.data.PermissionChecker
import app.ui.widget.NoticeCheckedChangeListener
import app.ui.widget.NoticeClickListener
import com.obbetra.bora.R
import kotlin.jvm.JvmStatic

class PermissionNoticeView : ConstraintLayout, Checkable {

  private val binding: PermissionNoticeBinding2
  /**
   * Source of truth for isChecked and for the drawable state; the inner check box only follows it.
   */
  private var checked: Boolean = false
  private var checkedChangeListener: OnNoticeCheckedListener? = null

  constructor(context: Context, attrs: AttributeSet?)
      : super(context, attrs, 0) {
    binding = DataBindingUtil.inflate<PermissionNoticeBinding2>(LayoutInflater.from(context),
        R.layout.view_permission_notice, this, true)
    binding.root.setOnClickListener(NoticeClickListener(this))
  }

  /**
   * Does nothing when the value is unchanged, so repeated sets neither redraw nor call the
   * listener twice. The field is set before refreshDrawableState because that call reads it back
   * through onCreateDrawableState.
   */
  private fun setCheckedInternal(checked: Boolean) {
    if (checked != this.checked) {
      this.checked = checked
      refreshDrawableState()
      binding.checkBox.setChecked(checked)
      checkedChangeListener?.onCheckedChanged(this, checked)
    }
  }

  override fun isChecked(): Boolean {
    return this.checked
  }

  @Override
  override fun onCreateDrawableState(extraSpace: Int): IntArray {
    // Asks for one extra slot so that state_checked can be merged in without growing the array.
    val drawableState = super.onCreateDrawableState(extraSpace + 1)
    if (checked) {
      View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
    }
    return drawableState
  }

  @Override
  override fun setChecked(checked: Boolean) {
    setCheckedInternal(checked)
  }

  @Override
  override fun setEnabled(enabled: Boolean) {
    // The inner check box is enabled or disabled along with the row, so the isEnabled assignment
    // in setType reaches both.
    super.setEnabled(enabled)
    binding.checkBox.setEnabled(enabled)
  }

  @Override
  override fun toggle() {
    setCheckedInternal(!checked)
  }

  fun setOnCheckedChangeListener(listener: OnNoticeCheckedListener?) {
    this.checkedChangeListener = listener
  }

  fun setType(type: PermissionType) {
    binding.setListener(type)
    val context = context
    // Already granted permissions can no longer be toggled
    val granted = PermissionChecker.hasPermission(context, type.permission)
    isEnabled = !granted
  }

  interface OnNoticeCheckedListener {
    fun onCheckedChanged(view: View, isChecked: Boolean)
  }

  class PermissionType(
      @JvmField val permission: String,
      @JvmField val iconRes: Int,
      @JvmField val titleRes: Int,
      @JvmField val messageRes: Int,
      @JvmField val showSettings: Boolean
  )

  companion object {
    private val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)

    @JvmStatic @BindingAdapter(value = ["app:checkedIfChanged"])
    fun setCheckedIfChanged(view: PermissionNoticeView, checked: Boolean) {
      // Writes only a differing value; with the same value nothing changes and no listener runs.
      if (view.checked != checked) {
        view.setChecked(checked)
      }
    }

    @JvmStatic @BindingAdapter(value = ["android:onCheckedChanged", "android:checkedAttrChanged"],
        requireAll = false)
    fun setCheckedChangeListener(view: PermissionNoticeView,
        listener: OnNoticeCheckedListener?, inverseBinding: InverseBindingListener?) {
      // Without an inverse binding, the supplied listener is set directly.
      if (inverseBinding == null) {
        view.setOnCheckedChangeListener(listener)
      } else {
        // With two-way binding the listener is wrapped together with the inverse binding listener,
        // and the wrapper replaces any listener set before.
        view.setOnCheckedChangeListener(NoticeCheckedChangeListener(listener, inverseBinding))
      }
    }

    @JvmStatic @BindingAdapter(value = ["app:permissionType"])
    fun setPermissionType(v: PermissionNoticeView, type: PermissionType) {
      v.setType(type)
    }
  }

}
