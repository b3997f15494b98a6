/*
 * Static precondition checks that callers run on their arguments before a verification or fixup
 * step proceeds. Each method returns quietly when the argument is acceptable and otherwise throws,
 * most often a VerificationException, with text looked up by key in one of two message bundles.
 * List and array checks first reject a null or empty container, then either loop over the elements
 * themselves or hand each one to the matching single-value check. Path checks use java.io.File to
 * test for an absolute path, and some also look at the local file system directly or through
 * ClusterCmd. The only shared state is the pair of bundles loaded when the class initializes.
 */
package oracle.ops.verification.framework.util;

import java.io.File;
import java.util.EnumSet;
import java.util.List;

import oracle.cluster.install.ConfigurationSetup;
import oracle.cluster.verification.FixupException;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.NodeRoleCapability;
import oracle.cluster.verification.ParamPreReq;
import oracle.cluster.verification.SoftwareComponentType;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.UserEquivCheckType;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.fixup.CVUFixup;
import oracle.cluster.winsecurity.Credentials;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterOperationException;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.storage.StorageUtil;

/**
 * Implementing VerificationConstants lets constants such as LSEP be used unqualified; every method
 * is static, so no instance is needed to call them.
 */
public class Assert implements VerificationConstants {
    /**
     * Bundle for the file, size, runlevel, architecture, platform and ASM disk messages; a key
     * passed to getMessage only makes sense for the bundle it is looked up in.
     */
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");
    /**
     * Bundle for the node-list, credential, ASM disk group, parameter and fixup messages; the same
     * key, such as "11300", is reused with a different inserted label to name the bad argument.
     */
    private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");

    /**
     * Only null is rejected; no field of the Credentials object is inspected.
     */
    public static void assertCredentials(Credentials credentials)
            throws VerificationException
    {
        if (credentials == null)
            throw new VerificationException(s_gMsgBundle.getMessage("4500", true,
                        new String[] { "credentials" }));
    }

    /**
     * The empty-container case and the bad-element case use different message keys, and the loop
     * stops at the first bad element, so {"n1", null, ""} reports once, for the null entry, and ""
     * is never reached.
     */
    public static void assertNodes(String[] nodeList)
            throws VerificationException
    {
        if ((nodeList == null) || (nodeList.length == 0))
            throw new VerificationException(s_gMsgBundle.getMessage("11300", true,
                        new String[] { "node list" }));

        for (String node : nodeList) {
            if (!VerificationUtil.isStringGood(node))
                throw new VerificationException(s_gMsgBundle.getMessage("11321", true,
                            new String[] { "node list" }));
        }
    }

    /**
     * Validation runs first, so the lower-casing helper is never given a null or empty array.
     */
    public static String[] assertAndConvertNodesToLower(String[] nodeList)
            throws VerificationException
    {
        assertNodes(nodeList);
        return VerificationUtil.getNodenamesInLowerCase(nodeList);
    }

    /**
     * With chkNullElm false only the array itself is checked, so null or empty VIP entries pass
     * through to the caller.
     */
    public static void assertNodeVIPList(String[] nodeVIPList, boolean chkNullElm)
            throws VerificationException
    {
        if ((nodeVIPList == null) || (nodeVIPList.length == 0))
            throw new VerificationException(s_gMsgBundle.getMessage("11300", true,
                        new String[] { "node VIP list" }));

        if (chkNullElm)
            for (String node : nodeVIPList)
                if (!VerificationUtil.isStringGood(node))
                    throw new VerificationException(s_gMsgBundle.getMessage("11321", true,
                                new String[] { "node VIP list" }));
    }

    /**
     * Accepts only the HUB, RIM and AUTO roles; a null entry gets the "11321" list message, while
     * any other non-null role gets the separate "11400" message.
     */
    public static void assertNodeRoleList(NodeRoleCapability[] nodeRoleList)
            throws VerificationException
    {
        if ((nodeRoleList == null) || (nodeRoleList.length == 0))
            throw new VerificationException(s_gMsgBundle.getMessage("11300", true,
                        new String[] { "node role list" }));

        for (NodeRoleCapability nodeRole : nodeRoleList) {
            if ((nodeRole == null))
                throw new VerificationException(s_gMsgBundle.getMessage("11321", true,
                            new String[] { "node role list" }));

            // Identity comparison is enough here because NodeRoleCapability values are compared as
            // constants.
            if ((nodeRole != NodeRoleCapability.HUB) && (nodeRole != NodeRoleCapability.RIM) && (nodeRole != NodeRoleCapability.AUTO)) {
                throw new VerificationException(s_gMsgBundle.getMessage("11400", true));
            }
        }
    }

