package oracle.ops.verification.framework.util;

/**
 * This a data structure to have the file information.
 */
public class FileInfo 
{
    
    /**
     * Every field is null until its setter runs; toString prints "null" for unset fields.
     */
    private String m_fileName = null;

    private String m_fileOwner = null;

    private String m_fileGroup = null;

    private String m_filePermissions = null;

    private Permissions m_permissions = null;

    private String m_status = null;

    private String m_errorString = null;

    /**
     * Returns the file name corresponding to this FileInfo.
     * 
     * @return file name of this FileInfo.
     */
    public String getFileName() {
        return m_fileName;
    }

    /**
     * Sets the given file name to this FileInfo.
     * 
     * @param fileName
     *            name of the file
     */
    public void setFileName(String fileName) {
        this.m_fileName = fileName;
    }

    /**
     * Returns the file owner name.
     * 
     * @return file owner name
     */
    public String getFileOwner() {
        return m_fileOwner;
    }

    /**
     * Sets the given owner name to this FileInfo.
     * 
     * @param fileOwner
     *            name of the file owner
     *  
     */
    public void setFileOwner(String fileOwner) {
        this.m_fileOwner = fileOwner;
    }

    /**
     * Returns the group name of this FileInfo.
     * 
     * @return group name of this FileInfo
     *  
     */
    public String getFileGroup() {
        return m_fileGroup;
    }

    /**
     * Sets the given group name to this FileInfo.
     * 
     * @param fileGroup
     *            group name of the FileInfo
     *  
     */
    public void setFileGroup(String fileGroup) {
        this.m_fileGroup = fileGroup;
    }

    /**
     * Returns the file permissions associated with FileInfo.
     * 
     * @return file permission associated with FileInfo
     *  
     */
    public String getFilePermissions() {
        return m_filePermissions;
    }

    /**
     * Null until setFilePermissions is called; it matches getFilePermissions() only when both are
     * set through that setter.
     */
    public Permissions getFilePermissionsObj() {
        return m_permissions;
    }

    /**
     * Sets the given permissions string to this FileInfo and builds the
     * corresponding Permissions object from it.
     * 
     * @param filePermissions
     *            The new FilePermissions value
     *  
     */
    public void setFilePermissions(String filePermissions) {
        this.m_filePermissions = filePermissions;
        // A new Permissions object is built on every call, so it always reflects the latest
        // permissions string.
        m_permissions = new Permissions(m_filePermissions);
    }

    /**
     * Returns the status of this FileInfo.
     * 
     * @return status of this FileInfo
     *  
     */
    public String getStatus() {
        return m_status;
    }

    /**
     * Sets the given status to this FileInfo.
     * 
     * @param status
     *            The new status value
     *  
     */
    public void setStatus(String status) {
        this.m_status = status;
    }

    /**
     * Returns the failure message associated with this FileInfo.
     * 
     * @return the failure message, or null if none was set
     *  
     */
    public String getErrorString() {
        return m_errorString;
    }

    /**
     * Sets the given error string as the failure message of FileInfo.
     * 
     * @param errorString
     *            The new Error String value
     *  
     */
    public void setErrorString(String errorString) {
        this.m_errorString = errorString;
    }

    /**
     * Returns the string representation of this FileInfo
     * 
     * @return a string representation of this FileInfo.
     *  
     */
    public String toString() {
        return "[name = " + m_fileName + "; owner=" + m_fileOwner
                + "; group=" + m_fileGroup + "; permissions="
                + m_filePermissions + "; status=" + m_status + "; error ="
                + m_errorString + "]";
    }
    
}
