/*
 * Checks that ImageHeaderParserUtils.getType tries its parsers in order and hands each one the
 * data from its start. SKIMMER consumes 8 bytes and reports UNKNOWN, yet DefaultImageHeaderParser
 * must still recognise a PNG from a non-markable stream and a JPEG from a ByteBuffer.
 */
package com.bumptech.glide.load;

import static org.junit.Assert.assertEquals;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;

import java.io.ByteArrayInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageHeaderParserUtilsTest {
    /** Reads some bytes and knows nothing, so the next parser must start from the beginning again. */
    private static final ImageHeaderParser SKIMMER = new ImageHeaderParser() {
        public ImageType getType(InputStream is) throws IOException {
            // Skipping the whole 8-byte PNG signature means a later parser reading on from here
            // would miss it.
            is.skip(8);
            return ImageType.UNKNOWN;
        }

        public ImageType getType(ByteBuffer bb) {
            // Leaves the buffer's position at 8; the JPEG check passes only if getType restores it
            // before the next parser.
            bb.position(8);
            return ImageType.UNKNOWN;
        }

        public int getOrientation(InputStream is, ArrayPool pool) {
            return UNKNOWN_ORIENTATION;
        }

        public int getOrientation(ByteBuffer bb, ArrayPool pool) {
            return UNKNOWN_ORIENTATION;
        }
    };

    @Test
    public void laterParserNamesTypeOfPngStreamAndJpegBuffer() throws IOException {
        List<ImageHeaderParser> parsers = Arrays.asList(SKIMMER, new DefaultImageHeaderParser());
        // 33 bytes: the 8-byte PNG signature, zeros, and the colour type at offset 25, which the
        // default parser reads.
        byte[] png = new byte[33];
        System.arraycopy(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, png, 0, 8);
        png[25] = 2; // IHDR colour type: RGB, no alpha
        // Not markable, so the copy wraps it in Glide's RecyclableBufferedInputStream.
        InputStream stream = new FilterInputStream(new ByteArrayInputStream(png)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
        // The stream cannot mark, so the PNG is found only if getType buffers the data itself and
        // rewinds it between parsers.
        assertEquals(ImageHeaderParser.ImageType.PNG,
                ImageHeaderParserUtils.getType(parsers, stream, new LruArrayPool()));
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 0, 16, 'J', 'F', 'I', 'F', 0, 0};
        // The JPEG bytes are only recognised if the buffer is read from position 0 after SKIMMER
        // moved it.
        assertEquals(ImageHeaderParser.ImageType.JPEG,
                ImageHeaderParserUtils.getType(parsers, ByteBuffer.wrap(jpeg)));
    }
}
