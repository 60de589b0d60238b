/*
 * Turns a license key kept encrypted in shared preferences into an Optional tracker. Kind 0 reads
 * the app's first signing certificate and takes its first 32 bytes as an AES key. It decrypts the
 * stored Base64 value with AES/CBC/PKCS5Padding and hands the UTF-8 text to
 * FaceBeautyStreams.createTracker. Any failure along the way yields Optional.EMPTY instead of an
 * exception, including a null static preferences or appContext. Kind 1 always returns
 * Optional.EMPTY without reading anything.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.data.optional.Optional;
import app.feature.streams.FaceBeautyStreams;
import io.reactivex.functions.Function;

public final class LicenseKeyDecryptor<T, R> implements Function {
    public static final LicenseKeyDecryptor CASE_0 = new LicenseKeyDecryptor<>(0);
    public static final LicenseKeyDecryptor CASE_1 = new LicenseKeyDecryptor<>(1);
    public final int kind;

    @Override
    public final Object apply(Object obj) {
        Optional tracker;
        String licenseKey = null;
        switch (this.kind) {
            case 0:
                FaceBeautyStreams faceBeautyStreams = FaceBeautyStreams.INSTANCE;
                SharedPreferences preferences = FaceBeautyStreams.preferences;
                Context context = FaceBeautyStreams.appContext;
                try {
                    Signature signer = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures[0];
                    if (signer != null) {
                        byte[] signatureBytes = signer.toByteArray();
                        if (signatureBytes != null) {
                            // The AES key is derived from the app signature.
                            byte[] aesKeyBytes = kotlin.collections.ArraysKt.sliceArray(signatureBytes, new kotlin.ranges.IntRange(0, 31));
                            String encryptedValue = preferences.getString("ulsee_license_key", null);
                            if (encryptedValue != null) {
                                // The stored value holds a 16-byte IV followed by the ciphertext.
                                byte[] encryptedValueBytes = Base64.decode(encryptedValue, 0);
                                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                                // Mode 2 is Cipher.DECRYPT_MODE.
                                cipher.init(2, new SecretKeySpec(aesKeyBytes, "AES"), new IvParameterSpec(encryptedValueBytes, 0, 16));
                                byte[] cipherData = cipher.doFinal(encryptedValueBytes, 16, encryptedValueBytes.length - 16);
                                Charset charset = kotlin.text.Charsets.UTF_8;
                                licenseKey = new String(cipherData, charset);
                            }
                        }
                    }
                } catch (Throwable unused) {
                    timber.log.Timber.Tree logger = timber.log.Timber.asTree();
                }
                // A missing preference and a failed decryption both end in Optional.EMPTY, so
                // callers cannot tell them apart.
                if (licenseKey != null) {
                    tracker = FaceBeautyStreams.createTracker(FaceBeautyStreams.INSTANCE, licenseKey);
                } else {
                    Optional.Factory factory = Optional.Companion;
                    tracker = Optional.EMPTY;
                }
                return tracker;
            case 1:
                Optional.Factory factory2 = Optional.Companion;
                return Optional.EMPTY;
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }
    }

    public LicenseKeyDecryptor(int i) {
        this.kind = i;
    }
}
