/*
 * Empty holder with no members, passed to SdkFactory's constructor.
 */
package app.di.module;

public final class SdkModule {
}
