package com.obbetra.bora.util.preference

import android.content.SharedPreferences
import app.main.core.util.preferences.observeString as observeOptionalString
import io.reactivex.Observable

/** The string stored under key, now and after every change; defaultValue while it is absent. */
fun SharedPreferences.observeString(key: String, defaultValue: String): Observable<String> =
    observeOptionalString(key, defaultValue).map { it.value ?: defaultValue }
