/*
 * Checks that each node has at least the required physical memory and writes a per-node table of
 * available against required memory. performTask first collects every node's available memory
 * through GlobalExecution into a separate result set and merges it into m_resultSet. It then asks
 * the NodeManager whether the cluster is big and which nodes have the RIM capability, so those
 * nodes can be held to m_reqRimMemSize instead of m_reqMemSize. Each node's outcome goes to its
 * Result, to a CollectionElement and to the report. performPeer and matchesReferenceNode serve
 * peer comparison with the same collection and relax factor, and setRimValue must be called before
 * performTask for the RIM size to apply.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.nodemgr.NoSuchNodesException;
import oracle.cluster.verification.nodemgr.NodeManager;
import oracle.cluster.verification.nodemgr.NodeManagerException;
import oracle.cluster.verification.nodemgr.NodeManagerFactory;
import oracle.cluster.verification.nodemgr.NodeManagerFactoryException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

public class TaskPhysicalMemory
    extends TaskPeerCompatibility implements PeerCompatibleTask {

    /**
     * Required memory for every node that the RIM size does not override; also used in the
     * description and in the success summary.
     */
    private StorageSize m_reqMemSize = null;
    /**
     * Required memory for RIM nodes in a big cluster; it stays null unless setRimValue is called,
     * and while it is null every node is held to m_reqMemSize.
     */
    private StorageSize m_reqRimMemSize = null;
    /**
     * Tolerance passed to StorageSize.compareTo in both the per-node check and peer matching; the
     * two shorter constructors leave it at 0.
     */
    private int m_relaxFactor = 0;
    private static String CONSTRAINT_NAME = s_msgBundle
        .getMessage("1058", false);

    public TaskPhysicalMemory( long bytes, StorageUnit unit ) {
        this( new StorageSize( bytes, unit ) );
    }

    public TaskPhysicalMemory( StorageSize memSize ) {
        this( memSize, 0 );
    }

    public TaskPhysicalMemory( StorageSize memSize, int relaxFactor ) {
        m_reqMemSize = memSize;
        m_relaxFactor = relaxFactor;
    }

    public boolean performTask( ) {
        GlobalExecution globalExec = new GlobalExecution( );
        ResultSet memRsltSet = new ResultSet( );

        //    check Memory on all the nodes
        globalExec.checkMemory( m_nodeList,
                                new StorageSize( 0.0, StorageUnit.BYTE ),
                                memRsltSet );
        // Memory is collected against a zero size, and the real comparison is done per node in the
        // loop below, because RIM nodes can need a different amount than the rest.
        m_resultSet.addResultSetData( memRsltSet );

        ReportUtil.blankln( );

        ReportUtil.println( s_msgBundle.getMessage( "1000", false, new String[]{
            CONSTRAINT_NAME
        } ) );

        // big cluster
        NodeManager nm = null;
        // bigCluster stays false when the NodeManager lookup fails early, and rimNodeList stays
        // null when the cluster is not big; the RIM test in the loop checks bigCluster before
        // calling contains, so the null list is never used.
        boolean bigCluster = false;
        List<String> rimNodeList = null;
        try {
            NodeManagerFactory nmf = NodeManagerFactory.getInstance( );
            nm = nmf.getNodeManager( );
            // NoSuchNodesException is treated as having no RIM nodes: an empty list is used,
            // bigCluster keeps the value already read, and the check goes on; the other two
            // exceptions mark every node UNKNOWN and end the task with false.
            bigCluster = nm.isBigCluster( );
            if ( bigCluster )
                rimNodeList = Arrays
                    .asList( nm.getNodes( NodeRoleCapability.RIM ) );
        } catch ( NodeManagerFactoryException e1 ) {
            Trace.out( "NodeManagerFactoryException :" + e1.getMessage( ) );
            m_resultSet.addResult( m_nodeList, Result.UNKNOWN );
            m_resultSet.addErrorDescription( new ErrorDescription( e1
                .getMessage( ) ) );
            ReportUtil.printError( e1.getMessage( ) );
            return false;
        } catch ( NoSuchNodesException e ) {
            // no RIM nodes and this operation is ok
            rimNodeList = new ArrayList<String>( );
        } catch ( NodeManagerException e2 ) {
            Trace.out( "NodeManagerFactoryException :" + e2.getMessage( ) );
            m_resultSet.addResult( m_nodeList, Result.UNKNOWN );
            m_resultSet.addErrorDescription( new ErrorDescription( e2
                .getMessage( ) ) );
            ReportUtil.printError( e2.getMessage( ) );
            return false;
        }

        // Writing out the column headers
        ReportUtil.writeColHeaders( ReportUtil.NODENAME, ReportUtil.AVAILABLE,
                                    ReportUtil.REQUIRED, ReportUtil.STATUS );
        // Raw Hashtable keyed by node name with Result values, so rows come out in the table's
        // iteration order rather than the order of m_nodeList.
        Hashtable t = memRsltSet.getResultTable( );
        // Every branch of the loop overwrites nstatus before writeRecord, so each row shows that
        // node's own outcome.
        String nstatus = ReportUtil.UNKNOWN;

        for (Enumeration e = t.keys(); e.hasMoreElements( );) {
            String node = ( String ) e.nextElement( );
            Result result = ( Result ) t.get( node );
            // Example: in a big cluster with m_reqMemSize of 4 GB and a RIM size of 1 GB, a RIM
            // node is checked against 1 GB and every other node against 4 GB.
            StorageSize requiredStorageSize = m_reqMemSize;

            // set node specific mem size
            if ( m_reqRimMemSize != null && bigCluster
                && rimNodeList.contains( node ) ) {
                requiredStorageSize = m_reqRimMemSize;
            }

            // Records the size this node is required to have; the branches below fill in the
            // element's value, status and any error.
            CollectionElement collectionElement = new CollectionElement(
                getElementName( ),
                null,
                ReportUtil.unitizeSize( requiredStorageSize,
                                        1 ), null,
                getDefaultDescription( ), 5 );

            m_resultSet.addCollectionElement( node, collectionElement );

            String avl;
            // Only a successful collection is read as carrying a StorageSize, the available
            // memory, as the first element of its info set.
            if ( result.getStatus( ) == Result.SUCCESS ) {
                StorageSize avlSS = ( StorageSize ) result.getResultInfoSet( )
                    .firstElement( );

                // avl holds kilobytes as a decimal string, which is why writeRecord later unitizes
                // it from StorageUnit.KBYTE.
                avl = Double.toString( avlSS.sizeIn( StorageUnit.KBYTE ) );

                m_resultSet.getResult( node ).setHasResultValues( true );
                m_resultSet
                    .getResult( node )
                    .setExpectedValue(
                                       ReportUtil
                                           .unitizeSize( requiredStorageSize ) );
                m_resultSet.getResult( node ).setActualValue(
                                                              ReportUtil
                                                                  .unitizeSize( avlSS ) );
                // The status is set to SUCCESS before the comparison; a shortfall then replaces it
                // through addResult with FAILURE.
                m_resultSet.getResult( node ).setStatus( Result.SUCCESS );

                collectionElement.setValue( ReportUtil.unitizeSize( avlSS,
                                                                    1 ) );

                // A comparison result of 0 or more passes, within the relax factor; for example, 8
                // GB available against 4 GB required passes, and 2 GB does not.
                if ( avlSS.compareTo( requiredStorageSize, m_relaxFactor ) >= 0 ) {
                    nstatus = ReportUtil.PASSED;
                    collectionElement.setStatus( 1 );
                } else {
                    ErrorDescription errDesc = new ErrorDescription(
                                                                     s_msgBundle
                                                                         .getMessage(
                                                                                      "7530",
                                                                                      true,
                                                                                      new String[]{
                                                                                          node,
                                                                                          ReportUtil
                                                                                              .unitizeSize( requiredStorageSize )
                                                                                      } ),
                                                                     s_msgBundle,
                                                                     "7530" );

                    // Records FAILURE for the node and keeps the error, which names the node and
                    // its required size, on that node's Result.
                    m_resultSet.addResult( node, Result.FAILURE );
                    m_resultSet.getResult( node ).addErrorDescription(
                                                                       errDesc );
                    collectionElement.setStatus( 3 );
                    collectionElement.addErrorDescription( errDesc );
                    nstatus = ReportUtil.FAILED;
                }
            } else {
                // Memory could not be read, so the node keeps its status from the collection, and
                // its row shows unknown available memory with an error naming the node.
                avl = ReportUtil.UNKNOWN;

                ErrorDescription errDesc = new ErrorDescription(
                                                                 s_msgBundle
                                                                     .getMessage(
                                                                                  "7531",
                                                                                  true,
                                                                                  new String[]{
                                                                                      node
                                                                                  } ),
                                                                 s_msgBundle,
                                                                 "7531" );

                m_resultSet.getResult( node ).addErrorDescription( errDesc );
                collectionElement.setStatus( 2 );
                collectionElement.setValue( avl );
                collectionElement.addErrorDescription( errDesc );
                nstatus = ReportUtil.FAILED;
            }
            ReportUtil.writeRecord(
                                    node,
                                    ReportUtil.unitizeSize( avl,
                                                            StorageUnit.KBYTE ),
                                    ReportUtil
                                        .unitizeSize( requiredStorageSize ),
                                    nstatus );
        }

        // The success summary quotes the general required size m_reqMemSize.
        if ( m_resultSet.allSuccess( ) ) {
            ReportUtil.printResult( s_msgBundle.getMessage(
                                                            "1001", false,
                                                            new String[]{
                                                                CONSTRAINT_NAME
                                                            } ) );
            m_resultSet.setResultSummary( s_gMsgBundle.getMessage(
                                                                   "0300",
                                                                   false,
                                                                   new String[]{
                                                                       ReportUtil
                                                                           .unitizeSize( m_reqMemSize )
                                                                   } ) );
            return true;
        } else {
            ReportUtil.printResult( s_msgBundle.getMessage(
                                                            "1003", false,
                                                            new String[]{
                                                                CONSTRAINT_NAME
                                                            } ) );
            // The failure summary names the checked element and joins the failed nodes into one
            // string.
            m_resultSet.setResultSummary( s_gMsgBundle.getMessage(
                                                                   "0299",
                                                                   false,
                                                                   new String[]{
                                                                       getElementName( ),
                                                                       VerificationUtil
                                                                           .strCollection2String( m_resultSet
                                                                               .getFailedNodes( ) )
                                                                   } ) );

            ReportUtil.printErrorNodes( m_resultSet );
            return false;
        }
    }

    public String getTaskID( ) {
        return "CHECK_PHYSICAL_MEMORY";
    }

    public String getDefaultElementName( ) {
        return s_msgBundle.getMessage( "4416", false );
    }

    public String getDefaultDescription( ) {
        String[] msgParams = {
            ReportUtil.unitizeSize( m_reqMemSize )
        };
        return s_msgBundle.getMessage( "4467", false, msgParams );
    }

    /**
     * Collects each node's available memory the same way performTask does and returns it unjudged,
     * leaving the comparison to matchesReferenceNode.
     */
    public ResultSet performPeer( ) throws VerificationException {
        GlobalExecution globalExec = new GlobalExecution( );

        ResultSet archRsltSet = new ResultSet( );

        //    check Memory on all the nodes
        globalExec.checkMemory( m_nodeList,
                                new StorageSize( 0.0, StorageUnit.BYTE ),
                                archRsltSet );
        return archRsltSet;
    }

    public String getElementDisplayName( ) {
        return s_msgBundle.getMessage( "9976", false );
    }

    /**
     * The same instance, including both being null, matches, and a single null does not. Otherwise
     * the node matches when its size is at least the reference within the relax factor, so the
     * test is one-sided: with factor 0, 16 GB against an 8 GB reference matches, but 8 GB against
     * 16 GB does not.
     */
    public boolean matchesReferenceNode( Object nodeValue,
                                            Object referenceNodeValue ) {
        StorageSize nodeSize = ( StorageSize ) nodeValue;
        StorageSize refNodeSize = ( StorageSize ) referenceNodeValue;
        if ( nodeSize == refNodeSize ) {
            return true;
        }
        // and if either one is null obviously they are not equal
        if ( nodeSize == null || refNodeSize == null ) {
            return false;
        }

        return( nodeSize.compareTo( refNodeSize, m_relaxFactor ) >= 0 );
    }

    // required memory size for RIM nodes
    public void setRimValue( StorageSize storageSize ) {
        // Takes effect only on a big cluster and only for nodes the NodeManager lists as RIM;
        // null, the default, means no override.
        m_reqRimMemSize = storageSize;
    }

}
