/*
 * Turns the output of storage verification commands into storage objects. Command builders
 * (genInfoCmd, genDiskDiscoveryCmd, getDiskBySignatureCmd, getFSInfoCmd) form VerificationCommand
 * argument arrays for a node. After the command runs, the matching parse method reads key/value
 * pairs and tagged blocks from its output through GenericUtil. Disk output becomes sDisk objects
 * carrying sPartition entries, while file system output becomes StorageInfo or FSInfo. The type
 * code read from STTYPE chooses the branch on both sides, so a builder and its parser must be
 * called with the same type; parse failures surface as StorageException.
 */
package oracle.ops.verification.framework.storage;

import java.util.Iterator;
import java.util.Vector;

import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

/**
 * Handler whose parse methods read VerificationCommand output; the methods that take a
 * RemoteExecCommand cast it to VerificationCommand.
 */
class sCommandHandler extends CommandHandler {
  sCommandHandler() {
    super();
  }

  // Determines the storage type from the command output and builds the
  // matching storage object (disk or file system).
  @Override
  StorageInfo parseTypeResult(VerificationCommand cmd, 
                              String path) throws StorageException
  {
    int type = -1;
    String storageStr = null;
    String typeStr = null;
    StorageInfo stInfo = null;
    
    // Output is read only when the verification code is 0; any other code, or a null output, ends
    // in a 7009 StorageException before parsing starts.
    if(0 == cmd.getVfyCode()){
      storageStr = cmd.getOutput();
      if (null == storageStr){ 
        Trace.out("output is null");
        throw new StorageException("7009");
      }
    }else{
      throw new StorageException("7009");
    }
      
    try {
      typeStr = GenericUtil.getValueByKey(storageStr, "STTYPE");
      type = sStorageUtil.getTypeByStr(typeStr);
    
      // STTYPE picks the parser: 5 goes to the file system parser and 1 to the disk parser. The
      // exception thrown for any other type is caught below and rethrown as a 7009
      // StorageException with it as cause, and so is any parse failure.
      switch (type){
        case 5: 
          Trace.out("file system type found "+path);
          stInfo = parseTypeResultFS(cmd, path);
          break;
        case 1:
          Trace.out("Disk type found "+path);
          stInfo = parseTypeResultDisk(cmd, path);
          break;
        default:
          Trace.out("Unsupported storage type "+sStorageUtil.getTypeStr(type));
          throw new StorageException();
      }
      
      Trace.out("_st_:type is --> "+stInfo);
      return stInfo;
    } catch (Exception e){
      Trace.out("_st_:parsing gettype failed.");
      throw new StorageException("7009", e);
    }
  }

  StorageInfo parseTypeResultFS(VerificationCommand cmd, 
                                String path) throws StorageException
  {
    String output = cmd.getOutput().toUpperCase();
    if (null == output) {
      throw new StorageException("7009");
    }
    try {
      // Keys are read from the upper-cased copy of the output, so the real path handed to
      // StorageInfo is in upper case; the caller's path is passed alongside it.
      String realPath = GenericUtil.getValueByKey(output, "REALPATH");
      String typeStr = GenericUtil.getValueByKey(output, "STTYPE");
	int type = sStorageUtil.getTypeByStr(typeStr);
  
	// FSTYPE must parse as an int, or the NumberFormatException is wrapped in a StorageException.
	// Values 7 and 14 replace the STTYPE-derived type and any other value keeps it: STTYPE giving
	// 5 with FSTYPE 7 yields type 7, while FSTYPE 3 leaves 5. The raw fstype is stored as well.
	int fstype = Integer.parseInt(GenericUtil.getMidStrNoCase(output, "FSTYPE"));
	if (fstype == 7)
	  type = 7;
	else if (fstype == 14)
	  type = 14;

	StorageInfo stInfo = new StorageInfo(realPath,
					     cmd.getNode(),
					     realPath,
					     type,
					     path,
					     fstype);
	Trace.out("fs storage object created for "+path);
	return stInfo;
    } catch (Exception e){
      throw new StorageException(e);
    }
  }
  
