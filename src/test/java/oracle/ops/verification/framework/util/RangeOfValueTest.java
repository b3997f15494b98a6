package oracle.ops.verification.framework.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The integer ranges that the kernel parameter checks compare against ("&gt;= 1073741824" for
 * shmall): the kernel prints unsigned 64-bit values, such as its default shmall and shmmax.
 */
public class RangeOfValueTest
{
    @Test
    public void integerRangeTakesUnsigned64BitKernelValues() throws Exception
    {
        RangeOfValue range = new RangeOfValue(RangeType.INTEGER);
        range.include(RangeOperator.GE, "1073741824");

        assertTrue(range.contains("18446744073692774399"));
        assertTrue(range.contains("1073741824"));
        assertFalse(range.contains("1073741823"));
    }
}
