/*
 * Maps an ActivityResult to a Completable. Any result code other than OK becomes an error carrying
 * PermissionCancelledException, while OK gives the shared empty Completable, which completes right
 * away.
 */
package app.permission;

import app.activity.ActivityResult;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.completable.CompletableEmpty;

public final class PermissionResultMapper<T, R> implements Function {
    public static final PermissionResultMapper INSTANCE = new PermissionResultMapper<>();

    @Override
    public Object apply(Object o) {
        ActivityResult result = (ActivityResult) o;
        // -1 is Activity.RESULT_OK
        return result.resultCode != -1
                ? Completable.error(new PermissionCancelledException())
                : CompletableEmpty.INSTANCE;
    }
}
