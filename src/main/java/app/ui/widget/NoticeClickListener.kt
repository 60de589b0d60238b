package app.ui.widget

import android.view.View
import com.obbetra.bora.base.widget.PermissionNoticeView

// A tap anywhere on the permission row toggles it.
class NoticeClickListener(private val view: PermissionNoticeView) : View.OnClickListener {
    override fun onClick(v: View) {
        view.toggle()
    }
}
