package oracle.ops.verification.framework.engine.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.ops.verification.framework.engine.ComponentRun;

/**
 * "cluvfy comp dns -server -domain example.com -vipaddress <an address alone>": the test DNS
 * server needs the address with its net mask and interface, and the check fails with that reason.
 */
public class DnsServerTest
{
    @Test
    public void serverWithoutNetMaskAndInterfaceFailsWithItsReason() throws Exception
    {
        ComponentRun.setUpLocalNode();
        ComponentRun run = new ComponentRun("comp", "dns", "-server", "-domain", "example.com",
            "-vipaddress", "192.0.2.60");

        assertTrue(run.m_printed, run.m_printed.contains(
            "PRVP-1042 : GNS virtual IP address should be in the format"));
        assertFalse(run.m_printed, run.m_passed);
    }
}
