package oracle.ops.verification.framework.param.parser;

import java.util.List;

import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Validate if ASM is combined with storage ID or flag Oracle File type not to have software value.
 */
public class ASMNotCombinedWithSValidator extends CLSyntaxValidator
{

    /**
     * If ASM is combined with storage ID or flag Oracle File Type to have software value, throw
     * InvalidCLException.
     * 
     * @param clTokens
     *            List of CL arguments provided to CVU
     * @param command
     *            clTokens corresponds to this command
     * @throws InvalidCLException
     */
    @Override
    public void isValid(List<String> clTokens, CLCommand command) throws InvalidCLException
    {
        String storageIDList = CVUVariables.getValue(CVUVariableConstants.STORAGE_ID_LIST);
        String asmFlag = CVUVariables.getValue(CVUVariableConstants.ASM_FLAG);
        String oracleFileType = CVUVariables.getValue(CVUVariableConstants.ORACLE_FILE_TYPE);
        // Any non-empty ASM flag counts as set, whatever its text.
        if (VerificationUtil.isStringGood(asmFlag) && VerificationUtil.isStringGood(storageIDList))
            throw new InvalidCLException(s_msgBundle.getMessage("1058", true));

        // The file type is compared case-sensitively against the three software types; any other
        // type may be combined with the ASM flag.
        if (VerificationUtil.isStringGood(asmFlag)
           && VerificationUtil.isStringGood(oracleFileType)  
           && (oracleFileType.equals("rac_software") 
               || oracleFileType.equals("software") || oracleFileType.equals("gi_software")))
            throw new InvalidCLException(s_msgBundle.getMessage("1059", true));
    }
}
