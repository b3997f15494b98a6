package oracle.ops.verification.helper;

import oracle.ops.verification.framework.VerificationConstants;

/**
 * Constants shared by the code that runs the CVU helper program (cvuhelper) and reads its output.
 * It carries the verification constants (separators, result tags) that this code uses beside
 * them.
 */
public interface CVUHelperConstants extends VerificationConstants
{
}
