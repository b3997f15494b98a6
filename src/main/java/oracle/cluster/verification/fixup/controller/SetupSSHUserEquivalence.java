/*
 * Sets up SSH user equivalence across a set of cluster nodes by running parallel per-node threads
 * and remote exectask commands in a fixed order, merging each step's per-node results into one
 * FixupResultSet. A constructor prepares the node lists, works out the connecting user name and
 * prepares the local CVU destination location; performSetup then runs the steps. Those steps are:
 * create work directories, generate RSA host keys, reuse or generate user keys, set up the export
 * key file, update authorized_keys and known_hosts, refresh the SSH agent, and clean up. Each step
 * receives only the nodes that succeeded in the step before it. Key retrieval also records which
 * nodes share the user's home directory, and that shared state later decides on which nodes the
 * export key file is set up.
 */
package oracle.cluster.verification.fixup.controller;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.impl.verification.FixupResultSetImpl;
import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.install.UserInfo;
import oracle.cluster.remote.ExecCommandNoUserEq;
import oracle.cluster.remote.ExecException;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.RemoteUserInfo;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.verification.FixupException;
import oracle.cluster.verification.FixupResultSet;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.fixup.SSHSetupConstants;
import oracle.ops.mgmt.command.CommandResult;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * 
 * Driver class that controls the SSH User Equivalence fix-up Operation
 * 
 */
public class SetupSSHUserEquivalence implements SSHSetupConstants
{
    /**
     * Nodes where user equivalence is to be created. Every constructor fills it, and init calls
     * contains on it, so it is never null once an object exists. performSetup runs the key step
     * with the GENERATE arguments on the nodes from this list, unless m_reuseKeys switches that
     * step to REUSE.
     */
    private Collection<String> m_nodesToSetupSSH = null;

    /**
     * Nodes whose existing keys are reused rather than generated. Only the two-list constructors
     * set it, so it stays null otherwise, and every read checks for null first.
     */
    private Collection<String> m_nodesWithSSHSetup = null;

    /**
     * Credentials passed to every remote command and node thread. The forUser branches in the
     * command helpers cast it to RemoteUserInfo, so those branches depend on one of the
     * RemoteUserInfo constructors having set it.
     */
    private UserInfo m_credentials;

    /**
     * Groups of nodes found to share the user's home directory. findNodesSharingHome fills it
     * during key retrieval, and selectNodeFromNodesSharingHome reads it. getSSHKeys can run twice
     * in one performSetup call (reuse, then generate), so groups found in both runs accumulate
     * here, with equal groups stored only once.
     */
    private List<Set<String>> m_homeSharingNodesGroupList;

    /**
     * Timeout passed to every runCmd call. The default is 10, and setMaximumCommandTimeOut changes
     * it.
     */
    private int m_timeOutInSeconds = 10;

    /**
     * Target user for the keys when it differs from the connecting user. It stays null for the
     * UserInfo constructors, which makes every command helper use the plain credential variant.
     */
    private String m_forUser = null;

    /**
     * Connecting user name. It is compared with m_forUser to choose between the two
     * ExecCommandNoUserEq factory calls, and it stays null when no credentials are given.
     */
    private String m_userName = null;

    /**
     * Set in init and used to add the local node to work directory setup and cleanup even when the
     * local node is not a target.
     */
    private String m_localNode = null;

    /**
     * True when the local node appears in either node list. When it is false, performSetup drops
     * the local node after work directory setup, so the local node takes no part in the key steps.
     */
    private boolean m_includeLocalNodeInSSHSetup = true;

    /**
     * When true, the key step for m_nodesToSetupSSH runs with the REUSE arguments and tag instead
     * of GENERATE.
     */
    private boolean m_reuseKeys = false;

    /**
     * Constructors
     * 
     * @throws FixupException
     */
    public SetupSSHUserEquivalence(Collection<String> nodeList,
                                    UserInfo credentials) throws FixupException
    {
        // Node lists go through prepareNodeList before anything reads them; init depends on
        // m_nodesToSetupSSH being set because it calls contains on it.
        m_nodesToSetupSSH = VerificationUtil.prepareNodeList(nodeList);
        m_credentials = credentials;
        m_homeSharingNodesGroupList = new ArrayList<Set<String>>();

        // With null credentials m_userName stays null; this constructor never sets m_forUser, so
        // commands always take the plain credential variant.
        if(m_credentials != null)
        {
            m_userName = m_credentials.getUsername();
        }

        // init can throw FixupException, so a failure to prepare the local node stops
        // construction.
        init();
    }


    public SetupSSHUserEquivalence(Collection<String> nodesWithUserEquiv,
                                    Collection<String> nodesToSetupUserEquiv,
                                    UserInfo credentials) throws FixupException
    {
        // Keys on these nodes are reused. A node that appears in both lists goes through both the
        // reuse call and the generate call in performSetup.
        m_nodesWithSSHSetup = VerificationUtil
                        .prepareNodeList(nodesWithUserEquiv);
        m_nodesToSetupSSH = VerificationUtil
                        .prepareNodeList(nodesToSetupUserEquiv);
        m_credentials = credentials;
        m_homeSharingNodesGroupList = new ArrayList<Set<String>>();

        if(m_credentials != null)
        {
            m_userName = m_credentials.getUsername();
        }

        init();
    }

    public SetupSSHUserEquivalence(Collection<String> nodeList,
                                   RemoteUserInfo credentials, String forUser)
                    throws FixupException
    {
        // Unlike the UserInfo constructors, this one records a target user, which the command
        // helpers compare with m_userName.
        m_nodesToSetupSSH = VerificationUtil.prepareNodeList(nodeList);
        m_credentials = credentials;
        m_forUser = forUser;

        if(m_credentials != null)
        {
            // In ROOT mode the connecting user is root, so m_userName takes the root user name
            // instead of the credentials' user name. Example: ROOT mode with forUser "grid" gives
            // an m_userName different from "grid", so every command helper builds its command with
            // the forUser variant.
            if(credentials.getMode().equals(ConfigurationSetup.ConfigMethod.ROOT))
            {
                m_userName = Utils.getRootUserName();
            }
            else
            {
                m_userName = m_credentials.getUsername();
            }
        }

        // The group list is created before init, as in every constructor, so it always exists by
        // the time performSetup reads it.
        m_homeSharingNodesGroupList = new ArrayList<Set<String>>();

        init();
    }

    public SetupSSHUserEquivalence(Collection<String> nodesWithUserEquiv,
                                   Collection<String> nodesToSetupUserEquiv,
                                   RemoteUserInfo credentials, String forUser)
                    throws FixupException
    {
        // Same as the other two-list constructor, but the forUser-aware user name logic below
        // applies.
        m_nodesWithSSHSetup = VerificationUtil
                        .prepareNodeList(nodesWithUserEquiv);
        m_nodesToSetupSSH = VerificationUtil
                        .prepareNodeList(nodesToSetupUserEquiv);
        m_credentials = credentials;
        m_forUser = forUser;

        if(m_credentials != null)
        {

            // credentials is the same object as m_credentials, so the null check above also
            // protects this getMode call.
            if(credentials.getMode().equals(ConfigurationSetup.ConfigMethod.ROOT))
            {
                m_userName = Utils.getRootUserName();
            }
            else
            {
                m_userName = m_credentials.getUsername();
            }

        }

        m_homeSharingNodesGroupList = new ArrayList<Set<String>>();

        init();
    }

