/*
 * Builds the live room's local media pipeline in its constructor. It first clears per-room
 * preferences. It then subscribes reactive chains that start and stop video capture, apply the
 * frame flip, camera facing and mic mute from preferences, attach face tracking and distortion
 * processing to camera frames, and apply beauty filter scenes. The presenter-level chains are tied
 * to disposeSignal, and the face chains are tied to the processor's destroySignal. Camera access
 * always goes through getMedia, which reads the controller from localMedia on every call.
 */
package app.live.room;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Size;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.main.core.util.preferences.PreferenceFlows;
import app.databinding.VideoSizeConfig;
import app.data.optional.Optional;
import app.face.CameraController;
import app.face.DistortionUpdater;
import app.face.FaceDistortionProcessor;
import app.face.FaceInfoUpdater;
import app.face.FaceTrackingAnalyzer;
import app.face.GlInitTask;
import app.face.SceneAdder;
import app.face.SceneCombiner;
import app.feature.streams.BeautyFilterSettings;
import app.media2.Camera1Session;
import app.media2.CameraFrameHooks;
import app.media2.VideoRendererManager;
import app.shared.base.reactive.android.schedulers.SchedulerProvider;

import com.galtedor.hyperfacelib.HyperfaceScene;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableDebounce;
import io.reactivex.internal.operators.observable.ObservableHide;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.CompletableSubject;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.webrtc.MediaStream;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoSource;

import unnamed.ConditionCombiner;
import unnamed.ThrowableLogConsumer2;
import shared.helper.android.data.format.common.util.FormatUtils;

public final class LiveRoomPresenter implements CameraControllerProvider {

  @Deprecated
  public static final Companion Companion = new Companion(null);
  /**
   * Supplies the capture controller, the video source and the media stream that the chains below
   * observe.
   */
  public final LiveRoomMediaSources localMedia;
  /**
   * Completing this subject ends every presenter-level subscription made in the constructor.
   */
  public final CompletableSubject disposeSignal;
  /**
   * Seeded with the configured output resolution, so the capture chain has a size from the start;
   * later distinct sizes re-emit the capture inputs.
   */
  public final BehaviorSubject<Size> outputSizeSubject;
  /**
   * Installed as the camera frame filter, and later given GL initialisation, scenes, face info and
   * distortion strengths.
   */
  public final FaceDistortionProcessor faceTracker;
  /**
   * Installed as the camera preview listener and passed to faceTracker, linking tracking results
   * to distortion.
   */
  public final FaceTrackingAnalyzer faceSource;
  /**
   * Its video-enabled flag and renderer count decide whether capture is wanted, and it receives
   * each media stream.
   */
  public final VideoRendererManager mediaCompositor;

  public final CameraController getMedia() {
    return localMedia.getVideoCaptureManager2();
  }

  /** The camera controller, for VideoCaptureToggler. */
  @Override
  public final CameraController getCameraController() {
    return getMedia();
  }

  public LiveRoomPresenter(Context context) {
    // A null context is rejected with an exception before any field is set.
    if (context == null) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      throw null;
    }
    this.localMedia = new LiveRoomMediaSources();
    this.mediaCompositor = new VideoRendererManager();
    CompletableSubject completableSubject = CompletableSubject.create();
    Intrinsics.checkExpressionValueIsNotNull(completableSubject, "CompletableSubject.create()");
    this.disposeSignal = completableSubject;
    BehaviorSubject createdSizeSubject = BehaviorSubject.createDefault(VideoSizeConfig.getInstance().outputResolution);
    Intrinsics.checkExpressionValueIsNotNull(createdSizeSubject, "BehaviorSubject.createDe\u2026lt.outputResolution\n    )");
    this.outputSizeSubject = createdSizeSubject;
    this.faceSource = new FaceTrackingAnalyzer();
    this.faceTracker = new FaceDistortionProcessor(context,
        faceSource);
    timber.log.Timber.Tree logger = timber.log.Timber.asTree();
    Thread.currentThread();

    SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

    Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "preferences");
    SharedPreferences.Editor editor = sharedPreferences.edit();
    Intrinsics.checkExpressionValueIsNotNull(editor, "editor");

    // Per-room state from an earlier session is dropped.
    editor.remove("live_room_frame_flipped");
    editor.remove("live_room_mic_muted");
    editor.remove("live_room_current_camera");

    // apply() updates the in-memory preferences at once, so the observers subscribed below start
    // from the defaults: flip false, mute false and no stored camera.
    editor.apply();

    timber.log.Timber.Tree logger2 = timber.log.Timber.asTree();
    Thread.currentThread();

    VideoRendererManager compositor = this.mediaCompositor;
    BehaviorSubject videoTrackEnabled = compositor.videoTrackEnabledSubject;
    // The renderer count becomes a boolean that says whether any renderer is attached.
    Observable hasRenderers = compositor.renderCountSubject.map(PositiveIntMapper.INSTANCE);
    Intrinsics.checkExpressionValueIsNotNull(hasRenderers, "mediaCompositor.observeR\u2026rerCount().map { it > 0 }");
    // distinctUntilChanged drops repeated equal results, so the debounce sees only real changes.
    Observable compositorCondition = Observable.combineLatest(videoTrackEnabled, hasRenderers, new ConditionCombiner<>(0)).distinctUntilChanged();
    DelayIfFalseMapper debounceSelector = DelayIfFalseMapper.INSTANCE;
    ObjectHelper.requireNonNull(debounceSelector, "debounceSelector is null");
    // Debounce per value: a value passes only if the Observable that DelayIfFalseMapper returns
    // for it fires before a newer value arrives. This lets short flaps be swallowed.
    ObservableDebounce debouncedCompositorCondition = new ObservableDebounce<>(compositorCondition, debounceSelector);
    ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
    Intrinsics.checkExpressionValueIsNotNull(processLifecycleOwner, "ProcessLifecycleOwner.get()");
    Observable lifecycleState = ProcessForegroundObservable.observeForeground(processLifecycleOwner);
    Intrinsics.checkExpressionValueIsNotNull(debouncedCompositorCondition, "compositorConditionObservable");
    // Combines the process foreground state with the debounced compositor condition; nothing emits
    // until both have emitted.
    Observable foregroundCondition = Observable.combineLatest(lifecycleState, debouncedCompositorCondition, new ConditionCombiner<>(1));
    Observable initializedState = getMedia().getFrameHooks().initializedSubject;
    Intrinsics.checkExpressionValueIsNotNull(initializedState, "capturer.observeInitializedState()");
    Observable firstInitialized = initializedState.filter(BooleanTruePredicate2.INSTANCE).take(1L);
    ObjectHelper.requireNonNull(firstInitialized, "other is null");
    // Subscription waits for the first true initialized value from the frame hooks. skipWhile then
    // drops leading values until InvertedBooleanPredicate first fails, and only changes pass after
    // that.
    Observable captureCondition = foregroundCondition.delaySubscription(firstInitialized).skipWhile(InvertedBooleanPredicate.INSTANCE).distinctUntilChanged();
    Intrinsics.checkExpressionValueIsNotNull(captureCondition, "captureConditionObservable");
    Observable<VideoSource> videoSourceObservable = localMedia.videoSource.observeGet().toObservable();
    Intrinsics.checkExpressionValueIsNotNull(videoSourceObservable, "localMediaContext.getVideoSource().toObservable()");
    BehaviorSubject<Size> sizeSubject = this.outputSizeSubject;
    if (sizeSubject == null) {
      throw null;
    }
    // Hidden so the subject cannot be reached downstream; equal sizes are dropped so they do not
    // re-trigger capture.
    Observable distinctSizes = new ObservableHide<>(sizeSubject).distinctUntilChanged();
    Intrinsics.checkExpressionValueIsNotNull(distinctSizes, "sizeSubject.hide()\n     \u2026  .distinctUntilChanged()");
    ObjectHelper.requireNonNull(captureCondition, "source1 is null");
    ObjectHelper.requireNonNull(videoSourceObservable, "source2 is null");
    ObjectHelper.requireNonNull(distinctSizes, "source3 is null");
    // Capture condition, video source and output size together drive the capturer.
    Observable captureInputs = io.reactivex.rxkotlin.Observables.INSTANCE.combineLatest(captureCondition,
        videoSourceObservable, distinctSizes).observeOn(SchedulerProvider.background());
    Intrinsics.checkExpressionValueIsNotNull(captureInputs, "Observables\n            \u2026dSchedulers.background())");
    // combineLatest emits only after all three sources have emitted. After that, each change sends
    // the latest triple to VideoCaptureToggler on the background scheduler, and errors go to
    // ErrorLogConsumer3.
    FormatUtils.takeUntilComplete(captureInputs, this.disposeSignal).subscribe(
        new VideoCaptureToggler(this), ErrorLogConsumer3.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());

    // Defaults to false while the key is absent; FlagConsumer mode 0 pushes each value to the
    // frame hooks.
    Observable<Boolean> frameFlipped = PreferenceFlows.observeBoolean(sharedPreferences, "live_room_frame_flipped", false).observeOn(
        SchedulerProvider.background());
    Intrinsics.checkExpressionValueIsNotNull(frameFlipped, "preferences.observeBoole\u2026dSchedulers.background())");
    FormatUtils.takeUntilComplete(frameFlipped, this.disposeSignal).subscribe(
        new FlagConsumer<>(0, this), ErrorConsumer.INSTANCE_1, Functions.EMPTY_ACTION, Functions.emptyConsumer());

    Observable<Optional<String>> currentCamera = PreferenceFlows.observeString(sharedPreferences, "live_room_current_camera").observeOn(
        SchedulerProvider.background());
    Intrinsics.checkExpressionValueIsNotNull(currentCamera, "preferences.observeStrin\u2026dSchedulers.background())");
    FormatUtils.takeUntilComplete(currentCamera, this.disposeSignal).subscribe(new Consumer() {

      @Override
      public void accept(Object value) {
        // An absent preference gives a null name and falls back to FRONT. An unknown stored name
        // makes valueOf throw, which sends the error to ErrorConsumer.INSTANCE_2 and ends this
        // subscription.
        String facingName = (String) ((Optional) value).value;
        CameraController.CameraFacing facing;
        if (facingName == null || (facing = CameraController.CameraFacing.valueOf(facingName)) == null) {
          facing = CameraController.CameraFacing.FRONT;
        }

        CameraController controller = LiveRoomPresenter.this.getMedia();
        if (controller == null) {
          throw null;
        }
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        // Nothing happens when the facing is unchanged or no camera name is found for it; facing
        // is recorded only together with a usable name.
        if (controller.facing != facing) {
          String cameraName = facing.findCameraName();
          if (cameraName != null) {
            controller.facing = facing;
            Boolean initialized = controller.getFrameHooks().initializedSubject.getValue();
            // Only an initialized capturer switches right away.
            if (initialized != null ? initialized.booleanValue() : false) {
              CameraFrameHooks frameHooks = controller.getFrameHooks();
              // The switch is posted to the frame hooks' handler so it runs on the capturer's
              // thread rather than the background scheduler.
              frameHooks.handler.post(() -> frameHooks.switchCamera(cameraName, null));
            }
          }
        }
      }
    }, ErrorConsumer.INSTANCE_2, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    // Each media stream from the Single is handed to the compositor before the mic mute preference
    // is observed.
    Observable micMuted = localMedia.mediaStream.observeGet().flatMapObservable(
        new Function() {

          @Override
          public Object apply(Object value) {
            MediaStream mediaStream = (MediaStream) value;
            if (mediaStream == null) {
              Intrinsics.checkParameterIsNotNull(mediaStream, "mediaStream");
              throw null;
            }
            LiveRoomPresenter.this.mediaCompositor.setMediaStream(mediaStream);
            SharedPreferences preferences = sharedPreferences;
            Intrinsics.checkExpressionValueIsNotNull(preferences, "preferences");
            return PreferenceFlows.observeBoolean(preferences, "live_room_mic_muted", false);
          }
        }).observeOn(SchedulerProvider.background());

    Intrinsics.checkExpressionValueIsNotNull(micMuted, "localMediaContext.getMed\u2026dSchedulers.background())");
    // FlagConsumer mode 1 writes each mute value to the shared audio observer.
    FormatUtils.takeUntilComplete(micMuted, this.disposeSignal).subscribe(
        new FlagConsumer<>(1, this), ErrorConsumer.INSTANCE_3, Functions.EMPTY_ACTION, Functions.emptyConsumer());

    // The distortion processor is set on the live session when one exists, and on the hooks' own
    // field in either case.
    CameraFrameHooks frameHooks = getMedia().getFrameHooks();
    FaceDistortionProcessor distortionProcessor = this.faceTracker;
    Camera1Session session = frameHooks.session;
    if (session != null) {
      session.frameFilter = distortionProcessor;
    }
    frameHooks.cameraFrameFilter = distortionProcessor;
    CameraFrameHooks frameHooks2 = getMedia().getFrameHooks();
    FaceTrackingAnalyzer trackingAnalyzer = this.faceSource;
    Camera1Session session2 = frameHooks2.session;
    if (session2 != null) {
      session2.frameListener = trackingAnalyzer;
    }
    frameHooks2.facePreviewListener = trackingAnalyzer;
    // Waits for the first true initialized value; firstOrError signals an error if the source
    // completes without one. The handler then runs on the main thread until disposeSignal fires.
    getMedia().getFrameHooks().initializedSubject.filter(TrueFilter.INSTANCE).firstOrError().observeOn(
        SchedulerProvider.main()).takeUntil(this.disposeSignal).subscribe(new Consumer() {

      @Override
      public void accept(Object value) {
        Boolean initialized = (Boolean) value;
        SurfaceTextureHelper surfaceTextureHelper = LiveRoomPresenter.this.getMedia().getFrameHooks().surfaceTextureHelper;
        // Once the capturer is initialized its SurfaceTextureHelper must exist; otherwise this
        // throws IllegalStateException.
        if (surfaceTextureHelper == null) {
          throw new IllegalStateException("Required value was null.".toString());
        }
        FaceDistortionProcessor processor = LiveRoomPresenter.this.faceTracker;
        if (processor == null) {
          throw null;
        }
        // Posted at the front of the queue so GL setup runs on the texture thread before any tasks
        // already waiting there.
        surfaceTextureHelper.getHandler().postAtFrontOfQueue(
            new GlInitTask(processor, surfaceTextureHelper));
        // The face distortion pipeline is wired up only where it is supported.
        if (FaceDistortionProcessor.SUPPORT_FACE_BEAUTY) {
          Single<HyperfaceScene> sceneSingle = processor.sceneHolder.observeGet();
          Handler handler = surfaceTextureHelper.getHandler();
          Intrinsics.checkExpressionValueIsNotNull(handler, "surfaceTextureHelper.handler");
          // The cached scene is delivered on the texture thread and added to the processor,
          // bounded by the processor's destroySignal.
          sceneSingle.observeOn(SchedulerProvider.fromHandler(handler)).takeUntil(processor.destroySignal).subscribe(
              new SceneAdder<>(processor), ThrowableLogConsumer2.CASE_0);
          BehaviorSubject faceInfoSubject = processor.faceTrackingProcessor.faceInfoSubject;
          if (faceInfoSubject == null) {
            throw null;
          }
          Observable faceInfo = new ObservableHide<>(faceInfoSubject);
          Intrinsics.checkExpressionValueIsNotNull(faceInfo, "faceInfoSubject.hide()");
          Handler trackingHandler = surfaceTextureHelper.getHandler();
          Intrinsics.checkExpressionValueIsNotNull(trackingHandler, "surfaceTextureHelper.handler");
          // Face info is moved to the texture thread before FaceInfoUpdater applies it.
          Observable faceInfoOnHandler = faceInfo.observeOn(SchedulerProvider.fromHandler(trackingHandler));
          Intrinsics.checkExpressionValueIsNotNull(faceInfoOnHandler, "faceTrackingProcessor.ob\u2026ceTextureHelper.handler))");
          FormatUtils.takeUntilComplete(faceInfoOnHandler, processor.destroySignal).subscribe(
              new FaceInfoUpdater<>(processor), ThrowableLogConsumer2.CASE_1, Functions.EMPTY_ACTION, Functions.emptyConsumer());
          BehaviorSubject<Boolean> trackingEnabled = processor.faceTrackingEnabled;
          Observable<HyperfaceScene> sceneObservable = processor.sceneHolder.observeGet().toObservable();
          Intrinsics.checkExpressionValueIsNotNull(sceneObservable, "faceDistortionSceneCache\u2026serveGet().toObservable()");
          BehaviorSubject<Float> eyesStrength = processor.eyesStrengthSubject;
          BehaviorSubject<Float> cheeksStrength = processor.cheeksStrengthSubject;
          BehaviorSubject<Float> jawsStrength = processor.jawsStrengthSubject;
          BehaviorSubject<Float> remainingsStrength = processor.remainingsStrengthSubject;
          SceneCombiner combiner = new SceneCombiner<>();
          ObjectHelper.requireNonNull(trackingEnabled, "source1 is null");
          ObjectHelper.requireNonNull(sceneObservable, "source2 is null");
          ObjectHelper.requireNonNull(eyesStrength, "source3 is null");
          ObjectHelper.requireNonNull(cheeksStrength, "source4 is null");
          ObjectHelper.requireNonNull(jawsStrength, "source5 is null");
          ObjectHelper.requireNonNull(remainingsStrength, "source6 is null");
          ObjectHelper.requireNonNull(combiner, "f is null");
          // Emits only after all six sources have emitted; after that, any change re-emits the
          // latest of all six through SceneCombiner, and DistortionUpdater applies the result on
          // the main thread.
          Observable distortionInputs = Observable.combineLatest(
              trackingEnabled, sceneObservable, eyesStrength, cheeksStrength, jawsStrength, remainingsStrength, combiner).observeOn(
              SchedulerProvider.main());
          Intrinsics.checkExpressionValueIsNotNull(distortionInputs, "Observables.combineLates\u2026AndroidSchedulers.main())");
          FormatUtils.takeUntilComplete(distortionInputs, processor.destroySignal).subscribe(
              new DistortionUpdater<>(processor), ThrowableLogConsumer2.CASE_2, Functions.EMPTY_ACTION, Functions.emptyConsumer());
        }
      }
    }, ErrorConsumer.INSTANCE_0);
    // A missing settings instance throws a NullPointerException before the filter subject is read.
    if (BeautyFilterSettings.INSTANCE == null) {
      throw null;
    }
    BehaviorSubject currentFilterSubject = BeautyFilterSettings.filterSubject;
    if (currentFilterSubject == null) {
      throw null;
    }
    Observable currentFilter = new ObservableHide<>(currentFilterSubject);
    Intrinsics.checkExpressionValueIsNotNull(currentFilter, "currentFilterSubject.hide()");
    // Each distinct filter is mapped to a scene by FilterSceneMapper. scan emits its seed
    // Pair(null, null) first, then folds each mapped value into the pair with
    // PairWithCurrentCombiner.
    Observable filterScenes = currentFilter.distinctUntilChanged().map(new FilterSceneMapper<>(this, context)).scan(
        new Pair<>(null, null), PairWithCurrentCombiner.INSTANCE).observeOn(SchedulerProvider.main());
    Intrinsics.checkExpressionValueIsNotNull(filterScenes, "FilterEffectRepository.o\u2026AndroidSchedulers.main())");
    // HyperfaceSceneConsumer receives each pair on the main thread; errors go to
    // FilterErrorConsumer.
    FormatUtils.takeUntilComplete(filterScenes, this.disposeSignal).subscribe(
        new HyperfaceSceneConsumer<>(this), FilterErrorConsumer.INSTANCE, Functions.EMPTY_ACTION, Functions.emptyConsumer());
  }

  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {}
  }
}
