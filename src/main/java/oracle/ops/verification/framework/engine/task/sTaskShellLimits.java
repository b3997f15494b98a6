/*
 * Serves as the default shell-limit handler. isLimitFixable reports every resource and limit type
 * as not fixable. Each instance method, whether it builds a limit-query command or parses command
 * output, throws UnsupportedOperationException through throwUOException, with its own name in the
 * message.
 */
package oracle.ops.verification.framework.engine.task;

import oracle.cluster.verification.ShellLimitType;
import oracle.cluster.verification.ShellResourceType;

/**
 * Default shell limits task; every operation is reported as unsupported on this platform.
 **/

public class sTaskShellLimits {
    /**
     * Always throws, so none of the instance methods below ever returns normally, and their
     * callers must expect the exception.
     */
    private void throwUOException(String method) throws UnsupportedOperationException {
        throw new UnsupportedOperationException("Operation '" + method + "' is not supported on this platform");
    }

    public static boolean isLimitFixable(ShellResourceType resourceType, ShellLimitType limitType) {
        return false;
    }

    public String getSoftMaxProcLimitCommand() {
        throwUOException("getSoftMaxProcLimitCommand");
        // The return statement is never reached; it exists only because the method declares a
        // String result after a call that always throws.
        return null;
    }

    public String getHardMaxProcLimitCommand() {
        throwUOException("getHardMaxProcLimitCommand");
        return null;
    }

    public String getSoftMaxDescriptorLimitCommand() {
        throwUOException("getSoftMaxDescriptorLimitCommand");
        return null;
    }

    public String getHardMaxDescriptorLimitCommand() {
        throwUOException("getHardMaxDescriptorLimitCommand");
        return null;
    }

    /**
     * The -1 is never returned, since the call before it always throws; it only satisfies the
     * double return type.
     */
    public double getHardDescriptorLimit(String cmdOutput) {
        throwUOException("getHardDescriptorLimit");
        return -1;
    }

    public double getSoftDescriptorLimit(String cmdOutput) {
        throwUOException("getSoftDescriptorLimit");
        return -1;
    }

    public double getHardMaxProcLimit(String cmdOutput) {
        throwUOException("getHardMaxProcLimit");
        return -1;
    }

    public double getSoftMaxProcLimit(String cmdOutput) {
        throwUOException("getSoftMaxProcLimit");
        return -1;
    }
}
