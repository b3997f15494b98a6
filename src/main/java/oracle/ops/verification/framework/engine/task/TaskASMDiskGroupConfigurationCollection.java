/*
 * Collects ASM disk group and disk configuration into the result set, keyed by ASM instance. The
 * first pass asks ASMUtils for each instance's disk groups and adds one element per group under
 * that instance. It then fetches details once per distinct group name and attaches each attribute
 * as a child of the matching element. The second pass separately adds a "Disk" element for each
 * disk of each instance, with the disk's attributes as children. Each pass catches its own
 * ASMUtilsException, records the message and sets status 2, so a failure in the first pass still
 * lets the second run.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import oracle.cluster.verification.util.CollectionGroup;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultKeyType;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.util.ASMUtils;
import oracle.ops.verification.framework.util.ASMUtilsException;

/**
 * Collects ASM disk group and disk configuration.
 */

public class TaskASMDiskGroupConfigurationCollection extends Task { 
	
	public TaskASMDiskGroupConfigurationCollection( VerificationTaskContext p_globalContext )
	{
		super( p_globalContext );
	}

	public TaskASMDiskGroupConfigurationCollection( String[] p_nList )
	{
		super( p_nList );	
	}
	
	/**
	 * @see oracle.ops.verification.framework.engine.task.Task#performTask()
	 */
	@Override
	public boolean performTask() {
		boolean retVal = true;
		
		Trace.out( "Performing ASM Disk Group Configuration Collection" );	

		try 
		{
			Result asmDGResult = new Result(m_localNode);
			// Gathers distinct group names across all instances, so details are fetched once per
			// name rather than once per instance.
			Set<String> dgNameSet = new HashSet<String>();
			// Instance, then group name, then element; used later to find the element that detail
			// attributes attach to.
			HashMap<String, HashMap<String, CollectionElement>> asmDiskGroupDetailsCEHM = 
				new HashMap<String, HashMap<String, CollectionElement>>();
			
			HashMap<String, HashMap<String, String>> asmInstanceDiskGroupsHM = ASMUtils.getASMDiskGroups(asmDGResult);
			HashMap<String, String> dgHM;
			String diskGroupDesc = s_gMsgBundle.getMessage("13164", false);
			
			for( String asmInstance : asmInstanceDiskGroupsHM.keySet() )
			{
				// Each instance found gets status 1 under the ASMINSTANCE key type.
				m_resultSet.addResult( asmInstance, 1, ResultKeyType.ASMINSTANCE );
				
				HashMap<String, CollectionElement> instnaceDGHM = new HashMap<String, CollectionElement>();
				asmDiskGroupDetailsCEHM.put( asmInstance, instnaceDGHM );
				
				dgHM = asmInstanceDiskGroupsHM.get( asmInstance );
					
				// Only the map's values are used as group names; its keys play no part here.
				for ( String dgName : dgHM.values() )
				{
					dgNameSet.add( dgName );
					CollectionElement dgCE = new CollectionElement( dgName, 
							null, null, null, diskGroupDesc, 1 );
					
					m_resultSet.addCollectionElement( asmInstance, dgCE );
					instnaceDGHM.put( dgName, dgCE );
				}				
			}
			
			HashMap<String, HashMap<String, String>> asmDiskGroupDetailsHM;
			HashMap<String, CollectionElement> instanceDGDetailsHM;
			CollectionElement dgCE;
			
			for ( String dgName : dgNameSet )
			{
				// Details come back keyed by instance, so one call covers every instance holding
				// this group.
				asmDiskGroupDetailsHM = ASMUtils.getASMDiskGroupDetails( dgName, asmDGResult );
				
				for( String asmInstance : asmDiskGroupDetailsHM.keySet() )
				{
					instanceDGDetailsHM = asmDiskGroupDetailsCEHM.get( asmInstance );
					dgCE = instanceDGDetailsHM != null ? instanceDGDetailsHM.get( dgName ) : null;
					
					// Instances or groups not seen in the first pass are skipped rather than given
					// new elements.
					if ( dgCE == null )
						continue;
				
					for ( String dgAttrName : asmDiskGroupDetailsHM.get( asmInstance ).keySet() )
					{
						// The attribute name serves as both the element name and its description.
						CollectionElement dgAttrCE = new CollectionElement( dgAttrName, 
								asmDiskGroupDetailsHM.get( asmInstance ).get( dgAttrName ),
								null, null, dgAttrName, 1 );
						dgCE.addChild( dgAttrCE );
					}
				}
			}
		}
		catch (ASMUtilsException e) 
		{ 
			m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
			m_resultSet.setStatus(2);
		}
		
		try
		{
			CollectionElement diskCE;
			CollectionElement diskAttrCE;
			HashMap<String, String> pathDetails;
			Set<String> diskSet;
			// A fresh Result keeps the disk query apart from the disk group query above.
			Result asmDiskResult = new Result(m_localNode);			
			HashMap<String, HashMap<String, HashMap<String, String>>> asmDiskDetailsHM =
				ASMUtils.getASMDiskDetails( asmDiskResult );
			
			for( String asmInstance : asmDiskDetailsHM.keySet() )
			{
				diskSet = asmDiskDetailsHM.get( asmInstance ).keySet();
				
				for ( String disk : diskSet )
				{
					diskCE = new CollectionElement( disk, 
						null, null, null, "Disk", 1 ); 
					// Disk elements sit directly under the instance beside the group elements, not
					// nested inside any group.
					m_resultSet.addCollectionElement( asmInstance, diskCE );
					
					pathDetails = asmDiskDetailsHM.get( asmInstance ).get( disk );
					
					for ( String diskAttr : pathDetails.keySet() )
					{
						diskAttrCE = new CollectionElement(diskAttr, 
								pathDetails.get( diskAttr ), null, null, diskAttr, 1);
						diskCE.addChild( diskAttrCE );
					}
				}
			}
		}
		catch (ASMUtilsException e) 
		{ 
			m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
			m_resultSet.setStatus(2);
		}
		// Always true; failures surface only through status 2 and the error descriptions.
		return retVal;
	}

	/**
	 * @see oracle.ops.verification.framework.engine.task.Task#getTaskID()
	 */
	@Override
	public String getTaskID() {
		return "ASM_DISK_GROUP_CONFIGURATION_COLLECTION";
	}

	@Override
	public CollectionGroup getCollectionGroup() 
	{
		return CollectionGroup. ASM_DISK_GROUP_CONFIGURATION_COLLECTION;
	}
	
	/**
	 * @see oracle.ops.verification.framework.engine.task.Task#getDefaultElementName()
	 */
	public String getDefaultElementName() {
		return s_gMsgBundle.getMessage("11212", false);
	}

	/**
	 * @see oracle.ops.verification.framework.engine.task.Task#getDefaultDescription()
	 */
	public String getDefaultDescription() {
		return s_gMsgBundle.getMessage("11213", false);
	}

}
