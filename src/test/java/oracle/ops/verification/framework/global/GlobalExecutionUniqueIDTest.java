package oracle.ops.verification.framework.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.ops.verification.framework.command.LocalNodeWorkDir;
import oracle.ops.verification.framework.engine.ResultSet;

import org.junit.Test;

/**
 * Free user IDs of the local node, through the node-side helper: IDs handed out in a fixup session
 * are not handed out again, also when a round finds fewer common IDs than wanted.
 */
public class GlobalExecutionUniqueIDTest
{
  @Test
  public void idsOfARoundShortOfTheWantedCountAreNotHandedOutAgain() throws Exception
  {
    String[] nodes = { LocalNodeWorkDir.setUp() };
    GlobalExecution global = new GlobalExecution();
    // the first free ID is taken, so the next round of six finds only five of them
    List<String> first = global.getUniqueUID(nodes, 1, new ResultSet());
    assertEquals(1, first.size());
    List<String> six = global.getUniqueUID(nodes, 6, new ResultSet());
    Set<String> handedOut = new HashSet<String>(six);
    assertEquals(six.toString(), 6, handedOut.size());
    assertFalse(handedOut.contains(first.get(0)));

    List<String> next = global.getUniqueUID(nodes, 1, new ResultSet());
    assertEquals(1, next.size());
    assertFalse(six + " " + next, handedOut.contains(next.get(0)));
  }
}
