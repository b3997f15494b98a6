/* Stand-in (draft) */
package oracle.ops.util;
public class Utils {
}
