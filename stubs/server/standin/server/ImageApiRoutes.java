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
 * from its name.
 */
public final class ImageApiRoutes {
    private ImageApiRoutes() {}

    static void register(Router router) {
        router.get("images/{name}", req -> {
            String name = req.path("name");
            req.state().imagesServed.add(name);
            byte[] bytes = req.state().image(name);
            if (bytes == null) bytes = drawn(name);
            return new Router.Raw(name.endsWith(".jpg") ? "image/jpeg" : "image/png", bytes);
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
