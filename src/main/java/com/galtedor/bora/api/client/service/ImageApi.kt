/*
 * Uploads one image as a multipart POST; the caller builds the MultipartBody.Part, which carries
 * its own part name and media type.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.ImageUploadResponse

import io.reactivex.Single

import okhttp3.MultipartBody

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ImageApi {

    @Multipart
    @POST("images")
    fun uploadImage(@Part image: MultipartBody.Part): Single<ImageUploadResponse>
}
