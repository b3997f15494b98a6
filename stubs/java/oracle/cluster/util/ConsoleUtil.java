/*
 * Stand-in for oracle.cluster.util.ConsoleUtil of the cluster management
 * libraries: reads answers and passwords from the console.
 */
package oracle.cluster.util;

import java.io.BufferedReader;
import java.io.Console;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Console input.
 */
public class ConsoleUtil
{
  private BufferedReader m_in;

  /**
   * Creates the console reader.
   */
  public ConsoleUtil()
  {
  }

  private String readLine() throws ConsoleUtilException
  {
    try
    {
      if (m_in == null)
      {
        m_in = new BufferedReader(new InputStreamReader(System.in));
      }
      String line = m_in.readLine();
      if (line == null)
      {
        throw new ConsoleUtilException("The console input has ended");
      }
      return line;
    }
    catch (IOException e)
    {
      throw new ConsoleUtilException(e);
    }
  }

  /**
   * Prints a prompt and reads a line.
   *
   * @param prompt the prompt
   * @return the line read
   * @throws ConsoleUtilException when the console cannot be read
   */
  public String read(String prompt) throws ConsoleUtilException
  {
    System.out.print(prompt);
    System.out.flush();
    return readLine();
  }

  /**
   * Prints a prompt and reads a password without echo when there is a
   * console.
   *
   * @param prompt the prompt
   * @return the password read
   * @throws ConsoleUtilException when the console cannot be read
   */
  public char[] readPassword(String prompt) throws ConsoleUtilException
  {
    Console console = System.console();
    if (console != null)
    {
      char[] pw = console.readPassword("%s", prompt);
      if (pw == null)
      {
        throw new ConsoleUtilException("The console input has ended");
      }
      return pw;
    }
    return read(prompt).toCharArray();
  }
}
