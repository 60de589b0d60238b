/*
 * Bridge object for JavaScript in the store web page. Only methods marked @JavascriptInterface can
 * be called from the page. getRemoteConfig returns app flags and Firebase Remote Config values as
 * one JSON string. logEvent forwards an event name, with parameters parsed from a JSON object, to
 * Firebase Analytics, and records the same text in the Crashlytics log.
 */
package app.store.premium;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Iterator;
import java.util.Map;

import app.core.common.base.analytics.firebase.EventLogger;
import app.data.RemoteFlags;
import app.device.JsonMapperHolder;

public final class WebAppInterface {
   @JavascriptInterface
   public final String getRemoteConfig() {
      RemoteFlags remoteFlags = RemoteFlags.INSTANCE;
      JsonMapperHolder mapperHolder = JsonMapperHolder.INSTANCE;
      // Flags from RemoteFlags and from Firebase Remote Config are mixed into one flat JSON
      // object. The key names are what the page reads.
      ObjectNode node = JsonMapperHolder.getMapper().createObjectNode().put("my_country_tab_enabled", remoteFlags.isMyCountryTabEnabled())
            .put("user_age_displayed", remoteFlags.isUserAgeDisplayed()).put("live_boost_enabled", remoteFlags.isLiveBoostEnabled());
      // If no source holds the key, the value is an empty string.
      String pageDisplay = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getString("premium_page_display");

      // Missing numeric keys read as 0, and missing boolean keys read as false.
      String config = node.put("premium_page_display", pageDisplay).put("hot_badge_index", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("hot_badge_index"))
            .put("best_badge_index", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getLong("best_badge_index"))
            .put("home_ranking_section_displayed", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("home_ranking_section_displayed"))
            .put("live_start_private_room_button_displayed", remoteFlags.isLivePrivateRoomButtonDisplayed())
            .put("star_rating_display", com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("star_rating_display"))
            .put("new_follower_recommendation_display", remoteFlags.isNewFollowerRecommendationDisplayed()).toString();
      return config;
   }

   @JavascriptInterface
   public final void logEvent(String eventName) {
      logEvent(eventName, null);
   }

   @JavascriptInterface
   public final void logEvent(String eventName, String json) {
      try {
         // A null json logs the event with no parameters, as the one-argument overload does.
         Bundle bundle = null;
         EventLogger eventLogger = EventLogger.INSTANCE;
         if (json != null) {
            bundle = new Bundle();
            JsonMapperHolder mapperHolder = JsonMapperHolder.INSTANCE;
            // Only the top-level fields of a JSON object are read. An array or a scalar has no
            // fields, which gives an empty Bundle.
            Iterator<Map.Entry<String, JsonNode>> fields = JsonMapperHolder.getMapper().readTree(json).fields();
            while (fields.hasNext()) {
               Map.Entry<String, JsonNode> entry = fields.next();
               if (entry.getValue().isTextual()) {
                  bundle.putString(entry.getKey(), entry.getValue().asText());
                  continue;
               }
               // Booleans are stored as the strings "true" or "false", not as booleans.
               if (entry.getValue().isBoolean()) {
                  bundle.putString(entry.getKey(), entry.getValue().asText());
                  continue;
               }
               // For example, {"price":1.5,"count":2,"vip":true} gives count as long 2, price as
               // double 1.5 and vip as the string "true".
               if (entry.getValue().isIntegralNumber()) {
                  bundle.putLong(entry.getKey(), entry.getValue().asLong());
                  continue;
               }
               // Null, array and object values match none of these checks and are left out of the
               // Bundle.
               if (entry.getValue().isFloatingPointNumber()) {
                  bundle.putDouble(entry.getKey(), entry.getValue().asDouble());
               }
            }
         }
         // The event reaches Analytics before the Crashlytics line is written. A parse error above
         // skips both.
         eventLogger.getFa().logEvent(eventName, bundle);
         String message = "action: eventName = " + eventName + ", params = " + bundle;
         com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().log(message);
      } catch (Throwable throwable) {
         // Any failure, such as malformed JSON, propagates to the caller unchanged, without being
         // wrapped.
         throw sneakyThrow(throwable);
      }
   }

   // Rethrows checked exceptions (e.g. from JSON parsing) without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The throw always happens. The RuntimeException return type only lets callers write throw
      // sneakyThrow(...).
      throw (T) thrown;
   }
}
