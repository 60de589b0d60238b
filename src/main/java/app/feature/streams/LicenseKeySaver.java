/*
 * Used as the mapping step after the license key is fetched. It creates the face tracker from the
 * key, then stores the key encrypted in preferences, and returns the tracker. The tracker is
 * created first, so the same Optional is returned whether or not storing succeeds.
 */
package app.feature.streams;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import com.galtedor.bora.api.client.model.BeautyEffectKey;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.data.optional.Optional;

public final class LicenseKeySaver<T, R> implements io.reactivex.functions.Function<T, R> {

  public static final LicenseKeySaver INSTANCE = new LicenseKeySaver<>();

  @SuppressWarnings("unchecked")
  @Override
  public R apply(T t) {
    BeautyEffectKey key = (BeautyEffectKey) t;
    if (key == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "<name for destructuring parameter 0>");
      throw null;
    }
    String licenseKey = key.component1();
    // The tracker is built before any null checks on the key. A null license key therefore reaches
    // createTracker before the check below throws.
    Optional tracker = FaceBeautyStreams.createTracker(FaceBeautyStreams.INSTANCE, licenseKey);
    SharedPreferences sharedPreferences = FaceBeautyStreams.preferences;
    kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(sharedPreferences, "preferences");
    Context context = FaceBeautyStreams.appContext;
    if (context == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
      throw null;
    }
    if (licenseKey == null) {
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "value");
      throw null;
    }
    // Stores the key AES-encrypted with the first 32 bytes of the app signature, as Base64 of IV followed by ciphertext.
    try {
      // Only the first signature is used. A package with no signatures throws here, and the catch
      // below swallows that.
      Signature signature = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0];
      if (signature != null) {
        byte[] signatureByteArray = signature.toByteArray();
        if (signatureByteArray != null) {
          // The IntRange 0..31 is inclusive, giving 32 bytes, which makes an AES-256 key. A
          // signature shorter than 32 bytes makes sliceArray throw, so nothing is stored.
          byte[] keyBytes = kotlin.collections.ArraysKt.sliceArray(signatureByteArray, new kotlin.ranges.IntRange(0, 31));
          byte[] bytes = licenseKey.getBytes(kotlin.text.Charsets.UTF_8);
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(bytes, "(this as java.lang.String).getBytes(charset)");
          Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(instance, "Cipher.getInstance(TRANSFORMATION)");
          // Mode 1 is Cipher.ENCRYPT_MODE. No IV is passed, so the cipher generates a fresh IV
          // that has to be read back and stored alongside the data.
          instance.init(1, new SecretKeySpec(keyBytes, "AES"));
          byte[] iv = instance.getIV();
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(iv, "cipher.iv");
          byte[] encrypted = instance.doFinal(bytes);
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(encrypted, "cipher.doFinal(inputData)");
          // The CBC IV is 16 bytes, so the output is the IV followed by the ciphertext. With PKCS5
          // padding, a 20-byte key encrypts to 32 bytes, giving a 48-byte output.
          byte[] output = new byte[(encrypted.length + 16)];
          System.arraycopy(iv, 0, output, 0, 16);
          System.arraycopy(encrypted, 0, output, 16, encrypted.length);
          // Flag 0 is Base64.DEFAULT, which wraps long output with line breaks. A reader must
          // decode with a compatible flag.
          String encoded = Base64.encodeToString(output, 0);
          SharedPreferences.Editor editor = sharedPreferences.edit();
          kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
          editor.putString("ulsee_license_key", encoded);
          // apply() writes asynchronously, so the value may not be on disk yet when the tracker is
          // returned.
          editor.apply();
        }
      }
    } catch (Throwable th) {
      // Storing the key is best effort; failures are ignored.
    }
    return (R) tracker;
  }
}
