/*
 * Represents a volume-manager disk group built from command output run on the local host through
 * ClusterCmd. getDGByVolume runs vxprint for one volume and keeps disk-group and path lines, and
 * parseGetDGByVolume matches those paths against the volume's path. getSharedOnLocal runs vxdg -sq
 * list, and parseVXDGList keeps groups that are both enabled and shared. The group id from vxdg
 * becomes the signature, while groups found by volume carry none. Both lookups throw
 * StorageException 7001 when submission fails or raises ClusterException.
 */
package oracle.ops.verification.framework.storage;

import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.PatternSyntaxException;

import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.command.Command;
import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.util.GenericUtil;

class sVXDGInfo extends StorageInfo implements StorageConstants {
  private static final String VXDG_LOC = "/usr/sbin/";  
  /**
   * Returned as the signature; it is null for groups created by parseGetDGByVolume.
   */
  private       String        m_dgid   = null;
  
  sVXDGInfo(String dgname, String node, String dgid) {
    super(dgname, node, 3);
    
    m_dgid = dgid;
  }
  
  public void getDetails(Vector stList) {
  }
  
  @Override
  public String getSignature() {
    return m_dgid;
  }

  public static sVXDGInfo getDGByVolume(StorageInfo stInfo) throws StorageException {
    // The volume name is single-quoted so shell characters reach vxprint literally; egrep leaves
    // one disk-group line and one path line per group.
    String cmdStr = VXDG_LOC + "vxprint -lv " + shellQuote(stInfo.getName()) + " | egrep -i '(Disk.group)|(path=)' ";  
    String[] args = {""};
    String localHost = sStorageUtil.getLocalHost();
            
    RemoteExecCommand cmd = new RemoteExecCommand(cmdStr, args, null, localHost, null, (String)null, null);
    boolean cmdSucc = false;
    Command[] cmdArray = { cmd } ;     
        
    Trace.out("_st_:about to get enclosing dg");
    try {
      cmdSucc = new ClusterCmd().submit(cmdArray) ;
    } catch (ClusterException e) {
      Trace.out(">>ClusterException[Thread:" + Thread.currentThread().getName() + "]: " + e);
      throw new StorageException("7001", e);
    }
    if (!cmdSucc) {
      Trace.out("ClusterCmd.submit failed ");
      throw new StorageException("7001");
    }
    
    // A null result becomes StorageException 7008.
    sVXDGInfo foundDg = parseGetDGByVolume(cmd, stInfo);
    
    if (foundDg == null) { // no disk groups found for node & this storage info.
      Trace.out("_st_: No DiskGroups found for " + stInfo.getName());
      throw new StorageException("7008"); 
    }
    return foundDg;  
  }

  /**
   * Wraps the text in single quotes and turns each embedded quote into '\'' so that a'b becomes
   * 'a'\''b'; null becomes 'null'.
   */
  private static String shellQuote(String arg) {
    return "'" + String.valueOf(arg).replace("'", "'\\''") + "'";
  }

  private static sVXDGInfo parseGetDGByVolume(RemoteExecCommand cmd, StorageInfo stInfo) 
  throws StorageException {
    int numDGs = 0;  // heuristic
    String dgName = null;
    String path = null;
    String givenPath = stInfo.getPath();
    String node = cmd.getNode();
    String[] lines = cmd.getCommandResult().getResultString();
    sVXDGInfo foundDg = null;
    
    // Only the first rdsk is replaced, so /dev/vx/rdsk/g/v becomes /dev/vx/dsk/g/v, the same form
    // the parsed paths are put into below.
    try {
      //convert stInfo path from /dev/vx/rdsk to /dev/vx/dsk
      givenPath = givenPath.replaceFirst("rdsk", "dsk");
    } catch (PatternSyntaxException e) { 
      Trace.stackTrace(e);
      Trace.out("_st_: path not in /dev/vx/dsk/<diskgroup>/<volume> format");
    } 
    
    // An odd count breaks the pairing, so every line is traced and a StorageException without a
    // message id is thrown.
    if (0 != (lines.length % 2)){
      Trace.out("_st_: numLines not even");
      for (int lNum = 0 ; lNum < lines.length ; lNum++){
        Trace.out("_st_:line["+lNum+"]= "+lines[lNum]);
      }
      throw new StorageException();
    } 
    // lines come in pairs: disk group line followed by path line
    for (int lNum = 0 ; lNum < lines.length ; lNum++){
      // Each iteration consumes two lines, group name then path; a later matching pair overwrites
      // an earlier match.
      dgName = GenericUtil.getNextStrNoCase(lines[lNum], "Disk group:", null);
      lNum++;numDGs++;
      path = GenericUtil.getNextStrNoCase(lines[lNum],"path=", null);
      try {
        path = path.replaceFirst("rdsk", "dsk");
      } catch (PatternSyntaxException e) { 
        Trace.stackTrace(e); //no need to propagate to caller
      } 
      
      Trace.out("_st_ testing:" + path + "|" + dgName + "|" + givenPath);
      if (givenPath.equals(path)){
        foundDg = new sVXDGInfo(dgName, stInfo.getNode(), null);
      }  
    }  
    // With exactly one pair, that group is returned even if its path did not match; zero pairs, or
    // several pairs with no match, give null.
    if (1 == numDGs){
      foundDg = new sVXDGInfo(dgName, stInfo.getNode(), null);
    }
    return foundDg;
  }
  
