/*
 * A one-argument function that ignores its Boolean input and always answers with the value fixed
 * at construction; for example, new AltConstantBooleanFunction(false) returns false for any input.
 */
package app.feature.streams;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AltConstantBooleanFunction extends Lambda<Boolean> implements Function1<Boolean, Boolean> {
    public final boolean enabled;

    public AltConstantBooleanFunction(boolean z) {
        super(1);
        this.enabled = z;
    }

    @Override
    public Boolean invoke(Boolean bool) {
        return Boolean.valueOf(this.enabled);
    }
}
