/*
 * Wraps a stream and cache key so a Lottie composition can be parsed synchronously from JSON by
 * whatever runs this Callable.
 */
package app.lottie;

import java.io.InputStream;
import java.util.concurrent.Callable;

public class StreamCompositionTask implements Callable {
    public StreamCompositionTask(InputStream is, String key) {
        stream = is;
        cacheKey = key;
    }

    public final InputStream stream;
    public final String cacheKey;

    @Override
    public Object call() throws Exception {
        return com.airbnb.lottie.LottieCompositionFactory.fromJsonInputStreamSync(stream, cacheKey);
    }
}
