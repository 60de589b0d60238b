package standin.runner;

import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The runner's phone keeps Fresco's encoded images in Java buffers (Fresco's buffer memory), as its default
 * native memory chunks need Fresco's native library, which does not load on this machine's JVM.
 */
@Implements(value = ImagePipelineConfig.class, isInAndroidSdk = false)
public class ImageMemory {
    @Implementation
    protected int getMemoryChunkType() {
        return MemoryChunkType.BUFFER_MEMORY;
    }
}
