/*
 * Empty holder with no members, passed to DefaultPreferencesFactory's constructor.
 */
package app.di.module;

public final class PreferenceModule {
}
