/*
 * Builds the device identifier list. It hashes the Android ID with SHA-256, turns the digest into
 * hex text and returns a single DeviceId entry keyed aid. ApiClient runs it once through
 * deviceIdListLazy.
 */
package app.api;

import android.provider.Settings;

import app.data.HexByteMapper;

import com.galtedor.bora.api.client.model.DeviceId;
import com.obbetra.bora.App;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

import timber.log.Timber;

public final class DeviceIdProvider extends Lambda<List<? extends DeviceId>> implements Function0<List<? extends DeviceId>> {

  public DeviceIdProvider() {
    super(0);
  }

  @Override public final List<? extends DeviceId> invoke() {
    String androidId = Settings.Secure.getString(App.getInstance().getContentResolver(),
        Settings.Secure.ANDROID_ID);
    // A missing ID and an empty ID are handled alike: hashed stays empty and no digest is
    // computed.
    if (androidId == null || !(androidId.length() > 0)) androidId = null;
    String hashed = "";
    if (androidId != null) {
      MessageDigest digest = null;
      try {
        digest = MessageDigest.getInstance("SHA-256");
      } catch (NoSuchAlgorithmException e) {
        // The error is only logged and digest stays null, so the entry is sent with an empty value
        // instead of the call throwing.
        Timber.e(e, "algorithm:%s not supported", "SHA-256");
      }
      if (digest != null) {
        byte[] hashedBytes = digest.digest(androidId.getBytes(Charsets.UTF_8));
        // Hex-encode the hash.
        HexByteMapper hexMapper = new HexByteMapper("0123456789ABCDEF");
        StringBuilder builder = new StringBuilder();
        // Each of the 32 digest bytes is mapped by HexByteMapper and appended in order.
        for (byte value : hashedBytes) {
          builder.append((CharSequence) hexMapper.invoke(Byte.valueOf(value)));
        }
        hashed = builder.toString();
      }
    }
    return CollectionsKt.listOf(new DeviceId("aid", hashed));
  }

  public static final DeviceIdProvider INSTANCE = new DeviceIdProvider();
}
