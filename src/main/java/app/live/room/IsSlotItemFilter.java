/*
 * Single-argument Kotlin predicate that is true only when its argument is a ChatMessageInfo; null
 * gives false because instanceof rejects it.
 */
package app.live.room;

import app.live.event.message.ChatMessageInfo;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IsSlotItemFilter extends Lambda implements Function1 {
    public static final IsSlotItemFilter INSTANCE = new IsSlotItemFilter();

    public IsSlotItemFilter() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj instanceof ChatMessageInfo;
    }
}
