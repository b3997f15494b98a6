/*
 * Placeholder task for VMM parameter checks: its name and description come from the message
 * bundle, so it can be listed, but performTask throws UnsupportedOperationException.
 */
package oracle.ops.verification.framework.engine.task;

public class sTaskCheckVMMParameters extends Task {
  public sTaskCheckVMMParameters(String nodeList[], String parameter, int refValue, String cmd) {
    super(nodeList);
  }

  /**
   * All three arguments are ignored, and Task's no-argument constructor runs implicitly.
   */
  public sTaskCheckVMMParameters(String name, String values, String paramids) {

  }

  @Override
  public boolean performTask() {
    throwUOException("performTask");
    return false;
  }

  @Override
  public String getDefaultDescription() {
    return s_gMsgBundle.getMessage("12931", false);
  }

  @Override
  public String getDefaultElementName() {
    return  s_gMsgBundle.getMessage("12930", false);
  }

  private void throwUOException(String method) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("Operation '" + method + "' is not supported on this platform");
  }
}