    private void init() throws FixupException
    {
        // Logs both node lists, records the local node and whether it is a target, then prepares
        // the CVU destination location on the local node. A VerificationException from that
        // preparation is wrapped in FixupException and rethrown.
        Trace.out("m_nodesToSetupSSH="
                        + VerificationUtil.strCollection2String(m_nodesToSetupSSH)
                        + LSEP
                        + "m_nodesWithSSHSetup="
                        + VerificationUtil.strCollection2String(m_nodesWithSSHSetup));
        m_localNode = VerificationUtil.getLocalNode();
        // Example: local node "l", nodes to set up [n1, n2], no reuse list gives false; putting
        // "l" in either list gives true.
        m_includeLocalNodeInSSHSetup = (m_nodesToSetupSSH.contains(m_localNode) || (m_nodesWithSSHSetup != null && m_nodesWithSSHSetup
                        .contains(m_localNode)));

        try
        {
            VerificationUtil.setupDestLocLocalNode();
        }
        catch(VerificationException ve)
        {
            Trace.out("Failure in setting up the local node CVU dest location. Error is "
                            + ve.getMessage());
            throw new FixupException(ve);
        }
        Trace.out("Initial setup is successful on local node for performing the SSH user equivalence fix-up");
    }

    /**
     * Method to setup SSH User Equivalence
     * 
     */
    public FixupResultSet performSetup() throws FixupException
    {

        // Each step's ResultSet is folded into resultSet, and each step gets only the nodes that
        // succeeded in the previous one, so a failing node drops out without stopping the others.
        // allNodes joins both lists and is the node set used for the final result and for cleanup.
        Collection<String> allNodes = new ArrayList<String>();
        allNodes.addAll(m_nodesToSetupSSH);

        if(m_nodesWithSSHSetup != null && !m_nodesWithSSHSetup.isEmpty())
        {
            allNodes.addAll(m_nodesWithSSHSetup);
        }

        // The result set is created over every node of both lists, so nodes that fail in an early
        // step still appear in what is returned.
        FixupResultSetImpl resultSet = new FixupResultSetImpl(
                        allNodes.toArray(new String[0]));

        // Setting up the CVU SSH Setup Work and related directories
        ResultSet workdDirSetupRes = setupWorkDirectory(allNodes);
        resultSet.updateResultSet(workdDirSetupRes);
        List<String> nodesToProceedWith = new ArrayList<String>();

        // setupWorkDirectory also prepares the local node when it is not a target. If the local
        // node is not a target and its directory succeeded, it is filtered out here; otherwise the
        // successful list is taken as is. Example: targets [n1, n2], local node l, all three
        // directories created: nodesToProceedWith becomes [n1, n2].
        if(!m_includeLocalNodeInSSHSetup
                        && workdDirSetupRes.getSuccessfulNodes().contains(
                                        m_localNode))
        {
            for(String n : workdDirSetupRes.getSuccessfulNodes())
            {
                if(!n.equalsIgnoreCase(m_localNode))
                {
                    nodesToProceedWith.add(n);
                }
            }
        }
        else
        {
            nodesToProceedWith = workdDirSetupRes.getSuccessfulNodes();
        }

        // Stays true when there is no reuse list, or when no reuse node survives to that point, so
        // key generation still runs in those cases.
        boolean reuseOpSucceeded = true;

        if(!nodesToProceedWith.isEmpty())
        {
            // Only nodes whose RSA host key generation succeeded go on to the user key steps. An
            // interrupted thread join here raises FixupException straight out of performSetup.
            ResultSet rsaHostKeyGenRes = generateRSAHostKeys(nodesToProceedWith);
            resultSet.updateResultSet(rsaHostKeyGenRes);
            nodesToProceedWith = rsaHostKeyGenRes.getSuccessfulNodes();

            if(!nodesToProceedWith.isEmpty())
            {
                Trace.out("Work directory was successfully setup on nodes "
                                + nodesToProceedWith);

                Collection<String> nodesWithSetupToProceed = null;

                // If nodes are specified from which keys have to be reused,
                // check for the nodes that are
                // common in list of nodes from which keys have to be reused and
                // the nodes where user
                // equivalence has to be setup
                if(m_nodesWithSSHSetup != null && !m_nodesWithSSHSetup.isEmpty())
                {
                    // Reuse runs only on surviving nodes that are also in the reuse list. Example:
                    // surviving [n1, n2, r1] with reuse list [r1, r2] gives [r1].
                    List<String> nodesToReuseKeys = new ArrayList<String>(
                                    nodesToProceedWith);
                    nodesToReuseKeys.retainAll(m_nodesWithSSHSetup);
                    Trace.out(" Now reusing the public/private keys on these nodes "
                                    + nodesToReuseKeys);

                    if(!nodesToReuseKeys.isEmpty())
                    {
                        ResultSet keyReuseResultSet = getSSHKeys(
                                        nodesToReuseKeys, true);
                        resultSet.updateResultSet(keyReuseResultSet);
                        // A single failed reuse node sets reuseOpSucceeded to false. The generate
                        // branch below is then skipped for every node, so export, keys file
                        // updates and agent refresh do not run at all.
                        if(keyReuseResultSet.anyFailure())
                        {
                            reuseOpSucceeded = false;
                        }
                        // Successful reuse nodes are held here and added only after generation, so
                        // that their keys files get updated together with the generated nodes.
                        nodesWithSetupToProceed = keyReuseResultSet.getSuccessfulNodes();
                    }
                }

                List<String> nodesToGenerateKeys = new ArrayList<String>(
                                nodesToProceedWith);
                // Generation targets surviving nodes from m_nodesToSetupSSH. m_reuseKeys passed as
                // the flag makes this call use the REUSE arguments too.
                nodesToGenerateKeys.retainAll(m_nodesToSetupSSH);

                if(reuseOpSucceeded && !nodesToGenerateKeys.isEmpty())
                {
                    Trace.out(" Now generating the public/private keys on these nodes "
                                    + nodesToGenerateKeys);
                    ResultSet keyGenResultSet = getSSHKeys(nodesToGenerateKeys,
                                    m_reuseKeys);
                    resultSet.updateResultSet(keyGenResultSet);
                    // Built as a new list so that adding the reuse nodes below changes only this
                    // list.
                    nodesToProceedWith = new ArrayList<String>();
                    nodesToProceedWith.addAll(keyGenResultSet.getSuccessfulNodes());

                    if(!nodesToProceedWith.isEmpty())
                    {
                        Trace.out("SSH Key generation was successful on nodes "
                                        + nodesToProceedWith);

                        // Reuse nodes are added only when generation produced at least one node.
                        // If generation failed everywhere, keys from reused nodes are not
                        // distributed either.
                        if(nodesWithSetupToProceed != null
                                        && !nodesWithSetupToProceed.isEmpty())
                        {
                            Trace.out("SSH key retrieval was successful on nodes "
                                            + nodesWithSetupToProceed
                                            + " Including the nodes  to update keys files.");
                            nodesToProceedWith.addAll(nodesWithSetupToProceed);
                        }

                        // Narrows the nodes to one representative per shared-home group plus every
                        // ungrouped node, so the export key file is set up once per home rather
                        // than once for each node sharing it.
                        Collection<String> nodesForExportingKey = selectNodeFromNodesSharingHome(nodesToProceedWith);

                        Trace.out("Now setting up the export key file on nodes "
                                        + nodesForExportingKey);

                        // Setting up the public key list to be imported file
                        // on selected nodes
                        ResultSet exportKeysRes = setupExportKeyFile(nodesForExportingKey);
                        resultSet.updateResultSet(exportKeysRes);
                        // Only nodes where the export key file was set up get authorized_keys and
                        // known_hosts updated. Nodes in a shared-home group that were not chosen
                        // as representative are therefore absent from both updates.
                        nodesToProceedWith = exportKeysRes.getSuccessfulNodes();

                        if(!nodesToProceedWith.isEmpty())
                        {
                            Trace.out("Public key list was successfully  exported to nodes "
                                            + nodesToProceedWith
                                            + " Now updating authorized_keys file  for nodes "
                                            + nodesToProceedWith);

                            // Updating the Authorized Keys file on each node
                            // with imported public keys
                            ResultSet updateKeysRes = updateKeysFile(
                                            nodesToProceedWith,
                                            KeysFileType.AUTHORIZED_KEYS);
                            resultSet.updateResultSet(updateKeysRes);
                            Trace.out("authorized_keys file was successfully  updated on nodes "
                                            + updateKeysRes.getSuccessfulNodes()
                                            + " Now updating RSA host keys inside known_hosts file  for nodes "
                                            + nodesToProceedWith);

                            // Exporting the RSA Host Keys to known_hosts file
                            // on each node
                            ResultSet updateRSAHostKeysRes = updateKeysFile(
                                            nodesToProceedWith,
                                            KeysFileType.KNOWN_HOSTS);
                            resultSet.updateResultSet(updateRSAHostKeysRes);
                            Trace.out("known_hosts file was successfully  updated on nodes "
                                            + updateRSAHostKeysRes.getSuccessfulNodes());
                        }

                        // Agent refresh takes the nodes from keyGenResultSet rather than from the
                        // export outcome. It therefore runs even when export or the keys file
                        // updates failed, and it leaves out nodes that were only in the reuse
                        // list.
                        nodesToProceedWith = keyGenResultSet.getSuccessfulNodes();
                        Trace.out("Issuing refresh of SSH agent on the nodes "
                                        + nodesToProceedWith
                                        + " where we successfully generated the keys.");
                        ResultSet refreshSSHAgentRes = refreshSSHAgent(nodesToProceedWith);
                        resultSet.updateResultSet(refreshSSHAgentRes);
                        Trace.out("SSH Agent was successfully refreshed  on nodes "
                                        + refreshSSHAgentRes.getSuccessfulNodes());
                    }
                }
            }
        }

        // Importing the cvu_fixup_trace_0.log file of each node to the local
        // node and cleaning up the SSH setup work directory from all nodes
        cleanUpSSHSetupDirectory(allNodes);
        // After cleanup, the local export public key file is removed if it exists, so the file
        // does not remain on the local node after the operation.
        File exportFile = new File(EXPORT_PUBLIC_KEY_FILE_PATH);

        if(exportFile.exists())
        {
            exportFile.delete();
        }

        return resultSet;
    }

