package oracle.ops.verification.framework.util;

import oracle.ops.mgmt.trace.Trace;

/**
 * The state of a clusterware resource, as "crsctl stat resource" shows it on its STATE line (for
 * example "STATE=ONLINE on node1").
 */
public enum ResourceState
{
  /** The resource is online. */
  ONLINE,
  /** The resource is offline. */
  OFFLINE,
  /** The resource is partly online or in transition. */
  INTERMEDIATE,
  /** The state could not be read. */
  UNKNOWN;

  private static final String STATE_KEY = "STATE=";

  /**
   * Reads the state from the output of a "crsctl stat resource" command: the word that follows
   * "STATE=" on the first line holding it.
   *
   * @param output the command's output
   * @return the resource's state; UNKNOWN when no STATE line with a known state is found
   */
  public static ResourceState checkState(String output)
  {
    if (output == null)
    {
      return UNKNOWN;
    }
    for (String line : output.split("\\r?\\n"))
    {
      String trimmed = line.trim();
      if (trimmed.startsWith(STATE_KEY))
      {
        String stateText = trimmed.substring(STATE_KEY.length()).trim();
        int end = stateText.indexOf(' ');
        String state = (end > 0) ? stateText.substring(0, end) : stateText;
        for (ResourceState rs : values())
        {
          if (rs.name().equalsIgnoreCase(state))
          {
            Trace.out("resource state is " + rs);
            return rs;
          }
        }
        Trace.out("unrecognised resource state '" + state + "'");
        return UNKNOWN;
      }
    }
    Trace.out("no STATE line in output");
    return UNKNOWN;
  }
}