    /**
     * Zero is rejected along with negatives, so 1 is the smallest size accepted.
     */
    public static void assertTargetHubSize(int targetHubSize)
            throws VerificationException
    {
        if (targetHubSize <= 0)
            throw new VerificationException(s_gMsgBundle.getMessage("0700", false));
    }

    /**
     * Only null fails; unlike assertUser, an empty password string is accepted.
     */
    public static void assertPassword(String password)
            throws VerificationException
    {
        if (password == null)
            throw new VerificationException(s_gMsgBundle.getMessage("11300", true,
                        new String[] { "password" }));
    }

    /**
     * Null and "" both fail with the same "node name" message.
     */
    public static void assertNode(String node)
            throws VerificationException
    {
        if ((node == null) || (node.length() == 0))
            throw new VerificationException(s_gMsgBundle.getMessage("11300", true,
                        new String[] { "node name" }));
    }

    /**
     * toLowerCase with no argument uses the default locale of the JVM.
     */
    public static String assertAndConvertNodeToLower(String node)
            throws VerificationException
    {
        assertNode(node);
        return node.toLowerCase();
    }

    public static void assertUser(String user)
            throws VerificationException
    {
        if ((user == null) || (user.length() == 0))
            throw new VerificationException(s_gMsgBundle.getMessage("11300", true,
                        new String[] { "user name" }));
    }

    public static void assertLocation(String sudolocation)
            throws VerificationException
    {
        if ((sudolocation == null) || (sudolocation.length() == 0)) {
            throw new VerificationException(s_gMsgBundle.getMessage("11300", true,
                        new String[] { "sudo/pbrun location" }));
        }
    }

    public static void assertCommand(String command)
            throws VerificationException
    {
        if ((command == null) || (command.length() == 0))
            throw new VerificationException(s_gMsgBundle.getMessage("11300", true,
                        new String[] { "command" }));
    }

    /**
     * Fails only when primary is true on a platform that is not Unix; a false argument passes on
     * every platform.
     */
    public static void assertPrimaryGroup(boolean primary)
            throws VerificationException
    {
        // A new system object is created on each call, so the platform test is repeated rather
        // than cached.
        if ((!(new SystemFactory().CreateSystem().isUnixSystem())) && (primary)) {
            throw new VerificationException(s_msgBundle.getMessage("4314",
                        false));
        }
    }

    /**
     * Null or empty group names fail with a fixed message that carries no argument text.
     */
    public static void assertGroup(String group)
            throws VerificationException
    {
        if ((group == null) || (group.length() == 0))
            throw new VerificationException(s_msgBundle.getMessage("7570", false));
    }

    /**
     * Same null-or-empty rule as assertGroup, with its own message key.
     */
    public static void assertProc(String proc)
            throws VerificationException
    {
        if ((proc == null) || (proc.length() == 0))
            throw new VerificationException(s_msgBundle.getMessage("7578", false));
    }

    public static void assertName(String name)
            throws VerificationException
    {
        if ((name == null) || (name.length() == 0))
            throw new VerificationException(s_msgBundle.getMessage("7579",
                        false));
    }

    public static void assertVal(String val)
            throws VerificationException
    {
        if ((val == null) || (val.length() == 0))
            throw new VerificationException(s_msgBundle.getMessage("7580",
                        false));
    }

    public static void assertArch(String arch)
            throws VerificationException
    {
        if ((arch == null) || (arch.length() == 0))
            throw new VerificationException(s_msgBundle.getMessage("7581", false));
    }

    /**
     * An empty list gets message "7585", while a null or empty element fails through assertArch
     * with "7581", so callers can tell which case occurred.
     */
    public static void assertArchs(List<String> archs) throws VerificationException {
        if ((archs == null) || (archs.size() == 0)) {
            throw new VerificationException(s_msgBundle.getMessage("7585", false));
        }

        for (String arch : archs)
            assertArch(arch);
    }

