/*
 * A Kotlin no-argument function object; INSTANCE can be reused because each invoke returns a new
 * list.
 */
package app.login;

import java.util.ArrayList;
import java.util.List;

/**
 * Creates the empty, growable path list of a UrlBuilder.
 */
public final class EmptyListFactory extends kotlin.jvm.internal.Lambda<List<String>> implements kotlin.jvm.functions.Function0<List<String>> {
    public static final EmptyListFactory INSTANCE = new EmptyListFactory();

    public EmptyListFactory() {
        // Arity 0, matching Function0's argument-free invoke.
        super(0);
    }

    @Override
    public List<String> invoke() {
        return new ArrayList<>();
    }
}
