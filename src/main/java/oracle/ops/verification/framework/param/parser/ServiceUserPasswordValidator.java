/*
 * Makes sure a Windows service user password is stored for later checks. If no service user name
 * is already in the CVU variables, it asks the Windows security layer for the service user of the
 * Oracle home. It then prompts on the console for that user's password and stores the answer in
 * WINSEC_SERVICE_PASSWORD. Failures in the lookup or the prompt are traced and rethrown as
 * InvalidCLException with the original message.
 */
package oracle.ops.verification.framework.param.parser;

import java.util.List;

import oracle.cluster.util.ConsoleUtil;
import oracle.cluster.util.ConsoleUtilException;
import oracle.cluster.winsecurity.Home;
import oracle.cluster.winsecurity.WinSecurityFactory;
import oracle.cluster.winsecurity.WindowsSecurityException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Validate Service User Password and set it in variable
 */ 
public class ServiceUserPasswordValidator extends CLSyntaxValidator {
    
    /** 
     * Prompt for password interactively. 
     * 
     * @param clTokens 
     *      List of CL arguments provided to CVU 
     * @param command 
     *      clTokens corresponds to this command 
     * @throws InvalidCLException 
     */
    @Override
    public void isValid(List<String> clTokens, CLCommand command) throws
        InvalidCLException {
        // The variable is looked up by the constant's name string here, unlike the ORACLE_HOME
        // lookup below, which passes the constant itself.
        String serviceUser = CVUVariables.getValue(CVUVariableConstants.WINSEC_SERVICE_USERNAME.name());
        ConsoleUtil consoleUtil = new ConsoleUtil();
        // A user name given beforehand skips the Windows security lookup entirely; only the
        // password prompt then runs.
        if (!VerificationUtil.isStringGood(serviceUser)) {
            String destloc = VerificationUtil.getDestLoc();
            String srcloc = VerificationUtil.getCVHome();
            String oracleHome =
                CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
            try {
                WinSecurityFactory wsecFac =
                    WinSecurityFactory.getInstance(srcloc, destloc);
                Home home = wsecFac.getHome(oracleHome, new Version());
                // The resolved name is needed because it fills in prompt message 1048.
                serviceUser = home.getServiceUserFromHomePath().getUsername();
            } catch (WindowsSecurityException e) {
                Trace.out("WindowsSecurityException " + e.getMessage());
                Trace.out(e);
                // Converts the security failure into a command-line error, so validation stops
                // before any prompt appears.
                throw new InvalidCLException(e.getMessage());
            }
        }
        
        try {
            String passwdMessage =
                s_msgBundle.getMessage("1048", false, new String[] { serviceUser });
            // The console input becomes the stored value as entered, with no check for empty
            // input.
            String s_password = new String(consoleUtil.readPassword(passwdMessage));
            CVUVariables.setValue(CVUVariableConstants.WINSEC_SERVICE_PASSWORD,
                                  s_password);
        } catch (ConsoleUtilException e) {
            Trace.out("Console util failed" + e.getMessage());
            Trace.out(e);
            throw new InvalidCLException(e.getMessage());
        }
    }
}