    public static void assertOSPatch(String osPatch)
            throws VerificationException
    {
        if ((osPatch == null) || (osPatch.length() == 0))
            throw new VerificationException(s_msgBundle.getMessage("9808",
                        false));
    }

    public static void assertVersion(String ver)
            throws VerificationException
    {
        if ((ver == null) || (ver.length() == 0))
            throw new VerificationException(s_msgBundle.getMessage("7582", false));
    }

    /**
     * Zero is a valid size; only negative values fail.
     */
    public static void assertSize(long size) throws VerificationException {
        if (size < 0L)
            throw new VerificationException(s_msgBundle.getMessage("7576",
                        false));
    }

    /**
     * A NaN size passes, because the comparison NaN < 0.0 is false.
     */
    public static void assertSize(double size) throws VerificationException {
        if (size < 0.0D)
            throw new VerificationException(s_msgBundle.getMessage("7576",
                        false));
    }

    /**
     * An empty list fails here; each element is then checked on its own.
     */
    public static void assertRunlevels(List<Integer> runlevels)
            throws VerificationException
    {
        if ((runlevels == null) || (runlevels.size() == 0)) {
            throw new VerificationException(s_msgBundle.getMessage("7583", false));
        }

        // Each Integer is unboxed in the loop header, so a null element throws
        // NullPointerException before assertRunlevel is called.
        for (int runLvl : runlevels)
            assertRunlevel(runLvl);
    }

    /**
     * Runlevel 0 is accepted; only negative values fail.
     */
    public static void assertRunlevel(int runlevel)
            throws VerificationException
    {
        if (runlevel < 0)
            throw new VerificationException(s_msgBundle.getMessage("7577", false));
    }

    /**
     * Performs the same null, empty and absolute-path tests as the first part of assertOracleHome,
     * but throws InvalidPathException and never touches the file system; for example "/u01/home"
     * passes on Unix and "db/home" fails with "7557".
     */
    public static void assertOracleHomeForCmdExec(String oracleHome)
            throws InvalidPathException
    {
        if ((oracleHome == null) || (oracleHome.length() == 0)) {
            throw new InvalidPathException(s_msgBundle.getMessage("7556", false));
        }
        if (!(new File(oracleHome).isAbsolute()))
            throw new InvalidPathException(s_msgBundle.getMessage("7557", false,
                        new String[] { oracleHome }));
    }

    /**
     * The format checks always run; checkExistence then adds two cluster-command probes on the
     * local node, existence first and then writability, and each failure is reported with the home
     * path in the message.
     */
    public static void assertOracleHome(String oracleHome, boolean checkExistence)
            throws VerificationException
    {
        if ((oracleHome == null) || (oracleHome.length() == 0)) {
            throw new VerificationException(s_msgBundle.getMessage("7556", false));
        }
        if (!(new File(oracleHome).isAbsolute())) {
            throw new VerificationException(s_msgBundle.getMessage("7557", false,
                        new String[] { oracleHome }));
        }

        if (checkExistence) {
            // One ClusterCmd instance serves both probes.
            ClusterCmd clusterCmd = new ClusterCmd();
            try {
                String localnode = new String("localnode");
                clusterCmd.pathExists(new String[] { localnode }, oracleHome, 1);
            } catch (ClusterException ce) {
                // A ClusterException from the existence probe becomes message "7509" with the
                // original exception kept as the cause, while a ClusterOperationException is
                // wrapped unchanged.
                throw new VerificationException(s_msgBundle.getMessage("7509", false, new String[] { oracleHome }), ce);
            } catch (ClusterOperationException ce) {
                throw new VerificationException(ce);
            }
            try
            {
                String localnode = new String("localnode");
                // A false result and a ClusterException from the writability probe both produce
                // the same "0020" message, so callers see one error for both cases.
                if (!clusterCmd.isDirWritable(new String[] { localnode }, oracleHome)) {
                    throw new VerificationException(s_msgBundle.getMessage("0020", true, new String[] { oracleHome }));
                }
            }
            catch (ClusterException ce) {
                throw new VerificationException(s_msgBundle.getMessage("0020", true, new String[] { oracleHome }), ce);
            } catch (ClusterOperationException ce) {
                throw new VerificationException(ce);
            }
        }
    }

