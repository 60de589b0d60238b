/*
 * Files abuse reports and warnings as POSTs that return Completable, so callers learn only whether
 * each call succeeded.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.ChatRoomAbuseReportRequest
import com.galtedor.bora.api.client.model.LiveRoomAbuseReportRequest
import com.galtedor.bora.api.client.model.LiveRoomAbuseReportRequestV2
import com.galtedor.bora.api.client.model.LiveRoomAbuseWarningRequest

import io.reactivex.Completable

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

interface ReportApi {

    /**
     * This call and warnAbuser declare no Content-Type header, so the body's media type comes from
     * the Retrofit converter. The chat-room and live-room report calls set JSON explicitly.
     */
    @POST("abuse-reports")
    fun reportAbuser(@Body request: LiveRoomAbuseReportRequest): Completable

    @Headers("Content-Type:application/json")
    @POST("abuse-reports/chat-room-reports")
    fun reportChatRoomAbuser(@Body request: ChatRoomAbuseReportRequest): Completable

    @Headers("Content-Type:application/json")
    @POST("abuse-reports/live-room-reports")
    fun reportLiveRoomAbuser(@Body request: LiveRoomAbuseReportRequestV2): Completable

    @POST("abuse-warnings")
    fun warnAbuser(@Body request: LiveRoomAbuseWarningRequest): Completable

}
