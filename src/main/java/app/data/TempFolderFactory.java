/*
 * Supplies the folder for TempFiles' lazy property: a temp directory under the app cache, with
 * creation attempted when first needed.
 */
package app.data;

import com.obbetra.bora.App;

import java.io.File;

public final class TempFolderFactory extends kotlin.jvm.internal.Lambda<File> implements kotlin.jvm.functions.Function0<File> {
    public static final TempFolderFactory FACTORY = new TempFolderFactory();

    public TempFolderFactory() {
        super(0);
    }

    @Override
    public File invoke() {
        File tempFolder = new File(App.getInstance().getCacheDir(), "temp");
        // The mkdirs result is not checked here; TempFiles checks existence again before each use.
        tempFolder.mkdirs();
        return tempFolder;
    }
}
