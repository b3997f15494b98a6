/*
 * Resolves Unix users and groups to and from their numeric IDs and reads path attributes, either
 * on the local node through a lazily created native UserGroup object or across cluster nodes
 * through GlobalExecution checks. Each lookup consults a static cache first: local name-to-ID
 * tables for the ID methods, and per-node tables keyed by name for the multi-node methods, which
 * also record a status 1 result for cache hits. Results from native or remote calls are added to
 * the caches, and the shown code only adds entries. Every public method is static synchronized, so
 * all of them share one class-wide lock over these tables.
 */
package oracle.ops.verification.framework.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.discover.data.PathAttributesData;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.has.UserGroup;
import oracle.ops.mgmt.has.UserGroupException;
import oracle.ops.mgmt.nativesystem.NativeException;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;

/**
 * Abstract class for System utility functions.
 */
public abstract class SystemUtil implements VerificationConstants {

	    
	    /** Node wise map of local user specified in verification */
	    private static Hashtable<String, Hashtable<String, UnixUser>> m_nodeWiseUserMap = new Hashtable<String, Hashtable<String,UnixUser>>();
	    
	    /** A map with all the group names and their Groups from each node */
	    private static Hashtable<String, Hashtable<String, UnixGroup>> m_nodeWiseGroupMap = new Hashtable<String, Hashtable<String, UnixGroup>>();
	    
	    /** A map with User name and its UID on Local Node */
	    private static Hashtable<String, Integer> m_localNodeUserUIDTable = new Hashtable<String, Integer>();
	    
	    /** A map with Group name and its GID on Local Node */
	    private static Hashtable<String, Integer> m_localNodeGroupGIDTable = new Hashtable<String, Integer>();
	    
	    /** A user group object for retrieving user, group information */
	    private static UserGroup m_ug = null;
	    
	    /** Message Bundle */
	    private static MessageBundle s_kcMsgBundle = MessageBundle.getMessageBundle("Prkc");
	    
	    /** Message Bundle */
	    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
	    
	    /** Message Bundle */
	    private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
	    
	    /** Message Bundle */
	    private static MessageBundle s_vhMsgBundle = VerificationUtil.getMessageBundle("Prvh");

	    
	    /**
		 * Get File attributes for a file / User and Group details
		 * 
		 */
		public static synchronized PathAttributes getPathAttributes(String path) throws VerificationException {
			// The message is built before the native call so that a NativeException can append its
			// own text after LSEP; the catch then falls through to the single throw below, so
			// callers only ever see VerificationException.
			String errMsg = s_msgBundle.getMessage("5323", true, new String[] {path});
			try{
				SystemFactory oracleSystemFactory = new SystemFactory();
				// A new SystemFactory is created on each call and nothing from it is cached,
				// unlike the user and group lookups.
				PathAttributesData pathAttributesData = oracleSystemFactory.CreateSystem().getPathAttributes(path);				
				return new PathAttributes(pathAttributesData);
			}
			catch(NativeException ne) {
				errMsg += (LSEP + ne.getMessage());
			}
			throw new VerificationException(errMsg);
		}
	    
