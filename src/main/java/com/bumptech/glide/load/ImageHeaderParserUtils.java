/*
 * Finds an image's type or orientation by offering its data to each ImageHeaderParser in list
 * order and returning the first answer that is not unknown. Public overloads accept an
 * InputStream, a ParcelFileDescriptorRewinder or a ByteBuffer. Each wraps its source in a small
 * reader callback that calls one parser and then returns the source to its start, so every parser
 * reads from the same position. Two private loops share the ordering logic, one for ImageType and
 * one for orientation. A null stream or buffer gives the unknown value without calling any parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.util.ByteBufferUtil;

public abstract class ImageHeaderParserUtils {
  /**
   * These callbacks let one loop try each parser, while the calling overload decides how its
   * source is read and rewound.
   */
  private interface TypeReader {
    ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
  }
  
  private interface OrientationReader {
    int getOrientation(ImageHeaderParser parser) throws IOException;
  }
  
  public static int getOrientation(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool) throws IOException {
    if (is == null)
      return ImageHeaderParser.UNKNOWN_ORIENTATION; 
    InputStream markableIs = is;
    // Streams that cannot mark are wrapped in a RecyclableBufferedInputStream with buffers from
    // byteArrayPool, so the mark and reset calls below work.
    if (!is.markSupported())
      markableIs = new RecyclableBufferedInputStream(is, byteArrayPool); 
    // Marked so that every parser can reset the stream to its start
    markableIs.mark(5242880);
    // The mark limit of 5242880 bytes (5 × 1024 × 1024) bounds how far a parser may read. Under
    // InputStream's contract, reset may throw IOException if a parser reads past it.
    final InputStream bufferedIs = markableIs;
    return getOrientationInternal(parsers, new OrientationReader() {
          public int getOrientation(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(bufferedIs, byteArrayPool);
            } finally {
              // Runs even when the parser throws, so the stream is back at the mark for the next
              // parser or the caller.
              bufferedIs.reset();
            } 
          }
        });
  }
  
  public static int getOrientation(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
    return getOrientationInternal(parsers, new OrientationReader() {
          public int getOrientation(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream recyclableBufferedInputStream = null;
            try {
              // A fresh buffered stream over the rewound descriptor is built for each parser. The
              // finally block returns its buffer to the pool and rewinds the descriptor again, so
              // the next parser and the caller start from the beginning.
              recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              return parser.getOrientation(recyclableBufferedInputStream, byteArrayPool);
            } finally {
              if (recyclableBufferedInputStream != null)
                recyclableBufferedInputStream.release(); 
              parcelFileDescriptorRewinder.rewindAndGet();
            } 
          }
        });
  }
  
  public static int getOrientation(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer, final ArrayPool byteArrayPool) throws IOException {
    return (byteBuffer == null) ? ImageHeaderParser.UNKNOWN_ORIENTATION : getOrientationInternal(parsers, new OrientationReader() {
          public int getOrientation(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getOrientation(byteBuffer, byteArrayPool);
            } finally {
              // Restores the buffer's position for the next parser, whether or not this one threw.
              ByteBufferUtil.rewind(byteBuffer);
            } 
          }
        });
  }
  
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final InputStream is, final ArrayPool byteArrayPool) throws IOException {
    if (is == null)
      return ImageHeaderParser.ImageType.UNKNOWN; 
    InputStream markableIs = is;
    if (!is.markSupported())
      markableIs = new RecyclableBufferedInputStream(is, byteArrayPool); 
    // Marked so that every parser can reset the stream to its start
    markableIs.mark(5242880);
    final InputStream bufferedIs = markableIs;
    return getTypeInternal(parsers, new TypeReader() {
          public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
            try {
              // Unlike the orientation path, byteArrayPool is used here only to wrap the stream
              // and is not passed to the parser.
              return parser.getType(bufferedIs);
            } finally {
              bufferedIs.reset();
            } 
          }
        });
  }
  
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ParcelFileDescriptorRewinder parcelFileDescriptorRewinder, final ArrayPool byteArrayPool) throws IOException {
    return getTypeInternal(parsers, new TypeReader() {
          public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
            RecyclableBufferedInputStream recyclableBufferedInputStream = null;
            try {
              recyclableBufferedInputStream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), byteArrayPool);
              return parser.getType(recyclableBufferedInputStream);
            } finally {
              if (recyclableBufferedInputStream != null)
                recyclableBufferedInputStream.release(); 
              parcelFileDescriptorRewinder.rewindAndGet();
            } 
          }
        });
  }
  
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, final ByteBuffer byteBuffer) throws IOException {
    return (byteBuffer == null) ? ImageHeaderParser.ImageType.UNKNOWN : getTypeInternal(parsers, new TypeReader() {
          public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
            try {
              return parser.getType(byteBuffer);
            } finally {
              ByteBufferUtil.rewind(byteBuffer);
            } 
          }
        });
  }
  
  private static ImageHeaderParser.ImageType getTypeInternal(List<ImageHeaderParser> parsers, TypeReader callback) throws IOException {
    int size = parsers.size();
    // With parsers [A, B], where A gives UNKNOWN and B gives JPEG, JPEG is returned and no later
    // parser is asked. An empty list gives UNKNOWN, and an IOException from a parser ends the loop
    // and propagates.
    for (int j = 0; j < size; j++) {
      ImageHeaderParser.ImageType imageType = callback.getType(parsers.get(j));
      if (imageType != ImageHeaderParser.ImageType.UNKNOWN)
        return imageType; 
    } 
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
  
  private static int getOrientationInternal(List<ImageHeaderParser> parsers, OrientationReader callback) throws IOException {
    int size = parsers.size();
    // Follows the same first-answer rule, with UNKNOWN_ORIENTATION as the "no answer" value that
    // moves the loop on to the next parser.
    for (int j = 0; j < size; j++) {
      int orientation = callback.getOrientation(parsers.get(j));
      if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION)
        return orientation; 
    } 
    return ImageHeaderParser.UNKNOWN_ORIENTATION;
  }
}
