/*
 * Writes a three-line configuration file, resolves it with InstallConfigResolver into the CVU
 * variables, and checks where each quoting form ends up.
 */
package oracle.ops.verification.framework.param;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * The quotes around the values of a root script configuration file (-file), as the variable file
 * resolver strips them.
 */
public class VariableFileResolverTest
{
    @Rule
    public TemporaryFolder m_tmp = new TemporaryFolder();

    @Test
    public void quotedValuesAreStrippedAndAnEmptyQuotedValueIsUnresolved() throws Exception
    {
        System.setProperty("CV_HOME", new File("").getAbsolutePath());
        VerificationUtil.setLocalHostName(VerificationUtil.getLocalHost());
        // This runs after CV_HOME and the host name are set and before the file is resolved.
        CVUVariables.initialize();
        File cfg = m_tmp.newFile("crsconfig_params");
        // The three lines cover a value wrapped in both single and double quotes, an unquoted
        // list, and a pair of single quotes with nothing inside.
        Files.write(cfg.toPath(), String.join("\n",
            "ORACLE_HOME='\"/u01/app/19.0.0/grid\"'",
            "NODE_NAME_LIST=node1,node2",
            "ORACLE_BASE=''").getBytes(StandardCharsets.UTF_8));

        List<String> unresolved = new ArrayList<String>();
        // The names of entries that yield no value are added to the list passed in.
        new InstallConfigResolver().resolve(cfg.getPath(), null, unresolved);

        assertEquals("/u01/app/19.0.0/grid", CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME));
        assertTrue(unresolved.toString(), unresolved.contains("ORACLE_BASE"));
    }
}
