package app.data;

import com.obbetra.bora.App;

import java.io.File;

public final class TempFolderFactory extends j2.y.d.j_2 implements j2.y.c.a<File> {
    public static final TempFolderFactory FACTORY = new TempFolderFactory();

    public TempFolderFactory() {
        super(0);
    }

    @Override
    public File invoke() {
        File tempFolder = new File(App.getInstance().getCacheDir(), "temp");
        // The mkdirs result is ignored; createTempFile tests exists instead.
        tempFolder.mkdirs();
        return tempFolder;
    }
}
