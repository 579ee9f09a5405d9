/*
 * Checks Glide's ImageHeaderParserUtils against images built in memory with Java's ImageIO: a PNG,
 * and a JPEG with a hand-made EXIF segment that gives orientation 6. The first test calls getType
 * and getOrientation directly over both streams and ByteBuffers, using only the default header
 * parser. The second test writes the JPEG to the cache directory and decodes it with Glide to see
 * that the rotation is applied. NATIVE graphics mode lets Robolectric decode real bitmaps.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Bitmap;

import org.robolectric.RuntimeEnvironment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageHeaderParserUtilsTest {
    private final List<ImageHeaderParser> parsers = List.of(new DefaultImageHeaderParser());

    /**
     * Encodes a blank w by h RGB image in the named ImageIO format and returns the bytes.
     */
    private static byte[] image(String format, int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, format, out);
        return out.toByteArray();
    }

    /** A JPEG whose EXIF block (big-endian TIFF, one IFD entry) says orientation 6, rotate 90. */
    private static byte[] jpegRotated90(int w, int h) throws Exception {
        byte[] jpeg = image("jpg", w, h);
        byte[] tiff = {'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0, 0, 0};
        byte[] exif = {'E', 'x', 'i', 'f', 0, 0};
        // The APP1 length counts its own two bytes plus the payload, but not the marker: 2 + 6 +
        // 28 = 36.
        int len = 2 + exif.length + tiff.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The start-of-image marker comes first, then the APP1 marker, then the length split into
        // high and low bytes; the byte cast keeps only the low 8 bits.
        out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, (byte) (len >> 8), (byte) len});
        out.write(exif);
        out.write(tiff);
        // This skips the encoded JPEG's own 2-byte start marker so that the result has only one,
        // placed before the inserted EXIF segment.
        out.write(jpeg, 2, jpeg.length - 2);
        return out.toByteArray();
    }

    @Test
    public void typeAndOrientationThroughGlidesParser() throws Exception {
        LruArrayPool pool = new LruArrayPool();
        byte[] png = image("png", 3, 3);
        byte[] jpeg = jpegRotated90(4, 2);
        // The stream overload of getType takes the array pool for its read buffer, while the
        // ByteBuffer overload below does not.
        assertEquals(ImageHeaderParser.ImageType.PNG, ImageHeaderParserUtils.getType(parsers, new ByteArrayInputStream(png), pool));
        assertEquals(ImageHeaderParser.ImageType.JPEG, ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(jpeg)));
        assertEquals(6, ImageHeaderParserUtils.getOrientation(parsers, new ByteArrayInputStream(jpeg), pool));
        // -1 is the result when no orientation is found, as is the case for a PNG with no EXIF.
        assertEquals(-1, ImageHeaderParserUtils.getOrientation(parsers, ByteBuffer.wrap(png), pool));
        // A null buffer gives UNKNOWN and does not throw.
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, ImageHeaderParserUtils.getType(parsers, (ByteBuffer) null));
    }

    @Test
    public void glideDecodesThroughIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "rotated.jpg");
        Files.write(file.toPath(), jpegRotated90(4, 2));
        // Glide does not allow a blocking get on the main thread, so the load is waited for on a
        // single-thread executor.
        Bitmap bitmap = Executors.newSingleThreadExecutor()
                .submit(() -> Glide.with(context).asBitmap().load(file).submit().get()).get();
        // Turned by the EXIF orientation that Glide read through ImageHeaderParserUtils.
        assertEquals(2, bitmap.getWidth());
        assertEquals(4, bitmap.getHeight());
    }
}
