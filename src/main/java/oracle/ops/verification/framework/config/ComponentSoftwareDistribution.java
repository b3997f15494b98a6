/*
 * Holds one software component's distribution data: its dotted name, a map file name and
 * directory, and two FileInfo lists, one for files and one for ACL files. The constructor derives
 * the map file directory from the name. processACLFiles reads permission lines from each ACL file
 * and applies them to matching installer include entries from a caller-supplied list, using
 * findFile to match paths after normalizing separators. ACL files must therefore be added through
 * addAcl before processACLFiles is called.
 */
package oracle.ops.verification.framework.config;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.sysman.ois.oisc.oiscx.OiscxFilesListBuilder;

public class ComponentSoftwareDistribution implements VerificationConstants
{   
    private String m_name;
    private String m_mapFileName;
    private String m_mapFileDirectory;
    private List<FileInfo> m_files;
    private List<FileInfo> m_acls;
    
    protected ComponentSoftwareDistribution(String name)
    {
       m_name = name;
       m_files = new ArrayList<FileInfo>();
       m_acls = new ArrayList<FileInfo>();
       m_mapFileDirectory = "";
       // Every dotted segment after the first becomes a directory level with a trailing separator,
       // so a name "a.b.c" gives "b" + FSEP + "c" + FSEP, and a name without dots leaves the
       // directory empty.
       String ancestors[] = m_name.split("\\.");
       
       for (int index = 1; index < ancestors.length; index++)
           m_mapFileDirectory += ancestors[index] + VerificationUtil.FSEP;
    }
   
    public String getName()
    {
        return m_name;
    }

    public String getMapFileName()
    {
        return m_mapFileName;
    }
    
    public void setMapFileName(String mapFileName)
    {
        m_mapFileName = mapFileName;
    }

    public String getMapFileDirectory()
    {
        return m_mapFileDirectory;
    }
    
    public void addFile(FileInfo file)
    {
        m_files.add(file);
    }
    
    public void addAcl(FileInfo acl)
    {
        m_acls.add(acl);
    }

    public List<FileInfo> getFiles()
    {
        // Returns the internal list itself, so changes a caller makes to it affect this component.
        return m_files;
    }
    
    public List<FileInfo> getAclFiles()
    {
        return m_acls;
    }
    
    /**
     * Linear search that returns the first entry whose destination equals the FileInfo name
     * (case-sensitive), or null if none does. The list is raw, so any element that is not an
     * OiscxInclude fails the cast.
     */
    private OiscxFilesListBuilder.OiscxInclude findFile(FileInfo fileToSearch, ArrayList files) {
        String tmpFileToSearchName = null;
        String tmpFileName = null;
        OiscxFilesListBuilder.OiscxInclude oFile = null;
        
        for(Object obj : files) {
            oFile = (OiscxFilesListBuilder.OiscxInclude)obj;
            tmpFileName = oFile.getDest();
            // Both paths are compared in forward-slash form, and every "%ORACLE_HOME%/" occurrence
            // is dropped from the destination. For example, a destination "%ORACLE_HOME%\bin\x"
            // becomes "bin/x" and matches a search name "bin\x".
            tmpFileName = tmpFileName.replace("\\", "/"); //replace Windows file separator with unix file separator
            tmpFileName = tmpFileName.replace("%ORACLE_HOME%/", "");
            
            tmpFileToSearchName = fileToSearch.getFileName();
            tmpFileToSearchName = tmpFileToSearchName.replace("\\", "/"); //replace Windows file separator with unix file separator
            
            if(tmpFileToSearchName.equals(tmpFileName)) {
                return oFile;
            }
        }
        
        return null; 
    }
    
    public void processACLFiles(ArrayList files) {
        String permissions = null;
        String pathFile = null;
        FileInfo filePerm = null;
        OiscxFilesListBuilder.OiscxInclude fileToSetPerm = null;
        
        String line = null;
        for (FileInfo aclFile : m_acls) {
            // Each ACL file is opened by its FileInfo name as a local path. A failure to open or
            // read one is only traced, and processing moves on to the next ACL file, keeping
            // permissions already applied.
            try (BufferedReader filesReader = new BufferedReader(new FileReader(aclFile.getFileName()))) {
                while ((line = filesReader.readLine()) != null) {
                    line = line.trim();
                    
                    // skip the blank line and comment line            
                    if ((line.length() == 0) || line.startsWith("#")) {
                        continue;
                    }
                    
                    // Lines are split on runs of whitespace: the first field is the permission
                    // string and the second the path, and any further fields are ignored.
                    String[] permissionsFile = line.split("\\s+");
                    
                    permissions = permissionsFile[0];
                    pathFile = permissionsFile[1];
                    filePerm = new FileInfo();
                    filePerm.setFileName(pathFile);
                    
                    fileToSetPerm = findFile(filePerm, files);
                    
                    // Paths with no matching include entry are skipped without a message. A match
                    // has its permissions overwritten, so a later line for the same path wins.
                    if(fileToSetPerm != null) {
                        Trace.out("TST File[" + fileToSetPerm.getSourceFileName() + "] perm[" +
                                fileToSetPerm.getPerms() + "] newperm[" + permissions + "]");
                        fileToSetPerm.setPerms(permissions);
                    }
                }
            } catch (IOException ioe) {
                Trace.out("The file " + aclFile.getFileName() + " cannot be processed. " + ioe.getMessage());
            }
        }
    }
    
    public String toString()
    {
        // Only the name and the plain files are listed; ACL files and map file details are left
        // out.
        StringBuffer string = new StringBuffer();
     	
        string.append("component name[" + m_name + "]\n");
        for (FileInfo file : m_files)
        {
             string.append("  file name[" + file.getFileName() + "]\n");
        }
        
        return string.toString();
    }
}
