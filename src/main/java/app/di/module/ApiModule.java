/*
 * Empty holder with no members, passed to the API factories' constructors.
 */
package app.di.module;

public final class ApiModule {
}