    /**
     * The empty-path check comes first, then Exadata paths return early, so they are accepted
     * whether or not they are absolute; moving the early return below the isAbsolute test would
     * reject them.
     */
    public static void assertPath(String path)
            throws InvalidPathException
    {
        if ((path == null) || (path.length() == 0)) throw new InvalidPathException(s_msgBundle.getMessage("7517", false));

        if (StorageUtil.isExadataPath(path)) return;

        if (!(new File(path).isAbsolute()))
            throw new InvalidPathException(s_msgBundle.getMessage("7518", false,
                        new String[] { path }));
    }

    /**
     * An empty EnumSet is treated the same as null.
     */
    public static void assertCheckType(EnumSet<UserEquivCheckType> checkType)
            throws VerificationException
    {
        if ((checkType == null) || (checkType.size() == 0))
            throw new VerificationException(s_msgBundle.getMessage("7601", false));
    }

    /**
     * UnsupportedOperationException is unchecked, so callers do not have to declare it.
     */
    public static void assertUnixPlatform()
            throws UnsupportedOperationException
    {
        if (!(new SystemFactory().CreateSystem().isUnixSystem()))
            throw new UnsupportedOperationException(s_msgBundle.getMessage("7602",
                        false));
    }

    /**
     * Mirror of assertUnixPlatform, but its message comes from the Prvg bundle.
     */
    public static void assertWindowsPlatform()
            throws UnsupportedOperationException
    {
        if ((new SystemFactory().CreateSystem().isUnixSystem()))
            throw new UnsupportedOperationException(s_gMsgBundle.getMessage("1200", false));
    }

    /**
     * Null is the only rejected case.
     */
    public static void assertStorageUnit(StorageUnit unit)
            throws VerificationException
    {
        if (unit == null)
            throw new VerificationException(s_msgBundle.getMessage("7586", false));
    }

    /**
     * The emptiness check runs before the wildcard test, so the wildcard helper never sees null;
     * the wildcard test runs only when checkForWildCard is true.
     */
    public static void assertASMDisk(String asmDisk, boolean checkForWildCard)
            throws VerificationException
    {
        if ((asmDisk == null) || (asmDisk.length() == 0)) {
            throw new VerificationException(s_msgBundle.getMessage("9813", true));
        }

        if (checkForWildCard)
            if (VerificationUtil.containsWildCard(asmDisk))
                throw new VerificationException(s_msgBundle.getMessage("9814", true));
    }

    /**
     * Uses isStringGood instead of the null-or-length test used by assertASMDisk, and draws its
     * messages from the Prvg bundle.
     */
    public static void assertASMDiskGroup(String asmDiskGroup, boolean checkForWildCard)
            throws VerificationException
    {
        if (!VerificationUtil.isStringGood(asmDiskGroup)) {
            throw new VerificationException(s_gMsgBundle.getMessage("0277", true));
        }
        if (checkForWildCard)
            if (VerificationUtil.containsWildCard(asmDiskGroup))
                throw new VerificationException(s_gMsgBundle.getMessage("0278", true));
    }

    /**
     * An empty list and an empty element both report "9813", so the message alone does not say
     * which case failed.
     */
    public static void assertASMDiskList(String[] asmDiskList, boolean checkForWildCard)
            throws VerificationException
    {
        if ((asmDiskList == null) || (asmDiskList.length == 0)) {
            throw new VerificationException(s_msgBundle.getMessage("9813", true));
        }

        for (String asmDisk : asmDiskList)
            assertASMDisk(asmDisk, checkForWildCard);
    }

    /**
     * The empty-list key "0279" is looked up in the Prvf bundle, although the per-group messages
     * come from Prvg.
     */
    public static void assertASMDiskGroupList(List<String> asmDgList, boolean checkForWildCard)
            throws VerificationException
    {
        if ((asmDgList == null) || (asmDgList.isEmpty())) {
            throw new VerificationException(s_msgBundle.getMessage("0279", true));
        }

        for (String asmDg : asmDgList)
            assertASMDiskGroup(asmDg, checkForWildCard);
    }

