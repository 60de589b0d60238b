/*
 * Receives a pair of old and new face scenes and swaps them on the face tracker's thread. The
 * removal is queued before the attach. A null old scene means there is nothing to remove; a null
 * new scene means the old one is only removed.
 */
package app.live.room;

import com.galtedor.hyperfacelib.HyperfaceScene;

import app.face.FaceDistortionProcessor;
import app.face.SceneAttachTask;
import app.face.SceneRemover;


public final class HyperfaceSceneConsumer<T> implements io.reactivex.functions.Consumer {
    public final LiveRoomPresenter presenter;

    @Override
    public void accept(Object o) {
        kotlin.Pair scenes = (kotlin.Pair) o;
        HyperfaceScene oldScene = (HyperfaceScene) scenes.getFirst();
        HyperfaceScene newScene = (HyperfaceScene) scenes.getSecond();
        FaceDistortionProcessor faceTracker = this.presenter.faceTracker;

        if (oldScene != null) {
            faceTracker.runOnThread(new SceneRemover(faceTracker, oldScene));
        }

        if (newScene != null) {
            faceTracker.runOnThread(new SceneAttachTask(faceTracker, newScene));
        }
    }

    public HyperfaceSceneConsumer(LiveRoomPresenter presenter) {
        this.presenter = presenter;
    }
}
