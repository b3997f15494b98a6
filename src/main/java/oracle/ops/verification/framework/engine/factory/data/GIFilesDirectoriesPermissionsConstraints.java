/*
 * Holds, in one lazily created shared instance, the ownership and permission constraints for GI
 * files and directories, parsed once from the constraints file. It checks a given path against
 * them. The first getInstance call runs the parser, and later calls reuse the same list.
 * checkOwnership and checkAttributes read the path's current attributes from the system.
 * checkPermissions uses permissions supplied by the caller. All three use the first constraint
 * whose path equals the argument exactly, and throw VerificationException with message 0160 when
 * none matches. Callers can use contains to test for a constraint first.
 */
package oracle.ops.verification.framework.engine.factory.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.VerificationException;
import oracle.ops.verification.framework.diagnose.DiagnosticsConstants;
import oracle.ops.verification.framework.engine.factory.parser.FDOwnershipPermissionsConstraintsParser;
import oracle.ops.verification.framework.util.PathAttributes;
import oracle.ops.verification.framework.util.Permissions;
import oracle.ops.verification.framework.util.SystemUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class GIFilesDirectoriesPermissionsConstraints implements DiagnosticsConstants
{
    /**
     * Created on first use; getInstance is synchronized, so concurrent first calls still build
     * only one instance.
     */
    private static GIFilesDirectoriesPermissionsConstraints m_instance = null;
    /**
     * Replaced by the parser's result in the constructor, in file order. Two lines naming the same
     * path yield two entries, and only the first is ever matched by the checks.
     */
    private Collection<PathOwnershipPermissionsConstraints>  m_constraintsList = new ArrayList<PathOwnershipPermissionsConstraints>();
    
    private GIFilesDirectoriesPermissionsConstraints() 
    {
 	// A missing or unreadable constraints file is reported by the parser and yields an empty list,
 	// not an exception.
 	FDOwnershipPermissionsConstraintsParser parser = 
    		new FDOwnershipPermissionsConstraintsParser(VerificationUtil.getGIFileDirPermOwnerConstraintsPath());
    	m_constraintsList = parser.parse();
    }
    
    public synchronized static GIFilesDirectoriesPermissionsConstraints getInstance()
    {
    	if(m_instance == null)
    		m_instance = new GIFilesDirectoriesPermissionsConstraints();
    	return m_instance;
    }
    
    public Collection<PathOwnershipPermissionsConstraints> getConstraints() 
    {
        // Guarantees a non-null result; an empty list is put in place if the field is null.
        if( m_constraintsList == null )
            m_constraintsList = new ArrayList<PathOwnershipPermissionsConstraints>();
    	return m_constraintsList;
    }
    
    public Collection<VerificationError> checkOwnership(String path) throws VerificationException
    {
    	List<VerificationError> misMatchErrors = new ArrayList<VerificationError>();

        boolean found = false;
    	// Attributes are read before the search, so the system is queried even when no constraint
    	// matches and the method then throws.
    	PathAttributes pathAttributes = SystemUtil.getPathAttributes(path);
    	for(PathOwnershipPermissionsConstraints cons : m_constraintsList)
    	{
    		// Matching is exact string equality, so "/a/b/" does not match a constraint for
    		// "/a/b".
    		if(cons.getPath().equals(path))
    		{
                found = true;
    			misMatchErrors.addAll(cons.checkOwnerShipConstraints(pathAttributes));
                break;
    		}
    	}

        if(!found)
            throw new VerificationException(s_vhMsgBundle.getMessage("0160", true, new String[]{path}));

    	return misMatchErrors;
    }

    public Collection<VerificationError> checkPermissions(String path, Permissions pathPerms) throws VerificationException
    {
        List<VerificationError> misMatchErrors = new ArrayList<VerificationError>();

        boolean found = false;
        // A path with no constraint reaches the throw below, so callers that may pass unknown
        // paths should call contains first.
        PathOwnershipPermissionsConstraints cons = get(path);
        if(cons != null)
        {
            found = true;
            misMatchErrors.addAll(cons.checkPermissionConstraints(pathPerms));
        }
        if(!found)
            throw new VerificationException(s_vhMsgBundle.getMessage("0160", true, new String[]{path}));

        return misMatchErrors;
    }

    public boolean contains(String path)
    {
    	PathOwnershipPermissionsConstraints cons = get(path);
        return cons != null;
    }
    
    /**
     * Uses the same lookup as checkOwnership, but applies the permission constraints to the
     * attributes read from the system at call time.
     */
    public Collection<VerificationError> checkAttributes(String path, Permissions pathPerms) throws VerificationException
    {
    	List<VerificationError> misMatchErrors = new ArrayList<VerificationError>();

        boolean found = false;
    	PathAttributes pathAttributes = SystemUtil.getPathAttributes(path);
    	for(PathOwnershipPermissionsConstraints cons : m_constraintsList)
    	{
    		if(cons.getPath().equals(path))
    		{
                found = true;
    			misMatchErrors.addAll(cons.checkPermissionConstraints(pathAttributes));
                break;
    		}
    	}

        if(!found)
            throw new VerificationException(s_vhMsgBundle.getMessage("0160", true, new String[]{path}));

    	return misMatchErrors;
    }

    /**
     * Linear scan returning the first constraint with an exactly equal path, or null.
     */
    private PathOwnershipPermissionsConstraints get(String path)
    {
    	for(PathOwnershipPermissionsConstraints cons : m_constraintsList)
    	{
    		if(cons.getPath().equals(path))
    			return cons;
    	}
    	return null;
    }
}