    /**
     * Requires a non-empty absolute path; outside the test environment it also rejects a path that
     * exists but is not a directory, or one that cannot be written.
     */
    public static void assertWorkDir(String workDir)
            throws VerificationException
    {
        if ((workDir == null) || (workDir.length() == 0)) {
            throw new VerificationException(s_msgBundle.getMessage("7519", false));
        }

        File fileRef = new File(workDir);

        if (!(fileRef.isAbsolute())) {
            throw new VerificationException(s_msgBundle.getMessage("7520", false,
                        new String[] { workDir }));
        }

        // In the test environment only the format checks apply, and the file system is not
        // consulted.
        if (!(VerificationUtil.isCVUTestEnv())) {
            if ((fileRef.exists()) && (!(fileRef.isDirectory()))) {
                throw new VerificationException(s_gMsgBundle.getMessage("1904", true,
                            new String[] { workDir }));
            }
            // File.canWrite returns false for a path that does not exist, so a missing work
            // directory also ends here, with the local node name added to the message.
            if (!(fileRef.canWrite()))
                throw new VerificationException(s_gMsgBundle.getMessage("0100", true,
                            new String[] { workDir, VerificationUtil.getLocalNode() }));
        }
    }

    /**
     * Checks only the form of the path; existence is never tested.
     */
    public static void assertFrameworkHome(String frameworkHome)
            throws VerificationException
    {
        if ((frameworkHome == null) || (frameworkHome.length() == 0)) {
            throw new VerificationException(s_msgBundle.getMessage("7521", false));
        }
        if (!(new File(frameworkHome).isAbsolute()))
            throw new VerificationException(s_msgBundle.getMessage("7522", false,
                        new String[] { frameworkHome }));
    }

    public static void assertInterface(String interfaceName)
            throws VerificationException
    {
        if ((interfaceName == null) || (interfaceName.length() == 0)) {
            throw new VerificationException(s_msgBundle.getMessage("6010", false));
        }
    }

    /**
     * isDirectory is false both for a missing path and for a regular file, so both cases report
     * "7509".
     */
    public static void assertDir(String path)
            throws InvalidPathException
    {
        if ((path == null) || (path.length() == 0)) {
            throw new InvalidPathException(s_msgBundle.getMessage("7517", true));
        }

        File fileRef = new File(path);

        if (!(fileRef.isAbsolute())) {
            throw new InvalidPathException(s_msgBundle.getMessage("7518", true,
                        new String[] { path }));
        }

        if (!(fileRef.isDirectory())) {
            throw new InvalidPathException(s_msgBundle.getMessage("7509", true,
                        new String[] { path }));
        }
    }

    /**
     * Same sequence as assertDir, with a final writability test; a directory that exists but is
     * read-only fails with "0020".
     */
    public static void assertWritableDir(String path)
            throws InvalidPathException
    {
        if ((path == null) || (path.length() == 0)) {
            throw new InvalidPathException(s_msgBundle.getMessage("7517", true));
        }

        File fileRef = new File(path);

        if (!(fileRef.isAbsolute())) {
            throw new InvalidPathException(s_msgBundle.getMessage("7518", true,
                        new String[] { path }));
        }

        if (!(fileRef.isDirectory())) {
            throw new InvalidPathException(s_msgBundle.getMessage("7509", true,
                        new String[] { path }));
        }

        if (!(fileRef.canWrite())) {
            throw new InvalidPathException(s_msgBundle.getMessage("0020", true, new String[] { path }));
        }
    }