    public void setMaximumCommandTimeOut(int timeOutInSeconds)
    {
        // runCmd reads this field on each call, so a new value affects only commands started
        // afterwards; set it before performSetup.
        m_timeOutInSeconds = timeOutInSeconds;
    }

    public void setReuseKeys(boolean reUse)
    {
        // Set before performSetup. When true, even nodes meant for fresh setup have their existing
        // keys reused through the REUSE exectask arguments.
        m_reuseKeys = reUse;
    }

    private ResultSet generateRSAHostKeys(List<String> nodeList)
                    throws FixupException
    {

        // One host key thread is created per node, and all start together with no delay. The
        // result holds one Result per node, and a FixupException from spawnNodeThreads propagates
        // to performSetup.
        List<SSHSetupNodeThread> generateRSAHostKeyThreadList = new ArrayList<SSHSetupNodeThread>();
        SSHSetupNodeThread thread = null;

        for(String node: nodeList)
        {
            // Generating the RSA Host Keys on the node
            thread = new SSHSetupNodeThread.generateRSAHostKeyThread(node);

            // Adding each thread to the list of threads to spawn
            generateRSAHostKeyThreadList.add(thread);
        }

        ResultSet resultSet = spawnNodeThreads(
                        generateRSAHostKeyThreadList, 0);

        return resultSet;
    }

