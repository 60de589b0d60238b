/*
 * Parses an in-memory PCM WAV file and hands its samples to an AudioMixObserver as a MixSession
 * whose listener completes or fails the Completable. Disposing the subscription clears
 * holder.session. Parse failures are thrown as IOException before any session is set. The
 * Completable finishes only when the mixer reports through Forwarder, not when subscribe returns.
 */
package app.media2;

import app.media.WavReader;


import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public final class WavPublisher implements CompletableOnSubscribe {
    public final AudioMixObserver holder;
    public final byte[] data;

    public WavPublisher(AudioMixObserver holder, byte[] data) {
        this.holder = holder;
        this.data = data;
    }

    @Override
    public final void subscribe(CompletableEmitter subscriber) throws IOException {
        // Registered before parsing, so a dispose at any later point still clears the session.
        subscriber.setDisposable(
            io.reactivex.disposables.Disposables.fromAction(new io.reactivex.functions.Action() {
                @Override
                public void run() {
                    holder.session = null;
                }
            })
        );

        Forwarder forwarder = new Forwarder(subscriber);

        WavReader reader = new WavReader();
        WavReader.Header wav = null;
        try (ByteArrayInputStream stream = new ByteArrayInputStream(data)) {
            int available = stream.available();
            // A canonical PCM WAV header is 44 bytes, so anything shorter cannot hold RIFF, fmt
            // and data headers.
            if (available < 44) {
                throw new IOException("Too small");
            }
            if (!reader.readFourCc(stream).equals("RIFF")) {
                throw new IOException("Bad Format string");
            }
            int dataSize = reader.readInt(stream);
            // The RIFF size excludes its own 8-byte id and size fields, e.g. a 1044-byte file must
            // declare 1036.
            if (dataSize + 8 != available) {
                throw new IOException("File size and header data size mismatch: dataSize: " + dataSize
                        + " , availableSize: " + available);
            }
            if (!reader.readFourCc(stream).equals("WAVE")) {
                throw new IOException("Bad Wave ID String");
            }
            if (!reader.readFourCc(stream).equals("fmt ")) {
                throw new IOException("Expected format section");
            }
            int formatSize = reader.readInt(stream);
            if (reader.readShort(stream) != 1) {
                throw new IOException("Unsupported format(Only PCM supported)");
            }
            int channels = reader.readShort(stream);
            int sampleRate = reader.readInt(stream);
            // Skip byte rate and block align
            if (stream.skip(6L) < 6L) {
                throw new EOFException();
            }
            int bitsPerSample = reader.readShort(stream);

            // The fields read so far span 36 bytes: 12 for the RIFF header, 8 for the fmt chunk
            // header and 16 for the PCM fmt body; a larger fmt chunk adds its extra bytes.
            int offset = 36;
            if (formatSize > 16) {
                int extra = formatSize - 16;
                long extraLength = extra;
                if (stream.skip(extraLength) < extraLength) {
                    throw new EOFException();
                }
                offset = 36 + extra;
            }

            // Chunks before "data" are skipped by their declared size; the loop stops at the first
            // data chunk or when offset reaches the end.
            while (offset < available) {
                String chunkId = reader.readFourCc(stream);
                int chunkSize = reader.readInt(stream);
                offset += 8;
                // Rejects negative sizes and chunks running past the end of the file, so the reads
                // below cannot exceed the data.
                if (chunkSize < 0 || chunkSize > available - offset) {
                    throw new IOException("Bad chunk size: " + chunkSize);
                }
                if (chunkId.equals("data")) {
                    // Sample frames per channel, e.g. 4000 bytes of 16-bit stereo give 4000 / 2 /
                    // 2 = 1000.
                    int sampleCount = chunkSize / (bitsPerSample / 8) / channels;
                    byte[] samples = new byte[chunkSize];
                    if (stream.read(samples, 0, chunkSize) < chunkSize) {
                        throw new EOFException();
                    }
                    // Mixer and Resampler take only direct buffers, which need not have an array.
                    ByteBuffer buffer = ByteBuffer.allocateDirect(chunkSize);
                    buffer.put(samples);
                    wav = new WavReader.Header(buffer, bitsPerSample, channels, sampleCount, sampleRate);
                    break;
                }
                long chunkLength = chunkSize;
                if (stream.skip(chunkLength) < chunkLength) {
                    throw new EOFException();
                }
                offset += chunkSize;
            }
        }

        // Reached when no data chunk was found before the end of the file.
        if (wav == null) {
            throw new IOException("Bad Wav format");
        }

        holder.session = new AudioMixObserver.MixSession(wav, forwarder);
    }

    /**
     * Relays mixer errors and completion to the subscriber.
     */
    public static final class Forwarder implements AudioMixObserver.MixListener {
        public final CompletableEmitter subscriber;

        public Forwarder(CompletableEmitter subscriber) {
            this.subscriber = subscriber;
        }

        @Override
        public void onError(Throwable error) {
            subscriber.onError(error);
        }

        @Override
        public void onComplete() {
            subscriber.onComplete();
        }
    }
}
