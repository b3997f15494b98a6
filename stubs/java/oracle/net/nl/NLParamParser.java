/*
 * Stand-in for oracle.net.nl.NLParamParser of the vendor's network library:
 * reads a network parameter file (such as sqlnet.ora) of lines
 * "name = value", where a value may be a parenthesised list such as
 * "(k=v)(k2=v2)" running over several lines, and '#' starts a comment.
 */
package oracle.net.nl;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The parameters of a network parameter file.
 */
public class NLParamParser
{
  private final Map<String, Parameter> m_params = new LinkedHashMap<String, Parameter>();

  /**
   * A parameter and its value text.
   */
  public static class Parameter
  {
    private final String m_name;
    private final String m_value;

    Parameter(String name, String value)
    {
      m_name = name;
      m_value = value;
    }

    /**
     * @return the value as written, without surrounding blanks
     */
    public String valueToString()
    {
      return m_value;
    }

    /**
     * @return the parameter as "name=value"
     */
    public String toString()
    {
      return m_name + "=" + m_value;
    }
  }

  /**
   * Reads a parameter file.
   *
   * @param file the file
   * @throws NLException when the file cannot be read or is not well formed
   */
  public NLParamParser(String file) throws IOException, NLException
  {
    StringBuilder text = new StringBuilder();
    try (BufferedReader r = new BufferedReader(new FileReader(file)))
    {
      String line;
      while ((line = r.readLine()) != null)
      {
        int hash = line.indexOf('#');
        text.append(hash < 0 ? line : line.substring(0, hash)).append('\n');
      }
    }
    parse(text.toString(), file);
  }

  private void parse(String text, String file) throws NLException
  {
    int i = 0;
    int n = text.length();
    while (i < n)
    {
      while (i < n && Character.isWhitespace(text.charAt(i)))
      {
        i++;
      }
      if (i >= n)
      {
        break;
      }
      int eq = text.indexOf('=', i);
      if (eq < 0)
      {
        throw new NLException("Missing '=' in " + file + " near \""
                              + text.substring(i, Math.min(n, i + 40)).trim() + "\"");
      }
      String name = text.substring(i, eq).trim();
      if (name.length() == 0 || name.indexOf('(') >= 0 || name.indexOf(')') >= 0)
      {
        throw new NLException("Invalid parameter name \"" + name + "\" in " + file);
      }
      int j = eq + 1;
      while (j < n && text.charAt(j) != '\n' && Character.isWhitespace(text.charAt(j)))
      {
        j++;
      }
      int end;
      if (j < n && text.charAt(j) == '(')
      {
        int depth = 0;
        end = j;
        // a list value: balanced parentheses, possibly several groups and lines
        while (end < n)
        {
          char c = text.charAt(end);
          if (c == '(')
          {
            depth++;
          }
          else if (c == ')')
          {
            depth--;
            if (depth < 0)
            {
              throw new NLException("Unbalanced ')' in the value of " + name + " in " + file);
            }
          }
          else if (depth == 0 && !Character.isWhitespace(c))
          {
            break;
          }
          else if (depth == 0 && c == '\n')
          {
            int k = end + 1;
            while (k < n && (text.charAt(k) == ' ' || text.charAt(k) == '\t'))
            {
              k++;
            }
            if (k >= n || text.charAt(k) != '(')
            {
              break;
            }
          }
          end++;
        }
        if (depth != 0)
        {
          throw new NLException("Unbalanced '(' in the value of " + name + " in " + file);
        }
      }
      else
      {
        end = text.indexOf('\n', j);
        end = end < 0 ? n : end;
      }
      m_params.put(name.toLowerCase(Locale.ENGLISH),
                   new Parameter(name, text.substring(j, end).trim()));
      i = end;
    }
  }

  /**
   * @return the names of all parameters, in lower case
   */
  public String[] getNLPAllNames()
  {
    return m_params.keySet().toArray(new String[0]);
  }

  /**
   * @param name a parameter name, in any letter case
   * @return the parameter, or null when the file has none of that name
   */
  public Parameter getNLPListElement(String name)
  {
    return name == null ? null : m_params.get(name.toLowerCase(Locale.ENGLISH));
  }
}
