/*
 * Retrofit interface for a fan board. Posts are created and listed under a user's String hakunaId,
 * and comments are created and listed under a numeric postId. Individual posts and comments are
 * then read, deleted or reported by their own Long ids. Each id path serves GET to read, DELETE to
 * remove and PUT to report, so only the HTTP method picks the action. Creates and reads emit a
 * Single, while deletes and reports return Completable.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.FanBoardCommentInfo
import com.galtedor.bora.api.client.model.FanBoardCommentListResponse
import com.galtedor.bora.api.client.model.FanBoardCommentRequest
import com.galtedor.bora.api.client.model.FanBoardListResponse
import com.galtedor.bora.api.client.model.FanBoardPostInfo
import com.galtedor.bora.api.client.model.FanBoardPostRequest

import io.reactivex.Completable
import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface FanBoardApi {

    /**
     * Posts the request body under the given postId, and the Single emits the FanBoardCommentInfo
     * from the response.
     */
    @POST("fan-board/posts/{postId}/comments")
    @Headers("Content-Type:application/json")
    fun createFanBoardComment(
        @Path("postId") postId: Long,
        @Body request: FanBoardCommentRequest
    ): Single<FanBoardCommentInfo>

    @POST("fan-board/users/{hakunaId}/posts")
    @Headers("Content-Type:application/json")
    fun createFanBoardPost(
        @Path("hakunaId") hakunaId: String,
        @Body request: FanBoardPostRequest
    ): Single<FanBoardPostInfo>

    @DELETE("fan-board/comments/{commentId}")
    @Headers("Content-Type:application/json")
    fun deleteFanBoardComment(@Path("commentId") commentId: Long): Completable

    @DELETE("fan-board/posts/{postId}")
    @Headers("Content-Type:application/json")
    fun deleteFanBoardPost(@Path("postId") postId: Long): Completable

    @GET("fan-board/comments/{commentId}")
    @Headers("Content-Type:application/json")
    fun getFanBoardComment(
        @Path("commentId") commentId: Long
    ): Single<FanBoardCommentInfo>

    @GET("fan-board/posts/{postId}")
    @Headers("Content-Type:application/json")
    fun getFanBoardPost(@Path("postId") postId: Long): Single<FanBoardPostInfo>

    /**
     * A null offset or size is left out of the URL. Passing offset = 20 and size = 10 yields
     * ?offset=20&size=10.
     */
    @GET("fan-board/posts/{postId}/comments")
    @Headers("Content-Type:application/json")
    fun listFanBoardComments(
        @Path("postId") postId: Long,
        @Query("offset") offset: Long? = null,
        @Query("size") size: Int? = null
    ): Single<FanBoardCommentListResponse>

    /**
     * Takes the same optional offset and size query as listFanBoardComments, but is keyed by the
     * board owner's hakunaId string.
     */
    @GET("fan-board/users/{hakunaId}/posts")
    @Headers("Content-Type:application/json")
    fun listFanBoardPosts(
        @Path("hakunaId") hakunaId: String,
        @Query("offset") offset: Long? = null,
        @Query("size") size: Int? = null
    ): Single<FanBoardListResponse>

    /**
     * Reporting is a PUT with no body on the same path that GET reads and DELETE removes.
     */
    @PUT("fan-board/comments/{commentId}")
    @Headers("Content-Type:application/json")
    fun reportFanBoardComment(@Path("commentId") commentId: Long): Completable

    /**
     * Same pattern as comment reporting: a bodiless PUT on the post path shared with get and
     * delete.
     */
    @PUT("fan-board/posts/{postId}")
    @Headers("Content-Type:application/json")
    fun reportFanBoardPost(@Path("postId") postId: Long): Completable
}