	    /**
	     * Get user id.
	     * 
	     * @param userName the user name
	     * @return the user id
	     */
	    public static synchronized int getUserID(String userName) throws VerificationException
	    {
	    	// A cached UID is returned at once without touching the native layer; entries come
	    	// from this method and from getUserName, which caches every name it resolves.
	    	if(m_localNodeUserUIDTable.containsKey(userName))
	    		return m_localNodeUserUIDTable.get(userName);
	    	
	        String localNode = VerificationUtil.getLocalNode();
	        String errMsg = s_kcMsgBundle.getMessage("1211", true, new Object[] {userName, localNode});
	        try {
	        	// getUserGroupNative creates the shared UserGroup on first use; a
	        	// UserGroupException from that creation or from the lookup is caught below.
	        	String uidStr = getUserGroupNative().getUserID(userName);
				// When the native call returns an unusable string, the generic message is replaced
				// rather than extended by message 7537, and the method reaches the final throw.
				if(VerificationUtil.isStringGood(uidStr))
				{
					// A non-numeric ID string throws NumberFormatException here, so nothing is
					// cached and the parser's text is appended to the message.
					int id = Integer.parseInt(uidStr);
					m_localNodeUserUIDTable.put(userName, id);
					return id;
				}else{
					errMsg = s_msgBundle.getMessage("7537", true, new String[] {userName, localNode});
				}
			} catch (NumberFormatException nfe) {
				errMsg += (LSEP + nfe.getMessage());
				throw new VerificationException(errMsg);
			} catch (UserGroupException uge){
				errMsg += (LSEP + uge.getMessage());
				throw new VerificationException(errMsg);
			}
			throw new VerificationException(errMsg);
	    }
	    
	    
	    /**
	     * getUserName
	     * 
	     * @param id - user/owner id
	     * @return
	     */
	    public static synchronized String getUserName(int id) throws VerificationException{
	    	// Reverse lookup over the same table getUserID fills; containsValue and the key loop
	    	// each scan the whole table.
	    	if(m_localNodeUserUIDTable.containsValue(id))
	    	{
	    		Set<String> localNodeUserNames = m_localNodeUserUIDTable.keySet();
	    		
				for (String user : localNodeUserNames) {
					// Because id is an int, the Integer from get is unboxed and compared by value.
					// If two names map to the same UID, whichever name the Hashtable enumerates
					// first is returned.
					if (m_localNodeUserUIDTable.get(user) == id)
						return user;
				}
	    	}
	    	
	        String localNode = VerificationUtil.getLocalNode();
	        String idStr = Integer.toString(id);
	        String errMsg = s_kcMsgBundle.getMessage("1212", true, new Object[] {idStr, localNode});
	        try{	
	        	String user = getUserGroupNative().getUserByID(idStr);
				if(VerificationUtil.isStringGood(user))
				{
					// Caching the resolved name lets a later getUserID for that name skip the
					// native call.
					m_localNodeUserUIDTable.put(user, id);
					return user;
				}
				// Reached only when the native layer returned an unusable name; message 0158
				// replaces the generic one.
				errMsg = s_vhMsgBundle.getMessage("0158", true, new String[] {idStr, localNode});
			}catch(UserGroupException uge) {
				errMsg += (LSEP + uge.getMessage());
				throw new VerificationException(errMsg);
			}
			throw new VerificationException(errMsg);
	    }
	    
	    
	    /**
	     * Get group id.
	     * 
	     * @param groupName the group name
	     * @return the group id
	     */
	    public static synchronized int getGroupID(String groupName) throws VerificationException{
	    	// Same steps as getUserID against the group table: cache hit, native lookup, parse,
	    	// then cache.
	    	if(m_localNodeGroupGIDTable.containsKey(groupName))
	    		return m_localNodeGroupGIDTable.get(groupName);
	    	
	        String localNode = VerificationUtil.getLocalNode();
	        String errMsg = s_kcMsgBundle.getMessage("1213", true, new Object[] {groupName, localNode});
	        try {
	        	String groupID = getUserGroupNative().getGroupID(groupName);
				if(VerificationUtil.isStringGood(groupID))
				{
					// A non-numeric GID string throws NumberFormatException, which is caught below
					// with nothing cached.
					int gid = Integer.parseInt(groupID);
					m_localNodeGroupGIDTable.put(groupName, gid);
					return gid;
				}else{
					errMsg = s_msgBundle.getMessage("7539", true, new String[]{ groupName, localNode});
				}
			}catch(NumberFormatException nfe){
				errMsg += (LSEP + nfe.getMessage());
        		throw new VerificationException(errMsg);
			}catch(UserGroupException uge) {
				errMsg += (LSEP + uge.getMessage());
        		throw new VerificationException(errMsg);
			}
			throw new VerificationException(errMsg);
	    }
	    
	    
	    /**
	     * Method getGroup
	     * 
	     * @param gid - Group id
	     * @return
	     */
	    public static synchronized String getGroup(int gid) throws VerificationException{
	    	if(m_localNodeGroupGIDTable.containsValue(gid))
	    	{
	    		Set<String> localNodeGroupNames = m_localNodeGroupGIDTable.keySet();
	    		
				for (String group : localNodeGroupNames) {
					// Same reverse scan as getUserName; if names g1 and g2 both map to GID 500,
					// the result depends on Hashtable enumeration order.
					if (m_localNodeGroupGIDTable.get(group) == gid)
						return group;
				}
	    	}
	    	
	        String localNode = VerificationUtil.getLocalNode();
	        String gidStr = Integer.toString(gid);
	        String errMsg = s_kcMsgBundle.getMessage("1214", true, new Object[] {gidStr, localNode});
	        try{	
				String group = getUserGroupNative().getGroupByID(gidStr);
				if(VerificationUtil.isStringGood(group))
				{
					// Caching the resolved name lets a later getGroupID for that name skip the
					// native call.
					m_localNodeGroupGIDTable.put(group, gid);
					return group;
				}
				errMsg = s_vhMsgBundle.getMessage("0159", true, new String[] {gidStr, localNode});
			}catch(UserGroupException uge) {
				errMsg += (LSEP + uge.getMessage());
				throw new VerificationException(errMsg);
			}
			throw new VerificationException(errMsg);
	    }
	    
	    
	    /**
	     * Method getUser
	     * 
	     * @param userName
	     * @return
	     */
	    public static synchronized UnixUser getUser(String userName) throws VerificationException{
	    	// Wraps the multi-node getUser with only the local node and a fresh ResultSet, turning
	    	// its result-set errors into an exception.
	    	String localNode = VerificationUtil.getLocalNode();
	    	UnixUser user = null;
	    	ResultSet resultSet = new ResultSet();
	    	Map<String, UnixUser> nodeUserMap = getUser(new String[] { localNode }, userName, resultSet);
	    	if(!nodeUserMap.isEmpty())
	    		user = nodeUserMap.get(localNode);
	    	
	    	// user is null when the node's result was not status 1; anyFailure is checked as well,
	    	// so a failure recorded in the result set throws even if a user object came back.
	    	if(user == null || resultSet.anyFailure()){
	    		// Prepare debuggin message
	    		Trace.out("Failed to retrieve the details of the user "+ userName + " on node "+ localNode);
	    		// The exception text is all errors gathered in the result set, such as message
	    		// 7537 or 7538 added by the multi-node getUser.
	    		throw new VerificationException(resultSet.getAllErrorsStr());
	    	}
	    	
	    	return user;
	    }
	    

