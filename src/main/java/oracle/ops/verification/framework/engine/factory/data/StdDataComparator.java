package oracle.ops.verification.framework.engine.factory.data;

import java.util.Enumeration;
import java.util.Hashtable;

import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.pluggable.ReferenceInfo;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Compares the value that an executable collected on each node (the text between its COLLECTED
 * tags) with one piece of reference data. A node passes when its value meets the reference.
 */
public class StdDataComparator implements DataComparator
{
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prve");

    private ReferenceInfo m_referenceInfo;

    /**
     * Creates the comparator.
     *
     * @param referenceInfo the reference data that the collected values are compared with
     */
    public StdDataComparator(ReferenceInfo referenceInfo)
    {
        m_referenceInfo = referenceInfo;
    }

    /**
     * Compares the collected value of each node with the reference. Results whose execution
     * failed are handed on as they are; a successful result without a collected value is an
     * operation failure.
     *
     * @param resultSet the results of the executable
     * @return the verdict for each node
     * @throws ResultAnalyzerException never; the comparison itself cannot fail
     */
    @Override
    public ResultSet analyzeResult(ResultSet resultSet) throws ResultAnalyzerException
    {
        ResultSet analyzedRS = new ResultSet();
        String expected = m_referenceInfo.toString();
        Hashtable table = resultSet.getResultTable();
        Enumeration keys = table.keys();
        while (keys.hasMoreElements())
        {
            String name = (String) keys.nextElement();
            Result result = (Result) table.get(name);
            if (result.getStatus() != Result.OPERATION_SUCCESSFUL)
            {
                analyzedRS.addResult(name, result);
                continue;
            }

            String collected = null;
            try
            {
                collected = result.getActualValue();
            }
            catch (ResultValuesUnavailableException e)
            {
                Trace.out("No collected value for " + name);
            }

            Result analyzed = new Result(name);
            if (collected == null)
            {
                analyzed.setStatus(Result.OPERATION_FAILED);
                analyzed.addErrorDescription(new ErrorDescription(
                    s_msgBundle.getMessage("0011", true)));
                analyzedRS.addResult(name, analyzed);
                continue;
            }

            analyzed.setHasResultValues(true);
            analyzed.setExpectedValue(expected);
            analyzed.setActualValue(collected);
            if (m_referenceInfo.isSatisfiedBy(collected))
            {
                analyzed.setStatus(Result.OPERATION_SUCCESSFUL);
            }
            else
            {
                Trace.out("Value " + collected + " on " + name + " does not meet " + expected);
                analyzed.setStatus(Result.VERIFICATION_FAILED);
                analyzed.addErrorDescription(new ErrorDescription(s_msgBundle.getMessage("0017",
                    true, new String[] { expected, collected })));
            }
            analyzedRS.addResult(name, analyzed);
        }
        return analyzedRS;
    }
}
