/*
 * getType matches the type's id ignoring case, so "stage_pre_crsinst" finds PREREQ_CRS_INST, while
 * the constant's own name finds nothing and gives null.
 */
package oracle.cluster.verification.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class VerificationTypeTest
{
  @Test
  public void findsTypeByItsIdIgnoringCaseAndNotByConstantName()
  {
    assertEquals(VerificationType.PREREQ_CRS_INST, VerificationType.getType("stage_pre_crsinst"));
    assertNull(VerificationType.getType("PREREQ_CRS_INST"));
  }
}