    /**
     * Three outcomes after the format checks: a missing path is created on the local node, an
     * existing non-directory fails, and an existing directory must be writable.
     */
    public static void assertWritableOrCreatableDir(String path) throws InvalidPathException
    {
        if ((path == null) || (path.length() == 0)) {
            throw new InvalidPathException(s_msgBundle.getMessage("7517", true));
        }

        File fileRef = new File(path);

        if (!(fileRef.isAbsolute())) {
            throw new InvalidPathException(s_msgBundle.getMessage("7518", true,
                        new String[] { path }));
        }

        if (!(fileRef.exists())) {
            ClusterCmd clusterCmd = new ClusterCmd();
            try {
                String[] localNode = { VerificationUtil.getLocalNode() };
                // The directory is created through ClusterCmd on the local node only, with the
                // permission string "755".
                clusterCmd.createDirWithPermissionsOnNodes(localNode, path, "755");
            }
            catch (ClusterException ce) {
                // The cluster error text is appended after a line separator, so the cause appears
                // in the message instead of being attached as a chained exception.
                throw new InvalidPathException(s_msgBundle.getMessage("7704", true,
                            new String[] { path }) + LSEP + ce.getMessage());
            }
        }
        else if (!(fileRef.isDirectory())) {
            throw new InvalidPathException(s_msgBundle.getMessage("7509", true,
                        new String[] { path }));
        }
        else if (!(fileRef.canWrite())) {
            throw new InvalidPathException(s_msgBundle.getMessage("0020", true, new String[] { path }));
        }
    }

    /**
     * The caller-supplied inputName is inserted into the message, so one key serves every
     * parameter checked this way.
     */
    public static void assertInputParam(String input, String inputName)
            throws VerificationException
    {
        if (!VerificationUtil.isStringGood(input))
            throw new VerificationException(s_gMsgBundle.getMessage("0540", true,
                        new String[] { inputName }));
    }

    /**
     * Accepts only a string that passes isStringGood and equals, ignoring case, the toString of
     * ROOT, SUDO or PBRUN; for example "sudo" passes and "ssh" fails. Rejected strings never reach
     * equalsIgnoreCase, because the && short-circuits.
     */
    public static void assertConfigMethodInput(String configMethodStr)
            throws VerificationException
    {
        if ((VerificationUtil.isStringGood(configMethodStr)) && (
                        (configMethodStr.equalsIgnoreCase(ConfigurationSetup.ConfigMethod.ROOT.toString())) || (configMethodStr.equalsIgnoreCase(ConfigurationSetup.ConfigMethod.SUDO.toString())) || (configMethodStr.equalsIgnoreCase(ConfigurationSetup.ConfigMethod.PBRUN.toString()))))
        {
            return;
        }
        throw new VerificationException(s_gMsgBundle.getMessage("7091", true));
    }

    /**
     * Reuses key "4500", the one assertCredentials uses, with "subnetNumber" as the inserted
     * label.
     */
    public static void assertSubnet(String subnetNumber)
            throws VerificationException
    {
        if ((subnetNumber == null) || (subnetNumber.length() == 0)) {
            String msg = s_gMsgBundle.getMessage("4500", true,
                        new String[] { "subnetNumber" });
            throw new VerificationException(msg);
        }
    }

    public static void assertParamPreReq(ParamPreReq param) throws VerificationException
    {
        if (param == null)
            throw new VerificationException(s_msgBundle.getMessage("7516", false));
    }

    /**
     * Throws FixupException rather than VerificationException, so fixup callers handle it with
     * their own exception type.
     */
    public static void assertFixupDriver(CVUFixup fixUpDriver)
            throws FixupException
    {
        if (fixUpDriver == null)
            throw new FixupException(s_gMsgBundle.getMessage("9047", true));
    }

    /**
     * Only null fails, and the fixed label "software-component-type-null" is inserted into message
     * "13201".
     */
    public static void assertSoftwareComponentType(SoftwareComponentType softwareComponentType)
            throws VerificationException
    {
        if (softwareComponentType == null)
            throw new VerificationException(s_gMsgBundle.getMessage("13201", true,
                        new String[] { "software-component-type-null" }));
    }

    /**
     * Same two-stage rule as assertNodes: an empty array gets "11300", and the first element
     * failing isStringGood gets "11321", both labelled "bug list".
     */
    public static void assertBugList(String[] bugList) throws VerificationException
    {
        if ((bugList == null) || (bugList.length == 0)) {
            throw new VerificationException(s_gMsgBundle.getMessage("11300", true,
                        new String[] { "bug list" }));
        }

        for (String bug : bugList)
            if (!VerificationUtil.isStringGood(bug))
                throw new VerificationException(s_gMsgBundle.getMessage("11321", true,
                            new String[] { "bug list" }));
    }
}
