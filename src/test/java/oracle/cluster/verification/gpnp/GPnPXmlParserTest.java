/*
 * Parsing gpnptool output that reports a missing daemon and carries no profile must throw
 * XmlParserException whose message is the tool's output word for word, not return a profile.
 */
package oracle.cluster.verification.gpnp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import oracle.cluster.verification.constraints.XmlParserException;

import org.junit.Test;

/**
 * The profile text that "gpnptool get" prints, parsed as ClusterwareUtil parses it.
 */
public class GPnPXmlParserTest
{
  @Test
  public void noDaemonOutputWithoutProfileIsReportedAsTheToolsError()
  {
    String output = "Error CLSGPNP_NO_DAEMON getting profile.";
    try
    {
      new GPnPXmlParser().parse(output);
      fail("no-daemon output was parsed as a profile");
    }
    catch (XmlParserException expected)
    {
      assertEquals(output, expected.getMessage());
    }
  }
}