    private ResultSet getSSHKeys(List<String> nodeList, boolean reuse)
    {
        // Runs exectask with the generate or reuse arguments on all nodes at once and parses each
        // node's tagged output. It then passes the reported SSH directory locations to
        // findNodesSharingHome and imports each reported public key file in parallel. Exceptions
        // at the command level mark every node in nodeList as failed.
        ResultSet resultSet = new ResultSet();
        String opTag = null;

        // GENERATE is the default. The reuse flag swaps both the arguments and the tag name
        // searched for in the output, so the tag has to match the arguments the remote side was
        // given.
        String[] opArgs = EXECTASK_GENERATE_SSH_KEYS_ARGS;
        opTag = "GENERATE";

        if(reuse)
        {
            opArgs = EXECTASK_REUSE_SSH_KEYS_ARGS;
            opTag = "REUSE";
        }

        try
        {
            Hashtable<String, String> nodePubKeyPubLocTable = new Hashtable<String, String>();
            Hashtable<String, String> nodePubKeySSHDirLocTable = new Hashtable<String, String>();
            ExecCommandNoUserEq cmdObject = null;

            // The forUser variant is chosen when a target user is set and the connecting user name
            // is either blank or different from it; otherwise the plain credential command is
            // used. Example: m_userName "oracle" with m_forUser "oracle" takes the plain variant,
            // while m_forUser "grid" takes the forUser variant with the RemoteUserInfo cast.
            // refreshSSHAgent and updateKeysFile use the same test.
            if(m_forUser != null
                            && (!VerificationUtil.isStringGood(m_userName) || !m_userName.equals(m_forUser)))
            {
                // Get instance of ExecCommandNoUserEq
                cmdObject = RemoteFactory.getInstance()
                                .getExecCommandNoUserEq((RemoteUserInfo) m_credentials, m_forUser);
            }
            else
            {
                // Get instance of ExecCommandNoUserEq
                cmdObject = RemoteFactory.getInstance().getExecCommandNoUserEq(m_credentials);
            }

            // Running the command to reuse / generate the keys on each node
            Map<String, CommandResult> resultMap = cmdObject.runCmd(
                            EXECTASK_COMPLETE_PATH, opArgs,
                            nodeList.toArray(new String[0]),
                            m_timeOutInSeconds);

            // The loop covers only nodes present in resultMap; a node from nodeList with no entry
            // there gets no Result from this loop.
            for(String node: resultMap.keySet())
            {
                Result nodeResult = new Result(node);
                CommandResult commandResult = resultMap.get(node);

                // There are three failure paths. A false command status records the error string.
                // No output gives bundle message 2035. Output without the opTag section gives
                // bundle message 2034 with the raw output appended.
                if(commandResult.getStatus())
                {

                    String[] output = commandResult.getOutputString();

                    if(output != null)
                    {
                        String pubKeyPubLoc = null;
                        String pubKeySSHDirLoc = null;

                        for(String line: output)
                        {
                            Trace.out(line);
                        }

                        String outputStr = VerificationUtil
                                        .strArr2String(output);
                        Trace.out("The exectask command output is \n" +
                                outputStr);
                        // Fetching the <GENERATE></GENERATE> or <REUSE></REUSE> tags
                        String keyGenerateTagsContent = VerificationUtil.fetchTextByTags(outputStr,
                                opTag);

                        if(VerificationUtil.isStringGood(keyGenerateTagsContent))
                        {
                            Trace.out("The " + opTag + " tags contains ("
                                            + keyGenerateTagsContent + ")");

                            // Inside the tag section, a PUB_KEY_PUB_LOC entry marks success. Its
                            // value is the public key location imported from the node later, and
                            // the optional PUB_KEY_SSH_DIR_LOC feeds the shared-home check.
                            if(keyGenerateTagsContent.contains("PUB_KEY_PUB_LOC"))
                            {
                                pubKeyPubLoc = VerificationUtil.fetchTextByTags(
                                                keyGenerateTagsContent,
                                                "PUB_KEY_PUB_LOC");
                                pubKeySSHDirLoc = VerificationUtil.fetchTextByTags(
                                                keyGenerateTagsContent,
                                                "PUB_KEY_SSH_DIR_LOC");
                                Trace.out("Pub key file location is ("
                                                + pubKeyPubLoc
                                                + ") and location in SSH dir is ("
                                                + pubKeySSHDirLoc + ")");
                                nodePubKeyPubLocTable.put(node, pubKeyPubLoc);

                                // A node without an SSH directory location is still imported, but
                                // it is left out of shared-home detection and so is never grouped.
                                if(VerificationUtil.isStringGood(pubKeySSHDirLoc))
                                {
                                    nodePubKeySSHDirLocTable.put(node,
                                                    pubKeySSHDirLoc);
                                }

                                nodeResult.setStatus(1);
                            }
                            else
                            {
                                // The remote side reported failure: the node gets status 2, and
                                // each NLS_MSG section becomes an error description.
                                nodeResult.setStatus(2);

                                String dispFacilityStr = VerificationUtil.fetchTextByTags(
                                                keyGenerateTagsContent,
                                                "<DISP_FACILITY>",
                                                "</DISP_FACILITY>");
                                // DISP_FACILITY defaults to true when it is absent or blank.
                                // Boolean.parseBoolean gives false for any value other than a
                                // case-insensitive "true".
                                boolean dispFacility = true;

                                if(VerificationUtil.isStringGood(dispFacilityStr))
                                {
                                    dispFacility = Boolean.parseBoolean(dispFacilityStr);
                                }

                                String[] nlsMsgArr = VerificationUtil.fetchTextByTagsRepeat(
                                                keyGenerateTagsContent,
                                                "<NLS_MSG>",
                                                "</NLS_MSG>");

                                // With no NLS_MSG sections the node is still marked failed, only
                                // without any descriptions.
                                if(nlsMsgArr != null && nlsMsgArr.length > 0)
                                {
                                    for(String nlsMsg: nlsMsgArr)
                                    {
                                        nodeResult.addErrorDescription(VerificationUtil.nlsTagsToErrorDescription(
                                                        nlsMsg, dispFacility));
                                    }
                                }
                                else
                                {
                                    Trace.out("Failed but no errors");
                                }
                            }
                        }
                        else
                        {
                            // The message is filled with the full command line, the node and "0",
                            // and the raw output is appended after LSEP so the unexpected text is
                            // kept in the error.
                            String errorMsg = s_gMsgBundle.getMessage(
                                            "2034",
                                            true,
                                            new String[]{
                                                            EXECTASK_COMPLETE_PATH
                                                                            + " "
                                                                            + VerificationUtil
                                                                                            .strArr2List(
                                                                                                            opArgs,
                                                                                                            " "),
                                                            node, "0"})
                                            + SSHSetupConstants.LSEP
                                            + outputStr;

                            VerificationUtil.traceAndLogError(errorMsg);
                            nodeResult.addErrorDescription(new ErrorDescription(
                                            errorMsg));
                            nodeResult.setStatus(2);
                        }

                    }
                    else
                    {
                        String errorMsg = s_gMsgBundle.getMessage(
                                        "2035",
                                        true,
                                        new String[]{
                                                        EXECTASK_COMPLETE_PATH
                                                                        + " "
                                                                        + VerificationUtil
                                                                                        .strArr2List(
                                                                                                        opArgs,
                                                                                                        " "),
                                                        node, "0"});

                        VerificationUtil.traceAndLogError(errorMsg);
                        nodeResult.addErrorDescription(new ErrorDescription(
                                        errorMsg));
                        nodeResult.setStatus(2);
                    }
                }
                else
                {
                    VerificationUtil.traceAndLogError(commandResult
                                    .getErrorString());
                    nodeResult.setStatus(2);
                    nodeResult.addErrorDescription(new ErrorDescription(
                                    commandResult.getErrorString()));
                }

                resultSet.addResult(node, nodeResult);

            }

            // The shared-home check runs only when at least one node reported an SSH directory
            // location. It runs inside this call, before performSetup selects the nodes for the
            // export key file, so the groups are ready by then.
            if(!nodePubKeySSHDirLocTable.isEmpty())
            {
                findNodesSharingHome(nodePubKeySSHDirLocTable);
            }

            List<SSHSetupNodeThread> importKeyThreadList = new ArrayList<SSHSetupNodeThread>();

            // Each node that reported a public key location gets an ImportPublicKeyThread for that
            // location. The thread results are passed to uploadResultSet on the same set this
            // method returns.
            for(String node: nodePubKeyPubLocTable.keySet())
            {
                importKeyThreadList.add(new SSHSetupNodeThread.ImportPublicKeyThread(
                                nodePubKeyPubLocTable.get(node), node,
                                m_credentials));
            }

            if(!importKeyThreadList.isEmpty())
            {
                ResultSet importKeyRS = spawnNodeThreads(importKeyThreadList, 0);
                resultSet.uploadResultSet(importKeyRS);
            }

        }
        catch(InvalidArgsException iae)
        {
            // InvalidArgsException produces one overall error naming the node list and the user
            // name (empty when blank), and marks all nodes in nodeList with status 2.
            String errorMsg = s_gMsgBundle.getMessage(
                            "9084",
                            true,
                            new String[]{
                                            VerificationUtil.strCollection2String(nodeList),
                                            (VerificationUtil.isStringGood(m_userName)) ? m_userName
                                                            : ""})
                            + SSHSetupConstants.LSEP
                            + iae.getMessage();

            VerificationUtil.traceAndLogError("Caught InvalidArgsException "
                            + errorMsg);
            resultSet.addResult(nodeList, 2);
            resultSet.addErrorDescription(new ErrorDescription(errorMsg));
        }
        catch(ExecException ee)
        {
            // ExecException marks the whole set with status 2, and each node gets its own
            // description containing the full command line and the exception message.
            VerificationUtil.traceAndLogError("Caught ExecException "
                            + ee.getMessage());
            resultSet.setStatus(2);

            for(String node: nodeList)
            {
                resultSet.addResult(node, 2);
                resultSet.addErrorDescription(node, new ErrorDescription(
                                s_gMsgBundle.getMessage(
                                                "11001",
                                                true,
                                                new String[]{
                                                                EXECTASK_COMPLETE_PATH
                                                                                + " "
                                                                                + VerificationUtil
                                                                                                .strArr2List(
                                                                                                                opArgs,
                                                                                                                " "),
                                                                node})
                                                + SSHSetupConstants.LSEP
                                                + ee.getMessage()));

            }
        }
        catch(CompositeOperationException coe)
        {
            // CompositeOperationException is handled the same way as ExecException, with one
            // description per node.
            VerificationUtil.traceAndLogError("Caught CompositeOperationException "
                            + coe.getMessage());
            resultSet.setStatus(2);

            for(String node: nodeList)
            {
                resultSet.addResult(node, 2);
                resultSet.addErrorDescription(
                                node,
                                new ErrorDescription(s_gMsgBundle.getMessage(
                                                "11001",
                                                true, new String[]{
                                                                EXECTASK_COMPLETE_PATH
                                                                                + " " + VerificationUtil
                                                                                                .strArr2List(
                                                                                                                opArgs,
                                                                                                                " "),
                                                                node}) + SSHSetupConstants.LSEP
                                                + coe.getMessage()));
            }
        }
        catch(FixupException fe)
        {
            // FixupException comes from the interrupted joins in findNodesSharingHome or the
            // import threads, and all nodes in nodeList are marked failed with its message.
            resultSet.addResult(nodeList, 2);
            resultSet.addErrorDescription(new ErrorDescription(fe.getMessage()));
        }

        return resultSet;
    }

