package oracle.ops.verification.framework.util;

import java.io.File;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.config.VDMUtil;

/**
 * Locates the files of the tool's own installation: data files, the command files copied to the
 * nodes for remote execution, and the home that holds the tool's binaries. All of them are found
 * under the CV home.
 */
public class CVUAutoUpdateManager
{
  private CVUAutoUpdateManager()
  {
  }

  /**
   * Resolves a path relative to the CV home, for example "cv/cvdata/admin.xml".
   *
   * @param relativePath the path below the CV home
   * @return the file's full path
   */
  public static String getCVUFileLocation(String relativePath)
  {
    String location = new File(getDerivedCVUHome(), relativePath).getPath();
    Trace.out(5, "CVU file location for '" + relativePath + "' is '" + location + "'");
    return location;
  }

  /**
   * Returns the CV home as an absolute path without a trailing separator: the location the tool
   * runs from (its bootstrap location).
   *
   * @return the CV home's absolute path
   */
  public static String getDerivedCVUHome()
  {
    return new File(VerificationUtil.getCVHome()).getAbsoluteFile().toPath().normalize().toString();
  }

  /**
   * Returns the home whose bin directory holds the lsnodes tool that lists the nodes of a vendor
   * clusterware: the tool's own home, whether it runs from the command line or through the API.
   *
   * @param isAPIMode true when the tool runs through its Java API
   * @return the home that holds bin/lsnodes
   */
  public static String getLSNodesHome(boolean isAPIMode)
  {
    String home = getDerivedCVUHome();
    Trace.out("lsnodes home (" + (isAPIMode ? "API mode" : "command line") + "): " + home);
    return home;
  }

  /**
   * Returns the files that are copied to each node for remote execution, as admin.xml lists
   * them (rem_cmd_files).
   *
   * @return the files' absolute paths; null when admin.xml lists none
   */
  public static String[] getCmdFiles4RemExec()
  {
    return VDMUtil.getCmdFiles4RemExec();
  }
}
