/*
 * Wraps collected path attribute data and parses it once at construction: the permission string
 * becomes a Permissions object, and the numeric uid and gid strings become ints resolved to owner
 * and group names. The getters return these stored values, except getPath, which reads the wrapped
 * data on each call.
 */
package oracle.ops.verification.framework.util;

import oracle.cluster.discover.data.PathAttributesData;
import oracle.cluster.verification.VerificationException;

public class PathAttributes {
	private PathAttributesData	m_pathAttributes;
	private int m_uid;
	private String m_owner;
	private String m_group;
	private int m_gid;
	private Permissions m_permissions;
	
	public PathAttributes(PathAttributesData pathAttrData) throws VerificationException {
		this.m_pathAttributes =  pathAttrData;
		this.m_permissions = new Permissions(m_pathAttributes.getPermissions());
		
		try {
			this.m_uid =  Integer.parseInt(pathAttrData.getUid());
			this.m_owner = SystemUtil.getUserName(this.m_uid);
			this.m_gid =  Integer.parseInt(pathAttrData.getGid());
			this.m_group = SystemUtil.getGroup(this.m_gid);
		}catch (NumberFormatException nfe) {
			// A non-numeric uid or gid aborts construction with a VerificationException wrapping
			// the parse error.
			throw new VerificationException(nfe);
		}
	}
	
	public String getPath() {
		return m_pathAttributes.getPath();
	}
	
	public String getOwner() {
		return m_owner;
	}
	
	public String getFileGroup() {
		return m_group;
	}
	
	public int getUid() {
		return m_uid;
	}
	
	public int getGid() {
		return m_gid;
	}
	
	public Permissions getPermissions() {
		return m_permissions;
	}
}
