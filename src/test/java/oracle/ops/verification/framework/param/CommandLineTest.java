/*
 * Each test calls parse, which runs ParamManager.validate with System.out redirected into a buffer
 * and leaves the printed text in m_printed. The test then checks the ParamManager, the CVU
 * variables, or the printed usage and error messages. A refused command line shows up as a null
 * return, because validate throws InvalidCommandlineException. The class setup fixes CV_HOME, a
 * new CV_DESTLOC and the local host name once. The static exit flag of CLSyntax is restored after
 * the class.
 */
package oracle.ops.verification.framework.param;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import oracle.ops.verification.framework.engine.factory.data.OperationMode;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * The command line as CluvfyDriver.parseArguments reads it: ParamManager validates the arguments through
 * CLSyntax against the shipped cv/cvdata/clsyntax.xml. Exit-on-error is turned off so that what CLSyntax
 * prints before it would exit can be read.
 */
public class CommandLineTest
{
    /**
     * Expected texts are built with the platform line separator, so they match the printed usage
     * on any OS.
     */
    private static final String LSEP = System.getProperty("line.separator");

    /**
     * Each parse call overwrites this; tests read it right after the call they check.
     */
    private String m_printed;

    @BeforeClass
    public static void setUp() throws Exception
    {
        System.setProperty("CV_HOME", new File("").getAbsolutePath());
        // createTempFile reserves a unique name, and deleting the file and making a directory of
        // that name turns it into a new destination folder.
        File destLoc = File.createTempFile("cvdest", "");
        destLoc.delete();
        destLoc.mkdirs();
        destLoc.deleteOnExit();
        System.setProperty("CV_DESTLOC", destLoc.getPath());
        // as CluvfyDriver.main does before it parses the arguments
        VerificationUtil.setLocalHostName(VerificationUtil.getLocalHost());
        CLSyntax.setExitOnError(false);
    }

    @AfterClass
    public static void tearDown()
    {
        CLSyntax.setExitOnError(true);
    }

    /**
     * Validates the arguments as CluvfyDriver.parseArguments does and keeps what is printed.
     *
     * @return the ParamManager, or null if the command line was refused
     */
    private ParamManager parse(String... args) throws Exception
    {
        PrintStream saved = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The output is written as UTF-8 and decoded as UTF-8 in the finally block, so non-ASCII
        // usage text compares correctly.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try
        {
            ParamManager pm = ParamManager.getInstance(OperationMode.cli, args);
            pm.validate(args);
            return pm;
        }
        catch (InvalidCommandlineException e)
        {
            // Every refusal is expected to carry this one message; the specific reason is read
            // from m_printed.
            assertEquals("PRVP-1001 : Invalid command line syntax.", e.getMessage());
            return null;
        }
        finally
        {
            // This runs on success, on refusal and on a failed assertion alike, so stdout is
            // always restored and m_printed is always set.
            System.setOut(saved);
            m_printed = out.toString("UTF-8");
        }
    }

    @Test
    public void listsStagesAndRefusesAnUnknownComponentWithTheUsage() throws Exception
    {
        assertNotNull(parse("stage", "-list"));
        assertTrue(m_printed, m_printed.contains("USAGE:" + LSEP +
            "cluvfy stage {-pre|-post} <stage-name> <stage-specific options>  [-verbose]" + LSEP + LSEP +
            "Valid stage options and stage names are:" + LSEP));
        assertTrue(m_printed, m_printed.contains(
            "      -pre crsinst          : pre-check for CRS installation" + LSEP));
        assertTrue(m_printed, m_printed.contains(
            "      -post nodedel         : post-check for node deletion." + LSEP));

        // An unknown component name is refused, and the generic usage of all components is printed
        // after the error.
        assertNull(parse("comp", "nosuchcomp"));
        assertTrue(m_printed, m_printed.startsWith(LSEP + "Error:" + LSEP +
            "PRVP-1001 : Invalid command line syntax." + LSEP + LSEP + "USAGE:" + LSEP));
        assertTrue(m_printed, m_printed.contains(
            "cluvfy comp nodereach -n <node_list> [-srcnode <srcnode>] [-verbose]"));
        assertFalse(m_printed, m_printed.contains("not found in facility"));
    }

