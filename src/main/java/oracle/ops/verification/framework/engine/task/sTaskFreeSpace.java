package oracle.ops.verification.framework.engine.task;

import oracle.ops.mgmt.trace.Trace;

/**
 * Platform part of the free space checks: builds the command that reports the file system of a
 * location and reads the fields of its output. The output line holds, in this order, the file
 * system (0), its type (1), its size (2), the used (3) and the available (4) space in MB, the
 * capacity (5) and the mount point (6).
 */
public class sTaskFreeSpace
{
    private static final String DF_CMD = "/bin/df -P -T -m ";

    private static final String UNKNOWN = "UNKNOWN";

    private static final int MOUNT_POINT_FIELD = 6;

    private Task m_genTask;

    /**
     * Creates the platform part for building commands and reading their output only.
     */
    public sTaskFreeSpace()
    {
        this(null);
    }

    /**
     * @param genTask the free space task that uses this platform part
     */
    public sTaskFreeSpace(Task genTask)
    {
        m_genTask = genTask;
    }

    /**
     * @param location the location whose file system is reported
     * @return the command that reports the file system of the location
     */
    public String getCommand(String location)
    {
        String cmd = DF_CMD + "'" + location.replace("'", "'\\''") + "'";
        Trace.out("free space command" + ((m_genTask != null) ? " for " + m_genTask.getTaskID() : "")
                  + ": " + cmd);
        return cmd;
    }

    /**
     * Reads one field of the last line of the command's output. The mount point field takes the
     * rest of the line, so a mount point with blanks stays whole.
     *
     * @param cmdOut output of the command from {@link #getCommand(String)}
     * @param field  index of the field
     * @return the field, or "UNKNOWN" if the output does not hold it
     */
    public String getData(String cmdOut, int field)
    {
        if (cmdOut == null)
        {
            return UNKNOWN;
        }
        String[] lines = cmdOut.trim().split("\\r?\\n");
        String dataLine = lines[lines.length - 1].trim();
        String[] fields = dataLine.split("\\s+", MOUNT_POINT_FIELD + 1);
        if (field < 0 || field >= fields.length || fields.length < MOUNT_POINT_FIELD + 1)
        {
            Trace.out("field " + field + " not found in output '" + cmdOut + "'");
            return UNKNOWN;
        }
        return fields[field].trim();
    }
}
