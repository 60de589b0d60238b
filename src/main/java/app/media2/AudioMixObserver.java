/*
 * Mixes audio from a decoded WAV file into captured audio frames and silences the captured signal
 * while mixing, muted or busy. The owner's onData mutes the frame when the muted flag is set, when
 * pendingTasks is above zero or when a session is attached. It then lets the attached MixSession's
 * data be pulled ten-millisecond chunk by chunk from the WAV buffer, resampled when rate or
 * channels differ, and mixed in. pendingTasks is raised by TaskStartConsumer and lowered by
 * TaskEndAction. MixSession repeats the same per-frame logic as a standalone observer.
 */
package app.media2;

import com.galtedor.hyperaudio.ErrorCode;
import com.galtedor.hyperaudio.Mixer;
import com.galtedor.hyperaudio.Muter;
import com.galtedor.hyperaudio.Resampler;

import app.media.BufferChunk;
import app.media.WavReader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.webrtc.audio.AudioDataObserver;

public final class AudioMixObserver implements AudioDataObserver {
    public final AtomicBoolean muted = new AtomicBoolean(false);
    /**
     * Runs on one dedicated thread, so work scheduled on it runs one task at a time in submission
     * order.
     */
    public final io.reactivex.Scheduler scheduler;
    /**
     * Count of running tasks, changed only through TaskStartConsumer and TaskEndAction; any value
     * above zero mutes captured audio.
     */
    public final AtomicInteger pendingTasks;
    /**
     * Volatile so a session attached or cleared on another thread is seen by the next audio frame.
     */
    public volatile MixSession session;

    public AudioMixObserver() {
        io.reactivex.Scheduler executorScheduler = io.reactivex.schedulers.Schedulers.from(Executors.newSingleThreadExecutor());
        // The Kotlin check throws if the scheduler factory returned null, so the field is never
        // null.
        Intrinsics.checkNotNullExpressionValue(executorScheduler, "Schedulers.from(Executor\u2026ewSingleThreadExecutor())");
        this.scheduler = executorScheduler;
        this.pendingTasks = new AtomicInteger(0);
    }


    /**
     * i2 is compared with the file's sample rate and i3 with its channel count; i1 is only passed
     * through to Muter and Mixer.
     */
    public final void onData(ByteBuffer byteBuffer, int i1, int i2, int i3) {
        ByteBuffer byteBuffer2;
        if (byteBuffer != null) {
            // Silence the captured audio while muted, while tasks are pending or while a session mixes in.
            if (this.muted.get() || this.pendingTasks.get() > 0 || this.session != null) {
                Muter.mute(byteBuffer, i1, i3);
            }
            // Read once into a local so a whole frame works on one session even if another thread
            // swaps or clears the field meanwhile.
            MixSession mixSession = this.session;
            if (mixSession != null) {
                try {
                    if (mixSession.offset == 0) {
                        Thread.currentThread();
                    }
                    WavReader.Header wavInfo = mixSession.wavInfo;
                    ((Buffer) wavInfo.buffer).position(mixSession.offset);
                    BufferChunk chunk = shared.helper.android.data.format.common.util.FormatUtils.fetch10MsData(wavInfo.buffer, wavInfo.format, wavInfo.channels, wavInfo.sampleRate);
                    Intrinsics.checkNotNullExpressionValue(chunk, "PcmUtil.fetch10MsData(\n \u2026      wavInfo.sampleRate)");
                    // When rate and channels already match, the fetched chunk is mixed as is
                    // without resampling.
                    if (wavInfo.channels == i3 && wavInfo.sampleRate == i2) {
                        ByteBuffer byteBuffer3 = chunk.buffer;
                        Intrinsics.checkNotNullExpressionValue(byteBuffer3, "input.buffer");
                        byteBuffer2 = byteBuffer3;
                    } else {
                        boolean resampled = false;
                        // Frame count: bytes / bytes per sample / channels.
                        Resampler.ResampleResult resample = Resampler.resample(chunk.buffer, (chunk.size / (wavInfo.format / 8)) / wavInfo.channels, wavInfo.sampleRate, wavInfo.channels, i2, i3);
                        ByteBuffer byteBuffer4 = resample.result;
                        if (byteBuffer4 != null) {
                            ((Buffer) byteBuffer4).position(0);
                            resampled = true;
                        }
                        // Both a non-OK code and a null result buffer end up here; the throw is
                        // caught below and reported through onError with the offset unchanged.
                        if (resample.errorCode != ErrorCode.OK || !resampled) {
                            throw new IllegalArgumentException("resample failed: " + resample.errorCode);
                        }
                        byteBuffer2 = byteBuffer4;
                    }
                    ErrorCode mix = Mixer.mix(byteBuffer, byteBuffer2, i1, i2, i3, -96.0f, 0.0f);
                    // On a mix failure the offset is not advanced, so the same chunk is fetched
                    // again on the next frame.
                    if (mix != ErrorCode.OK) {
                        mixSession.listener.onError(new IllegalStateException("mix failed: " + mix));
                    } else if (chunk.isLast) {
                        Thread.currentThread();
                        mixSession.offset = 0;
                        mixSession.listener.onComplete();
                    } else {
                        mixSession.offset += chunk.size;
                    }
                } catch (Throwable th) {
                    mixSession.listener.onError(th);
                }
            }
        } else {
            // Reached only with null data, so the Kotlin check throws for the data parameter.
            Intrinsics.checkNotNullParameter(byteBuffer, "data");
        }
    }