    /**
     * Method to clean up the work directory on contributing and local node
     * after getting the cvu_fixup_trace_0.log file from each node
     * 
     * @param nodeList
     * @return
     */
    private ResultSet cleanUpSSHSetupDirectory(Collection<String> nodeList)
    {
        // Copies each node's fixup trace log to the local node, then runs rm -rf on the work
        // directory on every node plus the local node. performSetup does not merge the returned
        // set, so cleanup failures appear only in trace and log output.
        ResultSet resultSet = new ResultSet();

        Set<String> nodesForCleanup = new HashSet<String>();
        nodesForCleanup.addAll(nodeList);
        // The local node is added because setupWorkDirectory always creates the work directory
        // there too. The HashSet drops the duplicate when the local node is already listed.
        nodesForCleanup.add(m_localNode);

        try
        {
            List<SSHSetupNodeThread> importFixupTraceThreadList = new ArrayList<SSHSetupNodeThread>();

            // Imports go over nodeList, not nodesForCleanup, so the local node's own trace is
            // copied only when it is in the list. Example: node "n1" is imported as CVU_SUBDIR_LOC
            // + "n1_cvu_fixup_trace_0.log", with moveFile false.
            for(String node : nodeList)
            {
                importFixupTraceThreadList
                                .add(new SSHSetupNodeThread.ImportFileThread(
                                                CVU_FIXUP_TRACE_FILE_LOC,
                                                CVU_SUBDIR_LOC + node + "_"
                                                                + "cvu_fixup_trace_0.log",
                                                false/* moveFile */, node,
                                                m_credentials));
            }
            if(!importFixupTraceThreadList.isEmpty())
            {
                ResultSet imprtFixTrcRS = spawnNodeThreads(
                                importFixupTraceThreadList, 0);
                resultSet.uploadResultSet(imprtFixTrcRS);
            }

            // Trace imports finish before this point because spawnNodeThreads joins all threads
            // first. Cleanup always uses the plain credential command, without the forUser variant
            // used by the key steps.
            ExecCommandNoUserEq cmdObject = RemoteFactory.getInstance()
                            .getExecCommandNoUserEq(m_credentials);

            // Running the command to cleanup the ssh setup work work directory
            Map<String, CommandResult> resultMap = cmdObject.runCmd(
                            "/bin/rm -rf",
                            new String[]{SSH_SETUP_WORK_DIRECTORY},
                            nodesForCleanup.toArray(new String[0]),
                            m_timeOutInSeconds);

            // A node's cleanup succeeds only when the rm command's status is true; otherwise the
            // error string is recorded.
            for(String node: resultMap.keySet())
            {
                Result nodeResult = new Result(node);
                CommandResult commandResult = resultMap.get(node);

                if(commandResult.getStatus())
                {
                    nodeResult.setStatus(1);
                }
                else
                {
                    VerificationUtil.traceAndLogError(commandResult
                                    .getErrorString());
                    nodeResult.setStatus(2);
                    nodeResult.addErrorDescription(new ErrorDescription(
                                    commandResult.getErrorString()));
                }

                resultSet.addResult(node, nodeResult);

            }

        }
        catch(InvalidArgsException iae)
        {
            String errorMsg = s_gMsgBundle.getMessage(
                            "9084",
                            true,
                            new String[]{
                                            VerificationUtil.strCollection2String(nodesForCleanup),
                                            (VerificationUtil.isStringGood(m_userName)) ? m_userName
                                                            : ""})
                            + SSHSetupConstants.LSEP
                            + iae.getMessage();

            VerificationUtil.traceAndLogError("Caught InvalidArgsException "
                            + errorMsg);
            // InvalidArgsException marks the nodes in nodeList as failed with one overall message
            // that names nodesForCleanup.
            resultSet.addResult(nodeList, 2);
            resultSet.addErrorDescription(new ErrorDescription(errorMsg));
        }
        catch(ExecException ee)
        {
            VerificationUtil.traceAndLogError("Caught ExecException "
                            + ee.getMessage());
            resultSet.setStatus(2);

            // Execution failures mark every node in nodesForCleanup, the local node included, each
            // with the rm command line and the exception message.
            for(String node: nodesForCleanup)
            {
                resultSet.addResult(node, 2);
                resultSet.addErrorDescription(node, new ErrorDescription(
                                s_gMsgBundle.getMessage(
                                                "11001",
                                                true, new String[]{"/bin/rm -rf"
                                                                + " "
                                                                + SSH_SETUP_WORK_DIRECTORY,
                                                                node})
                                                + SSHSetupConstants.LSEP
                                                + ee.getMessage()));

            }
        }
        catch(CompositeOperationException coe)
        {
            VerificationUtil.traceAndLogError("Caught CompositeOperationException "
                            + coe.getMessage());
            resultSet.setStatus(2);

            for(String node: nodesForCleanup)
            {
                resultSet.addResult(node, 2);
                resultSet.addErrorDescription(
                                node,
                                new ErrorDescription(s_gMsgBundle.getMessage(
                                                "11001",
                                                true, new String[]{"/bin/rm -rf"
                                                                + " "
                                                                + SSH_SETUP_WORK_DIRECTORY,
                                                                node}) + SSHSetupConstants.LSEP
                                                + coe.getMessage()));
            }
        }
        catch(FixupException fe)
        {
            // A FixupException here comes from the interrupted trace import joins, and it stops
            // the rm step from running.
            resultSet.addResult(nodeList, 2);
            resultSet.addErrorDescription(new ErrorDescription(fe.getMessage()));
        }

        return resultSet;

    }

    /**
     * @param nodePublicKeyLocationTable
     */
    private void findNodesSharingHome(
                    Hashtable<String, String> nodePublicKeyLocationTable)
                    throws FixupException
    {

        // Each CheckHomeSharednessThread gets its own node, the credentials, and the SSH directory
        // locations reported by all nodes, not just its own.
        List<SSHSetupNodeThread> checkSharedHomeThreadList = new ArrayList<SSHSetupNodeThread>();

        for(String node : nodePublicKeyLocationTable.keySet())
        {
            checkSharedHomeThreadList
                            .add(new SSHSetupNodeThread.CheckHomeSharednessThread(
                                            node, m_credentials,
                                            nodePublicKeyLocationTable.values()));
        }

        // Spawning node threads to check which nodes share the user's home
        spawnNodeThreads(checkSharedHomeThreadList, 0);

        for(SSHSetupNodeThread thread : checkSharedHomeThreadList)
        {

            Result nodeResult = thread.getResult();

            // Only threads with status 1 contribute. A node whose check failed stays ungrouped, so
            // selection treats it as a node on its own.
            if(nodeResult.getStatus() == 1)
            {
                Set<String> nodesSharingHome = ((SSHSetupNodeThread.CheckHomeSharednessThread) thread)
                                .getNodesSharingHome();

                // Comparing the sets of nodes and adding different sets only
                if(!nodesSharingHome.isEmpty())
                {
                    boolean exists = false;

                    for(Set<String> group : m_homeSharingNodesGroupList)
                    {
                        // Groups count as equal when they have the same size and one contains all
                        // of the other. Example: {a, b} reported by node a and {b, a} reported by
                        // node b match, so one group is stored; {a, b, c} would be added as a new
                        // group.
                        if(group.size() == nodesSharingHome.size()
                                        && group.containsAll(nodesSharingHome))
                        {
                            exists = true;
                            break;
                        }
                    }

                    if(!exists)
                    {
                        m_homeSharingNodesGroupList.add(nodesSharingHome);
                    }

                }

            }

        }

        for(Set<String> group : m_homeSharingNodesGroupList)
        {
            Trace.out("User's home directory is shared on nodes ("
                            + VerificationUtil.strCollection2String(group)
                            + ")");
        }

    }

