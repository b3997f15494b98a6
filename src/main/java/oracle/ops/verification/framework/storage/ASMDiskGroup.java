package oracle.ops.verification.framework.storage;

import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageUnit;
import oracle.ops.mgmt.trace.Trace;

/**
 * An ASM disk group as one line of "kfod op=GROUPS nohdr=true" output shows it:
 * {@code <size MB> <free MB> <redundancy> <name> [<asm sid>]}.
 */
public class ASMDiskGroup
{
  private String m_node;
  private String m_name;
  private String m_redundancy;
  private StorageSize m_size;
  private StorageSize m_free;

  private ASMDiskGroup(String node, String name, String redundancy, StorageSize size,
                       StorageSize free)
  {
    m_node = node;
    m_name = name;
    m_redundancy = redundancy;
    m_size = size;
    m_free = free;
  }

  /**
   * @param node the node the line came from
   * @param line one line of the disk group listing
   * @return the disk group, or null when the line is not a disk group line
   */
  public static ASMDiskGroup parseInput(String node, String line)
  {
    if (line == null)
    {
      return null;
    }
    String[] values = line.trim().split("\\s+");
    if (values.length < 4)
    {
      Trace.out("Not a disk group line: '" + line + "'");
      return null;
    }
    try
    {
      StorageSize size = new StorageSize(Double.parseDouble(values[0]), StorageUnit.MBYTE);
      StorageSize free = new StorageSize(Double.parseDouble(values[1]), StorageUnit.MBYTE);
      String name = values[3].startsWith("+") ? values[3].substring(1) : values[3];
      return new ASMDiskGroup(node, name, values[2], size, free);
    }
    catch (NumberFormatException e)
    {
      Trace.out("Not a disk group line: '" + line + "'");
      return null;
    }
  }

  public String getName()
  {
    return m_name;
  }

  public StorageSize getSize()
  {
    return m_size;
  }

  public StorageSize getFree()
  {
    return m_free;
  }

  @Override
  public String toString()
  {
    return "node=" + m_node + " name=" + m_name + " redundancy=" + m_redundancy + " size="
      + m_size + " free=" + m_free;
  }
}
