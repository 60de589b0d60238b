/*
 * Abstract base for a media stream publisher's observable state, each part backed by an Rx
 * subject: an optional stream id starting empty, a connection status starting at IDLE, and a
 * disconnect signal. Subclasses supply the participant id, the audio and video flags, the
 * connection checks and the viewer-count stream. disconnect completes the signal; a
 * CompletableSubject completes at most once, so calls after the first change nothing for
 * subscribers.
 */
package app.live.event.message;

import app.data.optional.Optional;
import app.rx.delegate.SubjectDelegate;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public abstract class MediaPublisherState {
  public static final KProperty[] properties;
  /**
   * setStreamId passes the value through Optional.ofNullable rather than emitting it directly,
   * because RxJava subjects refuse null items.
   */
  public final BehaviorSubject<Optional<String>> streamIdSubject;
  public final CompletableSubject disconnectSignal;
  public final BehaviorSubject<ConnectionStatus> connectionStatusSubject;
  public final SubjectDelegate connectionStatusDelegate;

  /**
   * Writes go through the delegate built over connectionStatusSubject, whose initial value is
   * IDLE.
   */
  public final void setConnectionStatus(ConnectionStatus status) {
    this.connectionStatusDelegate.setValue(this, properties[0], status);
  }

  public void disconnect() {
    timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    this.disconnectSignal.onComplete();
  }

  public final void setStreamId(String streamId) {
    this.streamIdSubject.onNext(Optional.Companion.ofNullable(streamId));
  }

  public abstract boolean getAudioEnabled();

  public abstract String getParticipantId();

  public abstract String getStreamId();

  public abstract boolean getVideoEnabled();

  public abstract boolean isConnected();

  public abstract Observable<Boolean> observeConnected();

  public abstract Flowable<Integer> observeViewerCount();

  /** The name callers read for {@link #isConnected()}: a publisher's own stream is true, a remote one false. */
  public final boolean isPublishing() {
    return isConnected();
  }

  /** The name callers read for {@link #getAudioEnabled()}. */
  public final boolean isAudioEnabled() {
    return getAudioEnabled();
  }

  static {
    KProperty[] props = new KProperty[]{Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MediaPublisherState.class), "connectionStatus", "getConnectionStatus()Lcom/obbetra/bora/ui/live/model/MediaPublisher$ConnectionStatus;"))};
    properties = props;
  }

  /**
   * The subjects are created before the delegate because the delegate wraps
   * connectionStatusSubject. Building the delegate first would hand it a null field.
   */
  public MediaPublisherState() {
    timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    Optional.Factory companion = Optional.Companion;
    BehaviorSubject subject = BehaviorSubject.createDefault(Optional.EMPTY);
    this.streamIdSubject = subject;
    CompletableSubject signal = CompletableSubject.create();
    this.disconnectSignal = signal;
    subject = BehaviorSubject.createDefault(ConnectionStatus.IDLE);
    this.connectionStatusSubject = subject;
    this.connectionStatusDelegate = new SubjectDelegate<>(this.connectionStatusSubject);
  }

  public enum ConnectionStatus {
    IDLE,
    CONNECTING,
    CONNECTED;

    public static final ConnectionStatus.Companion Companion = new Companion(null);

    public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
    }
  }
}
