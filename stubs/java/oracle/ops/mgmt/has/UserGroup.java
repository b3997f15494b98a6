/* Stand-in (draft) */
package oracle.ops.mgmt.has;
public class UserGroup {
}
