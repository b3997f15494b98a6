/*
 * Tests StorageSize parsing of texts such as "100 GB", "1g" and "1.5KB", conversion between units
 * with a factor of 1024, addition, and comparison with a relax percent. Each test builds its own
 * instances, so there is no shared state.
 */
package oracle.cluster.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/**
 * StorageSize: the size text of the prerequisite files and the unit arithmetic of the memory and
 * space checks.
 */
public class StorageSizeTest
{
  @Test
  public void parsesSizeAndUnitLetters() throws Exception
  {
    StorageSize s = StorageSize.parseStorageSize("100 GB");
    assertEquals(100.0, s.getSize(), 0.0);
    assertEquals(StorageUnit.GBYTE, s.getUnit());
    // 100 GB in MB is 100 × 1024 = 102400.
    assertEquals(102400.0, s.sizeIn(StorageUnit.MBYTE), 0.0);

    // "1024 M" and "1g" compare exactly equal, so single letters and lowercase units are accepted.
    assertEquals(0, StorageSize.parseStorageSize("1024 M")
        .compareExactTo(StorageSize.parseStorageSize("1g")));
    // 1.5 KB is 1.5 × 1024 = 1536 bytes.
    assertEquals(1536.0, StorageSize.parseStorageSize("1.5KB").sizeIn(StorageUnit.BYTE), 0.0);
    // A bare number defaults to bytes.
    assertEquals(StorageUnit.BYTE, StorageSize.parseStorageSize("512").getUnit());
  }

  @Test
  public void malformedSizeIsRefused()
  {
    // Empty text, a lone dot, a unit without a number, an unknown unit, a negative value and a
    // comma decimal must each throw.
    for (final String text : new String[] { "", ".", "GB", "12 XB", "-5 GB", "1,5 GB" })
      assertThrows(text, VerificationException.class, () -> StorageSize.parseStorageSize(text));
  }

  @Test
  public void addKeepsTheGreaterUnitAndRelaxationIsAPercentOfTheOther()
  {
    StorageSize s = new StorageSize(512, StorageUnit.MBYTE);
    // add converts to the larger of the two units: 512 MB + 1 GB = 0.5 + 1 = 1.5 GB.
    s.add(new StorageSize(1, StorageUnit.GBYTE));
    assertEquals(StorageUnit.GBYTE, s.getUnit());
    assertEquals(1.5, s.getSize(), 0.0);

    StorageSize required = new StorageSize(50, StorageUnit.GBYTE);
    // A 10% relaxation of 50 GB sets the floor at 45 GB. So 45 GB returns 2 (met only through
    // relaxation), 44 GB returns -1, and 51200.5 MB, just above 50 GB = 51200 MB, returns 1.
    assertEquals(2, new StorageSize(45, StorageUnit.GBYTE).compareTo(required, 10));
    assertEquals(-1, new StorageSize(44, StorageUnit.GBYTE).compareTo(required, 10));
    assertEquals(1, new StorageSize(51200.5, StorageUnit.MBYTE).compareTo(required, 10));
  }
}
