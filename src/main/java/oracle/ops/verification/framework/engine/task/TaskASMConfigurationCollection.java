/*
 * Records whether ASM runs in local or flex mode, and gathers the attributes of ASM-typed
 * clusterware resources into the task's result set under the "ASM" key. performTask first adds the
 * mode element. It then queries resource attributes on the first node of the node list, drops
 * every resource whose TYPE attribute does not match the ASM type pattern, and appends the
 * remaining resource elements after the mode element. A failure to read the collected value is
 * recorded as an error description with status 2, while the method itself still returns true.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import oracle.cluster.impl.crs.ResourceLiterals;
import oracle.cluster.verification.CollectionResult;
import oracle.cluster.verification.CollectionResultSet;
import oracle.cluster.verification.CollectionValueUnavailableException;
import oracle.cluster.verification.NodeResultStatus;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.util.ASMPresence;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.ClusterwareUtil;

/**
 * Responsible for ASM Configuration Collection
 */

public class TaskASMConfigurationCollection extends Task { 
	
	// constructors 

	public TaskASMConfigurationCollection( VerificationTaskContext p_globalContext )
	{
		super( p_globalContext );
	}

	public TaskASMConfigurationCollection( String[] p_nList )
	{
		super( p_nList );	
	}
	
	/**
	 * @see oracle.ops.verification.framework.engine.task.Task#performTask()
	 */
	public boolean performTask( )
	{
		boolean retVal = true;
		
		Trace.out( "Performing ASM Configuration Collection" ); 
		 
		ASMPresence asmPresence = CVUHelperUtil.getASMPresence();
		
		CollectionElement asmPresenceCE = new CollectionElement( "ASM_MODE", 
				null, null, null, "ASM_MODE", 1 );
		
		// Any presence value other than LOCAL is reported as FLEX.
		if ( asmPresence.equals( ASMPresence.LOCAL ) )
			asmPresenceCE.setValue( "LOCAL" );
		else
			asmPresenceCE.setValue( "FLEX" );		
		
		// Gives every node in the node list status 1 before the queried node's own collection
		// status is recorded below.
		m_resultSet.addResult( m_nodeList, 1 );
		
		// The mode element and every ASM resource element kept below share this one "ASM" key.
		m_resultSet.addResult( "ASM", 1 );
		m_resultSet.addCollectionElement( "ASM", asmPresenceCE );
		
		// Collect ASM related CRS resource status
		Trace.out( "Collecting ASM related CRS resource Collection" );
		// Only the first node is queried, so the node list must hold at least one entry or this
		// indexing throws.
		String node = m_nodeList[0];
		CollectionResultSet<List<CollectionElement>> crsResourceCollectionRS = 
			ClusterwareUtil.collectCRSResourceAttributes( node, false );		
		
		HashMap<String, CollectionResult<List<CollectionElement>>> nodeResultMap = 
			crsResourceCollectionRS.getNodeCollectionResults();
		
		nodeResultMap.keySet();
		CollectionResult<List<CollectionElement>> nodeResult = nodeResultMap.get(node);
		
		// Records the queried node's own collection status next to the status 1 entries added
		// above.
		m_resultSet.addResult( node, nodeResult.getNodeResultStatus().getResultStatus() );
		
		// Resource elements are added only when collection succeeded; otherwise the status
		// recorded just above is the only trace of the failure.
		if ( NodeResultStatus.SUCCESSFUL.equals( nodeResult.getNodeResultStatus() ) )
		{
			try 
			{
				List<CollectionElement> crsResourceCEList = nodeResult.getCollectedValue();
				// An explicit Iterator is used so that non-ASM entries can be removed from the
				// collected list while walking it.
				Iterator<CollectionElement> resourceIterator = crsResourceCEList.iterator();
				
				// Keep only the resources whose type is an ASM type
				while(resourceIterator.hasNext()) 
				{
					CollectionElement resourceCE = resourceIterator.next();
					// Starts false, so a resource with no TYPE child is treated as non-ASM and
					// removed.
					boolean isASMRelatedResource = false;  
					
					for(CollectionElement resourceAttrCE : resourceCE.getChildrens())
					{
						// Only the first child named TYPE, compared without case, decides the
						// outcome; the break stops the search there.
						if ( resourceAttrCE.getName().equalsIgnoreCase( ResourceLiterals.TYPE.name() ) )
						{
							// Matches "ora", any number of dots, "asm", any run of non-dot
							// characters, then ".type", ignoring case, and matches() requires the
							// whole value to fit. For example "ora.asm.type" and
							// "ora.asmnet1.type" match, but "ora.diskgroup.type" does not.
							Pattern asmTypePattern = Pattern.compile("ora\\.*asm[^.]*\\.type", 
									Pattern.CASE_INSENSITIVE);
							
							// String.valueOf turns a null value into the text "null", which fails
							// the match, so the resource is removed.
							isASMRelatedResource = asmTypePattern.matcher( 
									String.valueOf( resourceAttrCE.getValue() ) ).matches();
							break;
						}
					}
					
					if ( !isASMRelatedResource )
						resourceIterator.remove();
				}
				
				// By now the list holds only ASM resources, and each one becomes a sibling of the
				// mode element.
				for ( CollectionElement ce : crsResourceCEList )
				{
					m_resultSet.addCollectionElement( "ASM", ce );
				}
			} 
			catch (CollectionValueUnavailableException e) 
			{
				m_resultSet.addErrorDescription(new ErrorDescription(e.getMessage()));
				m_resultSet.setStatus(2);
			}
		}
		
		// Always true; failures show only through the result set status and its error
		// descriptions.
		return retVal;
	}

	/**
	 * @see oracle.ops.verification.framework.engine.task.Task#getTaskID()
	 */
	public String getTaskID()
	{
		return "ASM_CONFIGURATION_COLLECTION";
	}

	/** {@inheritDoc} */
	public String getDefaultElementName()
	{
		return s_gMsgBundle.getMessage("11210", false);
	}

	/** {@inheritDoc} */
	public String getDefaultDescription()
	{
		return s_gMsgBundle.getMessage("11211", false);
	}

}
