/* Stand-in (draft) */
package oracle.ops.mgmt.nodeapps;
public class IPAddressUtil {
}
