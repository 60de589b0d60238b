/*
 * Wraps Retrofit's RxJava2 call adapters, which subscribe on the io scheduler by default, so that
 * an HTTP failure reaches subscribers as an ApiServiceException. That exception carries the status
 * code, the message and, when it can be read, the error body as ApiErrorResponse. The factory
 * passes each lookup to the RxJava2 factory and wraps what it returns in RxCallAdapter. Its adapt
 * method builds the reactive object, then replaces any error with one made from the mapped
 * exception.
 */
package app.api

import app.data.createErrorStream
import app.data.onErrorResume
import com.galtedor.bora.api.client.model.ApiErrorResponse
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

class RxCallAdapterFactory : CallAdapter.Factory() {

    private val rxAdapterFactory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        return RxCallAdapter(retrofit,
                rxAdapterFactory.get(returnType, annotations, retrofit) as CallAdapter<out Any, *>)
    }

    class RxCallAdapter<R>(
            private val retrofit: Retrofit,
            private val wrappedCallAdapter: CallAdapter<R, *>
    ) : CallAdapter<R, Any> {

        /**
         * Delegated, so Retrofit converts the body to the type the wrapped adapter expects.
         */
        override fun responseType(): Type = wrappedCallAdapter.responseType()

        override fun adapt(call: Call<R>): Any {
            val result = wrappedCallAdapter.adapt(call)
            // createErrorStream gets the adapted object's runtime class together with the mapped
            // error.
            return result.onErrorResume { throwable -> createErrorStream(result.javaClass, parseApiException(throwable)) }
        }

        private fun parseApiException(throwable: Throwable) =
                if (throwable is HttpException) {
                    // Stays null when the response has no error body, and apiErrorResponse is then
                    // null too.
                    val errorBody = throwable.response()?.errorBody()
                    val converter = retrofit.responseBodyConverter<ApiErrorResponse>(ApiErrorResponse::class.java, arrayOf())
                    val apiErrorResponse = errorBody?.let {
                        // A body the converter cannot read gives null, so the HTTP status is still
                        // reported instead of a conversion failure.
                        try {
                            converter.convert(it)
                        } catch (se: Exception) {
                            null
                        }
                    }
                    ApiServiceException(throwable.code(), throwable.message(), apiErrorResponse)
                } else {
                    // Any throwable that is not an HttpException is passed on unchanged.
                    throwable
                }
    }
}
