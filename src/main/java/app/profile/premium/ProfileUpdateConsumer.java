/*
 * Consumer of an activity result. When the result code is -1 and the data intent carries a
 * modifiedProfile extra, it stores that ProfileResponse in ProfileCache.
 */
package app.profile.premium;

import android.content.Intent;

import app.feature.streams.ProfileCache;
import app.activity.ActivityResult;

import com.galtedor.bora.api.client.model.ProfileResponse;

public final class ProfileUpdateConsumer<T> implements io.reactivex.functions.Consumer<T> {
    public static final ProfileUpdateConsumer INSTANCE = new ProfileUpdateConsumer<>();

    @Override
    public void accept(Object o) {
        ActivityResult activityResult = (ActivityResult) o;
        timber.log.Timber.Tree logger = timber.log.Timber.asTree();
        // -1 is Activity.RESULT_OK. Any other code, missing data or a missing extra leaves the
        // cache unchanged.
        if (activityResult.resultCode == -1) {
            Intent data = activityResult.data;
            ProfileResponse profileResponse = (ProfileResponse) (data != null ? data.getSerializableExtra("modifiedProfile") : null);
            if (profileResponse != null) {
                ProfileCache.INSTANCE.setProfile(profileResponse);
            }
        }
    }
}
