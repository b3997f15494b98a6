package oracle.ops.verification.framework.param.parser;

import java.util.List;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Base class of the semantic checks that the command-line syntax file attaches to a command. After the
 * tokens of a command line have matched a command, <code>CLCommand.isSemanticsValid</code> creates each
 * validator named for that command and lets it check the whole command line.
 */
public abstract class CLSyntaxValidator
{
    /**
     * Message bundle of the command-line messages.
     */
    protected static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvp");

    /**
     * Checks the command line against the rule of this validator.
     *
     * @param clTokens list of the command-line tokens given to CVU
     * @param command the command that the tokens matched
     * @throws InvalidCLException if the command line breaks the rule
     */
    public abstract void isValid(List<String> clTokens, CLCommand command) throws InvalidCLException;
}
