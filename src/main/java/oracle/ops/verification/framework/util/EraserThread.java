package oracle.ops.verification.framework.util;

import oracle.ops.mgmt.trace.Trace;

/**
 * Masks what is typed at the console while a password is read from standard input: it shows the
 * prompt and then keeps writing over the echoed input on the current line until it is told to
 * stop.
 */
public class EraserThread implements Runnable
{
  private volatile boolean m_stop = false;
  private String m_prompt;

  /**
   * @param prompt the text shown before the password is typed
   */
  public EraserThread(String prompt)
  {
    m_prompt = prompt;
  }

  /**
   * Shows the prompt and erases the echoed characters until stopMasking() is called.
   */
  public void run()
  {
    System.out.print(m_prompt);
    System.out.flush();
    while (!m_stop)
    {
      // Back up over the character just echoed and blank it out.
      System.out.print("\010 ");
      System.out.flush();
      try
      {
        Thread.sleep(1);
      }
      catch (InterruptedException ie)
      {
        Trace.out("Password masking interrupted");
        Thread.currentThread().interrupt();
        return;
      }
    }
  }

  /**
   * Stops masking the console input.
   */
  public void stopMasking()
  {
    m_stop = true;
  }
}
