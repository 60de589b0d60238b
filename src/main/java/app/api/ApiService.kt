package app.api

/**
 * The API client of a service interface, under the name many callers use: ApiClient.createApi
 * (one client per interface, cached there).
 */
object ApiService {
    @JvmStatic
    fun <T> get(service: Class<T>): T = ApiClient.createApi(service)
}
