/*
 * Asks each parser in a list, in order, for an image's orientation or its format, and returns the
 * first answer that is not the unknown value. Each public method wraps its source (a rewindable
 * file descriptor, an InputStream or a ByteBuffer) in an OrientationReader or TypeReader. That
 * reader hands the source to one parser and then puts the source back at its start, so every
 * parser sees the same bytes. getOrientationInternal and getTypeInternal run the loop and stop at
 * the first known result. A null stream or buffer returns the unknown value without calling any
 * parser.
 */
package com.bumptech.glide.load;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class ImageHeaderParserUtils {

    /**
     * Each parser gets a new buffered stream over the descriptor, which rewindAndGet has just
     * moved back to its start, so reads by an earlier parser cannot shift where the next one
     * begins. The stream's buffer is released in finally, even when the parser throws.
     */
    @RequiresApi(21)
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool byteArrayPool) throws IOException {
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getOrientation(stream, byteArrayPool);
                } finally {
                    if (stream != null) {
                        stream.release();
                    }
                    // Rewind the descriptor for the next parser.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * Walks the parsers in list order and returns the first result other than UNKNOWN_ORIENTATION;
     * no later parser is called after that. An empty list, or a list where every parser answers
     * unknown, gives UNKNOWN_ORIENTATION. An IOException from a parser propagates and ends the
     * loop.
     */
    private static int getOrientationInternal(@NonNull List<ImageHeaderParser> parsers, OrientationReader operation) throws IOException {
        int size = parsers.size();
        for (int i = 0; i < size; i++) {
            int orientation = operation.getOrientation(parsers.get(i));
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation;
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    /**
     * Applies one parser to the source that the enclosing method captured, and leaves that source
     * back at its start for the next call.
     */
    private interface OrientationReader {
        int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException;
    }

    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable final InputStream is, @NonNull final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        // A stream without mark support is wrapped in a RecyclableBufferedInputStream so that
        // reset() can return to the marked start after each parser.
        final InputStream markedStream = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        // The read limit is 5242880 bytes (5 MiB). By the InputStream contract, reset() may throw
        // an IOException if a parser reads past that limit before the reset.
        markedStream.mark(5242880);
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(markedStream, byteArrayPool);
                } finally {
                    // reset() sits in finally, so it runs whether the parser returns or throws,
                    // and the next parser reads again from the marked start.
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Parsers read the buffer in place. rewind() sets the position back to 0 after each parser,
     * keeps the limit and discards any mark.
     */
    public static int getOrientation(@NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer, @NonNull final ArrayPool byteArrayPool) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        return getOrientationInternal(parsers, new OrientationReader() {
            @Override
            public int getOrientation(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getOrientation(buffer, byteArrayPool);
                } finally {
                    buffer.rewind();
                }
            }
        });
    }

    /**
     * Uses the same new-stream-per-parser scheme as the descriptor version of getOrientation, but
     * a parser's getType takes only the stream.
     */
    @NonNull
    @RequiresApi(21)
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @NonNull final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, @NonNull final ArrayPool byteArrayPool) throws IOException {
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                RecyclableBufferedInputStream stream = null;
                try {
                    stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
                    return imageHeaderParser.getType(stream);
                } finally {
                    if (stream != null) {
                        stream.release();
                    }
                    // Rewind the descriptor for the next parser.
                    parcelFileDescriptorRewinder.rewindAndGet();
                }
            }
        });
    }

    /**
     * A null stream gives ImageType.UNKNOWN. Otherwise it uses the same mark and reset scheme,
     * with the 5242880-byte limit, as the stream version of getOrientation.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable final InputStream is, @NonNull final ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        final InputStream markedStream = is.markSupported() ? is : new RecyclableBufferedInputStream(is, byteArrayPool);
        markedStream.mark(5242880);
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(markedStream);
                } finally {
                    markedStream.reset();
                }
            }
        });
    }

    /**
     * Unlike its overloads, this one takes no ArrayPool, because parsers read the buffer directly.
     */
    @NonNull
    public static ImageHeaderParser.ImageType getType(@NonNull List<ImageHeaderParser> parsers, @Nullable final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        return getTypeInternal(parsers, new TypeReader() {
            @Override
            public ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException {
                try {
                    return imageHeaderParser.getType(buffer);
                } finally {
                    buffer.rewind();
                }
            }
        });
    }

    /**
     * Same first-match rule as getOrientationInternal, with UNKNOWN as the no-answer value. An
     * empty list also gives UNKNOWN.
     */
    @NonNull
    private static ImageHeaderParser.ImageType getTypeInternal(@NonNull List<ImageHeaderParser> imageHeaderParsers, TypeReader typeOperation) throws IOException {
        int size = imageHeaderParsers.size();
        for (int i = 0; i < size; i++) {
            ImageHeaderParser.ImageType imageType = typeOperation.getType(imageHeaderParsers.get(i));
            if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                return imageType;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Type counterpart of OrientationReader, with the same rewind-after-each-parser rule.
     */
    private interface TypeReader {
        ImageHeaderParser.ImageType getType(ImageHeaderParser imageHeaderParser) throws IOException;
    }
}
