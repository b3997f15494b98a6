/*
 * Checks whether the clusterware release in a source home falls inside any of a list of version
 * ranges, so that the home can be upgraded to a destination version. The task reads the home's
 * release from the single-instance HA stack when HA is configured, and otherwise from the CRS home
 * on the first node. A containing range records success. Otherwise the task works out a required
 * version from the range minimums and reports it. Result codes and messages go to the inherited
 * result set and report, and the final outcome is taken from whether all recorded results
 * succeeded.
 */
package oracle.ops.verification.framework.engine.task;

import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.InvalidRangeManipulationException;
import oracle.ops.verification.framework.util.RangeOfValue;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.helper.CVUHelperConstants;

public class TaskUpgradeSuitability extends Task implements CVUHelperConstants
{

   private String m_home; // source home
   private String m_destVersion; // dest clusteware version
   private List<RangeOfValue> m_srcHomeVersions; // list of source home version
                                                 // that is suitable

   public TaskUpgradeSuitability(List<RangeOfValue> srcHomeVersions)
   {
      // Takes the home from the configured CRS home variable, and the destination version from
      // DEST_VERSION, or "19.0.0.0.0" when that variable is unset.
      this(CVUVariables.getValue(CVUVariableConstants.oracle_install_crs_configuredCRSHome),srcHomeVersions,
               CVUVariables.getValue(CVUVariableConstants.DEST_VERSION) != null ? CVUVariables.getValue(CVUVariableConstants.DEST_VERSION) : "19.0.0.0.0");
   }
   
   public TaskUpgradeSuitability(String home, List<RangeOfValue> srcHomeVersions, String destVersion)
   {
      super();
      m_srcHomeVersions = srcHomeVersions;
      m_home = home;
      m_destVersion = destVersion;
      Trace.out(5, "m_home=%s, m_destVersion=%s", new Object[] { m_home, m_destVersion });
   }

