package app.face.viewmodel;

import androidx.lifecycle.ViewModel;

import io.reactivex.subjects.CompletableSubject;

/**
 * Base class hook; forwards to subject.onComplete() on the subject created with this model.
 */
public class CompletableViewModel extends ViewModel {
    public final CompletableSubject subject;

    public CompletableViewModel() {
        subject = CompletableSubject.create();
    }

    @Override
    public void onCleared() {
        subject.onComplete();
    }
}