  StorageInfo parseTypeResultDisk(VerificationCommand cmd, 
                                  String path) throws StorageException
  {
    int diskNum = -1;
    String signature = null;
    String realPath = null;
    String diskState = null;
    sDisk disk = null;
    String output = cmd.getOutput().toUpperCase();
    if (null == output) {
      throw new StorageException("7009");
    }
    
    try {
      // REALPATH is read from the unmodified output, so the path keeps its letter case; the other
      // keys are read from the upper-cased copy.
      realPath = GenericUtil.getValueByKey(cmd.getOutput(), "REALPATH");
      diskNum = GenericUtil.getIntValueByKey(output, "DISKNUMBER");
      signature = GenericUtil.getValueByKey(output, "DRIVESIGNATURE");
      // DISK_STATE is optional; when it is absent the sDisk keeps a null state, which isOnline
      // treats as online.
      if (output.indexOf("DISK_STATE") != -1){
        diskState = GenericUtil.getValueByKey(output, "DISK_STATE");
        Trace.out("disk state is "+diskState);
      }
      
      // The disk number becomes the device name, e.g. DISKNUMBER 3 gives device name "3"; any
      // exception from the reads or the constructor becomes a StorageException wrapping it.
      disk = new sDisk(String.valueOf(diskNum), 
                       cmd.getNode(), 
                       realPath, 
                       signature);
      if(diskState != null) disk.setState(diskState);
      Trace.out("_storage_ typeResult disk"+disk);
      return disk;
    } catch (Exception e){
      throw new StorageException(e);
    }
  }
  
  @Override
  public RemoteExecCommand genInfoCmd(String node, int type) throws StorageException {
    // Types 1 and 7 both get the same disk discovery command, and
    // parseInfoResult(RemoteExecCommand, int) accepts exactly these two types, so the pair stays
    // in step; any other type throws StorageException.
    switch (type) {
    case 1:
    case 7:
      return genDiskDiscoveryCmd(node);
    default:
      Trace.out("_st_:genInfoCmd: Can't handle "+sStorageUtil.getTypeStr(type));
      throw new StorageException();
    }
  }

 @Override
 public Vector parseInfoResult(RemoteExecCommand remCmd, int type) throws
  StorageException {
    Vector retVector = new Vector();
    switch (type) {
    case 1:
    case 7:
      parseDiskDiscoveryCmd(remCmd, retVector);
      return retVector;
    default:
      Trace.out("_st_:parseInfoResult: Can't handle "+sStorageUtil.getTypeStr(type));
      throw new StorageException();
    }
  }

  // Forms the command to get disk information.
  RemoteExecCommand genDiskDiscoveryCmd(String node) {
    // Asks the node for all of its disks; the reply is parsed by parseDiskDiscoveryCmd.
    String[] args = {"-getstinfo",  "DISK"};
    return new VerificationCommand(node, args, null);
  }

  // Parse the command to get disk information.
  void parseDiskDiscoveryCmd(RemoteExecCommand cmd, Vector diskList) throws StorageException {
    int numDisks = 0;
    int realNumDisks = 0;
    String output=null;
    String node = cmd.getNode();
    int diskIndex = 0;
    sDisk disk = null;
    Vector diskStrList = null;
    String diskStr = null;
    Iterator diskStrIter = null;

    try {
      // The whole output is upper-cased first, so every key and tag match below, and every parsed
      // value, is upper case. A failed cast lands in the generic catch and becomes 7002.
      output = ((VerificationCommand)cmd).getOutput().toUpperCase();
      numDisks = GenericUtil.getIntValueByKey(output, "NUMDISKS");

      // Each DISKBEGIN/DISKEND block is parsed on its own into an sDisk and appended to the
      // caller's vector; entries added before a failure stay there.
      diskStrList = GenericUtil.getAllStrByTags(output, "DISKBEGIN", "DISKEND");
      
      for (diskStrIter=diskStrList.iterator(); diskStrIter.hasNext();) {
        diskStr = (String)diskStrIter.next();
        disk = parseDisk(diskStr, node);
        diskList.add(disk);
        realNumDisks++;
        Trace.out("_storage_ added disk"+disk);
      }
    } catch (ParsingException pe) {
      throw new StorageException("7002", pe);      
    } catch (Exception e) {
      throw new StorageException("7002", e);
    }
    // NUMDISKS is checked against the blocks actually parsed: if NUMDISKS is 3 but only two blocks
    // exist, realNumDisks ends at 2 and a 7002 StorageException is thrown after those two disks
    // were already added.
    if (realNumDisks != numDisks) {
      Trace.out("_storage_: <<<Problem getting diskInfo>>> \n"+
                "numDisks: "+numDisks+" | numRealDisks:"+realNumDisks+
                "\n output: \n"+output);
      throw new StorageException("7002");
    }
  }