    /**
     * Selects one node from each group of nodes sharing the user's home, plus
     * every node not in any such group
     */
    private Set<String> selectNodeFromNodesSharingHome(List<String> nodesToFilter)
    {
        Set<String> nodesSelectedForOperation = new HashSet<String>();
        // With no groups, every node is selected, so the export key file is set up on each of
        // them.
        if(m_homeSharingNodesGroupList.isEmpty())
        {
            nodesSelectedForOperation.addAll(nodesToFilter);
        }
        else
        {
            // The local node is looked up again here; it is preferred as the representative of any
            // group that contains it.
            String localNode = VerificationUtil.getLocalNode();

            if(m_homeSharingNodesGroupList.size() == 1)
            {
                Set<String> group = m_homeSharingNodesGroupList.get(0);    
                // A single group that covers every node to filter gives exactly one node: the
                // local node when it is in the group, otherwise whichever node the group's
                // iterator returns first.
                if(group.containsAll(nodesToFilter))
                {
                    if(group.contains(localNode))
                    {
                        nodesSelectedForOperation.add(localNode);
                        Trace.out("The users home is shared across all the participating nodes and local node is also a participating node. Selecting local node from this group of nodes for further operation.");
                    }
                    else
                    {
                        Iterator iterator = group.iterator();

                        if(iterator.hasNext())
                        {
                            String node = (String) iterator.next();
                            Trace.out("Selecting node (" + node
                                            + ") from group ("
                                            + VerificationUtil.strCollection2String(group)
                                            + ")");
                            nodesSelectedForOperation.add(node);
                        }
                    }
                    
                }
                else
                {
                    // A single group that covers only some of the nodes: every node outside the
                    // group is kept, and one representative is added for the group. Example: nodes
                    // [a, b, c, d], group {a, b}, local node a gives {c, d, a}.
                    for(String node : nodesToFilter)
                    {
                        if(!group.contains(node))
                        {
                            nodesSelectedForOperation.add(node);
                        }
                    }
                    
                    if(group.contains(localNode))
                    {
                        nodesSelectedForOperation.add(localNode);
                        Trace.out("Selecting local node (" + localNode
                                        + ") from group ("
                                        + VerificationUtil.strCollection2String(group)
                                        + ")");
                    }
                    else
                    {
                        Iterator iterator = group.iterator();
                        
                        if(iterator.hasNext())
                        {
                            String node = (String) iterator.next();
                            
                            Trace.out("Selecting node (" + node
                                            + ") from group ("
                                            + VerificationUtil.strCollection2String(group)
                                            + ")");
                            nodesSelectedForOperation.add(node);
                        }
                        
                    }
                }
            }
            else
            {
                // With more than one group, one representative per group is returned, plus every
                // node in nodesToFilter that belongs to no group.
                for(String node : nodesToFilter)
                {
                    // A node counts as grouped when any group contains it. Example: nodes [a, b,
                    // c, d, e], groups {a, b} and {c, d}, local node c: e is kept as ungrouped, a
                    // or b is picked for the first group, and c for the second.
                    boolean inGroup = false;

                    for(Set<String> group : m_homeSharingNodesGroupList)
                    {
                        if(group.contains(node))
                        {
                            inGroup = true;
                            break;
                        }
                    }

                    if(!inGroup)
                    {
                        nodesSelectedForOperation.add(node);
                    }
                }

                for(Set<String> group : m_homeSharingNodesGroupList)
                {
                    // The if and else branches are exclusive, so each group adds exactly one node,
                    // with the local node chosen whenever the group contains it.
                    if(group.contains(localNode))
                    {
                        nodesSelectedForOperation.add(localNode);
                        Trace.out("Selecting local node (" + localNode
                                        + ") from group ("
                                        + VerificationUtil.strCollection2String(group)
                                        + ")");
                    }
                    else
                    {
                        Iterator iterator = group.iterator();

                        if(iterator.hasNext())
                        {
                            String node = (String) iterator.next();
                            Trace.out("Selecting node (" + node
                                            + ") from group ("
                                            + VerificationUtil.strCollection2String(group)
                                            + ")");
                            nodesSelectedForOperation.add(node);
                        }
                    }
                }
            }
        }
        return nodesSelectedForOperation;

    }

    private ResultSet refreshSSHAgent(List<String> nodeList)
    {
        // Has the same structure as the key command in getSSHKeys, but searches for the REFRESH
        // tag and starts no follow-up threads, so there is no FixupException catch here.
        ResultSet resultSet = new ResultSet();
        try
        {

            ExecCommandNoUserEq cmdObject = null;

            // Same forUser test as in getSSHKeys, so the agent is refreshed as the same user the
            // keys were created for.
            if(m_forUser != null
                            && (!VerificationUtil.isStringGood(m_userName) || !m_userName.equals(m_forUser)))
            {
                // Get instance of ExecCommandNoUserEq
                cmdObject = RemoteFactory.getInstance()
                                .getExecCommandNoUserEq((RemoteUserInfo) m_credentials, m_forUser);
            }
            else
            {
                // Get instance of ExecCommandNoUserEq
                cmdObject = RemoteFactory.getInstance().getExecCommandNoUserEq(m_credentials);
            }

            // Running the command to refresh the SSH agent
            Map<String, CommandResult> resultMap = cmdObject.runCmd(
                            EXECTASK_COMPLETE_PATH,
                            EXECTASK_REFRESH_SSH_AGENT_ARGS,
                            nodeList.toArray(new String[0]),
                            m_timeOutInSeconds);

            for(String node: resultMap.keySet())
            {
                Result nodeResult = new Result(node);
                CommandResult commandResult = resultMap.get(node);

                // The same three failure paths as in getSSHKeys apply: a false command status,
                // missing output, or output without a REFRESH section.
                if(commandResult.getStatus())
                {

                    String[] output = commandResult.getOutputString();

                    if(output != null)
                    {
                        for(String line: output)
                        {
                            Trace.out(line);
                        }

                        String outputStr = VerificationUtil
                                        .strArr2String(output);
                        Trace.out("The exectask command output is \n" +
                                        outputStr);
                        // Fetching the <REFRESH></REFRESH> content
                        String keysUpdatedTagsContent = VerificationUtil.fetchTextByTags(outputStr,
                                        "REFRESH");

                        if(VerificationUtil.isStringGood(keysUpdatedTagsContent))
                        {
                            Trace.out("The REFRESH"
                                            + " tags contain ("
                                            + keysUpdatedTagsContent + ")");

                            // Success is detected by the substring "SUCCESS" anywhere inside the
                            // REFRESH section; any other content counts as failure.
                            if(keysUpdatedTagsContent
                                            .contains("SUCCESS"))
                            {
                                Trace.out("The SSH agent was successfully refreshed on node "
                                                + node);
                                nodeResult.setStatus(1);
                            }
                            else
                            {
                                nodeResult.setStatus(2);

                                String dispFacilityStr = VerificationUtil.fetchTextByTags(
                                                keysUpdatedTagsContent,
                                                "<DISP_FACILITY>",
                                                "</DISP_FACILITY>");
                                // DISP_FACILITY defaults to true and only a case-insensitive
                                // "true" keeps it true once the value is present.
                                boolean dispFacility = true;

                                if(VerificationUtil.isStringGood(dispFacilityStr))
                                {
                                    dispFacility = Boolean.parseBoolean(dispFacilityStr);
                                }

                                String[] nlsMsgArr = VerificationUtil.fetchTextByTagsRepeat(
                                                keysUpdatedTagsContent,
                                                "<NLS_MSG>",
                                                "</NLS_MSG>");

                                if(nlsMsgArr != null && nlsMsgArr.length > 0)
                                {

                                    ErrorDescription errDesc = null;
                                    for(String nlsMsg: nlsMsgArr)
                                    {
                                        errDesc = VerificationUtil.nlsTagsToErrorDescription(
                                                        nlsMsg, dispFacility);
                                        nodeResult.addErrorDescription(errDesc);
                                    }
                                }
                                else
                                {
                                    Trace.out("Failed but no errors");
                                }
                            }

                        }
                        else
                        {
                            // The message carries the refresh command line, the node and "0", with
                            // the raw output appended after LSEP.
                            String errorMsg = s_gMsgBundle.getMessage(
                                            "2034",
                                            true,
                                            new String[]{
                                                            EXECTASK_COMPLETE_PATH
                                                                            + " "
                                                                            + VerificationUtil
                                                                                            .strArr2List(
                                                                                                            EXECTASK_REFRESH_SSH_AGENT_ARGS,
                                                                                                            " "),
                                                            node, "0"})
                                            + SSHSetupConstants.LSEP
                                            + outputStr;

                            VerificationUtil.traceAndLogError(errorMsg);
                            nodeResult.addErrorDescription(new ErrorDescription(
                                            errorMsg));
                            nodeResult.setStatus(2);
                        }

                    }
                    else
                    {
                        String errorMsg = s_gMsgBundle.getMessage(
                                        "2035",
                                        true,
                                        new String[]{
                                                        EXECTASK_COMPLETE_PATH
                                                                        + " "
                                                                        + VerificationUtil
                                                                                        .strArr2List(
                                                                                                        EXECTASK_REFRESH_SSH_AGENT_ARGS,
                                                                                                        " "),
                                                        node, "0"});

                        VerificationUtil.traceAndLogError(errorMsg);
                        nodeResult.addErrorDescription(new ErrorDescription(
                                        errorMsg));
                        nodeResult.setStatus(2);
                    }
                }
                else
                {
                    VerificationUtil.traceAndLogError(commandResult
                                    .getErrorString());
                    nodeResult.setStatus(2);
                    nodeResult.addErrorDescription(new ErrorDescription(
                                    commandResult.getErrorString()));
                }

                resultSet.addResult(node, nodeResult);

            }

        }
        catch(InvalidArgsException iae)
        {
            // Exception handling follows getSSHKeys: InvalidArgsException gives one overall error,
            // while execution failures give one description per node.
            String errorMsg = s_gMsgBundle.getMessage(
                            "9084",
                            true,
                            new String[]{
                                            VerificationUtil.strCollection2String(nodeList),
                                            (VerificationUtil.isStringGood(m_userName)) ? m_userName
                                                            : ""})
                            + SSHSetupConstants.LSEP
                            + iae.getMessage();

            VerificationUtil.traceAndLogError("Caught InvalidArgsException "
                            + errorMsg);
            resultSet.addResult(nodeList, 2);
            resultSet.addErrorDescription(new ErrorDescription(errorMsg));
        }
        catch(ExecException ee)
        {
            VerificationUtil.traceAndLogError("Caught ExecException "
                            + ee.getMessage());
            resultSet.setStatus(2);

            for(String node: nodeList)
            {
                resultSet.addResult(node, 2);
                resultSet.addErrorDescription(node, new ErrorDescription(
                                s_gMsgBundle.getMessage(
                                                "11001",
                                                true,
                                                new String[]{
                                                                EXECTASK_COMPLETE_PATH
                                                                                + " "
                                                                                + VerificationUtil
                                                                                                .strArr2List(
                                                                                                                EXECTASK_REFRESH_SSH_AGENT_ARGS,
                                                                                                                " "),
                                                                node})
                                                + SSHSetupConstants.LSEP
                                                + ee.getMessage()));
            }
        }
        catch(CompositeOperationException coe)
        {
            VerificationUtil.traceAndLogError("Caught CompositeOperationException "
                            + coe.getMessage());
            resultSet.setStatus(2);

            for(String node: nodeList)
            {
                resultSet.addResult(node, 2);
                resultSet.addErrorDescription(
                                node,
                                new ErrorDescription(s_gMsgBundle.getMessage(
                                                "11001",
                                                true, new String[]{
                                                                EXECTASK_COMPLETE_PATH
                                                                                + " " + VerificationUtil
                                                                                                .strArr2List(
                                                                                                                EXECTASK_REFRESH_SSH_AGENT_ARGS,
                                                                                                                " "),
                                                                node}) + SSHSetupConstants.LSEP
                                                + coe.getMessage()));
            }
        }

        return resultSet;

    }