    /**
     * Uses the same three conditions as the mute check in onData, so it reports true exactly for
     * frames that onData will change.
     */
    public final boolean willHandleData() {
        boolean handles = false;
        if (this.muted.get() || this.pendingTasks.get() > 0 || this.session != null) {
            handles = true;
        }
        if (handles) {
            Thread.currentThread();
        }
        return handles;
    }
    

    /**
     * Its onData differs from the owner's in one way: it never mutes the captured frame.
     */
    public static final class MixSession implements AudioDataObserver {
        public static final Companion Companion = new Companion(null);
        /**
         * Byte position of the next chunk in wavInfo.buffer; 0 means the next frame starts the
         * file again.
         */
        public int offset;
        public final WavReader.Header wavInfo;
        public final MixListener listener;


        public MixSession(WavReader.Header header, MixListener mixListener) {
            this.wavInfo = header;
            this.listener = mixListener;
        }

        public void onData(ByteBuffer byteBuffer, int i1, int i2, int i3) {
            ByteBuffer byteBuffer2;
            MixSession mixSession = this;
            if (byteBuffer != null) {
                try {
                    if (mixSession.offset == 0) {
                        Thread.currentThread();
                    }
                    WavReader.Header header = mixSession.wavInfo;
                    ((Buffer) header.buffer).position(mixSession.offset);
                    BufferChunk chunk = shared.helper.android.data.format.common.util.FormatUtils.fetch10MsData(header.buffer, header.format, header.channels, header.sampleRate);
                    Intrinsics.checkNotNullExpressionValue(chunk, "PcmUtil.fetch10MsData(\n \u2026      wavInfo.sampleRate)");
                    if (header.channels == i3 && header.sampleRate == i2) {
                        ByteBuffer byteBuffer3 = chunk.buffer;
                        Intrinsics.checkNotNullExpressionValue(byteBuffer3, "input.buffer");
                        byteBuffer2 = byteBuffer3;
                    } else {
                        boolean resampled = false;
                        // Frame count is bytes over bytes per sample over channels: a 1920-byte
                        // chunk of 16-bit stereo gives 1920 / 2 / 2 = 480 frames.
                        Resampler.ResampleResult resample = Resampler.resample(chunk.buffer, (chunk.size / (header.format / 8)) / header.channels, header.sampleRate, header.channels, i2, i3);
                        ByteBuffer byteBuffer4 = resample.result;
                        if (byteBuffer4 != null) {
                            ((Buffer) byteBuffer4).position(0);
                            resampled = true;
                        }
                        if (resample.errorCode != ErrorCode.OK || !resampled) {
                            throw new IllegalArgumentException("resample failed: " + resample.errorCode);
                        }
                        byteBuffer2 = byteBuffer4;
                    }
                    ErrorCode mix = Mixer.mix(byteBuffer, byteBuffer2, i1, i2, i3, -96.0f, 0.0f);
                    if (mix != ErrorCode.OK) {
                        mixSession.listener.onError(new IllegalStateException("mix failed: " + mix));
                    } else if (chunk.isLast) {
                        Thread.currentThread();
                        mixSession.offset = 0;
                        mixSession.listener.onComplete();
                    } else {
                        // Only a successful, non-final mix moves the position forward by the bytes
                        // just consumed.
                        mixSession.offset += chunk.size;
                    }
                } catch (Throwable th) {
                    mixSession.listener.onError(th);
                }
            } else {
                Intrinsics.checkNotNullParameter(byteBuffer, "data");
            }
        }

        /**
         * Always true, so every frame passed to this session is mixed.
         */
        public boolean willHandleData() {
            return true;
        }


        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }
    }

    /**
     * onComplete fires once per full pass over the file; onError may fire on every failing frame,
     * because the offset does not move on failure.
     */
    public interface MixListener {
        void onComplete();

        void onError(Throwable th);
    }

}
