/* Stand-in (draft) */
package oracle.ops.mgmt.operation.ha;
public class HALiterals {
}
