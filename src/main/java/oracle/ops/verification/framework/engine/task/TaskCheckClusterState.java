/*
 * Checks, during an upgrade or patch operation, that the clusterware is in an expected upgrade
 * state and that its active patch level agrees with the local registry and with each node's
 * software patch level. performTask picks the nodes to examine from the rolling mode, then reads
 * the active version and the upgrade state, and then compares patch levels. Each failure is
 * recorded in m_resultSet with status 3, and a summary is printed at the end. Helper results are
 * gathered in a scratch ResultSet, and their data is merged into m_resultSet after each call. Both
 * init and setNonRollingOperation write m_nonRolling, so whichever runs last decides which nodes
 * are examined.
 */
package oracle.ops.verification.framework.engine.task;

import oracle.cluster.common.ClusterUpgradeState;
import oracle.cluster.verification.SeverityType;
import oracle.cluster.verification.VerificationException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUHelperUtil;
import oracle.ops.verification.framework.util.ClusterwareUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * This task verifies that the cluster is in consistent state
 */
public class TaskCheckClusterState extends Task
{
    /**
     * When true, only the local node is probed for a CRS installation, but every node in
     * m_nodeList is still checked afterwards.
     */
    private boolean m_nonRolling;

    public TaskCheckClusterState(String[] nodeList)
    {
        this(new VerificationTaskContext(nodeList));
    }
    
    public TaskCheckClusterState(VerificationTaskContext ctx)
    {
        super(ctx);
        setSeverity(SeverityType.FATAL);
    }

    @Override
    protected void init()
    {
        // A non-rolling run is simply any run the global context does not mark as rolling.
        m_nonRolling = !m_globalContext.isRolling();
    }

    /**
     * Method to check if the task is applicable
     * 
     * @return boolean - true, task should be executed
     */
    @Override
    protected boolean isTaskApplicable() throws VerificationException
    {
        // For any other operation the task does not run.
        return (m_globalContext.isUpgrade() || m_globalContext.isPatchOperation());
    }

