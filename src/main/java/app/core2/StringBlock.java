package app.core2;

import java.io.IOException;

/**
 * {@link StringBlock} is a reader for string sections of the Binary XML.
 */
class StringBlock {

  /**
   * Reads a {@link StringBlock} from the {@link BinaryReader}.
   */
  public static StringBlock parse(BinaryReader reader) throws IOException {
    // string block chunk type
    ChunkHeader.checkType(reader, 0x001C0001);

    int chunkSize = reader.readInt();
    int stringCount = reader.readInt();
    int styleCount = reader.readInt();

    reader.readInt(); // flags, unused

    int stringPoolOffset = reader.readInt();
    int stylePoolOffset = reader.readInt();

    // Read the offsets for all the strings
    StringBlock block = new StringBlock();
    block.stringOffsets = reader.readIntArray(stringCount);
    if (styleCount != 0) {
      block.styleOffsets = reader.readIntArray(styleCount);
    }

    // Read the strings
    int size = ((stylePoolOffset == 0) ? chunkSize : stylePoolOffset) - stringPoolOffset;
    if (size % 4 != 0) {
      throw new IOException("String data size is not multiple of 4 (" + size + ").");
    }
    block.strings = reader.readIntArray(size / 4);

    // Read the styles
    if (stylePoolOffset != 0) {
      size = chunkSize - stylePoolOffset;
      if (size % 4 != 0) {
        throw new IOException("Style data size is not multiple of 4 (" + size + ").");
      }
      block.styles = reader.readIntArray(size / 4);
    }

    return block;
  }

  /**
   * Gets the index associated with a given string.
   *
   * NOTE: This is not a particularly efficient implementation.
   */
  public int indexOf(String find) {
    if (find == null) {
      return -1;
    }

    for (int i = 0; i != stringOffsets.length; ++i) {
      int offset = stringOffsets[i];
      int length = readShort(strings, offset);
      if (length != find.length()) {
        continue;
      }

      int j = 0;
      for (; j != length; ++j) {
        offset += 2;
        if (find.charAt(j) != readShort(strings, offset)) {
          break;
        }
      }
      if (j == length) {
        return i;
      }
    }
    return -1;
  }

  /**
   * Gets the string at the given index, if any.
   */
  public String getString(int index) {
    if (index < 0 || stringOffsets == null || index >= stringOffsets.length) {
      return null;
    }
    int offset = stringOffsets[index];
    int length = readShort(strings, offset);
    StringBuilder result = new StringBuilder(length);
    while (length != 0) {
      offset += 2;
      result.append((char) readShort(strings, offset));
      --length;
    }
    return result.toString();
  }

    private int[] stringOffsets;
    private int[] strings;
    private int[] styleOffsets;
    private int[] styles;

    private static final int readShort(int[] array, int offset) {
    int value = array[offset/4];
    if (((offset%4)/2) == 0) {
      return value & 0xFFFF;
    } else {
      return value >>> 16;
    }
  }

  private StringBlock() {
  }

}
