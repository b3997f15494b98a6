package oracle.ops.verification.framework.engine.task;

/**
 * This is a placeholder upgrade check that does nothing: the constructor ignores the node list and
 * both mode setters are empty.
 */
public class sTaskUpgCheckASMDiscoveryString extends Task {

    public sTaskUpgCheckASMDiscoveryString(String[] nodeList) {
    }

    void setMute() {
        return;
    }

    void setSIHAMode() {
        return;
    }

    /**
     * This check performs no work.
     *
     * @return always false
     */
    public boolean performTask() {
        // Callers see this check as failed every time.
        return false;
    }

    /**
     * Gets the default element name
     *
     * @return default element name
     */
    public String getDefaultElementName() {
        return s_gMsgBundle.getMessage("4650", false);
    }

    /**
     * Gets the default description
     *
     * @return default description
     */
    public String getDefaultDescription() {
        return s_gMsgBundle.getMessage("4651", false);
    }
}
