package standin.server;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's own server: ImageApi (upload) and the image host the app loads profile
 * images and banners from. An image never uploaded is drawn: a plain square whose colour comes
 * from its name (a gift effect: an animated WebP of such squares).
 */
public final class ImageApiRoutes {
    private ImageApiRoutes() {}

    static void register(Router router) {
        router.get("images/{name}", req -> {
            String name = req.path("name");
            req.state().imagesServed.add(name);
            byte[] bytes = req.state().image(name);
            if (bytes == null) bytes = name.startsWith("effect-") ? effect(name) : drawn(name);
            return new Router.Raw(name.endsWith(".jpg") ? "image/jpeg" : name.startsWith("effect-") ? "image/webp" : "image/png", bytes);
        });
        // Multipart upload of one image part -> ImageUploadResponse {url}. The app's image client sends
        // no session (sign-up uploads the photo before there is one), so none is asked for.
        router.post("images", req -> {
            byte[] image = firstPart(req.header("Content-Type"), req.bodyBytes());
            String name = "upload-" + req.state().nextId() + ".jpg";
            req.state().putImage(name, image);
            return Json.obj().put("url", req.state().imageUrl(name));
        });
    }

    static byte[] drawn(String name) throws Exception {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65535f, 0.5f, 0.85f);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /**
     * A gift effect (effect-*.webp): an animated WebP, as the gift view's Fresco player reads, of three
     * 64x64 frames, each one plain colour from the name (a lossless VP8L frame whose five prefix codes
     * have one symbol each, so its pixels take no bits), 300 ms a frame, looping.
     */
    static byte[] effect(String name) {
        ByteArrayOutputStream frames = new ByteArrayOutputStream();
        for (int f = 0; f < 3; f++) {
            int argb = 0xff000000 | Color.HSBtoRGB(((name.hashCode() & 0xffff) / 65535f + f / 3f) % 1f, 0.6f, 0.9f);
            Bits vp8l = new Bits();
            vp8l.put(0x2f, 8).put(63, 14).put(63, 14).put(0, 1).put(0, 3); // signature, width-1, height-1, no alpha, version 0
            vp8l.put(0, 1).put(0, 1).put(0, 1); // no transform, no colour cache, no meta prefix codes
            for (int shift : new int[]{8, 16, 0, 24}) vp8l.put(1, 1).put(0, 1).put(1, 1).put((argb >>> shift) & 0xff, 8); // green, red, blue, alpha
            vp8l.put(1, 1).put(0, 1).put(0, 1).put(0, 1); // distance: one symbol, 0
            ByteArrayOutputStream anmf = new ByteArrayOutputStream();
            le(anmf, 0, 3); le(anmf, 0, 3); le(anmf, 63, 3); le(anmf, 63, 3); le(anmf, 300, 3); // x/2, y/2, width-1, height-1, duration
            anmf.write(0x02); // no blending, no disposal
            chunk(anmf, "VP8L", vp8l.bytes());
            chunk(frames, "ANMF", anmf.toByteArray());
        }
        ByteArrayOutputStream webp = new ByteArrayOutputStream();
        webp.writeBytes("WEBP".getBytes(StandardCharsets.US_ASCII));
        ByteArrayOutputStream vp8x = new ByteArrayOutputStream();
        vp8x.write(0x02); le(vp8x, 0, 3); le(vp8x, 63, 3); le(vp8x, 63, 3); // animation flag, canvas width-1, height-1
        chunk(webp, "VP8X", vp8x.toByteArray());
        ByteArrayOutputStream anim = new ByteArrayOutputStream();
        le(anim, 0, 4); le(anim, 0, 2); // background colour, loop for ever
        chunk(webp, "ANIM", anim.toByteArray());
        webp.writeBytes(frames.toByteArray());
        ByteArrayOutputStream riff = new ByteArrayOutputStream();
        chunk(riff, "RIFF", webp.toByteArray());
        return riff.toByteArray();
    }

    /** A RIFF chunk: its tag, its size (little-endian) and its data, padded to an even size. */
    static void chunk(ByteArrayOutputStream out, String tag, byte[] data) {
        out.writeBytes(tag.getBytes(StandardCharsets.US_ASCII));
        le(out, data.length, 4);
        out.writeBytes(data);
        if (data.length % 2 == 1) out.write(0);
    }

    static void le(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((int) (value >>> (8 * i)) & 0xff);
    }

    /** Bits written least significant first, as a VP8L bitstream reads them. */
    static final class Bits {
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();
        private long acc;
        private int used;

        Bits put(int value, int bits) {
            acc |= ((long) value & ((1L << bits) - 1)) << used;
            used += bits;
            for (; used >= 8; used -= 8, acc >>>= 8) out.write((int) acc & 0xff);
            return this;
        }

        byte[] bytes() {
            if (used > 0) out.write((int) acc & 0xff);
            return out.toByteArray();
        }
    }

    /** The content of the first part of a multipart/form-data body. */
    static byte[] firstPart(String contentType, byte[] body) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) throw ApiError.badRequest("not multipart");
        String boundary = contentType.substring(b + "boundary=".length()).replace("\"", "").split(";")[0];
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        int headersEnd = start < 0 ? -1 : indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
        int end = headersEnd < 0 ? -1 : indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
        if (end < 0) throw ApiError.badRequest("bad multipart body");
        return Arrays.copyOfRange(body, headersEnd + 4, end);
    }

    static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }
}
