/*
 * Reads and updates notification state through Retrofit. Boolean GETs report whether anything new
 * exists, and listNotifications pages through entries. Body-less PUTs act on one notification by
 * id or on the chat-message flag, and a JSON PUT changes a settings toggle.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.NotificationInfoListResponse
import com.galtedor.bora.api.client.model.NotificationSettingsInfo
import com.galtedor.bora.api.client.model.NotificationToggleOptionUpdateRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApi {

    /**
     * Shares its path with hasNewChatMessage, and the PUT and the GET differ only in HTTP method.
     */
    @PUT("notifications/new-chat-message")
    fun checkNewChatMessageNotification(): Completable

    @PUT("notifications/{notificationId}")
    fun checkNotification(@Path("notificationId") notificationId: String): Completable

    @GET("notifications/settings")
    fun getNotificationSettings(): Single<NotificationSettingsInfo>

    @GET("notifications/new-chat-message")
    fun hasNewChatMessage(): Single<Boolean>

    @GET("notifications/new-notification")
    fun hasNewNotification(): Single<Boolean>

    /**
     * Both query values default to null, and Retrofit leaves a null query parameter out of the
     * URL, so a bare call sends plain notifications with no offset or size.
     */
    @GET("notifications")
    fun listNotifications(@Query("offset") offset: String? = null, @Query("size") size: Int? = null): Single<NotificationInfoListResponse>

    @Headers("Content-Type:application/json")
    @PUT("notifications/settings/toggle")
    fun updateNotificationToggleOption(@Body request: NotificationToggleOptionUpdateRequest): Completable

}
