package app.notification

import app.api.ApiService
import app.data.PagedListLoader
import com.galtedor.bora.api.client.model.NotificationInfo
import com.galtedor.bora.api.client.service.NotificationApi

class NotificationListCall : PagedListLoader<NotificationInfo>(null) {
    /**
     * Each page is fetched by cursor, then mapped through NotificationPageMapper.
     */
    override fun loadPage(nextCursor: String) = ApiService.get(NotificationApi::class.java).listNotifications(nextCursor).map(NotificationPageMapper)
}