    @Test
    public void matchedCommandNamesTheStageOrComponentAndSetsItsVariables() throws Exception
    {
        // The comma-separated node list is stored in NODE_LIST as given.
        ParamManager pm = parse("stage", "-pre", "crsinst", "-n", "node1,node2", "-verbose");
        assertTrue(pm.checkArgStage() && pm.checkArgPre() && !pm.checkArgComp());
        assertEquals("crsinst", pm.getStageID());
        assertEquals("node1,node2", CVUVariables.getValue(CVUVariableConstants.NODE_LIST));
        assertTrue(pm.checkArgVerbose());

        // the source home of an upgrade is the variable that the upgrade checks read
        parse("stage", "-pre", "crsinst", "-upgrade", "-src_crshome", "/u01/grid18", "-dest_crshome", "/u02/grid",
            "-dest_version", "19.0.0.0.0");
        // The ParamManager of the upgrade command is not kept; only the variable it set is
        // checked.
        assertEquals("/u01/grid18", CVUVariables.getValue(CVUVariableConstants.oracle_install_crs_configuredCRSHome));

        // a value with a variable of its own sets that variable
        pm = parse("comp", "admprv", "-n", "node1", "-o", "db_config");
        assertTrue(pm.checkArgComp());
        assertEquals("admprv", pm.getCompID());
        assertEquals("db_config", pm.getAdminPrivOperation());
    }

    @Test
    public void refusesMissingOptionsAndValuesOutsideTheAllowedSet() throws Exception
    {
        // dbcfg needs a -d option, and the refusal prints the PRVP-1062 reason along with the
        // stage's description.
        assertNull(parse("stage", "-pre", "dbcfg", "-n", "node1"));
        assertTrue(m_printed, m_printed.contains(
            "PRVP-1062 : One of '-d' options must be specified. See usage for detail."));
        assertTrue(m_printed, m_printed.contains(LSEP + "DESCRIPTION:" + LSEP +
            "pre-check for database configuration" + LSEP));

        assertNull(parse("stage", "-pre", "crsinst", "-verbose"));
        assertTrue(m_printed, m_printed.contains(
            "PRVP-1062 : One of '-n,-file,-responseFile,-upgrade' options must be specified."));

        // A -p value outside crs, ha and database is refused, and the usage of comp sys is
        // printed.
        assertNull(parse("comp", "sys", "-n", "node1", "-p", "nosuchproduct"));
        assertTrue(m_printed, m_printed.contains("PRVP-1001 : Invalid command line syntax." + LSEP + LSEP +
            "USAGE:" + LSEP + "cluvfy comp sys [-n <node_list>] -p {crs|ha|database} "));

        // Putting -n as the last argument leaves the option without a value.
        assertNull(parse("comp", "nodereach", "-n"));
        assertTrue(m_printed, m_printed.contains(
            "PRVP-1037 : The value of \"-n\" option is missing. See usage for detail."));
    }

    @Test
    public void helpAloneGivesTheGenericUsageAndNoCommand() throws Exception
    {
        PrintStream saved = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try
        {
            // CLSyntax.validate is called directly here, so no ParamManager is involved; -help
            // alone yields no command, which shows as a null return.
            assertNull(CLSyntax.validate("19.0.0.0.0", new String[] {"-help"}));
        }
        catch (RuntimeException e)
        {
            // A RuntimeException is turned into a failure whose message names the option.
            fail("-help: " + e);
        }
        finally
        {
            System.setOut(saved);
        }
        assertTrue(out.toString("UTF-8"), out.toString("UTF-8").contains(
            "cluvfy [-help|-version]" + LSEP + "cluvfy stage {-list|-help}" + LSEP));
    }
}