	    /**
	     * getGroup
	     * 
	     * Method to get unix group details.
	     * 
	     * @param nodeList	list of cluster nodes
	     * @param groupName	name of the group
	     * @param resultSet	result set to store the result
	     * @return nodeGroupMap map which stores node name and group object
	     */
	    public static synchronized Map<String, UnixGroup> getGroup(String[] nodeList, String groupName, ResultSet resultSet)
	    {
	    	// Holds both cached and freshly resolved groups for the requested nodes.
	    	Map<String, UnixGroup> nodeGroupMap = new HashMap<String, UnixGroup>();

	    	Collection<String> nodesToGetGroup = new ArrayList<String>();
	    	// A node whose cache already holds this group name is answered from the cache and
	    	// recorded as status 1; any other node, including one never seen before, goes to the
	    	// remote check.
	    	for (String node : nodeList) {
	    		// If the group information is already available then add it to the result	    		
	    		if (m_nodeWiseGroupMap.containsKey(node)) {
	    			if (m_nodeWiseGroupMap.get(node).containsKey(groupName)) {
	    				nodeGroupMap.put(node, m_nodeWiseGroupMap.get(node).get(groupName));
	    				resultSet.addResult(node, 1);
	    			} else {
	    				nodesToGetGroup.add(node);
	    			}
	    		} else {
	    			nodesToGetGroup.add(node);
	    		}
	    	}

	    	// When every node hits the cache, no remote check runs and the caches stay as they
	    	// are.
	    	if(!nodesToGetGroup.isEmpty()){
	    		GlobalExecution global = new GlobalExecution();
	    		// checkGroup records one Result per queried node in resultSet; the info vector of
	    		// a status 1 result carries the group ID at index 1.
	    		global.checkGroup(nodesToGetGroup.toArray(new String[0]), groupName, resultSet);

	    		// The loop walks only the nodes sent to the remote check; nodes filled from the
	    		// cache above or by earlier callers sharing this result set are skipped.
	    		Hashtable ht = resultSet.getResultTable();

	    		Enumeration e = ht.keys();
	    		String node;
	    		while ( e.hasMoreElements() ) {
	    			node = (String)e.nextElement();
	    			if ( !nodesToGetGroup.contains( node ) )
	    				continue;
	    			Result result = ( Result ) ht.get( node );

	    			if ( result.getStatus() == 1 )
	    			{
	    				Vector groupInfoVector = result.getResultInfoSet();
	    				String grpID = ( String ) groupInfoVector.elementAt( 1 );
	    				// A third element is a second ID for the same group name; the node gets
	    				// message 0280 naming both IDs, its result is set to status 3, and no
	    				// UnixGroup is added, so that node is neither returned nor cached.
	    				// Example: vector [x, "500", "501"] yields an error naming 501 and 500 and
	    				// no map entry.
	    				if ( groupInfoVector.size()>2 )
	    				{
	    					String grpIDLocal = (String) groupInfoVector.elementAt(2);
	    					resultSet.addErrorDescription(node,
	    							new ErrorDescription( 
	    									VerificationUtil.getMsgWithExecutionDetails(
	    											s_gMsgBundle.getMessage("0280", 
	    													true, 
	    													new String[] { 
	    													groupName, 
	    													grpIDLocal, 
	    													node, 
	    													grpID
	    											}),
	    											result ) ) );
	    					resultSet.addResult( node, 3 );
	    				} else {
	    					nodeGroupMap.put ( node, new UnixGroup( groupName, grpID ) );	    					
	    				}	    				
	    			} else if ( result.getStatus() == 3 ) {	    				
	    				// For status 3, message 7539 is used unless getGroupPrivileges returns a
	    				// usable string for the group, in which case message 10461 names those
	    				// privileges too.
	    				String errMsg = s_msgBundle.getMessage( "7539", true, new String[] { groupName, node } );
	    				String csGroupPrivileges = VerificationUtil.getGroupPrivileges(groupName);
	    				if ( VerificationUtil.isStringGood(csGroupPrivileges) )	    					
	    					errMsg = s_gMsgBundle.getMessage( "10461", true, new String[] { groupName, csGroupPrivileges, node } );
	    				resultSet.getResult( node ).addErrorDescription( new ErrorDescription( VerificationUtil.getMsgWithExecutionDetails( errMsg, result ) ) );
	    			} else {
	    				// Any other status gets message 7540 for the node, and the status itself
	    				// is left unchanged.
	    				resultSet.getResult( node ).addErrorDescription( new ErrorDescription( VerificationUtil.getMsgWithExecutionDetails( s_msgBundle.getMessage( "7540", true, new String[] { node } ), result ) ) );
	    			}
	    		}
	    		
	    		// Only groups put in nodeGroupMap are cached; cache hits are put again as the same
	    		// objects, which leaves those entries as they were.
	    		updateGroupMap(nodeGroupMap);
	    	}

	    	return nodeGroupMap;
	    }

		
		/**
		 * getUser
		 * 
		 * Method to get user details.
		 * 
		 * @param nodeList			list of cluster nodes
		 * @param userName			user name provided by the user to be validated
		 * @param resultSet			result object to store the output for the user
		 * @return
		 */
		public static synchronized Map<String, UnixUser> getUser(String[] nodeList,
				String userName, ResultSet resultSet) {
			// nodeGroupMap collects the primary groups found with the users, so they reach the
			// group cache too.
			Map<String, UnixUser> nodeUserMap = new HashMap<String, UnixUser>();
			Map<String, UnixGroup> nodeGroupMap = new HashMap<String, UnixGroup>();
			
			Collection<String> nodesToGetUser = new ArrayList<String>();
			// Same cache-or-remote split as in the multi-node getGroup.
			for (String node : nodeList) {
				// If the user information is already available then add it to the result		
				if (m_nodeWiseUserMap.containsKey(node)) {
					if (m_nodeWiseUserMap.get(node).containsKey(userName)) {
						nodeUserMap.put(node, m_nodeWiseUserMap.get(node).get(userName));
						resultSet.addResult(node, 1);
					} else {
						nodesToGetUser.add(node);
					}
				} else {
					nodesToGetUser.add(node);
				}
			}
			
			if(!nodesToGetUser.isEmpty()){			
				GlobalExecution global = new GlobalExecution();
				global.checkUser(nodesToGetUser.toArray(new String[0]), userName, resultSet);
				
				Hashtable ht = resultSet.getResultTable();
			
				Enumeration e = ht.keys();
				String node;
				while (e.hasMoreElements()) {
					node = (String) e.nextElement();
					if (!nodesToGetUser.contains(node))
						continue;
					Result result = (Result) ht.get(node);
					
					String uid = null;
					// For a status 1 result, index 1 holds the UID; when the vector has more than
					// two elements, indexes 2 and 3 hold the primary group name and ID. Example:
					// [x, "1001", "grp", "54321"] gives UID 1001 with primary group grp and GID
					// 54321.
					if (result.getStatus() == 1) {
	
						uid = (String) result.getResultInfoSet().elementAt(1);
	
						UnixUser userInfo = new UnixUser(userName, uid);
	
						if (result.getResultInfoSet().size() > 2) {
							String grpName = (String) result.getResultInfoSet().elementAt(2);
							String grpID = (String) result.getResultInfoSet().elementAt(3);
							UnixGroup group = new UnixGroup(grpName, grpID);
							nodeGroupMap.put(node, group);
							userInfo.setPrimaryGroup(group);
						}
						nodeUserMap.put(node, userInfo);
					} else if (result.getStatus() == 3) {
						// Unlike the group path, failures only add an error description to the
						// result and leave its status unchanged: 7537 for status 3 and 7538 for
						// any other status.
						result.addErrorDescription(new ErrorDescription(VerificationUtil.getMsgWithExecutionDetails(s_msgBundle.getMessage("7537", true, new String[] { userName, node }), result)));
					} else {
						result.addErrorDescription(new ErrorDescription(VerificationUtil.getMsgWithExecutionDetails(s_msgBundle.getMessage("7538", true, new String[] { node }), result)));
					}
				}	
				// Users go to the user cache and their primary groups to the group cache, so a
				// later getGroup for that group name on that node needs no remote check.
				updateUserMap(nodeUserMap);
				updateGroupMap(nodeGroupMap);
			}
			return nodeUserMap;
		}

		
		/**
		 * Method to get User Group object.
		 * 
		 * @return UserGroup instance
		 * @throws UserGroupException
		 */
		private static UserGroup getUserGroupNative() throws UserGroupException{
			// Created on first need and then reused; every caller is a synchronized static method,
			// so creation happens under the class lock. If the constructor throws, m_ug stays null
			// and the next call tries again.
			if(m_ug == null)
				m_ug = new UserGroup(); 
			return m_ug;
		}
		
		
		/**
		 * Method updateGroupMap
		 * 
		 * @param nodeGroupMap
		 */
		private synchronized static void updateGroupMap(Map<String, UnixGroup> nodeGroupMap) {
			// Creates a node's inner table the first time the node appears, then stores the group
			// under its own name, replacing any earlier entry with that name.
			for (String node : nodeGroupMap.keySet()) {
				if (!m_nodeWiseGroupMap.containsKey(node)) {	
					Hashtable<String, UnixGroup> groupGMap = new Hashtable<String, UnixGroup>();				
					m_nodeWiseGroupMap.put(node, groupGMap);
				}			
				m_nodeWiseGroupMap.get(node).put(nodeGroupMap.get(node).getName(), nodeGroupMap.get(node));
			}
		}
		
		
		/**
		 * updateUserMap
		 * 
		 * Method to update the user 
		 * 
		 * @param nodeUserMap
		 */
		private synchronized static void updateUserMap(Map<String, UnixUser> nodeUserMap) {
			// Works like updateGroupMap for users; since the input is keyed by node, each call
			// adds at most one user per node, stored under the user's own name.
			for (String node : nodeUserMap.keySet()) {
				if (!m_nodeWiseUserMap.containsKey(node)) {	
					Hashtable<String, UnixUser> unameUMap = new Hashtable<String, UnixUser>();				
					m_nodeWiseUserMap.put(node, unameUMap);
				}			
				m_nodeWiseUserMap.get(node).put(nodeUserMap.get(node).getName(), nodeUserMap.get(node));
			}
		}
	    

}
