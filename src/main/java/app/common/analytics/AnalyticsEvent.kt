package app.common.analytics

/** The analytics events under the package some callers import them from. */
typealias AnalyticsEvent = app.core.common.base.analytics.firebase.AnalyticsEvent
