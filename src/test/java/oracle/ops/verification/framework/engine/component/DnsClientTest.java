package oracle.ops.verification.framework.engine.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import oracle.ops.verification.framework.engine.ComponentRun;

/**
 * "cluvfy comp dns -client -domain example.com -vip 192.0.2.77": the client checks the GNS VIP
 * given, not the loopback address.
 */
public class DnsClientTest
{
    @Test
    public void clientChecksTheGivenVip() throws Exception
    {
        ComponentRun.setUpLocalNode();
        ComponentRun run = new ComponentRun("comp", "dns", "-client", "-domain", "example.com",
            "-vip", "192.0.2.77");

        assertTrue(run.m_printed, run.m_printed.contains("192.0.2.77"));
        assertFalse(run.m_printed, run.m_printed.contains("127.0.0.1"));
    }
}