  public static Vector getSharedOnLocal() throws StorageException {
    String cmdStr = VXDG_LOC + "vxdg -sq list";  
    String[] args = {""};
    String localNode = sStorageUtil.getLocalHost();
            
    RemoteExecCommand cmd = new RemoteExecCommand(VXDG_LOC + "vxdg -sq list", args, null, localNode, null, (String)null, null);
    boolean cmdSucc = false;
    Command[] cmdArray = { cmd } ;     
        
    Trace.out("_st_:about to get the list of shared dgs");
    try {
      cmdSucc = new ClusterCmd().submit(cmdArray) ;
    } catch (ClusterException e) {
      Trace.out(">>ClusterException[Thread:" + Thread.currentThread().getName() + "]: " + e);
      throw new StorageException("7001", e);
    }
    if (!cmdSucc) {
      Trace.out("ClusterCmd.submit failed ");
      throw new StorageException("7001");
    }
    
    return parseVXDGList(cmd);
  }

  private static Vector parseVXDGList(RemoteExecCommand cmd) throws StorageException {
    Vector retVector = new Vector();    
    boolean isEnabled = false;
    boolean isShared = false;
    String currLine = null;
    String[] resultLines = cmd.getCommandResult().getResultString();
    String name = null;
    String state = null;
    String dgid = null;
    sVXDGInfo dgInfo = null;
    
    try {
      for (int i = 0; i< resultLines.length ; i++) {
        
        currLine = resultLines[i];
        // Default whitespace tokens are name, state and id; a line with fewer than three tokens
        // throws NoSuchElementException, which becomes 7001 below.
        StringTokenizer stLine = new StringTokenizer(currLine) ;  
        
        name = stLine.nextToken();
        state = ((String)stLine.nextToken()).toLowerCase();
        dgid = stLine.nextToken();
        
        // State was lowercased above, so ENABLED,SHARED counts as both; a substring test accepts
        // any state that contains the word.
        isEnabled = -1 != state.indexOf("enabled"); 
        isShared = -1 != state.indexOf("shared"); 
        
        if (!isShared) {
          Trace.out("_st_: VXDG -s list gave unshared dg! " + currLine);
        } 
        
        // Groups that are shared but not enabled are dropped without a trace; unshared groups are
        // traced, then dropped.
        if (isShared && isEnabled) {
          dgInfo = new sVXDGInfo(name, cmd.getNode(), dgid);
          Trace.out("_st_:added " + dgInfo);
          retVector.add(dgInfo);
        } //else dont add this to the dg list
      }      
    } catch (Exception e) { // possibly NoSuchElementException
      Trace.out("The last line caused an exception: " + currLine);
      throw new StorageException("7001", e);
    }
    
    Trace.out("_st_: Num shared local dgs found " + retVector.size()); 
    Enumeration stEnum = retVector.elements();
    int i = 0;
    while (stEnum.hasMoreElements()) {
      Trace.out("in retVector" + stEnum.nextElement());
      i++;
    }
    
    return retVector;
  }
  
  @Override
  public String toString() {
    // Prints node:name:id, with the id shown as null for groups found by volume.
    return getNode() + ":" + getName() + ":" + m_dgid;
  }
}