   @Override
   public boolean performTask()
   {
      ReportUtil.blankln();
      ReportUtil.println(s_gMsgBundle.getMessage("1272", false, new String[] { m_home, m_destVersion }));
      String requiredVersion = "";
      // Only the first node is queried, so m_nodeList must hold at least one node before
      // performTask runs.
      String node = m_nodeList[0];

      String homeVersion = null;
      if (VerificationUtil.isHAConfigured())
      {
         homeVersion = VerificationUtil.getSIHAReleaseVersion(true);
      }
      else
      {
         homeVersion = VerificationUtil.getCRSReleaseVersion(m_home, node);
      }
      VerificationLogData.log("Node=" + node + " homeVersion=" + homeVersion);

      // With no readable release, result code 2 is recorded for every node and the task returns
      // early, before any range matching or splitting of the version string.
      if (homeVersion == null)
      {
         ErrorDescription errDesc = new ErrorDescription("5316", new String[] { node }, s_msgBundle);
         m_resultSet.addErrorDescription(errDesc);
         m_resultSet.addResult(m_nodeList, 2);
         String msg = s_msgBundle.getMessage("5316", true, new String[] { node });
         ReportUtil.printError(msg + LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
         return false;
      }

      boolean isSuitable = false;
      // The first range containing homeVersion wins and adds result code 1 once. A range that
      // throws InvalidRangeManipulationException counts as not containing the version, and the
      // loop goes on to the next range.
      for (RangeOfValue srcHomeVersionRange : m_srcHomeVersions)
      {
         try
         {
            if (srcHomeVersionRange.contains(homeVersion))
            {
               isSuitable = true;
               m_resultSet.addResult(m_nodeList, 1);
               VerificationLogData.log("Found source home range " + srcHomeVersionRange + " that contains the homeVersion=" + homeVersion);
               break;
            }
         }
         catch (InvalidRangeManipulationException e)
         {
            isSuitable = false; // quietly fall through
         }
      }
      if(!isSuitable)
      {
         VerificationLogData.log("Did not find a source home range that contain the homeVersion=" + homeVersion);
         // Reduces the release to major.minor, e.g. "12.1.0.1.0" becomes "12.1", for comparing
         // against range minimums.
         String[] versionTokens = homeVersion.split("\\.");
         String homeVersionMajorMinor = null;
         if (versionTokens.length > 1)
         {
            homeVersionMajorMinor = versionTokens[0] + "." + versionTokens[1];
         }
         for(RangeOfValue srcHomeVersionRange : m_srcHomeVersions)
         {
            // A range minimum that shares the home's major.minor is taken at once and ends the
            // search. For example, home 12.1.0.1.0 with a range minimum of 12.1.0.2.0 gives
            // requiredVersion 12.1.0.2.0. Otherwise the earliest minimum later than the home's
            // major.minor is kept.
            if (srcHomeVersionRange.getMinValue().startsWith(homeVersionMajorMinor))
            {
               requiredVersion = srcHomeVersionRange.getMinValue();
               break;  
            }
            else if (VerificationUtil.isVersionPost(srcHomeVersionRange.getMinValue(), homeVersionMajorMinor))
            {
               // e.g. source home is 11.2
               // m_srcHomeVersion is 12.1, 12.2 and the latter set will pass on this, 
               // but we need to update requiredVersion only on the first encounter,
               // so if requiredVersion is not "", we do a comparation here
               if(!VerificationUtil.isStringGood(requiredVersion))
               {
                  requiredVersion = srcHomeVersionRange.getMinValue();
               }
               // comparing the new requiredVersion with the old one
               else if  (VerificationUtil.isVersionPre(srcHomeVersionRange.getMinValue(), requiredVersion))
               {
                  requiredVersion = srcHomeVersionRange.getMinValue();
               }                 
            }
         }
         VerificationLogData.log("requiredVersion determined to be " + requiredVersion);
         // Result code 3 marks the home as unsuitable. The error text appends the 1276 hint only
         // when a required version was found.
         m_resultSet.addResult(m_nodeList, 3);
         String msg = s_gMsgBundle.getMessage("1274", true, new String[] { m_home, m_destVersion });
         if(VerificationUtil.isStringGood(requiredVersion))
         {
            msg += " " + s_gMsgBundle.getMessage("1276", false, new String[] { requiredVersion, m_destVersion });
         }
         m_resultSet.addErrorDescription(new ErrorDescription(msg));
      }
      // allSuccess reflects the codes added above: code 1 passes, and code 3 sends control to the
      // failure branch.
      if (m_resultSet.allSuccess())
      {
         m_resultSet.setResultSummary(s_gMsgBundle.getMessage("1275", false,
               new String[] { m_home, m_destVersion }));
         ReportUtil.printResult(s_gMsgBundle.getMessage("1273", false,
               new String[] { m_home, m_destVersion }));
         return true;
      }
      else
      {
         // The required-version hint is rebuilt here because the printed result is built
         // separately from the error description added above.
         String requiredVersionMsg = "";
         if(VerificationUtil.isStringGood(requiredVersion))
         {
            requiredVersionMsg += " " + s_gMsgBundle.getMessage("1276", false, new String[] { requiredVersion, m_destVersion });
         }
         // The summary names this element and lists the failed nodes taken from the result set.
         m_resultSet.setResultSummary(s_gMsgBundle
               .getMessage("0299", false, new String[] { getElementName(),
                           VerificationUtil.strCollection2String(m_resultSet.getFailedNodes()) }));
         ReportUtil.printResult(s_gMsgBundle.getMessage("1274", false, new String[] { m_home, m_destVersion }) + requiredVersionMsg);
         ReportUtil.printErrorNodes(m_resultSet);
         return false;
      }

   }

   @Override
   public String getDefaultElementName()
   {
      // The name embeds the home and destination version, so it depends on the constructor having
      // set both fields.
      return s_gMsgBundle.getMessage("1271", false, new String[] { m_home, m_destVersion });

   }

   @Override
   public String getDefaultDescription()
   {
      return s_gMsgBundle.getMessage("1270", false);
   }
}
