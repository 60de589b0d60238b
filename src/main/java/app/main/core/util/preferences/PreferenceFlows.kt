@file:JvmName("PreferenceFlows")

package app.main.core.util.preferences

import android.content.SharedPreferences
import app.data.optional.Optional
import io.reactivex.Observable

/**
 * The string stored under key, now and after every change to it, as an Optional (empty while the
 * key is absent and no defaultValue is given).
 */
@JvmOverloads
fun SharedPreferences.observeString(key: String, defaultValue: String? = null): Observable<Optional<String>> =
    Observable.create { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
            if (changedKey == key) emitter.onNext(Optional.ofNullable(prefs.getString(key, defaultValue)))
        }
        // The preferences hold listeners weakly; the emitter keeps this one until disposal.
        registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { unregisterOnSharedPreferenceChangeListener(listener) }
        emitter.onNext(Optional.ofNullable(getString(key, defaultValue)))
    }

/**
 * The boolean stored under key, now and after every change to it (defaultValue while it is absent).
 */
fun SharedPreferences.observeBoolean(key: String, defaultValue: Boolean): Observable<Boolean> =
    Observable.create { emitter ->
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { prefs, changedKey ->
            if (changedKey == key) emitter.onNext(prefs.getBoolean(key, defaultValue))
        }
        registerOnSharedPreferenceChangeListener(listener)
        emitter.setCancellable { unregisterOnSharedPreferenceChangeListener(listener) }
        emitter.onNext(getBoolean(key, defaultValue))
    }
