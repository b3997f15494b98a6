/*
 * Stand-in for the PrCd (deployment) message bundle of the cluster management
 * libraries: the texts of the ids in PrCdMsgID.
 */
package oracle.cluster.resources;

import java.util.ListResourceBundle;

/**
 * Texts of the PrCd messages. Each row is an id with its text, cause and
 * action.
 */
public class PrCdMsg extends ListResourceBundle
{
  private static final Object[][] contents = {
    { "1001", new String[] { "Version", "*Cause:", "*Action:" } }
  };

  /**
   * @return the rows of this bundle
   */
  protected Object[][] getContents()
  {
    return contents;
  }
}
