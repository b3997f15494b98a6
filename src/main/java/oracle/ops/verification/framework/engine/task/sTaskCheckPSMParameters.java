/*
 * Placeholder task for PSM parameter checks: the constructors pass at most the node list on to
 * Task, and performTask, getDefaultDescription and getDefaultElementName each throw
 * UnsupportedOperationException naming the called method.
 */
package oracle.ops.verification.framework.engine.task;

/**
 * PSM parameter checks are not supported on this platform.
 */
public class sTaskCheckPSMParameters extends Task {
  public sTaskCheckPSMParameters(String nodeList[], String parameter, int refValue, String cmd) {
    super (nodeList);
  }

  /**
   * No explicit super call, so Task's no-argument constructor runs; all three arguments are
   * ignored.
   */
  public sTaskCheckPSMParameters(String name, String values, String paramids) {

  }

  @Override
  public boolean performTask() {
    throwUOException("performTask");
    return false;
  }

  @Override
  public String getDefaultDescription() {
    throwUOException("getDefaultDescription");
    return null;
  }

  @Override
  public String getDefaultElementName() {
    throwUOException("getDefaultElementName");
    return null;
  }

  private void throwUOException(String method) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("Operation '" + method + "' is not supported on this platform");
  }


}