  // Parses the returned interesting information and stores that in a sDisk.
  protected sDisk parseDisk(String fmtdStr, String node) throws StorageException {
    sDisk disk = null;
    int diskNum = -1;
    String signature = null;
    int numParts = -1;
    long diskSize = -1;
    String diskState = null;
    sPartition part = null;
    String partStr = null;    
    Vector partStrList = null;
    Iterator partStrIter = null;
    String realPath = null;
  
    try {
      // DISKSIZE must parse as a long and is recorded in megabytes, e.g. 10240 gives 10240 MB; any
      // failure while reading these values becomes 7002.
      diskNum = GenericUtil.getIntValueByKey(fmtdStr, "DISKNUMBER");
      signature = GenericUtil.getValueByKey(fmtdStr, "DRIVESIGNATURE");       
      numParts = GenericUtil.getIntValueByKey(fmtdStr, "NUMPARTS");
      diskSize = Long.parseLong(GenericUtil.getValueByKey(fmtdStr, "DISKSIZE"));
      realPath = GenericUtil.getValueByKey(fmtdStr, "REALPATH");
      if (fmtdStr.indexOf("DISK_STATE") != -1){
        diskState = GenericUtil.getValueByKey(fmtdStr, "DISK_STATE");
        Trace.out("disk state is"+diskState);
      }
      // Partition blocks are collected inside the try but parsed only after the disk exists,
      // because each sPartition is built against its disk.
      partStrList =  GenericUtil.getAllStrByTags(fmtdStr, "VOLUMEBEGIN", "VOLUMEEND");
    } catch (ParsingException pe) {
      throw new StorageException("7002", pe);
    } catch (Exception e) {
      throw new StorageException("7002", e);
    }
    
    disk = new sDisk(String.valueOf(diskNum), node, realPath, signature);
    disk.setSize(new StorageSize(diskSize, StorageUnit.MBYTE));
    if (diskState != null) disk.setState(diskState);
    // Parse the partitions here.
    for (partStrIter = partStrList.iterator(); partStrIter.hasNext(); ) {
      partStr = (String)partStrIter.next();
      // addPartition throws StorageException when two blocks share a partition number, so a
      // duplicate aborts the whole disk; parsePart failures propagate the same way.
      part = parsePart(partStr, disk);
      disk.addPartition(part);
      Trace.out("added part "+part);
    }
    return disk;
  }

  protected sPartition parsePart(String fmtdStr, sDisk disk) throws StorageException {
    String partNum = null;
    String vlr = null;
    String fileSystem = null;
    sPartition part = null;
    
    try {
      partNum = GenericUtil.getValueByKey(fmtdStr, "PARTITIONNUMBER");
      fileSystem = GenericUtil.getValueByKey(fmtdStr, "FILESYSTEM");
      
      vlr = GenericUtil.getValueByKey(fmtdStr, "VLR");
      // When no VLR value comes back, the path is built from the disk's device name, e.g. device
      // "2" and partition "1" give \Device\Harddisk2\Partition1.
      if (null == vlr) {
        Trace.out("WARNING: vlr is null. PartNum: "+partNum+"|FS: "+fileSystem);
        // Build the device path from the disk and partition numbers.
        vlr = "\\Device\\Harddisk"+disk.getDevName()+"\\Partition"+partNum;
      }

      // The RAW comparison ignores case; every other file system name, including a null one,
      // yields an sFSPartition.
      if ("RAW".equalsIgnoreCase(fileSystem)) {
        part = new sRawPartition(disk, partNum, vlr);
      } else {
        part = new sFSPartition(disk, partNum, fileSystem, vlr);
      }

      return part;
    } catch (ParsingException pe) {
      throw new StorageException("7002", pe);
    } catch (Exception e) {
      throw new StorageException("7002", e);
    }
  }

  @Override
  public RemoteExecCommand genInfoCmd(String node, int type, String path
  ) throws StorageException {
    // Only type 1 is served here, and the path argument is sent as the drive signature to look up.
    switch (type) {
    case 1:
      return getDiskBySignatureCmd(node, path);
    default:
      Trace.out("_st_:Don't know how to handle storage type "
        +sStorageUtil.getTypeStr(type));
      throw new StorageException();
    }
  }

  @Override
  public RemoteExecCommand genInfoCmd (String node, int type, String path, String realpath, Result result
  ) throws StorageException {
    // Types 1, 5 and 14 all produce the same file system info command for path, with the caller's
    // Result forwarded into the command.
    switch (type) {
    case 1:
      return getFSInfoCmd(node, path, result);
    case 5:
    case 14:
      return getFSInfoCmd(node, path, result);
    default:
      Trace.out("_st_:Don't know how to handle storage type "
		+ sStorageUtil.getTypeStr(type));
      throw new StorageException();
    }
  }

