/*
 * Opens AndroidManifest.xml inside the build's resources archive at target/resources.ap_ and reads
 * past the XML chunk header. It then parses the string pool and checks lookups in both directions,
 * a miss and a bad index. A second parse fails because the reader now stands at a chunk of another
 * type.
 */
package app.core2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.util.zip.ZipFile;
import org.junit.Test;

public class StringBlockTest {
  @Test public void readsTheStringPoolOfTheCompiledManifest() throws IOException {
    try (ZipFile apk = new ZipFile("target/resources.ap_")) {
      BinaryReader reader = new BinaryReader(new BufferedInputStream(apk.getInputStream(apk.getEntry("AndroidManifest.xml"))));
      ChunkHeader.checkType(reader, 0x00080003); // the XML chunk, then its size
      // Consumes the chunk size, leaving the reader at the start of the string pool.
      reader.readInt();
      StringBlock block = StringBlock.parse(reader);

      int index = block.indexOf("com.lanvotix.moregames");
      assertEquals("com.lanvotix.moregames", block.getString(index));
      assertEquals("manifest", block.getString(block.indexOf("manifest")));
      // A string not in the pool gives index -1, and index -1 gives null.
      assertEquals(-1, block.indexOf("not in the manifest"));
      assertNull(block.getString(-1));
      // a chunk of another type
      assertThrows(IOException.class, () -> StringBlock.parse(reader));
    }
  }
}
