/*
 * Declares two Retrofit endpoints under team-notifications: a GET that emits a
 * TeamNotificationResponse, and a PUT that marks application notifications and only signals
 * completion.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.TeamNotificationResponse

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.PUT

interface TeamNotificationApi {
    @GET("team-notifications")
    fun hasUnconfirmedNotifications(): Single<TeamNotificationResponse>

    @PUT("team-notifications/applications/mark")
    fun markTeamApplicationNotifications(): Completable
}
