/*
 * Models a disk partition that holds a file system and a growing list of mount points, added by
 * the constructors and addMountPoint; it never reports itself as raw.
 */
package oracle.ops.verification.framework.storage;

import java.util.Vector;

class sFSPartition extends sPartition
                            implements HasFileSystem {
  String m_fileSystem;
  Vector m_mountPoints;
  
  sFSPartition(sDisk disk, String partNum, String fileSystem) {
    super(disk, partNum);

    m_fileSystem = fileSystem;
    m_mountPoints = new Vector();
  }
  
  sFSPartition(sDisk disk, String partNum, String fileSystem, String firstMount) {
    this(disk, partNum, fileSystem);
    
    addMountPoint(firstMount);
  }
  
  void addMountPoint(String mountPoint) {
    m_mountPoints.add(mountPoint);
  }
  
  @Override
  public String getName() {
    // The first mount point added wins as the name; with no mount points the partition name from
    // sPartition is used.
    String name;
    if (m_mountPoints.size() > 0) {
      name = (String) m_mountPoints.elementAt(0);
    }
    else {
      name = super.getName();
    }
    
    return name;
  }
  
  @Override
  public String getFileSystem() {
    return m_fileSystem;
  }
  
  @Override
  boolean isRaw() {
    return false;
  }
}
