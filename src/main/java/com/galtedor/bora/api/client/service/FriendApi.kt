/*
 * Retrofit interface for follow relations: following one or many users, unfollowing, and fetching
 * follower and following lists, either whole or filtered by a display-name prefix. The list calls
 * are POSTs because their requests travel as JSON bodies, which Retrofit does not allow on GET.
 * Following one user and unfollowing both emit a UserInfo.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.FriendList
import com.galtedor.bora.api.client.model.FriendshipCreateRequest
import com.galtedor.bora.api.client.model.FriendshipListCreateRequest
import com.galtedor.bora.api.client.model.FriendshipListCreateResponse
import com.galtedor.bora.api.client.model.ListPrefixSearchRequest
import com.galtedor.bora.api.client.model.ListRequest
import com.galtedor.bora.api.client.model.UserInfo

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface FriendApi {
    @POST("friends")
    @Headers("Content-Type:application/json")
    fun followUser(@Body request: FriendshipCreateRequest): Single<UserInfo>

    /**
     * Batch variant under v1. It returns a FriendshipListCreateResponse rather than followUser's
     * UserInfo.
     */
    @POST("v1/friends")
    @Headers("Content-Type:application/json")
    fun followUsers(@Body request: FriendshipListCreateRequest): Single<FriendshipListCreateResponse>

    @POST("followers")
    @Headers("Content-Type:application/json")
    fun getFollowers(@Body request: ListRequest): Single<FriendList>

    /**
     * The path is followers/startingWith, while the following-side variant uses
     * followings/startingWith.
     */
    @POST("followers/startingWith")
    @Headers("Content-Type:application/json")
    fun getFollowersDisplayNameStartingWith(@Body request: ListPrefixSearchRequest): Single<FriendList>

    @POST("following")
    @Headers("Content-Type:application/json")
    fun getFollowing(@Body request: ListRequest): Single<FriendList>

    @POST("followings/startingWith")
    @Headers("Content-Type:application/json")
    fun getFollowingsDisplayNameStartingWith(@Body request: ListPrefixSearchRequest): Single<FriendList>

    /**
     * A DELETE on the friend's hakunaId path that emits a UserInfo, unlike BlockApi's
     * Completable-returning unblock.
     */
    @DELETE("friends/{hakunaId}")
    fun unfollowUser(@Path("hakunaId") hakunaId: String): Single<UserInfo>
}