  @Override
  public StorageInfo parseStorageInfoResult(RemoteExecCommand remCmd, String path
  ) throws StorageException {
    int type = -1;
    String typeStr = null;
    StorageInfo stinfo = null;
    String realPath=null;
    VerificationCommand vfyCmd = (VerificationCommand)remCmd;
    
    if(0 != vfyCmd.getVfyCode()) {
      throw new StorageException("7009");
    }

    String output = vfyCmd.getOutput();
    if (output == null) {
      Trace.out("Output is NULL");
      throw new StorageException("7009");
    }
    // STTYPE and REALPATH are read first, then the type selects the parser through
    // parseInfoResult; any failure is rethrown as a StorageException built from the failure's
    // message.
    try {
      typeStr = GenericUtil.getValueByKey(output, "STTYPE");
      realPath = GenericUtil.getValueByKey(output, "REALPATH");
      type = sStorageUtil.getTypeByStr(typeStr);
      stinfo = parseInfoResult(remCmd, type, path);
    } catch (ParsingException pe) {
      Trace.out("Parsing failed for output :" +output);
      throw new StorageException(pe.getMessage());
    } catch (Exception e) {
      Trace.out("Caught an exception. Message: "+e.getMessage());
      throw new StorageException(e.getMessage());
    }
    // parseInfoResult returns null when the signature lookup finds no disk, and that null is
    // passed back to the caller. Otherwise the REALPATH value replaces the path, and the caller's
    // path is kept as the original path.
    if (stinfo != null) {
      stinfo.setPath(realPath);
      stinfo.setOrigPath(path);
    } else {
      Trace.out("Could not find path "+path+" info in output :" +
		 output);
    }
    return stinfo;
  }
  
  /**
   * Parses either the file system information or the disk information
   * from the command output.
   */
  @Override
  public StorageInfo parseInfoResult(RemoteExecCommand remCmd, int type, String path) throws StorageException {
    VerificationCommand vfyCmd = (VerificationCommand) remCmd;
    String output = vfyCmd.getOutput();
    // For types 1, 5 and 14, the presence of FSNAME in the output decides: file system output goes
    // to parseFSInfo and anything else is treated as a disk signature reply. A null output or any
    // other type falls through to the StorageException below.
    switch (type) {
      case 1:
      case 5:
      case 14:
        if (output != null) {
          if (output.indexOf("FSNAME") != -1) {
            Trace.out("Parsing fs output");
            return parseFSInfo(remCmd, remCmd.getNode(), path);
          } else {
            Trace.out("parsing disk signature");
            return parseDiskBySignatureCmd(remCmd.getNode(), remCmd);
          }
        }
        break;
      default:
        break;
    }
    Trace.out("_st_:parseInfoResult: Can't handle " + sStorageUtil.getTypeStr(type));
    throw new StorageException();
  }

  @Override
  public PathDiskInfo parseDiskDetailResult(String node,
                                            VerificationCommand vfyCmd, String path)
                                            throws StorageException
  {
    int partNum = -1;
    int diskNum = -1;
    String fileSystem = null;
    String signature = null;
    String diskState = null;
    String mountPathOrigin = null;
    PathDiskInfo pathInfo = null;
    String output = vfyCmd.getOutput();
    sDisk disk = null;
    
    try {
      // Every key except DISK_STATE is read unconditionally, and any exception while reading or
      // building becomes a 7002 StorageException. REALPATH serves both as the disk's path and as
      // the mount origin in PathDiskInfo, and the partition number is passed on as text.
      diskNum = GenericUtil.getIntValueByKey(output, "DISKNUMBER");
      partNum = GenericUtil.getIntValueByKey(output, "PARTITIONNUMBER");
      fileSystem = GenericUtil.getValueByKey(output, "FSTYPE");
      signature = GenericUtil.getValueByKey(output, "DRIVESIGNATURE");
      mountPathOrigin = GenericUtil.getValueByKey(output, "REALPATH");
      if (output.indexOf("DISK_STATE") != -1){
        diskState = GenericUtil.getValueByKey(output, "DISK_STATE");
        Trace.out("disk state is "+diskState);
      }
      disk = new sDisk(String.valueOf(diskNum) , node, mountPathOrigin, 
                       signature);
      if(diskState != null) disk.setState(diskState);
      pathInfo = new PathDiskInfo(node, path, disk, 
                                  Integer.toString(partNum), fileSystem,
                                  mountPathOrigin);
      return pathInfo;
    } catch (ParsingException pe) {
      throw new StorageException("7002", pe);
    } catch (Exception e) {
      throw new StorageException("7002", e);
    }
  }
  
