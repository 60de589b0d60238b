/*
 * Logs a failed voice URL download at debug level with the URL and the error; it neither rethrows
 * nor recovers.
 */
package app.live.room;

import io.reactivex.functions.Consumer;

public final class VoiceUrlDownloadErrorLogger<T> implements Consumer<Throwable> {
    public final String $url;

    public VoiceUrlDownloadErrorLogger(String str) {
        this.$url = str;
    }

    @Override
    public final void accept(Throwable th) {
        timber.log.Timber.d("voiceUrl download fail " + this.$url + ' ' + th);
    }
}
