package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.TeamNotificationResponse

import q3.a.Completable
import q3.a.Single

import v3.l0.GET
import v3.l0.PUT

interface TeamNotificationApi {
    @GET("team-notifications")
    fun hasUnconfirmedNotifications(): Single<TeamNotificationResponse>

    /**
     * There is no response body; success is signalled only by completion.
     */
    @PUT("team-notifications/applications/mark")
    fun markTeamApplicationNotifications(): Completable
}
