package app.live.room;

import q3.a.d0.f;

/**
 * Logs a failed voice URL download together with its URL. The error is not rethrown.
 */
public final class VoiceUrlDownloadErrorLogger<T> implements f<Throwable> {
    public final String $url;

    public VoiceUrlDownloadErrorLogger(String str) {
        this.$url = str;
    }

    @Override
    public final void accept(Throwable th) {
        w3.a.a.c.i("voiceUrl download fail " + this.$url + ' ' + th);
    }
}
