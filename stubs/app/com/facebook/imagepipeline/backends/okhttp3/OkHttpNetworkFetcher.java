// Stand-in for Fresco's imagepipeline-okhttp3 (not served at 2.6.0): the OkHttpNetworkFetcher App.kt hands to
// ImagePipelineConfig. It fetches images with Fresco's own HttpURLConnection fetcher; the client is not used.
package com.facebook.imagepipeline.backends.okhttp3;

import com.facebook.imagepipeline.producers.HttpUrlConnectionNetworkFetcher;

import okhttp3.OkHttpClient;

public class OkHttpNetworkFetcher extends HttpUrlConnectionNetworkFetcher {
  public OkHttpNetworkFetcher(OkHttpClient client) {
  }
}