    private ResultSet updateKeysFile(List<String> nodeList,
                                     KeysFileType keyFileType)
    {
        String[] args = null;

        // AUTHORIZED_KEYS gets the authorized keys arguments; every other KeysFileType value,
        // KNOWN_HOSTS included, gets the RSA host key arguments.
        if(keyFileType == KeysFileType.AUTHORIZED_KEYS)
        {
            args = EXECTASK_UPDATE_AUTH_KEYS_ARGS;
        }
        else
        {
            args = EXECTASK_UPDATE_RSA_HOST_KEYS_ARGS;
        }

        ResultSet resultSet = new ResultSet();
        try
        {

            ExecCommandNoUserEq cmdObject = null;

            // Same forUser test as the other command helpers, so the keys files are updated as the
            // key owner.
            if(m_forUser != null
                            && (!VerificationUtil.isStringGood(m_userName) || !m_userName.equals(m_forUser)))
            {
                // Get instance of ExecCommandNoUserEq
                cmdObject = RemoteFactory.getInstance()
                                .getExecCommandNoUserEq((RemoteUserInfo) m_credentials, m_forUser);
            }
            else
            {
                // Get instance of ExecCommandNoUserEq
                cmdObject = RemoteFactory.getInstance().getExecCommandNoUserEq(m_credentials);
            }

            // Running the command to updating the keys in authorized_keys or
            // known_hosts file
            Map<String, CommandResult> resultMap = cmdObject.runCmd(
                            EXECTASK_COMPLETE_PATH, args,
                            nodeList.toArray(new String[0]),
                            m_timeOutInSeconds);

            for(String node: resultMap.keySet())
            {
                Result nodeResult = new Result(node);
                CommandResult commandResult = resultMap.get(node);

                if(commandResult.getStatus())
                {

                    String[] output = commandResult.getOutputString();

                    if(output != null)
                    {
                        for(String line: output)
                        {
                            Trace.out(line);
                        }

                        String outputStr = VerificationUtil
                                        .strArr2String(output);
                        Trace.out("The exectask command output is \n" +
                                outputStr);
                        // Fetching the <UPDATE></UPDATE> content
                        String keysUpdatedTagsContent = VerificationUtil.fetchTextByTags(outputStr,
                                        "UPDATE");

                        if(VerificationUtil.isStringGood(keysUpdatedTagsContent))
                        {
                            Trace.out("The UPDATE"
                                            + " tags contain ("
                                            + keysUpdatedTagsContent + ")");

                            // Success is the substring "SUCCESS" inside the UPDATE section;
                            // anything else is marked failed and its NLS_MSG sections become error
                            // descriptions.
                            if(keysUpdatedTagsContent
                                            .contains("SUCCESS"))
                            {
                                Trace.out("All the exported keys were successfully updated inside the authorized_keys file on node "
                                                + node);
                                nodeResult.setStatus(1);
                            }
                            else
                            {

                                nodeResult.setStatus(2);

                                String dispFacilityStr = VerificationUtil.fetchTextByTags(
                                                keysUpdatedTagsContent,
                                                "<DISP_FACILITY>",
                                                "</DISP_FACILITY>");
                                boolean dispFacility = true;

                                if(VerificationUtil.isStringGood(dispFacilityStr))
                                {
                                    dispFacility = Boolean.parseBoolean(dispFacilityStr);
                                }

                                String[] nlsMsgArr = VerificationUtil.fetchTextByTagsRepeat(
                                                keysUpdatedTagsContent,
                                                "<NLS_MSG>",
                                                "</NLS_MSG>");

                                if(nlsMsgArr != null && nlsMsgArr.length > 0)
                                {
                                    ErrorDescription errDesc = null;

                                    for(String nlsMsg: nlsMsgArr)
                                    {
                                        errDesc = VerificationUtil.nlsTagsToErrorDescription(
                                                        nlsMsg, dispFacility);
                                        nodeResult.addErrorDescription(errDesc);
                                    }
                                }
                                else
                                {
                                    Trace.out("Failed but no errors");
                                }
                            }

                        }
                        else
                        {
                            // The message carries the exact arguments used for this file type, so
                            // the two calls in performSetup can be told apart in the log.
                            String errorMsg = s_gMsgBundle.getMessage(
                                            "2034",
                                            true,
                                            new String[]{
                                                            EXECTASK_COMPLETE_PATH
                                                                            + " "
                                                                            + VerificationUtil
                                                                                            .strArr2List(
                                                                                                            args,
                                                                                                            " "),
                                                            node, "0"})
                                            + SSHSetupConstants.LSEP
                                            + outputStr;

                            VerificationUtil.traceAndLogError(errorMsg);
                            nodeResult.addErrorDescription(new ErrorDescription(
                                            errorMsg));
                            nodeResult.setStatus(2);
                        }

                    }
                    else
                    {
                        String errorMsg = s_gMsgBundle.getMessage(
                                        "2035",
                                        true,
                                        new String[]{
                                                        EXECTASK_COMPLETE_PATH
                                                                        + " "
                                                                        + VerificationUtil
                                                                                        .strArr2List(
                                                                                                        args,
                                                                                                        " "),
                                                        node, "0"});

                        VerificationUtil.traceAndLogError(errorMsg);
                        nodeResult.addErrorDescription(new ErrorDescription(
                                        errorMsg));
                        nodeResult.setStatus(2);
                    }
                }
                else
                {
                    VerificationUtil.traceAndLogError(commandResult
                                    .getErrorString());
                    nodeResult.setStatus(2);
                    nodeResult.addErrorDescription(new ErrorDescription(
                                    commandResult.getErrorString()));
                }

                resultSet.addResult(node, nodeResult);

            }

        }
        catch(InvalidArgsException iae)
        {
            // Exception handling follows the other command helpers: one overall error for
            // InvalidArgsException, one description per node for execution failures.
            String errorMsg = s_gMsgBundle.getMessage(
                            "9084",
                            true,
                            new String[]{
                                            VerificationUtil.strCollection2String(nodeList),
                                            (VerificationUtil.isStringGood(m_userName)) ? m_userName
                                                            : ""})
                            + SSHSetupConstants.LSEP
                            + iae.getMessage();

            VerificationUtil.traceAndLogError("Caught InvalidArgsException "
                            + errorMsg);
            resultSet.addResult(nodeList, 2);
            resultSet.addErrorDescription(new ErrorDescription(errorMsg));
        }
        catch(ExecException ee)
        {
            VerificationUtil.traceAndLogError("Caught ExecException "
                            + ee.getMessage());
            resultSet.setStatus(2);

            for(String node: nodeList)
            {
                resultSet.addResult(node, 2);
                resultSet.addErrorDescription(node, new ErrorDescription(
                                s_gMsgBundle.getMessage(
                                                "11001",
                                                true,
                                                new String[]{
                                                                EXECTASK_COMPLETE_PATH
                                                                                + " "
                                                                                + VerificationUtil
                                                                                                .strArr2List(
                                                                                                                args,
                                                                                                                " "),
                                                                node})
                                                + SSHSetupConstants.LSEP
                                                + ee.getMessage()));

            }
        }
        catch(CompositeOperationException coe)
        {
            VerificationUtil.traceAndLogError("Caught CompositeOperationException "
                            + coe.getMessage());
            resultSet.setStatus(2);

            for(String node: nodeList)
            {
                resultSet.addResult(node, 2);
                resultSet.addErrorDescription(
                                node,
                                new ErrorDescription(s_gMsgBundle.getMessage(
                                                "11001",
                                                true, new String[]{
                                                                EXECTASK_COMPLETE_PATH
                                                                                + " " + VerificationUtil
                                                                                                .strArr2List(
                                                                                                                args,
                                                                                                                " "),
                                                                node}) + SSHSetupConstants.LSEP
                                                + coe.getMessage()));
            }
        }

        return resultSet;

    }

