/*
 * Checks that the command-line parse turns a response file or root script configuration file into
 * CVU variables, and that it refuses bad files with the expected message. Each test writes its
 * file into a temporary folder and calls parse, which clears the file variables and the node list,
 * hides console output, and records any refusal in m_refusal instead of failing. The CVU variables
 * and the node list are static, so a test sees values left by earlier ones unless parse or the
 * test clears them. setUp prepares the environment once for the class, and tearDown restores exit
 * on error.
 */
package oracle.ops.verification.framework.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.param.CLSyntax;
import oracle.ops.verification.framework.param.InvalidCommandlineException;
import oracle.ops.verification.framework.param.ParamManager;

/**
 * The install settings that a response file (-responseFile) or a root script configuration file (-file)
 * given on the command line hands to the CVU variables, as CluvfyDriver.parseArguments reads the command
 * line: ParamManager validates it through CLSyntax and the variable file resolvers, with the names of
 * cv/cvdata/variables.xml and the valid options of cv/cvdata/responsevars.xml.
 */
public class ResponseFileTest
{
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so file names only
     * need to be unique within one test.
     */
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    /** The message of the refused command line, else null */
    private String m_refusal;

    @BeforeClass
    public static void setUp() throws Exception
    {
        System.setProperty("CV_HOME", new File("").getAbsolutePath());
        // createTempFile reserves a unique name; the file is then replaced by a directory of that
        // name. deleteOnExit removes it only if it is empty when the JVM exits.
        File destLoc = File.createTempFile("cvdest", "");
        destLoc.delete();
        destLoc.mkdirs();
        destLoc.deleteOnExit();
        System.setProperty("CV_DESTLOC", destLoc.getPath());
        VerificationUtil.setLocalHostName(VerificationUtil.getLocalHost());
        // Turned off so that a refused command line reaches parse as InvalidCommandlineException,
        // which the refusal tests expect, rather than ending the run.
        CLSyntax.setExitOnError(false);
        // variables.xml is read before the first variable is set, as ParamManager does
        CVUVariables.initialize();
    }

    @AfterClass
    public static void tearDown()
    {
        CLSyntax.setExitOnError(true);
    }

