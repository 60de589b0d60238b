/*
 * Loads notifications a page at a time: fetchPage calls the notification API with the cursor it is
 * given and maps the response into the loader's LoadResult through NotificationPageMapper.
 */
package app.notification

import app.api.ApiClient
import app.data.PagedListLoader
import com.galtedor.bora.api.client.model.NotificationInfo
import com.galtedor.bora.api.client.service.NotificationApi
import com.galtedor.bora.api.client.model.NotificationInfoListResponse
import io.reactivex.Single
import io.reactivex.functions.Function

class NotificationListCall : PagedListLoader<String, NotificationInfo>(null) {
    /**
     * The cast fits the shared mapper instance to the result type this loader declares, with
     * String cursors and NotificationInfo items.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fetchPage(nextCursor: String?): Single<PagedListLoader.LoadResult<String, NotificationInfo>> = ApiClient.createApi(NotificationApi::class.java).listNotifications(nextCursor).map(NotificationPageMapper.INSTANCE as Function<NotificationInfoListResponse, PagedListLoader.LoadResult<String, NotificationInfo>>)
}
