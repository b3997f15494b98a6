/*
 * Stand-in for oracle.cluster.logger.FileOutput of the cluster management
 * libraries: writes lines to a report file.
 */
package oracle.cluster.logger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UncheckedIOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;

/**
 * A text file written line by line.
 */
public class FileOutput
{
  private final PrintWriter m_writer;

  /**
   * Opens a file for writing, appending to what it holds.
   *
   * @param path the file
   * @throws UncheckedIOException when the file cannot be opened
   */
  public FileOutput(String path)
  {
    try
    {
      m_writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(path, true),
                                                        StandardCharsets.UTF_8));
    }
    catch (IOException e)
    {
      throw new UncheckedIOException(e);
    }
  }

  /**
   * Writes a line.
   *
   * @param line the text
   */
  public void println(String line)
  {
    m_writer.println(line);
    m_writer.flush();
  }

  /**
   * Closes the file.
   */
  public void close()
  {
    m_writer.close();
  }
}