  // Forms the command to get information about a disk, based on its
  // drive signature.
  VerificationCommand getDiskBySignatureCmd(String node,
      String signature) {
    // The signature travels as the third argument; parseDiskBySignatureCmd reads the reply.
    String[] args = { 
      "-getStInfo",
      "GET_DISK_BY_SIGNATURE", 
      signature };
    return new VerificationCommand(node, args, null);
  }

  // Forms the command to get information about a disk's filesystem.
  VerificationCommand getFSInfoCmd(String node, String path, Result result) {
    String[] args = {
      "-getStInfo",
      "-getFSInfo", 
      path };
    // Unlike the other builders, this one passes the caller's Result into the command.
    return new VerificationCommand(node, args, null, result);
  }


  // Parses the returned interesting information and stores that in a sDisk.
  sDisk parseDiskBySignatureCmd(String node, RemoteExecCommand cmd)
    throws StorageException
  {
    String output=null;
    sDisk disk = null;
    int vfyCode = 0;
    VerificationCommand vfyCmd = (VerificationCommand)cmd;
    // Code 10011 yields null rather than an error, which parseStorageInfoResult hands back to its
    // caller; every other non-zero code throws 7002.
    vfyCode = vfyCmd.getVfyCode();

    // No matching disk found
    if (10011 == vfyCode) {
      return null;
    }
    if (0 != vfyCode) {
      throw new StorageException("7002");
    }

    try {
      output = vfyCmd.getOutput();
      // The whole reply is parsed as one disk block by parseDisk, including any partition blocks
      // in it.
      disk = parseDisk(output, node);
      return disk;
    } catch (Exception e) {
      throw new StorageException("7002", e);
    }
  }

  // Parses the file system information from the command output.
  private FSInfo parseFSInfo(RemoteExecCommand cmd, String node, String path
  ) throws StorageException {
    if (Trace.isTraceEnabled()) {
      Trace.out("parseFSInfo: Node="+node+" , Path="+path);
    }
    Vector fsInfoList = new Vector();
    FSInfo fsInfo = null;
    int vfyCode = 0;
    String output = null;

    VerificationCommand vfyCmd = (VerificationCommand)cmd;
    vfyCode = vfyCmd.getVfyCode();

    // Output is read only for code 0; otherwise a null output is handed on to parseFSInfoInternal.
    if (0 == vfyCode) {
      output = vfyCmd.getOutput();
    }
    fsInfo = parseFSInfoInternal(output, node);
    return fsInfo;
  }
  
  private FSInfo parseFSInfoInternal(String output, String node
                                     )  throws StorageException
  {
    FSInfo fsInfo = null;
    String fsname = null;
    int fstype = 0;
    // Block size, file count, free files and access keep these starting values, and type starts at
    // 5; only the values read below change.
    long fsbsize = 1;
    long fsblocks = 0;
    long fsbfree = 0;
    long fsbavail = 0;
    long fsfiles = 1;
    long fsfree = 0;
    int fsaccess = 1;
    
	int type = 5;
	
    if (Trace.isTraceEnabled()) {
      Trace.out("Parsing FSInfo string: "+ output);
    }
    
    try {
      fsname = GenericUtil.getMidStrNoCase(output, "FSNAME");
      fsbfree = Long.parseLong(GenericUtil.getMidStrNoCase(output, "FSBFREE"));
      fsbavail = Long.parseLong(GenericUtil.getMidStrNoCase(output, "FSBAVAIL"));

      // FSTYPE is optional and stays 0 when absent, and only 7 and 14 change the type. For
      // example, FSNAME D, FSBFREE 500, FSBAVAIL 800 and no FSTYPE give fstype 0 and type 5.
      if (output.contains("FSTYPE"))
		  fstype = Integer.parseInt(GenericUtil.getMidStrNoCase(output, "FSTYPE"));

      if (fstype == 7)
		  type = 7;
	  else if (fstype == 14)
		  type = 14;
    } catch (ParsingException pe) {      
      if (Trace.isTraceEnabled()) {
        Trace.out("Problem parsing the string " + output);
        Trace.out(pe);
      }
      throw new StorageException();
    } catch(NumberFormatException nfe) {
      if (Trace.isTraceEnabled()) {
        Trace.out("Problem converting string to long in output: "+ output);
        Trace.out(nfe);
      }
      throw new StorageException();
    }
    
    // FSBAVAIL becomes the block count and FSBFREE fills both arguments that follow it, so the
    // example above gives an FSInfo with 800 blocks and 500 in each of the next two positions.
    fsblocks = fsbavail;
    fsInfo = new FSInfo(node, type, fsname, fstype, fsbsize,
                        fsblocks, fsbfree, fsbfree, fsfiles,
                        fsfree, fsaccess);
    return fsInfo;                   
  }
}
