/*
 * Supplies scene metadata and resource bytes from the app's assets under the filters folder. The
 * metadata JSON is read as plain text, while every resource file is AES-decrypted in memory with a
 * Base64-encoded key. Load failures are reported by returning null rather than by throwing, so the
 * scene library sees a missing value instead of an exception.
 */
package app.face.asset;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.util.Base64;

import com.galtedor.hyperfacelib.HyperfaceSceneProvider;
import com.galtedor.hyperfacelib.SequenceImage;

import app.face.SceneLoadException;


import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class EncryptedSceneProvider implements HyperfaceSceneProvider {
    public final Context context;
    /**
     * Filters metadata JSON file.
     */
    public final String metaFileName;
    /**
     * Base64-encoded secret key.
     */
    public final String encryptionKey;

    /**
     * context and metaFileName must not be null; encryptionKey is not checked here and is first
     * used in decryptAsset.
     */
    public EncryptedSceneProvider(Context context, String metaFileName, String encryptionKey) {
        if (context == null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        } else {
            if (metaFileName == null) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "metaFileName");
                throw null;
            }
            this.context = context;
            this.metaFileName = metaFileName;
            this.encryptionKey = encryptionKey;
        }
    }

    @Override
    public SequenceImage.CacheType getSequenceImageCacheType() {
        return SequenceImage.CacheType.ONLY_REPEATING;
    }

    /**
     * Reads filters/metaFileName, for example filters/scenes.json when metaFileName is
     * scenes.json, and returns null if opening or reading throws an IOException.
     */
    @Override
    public String provideJsonMetaData() {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("filters");
            sb.append(File.separator);
            sb.append(metaFileName);
            InputStream stream = context.getAssets().open(sb.toString());
            String json;
            try {
                ByteArrayOutputStream output = new ByteArrayOutputStream();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(stream, "stream");
                // Copies until end of stream through an 8192-byte buffer, so the whole file ends
                // up in memory.
                kotlin.io.ByteStreamsKt.copyTo(stream, output, 8192);
                // Decodes the bytes with the platform default charset.
                json = output.toString();
            } catch (Throwable th) {
                // Closes the stream with the failure attached, then rethrows; an IOException from
                // here reaches the outer catch.
                kotlin.io.CloseableKt.closeFinally(stream, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(stream, (Throwable) null);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "inputStream.use { stream\u2026.toString()\n            }");
            timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
            return json;
        } catch (IOException e) {
            timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns null for a null filename. Otherwise it returns the decrypted contents of
     * filters/filename, for example filters/mask.png for mask.png.
     */
    @Override
    public byte[] provideResourceData(String filename) {
        timber.log.Timber.Tree tree = timber.log.Timber.asTree();
        if (filename == null) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append("filters");
            sb.append(File.separator);
            sb.append(filename);
            byte[] data = decryptAsset(context, sb.toString());
            timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
            return data;
        } catch (IOException e) {
            timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
            return null;
        } catch (SceneLoadException e2) {
            timber.log.Timber.Tree logTree = timber.log.Timber.asTree();
            return null;
        }
    }

    /**
     * Reads the whole asset and decrypts it with the Base64 key. Errors from openFd or open
     * propagate as IOException, while any Exception after the stream is open is wrapped in
     * SceneLoadException.
     */
    public final byte[] decryptAsset(Context context, String path) throws SceneLoadException, IOException {

        // Opened only to learn the asset length and closed before the data is read; openFd works
        // only on assets stored uncompressed and throws an IOException otherwise.
        AssetFileDescriptor afd = context.getAssets().openFd(path);
        long length;
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(afd, "afd");
            length = afd.getLength();
        } catch (Throwable th) {
            kotlin.io.CloseableKt.closeFinally(afd, th);
            throw th;
        }
        kotlin.io.CloseableKt.closeFinally(afd, (Throwable) null);
        // Flag 0 is Base64.DEFAULT.
        byte[] keyBytes = Base64.decode(this.encryptionKey, 0);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(keyBytes, "Base64.decode(encryptionKey, Base64.DEFAULT)");
        // The decoded bytes go through a UTF-8 string and back, so only key bytes that form valid
        // UTF-8 reach the cipher unchanged.
        String key = new String(keyBytes, kotlin.text.Charsets.UTF_8);
        InputStream encryptedStream = context.getAssets().open(path);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(encryptedStream, "encryptedStream");
        try {
            byte[] bytes = key.getBytes(kotlin.text.Charsets.UTF_8);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(bytes, "(this as java.lang.String).getBytes(charset)");
            // The resulting key must have a valid AES length (16, 24 or 32 bytes); otherwise
            // cipher.init throws, and the catch below wraps that error.
            SecretKeySpec secretKeySpec = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            // mode 2 is Cipher.DECRYPT_MODE
            cipher.init(2, secretKeySpec);
            // The length is narrowed to int, and the whole file is held in a single array.
            byte[] inputBytes = new byte[(int) length];
            byte[] outputBytes;
            try {
                encryptedStream.read(inputBytes);
                // Decrypts the entire buffer in one call; a wrong key or damaged data throws here.
                outputBytes = cipher.doFinal(inputBytes);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(outputBytes, "cipher.doFinal(inputBytes)");
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(encryptedStream, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(encryptedStream, (Throwable) null);
            return outputBytes;
        } catch (Exception e) {
            kotlin.io.CloseableKt.closeFinally(encryptedStream, e);
            throw new SceneLoadException("Error encrypting/decrypting file", e);
        }
    }
}
