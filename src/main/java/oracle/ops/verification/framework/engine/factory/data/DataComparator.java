package oracle.ops.verification.framework.engine.factory.data;

import oracle.ops.verification.framework.engine.ResultSet;

/**
 * Analyzes the output that an executable collected on the nodes (or from the databases) against
 * the reference data of its task, and gives the verdict of the task.
 */
public interface DataComparator
{
    /**
     * Analyzes the collected output.
     *
     * @param resultSet the results of the executable, one per node or database
     * @return the results of the analysis
     * @throws ResultAnalyzerException when the output cannot be analyzed
     */
    public ResultSet analyzeResult(ResultSet resultSet) throws ResultAnalyzerException;
}
