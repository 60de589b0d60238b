/*
 * Downloads the whole body at a URI into memory with a blocking OkHttp call and returns the bytes.
 * Because the call blocks on network I/O, it has to run off the Android main thread.
 */
package app.data;

import android.net.Uri;

import app.api.ApiClient;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class UrlDownloadCallable<V> implements Callable {
    public final Uri uri;

    public UrlDownloadCallable(Uri uri) {
        this.uri = uri;
    }

    @Override
    public Object call() throws IOException {
        // A new client is built from ApiClient's builder on every call.
        okhttp3.OkHttpClient okDownloader = ApiClient.newClientBuilder().build();
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        String url = this.uri.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(url, "this.toString()");
        requestBuilder.url(url);
        // Runs the call synchronously, with Firebase Performance recording the request's network
        // timing.
        okhttp3.Response response = FirebasePerfOkHttpClient.execute(okDownloader.newCall(requestBuilder.build()));
        byte[] bytes;
        try {
            // A non-2xx status throws an IOException whose message is the response summary, with
            // protocol, code, message and URL.
            if (!response.isSuccessful()) {
                throw new IOException(response.toString());
            }
            okhttp3.ResponseBody body = response.body();
            // bytes() reads the entire body into memory; a missing body throws
            // IllegalStateException.
            if (body == null || (bytes = body.bytes()) == null) {
                throw new IllegalStateException();
            }
        } catch (Throwable throwable) {
            try {
                throw throwable;
            } finally {
                kotlin.io.CloseableKt.closeFinally(response, throwable);
            }
        }
        // On success the response is closed before returning, and the bytes stay usable because
        // they were fully read.
        kotlin.io.CloseableKt.closeFinally(response, null);
        return bytes;
    }
}
