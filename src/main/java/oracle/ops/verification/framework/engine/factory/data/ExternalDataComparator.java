package oracle.ops.verification.framework.engine.factory.data;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.pluggable.PluggableTaskUtil;
import oracle.cluster.verification.pluggable.VerificationExecutableException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Analyzes collected output with an analyzer executable of its own. The analyzer gets the
 * collected value as its last argument and reports its verdict in the tagged form that the
 * verification executables use. A global analyzer (a local node check) runs once on the local
 * node and gets the collected values of all nodes, each as an argument of the form
 * <code>name=value</code>; any other analyzer runs on each node with that node's value.
 */
public class ExternalDataComparator implements DataComparator
{
    private static final String LSEP = System.getProperty("line.separator");

    /**
     * The name of the argument that carries the collected value to the analyzer.
     */
    private static final String COLLECTED_ARG = "COLLECTED";

    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prve");

    private ExecutableInfo m_analyzerExecInfo;

    /**
     * Creates a comparator that runs an analyzer executable.
     *
     * @param analyzerExecInfo the description of the analyzer executable
     */
    public ExternalDataComparator(ExecutableInfo analyzerExecInfo)
    {
        m_analyzerExecInfo = analyzerExecInfo;
    }

    /**
     * Runs the analyzer on the collected values. Results that collected nothing are handed on as
     * they are.
     *
     * @param resultSet the results of the verification executable
     * @return the verdict of the analyzer
     * @throws ResultAnalyzerException when the analyzer cannot be run
     */
    @Override
    public ResultSet analyzeResult(ResultSet resultSet) throws ResultAnalyzerException
    {
        ResultSet analyzedRS = new ResultSet();
        List<String> names = new ArrayList<String>();
        List<String> values = new ArrayList<String>();

        Hashtable table = resultSet.getResultTable();
        Enumeration keys = table.keys();
        while (keys.hasMoreElements())
        {
            String name = (String) keys.nextElement();
            Result result = (Result) table.get(name);
            if (result.getStatus() != 1)
            {
                analyzedRS.addResult(name, result);
                continue;
            }

            String value = null;
            try
            {
                value = result.getActualValue();
            }
            catch (ResultValuesUnavailableException e)
            {
                Trace.out("No collected value for " + name);
            }

            if (value == null)
            {
                Result failed = new Result(name, 2);
                failed.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("0011",
                                                                                       true)));
                analyzedRS.addResult(name, failed);
                continue;
            }
            names.add(name);
            values.add(value);
        }

        if (names.isEmpty())
        {
            return analyzedRS;
        }

        if (m_analyzerExecInfo.isLocalNodeCheck())
        {
            ExecutableInfo analyzerInfo = (ExecutableInfo) m_analyzerExecInfo.clone();
            for (int i = 0; i < names.size(); i++)
            {
                analyzerInfo.addExecArgument(new ExecutableArgument(COLLECTED_ARG, ArgType.DEFINED,
                                             DataType.STRING, names.get(i) + "=" + values.get(i)));
            }
            analyzedRS.addResultSetData(runAnalyzer(VerificationUtil.getLocalNode(),
                                                    analyzerInfo));
        }
        else
        {
            for (int i = 0; i < names.size(); i++)
            {
                ExecutableInfo analyzerInfo = (ExecutableInfo) m_analyzerExecInfo.clone();
                analyzerInfo.addExecArgument(new ExecutableArgument(COLLECTED_ARG, ArgType.DEFINED,
                                                                    DataType.STRING, values.get(i)));
                analyzedRS.addResultSetData(runAnalyzer(names.get(i), analyzerInfo));
            }
        }
        return analyzedRS;
    }

    /**
     * Runs the analyzer on a node.
     */
    private ResultSet runAnalyzer(String node, ExecutableInfo analyzerInfo)
        throws ResultAnalyzerException
    {
        Trace.out("Running analyzer " + analyzerInfo.getExecutableName() + " on node " + node);
        try
        {
            return PluggableTaskUtil.execExecutable(new String[] { node }, analyzerInfo);
        }
        catch (VerificationExecutableException e)
        {
            Trace.out("Analyzer " + analyzerInfo.getExecutableName() + " failed: " +
                      e.getMessage());
            throw new ResultAnalyzerException(s_msgBundle.getMessage("0013", true) + LSEP +
                                              e.getMessage());
        }
    }
}
