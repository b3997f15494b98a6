package oracle.ops.verification.framework.engine.task;

import java.util.HashMap;

import oracle.ops.verification.framework.engine.ResultSet;

/**
* Class to check package versions. Package version checks are not
* supported on this platform.
*/
public class sTaskCheckRPMVersion {

  /**
   * Always throws UnsupportedOperationException, naming the requested method in the message.
   */
  private void throwUOException(String method) throws UnsupportedOperationException {
    throw new UnsupportedOperationException("Operation '" + method + "' is not supported on this platform");
  }

  /**
   * Package version checks are not supported here; calling either method always throws.
   */
  public void performVerification(String[] nodeList, HashMap<String, String> nodeVersionPair, ResultSet rpmVerResults) {
    throwUOException("performVerification");
  }

  public String getExpectedRPMVersion() {
    throwUOException("getExpectedRPMVersion");
    return null;
  }
}