    /**
     * Core method for the task.
     * 
     * @return <code>true</code>, if task succeeds, otherwise
     *         <code>false</code>
     */
    @Override
    public boolean performTask()
    {
        String[] crsNodeArr;

        String[] validNodeArr;
        // In non-rolling mode crsNodeArr only serves as a success test for the local probe. In
        // rolling mode, only nodes reported to have CRS installed are examined.
        if (m_nonRolling)
        {
            String[] nodeList =
            { m_localNode };
            crsNodeArr = VerificationUtil.getNodesWithCRSInstall(nodeList, m_resultSet);
            validNodeArr = m_nodeList;
        }
        else
        {
            crsNodeArr = VerificationUtil.getNodesWithCRSInstall(m_nodeList, m_resultSet);
            validNodeArr = crsNodeArr;
        }
        // A null lookup result marks every listed node with status 2 and stops the task before any
        // state is read.
        if (crsNodeArr == null)
        {
            m_resultSet.addResult(m_nodeList, 2);
            return false;
        }
        String activeCRSVer = VerificationUtil.getCRSActiveVersion();
        // A missing active version is fatal only in rolling mode. In non-rolling mode execution
        // continues with a null version.
        if ((activeCRSVer == null) && !m_nonRolling)
        {
            Trace.out("Failed to retrieve active version for CRS");
            ErrorDescription errDesc = new ErrorDescription("5300",
                    s_msgBundle);
            m_resultSet.addErrorDescription(errDesc);
            m_resultSet.addResult(validNodeArr, 2);

            return false;
        }

        Trace.out("\nCRSActiveVersion: " + activeCRSVer);

        ResultSet crsRsltSet = new ResultSet();

        // This function returns the ClusterUpgradeState object
        ClusterUpgradeState crsUpgradeState = ClusterwareUtil.getClusterUpgradeState(crsRsltSet);
        m_resultSet.addResultSetData(crsRsltSet);

        Trace.out("CRS upgrade state = " + crsUpgradeState);

        boolean stateUnexpected = false;
        String crsUpgradeStateString = null;

        if (crsUpgradeState != null)
            crsUpgradeStateString = crsUpgradeState.getState();

        // For an upgrade, only the NORMAL state, or an unknown (null) state, is expected. For
        // example, a ROLLING_PATCH state during an upgrade is flagged.
        if (m_globalContext.isUpgrade())
        {
            if (crsUpgradeState == null
                    || crsUpgradeStateString.equalsIgnoreCase(ClusterUpgradeState.NORMAL.toString()))
                stateUnexpected = false;
            else
                stateUnexpected = true;
        }
        else if (m_globalContext.isPatchOperation())
        {
            // For patching, the check is reversed: the run is flagged only if a rolling patch is
            // already in progress, alone or during a rolling upgrade.
            if (crsUpgradeState == null
                    || (!crsUpgradeStateString.equalsIgnoreCase(ClusterUpgradeState.ROLLING_PATCH.toString())
                    && !crsUpgradeStateString.equalsIgnoreCase(ClusterUpgradeState.ROLLING_PATCH_DURING_ROLLING_UPGRADE.toString())))
                stateUnexpected = false;
            else
            {
                stateUnexpected = true;
            }
        }

        if (stateUnexpected)
        {
            // crsUpgradeState is non-null here, because stateUnexpected becomes true only on a
            // non-null state. NORMAL is quoted as the expected state even in the patch case.
            String errMsg = s_gMsgBundle.getMessage("13410", true, new String[]
            { ClusterUpgradeState.NORMAL.toString(), crsUpgradeState.getState() });
            ErrorDescription errDesc = new ErrorDescription(errMsg);
            m_resultSet.addErrorDescription(validNodeArr, errDesc);
            m_resultSet.addResult(validNodeArr, 3);
        }

        // Check Active/Software Version consistency

        // call this check only for 12.1 & above through target version
        if (VerificationUtil.isVersionPost(activeCRSVer, "12.1"))
        {
            // Get the active patch level
            crsRsltSet.clear();
            // crsRsltSet was cleared above, so that only this call's data is merged into the task
            // result set.
            String crsActivePatchLevel = ClusterwareUtil.getClusterActivePatchLevel(crsRsltSet);
            m_resultSet.addResultSetData(crsRsltSet);

            // When the active patch level cannot be read or is empty, both patch-level comparisons
            // are skipped without recording an error.
            if (VerificationUtil.isStringGood(crsActivePatchLevel))
            {
                // During patching, get the patch level from OLR for 19c and above
                if (m_globalContext.isPatchOperation() && VerificationUtil.isVersionPost(activeCRSVer, "19.0"))
                {

                    // The local registry value is compared after trimming and ignoring case. An
                    // empty registry value is not flagged, and a mismatch is charged to the local
                    // node only.
                    ResultSet regRsltSet = new ResultSet();
                    String olrPatchLvl = CVUHelperUtil.getPatchLevelFromOLR(regRsltSet);

                    // OCR and OLR has to be consistent for patch version
                    if (VerificationUtil.isStringGood(olrPatchLvl)
                            && !olrPatchLvl.trim().equalsIgnoreCase(crsActivePatchLevel.trim()))
                    {
                        Trace.out("Cluster active patch level values are not consistent across OCR and OLR");
                        String errMsg = s_gMsgBundle.getMessage("13412", true,
                                new String[]
                                { crsActivePatchLevel, olrPatchLvl, m_localNode });
                        ErrorDescription errDesc = new ErrorDescription(errMsg);
                        m_resultSet.addErrorDescription(m_localNode, errDesc);
                        m_resultSet.addResult(m_localNode, 3);
                    }

                }

                // Every examined node's software patch level must equal the active level. For
                // example, an active level "123" and a node value " 123 " match after trimming,
                // while an empty node value is skipped rather than failed.
                for (String node : validNodeArr)
                {
                    // Get the software version
                    crsRsltSet.clear();
                    String swPatchLevel = ClusterwareUtil.getSoftwarePatchLevel(node, crsRsltSet);
                    m_resultSet.addResultSetData(crsRsltSet);

                    Trace.out("Patch level: " + swPatchLevel + " on node " + node);

                    // Active patch level and software version result
                    // should be consistent.

                    if (VerificationUtil.isStringGood(swPatchLevel)
                            && !swPatchLevel.trim().equalsIgnoreCase(crsActivePatchLevel.trim()))
                    {

                        Trace.out("Custer Active Patch level not consistent with software  patch level on node : "
                                + node);
                        String errMsg = s_gMsgBundle.getMessage(
                                "13411",
                                true, new String[]
                                { crsActivePatchLevel, swPatchLevel, node });
                        ErrorDescription errDesc = new ErrorDescription(errMsg);
                        m_resultSet.addErrorDescription(node, errDesc);
                        m_resultSet.addResult(node, 3);
                    }
                }
            }

        }

        // The outcome covers every result in m_resultSet, including data merged from the helper
        // calls and statuses added before this task ran.
        if (m_resultSet.allSuccess() == true)
        {
            ReportUtil.sureprintln(s_gMsgBundle.getMessage("10709", false));
            return true;
        }

        else
        {
            ReportUtil.sureprintln(s_gMsgBundle.getMessage("10710", true));
            ReportUtil.printErrorNodes(m_resultSet);
        }

        return false;
    }

    /**
     * Returns the default name of the task
     * 
     * @return Name of the task
     */
    @Override
    public String getDefaultElementName()
    {
        return s_gMsgBundle.getMessage("10707", false);
    }

    /**
     * Returns the default description of the task
     * 
     * @return Description of the task
     */
    @Override
    public String getDefaultDescription()
    {
        return s_gMsgBundle.getMessage("10708", false);
    }

    /**
     * @param nonRolling
     *            the nonRolling to set
     */
    public void setNonRollingOperation(boolean nonRolling)
    {
        // Overrides the mode that init derived from the global context, depending on which of the
        // two runs last.
        this.m_nonRolling = nonRolling;
    }

}
