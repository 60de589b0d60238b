/*
 * Makes unique file names in a cache subfolder. TempFolderFactory creates the folder the first
 * time it is needed. Each call checks that the folder still exists, then draws random names until
 * one is not taken, and returns a File that is not yet created on disk.
 */
package app.data;

import java.io.File;
import java.io.IOException;
import java.util.Random;

public final class TempFiles {
    /**
     * kotlin.LazyKt.lazy defaults to synchronized mode, so the factory runs at most once, even if
     * several first calls happen at the same time.
     */
    public static final kotlin.Lazy tempFolder$delegate = kotlin.LazyKt.lazy(TempFolderFactory.FACTORY);
    public static final kotlin.reflect.KProperty[] tempFolderProperties = new kotlin.reflect.KProperty[]{kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(TempFiles.class), "tempFolder", "getTempFolder()Ljava/io/File;"))};
    public static final TempFiles INSTANCE = new TempFiles();

    public static final File createTempFile(String extension) {
        // The folder may have been deleted since the factory made it, so it is checked and
        // recreated on every call.
        if (!INSTANCE.getTempFolder().exists() && !INSTANCE.getTempFolder().mkdirs()) {
            // A folder that cannot be created throws IOException even though the method declares no checked
            // exception.
            throw sneakyThrow(new IOException());
        }
        Random random = new Random();
        File file;
        // Names have the form random long, underscore, current millis, for example
        // 4821_1234567.jpg for extension jpg. A null extension adds no dot, and the loop repeats
        // only while a file with that name exists.
        do {
            StringBuilder builder = new StringBuilder();
            builder.append(String.valueOf(random.nextLong()));
            builder.append('_');
            builder.append(System.currentTimeMillis());
            builder.append(extension != null ? Character.valueOf('.').toString() + extension : "");
            String str = builder.toString();
            file = new File(INSTANCE.getTempFolder(), str);
        } while (file.exists());
        // The caller must create or write the file, because this method only picks the name.
        return file;
    }

    private final File getTempFolder() {
        kotlin.Lazy delegate = tempFolder$delegate;
        kotlin.reflect.KProperty property = tempFolderProperties[0];
        return (File) delegate.getValue();
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