    private String write(String name, String... lines) throws Exception
    {
        // newFile fails if the name already exists in this test's folder, so each test uses every
        // name only once.
        File file = m_tmp.newFile(name);
        // Lines are joined with "\n" and written as UTF-8, with no trailing newline after the last
        // entry.
        Files.write(file.toPath(), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    /**
     * Validates the arguments as CluvfyDriver.parseArguments does, with no file and node list of an
     * earlier command line.
     */
    private ParamManager parse(String... args) throws Exception
    {
        // Response and configuration file settings are static, so without this a -file from one
        // test would carry into a later test's command line.
        CVUVariables.clear(CVUVariableConstants.RESP_FILE);
        CVUVariables.clear(CVUVariableConstants.CONF_FILE);
        VerificationUtil.setNodelist(null);
        m_refusal = null;
        PrintStream saved = System.out;
        // The parse writes to the console; this discards that output. The finally block restores
        // System.out even when the parse throws.
        System.setOut(new PrintStream(new ByteArrayOutputStream(), true, "UTF-8"));
        try
        {
            ParamManager pm = ParamManager.getInstance(OperationMode.cli, args);
            pm.validate(args);
            return pm;
        }
        catch (InvalidCommandlineException e)
        {
            // The message is kept for the assertions; a null return alone would not tell which
            // check refused the line.
            m_refusal = e.getMessage();
            return null;
        }
        finally
        {
            System.setOut(saved);
        }
    }

    private static String value(CVUVariableConstants variable)
    {
        return CVUVariables.getValue(variable);
    }

    @Test
    public void responseFileSettingsBecomeTheVariablesTheStageReads() throws Exception
    {
        // A fully qualified node name such as node1.example.com is expected to come back in short
        // form as node1. Interface types 1 and 5 are expected to become PUB and ASM-PVT, and the
        // lower-case storage option is expected to become FLEX.
        String rsp = write("grid.rsp",
            "# grid install",
            "ORACLE_BASE=/u01/app/grid",
            "UNIX_GROUP_NAME=oinstall",
            "oracle.install.asm.OSDBA=asmdba",
            "oracle.install.asm.OSOPER=asmoper",
            "oracle.install.asm.OSASM=asmadmin",
            "oracle.install.crs.config.ClusterConfiguration=STANDALONE",
            "oracle.install.crs.config.gpnp.configureGNS=false",
            "oracle.install.crs.config.clusterNodes=node1.example.com:node1-vip,node2:node2-vip",
            "oracle.install.crs.config.networkInterfaceList=eth0:192.168.1.0:1,eth1:10.0.0.0:5",
            "oracle.install.crs.config.storageOption=flex_asm_storage");

        ParamManager pm = parse("stage", "-pre", "crsinst", "-responseFile", rsp);
        // The refusal text doubles as the failure message, so a failing run shows why the line was
        // refused.
        assertNull(m_refusal, m_refusal);
        assertEquals("crsinst", pm.getStageID());

        // the node list: every node once, in short form, also after the node list is built from it
        assertEquals("node1,node2", value(CVUVariableConstants.HUB_LIST));
        assertArrayEquals(new String[] {"node1", "node2"}, VerificationUtil.getNodelist());
        assertEquals("node1,node2", value(CVUVariableConstants.NODE_LIST));
        assertEquals("node1:node1-vip,node2:node2-vip", value(CVUVariableConstants.HOST_VIP_NAMES));
        assertEquals("\"eth0\":192.168.1.0:PUB,\"eth1\":10.0.0.0:ASM-PVT",
            value(CVUVariableConstants.INTERCONNECT_LIST));
        assertEquals("FLEX", value(CVUVariableConstants.ASMCONFIG));

        // the groups and base under the names that the crsinst stage reads
        assertEquals("asmdba", value(CVUVariableConstants.DBA_GROUP));
        assertEquals("asmoper", value(CVUVariableConstants.OPER_GROUP));
        assertEquals("asmadmin", value(CVUVariableConstants.ASM_GROUP));
        assertEquals("oinstall", value(CVUVariableConstants.INSTALL_GROUP));
        assertEquals("/u01/app/grid", value(CVUVariableConstants.ORACLE_BASE));
    }

    @Test
    public void refusesAMissingFileAValueOutsideTheValidOptionsAndAMalformedEntry() throws Exception
    {
        // The file is never created, although the folder it would sit in exists.
        String missing = new File(m_tmp.getRoot(), "none.rsp").getPath();
        assertNull(parse("stage", "-pre", "crsinst", "-responseFile", missing));
        assertEquals("PRVP-1044 : Error occurred while opening configuration file \"" + missing + "\"",
            m_refusal);

        String rsp = write("storage.rsp",
            "oracle.install.crs.config.clusterNodes=node1:node1-vip",
            "oracle.install.crs.config.storageOption=NAS_STORAGE");
        // NAS_STORAGE is expected to be outside the valid options, so the whole value and the
        // variable name are quoted in PRVP-5104.
        assertNull(parse("stage", "-pre", "crsinst", "-responseFile", rsp));
        assertEquals("PRVP-5104 : Invalid value \"NAS_STORAGE\" found for the variable name "
            + "\"oracle.install.crs.config.storageOption\" while parsing file \"" + rsp + "\".", m_refusal);

        rsp = write("network.rsp",
            "oracle.install.crs.config.clusterNodes=node1:node1-vip",
            "oracle.install.crs.config.storageOption=LOCAL_ASM_STORAGE",
            "oracle.install.crs.config.networkInterfaceList=eth0:192.168.1.0:1,eth1:9");
        // The second entry has only a name and a number, with no subnet, and the message quotes
        // only that entry.
        assertNull(parse("stage", "-pre", "crsinst", "-responseFile", rsp));
        assertEquals("PRVP-5104 : Invalid value \"eth1:9\" found for the variable name "
            + "\"oracle.install.crs.config.networkInterfaceList\" while parsing file \"" + rsp + "\".",
            m_refusal);

        rsp = write("failuregroups.rsp",
            "oracle.install.crs.config.clusterNodes=node1:node1-vip",
            "oracle.install.asm.diskGroup.disks=/dev/sdb1,/dev/sdc1,/dev/sdd1",
            "oracle.install.crs.config.networkInterfaceList=eth0:192.168.1.0:1",
            "oracle.install.asm.diskGroup.FailureGroups=fg1,fg2");
        // Three disks against two failure groups: the two list sizes differ.
        assertNull(parse("stage", "-pre", "crsinst", "-responseFile", rsp));
        assertEquals("PRVP-5107 : Size of failure group list specified in variable "
            + "\"oracle.install.asm.diskGroup.FailureGroups\" is not equal to size of disk list specified in variable "
            + "\"oracle.install.asm.diskGroup.disks\" while parsing file \"" + rsp + "\".", m_refusal);
        // parse clears only the file variables and the node list, so the failure group list is
        // cleared here to keep it out of later tests.
        CVUVariables.clear(CVUVariableConstants.ASM_DISKGROUP_FAILUREGROUPS);
    }

    @Test
    public void configFileSetsItsOwnVariablesAndLeavesTheCrsHomeOfTheCommandLine() throws Exception
    {
        // CRS_NODEVIPS entries are quoted and written as vip/mask/interface, but only the
        // node-to-vip pairs are expected back. Giving ASM_DISKS is expected to switch on the ASM
        // device checks flag.
        String cfg = write("crsconfig_params",
            "ORACLE_HOME=/u01/app/19.0.0/grid",
            "NODE_NAME_LIST=node1,node2",
            "CRS_NODEVIPS='node1-vip/255.255.255.0/eth0,node2-vip/255.255.255.0/eth0'",
            "ASM_DISKS=/dev/sdb1,/dev/sdc1");

        ParamManager pm = parse("stage", "-pre", "crsinst", "-file", cfg, "-crshome", "/u02/grid");
        assertNull(m_refusal, m_refusal);
        // The configuration file path is expected back exactly as it was given after -file.
        assertEquals(cfg, pm.getInstallConfigFile());
        assertEquals("node1,node2", value(CVUVariableConstants.NODE_LIST));
        assertEquals("node1:node1-vip,node2:node2-vip", value(CVUVariableConstants.HOST_VIP_NAMES));
        assertEquals("true", value(CVUVariableConstants.ASM_DEVICE_CHECKS_FLAG));
        // ORACLE_HOME of the file is the variable of that name, not the CRS home given with -crshome
        assertEquals("/u01/app/19.0.0/grid", value(CVUVariableConstants.ORACLE_HOME));
        assertEquals("/u02/grid", value(CVUVariableConstants.CRS_HOME));
    }
}
