/*
 * Prefetches image URLs into Fresco's disk cache through WorkManager, using one work request per
 * URL. enqueuePrefetch puts each URL into a request's input data and appends the request to a
 * single unique work chain, so the prefetches run one after another. When a request runs,
 * startWork reads the URL back and passes a Completer to PrefetchTask. A subscriber on Fresco's
 * data source then resolves the worker's future with success or failure.
 */
package com.obbetra.bora.common.worker

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.datasource.BaseDataSubscriber
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.common.Priority
import com.facebook.imagepipeline.request.ImageRequest
import com.google.common.util.concurrent.ListenableFuture
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer
import com.obbetra.bora.App
import timber.log.Timber

class PreFetchingWorker(context: Context, workerParameters: WorkerParameters) :
    ListenableWorker(context, workerParameters) {

    /**
     * Holds the URL and the time startWork began, so the success log can report elapsed
     * milliseconds.
     */
    private class PrefetchTask(private val imageUrl: String?, private val startTime: Long) {

        fun runPrefetch(completer: Completer<Result>): Any? {
            return try {

                val imageRequest = ImageRequest.fromUri(imageUrl)
                val imagePipeline = Fresco.getImagePipeline()

                val priority = Priority.LOW

                val dataSource: DataSource<Void?> =
                    imagePipeline.prefetchToDiskCache(imageRequest, null, priority)
                // CallerThreadExecutor runs the callbacks on whichever thread delivers the result,
                // so the completer is set without switching threads.
                dataSource.subscribe(object : BaseDataSubscriber<Void?>() {
                    override fun onNewResultImpl(dataSource: DataSource<Void?>) {
                        completer.set(Result.success())
                        Timber.d(
                            "%d ms prefetchImageAsync successful for image %s",
                            System.currentTimeMillis() - startTime, imageUrl
                        )

                    }

                    override fun onFailureImpl(dataSource: DataSource<Void?>) {
                        // Failure is reported as a Result rather than an exception, so WorkManager
                        // marks this request failed.
                        completer.set(Result.failure())
                    }

                }, CallerThreadExecutor.getInstance())


            } catch (ex: Exception) {
                // Anything thrown while building or starting the request fails the future with
                // that exception instead of a Result.
                completer.setException(ex)
            }
        }

    }

    override fun startWork(): ListenableFuture<Result> {

        // This is the same key enqueuePrefetch writes under, and a missing or null URL arrives
        // here as null.
        val imageUrl = inputData.getString(TAG)

        PrefetchTask(imageUrl, System.currentTimeMillis()).run {
            // getFuture calls the block at once with a Completer, and the returned future stays
            // pending until the subscriber sets it.
            return CallbackToFutureAdapter.getFuture {
                runPrefetch(it)
            }
        }

    }

    companion object {

        private const val TAG = "IMAGE_URL"
        /**
         * Every prefetch shares this unique work name, which keeps them in one chain.
         */
        private const val FRESCO_TAG = "FRESCO-PREFETCH"

        @JvmStatic
        @SuppressLint("EnqueueWork")
        fun enqueuePrefetch(urls: List<String?>) {
            val workManager = WorkManager.getInstance(App.instance)
            // Each URL is appended as its own request to the shared unique work chain
            for (url in urls) {
                val data = Data.Builder().putString(TAG, url).build()
                val fetchWorkRequest = OneTimeWorkRequest.Builder(PreFetchingWorker::class.java)
                    .setInputData(data)
                    .build()
                // APPEND_OR_REPLACE runs the requests one after another; once a request fails,
                // the next one starts a new chain.
                workManager.beginUniqueWork(
                    FRESCO_TAG,
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    fetchWorkRequest
                ).enqueue()
            }
        }

    }
}
