/*
 * Reads little-endian 32-bit ints one byte at a time from a stream it neither buffers nor closes,
 * and reads counted arrays of them. A stream that ends partway through an int throws EOFException
 * instead of returning a partial value.
 */
package app.core2;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the little-endian 32-bit ints that binary XML chunks are made of.
 */
class BinaryReader {

  private final InputStream stream;

  public BinaryReader(InputStream stream) {
    this.stream = stream;
  }

  public int readInt() throws IOException {
    int value = 0;
    for (int shift = 0; shift != 32; shift += 8) {
      int b = stream.read();
      if (b == -1) {
        throw new EOFException();
      }
      // Byte k fills bits 8k to 8k+7, so the bytes 01 02 00 00 give 0x0201, which is 513.
      value |= b << shift;
    }
    return value;
  }

  public int[] readIntArray(int count) throws IOException {
    // A negative count throws NegativeArraySizeException before any byte is read.
    int[] array = new int[count];
    for (int i = 0; i != count; ++i) {
      array[i] = readInt();
    }
    return array;
  }
}
