package app.data;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.obbetra.bora.R;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Runs after settings are applied: reads key/value pairs from R.xml.remote_config_default_map and
 * stores them as the default config.
 */
public final class SetConfigSettingsContinuation<TResult, TContinuationResult> implements j.h.a.d.n.a {
    public final j.h.c.a0.j_2 $remoteConfig;

    @Override
    public Object a(j.h.a.d.n.h task) {
        try {
            if (task == null) {
                j2.y.d.i.j("it");
                throw null;
            }
            // A failed previous task rethrows its own exception; a failure with no exception
            // becomes a RuntimeException.
            if (!task.m()) {
                Exception failure = task.i();
                throw failure == null ? new RuntimeException("setConfigSettingsAsync failed") : failure;
            }
            j.h.c.a0.j_2 remoteConfig = this.$remoteConfig;
            Context context = remoteConfig.a;
            // Starts empty; on a parse error, the entries read before it are still stored.
            HashMap hashMap = new HashMap<>();
            // Reads the key/value entries of the defaults XML resource
            try {
                Resources resources = context.getResources();
                if (resources == null) {
                    Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
                } else {
                    XmlResourceParser xml = resources.getXml(R.xml.remote_config_default_map);
                    int eventType = xml.getEventType();
                    String tagName = null;
                    String key = null;
                    String value = null;
                    // In XmlPullParser, event 1 is END_DOCUMENT, 2 START_TAG, 3 END_TAG and 4
                    // TEXT.
                    for (; eventType != 1; eventType = xml.next()) {
                        if (eventType == 2) {
                            tagName = xml.getName();
                        } else if (eventType == 3) {
                            if (xml.getName().equals("entry")) {
                                // An entry is kept only if both key and value were seen. Both are
                                // then cleared so they can't carry into the next entry. A repeated
                                // key keeps the later value.
                                if (key != null && value != null) {
                                    hashMap.put(key, value);
                                } else {
                                    Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                                }
                                key = null;
                                value = null;
                            }
                            // Any end tag clears tagName, so text after it is not credited to the
                            // tag that just closed.
                            tagName = null;
                        } else if (eventType == 4 && tagName != null) {
                            int tagIndex = -1;
                            int hashCode = tagName.hashCode();
                            // The hash test only narrows; equals decides, so a colliding name
                            // still reaches the unexpected-tag branch.
                            if (hashCode != 106079) {
                                if (hashCode == 111972721 && tagName.equals("value")) {
                                    tagIndex = 1;
                                }
                            } else if (tagName.equals("key")) {
                                tagIndex = 0;
                            }
                            // Index 0 sets key, 1 sets value, and any other tag's text is logged
                            // and dropped.
                            if (tagIndex != 0) {
                                if (tagIndex != 1) {
                                    Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                                } else {
                                    value = xml.getText();
                                }
                            } else {
                                key = xml.getText();
                            }
                        }
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
            }
            j.h.c.a0.u.f defaults;
            try {
                j.h.c.a0.u.f.b builder = j.h.c.a0.u.f.b();
                builder.a = new JSONObject(hashMap);
                defaults = builder.a();
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                // A JSON error completes with a null result and does not fail the chain.
                return j.h.a.d.f.n.t.b.f0(null);
            }
            return remoteConfig.f.f(defaults).n(j.h.c.a0.a.a);
        } catch (Throwable thrown) {
            // Checked exceptions pass through unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public SetConfigSettingsContinuation(j.h.c.a0.j_2 remoteConfig) {
        this.$remoteConfig = remoteConfig;
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
