package app.core2;

import java.io.IOException;

/**
 * The first int of a binary XML chunk: its type (low 16 bits) and header size (high 16 bits).
 */
class ChunkHeader {

  /**
   * Reads the first int of a chunk and throws when it is not the expected one.
   */
  public static void checkType(BinaryReader reader, int expectedType) throws IOException {
    int type = reader.readInt();
    if (type != expectedType) {
      throw new IOException("Expected chunk of type 0x" + Integer.toHexString(expectedType)
          + ", read 0x" + Integer.toHexString(type) + ".");
    }
  }
}
