/*
 * Maps a stage ID, compared without regard to case, to a newly built Stage subclass that receives
 * the given mode. An unrecognized ID raises InvalidStageException. Constructors such as
 * RDBMSInstallStage's run init, so a StageInitException from them reaches the caller.
 */
package oracle.ops.verification.framework.engine.stage;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;

/**
 * This class creates appropriate verification stage based on the stage ID
 * provided to it.
 *
 */
public class StageFactory implements VerificationConstants {

  /**
   * Creates the verification stage for the given stage ID.
   *
   * @throws InvalidStageException if the stage ID is not known
   */
  public static Stage createStage(String stageID, int mode)
      throws InvalidStageException, StageInitException {
    if (Trace.isLevelEnabled(2)) {
      Trace.out("Entry");
    }
    // A null stageID throws NullPointerException here, since equalsIgnoreCase is called on it.
    if (stageID.equalsIgnoreCase("hwos")) {
      return new HWOSSetupStage(mode);
    }

    else if (stageID.equalsIgnoreCase("cfs")) {
      return new CFSSetupStage(mode);
    }

    else if (stageID.equalsIgnoreCase("crsinst")) {
      return new ClusterSvcSetupStage(mode);
    }

    else if (stageID.equalsIgnoreCase("hacfg")) {
      return new HAConfigStage(mode);
    }

    else if (stageID.equalsIgnoreCase("dbinst")) {
      return new RDBMSInstallStage(mode);
    }

    else if (stageID.equalsIgnoreCase("dbcfg")) {
      return new DBConfigStage(mode);
    }
    else if (stageID.equalsIgnoreCase("nodeadd")) {
      return new NodeAddStage(mode);
    }
    else if (stageID.equalsIgnoreCase("nodedel")) {
      return new NodeDelStage(mode);
    }
    else if (stageID.equalsIgnoreCase("acfscfg")) {
      return new USMConfigStage(mode);
    }

    else if (stageID.equalsIgnoreCase("appcluster")) {
      return new AppClusterStage(mode);
    }
    
    else if (stageID.equalsIgnoreCase("patch")) {
      return new PatchAppStage(mode);
    }     
    else {
      // The exception message includes the rejected ID unchanged.
      throw new InvalidStageException("Invalid Stage " + "ID: " + stageID);
    }

  }

}
