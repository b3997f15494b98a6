/*
 * Builds the FixupData for a pluggable verification task from its ResultSet. getFixupData picks
 * the fixable nodes: the failed nodes when any node failed, and the nodes with warnings otherwise.
 * It returns null when there are none. Task IDs listed in PluggableTasksWithFixupData then get
 * task-specific instructions or a shell script with arguments from generateFixupForPluggableTask,
 * and any other task gets a FixupData holding only the node list. The class holds no state apart
 * from one static message bundle.
 */
package oracle.cluster.verification.pluggable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.fixup.FixupConstants;
import oracle.cluster.verification.fixup.FixupData;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.PluggableTaskContext;
import oracle.ops.verification.framework.engine.factory.data.ExecutableArgument;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

public abstract class PluggableFixupDataFactory
{
    /**
     * Used only to build the 5301 error text when the CRS home cannot be found for the GSD
     * resource check.
     */
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

    /**
     * When any node has failed, nodes that only warned are left out. For example, if node A failed
     * and node B warned, the fixable nodes are [A]. Callers must handle a null return when no node
     * has the chosen status.
     */
    public static FixupData getFixupData(final String taskID,
                                         final PluggableTaskContext pluggableCtx,
                                         final ResultSet resultSet)
    {
        FixupData fixupData  = null;
        String[]  fixableNodes = null;

        // status 3: failed nodes, status 4: nodes with warnings
        if(resultSet.anyFailure()) {
            fixableNodes = resultSet.getNodesWithStatus(3);
        }
        else {
            fixableNodes = resultSet.getNodesWithStatus(4);
        }

        // Generate the FixupData only if there are fixable nodes
        if(null != fixableNodes && fixableNodes.length > 0)
        {
            // The contains check comes before valueOf because an enum's valueOf throws for a name
            // it does not know. Unknown task IDs fall through to the plain node-list FixupData.
            if(PluggableTasksWithFixupData.contains(taskID)) {
                fixupData = generateFixupForPluggableTask(PluggableTasksWithFixupData.valueOf(taskID),
                                                          resultSet, pluggableCtx, fixableNodes);
            }
            else {
                fixupData = new FixupData(Arrays.asList(fixableNodes));
            }
        }

        return fixupData;
    }

