package oracle.ops.verification.framework.engine.factory.data;

/**
 * Thrown when the output of an executable cannot be analyzed against its reference data.
 */
public class ResultAnalyzerException extends Exception
{
    /**
     * Creates the exception with the given message.
     *
     * @param msg the message of the exception
     */
    public ResultAnalyzerException(String msg)
    {
        super(msg);
    }
}
