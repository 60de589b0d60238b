package app.ui.widget

import android.view.View
import androidx.databinding.InverseBindingListener
import com.obbetra.bora.base.widget.PermissionNoticeView

// Passes a checked change to the bound listener (if any), then tells two-way binding to read the
// new value back.
class NoticeCheckedChangeListener(
    private val listener: PermissionNoticeView.OnNoticeCheckedListener?,
    private val inverseBinding: InverseBindingListener
) : PermissionNoticeView.OnNoticeCheckedListener {
    override fun onCheckedChanged(view: View, isChecked: Boolean) {
        listener?.onCheckedChanged(view, isChecked)
        inverseBinding.onChange()
    }
}
