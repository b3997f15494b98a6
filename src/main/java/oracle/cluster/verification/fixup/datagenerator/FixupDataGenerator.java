package oracle.cluster.verification.fixup.datagenerator;

import javax.xml.parsers.ParserConfigurationException;

import oracle.cluster.verification.FixupException;
import oracle.cluster.verification.fixup.CVUFixup;
import oracle.cluster.verification.fixup.FixupXMLException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.util.VerificationLogData;

/**
 * Generates the node independent fixup data of a fixup driver: builds the fixup data file from
 * the fixable tasks of the driver and writes it on the local file system. The class is a
 * singleton, bound to one driver until it is destroyed.
 */
public class FixupDataGenerator
{
  private static FixupDataGenerator s_instance = null;

  private CVUFixup m_fixupDriver = null;

  private FixupDataGenerator(CVUFixup fixupDriver)
  {
    m_fixupDriver = fixupDriver;
  }

  /**
   * Gets the generator of a fixup driver; the generator made first is returned until destroy is
   * called.
   *
   * @param fixupDriver the fixup driver whose fixable tasks the data is generated for
   * @return the generator
   */
  public static synchronized FixupDataGenerator getInstance(CVUFixup fixupDriver)
  {
    if (s_instance == null)
    {
      s_instance = new FixupDataGenerator(fixupDriver);
    }
    return s_instance;
  }

  /**
   * Drops the generator, so that the next getInstance makes a new one.
   */
  public static synchronized void destroy()
  {
    s_instance = null;
  }

  /**
   * Builds the fixup data file for the fixable tasks of the driver and saves it.
   *
   * @throws FixupXMLException if the XML document cannot be made
   * @throws FixupException if the file cannot be written
   */
  public void generate() throws FixupException, FixupXMLException
  {
    Trace.out("Generating the fixup data for the fixable tasks");
    VerificationLogData.logInfo("Generating the fixup data for the fixable tasks");
    FixupDataFile dataFile = null;
    try
    {
      dataFile = new FixupDataFile(m_fixupDriver);
    }
    catch (ParserConfigurationException pce)
    {
      Trace.out("Failed to create the fixup data document: " + pce.getMessage());
      throw new FixupXMLException(pce.getMessage(), pce);
    }
    dataFile.saveToFile();
  }
}
