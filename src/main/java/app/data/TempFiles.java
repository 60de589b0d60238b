package app.data;

import java.io.File;
import java.io.IOException;
import java.util.Random;

public final class TempFiles {
    public static final j2.f tempFolder$delegate = q3.a.h0.a.F2(TempFolderFactory.FACTORY);
    public static final j2.a.k[] tempFolderProperties = new j2.a.k[]{j2.y.d.w.e(new j2.y.d.r(j2.y.d.w.a(TempFiles.class), "tempFolder", "getTempFolder()Ljava/io/File;"))};
    public static final TempFiles INSTANCE = new TempFiles();

    /**
     * Returns an unused name in the temp folder without creating the file; a null extension gives
     * a name with no dot.
     */
    @j2.y.a
    public static final File createTempFile(String extension) {
        if (!INSTANCE.getTempFolder().exists()) {
            // A missing folder throws IOException even though the method declares no checked
            // exception.
            throw sneakyThrow(new IOException());
        }
        Random random = new Random();
        File file;
        // Name is random long, underscore, current millis and the optional extension, e.g.
        // "-42_1000.jpg"; a new name is drawn while one exists.
        do {
            StringBuilder builder = new StringBuilder();
            builder.append(String.valueOf(random.nextLong()));
            builder.append('_');
            builder.append(System.currentTimeMillis());
            builder.append(extension != null ? Character.valueOf('.').toString() + extension : "");
            String str = builder.toString();
            file = new File(INSTANCE.getTempFolder(), str);
        } while (file.exists());
        return file;
    }

    private final File getTempFolder() {
        j2.f delegate = tempFolder$delegate;
        j2.a.k property = tempFolderProperties[0];
        return (File) delegate.getValue();
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
