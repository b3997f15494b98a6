package oracle.ops.verification.framework.engine.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.ops.verification.framework.engine.ComponentRun;

/**
 * "cluvfy comp gns -precrsinst -n <this host> -domain example.com" without "-vip": the domain is
 * checked and no VIP check runs on a VIP that was not given.
 */
public class GnsPreCrsinstDomainOnlyTest
{
    @Test
    public void domainWithoutVipChecksTheDomainOnly() throws Exception
    {
        String node = ComponentRun.setUpLocalNode();
        ComponentRun run = new ComponentRun("comp", "gns", "-precrsinst", "-n", node,
            "-domain", "example.com");

        assertTrue(run.m_printed, run.m_printed.contains("  Verifying GNS domain check ...PASSED"));
        assertFalse(run.m_printed, run.m_printed.contains("\"null\""));
        assertTrue(run.m_printed, run.m_passed);
    }
}
