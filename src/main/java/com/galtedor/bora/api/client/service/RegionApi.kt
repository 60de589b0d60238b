/*
 * Lists regions: getRegions returns bare strings, while the after-registration variant returns a
 * RegionListInfo wrapper.
 */
package com.galtedor.bora.api.client.service

import com.galtedor.bora.api.client.model.RegionListInfo

import io.reactivex.Single

import retrofit2.http.GET

interface RegionApi {

    @GET("regions")
    fun getRegions(): Single<List<String>>

    @GET("regions/selectable-after-registration")
    fun getRegionsSelectableAfterRegistration(): Single<RegionListInfo>

}
