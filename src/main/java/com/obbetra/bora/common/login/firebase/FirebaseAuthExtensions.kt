/*
 * Turns a signed-in Firebase user into a FirebaseTokenInfo. It fetches the ID token, forcing a new
 * one when isRefresh is true, and pairs it with the uid that the named identity provider assigned,
 * plus the user's display name and photo URL.
 */
package com.obbetra.bora.common.login.firebase

import com.google.firebase.auth.FirebaseUser

import app.data.TaskResults

import io.reactivex.Single

fun FirebaseUser.observeTokenInfo(providerId: String, isRefresh: Boolean): Single<FirebaseTokenInfo> {
        return TaskResults.toSingle(getIdToken(isRefresh))
                .map {
                    // A null token, or no providerData entry with a matching providerId, fails the
                    // Single with FirebaseAuthSignInException instead of emitting partial info.
                    val token = it.token ?: throw FirebaseAuthSignInException("firebase auth token is invalid")
                    // Only the first entry whose providerId matches is used.
                    val idpUserId = this.providerData.find { userInfo ->
                        userInfo.providerId == providerId
                    }?.uid ?: throw FirebaseAuthSignInException("idp user id is invalid")

                    FirebaseTokenInfo(
                            token = token,
                            idpId = idpUserId,
                            displayName = this.displayName,
                            photoUrl = this.photoUrl?.toString()
                    )
                }
    }
