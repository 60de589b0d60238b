/*
 * Empty holder with no members, passed to the context, audio and store factories.
 */
package app.di.module;

public final class AppContextModule {
}