    private ResultSet setupExportKeyFile(Collection<String> nodeList)
                    throws FixupException
    {
        ResultSet res = new ResultSet();

        // One SetupExportKeyFileThread is created per selected node. The empty ResultSet is
        // replaced by the result of spawnNodeThreads, and an empty nodeList gives an empty set.
        List<SSHSetupNodeThread> nodeThreadList = new ArrayList<SSHSetupNodeThread>();

        for(String node: nodeList)
        {
            nodeThreadList
                            .add(new SSHSetupNodeThread.SetupExportKeyFileThread(
                                            node, m_credentials));
        }

        res = spawnNodeThreads(nodeThreadList, 0);
        return res;
    }

    private ResultSet setupWorkDirectory(Collection<String> nodeList)
                    throws FixupException
    {

        List<SSHSetupNodeThread> nodeThreadList = new ArrayList<SSHSetupNodeThread>();

        // The local node thread comes first when the local node is not in the list, so the local
        // node always gets a work directory and appears in the returned set; performSetup then
        // decides whether it continues.
        if(!nodeList.contains(m_localNode))
        {
            Trace.out("Explicitly adding the local node to setup SSH setup work directory for this operation");
            nodeThreadList
                            .add(new SSHSetupNodeThread.SetupWorkDirectoryThread(
                                            m_localNode, m_credentials));
        }

        for(String node: nodeList)
        {
            nodeThreadList
                            .add(new SSHSetupNodeThread.SetupWorkDirectoryThread(
                                            node, m_credentials));
        }
        return spawnNodeThreads(nodeThreadList, 0);
    }

    /**
     * Starts all the given node threads, waits for them and collects their
     * results
     */
    private ResultSet spawnNodeThreads(
                    Collection<SSHSetupNodeThread> nodeThreadArray, int interval)
                    throws FixupException
    {
        // A null or empty collection returns an empty set without starting anything, so callers
        // can pass filtered lists without checking them.
        ResultSet resultSet = new ResultSet();

        if(nodeThreadArray == null || nodeThreadArray.isEmpty())
        {
            return resultSet;
        }
        else
        {
            /** Starting the threads */
            for(SSHSetupNodeThread thread : nodeThreadArray)
            {
                Trace.out(" Running node SSH Setup thread " + thread.getName());
                thread.start();

                // interval is in milliseconds, as Thread.sleep expects. Every caller passes 0, so
                // threads start back to back. An interrupted sleep is ignored and the remaining
                // threads still start.
                if(interval > 0)
                {
                    try
                    {
                        Thread.sleep(interval);
                    }
                    catch(InterruptedException e)
                    {
                        Trace.out("Could not cause requested delay interval. Ignoring....");
                    }
                }
            }

            try
            {
                // Joins run in list order, so the total wait is set by the slowest thread. An
                // interrupt ends the loop and throws FixupException before any results are
                // collected, and threads not yet joined are not stopped.
                for(SSHSetupNodeThread thread : nodeThreadArray)
                {
                    Trace.out("Waiting to join " + thread.getName());
                    thread.join();
                    Trace.out("Joined " + thread.getName());
                }
            }
            catch(InterruptedException ie)
            {
                VerificationUtil.traceAndLog("InterruptedException-"
                                + ie.getMessage());
                Trace.out("Caught InterruptedException - Could not join thread list and Error is : "
                                + ie.getMessage());
                throw new FixupException(ie);
            }

            for(SSHSetupNodeThread thread : nodeThreadArray)
            {
                // Results are read only after every join has returned, so each result is final
                // when collected.
                Result thrdRes = thread.getResult();

                // Status 1 is traced as success; any other status is traced and logged as a
                // failure. Both kinds are added to the returned set under the node the thread
                // reports.
                if(thrdRes.getStatus() == 1)
                {
                    Trace.out("The thread for operation ( "
                                    + thread.getOperation() + ") on node "
                                    + thrdRes.getNode() + " is successful");
                }
                else
                {
                    VerificationUtil.traceAndLog("Failure in thread for operation ( "
                                    + thread.getOperation()
                                    + ") on node "
                                    + thrdRes.getNode());

                }

                resultSet.addResult(thrdRes.getNode(), thrdRes);

            }
        }

        return resultSet;

    }

}
