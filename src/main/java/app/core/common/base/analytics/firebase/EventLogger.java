/*
 * Singleton that reports AnalyticsEvent names with typed parameters to Firebase Analytics and
 * mirrors each call as a Crashlytics log line. It also sets the Firebase user id and user
 * properties from a login response. FirebaseProvider creates the FirebaseAnalytics instance lazily
 * on first use and seeds it with user properties from the login state at that moment. The static
 * logEvent and log methods and logEventWithParams all end in the List-based logEvent.
 */
package app.core.common.base.analytics.firebase;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.galtedor.bora.api.client.model.LoginResponse;
import com.obbetra.bora.common.analysis.firebase.parameters.EventParameter;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import java.util.List;
import java.util.Locale;

/**
 * 파이어베이스 트랙킹.
 *
 * Firebase tracking
 */
public final class EventLogger {

    public static final KProperty[] delegatedProperties = {Reflection.property1(
            new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(EventLogger.class), "fa", "getFa()Lcom/google/firebase/analytics/FirebaseAnalytics;"))};
    public static final EventLogger INSTANCE = new EventLogger();
    /**
     * kotlin.LazyKt.lazy with no mode argument is synchronized, so FirebaseProvider runs at most
     * once even when several threads make the first call together.
     */
    public static final Lazy faLazy = kotlin.LazyKt.lazy(FirebaseProvider.INSTANCE);

    public final FirebaseAnalytics getFa() {
        return (FirebaseAnalytics) faLazy.getValue();
    }

    public final void logEvent(AnalyticsEvent eventInfo, List<? extends EventParameter<?>> parameters) {
        FirebaseAnalytics fa = getFa();
        // bundle stays null when parameters is empty, so Firebase gets the event without
        // parameters.
        Bundle bundle = null;
        String value = eventInfo.value;
        if (!parameters.isEmpty()) {
            bundle = new Bundle();
            for (EventParameter<?> eventParameter : parameters) {
                if (eventParameter == null) continue; // a free play item has no fee to log
                Object value2 = eventParameter.getValue();
                // Booleans are sent as the strings "true" or "false". Integer, Float and any other
                // type match no branch and are dropped without a trace, so an int must be passed
                // as a Long to arrive.
                if ((value2 instanceof String)) {
                    bundle.putString(eventParameter.getKey(), (String) value2);
                }
                else if ((value2 instanceof Boolean)) {
                    bundle.putString(eventParameter.getKey(), value2.toString());
                }
                else if ((value2 instanceof Double)) {
                    bundle.putDouble(eventParameter.getKey(), ((Number) value2).doubleValue());
                }
                else if ((value2 instanceof Long)) {
                    bundle.putLong(eventParameter.getKey(), ((Number) value2).longValue());
                }
            }
        }
        // The event is sent first, and the Crashlytics line is built afterwards from the same
        // bundle; for LOGIN with no parameters it reads "action: eventName = login, params =
        // null".
        fa.logEvent(value, bundle);
        StringBuilder sb = new StringBuilder();
        sb.append("action: eventName = ");
        sb.append(eventInfo.value);
        sb.append(", params = ");
        sb.append(bundle);
        String message = sb.toString();
        FirebaseCrashlytics log = FirebaseCrashlytics.getInstance();
        log.log(message);
    }

    public final void logEventWithParams(AnalyticsEvent eventInfo,
                                         EventParameter<?>... parameters) {
        // A null eventInfo or array throws NullPointerException here; null elements inside the
        // array pass and are skipped in logEvent.
        Intrinsics.checkNotNullParameter(eventInfo, "eventInfo");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        // Calling with no varargs gives an empty list, and therefore a null bundle.
        logEvent(eventInfo, kotlin.collections.ArraysKt.asList(parameters));
    }

    public final void setUserProperties(LoginResponse response, boolean isVisitor) {

        // Each missing field becomes an empty string, so a null response sets the user id and all
        // three text properties to "".
        String hakunaId;
        if(response == null || response.getHakunaId() ==null){
            hakunaId = "";
        }
        else{
            hakunaId = response.getHakunaId();
        }

        String gender;
        if(response != null && response.getGender() != null){
            // Lowercasing with Locale.US keeps the result independent of the device locale; for
            // example, "FEMALE" becomes "female".
            gender = response.getGender().toLowerCase(Locale.US);
        }
        else gender = "";

        String region;
        if(response == null || response.getRegion() == null){
            region = "";
        }
        else{
            region = response.getRegion();
        }


        // The first getFa call may run FirebaseProvider, whose values are then overwritten here;
        // country_code and debugMode are not touched and keep what the provider set.
        getFa().setUserId(hakunaId);
        getFa().setUserProperty("hakuna_id", hakunaId);
        getFa().setUserProperty("gender", gender);
        getFa().setUserProperty("hakuna_region", region);
        getFa().setUserProperty("user_type", isVisitor ? "visitor" : "normal");
    }
    /** logEventWithParams on the one logger, under the static names Kotlin callers use. */
    public static void logEvent(AnalyticsEvent eventInfo, EventParameter<?>... parameters) {
        INSTANCE.logEventWithParams(eventInfo, parameters);
    }

    /**
     * Same as the static logEvent above; both forward to the singleton.
     */
    public static void log(AnalyticsEvent eventInfo, EventParameter<?>... parameters) {
        INSTANCE.logEventWithParams(eventInfo, parameters);
    }
}