    /**
     * Every case starts from a FixupData over all fixable nodes. The Result is used only by the
     * GSD case, and scriptArgsList only by the cases that add a script. Any enum constant without
     * a case gets the bare node list.
     */
    private static FixupData generateFixupForPluggableTask(final PluggableTasksWithFixupData task,
                                                           ResultSet resultSet,
                                                           final PluggableTaskContext pluggableCtx,
                                                           final String[] fixableNodes)
    {
        FixupData fixupData = new FixupData(Arrays.asList(fixableNodes));
        String localNode = VerificationUtil.getLocalNode();
        Result result = new Result(localNode) ;
        List<String> scriptArgsList = new ArrayList<>();

        switch (task) {
        case CHECK_DEFAULTTASKSMAX:
            {
                List<ExecutableArgument> args = pluggableCtx.getExecInfo().getExecutableArgs();
                // The default 65535 is kept unless an argument named "expected" (any case) with a
                // name and value that pass isStringGood is present. If several arguments match,
                // the last one wins.
                String expectedValue = "65535";
                for (ExecutableArgument arg : args) {
                    String argName = arg.getArgName();
                    String argVal = arg.getArgVal(false);
                    if ( VerificationUtil.isStringGood(argName) && VerificationUtil.isStringGood(argVal)){
                        if(argName.equalsIgnoreCase("expected")) {
                            expectedValue = argVal;
                        }
                    }
                }
                fixupData.addFixupInstruction("EXPECTED", expectedValue);
                break;
            }
        case ENABLED_HUGE_PAGE:
        {
            scriptArgsList.add("-getfixupdata");
            fixupData.addFixupScript(FixupConstants.ScriptType.SHELL, "checkhugepage.sh", scriptArgsList);
            break;
        }
        case CHECK_ZEROCONF:
        {
            scriptArgsList.add("-getfixupdata");
            fixupData.addFixupScript(FixupConstants.ScriptType.SHELL, "zeroconf.sh", scriptArgsList);
            break;
        }
        case CHECK_GSD_RESOURCE:
        {
            // getCRSHome reports its outcome through result. Status 1 together with a usable path
            // gives a CRSHOME instruction. Any other outcome marks only the local node as failed
            // for fixup generation, even when other nodes are fixable.
            String crsHome = VerificationUtil.getCRSHome(localNode, result);
            // status 1: success
            if(result.getStatus() == 1 && VerificationUtil.isStringGood(crsHome))
            {
                fixupData.addFixupInstruction("CRSHOME", crsHome);
            }
            else {
                ErrorDescription fixupGenFailedErrorDesc = new ErrorDescription(s_msgBundle.getMessage("5301", true));
                fixupData.addFixupGenerationFailedNode(localNode, fixupGenFailedErrorDesc);
            }
            break;
        }
        case CHECK_DAX_ACCESS:
        {
            scriptArgsList.add("-getfixupdata");
            // The script receives -getfixupdata first and then the RAC user value.
            scriptArgsList.add(CVUVariables.getValue(CVUVariableConstants.RAC_USER));
            fixupData.addFixupScript(FixupConstants.ScriptType.SHELL, "check_dax_access.sh", scriptArgsList);
            break;
        }
        case MAX_LOCKED_MEM:
        case MEMLOCK_LIMIT:
        {
            // Both memlock tasks share one fixup: the expected and actual values for each node,
            // USER set to the user.name property of the running JVM, and checkmemlock.sh.
            loadExpectedAndActualValueFromResultSet(fixableNodes, resultSet, fixupData);
            fixupData.addFixupInstruction("USER", System.getProperty("user.name"));
            scriptArgsList.add("-getfixupdata");
            fixupData.addFixupScript(FixupConstants.ScriptType.SHELL, "checkmemlock.sh", scriptArgsList);
            break;
        }
        case REVERSE_PATH_FILTER:
        {
            // Here the private network list comes before -getfixupdata, which is the reverse of
            // the argument order in the DAX case.
            scriptArgsList.add(CVUVariables.getValue(CVUVariableConstants.PVT_NETWORKS_LIST));
            scriptArgsList.add("-getfixupdata");
            fixupData.addFixupScript(FixupConstants.ScriptType.SHELL, "check_rp_filter.sh", scriptArgsList);
            break;
        }
        default :
            break;
        }
        return fixupData;
    }
    
    /**
     * For every fixable node it stores the actual and expected values of that node's result. A
     * value becomes the empty string when the node has no result, when fetching the values throws,
     * or when it is null. It returns the same FixupData it was given.
     */
    private static FixupData loadExpectedAndActualValueFromResultSet(final String[] fixableNodes,
                                                                     final ResultSet resultSet,
                                                                     final FixupData fixupData)
    {
        for ( String node : fixableNodes )
        {
            Result nodeResult = resultSet.getResult(node);
            String actualValue = "";
            String expectedValue = "";
            
            if(null != nodeResult){
                // If getActualValue succeeds and getExpectedValue then throws, actualValue keeps
                // the value it fetched while expectedValue stays "".
                try {
                    actualValue = nodeResult.getActualValue();
                    expectedValue = nodeResult.getExpectedValue();
                    
                } catch (ResultValuesUnavailableException e) {
                    Trace.out("Ignoring : Expected or Actual value is not available for node " + node);
                }
            }
            
            // Null values are turned into "", so every fixable node always gets an entry for both
            // values.
            fixupData.setActualValue(node, ((actualValue == null)? "" : actualValue));
            fixupData.setExpectedValue(node, ((expectedValue == null)? "" : expectedValue));
        }
        
        return fixupData;
    }
}
