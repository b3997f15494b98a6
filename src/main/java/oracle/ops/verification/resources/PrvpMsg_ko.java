/*
 * Supplies Korean message text for the PRVP verification tool as a java.util.ListResourceBundle,
 * so that ResourceBundle.getBundle can pick it for a Korean locale through the "_ko" suffix on the
 * class name. The whole table is one static Object[][] built when the class loads, and getContents
 * hands it to the base class. The base class turns it into a key lookup the first time a message
 * is requested. Each key is a numeric message code held as a String. Its value is a String[]
 * holding the message text first, then a "*Cause:" line, then an "*Action:" line, and {0}, {1}
 * mark where arguments go.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * Localizable strings for PRVP. Korean Version
 */
public class PrvpMsg_ko extends ListResourceBundle implements PrvpMsgID
{

  /**
   * ListResourceBundle calls this method itself when it builds its key lookup, and it does that
   * once, on the first request. It throws NullPointerException if any key or value in the table is
   * null. Each value is a String[] rather than a String, so callers must fetch entries with
   * getObject or getStringArray. Calling getString on one of these keys fails with
   * ClassCastException. A code absent from the table, such as "1054", which is skipped between
   * "1053" and "1055", gives a MissingResourceException from getObject once any parent bundles
   * have been searched as well.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the shared static array directly, without making a copy, so the base class and any
    // other caller all see the same row objects. Each row is a two-element array: the String key
    // first, then its String[] value. Most rows carry only the bare "*Cause:" and "*Action:"
    // labels with nothing after them, so a caller that prints those two lines should expect them
    // to be empty of detail. The final "99999" row differs, because its second and third elements
    // lack those "*Cause:" and "*Action:" prefixes.
    return contents;
  }

  /*
   * Each entry maps a message number to its text, cause and action.
   * Arguments are enclosed in {} and start at 0.
   */
  private static final Object[][] contents = {

      {
        "1000", new String[]
        { "\ub9e4\uac1c\ubcc0\uc218 \uad00\ub9ac\uc790\uac00 \ucd08\uae30\ud654\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "1001", new String[]
        { "\uba85\ub839\ud589 \uad6c\ubb38\uc774 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4.",
            "*Cause: The command was rejected because the specified syntax was incorrect.",
            "*Action: Look at the usage provided for this command and use the correct syntax." }
      },
      {
        "1002", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1003", new String[]
        { "\uc800\uc7a5 \uc601\uc5ed ID\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1004", new String[]
        { "\ud30c\uc77c \uc2dc\uc2a4\ud15c\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1005", new String[]
        { "CRS \ud648\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1006", new String[]
        { "Oracle \ud648\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1007", new String[]
        { "\uc81c\ud488\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1008", new String[]
        { "\uc778\ud130\ud398\uc774\uc2a4 \ubaa9\ub85d\uc774\ub098 IP \uc8fc\uc18c \ubaa9\ub85d\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1009", new String[]
        { "\uc81c\uacf5\ub41c \ub178\ub4dc \uc218\uac00 \uc81c\uacf5\ub41c IP \uc8fc\uc18c \uc218\uc640 \uc77c\uce58\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \uc77c\uce58\ud558\ub294 IP \uc8fc\uc18c \uc218\ub97c \uc81c\uacf5\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1010", new String[]
        { "\uc800\uc7a5 \uc601\uc5ed \uc704\uce58\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1011", new String[]
        { "\ub514\uc2a4\ud06c \uacf5\uac04\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1012", new String[]
        { "\uc791\uc5c5\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1013", new String[]
        { "\ucc38\uc870 \ub178\ub4dc\ub294 \ub2e4\uc911 \uac12\uc744 \ud3ec\ud568\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1014", new String[]
        { "\uc800\uc7a5 \uc601\uc5ed \uc704\uce58\ub294 \ub2e4\uc911 \uac12\uc744 \ud3ec\ud568\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1015", new String[]
        { "Osdba\ub294 \ub2e8\uc77c \uadf8\ub8f9 \uc774\ub984\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1016", new String[]
        { "Oracle \uc778\ubca4\ud1a0\ub9ac \uadf8\ub8f9\uc740 \ub2e8\uc77c \uadf8\ub8f9 \uc774\ub984\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1017", new String[]
        { "\uc18c\uc2a4 \ub178\ub4dc\ub294 \ub2e4\uc911 \uac12\uc744 \ud3ec\ud568\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1018", new String[]
        { "\uc791\uc5c5\uc740 \ub2e4\uc911 \uac12\uc744 \ud3ec\ud568\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1019", new String[]
        { "\uc791\uc5c5\uc774 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4. \uc801\ud569\ud55c \uc791\uc5c5\uc744 \uc81c\uacf5\ud558\uc2ed\uc2dc\uc624. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1020", new String[]
        { "\ud30c\uc77c \uc2dc\uc2a4\ud15c\uc740 \ub2e4\uc911 \uac12\uc744 \ud3ec\ud568\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1021", new String[]
        { "OCR \uc704\uce58\ub294 \ub2e4\uc911 \uac12\uc744 \ud3ec\ud568\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1022", new String[]
        { "\uc120\ud638 \ub514\uc2a4\ud06c\ub294 \ub2e8\uc77c \uc704\uce58\uc5ec\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1023", new String[]
        { "\ub2e8\uc77c CRS \ud648\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1024", new String[]
        { "\uc9c0\uc815\ub41c \ud3ec\ud2b8 \ubc88\ud638\uac00 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4. \uc801\ud569\ud55c \ud3ec\ud2b8 \ubc88\ud638\ub97c \uc81c\uacf5\ud558\uc2ed\uc2dc\uc624. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1025", new String[]
        { "DB \uc774\ub984\uc5d0\ub294 \ub2e4\uc911 \uac12\uc774 \ud3ec\ud568\ub420 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1026", new String[]
        { "\ub514\uc2a4\ud06c \uacf5\uac04 \uc0ac\uc591 \uad6c\ubb38\uc774 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1027", new String[]
        { "\uc81c\ud488\uc774 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4. \uc801\ud569\ud55c \uc81c\ud488 \uc774\ub984\uc744 \uc81c\uacf5\ud558\uc2ed\uc2dc\uc624. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1028", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \ub300\ud574 IP \uc8fc\uc18c \ubaa9\ub85d\uc744 'all' \uc635\uc158\uc744 \uc0ac\uc6a9\ud558\uc5ec \uc9c0\uc815\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1029", new String[]
        { "\uc81c\uacf5\ub41c \ub514\uc2a4\ud06c \uacf5\uac04 \ud06c\uae30\ub97c \ucc98\ub9ac\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "1030", new String[]
        { "IP \uc8fc\uc18c\ub294 \ub178\ub4dc \uc774\ub984\uc73c\ub85c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1031", new String[]
        { "\uc81c\ud488\uc740 \ub2e4\uc911 \uac12\uc744 \ud3ec\ud568\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1032", new String[]
        { "Oracle \ud648\uc740 \ub2e4\uc911 \uac12\uc744 \ud3ec\ud568\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1033", new String[]
        { "\"-asmgrp\" \ub610\ub294 \"-asmdev\" \uc635\uc158\uacfc \ud568\uaed8 \"-asm\" \ud50c\ub798\uadf8\uac00 \ud544\uc694\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "1034", new String[]
        { "-service \ub610\ub294 -profile \uc635\uc158\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "1035", new String[]
        { "\uc218\uc815 \ub514\ub809\ud1a0\ub9ac\uc5d0\ub294 \ub2e4\uc911 \uac12\uc774 \ud3ec\ud568\ub420 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1036", new String[]
        { "\"-fixup\" \ud50c\ub798\uadf8 \ub2e4\uc74c\uc5d0 \"-prompt\" \uc635\uc158\uc774 \uc640\uc57c \ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "1037", new String[]
        { "\"{0}\" \uc635\uc158\uc758 \uac12\uc774 \ub204\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1038", new String[]
        { "asmgrp\ub294 \ub2e8\uc77c \uadf8\ub8f9 \uc774\ub984\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1039", new String[]
        { "\ubd80\uc801\ud569\ud55c \uc800\uc7a5 \uc601\uc5ed \ud30c\uc77c \uc720\ud615\uc774 \uc9c0\uc815\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1040", new String[]
        { "-clustername \uc635\uc158\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "1041", new String[]
        { "\uba85\ub839\ud589 \uc635\uc158 ''-port''\uc5d0 \ub300\ud574 \uc9c0\uc815\ub41c \"{0}\" \uac12\uc740 \uc22b\uc790\uac00 \uc544\ub2d9\ub2c8\ub2e4.",
            "*Cause: A non-numeric value was specified for command line"
                + " option ''-port''.",
            "*Action: Specify a numeric value for the command line option" + " ''-port''." }
      },
      {
        "1042", new String[]
        {
            "GNS \uac00\uc0c1 IP \uc8fc\uc18c\ub294 {<IP_name>|<IP_address>}/<net_mask>/<interface_name> \ud615\uc2dd\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4. "
                + "\uc5ec\uae30\uc11c IP_name\uc740 IP\ub85c \ubd84\uc11d\ub418\ub294 \uc774\ub984\uc774\uace0, IP_address\ub294 IP \uc8fc\uc18c, net_mask\ub294 IP\uc5d0 \ub300\ud55c \uc11c\ube0c\ub137 \ub9c8\uc2a4\ud06c, interface_name\uc740 IP\ub97c \uc2dc\uc791\ud560 \uc778\ud130\ud398\uc774\uc2a4\uc785\ub2c8\ub2e4.",
            "*Cause:", "*Action:" }
      },
      {
        "1043", new String[]
        { "-n, -file \ub610\ub294 -upgrade \uba85\ub839\ud589 \uc635\uc158\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "1044", new String[]
        { "\uad6c\uc131 \ud30c\uc77c \"{0}\"\uc744(\ub97c) \uc5ec\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.",
            "*Cause: Configuration file could not be opened. It either does "
                + "not exist or you are not allowed read access.",
            "*Action: Provide a usable configuration file." }
      },
      {
        "1045", new String[]
        { "\uc800\uc7a5 \ub514\ub809\ud1a0\ub9ac\uc5d0\ub294 \ub2e4\uc911 \uac12\uc774 \ud3ec\ud568\ub420 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1046", new String[]
        { "\"-savedir\" \uc635\uc158 \ub2e4\uc74c\uc5d0 \"-save\" \ud50c\ub798\uadf8\uac00 \uc640\uc57c \ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "1047", new String[]
        { "\"-db <db_unique_name>\"\uc740 \"-collect cluster\"\uc640 \ud568\uaed8 \uc9c0\uc815\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "1048", new String[]
        { "Windows \uc0ac\uc6a9\uc790 \"{0}\"\uc5d0 \ub300\ud55c \ube44\ubc00\ubc88\ud638 \uc9c0\uc815:", "*Cause:", "*Action:" }
      },
      {
        "1049", new String[]
        { "\ud45c\uc900 \uc785\ub825\uc5d0\uc11c \ub8e8\ud2b8 \uc0ac\uc6a9\uc790 \ube44\ubc00\ubc88\ud638 \uc77d\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.",
            "*Cause: An attempt to read the password for the root user " + "from standard input failed.",
            "*Action: Look at the accompanying messages for details on the "
                + "cause of failure." }
      },
      {
        "1050", new String[]
        { "\ud45c\uc900 \uc785\ub825\uc5d0\uc11c ''sudo'' \uc0ac\uc6a9\uc790 \"{1}\"\uc5d0 \ub300\ud55c \ube44\ubc00\ubc88\ud638 \uc77d\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.",
            "*Cause: An attempt to read the password for specified "
                + "''sudo'' user from standard input failed.",
            "*Action: Look at the accompanying messages for details on the "
                + "cause of failure." }
      },
      {
        "1051", new String[]
        { "\ud45c\uc900 \uc785\ub825\uc5d0\uc11c ''pbrun'' \uc0ac\uc6a9\uc790 \"{1}\"\uc5d0 \ub300\ud55c \ube44\ubc00\ubc88\ud638 \uc77d\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.",
            "*Cause: An attempt to read the password for specified "
                + "''pbrun'' user for from standard input failed.",
            "*Action: Look at the accompanying messages for details on the "
                + "cause of failure." }
      },
      {
        "1052", new String[]
        { "-dhcpport\uac00 1024\ubcf4\ub2e4 \uc791\uc73c\uba74 \uba85\ub839\ud589 \uc635\uc158 -method\uac00 \ud544\uc694\ud569\ub2c8\ub2e4. \uc0ac\uc6a9\ub41c DHCP \ud3ec\ud2b8 \uac12\uc740 \"{0}\"\uc785\ub2c8\ub2e4.",
            "*Cause: An attempt to check DHCP was rejected because the user did not have\n"
                + "         sufficient authority to listen on the specified DHCP port.",
            "*Action: DHCP checks when command line option -dhcpport is less than 1024 can\n"
                + "         be run only as root user.  When command line option -dhcpport is not\n"
                + "         specified the default value of DHCP port used is 67. Make sure that\n"
                + "         required credentials are supplied using the command line option -method." }
      },
      {
        "1053", new String[]
        { "-asmdbagrp\ub294 \ub2e8\uc77c \uadf8\ub8f9 \uc774\ub984\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "1055", new String[]
        { "'-d <oracle_home>'\uc740 '-collect cluster' \uc635\uc158\uacfc \ud568\uaed8 \uc9c0\uc815\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
            "*Cause: The specified command was rejected because it specified " + "'-d <oracle_home>' with an incompatible '-collect' option.  "
                + "The option '-d <oracle_home>' can only be specified with "
                + "'-collect database' or '-collect all'.",
            "*Action: Remove the '-d <oracle_home>' specification or change "
                + "the '-collect' specification." }
      },
      {
        "1056", new String[]
        { "'-db <db_unique_name>'\uc740 \uc9c0\uc815\ub41c '-collect' \uc635\uc158\uacfc \ud568\uaed8 \uacb0\ud569\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
            "*Cause: The specified command was rejected because it specified " + "'-db <db_unique_name>' with an incompatible '-collect' option.  "
                + "The option '-db <db_unique_name>' can only be specified with " + "'-collect database' or '-collect all'.",
            "*Action: Remove the '-db <db_unique_name>' specification or " + "change the '-collect' specification." }
      },
      {
        "1057", new String[]
        { "'-d <oracle_home>'\uc740 \uc9c0\uc815\ub41c '-collect' \uc635\uc158\uacfc \ud568\uaed8 \uacb0\ud569\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
            "*Cause: The specified command was rejected because it specified " + "'-d <oracle_home>' with an incompatible '-collect' option.  "
                + "The option '-d <oracle_home>' can only be specified with "
                + "'-collect database' or '-collect all'.",
            "*Action: Remove the '-d <oracle_home>' specification or change "
                + "the '-collect' specification." }
      },
      {
        "1058", new String[]
        { "'-asm' \uc635\uc158\uacfc '-s' \uc635\uc158 \uc870\ud569\uc774 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4.",
            "*Cause: A submitted command was rejected because it specified "
                + "the '-asm' option with the '-s' option. "
                + "The options '-asm' and '-s' are mutually exclusive.",
            "*Action: Retry the command without specifying the '-asm' or '-s' "
                + "option or by specifying either the '-asm' or '-s' option, "
                + "but not both." }
      },
      {
        "1059", new String[]
        { "'-asm' \uc635\uc158\uacfc '-t software' \uc635\uc158 \uc870\ud569\uc774 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4.",
            "*Cause: A submitted command was rejected because it specified the '-asm'\n"
                + "         option with the '-t software' option. The ASM disks are not\n"
                + "         suitable for storing Oracle RAC database software executables.",
            "*Action: Retry the command specifying the '-asm' option without\n"
                + "         the '-t software' option." }
      },
      {
        "1060", new String[]
        { "\"{0}\" \ub178\ub4dc\uc758 \uc911\ubcf5 \uc9c0\uc815\uc744 \ubb34\uc2dc\ud558\ub294 \uc911\uc785\ub2c8\ub2e4. \"{1}\" \ub178\ub4dc\uc5d0\uc11c \uac80\uc0ac\uac00 \uc218\ud589\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "1061", new String[]
        { "\"{0}\" \ub3c4\uba54\uc778\uacfc \ud568\uaed8 \uc9c0\uc815\ub41c \ub2e4\uc74c \ub178\ub4dc \uc774\ub984\uc5d0 \ub300\ud55c \ub3c4\uba54\uc778\uc744 \ubb34\uc2dc\ud558\ub294 \uc911\uc785\ub2c8\ub2e4. \"{1}\" \ub178\ub4dc\uc5d0 \ub300\ud574 \ud655\uc778\uc774 \uc218\ud589\ub429\ub2c8\ub2e4.",
            "*Cause:  Node names were specified with domain names, and the domain names were ignored.",
            "*Action:  Make sure that node names are specified without domain names." }
      },
      {
        "1062", new String[]
        { "''{0}'' \uc635\uc158 \uc911 \ud558\ub098\ub97c \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.",
            "*Cause:  The specified command was rejected because none of the "
                + "options from the indicated list was specified. "
                + "One or more options from the indicated list "
                + "must be specified.",
            "*Action:  Retry the command specifying the missing option." }
      },

      {
        "2000", new String[]
        { "\ub3c4\uba54\uc778\uc774 \uc544\ub2cc \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc744 \ucf64\ub9c8\ub85c \uad6c\ubd84\ud558\uc5ec \ub098\uc5f4\ud55c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \ud574\ub2f9 \ub178\ub4dc\uc5d0 \ub300\ud574 \ud14c\uc2a4\ud2b8\ub97c \uc218\ud589\ud574\uc57c \ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2001", new String[]
        { "\"all\"\uc744 \uc9c0\uc815\ud560 \uacbd\uc6b0 \ud074\ub7ec\uc2a4\ud130\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uac00 \ud655\uc778 \uc791\uc5c5\uc5d0 \uc0ac\uc6a9\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2002", new String[]
        { "\ucc38\uc870\ub85c \uc0ac\uc6a9\ub420 \ub178\ub4dc\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2003", new String[]
        { "\uc811\uadfc \uac00\ub2a5\uc131 \ud14c\uc2a4\ud2b8\uac00 \uc218\ud589\ub420 \ub178\ub4dc\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2004", new String[]
        { "Oracle \ud648\uc774 \uacf5\uc720 \ud30c\uc77c \uc2dc\uc2a4\ud15c\uc5d0 \uc788\uc74c\uc744 \ub098\ud0c0\ub0c5\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2005", new String[]
        { "\ucf64\ub9c8\ub85c \uad6c\ubd84\ub41c \uc800\uc7a5 \uc601\uc5ed \uacbd\ub85c \ubaa9\ub85d\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      { "2006", new String[]
      { "\uc800\uc7a5 \uc601\uc5ed \uacbd\ub85c\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      {
        "2007", new String[]
        { "\ud544\uc694\ud55c \ub514\uc2a4\ud06c \uacf5\uac04\uc73c\ub85c, \ubc14\uc774\ud2b8(B), KB(K), MB(M), GB(G) \ub2e8\uc704\ub85c \ud45c\uc2dc\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2008", new String[]
        { "\ucf64\ub9c8\ub85c \uad6c\ubd84\ub41c \uc120\ud638 \ub514\uc2a4\ud06c \uacbd\ub85c \ubaa9\ub85d\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2009", new String[]
        { "\ucf64\ub9c8\ub85c \uad6c\ubd84\ub41c OCR \uc704\uce58 \ub610\ub294 \ud30c\uc77c \uacbd\ub85c \ubaa9\ub85d\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      { "2010", new String[]
      { "CRS \ud648\uc758 \uc704\uce58\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      { "2011", new String[]
      { "Oracle Clusterware \uc81c\ud488", "*Cause:", "*Action:" } },
      { "2012", new String[]
      { "Oracle Real Application Cluster \uc81c\ud488", "*Cause:", "*Action:" } },
      {
        "2013", new String[]
        { "\uc81c\ud488 \ub9b4\ub9ac\uc2a4 \ubc88\ud638\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      { "2014", new String[]
      { "Oracle \ud648\uc758 \uc704\uce58\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      {
        "2015", new String[]
        { "OSDBA \uadf8\ub8f9\uc758 \uc774\ub984\uc73c\ub85c, \uae30\ubcf8\uac12\uc740 \"dba\"\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2016", new String[]
        { "Oracle \uc778\ubca4\ud1a0\ub9ac \uadf8\ub8f9\uc758 \uc774\ub984\uc73c\ub85c, \uae30\ubcf8\uac12\uc740 \"oinstall\"\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2017", new String[]
        { "\ucf64\ub9c8\ub85c \uad6c\ubd84\ub41c \uc778\ud130\ud398\uc774\uc2a4 \uc774\ub984 \ubaa9\ub85d\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2018", new String[]
        { "\ucf64\ub9c8\ub85c \uad6c\ubd84\ub41c IP \uc8fc\uc18c \ubaa9\ub85d\uc785\ub2c8\ub2e4. IP \uc8fc\uc18c \ubaa9\ub85d \uc635\uc158\uc744 \uc0ac\uc6a9\ud560 \uacbd\uc6b0 \ub178\ub4dc \ubaa9\ub85d\uc5d0 \ub300\ud574 'all' \uc635\uc158\uc744 \uc9c0\uc815\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2019", new String[]
        { "\ud30c\uc77c \uc2dc\uc2a4\ud15c \uc774\ub984\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2020", new String[]
        { "\ub178\ub4dc \uac04 \uc0ac\uc6a9\uc790 equivalence\ub97c \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2021", new String[]
        { "CRS \uc124\uce58\ub97c \uc704\ud55c \uad00\ub9ac \uad8c\ud55c\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2022", new String[]
        { "RAC \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc124\uce58\ub97c \uc704\ud55c \uad00\ub9ac \uad8c\ud55c\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2023", new String[]
        { "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uad6c\uc131\uc744 \uc704\ud55c \uad00\ub9ac \uad8c\ud55c\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2024", new String[]
        { "\ud558\ub4dc\uc6e8\uc5b4 \ubc0f \uc6b4\uc601\uccb4\uc81c\uc5d0 \ub300\ud55c \uc0ac\ud6c4 \ud655\uc778", "*Cause:", "*Action:" }
      },
      {
        "2025", new String[]
        { "CFS \uc124\uc815\uc744 \uc704\ud55c \uc0ac\uc804 \ud655\uc778", "*Cause:", "*Action:" }
      },
      {
        "2026", new String[]
        { "CFS \uc124\uc815\uc744 \uc704\ud55c \uc0ac\ud6c4 \ud655\uc778", "*Cause:", "*Action:" }
      },
      {
        "2027", new String[]
        { "CRS \uc124\uce58\ub97c \uc704\ud55c \uc0ac\uc804 \ud655\uc778", "*Cause:", "*Action:" }
      },
      {
        "2028", new String[]
        { "CRS \uc124\uce58\ub97c \uc704\ud55c \uc0ac\ud6c4 \ud655\uc778", "*Cause:", "*Action:" }
      },
      {
        "2029", new String[]
        { "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc124\uce58\ub97c \uc704\ud55c \uc0ac\uc804 \ud655\uc778", "*Cause:", "*Action:" }
      },
      {
        "2030", new String[]
        { "\ub178\ub4dc \uc560\ud50c\ub9ac\ucf00\uc774\uc158 \uc0dd\uc131\uc744 \uc704\ud55c \uc0ac\uc804 \ud655\uc778", "*Cause:", "*Action:" }
      },
      {
        "2031", new String[]
        { "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uad6c\uc131\uc744 \uc704\ud55c \uc0ac\uc804 \ud655\uc778", "*Cause:", "*Action:" }
      },
      {
        "2032", new String[]
        { "\ub178\ub4dc \ucd94\uac00\ub97c \uc704\ud55c \uc0ac\uc804 \ud655\uc778", "*Cause:", "*Action:" }
      },
      {
        "2033", new String[]
        { "\ub178\ub4dc \ucd94\uac00\ub97c \uc704\ud55c \uc0ac\ud6c4 \ud655\uc778", "*Cause:", "*Action:" }
      },
      {
        "2034", new String[]
        { "\uc800\uc7a5 \uc601\uc5ed \ucd94\uac00\ub97c \uc704\ud55c \uc0ac\ud6c4 \ud655\uc778", "*Cause:", "*Action:" }
      },
      {
        "2035", new String[]
        { "\ub124\ud2b8\uc6cc\ud06c \uc218\uc815\uc744 \uc704\ud55c \uc0ac\ud6c4 \ud655\uc778", "*Cause:", "*Action:" }
      },
      {
        "2036", new String[]
        { "\uc801\ud569\ud55c \uc800\uc7a5 \uc601\uc5ed \uc635\uc158 \ubc0f \uc800\uc7a5 \uc601\uc5ed \uc774\ub984:", "*Cause:", "*Action:" }
      },
      { "2037", new String[]
      { "\uc801\ud569\ud55c \uad6c\uc131\uc694\uc18c:", "*Cause:", "*Action:" } },
      {
        "2038", new String[]
        { "\ub178\ub4dc \uac04 \uc811\uadfc \uac00\ub2a5\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2039", new String[]
        { "\ub178\ub4dc \uc5f0\uacb0\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2040", new String[]
        { "CFS \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2041", new String[]
        { "\uacf5\uc720 \uc800\uc7a5 \uc601\uc5ed\uc758 \uc811\uadfc\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2042", new String[]
        { "\uacf5\uac04 \uac00\uc6a9\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2043", new String[]
        { "\ucd5c\uc18c \uc2dc\uc2a4\ud15c \uc694\uad6c\uc0ac\ud56d\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2044", new String[]
        { "\ud074\ub7ec\uc2a4\ud130 \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2045", new String[]
        { "\ud074\ub7ec\uc2a4\ud130 \uad00\ub9ac\uc790 \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2046", new String[]
        { "OCR \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2047", new String[]
        { "CRS \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2048", new String[]
        { "\uad00\ub9ac \uad8c\ud55c\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2049", new String[]
        { "\ud53c\uc5b4\uc640 \uc18d\uc131\uc744 \ube44\uad50\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2050", new String[]
        { "\ub178\ub4dc \uc560\ud50c\ub9ac\ucf00\uc774\uc158 \uc874\uc7ac \uc5ec\ubd80\ub97c \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2051", new String[]
        { "\ucc38\uc870 \ub178\ub4dc\ub294 \ucc38\uc870 \ub178\ub4dc \uc790\uccb4\uc640 \ube44\uad50\ub420 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \ucc38\uc870 \ub178\ub4dc\ub97c \uc81c\uc678\ud55c \ub178\ub4dc \ubaa9\ub85d\uc744 \uc81c\uacf5\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "2052", new String[]
        { "OLR \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      { "2053", new String[]
      { "HA \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      { "2054", new String[]
      { "HA \uad6c\uc131 \uc0ac\uc804 \uac80\uc0ac", "*Cause:", "*Action:" } },
      { "2055", new String[]
      { "HA \uad6c\uc131 \uc0ac\ud6c4 \uac80\uc0ac", "*Cause:", "*Action:" } },
      { "2056", new String[]
      { "Oracle High Availability \uc81c\ud488\uc6a9", "*Cause:", "*Action:" } },
      {
        "2057", new String[]
        { "\uc18c\ud504\ud2b8\uc6e8\uc5b4 \ubd84\ubc30\ub97c \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2058", new String[]
        { "ACFS \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2059", new String[]
        { "OSASM \uadf8\ub8f9\uc758 \uc774\ub984\uc73c\ub85c, \uae30\ubcf8\uac12\uc740 \"asmadmin\"\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2060", new String[]
        { "ASM\uc5d0\uc11c \uc0ac\uc6a9\ud558\ub3c4\ub85d \uacc4\ud68d\ub41c \uc7a5\uce58\uc758 \ubaa9\ub85d\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2061", new String[]
        { "\ud655\uc778\ud560 ASM \ub514\uc2a4\ud06c \uadf8\ub8f9\uc758 \ucf64\ub9c8\ub85c \uad6c\ubd84\ub41c \ubaa9\ub85d\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2062", new String[]
        { "RSH\ub85c \ubcf5\uad6c\ud558\uc9c0 \uc54a\uace0 SSH\ub9cc \uc0ac\uc6a9\ud558\uc5ec \uc0ac\uc6a9\uc790 equivalence\ub97c \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2063", new String[]
        { "ASMDBA \uadf8\ub8f9\uc758 \uc774\ub984\uc785\ub2c8\ub2e4. \uae30\ubcf8\uac12\uc740 \"asmdba\"\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      { "2064", new String[]
      { "ASMOPER \uadf8\ub8f9\uc758 \uc774\ub984\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      {
        "2067", new String[]
        { "ACFS \uad6c\uc131 \uc0ac\uc804 \uac80\uc0ac\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2068", new String[]
        { "ACFS \uad6c\uc131 \uc0ac\ud6c4 \uac80\uc0ac\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2069", new String[]
        { "ASM \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2070", new String[]
        { "GPnP \uc11c\ube44\uc2a4\uac00 \uc791\ub3d9 \ubc0f \uc2e4\ud589 \uc911\uc778\uc9c0 \uc5ec\ubd80\ub97c \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2071", new String[]
        { "GPnP \ud504\ub85c\ud30c\uc77c \uc720\ud6a8\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2072", new String[]
        { "GPnP \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2073", new String[]
        { "\ubaa8\ub4e0 GNS \uc751\ub2f5\uae30\uac00 \uc815\uc0c1\uc801\uc73c\ub85c \uc791\ub3d9\ud558\ub294\uc9c0 \uc5ec\ubd80\ub97c \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2074", new String[]
        { "GNS \ud504\ub85c\ud30c\uc77c \uc720\ud6a8\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2075", new String[]
        { "GNS \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      { "2076", new String[]
      { "SCAN \uad6c\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      {
        "2077", new String[]
        { "OHASD \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2078", new String[]
        { "\uc2dc\uacc4 \ub3d9\uae30\ud654\ub97c \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2079", new String[]
        { "\uc218\uc815 \uc9c0\uce68\uc774 \uc0dd\uc131\ub420 \ub514\ub809\ud1a0\ub9ac\ub85c, \uae30\ubcf8\uac12\uc740 CVU \uc791\uc5c5 \ub514\ub809\ud1a0\ub9ac\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2080", new String[]
        { "\ub178\ub4dc \uc0ad\uc81c \uc0ac\ud6c4 \uac80\uc0ac\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2081", new String[]
        { "Oracle Cluster Synch Service\ub97c \uac80\uc0ac\ud558\uc9c0 \uc54a\uace0 \ud50c\ub7ab\ud3fc \uace0\uc720\uc758 \uc2dc\uacc4 \ub3d9\uae30\ud654 \uc11c\ube44\uc2a4(\uc608: NTP)\ub9cc \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2082", new String[]
        { "\uc120\ud638 \ub514\uc2a4\ud06c \uad6c\uc131 \ubc0f UDEV \uc124\uc815\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2083", new String[]
        { "\uc800\uc7a5 \uc601\uc5ed \uc7a5\uce58\uc5d0 \uc800\uc7a5\ub418\ub294 Oracle \ud30c\uc77c\uc758 \uc720\ud615\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      { "2084", new String[]
      { "DNS \uad6c\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      { "2085", new String[]
      { "DHCP \uad6c\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      {
        "2086", new String[]
        { "CRS \ud648\uc5d0\uc11c \uc0ac\uc6a9 \uac00\ub2a5\ud55c \uacf5\uac04\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2087", new String[]
        { "ASM\uc5d0\uc11c \uc0ac\uc6a9\ud560 \uc218 \uc788\ub294 \uc801\ud569\ud55c \ubaa8\ub4e0 \uc800\uc7a5 \uc601\uc5ed \uac80\uc0c9", "*Cause:", "*Action:" }
      },
      {
        "2088", new String[]
        { "\ucf64\ub9c8\ub85c \uad6c\ubd84\ub41c ASM \uc7a5\uce58 \ubaa9\ub85d \ub610\ub294 ASM\uc5d0\uc11c \uc0ac\uc6a9\ub420 \uc608\uc815\uc778 \uac80\uc0c9 \ubb38\uc790\uc5f4\uc785\ub2c8\ub2e4. \uac80\uc0c9 \ubb38\uc790\uc5f4\uc5d0 \uc178 \uba54\ud0c0\ubb38\uc790\uac00 \ud3ec\ud568\ub41c \uacbd\uc6b0 \ud070 \ub530\uc634\ud45c\ub85c \ubb36\uc73c\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "2089", new String[]
        { "\ud328\uce58 \uc801\uc6a9\uc744 \uc704\ud55c \uc0ac\uc804 \uac80\uc0ac", "*Cause:", "*Action:" }
      },
      {
        "2090", new String[]
        { "\ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c \ud328\uce58 \uc801\uc6a9\uc744 \uc704\ud55c \uc801\uc808\ud55c \uc0ac\uc804 \ub2e8\uacc4 \uac80\uc0ac\ub97c \uc218\ud589\ud569\ub2c8\ub2e4. \uae30\ubcf8\uc801\uc73c\ub85c \ub864\ub9c1 \ubaa8\ub4dc\ub85c \ud328\uce58 \uc801\uc6a9 \uac80\uc0ac\uac00 \uc218\ud589\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2091", new String[]
        { "\ud328\uce58 \uc801\uc6a9\uc744 \uc704\ud55c \uc0ac\ud6c4 \uac80\uc0ac", "*Cause:", "*Action:" }
      },
      {
        "2092", new String[]
        { "\ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c \ud328\uce58 \uc801\uc6a9\uc744 \uc704\ud55c \uc801\uc808\ud55c \uc0ac\ud6c4 \ub2e8\uacc4 \uac80\uc0ac\ub97c \uc218\ud589\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2093", new String[]
        { "\ud328\uce58 \ubaa8\ub4dc\uac00 \ube44\ub864\ub9c1 \ubc29\uc2dd\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2100", new String[]
        { "\uc18c\uc2a4 \ub178\ub4dc\uc5d0\uc11c \ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc9c0\uc815\ub41c \ub178\ub4dc\ub85c\uc758 \uc811\uadfc \uac00\ub2a5\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. \uc18c\uc2a4 \ub178\ub4dc\ub294 '-srcnode' \uc635\uc158\uc744 \ud1b5\ud574 \uc9c0\uc815\ub429\ub2c8\ub2e4. \uc18c\uc2a4 \ub178\ub4dc\ub97c \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \ub85c\uceec \ub178\ub4dc\uac00 \uc18c\uc2a4 \ub178\ub4dc\ub85c \uc0ac\uc6a9\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2101", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc9c0\uc815\ub41c \ub178\ub4dc \uac04 \uc811\uc18d\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. -networks \uc635\uc158\uc744 \uc81c\uacf5\ud560 \uacbd\uc6b0 \uc81c\uacf5\ub41c \ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4\ub97c \uc0ac\uc6a9\ud558\uc5ec \uc811\uc18d\uc774 \uac80\uc0ac\ub429\ub2c8\ub2e4. -networks \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc0ac\uc6a9 \uac00\ub2a5\ud55c \uc778\ud130\ud398\uc774\uc2a4\uac00 \uac80\uc0c9\ub418\uace0 \uac01 \uc778\ud130\ud398\uc774\uc2a4\ub97c \uc0ac\uc6a9\ud558\uc5ec \uc811\uc18d\uc774 \uac80\uc0ac\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2102", new String[]
        { "'-f' \uc635\uc158\uc73c\ub85c \uc81c\uacf5\ub418\ub294 OCFS \ud30c\uc77c \uc2dc\uc2a4\ud15c\uc758 \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. \ud30c\uc77c \uc2dc\uc2a4\ud15c \uacf5\uc720\ub294 \ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ub178\ub4dc\uc5d0\uc11c \uac80\uc0ac\ub418\ub294\ub370, '-n' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \ub85c\uceec \ub178\ub4dc\uc5d0\uc11c \uac80\uc0ac\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2103", new String[]
        { "'-s' \uc635\uc158\uc5d0 \uc9c0\uc815\ub41c \uc704\uce58\uc758 \uacf5\uc720\ub97c \uac80\uc0ac\ud569\ub2c8\ub2e4. '-s' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc9c0\uc6d0\ub418\ub294 \uc800\uc7a5 \uc601\uc5ed \uc720\ud615\uc774 \uac80\uc0c9\ub418\uace0 \uac01 \uc720\ud615\uc5d0 \ub300\ud55c \uacf5\uc720\uac00 \uac80\uc0ac\ub429\ub2c8\ub2e4. \uacf5\uc720\ub294 \ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ub178\ub4dc\uc5d0\uc11c \uac80\uc0ac\ub429\ub2c8\ub2e4. '-t' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 'data' \uc720\ud615\uc5d0 \ub300\ud55c \uac80\uc0c9 \ub610\ub294 \uac80\uc0ac\uac00 \uc218\ud589\ub418\uace0, '-n' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \ub85c\uceec \ub178\ub4dc\uc5d0\uc11c \uacf5\uc720\uac00 \uac80\uc0ac\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2104", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c '-l' \uc635\uc158\uc73c\ub85c \uc81c\uacf5\ub418\ub294 \uc704\uce58\uc758 \uc5ec\uc720 \uacf5\uac04\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. '-n' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc774 \uac80\uc0ac\uc5d0 \ub85c\uceec \ub178\ub4dc\uac00 \uc0ac\uc6a9\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2105", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c '-p' \uc635\uc158\uc73c\ub85c \uc81c\uacf5\ub418\ub294 \uc81c\ud488\uc758 \ucd5c\uc18c \uc2dc\uc2a4\ud15c \uc694\uad6c\uc0ac\ud56d\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. '-n' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc774 \uac80\uc0ac\uc5d0 \ub85c\uceec \ub178\ub4dc\uac00 \uc0ac\uc6a9\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2106", new String[]
        { "\uc774 \uba85\ub839\uc740 \ub354 \uc774\uc0c1 \uc0ac\uc6a9\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c \ud074\ub7ec\uc2a4\ud130\uc758 \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2107", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c Oracle CSS(Cluster Synchronization Services)\uc758 \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. '-n' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc774 \uac80\uc0ac\uc5d0 \ub85c\uceec \ub178\ub4dc\uac00 \uc0ac\uc6a9\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2108", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c \ub178\ub4dc \uc560\ud50c\ub9ac\ucf00\uc774\uc158\uc758 \uc874\uc7ac \uc5ec\ubd80\ub97c \uac80\uc0ac\ud569\ub2c8\ub2e4. '-n' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc774 \uac80\uc0ac\uc5d0 \ub85c\uceec \ub178\ub4dc\uac00 \uc0ac\uc6a9\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2109", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c OCR(Oracle Cluster Registry)\uc758 \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. '-n' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc774 \uac80\uc0ac\uc5d0 \ub85c\uceec \ub178\ub4dc\uac00 \uc0ac\uc6a9\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2110", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c Oracle CRS(Cluster Ready Services)\uc758 \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. '-n' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc774 \uac80\uc0ac\uc5d0 \ub85c\uceec \ub178\ub4dc\uac00 \uc0ac\uc6a9\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2111", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc9c0\uc815\ub41c \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c '-o' \uc635\uc158\uc73c\ub85c \uc9c0\uc815\ub418\ub294 \uc791\uc5c5\uc5d0 \ud544\uc694\ud55c \uad00\ub9ac \uad8c\ud55c\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. \uc791\uc5c5\uc740 \uc0c1\ud638 \ubc30\ud0c0\uc801\uc774\ubbc0\ub85c \ud55c \ubc88\uc5d0 \ud55c \uac1c\uc758 \uc791\uc5c5\ub9cc \uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. '-n' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc774 \uac80\uc0ac\uc5d0 \ub85c\uceec \ub178\ub4dc\uac00 \uc0ac\uc6a9\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2112", new String[]
        { "'-refnode' \uc635\uc158\uc73c\ub85c \uc9c0\uc815\ub418\ub294 \ucc38\uc870 \ub178\ub4dc\uc5d0 \ub300\ud574 \ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ub178\ub4dc\uc758 \ud638\ud658\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. '-refnode'\ub97c \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0 \ub300\ud55c \uac12\uc774 \ubcf4\uace0\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2113", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc758 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c OLR(Oracle Local Registry)\uc758 \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. '-n' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \ub85c\uceec \ub178\ub4dc\ub9cc \uac80\uc0ac\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2114", new String[]
        { "\ub85c\uceec \ub178\ub4dc\uc5d0\uc11c High Availability \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2115", new String[]
        { "Oracle \uc18c\ud504\ud2b8\uc6e8\uc5b4 \uc124\uce58 \uc911 \uc124\uce58\ub41c \ud30c\uc77c\uc758 \uc18d\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2116", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c Oracle ACFS(ASM \ud074\ub7ec\uc2a4\ud130 \ud30c\uc77c \uc2dc\uc2a4\ud15c) \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. '-n'\uc744 \uc9c0\uc815\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc774 \uac80\uc0ac\uc5d0 \ub85c\uceec \ub178\ub4dc\uac00 \uc0ac\uc6a9\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2117", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c ASM(Automatic Storage Manager) \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. '-n'\uc744 \uc9c0\uc815\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc774 \uac80\uc0ac\uc5d0 \ub85c\uceec \ub178\ub4dc\uac00 \uc0ac\uc6a9\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2118", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c GPnP \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. '-n' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \ub85c\uceec \ub178\ub4dc\uc5d0\uc11c \uac80\uc0ac\uac00 \uc218\ud589\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2119", new String[]
        { "\ud074\ub7ec\uc2a4\ud130\uc758 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c GNS\uc758 \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2120", new String[]
        { "\ub2e8\uc77c \ud074\ub77c\uc774\uc5b8\ud2b8 \uc561\uc138\uc2a4 \uc774\ub984 \uad6c\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2121", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c OHASD \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. '-n' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc774 \uac80\uc0ac\uc5d0 \ub85c\uceec \ub178\ub4dc\uac00 \uc0ac\uc6a9\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2123", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c Oracle CTSS(Cluster Time Synchronization Service)\ub97c \uac80\uc0ac\ud569\ub2c8\ub2e4. '-n' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc774 \uac80\uc0ac\uc5d0 \ub85c\uceec \ub178\ub4dc\uac00 \uc0ac\uc6a9\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2124", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c Oracle Clusterware \uc120\ud638 \ub514\uc2a4\ud06c \uad6c\uc131 \ubc0f UDEV \uc124\uc815\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. '-n' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc774 \uac80\uc0ac\uc5d0 \ub85c\uceec \ub178\ub4dc\uac00 \uc0ac\uc6a9\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      { "2125", new String[]
      { "\ud074\ub7ec\uc2a4\ud130 \uc774\ub984\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      {
        "2126", new String[]
        { "\ucf64\ub9c8\ub85c \uad6c\ubd84\ub41c \uc560\ud50c\ub9ac\ucf00\uc774\uc158 VIP \uc774\ub984 \ubaa9\ub85d\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2127", new String[]
        { "DHCP \ud328\ud0b7\uc774 \uc804\uc1a1\ub420 \ud3ec\ud2b8\uc785\ub2c8\ub2e4. \uc774 \ud3ec\ud2b8\uc5d0 \ub300\ud55c \uae30\ubcf8\uac12\uc740 67\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2128", new String[]
        { "GNS \ud558\uc704 \ub3c4\uba54\uc778 \uc774\ub984\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      { "2129", new String[]
      { "GNS VIP \uc8fc\uc18c\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      {
        "2130", new String[]
        { "\ud14c\uc2a4\ud2b8 DNS \uc11c\ubc84\uac00 \uc218\uc2e0\ud560 \ud3ec\ud2b8\uc785\ub2c8\ub2e4. \uc774 \ud3ec\ud2b8\uc5d0 \ub300\ud55c \uae30\ubcf8\uac12\uc740 53\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2131", new String[]
        { "CVU\uac00 GNS VIP \ubc0f \ud14c\uc2a4\ud2b8 DNS \uc11c\ubc84\ub97c \uc2dc\uc791\ud558\uace0 \ud074\ub77c\uc774\uc5b8\ud2b8 \uc811\uc18d\uc774 \uc124\uc815\ub420 \ub54c\uae4c\uc9c0 \uae30\ub2e4\ub9bd\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2132", new String[]
        { "CVU\uac00 \ud074\ub77c\uc774\uc5b8\ud2b8\ub85c \uc0ac\uc6a9\ub418\uace0 \ub2e4\ub978 \ub178\ub4dc\uc5d0\uc11c \uc2dc\uc791\ub41c CVU \uc11c\ubc84 \uc778\uc2a4\ud134\uc2a4\uc5d0 \uc811\uc18d\ud558\uc5ec GNS \ud558\uc704 \ub3c4\uba54\uc778 \uc704\uc784\uc744 \ud655\uc778\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2133", new String[]
        { "Clusterware \uc124\uce58 \ud6c4\uc5d0 GNS \uc124\uc815\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2134", new String[]
        { "Clusterware \uc124\uce58 \uc804\uc5d0 GNS \uc124\uc815\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2135", new String[]
        { "GNS \ud558\uc704 \ub3c4\uba54\uc778 \uc704\uc784\uc774 DNS \uc11c\ubc84\uc5d0\uc11c \uc81c\ub300\ub85c \uc124\uc815\ub418\uc5c8\ub294\uc9c0 \uc5ec\ubd80\ub97c \uac80\uc0ac\ud569\ub2c8\ub2e4. \ud074\ub7ec\uc2a4\ud130\uc758 \ud55c \ub178\ub4dc\uc5d0\uc11c 'cluvfy comp dns -server'\ub97c \uc2dc\uc791\ud558\uace0, \ud074\ub7ec\uc2a4\ud130\uc758 \uac01 \ub178\ub4dc\uc5d0\uc11c 'cluvfy comp dns -client'\ub97c \uc2e4\ud589\ud558\uc5ec \ud074\ub7ec\uc2a4\ud130\uc5d0 \ub300\ud55c DNS \uc11c\ubc84 \uc124\uc815\uc744 \ud655\uc778\ud569\ub2c8\ub2e4. \ub9c8\uc9c0\ub9c9 \ub178\ub4dc\uc5d0\uc11c '-last' \uc635\uc158\uc744 \uc9c0\uc815\ud558\uc5ec 'cluvfy comp dns -server' \uc778\uc2a4\ud134\uc2a4\ub97c \uc885\ub8cc\ud569\ub2c8\ub2e4. \ud3ec\ud2b8\uac00 1024 \ubbf8\ub9cc\uc77c \uacbd\uc6b0 CVU\ub97c \ub8e8\ud2b8\ub85c \uc2e4\ud589\ud574\uc57c \ud569\ub2c8\ub2e4. GNS CRS \ub9ac\uc18c\uc2a4\uac00 \uc628\ub77c\uc778 \uc0c1\ud0dc\uc778 \ub3d9\uc548\uc5d0\ub294 \uc774 \uac80\uc0ac\ub97c \uc2e4\ud589\ud558\uba74 \uc548\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2136", new String[]
        { "GNS \ud558\uc704 \ub3c4\uba54\uc778\uc5d0 \ub300\ud55c \ud14c\uc2a4\ud2b8 DNS \uc11c\ubc84\ub97c \uc2dc\uc791\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2137", new String[]
        { "\uc9c0\uc815\ub41c \uc8fc\uc18c\uc5d0\uc11c \uc2dc\uc791\ub41c \ud14c\uc2a4\ud2b8 DNS \uc11c\ubc84\uc5d0 \ub300\ud55c \uc811\uc18d\uc744 \uac80\uc99d\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2138", new String[]
        { "\uc9c0\uc815\ub41c \uc8fc\uc18c\uc5d0\uc11c \uc2dc\uc791\ub41c \ud14c\uc2a4\ud2b8 DNS \uc11c\ubc84\uc5d0 \ub300\ud55c \uc811\uc18d\uc744 \uac80\uc99d\ud558\uace0, \ubaa8\ub4e0 \uac80\uc99d\uc774 \uc644\ub8cc\ub41c \ud6c4 \uc885\ub8cc\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2139", new String[]
        { "DHCP \uc11c\ubc84\uac00 \ub124\ud2b8\uc6cc\ud06c\uc5d0 \uc874\uc7ac\ud558\uba70 \ud544\uc694\ud55c \uc218\uc758 IP \uc8fc\uc18c\ub97c \uc81c\uacf5\ud560 \uc218 \uc788\ub294\uc9c0 \uac80\uc0ac\ud569\ub2c8\ub2e4. \uc774 \uac80\uc0ac\ub294 DHCP \uc11c\ubc84\uc5d0 \ub300\ud55c \uc751\ub2f5 \uc2dc\uac04\ub3c4 \ud655\uc778\ud569\ub2c8\ub2e4. \uac80\uc0ac\ub294 \ubaa8\ub450 \ub85c\uceec \ub178\ub4dc\uc5d0\uc11c \uc218\ud589\ub429\ub2c8\ub2e4. \ud3ec\ud2b8 \uac12\uc774 1024\ubcf4\ub2e4 \uc791\uc744 \uacbd\uc6b0 \ub8e8\ud2b8 \uc0ac\uc6a9\uc790\ub85c CVU\ub97c \uc2e4\ud589\ud574\uc57c \ud569\ub2c8\ub2e4. PUBLIC \ub124\ud2b8\uc6cc\ud06c\uac00 \ud3ec\ud568\ub41c -networks\ub97c \uc9c0\uc815\ud560 \uacbd\uc6b0 \uacf5\uc6a9 \ub124\ud2b8\uc6cc\ud06c\uc5d0\uc11c DHCP \ud328\ud0b7\uc774 \uc804\uc1a1\ub429\ub2c8\ub2e4. \uae30\ubcf8\uc801\uc73c\ub85c \ud638\uc2a4\ud2b8 IP\uac00 \uc9c0\uc815\ub41c \ub124\ud2b8\uc6cc\ud06c\uac00 \uc0ac\uc6a9\ub429\ub2c8\ub2e4. DHCP\uc5d0\uc11c \uc81c\uacf5\ud558\ub294 IP \uc8fc\uc18c\ub97c \uc0ac\uc6a9\ud558\ub3c4\ub85d \uad6c\uc131\ub41c \uae30\ubcf8 \ub124\ud2b8\uc6cc\ud06c CRS \ub9ac\uc18c\uc2a4\uac00 \uc628\ub77c\uc778 \uc0c1\ud0dc\uc778 \ub3d9\uc548\uc5d0\ub294 \uc774 \uac80\uc0ac\ub97c \uc218\ud589\ud558\uc9c0 \uc54a\uc544\uc57c \ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2140", new String[]
        {
            "GNS \uac00\uc0c1 IP \uc8fc\uc18c\ub294 {<IP_name>|<IP_address>}/<net_mask>/<interface_name> \ud615\uc2dd\uc785\ub2c8\ub2e4. "
                + "\uc5ec\uae30\uc11c IP_name\uc740 IP\ub85c \ubd84\uc11d\ub418\ub294 \uc774\ub984\uc774\uace0, IP_address\ub294 IP \uc8fc\uc18c, net_mask\ub294 IP\uc5d0 \ub300\ud55c \uc11c\ube0c\ub137 \ub9c8\uc2a4\ud06c, interface_name\uc740 IP\ub97c \uc2dc\uc791\ud560 \uc778\ud130\ud398\uc774\uc2a4\uc785\ub2c8\ub2e4.",
            "*Cause:", "*Action:" }
      },
      {
        "2141", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c GNS \ubb34\uacb0\uc131\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. '-n' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \ub85c\uceec \ub178\ub4dc\uc5d0\uc11c \uac80\uc0ac\uac00 \uc218\ud589\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2142", new String[]
        { "\"-noctss\" \uc635\uc158\uc744 \uc9c0\uc815\ud558\uba74 Oracle CTSS \uac80\uc0ac\uac00 \uc218\ud589\ub418\uc9c0 \uc54a\uace0 \ud50c\ub7ab\ud3fc \uace0\uc720\uc758 \uc2dc\uac04 \ub3d9\uae30\ud654\uac00 \uac80\uc0ac\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2143", new String[]
        { "GNS \uac00\uc0c1 IP \uc8fc\uc18c: IP \uc8fc\uc18c\ub85c \ubd84\uc11d\ub418\ub294 \uc774\ub984 \ub610\ub294 \uc810\uc73c\ub85c \uad6c\ubd84\ub41c \uc2ed\uc9c4\uc218 IP \uc8fc\uc18c\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2150", new String[]
        { "\ucf64\ub9c8\ub85c \uad6c\ubd84\ub41c \uac00\uc0c1 IP \uc8fc\uc18c \ubaa9\ub85d\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2151", new String[]
        { "\uc2dc\uc2a4\ud15c\uc5d0 \uad6c\uc131\ub41c Oracle Clusterware, ASM \ubc0f \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc758 \uc131\uacf5\uc801\uc778 \uc791\ub3d9\uc744 \uc704\ud574 \ud544\uc218 \uc694\uad6c \uc0ac\ud56d \ubc0f/\ub610\ub294 \ucd5c\uc801\uc758 \uad8c\uc7a5 \uc0ac\ud56d\uc774 \ucda9\uc871\ub418\uc5c8\ub294\uc9c0 \uac80\uc0ac\ud569\ub2c8\ub2e4. Oracle Clusterware \uad00\ub828 \uac80\uc0ac\uc758 \ubc94\uc704\ub294 \uc6b4\uc601\uccb4\uc81c\ubcc4 \uc18c\ud504\ud2b8\uc6e8\uc5b4 \uc694\uad6c \uc0ac\ud56d\uc5d0\uc11c \ub124\ud2b8\uc6cc\ud0b9 \ub610\ub294 \uc800\uc7a5 \uc601\uc5ed \uc2dc\uc2a4\ud15c \uad6c\uc131, Oracle Clusterware \uad00\ub828 \uad6c\uc131\uc694\uc18c(\uc608: OCR, CRS \ubc0f SCAN) \ub4f1\uc5d0 \uc774\ub985\ub2c8\ub2e4. \uac80\uc99d \ubc94\uc704\ub294 \uba85\ub839\ud589 \uc635\uc158 -cluster, -database, -asm, -bestpractice \ubc0f -mandatory\ub97c \uc870\ud569\ud558\uc5ec \uc9c0\uc815\ub429\ub2c8\ub2e4. \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \ub300\ud55c \uac80\uc99d\uc744 \uc218\ud589\ud558\ub77c\ub294 \uc694\uccad\uc774 \uc0dd\uc131\ub418\uc5c8\ub294\ub370 \uba85\ub839\ud589\uc5d0 \uba85\uc2dc\uc801\uc73c\ub85c \uc9c0\uc815\ub41c \ub370\uc774\ud130\ubca0\uc774\uc2a4\uac00 \uc5c6\ub294 \uacbd\uc6b0 \uc2dc\uc2a4\ud15c\uc5d0 \uad6c\uc131\ub41c \ubaa8\ub4e0 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uac00 \uac80\uc0c9\ub418\uace0 \uac80\uc0c9\ub41c \uac01 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \ub300\ud574 \uac80\uc99d\uc774 \uc218\ud589\ub429\ub2c8\ub2e4. \uac80\uc99d \uacb0\uacfc\ub294 \ud14d\uc2a4\ud2b8 \ub610\ub294 HTML(\uac00\ub2a5\ud55c \uacbd\uc6b0)\ub85c \ud45c\uc2dc\ub420 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ub098\uc911\uc5d0 \ucc38\uc870\ud560 \uc218 \uc788\ub3c4\ub85d \uc790\uc138\ud55c \uacb0\uacfc \ubcf4\uace0\uc11c\ub97c \uc800\uc7a5\ud558\ub3c4\ub85d \uc694\uccad\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2152", new String[]
        { "\ud544\uc218 \uc694\uad6c\uc0ac\ud56d \ubc0f/\ub610\ub294 \ucd5c\uc801\uc758 \uad8c\uc7a5 \uc0ac\ud56d\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2153", new String[]
        { "\uace0\uc720\ud55c \uc774\ub984\uc774 <db_unique_name>\uc73c\ub85c \uc9c0\uc815\ub41c \ud2b9\uc815 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \ub300\ud574 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uac80\uc0ac\uac00 \uc218\ud589\ub418\ub3c4\ub85d \uc9c0\uc815\ud569\ub2c8\ub2e4. \uc774 \uc635\uc158\uc774 \ub204\ub77d\ub41c \uacbd\uc6b0 \uc2dc\uc2a4\ud15c\uc5d0 \uad6c\uc131\ub41c \ubaa8\ub4e0 \ud074\ub7ec\uc2a4\ud130 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uac00 \uac80\uc0c9\ub418\uace0 \uc774\ub4e4 \uac01\uac01\uc5d0 \ub300\ud574 \ucd5c\uc801\uc758 \ubc29\ubc95 \uac80\uc0ac\uac00 \uc218\ud589\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2154", new String[]
        { "\uc0ac\uc6a9\uc790\uac00 \ucd5c\uc801\uc758 \uad8c\uc7a5 \uc0ac\ud56d \ubc0f/\ub610\ub294 \ud544\uc218 \uc694\uad6c\uc0ac\ud56d(-bestpractice \ub610\ub294 -mandatory \uc635\uc158\uc744 \uc0ac\uc6a9\ub294\uc9c0\uc5d0 \ub530\ub77c \ub2e4\ub984)\uc758 \ud3b8\ucc28\ub9cc \ubcf4\uace0\ud558\ub3c4\ub85d \uc9c0\uc815\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2155", new String[]
        { "\uc0ac\uc6a9\uc790\uac00 \uc138\ubd80 \ubcf4\uace0\uc11c\ub97c HTML \ud615\uc2dd\uc73c\ub85c \ucd9c\ub825\ud558\ub3c4\ub85d \uc9c0\uc815\ud569\ub2c8\ub2e4. CVU\uac00 \uc778\uc2dd\ud55c \ube0c\ub77c\uc6b0\uc800\ub97c \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc0ac\uc6a9\ud560 \uc218 \uc788\ub294 \uacbd\uc6b0, \ud574\ub2f9 \ube0c\ub77c\uc6b0\uc800\ub97c \uc0ac\uc6a9\ud558\uc5ec \uacb0\uacfc\uac00 \ubcf4\uace0\ub429\ub2c8\ub2e4. \uadf8\ub807\uc9c0 \uc54a\uc740 \uacbd\uc6b0, -save \uc635\uc158\uc744 \uc0ac\uc6a9\ud558\uc5ec HTML \ud615\uc2dd\uc758 \ubcf4\uace0\uc11c \ubcf5\uc0ac\ubcf8\uc744 \uac00\uc838\uc640\uc57c \ud569\ub2c8\ub2e4. \uc774 \ubcf4\uace0\uc11c\ub294 \uc0ac\uc6a9\uc790\uac00 \uc120\ud0dd\ud55c \ube0c\ub77c\uc6b0\uc800\ub97c \uc0ac\uc6a9\ud558\uc5ec \ubcfc \uc218 \uc788\uc2b5\ub2c8\ub2e4. -html \uc635\uc158\uc774 \ub204\ub77d\ub41c \uacbd\uc6b0 \uc138\ubd80 \ubcf4\uace0\uc11c\uac00 \ud14d\uc2a4\ud2b8\ub85c \ucd9c\ub825\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2156", new String[]
        { "\uc0ac\uc6a9\uc790\uac00 \ub098\uc911\uc5d0 \ucc38\uc870\ud558\uae30 \uc704\ud574 \uac80\uc99d \ubcf4\uace0\uc11c(\ud14d\uc2a4\ud2b8 \ub610\ub294 HTML \ud615\uc2dd)\ub97c \uc800\uc7a5\ud558\ub3c4\ub85d \uc9c0\uc815\ud569\ub2c8\ub2e4. -savedir \uc635\uc158\uc744 \uc0ac\uc6a9\ud558\uc5ec \uc9c0\uc815\ub41c \uacbd\uc6b0, \ubcf4\uace0\uc11c(cvucheckreport_<timestamp>.txt \ubc0f cvucheckreport_<timestamp>.htm\uc73c\ub85c \uc774\ub984\uc774 \uc9c0\uc815\ub428)\ub294 \uc0ac\uc6a9\uc790\uac00 \uc120\ud0dd\ud55c \uc704\uce58\uc5d0 \uc800\uc7a5\ub429\ub2c8\ub2e4. -savedir \uc635\uc158\uc774 \uc9c0\uc815\ub418\uc9c0 \uc54a\uc740 \uacbd\uc6b0, \ubcf4\uace0\uc11c\ub294 \uae30\ubcf8 \uc704\uce58 <CV-HOME>/cv/report\uc5d0 \uc800\uc7a5\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2157", new String[]
        { "-collect\ub294 \uc0ac\uc6a9\uc790\uac00 Oracle Clusterware, \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub610\ub294 ASM\uacfc \uba85\uc2dc\uc801\uc73c\ub85c \uad00\ub828\ub41c \uac80\uc0ac\ub97c \uc218\ud589\ud558\ub3c4\ub85d \uc9c0\uc815\ud569\ub2c8\ub2e4. -collect \uc635\uc158\uc774 \uc5c6\uc73c\uba74 \uc0ac\uc6a9\uc790\uac00 Oracle Clusterware, \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ubc0f ASM \uad00\ub828 \uac80\uc0ac\ub97c \ubaa8\ub450 \uc218\ud589\ud558\ub3c4\ub85d \uc9c0\uc815\ub429\ub2c8\ub2e4. 'cluster'\ub97c -collect \uc635\uc158\uacfc \ud568\uaed8 \uc0ac\uc6a9\ud558\uba74 Oracle Clusterware \uad00\ub828 \uac80\uc0ac\ub9cc \uc218\ud589\ud558\ub3c4\ub85d \uc9c0\uc815\ub429\ub2c8\ub2e4. 'database'\ub97c -collect \uc635\uc158\uacfc \ud568\uaed8 \uc0ac\uc6a9\ud558\uba74 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uad00\ub828 \uac80\uc0ac\ub9cc \uc218\ud589\ud558\ub3c4\ub85d \uc9c0\uc815\ub429\ub2c8\ub2e4. 'asm'\uc744 -collect \uc635\uc158\uacfc \ud568\uaed8 \uc0ac\uc6a9\ud558\uba74 ASM \uad00\ub828 \uac80\uc0ac\ub9cc \uc218\ud589\ud558\ub3c4\ub85d \uc9c0\uc815\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2158", new String[]
        { "\uc0ac\uc6a9\uc790\uac00 \ud544\uc218 \uc694\uad6c\uc0ac\ud56d\ub9cc \uac80\uc99d\ud558\ub3c4\ub85d \uc9c0\uc815\ud569\ub2c8\ub2e4. -bestpractice \ubc0f -mandatory \uc635\uc158\uc740 \ud568\uaed8 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc774 \uc635\uc158\uc774 \ub458 \ub2e4 \uc5c6\uc73c\uba74 \uc0ac\uc6a9\uc790\uac00 \ucd5c\uc801\uc758 \uad8c\uc7a5 \uc0ac\ud56d\uacfc \ud544\uc218 \uc694\uad6c\uc0ac\ud56d\uc744 \ubaa8\ub450 \uac80\uc99d\ud558\ub3c4\ub85d \uc9c0\uc815\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2159", new String[]
        { "\uc0ac\uc6a9\uc790\uac00 \ucd5c\uc801\uc758 \uad8c\uc7a5 \uc0ac\ud56d\ub9cc \uac80\uc99d\ud558\ub3c4\ub85d \uc9c0\uc815\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2160", new String[]
        { "Grid Infrastructure \ud648\uc774 \uc124\uce58\ub41c \ud30c\uc77c \uc2dc\uc2a4\ud15c\uc5d0 \ub300\ud55c \uc0ac\uc6a9 \uac00\ub2a5\ud55c \uacf5\uac04\uc744 \uac80\uc0ac\ud558\uace0, \uc0ac\uc6a9 \uac00\ub2a5\ud55c \uacf5\uac04\uc774 5GB\uc640 \ucd1d \ud30c\uc77c \uc2dc\uc2a4\ud15c \ud06c\uae30\uc758 5\ud37c\uc13c\ud2b8\uc5d0 \ud574\ub2f9\ud558\ub294 \uac12 \uc911 \ud070 \uac12\ubcf4\ub2e4 \uc791\uc744 \uacbd\uc6b0 \uc624\ub958\ub97c \ubcf4\uace0\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2165", new String[]
        { "Clusterware\uc758 \uc131\uacf5\ud55c \uc791\uc5c5\uc5d0 \ub300\ud55c \ud544\uc218 \uc694\uad6c\uc0ac\ud56d\uc744 \ud655\uc778\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2200", new String[]
        { "\ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c \ud574\ub2f9 \ub124\ud2b8\uc6cc\ud06c \ubc0f \uc800\uc7a5 \uc601\uc5ed\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4. '-s' \uc635\uc158\uc744 \uc81c\uacf5\ud560 \uacbd\uc6b0 \uc9c0\uc6d0\ub418\ub294 \uc800\uc7a5 \uc601\uc5ed \uc720\ud615\uc5d0 \ub300\ud574 \uc81c\uacf5\ub41c \uc800\uc7a5 \uc601\uc5ed \uc704\uce58\uc758 \uacf5\uc720\ub97c \uac80\uc0ac\ud569\ub2c8\ub2e4. '-s' \uc635\uc158\uc744 \uc81c\uacf5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \uc9c0\uc6d0\ub418\ub294 \uc800\uc7a5 \uc601\uc5ed \uc720\ud615\uc744 \uac80\uc0c9\ud55c \ub2e4\uc74c \uac01 \uc720\ud615\uc5d0 \ub300\ud55c \uacf5\uc720\ub97c \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2201", new String[]
        { "OCFS(Oracle Cluster File System)\ub97c \uc124\uc815\ud558\uae30 \uc804\uc5d0 \ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c \ud574\ub2f9 \uac80\uc0ac\ub97c \uc218\ud589\ud569\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2202", new String[]
        { "OCFS(Oracle Cluster File System)\ub97c \uc124\uc815\ud55c \ud6c4\uc5d0 \ud574\ub2f9 \uac80\uc0ac\ub97c \uc218\ud589\ud569\ub2c8\ub2e4. \uc774 \uac80\uc0ac\ub294 '-f' \uc635\uc158\uc73c\ub85c \uc81c\uacf5\ub418\ub294 \ud30c\uc77c \uc2dc\uc2a4\ud15c\uc758 \ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c \uc218\ud589\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2203", new String[]
        { "\uc0c8\ub85c \uc124\uce58\ub97c \uc704\ud574 CRS(Cluster Ready Services)\ub97c \uc124\uc815\ud558\uae30 \uc804\uc5d0 \uadf8\ub9ac\uace0 \uae30\uc874 \uc124\uce58\uc5d0\uc11c \uc5c5\uadf8\ub808\uc774\ub4dc\ud560 \ub54c \ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c \uc801\ud569\ud55c \uac80\uc0ac\ub97c \uc218\ud589\ud569\ub2c8\ub2e4. \uc0c8\ub85c \uc124\uce58\uc5d0 \ub300\ud55c \uac80\uc0ac\ub97c \uc218\ud589\ud558\ub824\uba74 -n \ub610\ub294 -file \uc635\uc158\uc744 \uc9c0\uc815\ud574\uc57c \ud558\uace0, \uc5c5\uadf8\ub808\uc774\ub4dc\uc5d0 \ub300\ud55c \uac80\uc0ac\ub97c \uc218\ud589\ud558\ub824\uba74 -upgrade\ub97c \uc0ac\uc6a9\ud574\uc57c \ud569\ub2c8\ub2e4. \uc120\ud0dd\uc801 -c \ubc0f -q \uc635\uc158\uc744 \uc9c0\uc815\ud560 \uacbd\uc6b0 \ucd94\uac00 \uac80\uc0ac\uac00 \uc218\ud589\ub429\ub2c8\ub2e4. -asmgrp\uc5d0 \ub300\ud55c \uac12\uc744 \uc9c0\uc815\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 Oracle \uc778\ubca4\ud1a0\ub9ac \uadf8\ub8f9\uacfc \ub3d9\uc77c\ud55c \uadf8\ub8f9\uc774 \uc0ac\uc6a9\ub429\ub2c8\ub2e4. -asmdev\uc5d0 \ub300\ud55c \uac12\uc744 \uc9c0\uc815\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \ub0b4\ubd80 \uc6b4\uc601\uccb4\uc81c \uc885\uc18d \uac12\uc774 \uc0ac\uc6a9\ub429\ub2c8\ub2e4. -afdconfig \uc635\uc158\uc774 \uc9c0\uc815\ub418\uba74 ASM \ud544\ud130 \ub4dc\ub77c\uc774\ubc84 \uad6c\uc131 \ud544\uc694 \uc870\uac74 \uac80\uc0ac\uac00 \uc218\ud589\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2204", new String[]
        { "CRS(Cluster Ready Services)\ub97c \uc124\uc815\ud55c \ud6c4\uc5d0 \ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c \uc801\ud569\ud55c \uac80\uc0ac\ub97c \uc218\ud589\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2205", new String[]
        { "RAC \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \uc124\uc815\ud558\uae30 \uc804\uc5d0 \ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c \ud574\ub2f9 \uac80\uc0ac\ub97c \uc218\ud589\ud569\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2206", new String[]
        { "RAC \ub370\uc774\ud130\ubca0\uc774\uc2a4\ub97c \uad6c\uc131\ud558\uae30 \uc804\uc5d0 \ub178\ub4dc \ubaa9\ub85d\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c \ud574\ub2f9 \uac80\uc0ac\ub97c \uc218\ud589\ud569\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2207", new String[]
        { "HA(High Availability) \uc124\uce58\ub97c \uc124\uc815\ud558\uae30 \uc804\uc5d0 \ub85c\uceec \ub178\ub4dc\uc5d0\uc11c \uc801\ud569\ud55c \uac80\uc0ac\ub97c \uc218\ud589\ud569\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2208", new String[]
        { "High Availability \uc124\uce58\ub97c \uc124\uc815\ud55c \ud6c4 \ub85c\uceec \ub178\ub4dc\uc5d0\uc11c \uc801\ud569\ud55c \uac80\uc0ac\ub97c \uc218\ud589\ud569\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2209", new String[]
        { "\ub178\ub4dc\ub97c \ucd94\uac00\ud558\uae30 \uc804\uc5d0 \uae30\uc874 \ud074\ub7ec\uc2a4\ud130\uc5d0 \ucd94\uac00\ud560 \ub178\ub4dc\uc5d0\uc11c \uc801\ud569\ud55c \uac80\uc0ac\ub97c \uc218\ud589\ud558\uace0 \ud074\ub7ec\uc2a4\ud130 \ubb34\uacb0\uc131\uc744 \ud655\uc778\ud569\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2210", new String[]
        { "\ub178\ub4dc\ub97c \uc81c\uac70\ud558\uae30 \uc804\uc5d0 \uae30\uc874 \ud074\ub7ec\uc2a4\ud130\uc5d0\uc11c \uc81c\uac70\ud560 \ub178\ub4dc\uc5d0\uc11c \uc801\ud569\ud55c \uac80\uc0ac\ub97c \uc218\ud589\ud558\uace0 \ud074\ub7ec\uc2a4\ud130 \ubb34\uacb0\uc131\uc744 \ud655\uc778\ud569\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2211", new String[]
        { "\ub178\ub4dc\ub97c \ucd94\uac00\ud55c \ud6c4 \uae30\uc874 \ud074\ub7ec\uc2a4\ud130\uc5d0\uc11c \uc801\ud569\ud55c \uac80\uc0ac\ub97c \uc218\ud589\ud558\uc5ec \ud074\ub7ec\uc2a4\ud130 \ubb34\uacb0\uc131\uc744 \ud655\uc778\ud569\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2212", new String[]
        { "\ub178\ub4dc\ub97c \uc81c\uac70\ud55c \ud6c4 \uae30\uc874 \ud074\ub7ec\uc2a4\ud130\uc5d0\uc11c \uc801\ud569\ud55c \uac80\uc0ac\ub97c \uc218\ud589\ud558\uc5ec \ud074\ub7ec\uc2a4\ud130 \ubb34\uacb0\uc131\uc744 \ud655\uc778\ud569\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "2213", new String[]
        { "ASM \ud074\ub7ec\uc2a4\ud130 \ud30c\uc77c \uc2dc\uc2a4\ud15c \uad6c\uc131\uc744 \uc9c4\ud589\ud558\uae30 \uc804\uc5d0 \uae30\uc874 \ud074\ub7ec\uc2a4\ud130\uc5d0\uc11c \uc801\ud569\ud55c \uac80\uc0ac\ub97c \uc218\ud589\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2214", new String[]
        { "ASM \ud074\ub7ec\uc2a4\ud130 \ud30c\uc77c \uc2dc\uc2a4\ud15c \uad6c\uc131\uc744 \uc644\ub8cc\ud55c \ud6c4 \uae30\uc874 \ud074\ub7ec\uc2a4\ud130\uc5d0\uc11c \uc801\ud569\ud55c \uac80\uc0ac\ub97c \uc218\ud589\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2215", new String[]
        { "Clusterware \uc124\uce58 \uc804 GNS(\uadf8\ub9ac\ub4dc \uc774\ub984 \uc9c0\uc815 \uc11c\ube44\uc2a4) \ub3c4\uba54\uc778 \uc774\ub984 \ubc0f GNS \uac00\uc0c1 IP \uc8fc\uc18c\uc5d0\uc11c \uac80\uc0ac\ub97c \uc218\ud589\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2216", new String[]
        { "GNS \ud558\uc704 \ub3c4\uba54\uc778 \uc774\ub984\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      { "2217", new String[]
      { "GNS \uac00\uc0c1 IP \uc8fc\uc18c\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      {
        "2218", new String[]
        { "\ud45c\uc900 \uc785\ub825\uc5d0\uc11c Oracle \ud648 \uc0ac\uc6a9\uc790\uc758 \ube44\ubc00\ubc88\ud638\ub97c \uc77d\uc2b5\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      { "2219", new String[]
      { "Oracle \ud648 \uc0ac\uc6a9\uc790", "*Cause:", "*Action:" } },
      {
        "2220", new String[]
        { "ASM \ud074\ub77c\uc774\uc5b8\ud2b8 \uc778\uc99d\uc11c \ud30c\uc77c \uacbd\ub85c", "*Cause:", "*Action:" }
      },
      {
        "2221", new String[]
        { "\uc774 Clusterware \uc124\uce58\uc758 ASM \uc0c1\ud0dc\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624. \ud5c8\uc6a9\ub418\ub294 \uac12\uc740 LOCAL \ubc0f FLEX\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      { "2222", new String[]
      { "\ub300\uc0c1 Oracle \ud648 \uc0ac\uc6a9\uc790", "*Cause:", "*Action:" } },
      {
        "2223", new String[]
        { "\ud45c\uc900 \uc785\ub825\uc5d0\uc11c \ub300\uc0c1 Oracle \ud648 \uc0ac\uc6a9\uc790\uc758 \ube44\ubc00\ubc88\ud638\ub97c \uc77d\uc2b5\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "2224", new String[]
        { "ASM \ud544\ud130 \ub4dc\ub77c\uc774\ubc84 \uad6c\uc131 \ud544\uc694 \uc870\uac74\uc744 \ud655\uc778\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },

      // usage and description msgs

      { "3000", new String[]
      { "USAGE:", "*Cause:", "*Action:" } },
      { "3001", new String[]
      { "DESCRIPTION:", "*Cause:", "*Action:" } },
      {
        "3002", new String[]
        { "\ub8e8\ud2b8 \uad8c\ud55c\uc744 \uc0ac\uc6a9\ud558\uc5ec \ubaa8\ub4e0 \ub178\ub4dc\uc5d0 \uc561\uc138\uc2a4\ud560 \uc0ac\uc6a9\uc790 \uc774\ub984\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3003", new String[]
        { "\ub8e8\ud2b8 \uc0ac\uc6a9\uc790 \uc561\uc138\uc2a4\uc5d0 \uc0ac\uc6a9\ud560 \uad8c\ud55c \uc704\uc784 \uba54\uc18c\ub4dc('sudo' \ub610\ub294 'root')\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3004", new String[]
        { "'sudo' \uc2e4\ud589 \ud30c\uc77c\uc5d0 \ub300\ud55c \uc804\uccb4 \ud30c\uc77c \uc2dc\uc2a4\ud15c \uacbd\ub85c\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3005", new String[]
        { "GNS \uc778\uc99d\uc11c \ub370\uc774\ud130\ub97c \uc77d\uc744 \ud30c\uc77c", "*Cause:", "*Action:" }
      },
      {
        "3100", new String[]
        { "'Oracle \uc778\ubca4\ud1a0\ub9ac' \uadf8\ub8f9\uc744 \uc9c0\uc815\ud558\uc9c0 \uc54a\uc740 \uacbd\uc6b0 'oinstall'\uc774 \uc778\ubca4\ud1a0\ub9ac \uadf8\ub8f9\uc73c\ub85c \uc0ac\uc6a9\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "3101", new String[]
        { "OSDBA \uadf8\ub8f9\uc744 \uc9c0\uc815\ud558\uc9c0 \uc54a\uc740 \uacbd\uc6b0 'dba'\uac00 OSDBA \uadf8\ub8f9\uc73c\ub85c \uc0ac\uc6a9\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "3102", new String[]
        { "'-fixup' \uc635\uc158\uc744 \uc9c0\uc815\ud560 \uacbd\uc6b0 \ud655\uc778 \uc2e4\ud328 \uc2dc \uc218\uc815 \uc791\uc5c5(\uc2e4\ud589 \uac00\ub2a5\ud55c \uacbd\uc6b0)\uc774 \uc218\ud589\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "3103", new String[]
        { "-crshome \uc635\uc158\uc744 \uc9c0\uc815\ud560 \uacbd\uc6b0 \uc81c\uacf5\ub41c \ud30c\uc77c \uc2dc\uc2a4\ud15c \uc704\uce58\uc5d0\uc11c Clusterware \uc124\uce58\uc5d0 \ud544\uc694\ud55c \uc0ac\uc6a9 \uac00\ub2a5\ud55c \uacf5\uac04\uc774 \ucda9\ubd84\ud55c\uc9c0 \uac80\uc0ac\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "3104", new String[]
        { "-d \uc635\uc158\uc744 \uc9c0\uc815\ud560 \uacbd\uc6b0 \uc81c\uacf5\ub41c \ud30c\uc77c \uc2dc\uc2a4\ud15c \uc704\uce58\uc5d0\uc11c \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc124\uce58\uc5d0 \ud544\uc694\ud55c \uc0ac\uc6a9 \uac00\ub2a5\ud55c \uacf5\uac04\uc774 \ucda9\ubd84\ud55c\uc9c0 \uac80\uc0ac\ub429\ub2c8\ub2e4. ", "*Cause:", "*Action:" }
      },
      {
        "3105", new String[]
        { "Oracle \uc81c\ud488\uc785\ub2c8\ub2e4. \ud074\ub7ec\uc2a4\ud130\uc758 \uacbd\uc6b0 'crs', Real Application Cluster\uc758 \uacbd\uc6b0 'database', High Availability \uc81c\ud488\uc758 \uacbd\uc6b0 'ha'\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3106", new String[]
        { "\ub3c4\uba54\uc778\uc774 \uc544\ub2cc \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc744 \ucf64\ub9c8\ub85c \uad6c\ubd84\ud558\uc5ec \ub098\uc5f4\ud55c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \ud574\ub2f9 \ub178\ub4dc\uc5d0 \ub300\ud574 \ud14c\uc2a4\ud2b8\ub97c \uc218\ud589\ud574\uc57c \ud569\ub2c8\ub2e4. '-n all' \uc635\uc158\uc740 \ud3d0\uae30\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ud655\uc778\uc744 \uc704\ud574 \ud074\ub7ec\uc2a4\ud130\uc758 \ubaa8\ub4e0 \ub178\ub4dc\ub97c \uc9c0\uc815\ud558\ub824\uba74 '-n all' \uc635\uc158 \ub300\uc2e0 '-allnodes' \uc635\uc158\uc744 \uc0ac\uc6a9\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3107", new String[]
        { "\ucf64\ub9c8\ub85c \uad6c\ubd84\ub41c \ube44\ub3c4\uba54\uc778 \uc804\uccb4 \ub178\ub4dc \uc774\ub984 \ubaa9\ub85d\uc785\ub2c8\ub2e4. \ud574\ub2f9 \ub178\ub4dc\uc5d0 \ub300\ud574 VIP\uac00 DHCP \uc11c\ubc84\uc5d0\uc11c \uc694\uccad\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3108", new String[]
        { "Oracle \uc124\uce58 \ubcc0\uc218\ub97c \ud3ec\ud568\ud558\ub294 \ub8e8\ud2b8 \uc2a4\ud06c\ub9bd\ud2b8 \uad6c\uc131 \ud30c\uc77c\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3109", new String[]
        { "\ub3c4\uba54\uc778\uc774 \uc544\ub2cc \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc744 \ucf64\ub9c8\ub85c \uad6c\ubd84\ud558\uc5ec \ub098\uc5f4\ud55c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \ud574\ub2f9 \ub178\ub4dc\uc5d0 \ub300\ud574 \ud14c\uc2a4\ud2b8\ub97c \uc218\ud589\ud574\uc57c \ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3110", new String[]
        { "DHCP \uc11c\ubc84\uac00 \ub124\ud2b8\uc6cc\ud06c\uc5d0 \uc874\uc7ac\ud558\uba70 \ud544\uc694\ud55c \uc218\uc758 IP \uc8fc\uc18c\ub97c \uc81c\uacf5\ud560 \uc218 \uc788\ub294\uc9c0 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3111", new String[]
        { "'-fixupnoexec' \uc635\uc158\uc744 \uc9c0\uc815\ud560 \uacbd\uc6b0 \ud655\uc778 \uc2e4\ud328 \uc2dc \uc218\uc815 \ub370\uc774\ud130\uac00 \uc0dd\uc131\ub418\uace0 \uc0dd\uc131\ub41c \uc218\uc815\uc758 \uc218\ub3d9 \uc2e4\ud589\uc744 \uc704\ud55c \uc9c0\uce68\uc774 \ud45c\uc2dc\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3112", new String[]
        { "\ub3c4\uba54\uc778\uc774 \uc544\ub2cc \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc744 \ucf64\ub9c8\ub85c \uad6c\ubd84\ud558\uc5ec \ub098\uc5f4\ub41c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc774 \ud074\ub7ec\uc2a4\ud130\uc5d0 \ucd94\uac00\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3113", new String[]
        { "\ub3c4\uba54\uc778\uc774 \uc544\ub2cc \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc744 \ucf64\ub9c8\ub85c \uad6c\ubd84\ud558\uc5ec \ub098\uc5f4\ub41c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc774 \ud074\ub7ec\uc2a4\ud130\uc5d0 \ucd94\uac00\ub418\uc5c8\uc2b5\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3114", new String[]
        { "\ub3c4\uba54\uc778\uc774 \uc544\ub2cc \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc744 \ucf64\ub9c8\ub85c \uad6c\ubd84\ud558\uc5ec \ub098\uc5f4\ub41c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc774 \ud074\ub7ec\uc2a4\ud130\uc5d0\uc11c \uc81c\uac70\ub418\uc5c8\uc2b5\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3200", new String[]
        { "\uc790\ub3d9 \ub178\ub4dc \uc774\ub984\uc744 \ucf64\ub9c8\ub85c \uad6c\ubd84\ud558\uc5ec \ub098\uc5f4\ud55c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \ud574\ub2f9 \ub178\ub4dc\uc5d0 \ub300\ud574 \ud14c\uc2a4\ud2b8\ub97c \uc218\ud589\ud574\uc57c \ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3201", new String[]
        { "\ud5c8\ube0c \ub178\ub4dc \uc774\ub984\uc744 \ucf64\ub9c8\ub85c \uad6c\ubd84\ud558\uc5ec \ub098\uc5f4\ud55c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \ud574\ub2f9 \ub178\ub4dc\uc5d0 \ub300\ud574 \ud14c\uc2a4\ud2b8\ub97c \uc218\ud589\ud574\uc57c \ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3202", new String[]
        { "\ucd5c\ud558\uc704 \ub178\ub4dc \uc774\ub984\uc744 \ucf64\ub9c8\ub85c \uad6c\ubd84\ud558\uc5ec \ub098\uc5f4\ud55c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \ud574\ub2f9 \ub178\ub4dc\uc5d0 \ub300\ud574 \ud14c\uc2a4\ud2b8\ub97c \uc218\ud589\ud574\uc57c \ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      { "3203", new String[]
      { "\ub300\uc0c1 \ud5c8\ube0c \ud06c\uae30\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      {
        "3204", new String[]
        { "Flex Cluster \ub178\ub4dc \uc0ac\uc591\uc6a9\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3205", new String[]
        { "\ub3c4\uba54\uc778\uc774 \uc544\ub2cc \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc744 \ucf64\ub9c8\ub85c \uad6c\ubd84\ud558\uc5ec \ub098\uc5f4\ub41c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc774 \ud074\ub7ec\uc2a4\ud130\uc5d0 \ud5c8\ube0c \ub178\ub4dc\ub85c \ucd94\uac00\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3206", new String[]
        { "\ub3c4\uba54\uc778\uc774 \uc544\ub2cc \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc744 \ucf64\ub9c8\ub85c \uad6c\ubd84\ud558\uc5ec \ub098\uc5f4\ub41c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc774 \ud074\ub7ec\uc2a4\ud130\uc5d0 \ucd5c\ud558\uc704 \ub178\ub4dc\ub85c \ucd94\uac00\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3207", new String[]
        { "\uac00\uc0c1 IP \uc8fc\uc18c\uc758 \ucf64\ub9c8\ub85c \uad6c\ubd84\ub41c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \uc774 \ubaa9\ub85d\uc740 \uc785\ub825\ud55c \ube44\ub3c4\uba54\uc778 \uc804\uccb4 \ub178\ub4dc \uc774\ub984\uc758 \ucf64\ub9c8\ub85c \uad6c\ubd84\ub41c \ubaa9\ub85d\uc5d0 \uc801\uc6a9\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3208", new String[]
        { "\ub3c4\uba54\uc778\uc774 \uc544\ub2cc \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc744 \ucf64\ub9c8\ub85c \uad6c\ubd84\ud558\uc5ec \ub098\uc5f4\ub41c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc774 \ud074\ub7ec\uc2a4\ud130\uc5d0 \uc790\ub3d9 \ub178\ub4dc\ub85c \ucd94\uac00\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3209", new String[]
        { "Oracle Universal Installer\uc5d0\uc11c \uc124\uce58\ub97c \uc218\ud589\ud558\uae30 \uc704\ud574 Oracle \uc124\uce58 \ubcc0\uc218\ub97c \ud3ec\ud568\ud558\ub294 \ud615\uc2dd\uc73c\ub85c \uc0dd\uc131\ub41c \uc751\ub2f5 \ud30c\uc77c\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3210", new String[]
        { "\ud074\ub7ec\uc2a4\ud130\uc758 \ubaa8\ub4e0 \ub178\ub4dc\uac00 \ud655\uc778\uc5d0 \uc0ac\uc6a9\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },

      // common msgs
      { "3500", new String[]
      { "\uc801\ud569\ud55c {0}:", "*Cause:", "*Action:" } },
      { "3501", new String[]
      { "SYNTAX({0}\uc758 \uacbd\uc6b0):", "*Cause:", "*Action:" } },
      {
        "3502", new String[]
        { "\"{0}\"\uc740(\ub294) \uc54c \uc218 \uc5c6\ub294 \uae30\ud638\uc785\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3503", new String[]
        { "\"{0}\"\uc740(\ub294) \"{1}\"\uc5d0 \ub300\ud574 \uc801\ud569\ud55c \uac12\uc774 \uc544\ub2d9\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3504", new String[]
        { "\"{1}\"\uc5d0 \ub300\ud574 \"{0}\"\uc774(\uac00) \ud544\uc694\ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3505", new String[]
        { "\"{0}\"\uc5d0 \ub300\ud55c \uac12\uc774 \ud544\uc694\ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3506", new String[]
        { "\"{0}\"\uc740(\ub294) \ub2e4\uc911 \uac12\uc744 \ud3ec\ud568\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3507", new String[]
        { "\"{0}\"\uc740(\ub294) IP \uc8fc\uc18c\ub97c \ud3ec\ud568\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3508", new String[]
        { "\"{1}\"\uc5d0 \ub300\ud574 \uc9c0\uc815\ub41c \"{0}\" \uac12\uc740 \uc22b\uc790\uac00 \uc544\ub2d9\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3509", new String[]
        { "\"{0}\"\uc740(\ub294) \uc608\uc0c1\uce58 \uc54a\uc740 \uae30\ud638\uc785\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3510", new String[]
        { "\"{0}\"\uc5d0 \ub300\ud55c \ud544\uc218 \uc635\uc158\uc774 \ub204\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3511", new String[]
        { "\"{0}\"\uc740(\ub294) \"{1}\"\uacfc(\uc640) \ud568\uaed8\ub9cc \uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3512", new String[]
        { "\"{0}\"\uc740(\ub294) \ud568\uaed8 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3513", new String[]
        { "\ucda9\ub3cc\ud558\uac70\ub098 \ub204\ub77d\ub41c \uc778\uc218\uac00 \uc788\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3514", new String[]
        { "-savedir \ud50c\ub798\uadf8\uac00 \uc9c0\uc815\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4.",
            "*Cause: The -savedir flag was not specified while running the "
                + "baseline collection command through 'runcluvfy'.",
            "*Action: Specify a valid value for -savedir flag." }
      },
      {
        "3520", new String[]
        {
            "'/'\ub85c \uad6c\ubd84\ub41c \ub124\ud2b8\uc6cc\ud06c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \uac01 \ub124\ud2b8\uc6cc\ud06c\ub294 \"<if_name>\"[:<subnet_id>[:<if_type>[,<if_type>...]]] "
                + "\ud615\uc2dd\uc73c\ub85c \uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. if_name\uc5d0\ub294 \"eth*\"(\uc608: eth1, eth02 \ub4f1)\uc640 \uac19\uc774 \uc778\ud130\ud398\uc774\uc2a4\uc640 \uc77c\uce58\ud558\ub294 \"*\"\uac00 \ud3ec\ud568\ub420 \uc218 \uc788\uc2b5\ub2c8\ub2e4. subnet_id\ub294 \ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4\uc758 \uc11c\ube0c\ub137 \ubc88\ud638\uc785\ub2c8\ub2e4. if_type\uc740 \ucf64\ub9c8\ub85c \uad6c\ubd84\ub41c \uc778\ud130\ud398\uc774\uc2a4 \uc720\ud615 {CLUSTER_INTERCONNECT | PUBLIC | ASM} "
                + "\ubaa9\ub85d\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3521", new String[]
        { "'/'\ub85c \uad6c\ubd84\ub41c \ub124\ud2b8\uc6cc\ud06c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \uac01 \ub124\ud2b8\uc6cc\ud06c\ub294 \"<if_name>\"[:<subnet_id>] \ud615\uc2dd\uc73c\ub85c \uc9c0\uc815\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. if_name\uc5d0\ub294 \"eth*\"(\uc608: eth1, eth02 \ub4f1)\uc640 \uac19\uc774 \uc778\ud130\ud398\uc774\uc2a4\uc640 \uc77c\uce58\ud558\ub294 \"*\"\uac00 \ud3ec\ud568\ub420 \uc218 \uc788\uc2b5\ub2c8\ub2e4. subnet_id\ub294 \ub124\ud2b8\uc6cc\ud06c \uc778\ud130\ud398\uc774\uc2a4\uc758 \uc11c\ube0c\ub137 \ubc88\ud638\uc785\ub2c8\ub2e4. GNS \ubb34\uacb0\uc131 \uac80\uc0ac\ub294 \uacf5\uc6a9 \ub124\ud2b8\uc6cc\ud06c\uc5d0\ub9cc \uc801\uc6a9\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },

      {
        "3550", new String[]
        { "\uc18c\uc2a4 CRS \ud648\uc758 \uc704\uce58\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3551", new String[]
        { "\ub300\uc0c1 CRS \ud648\uc758 \uc704\uce58\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3552", new String[]
        { "\uc5c5\uadf8\ub808\uc774\ub4dc\uac00 \ub864\ub9c1 \uc5c5\uadf8\ub808\uc774\ub4dc\uc77c \uacbd\uc6b0", "*Cause:", "*Action:" }
      },
      {
        "3553", new String[]
        { "\ud328\uce58 \uc138\ud2b8\ub97c \ube44\ub86f\ud55c \uc5c5\uadf8\ub808\uc774\ub4dc\ud560 \ubc84\uc804(\uc608: 11.2.0.1.0, 11.2.0.2.0 \ub4f1)\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3554", new String[]
        { "\ud55c \uac1c\uc758 \ubc84\uc804\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3555", new String[]
        { "\uc5c5\uadf8\ub808\uc774\ub4dc \ud544\uc694 \uc870\uac74\uc744 \ud655\uc778\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3556", new String[]
        { "\ud328\uce58 \uc138\ud2b8\ub97c \ube44\ub86f\ud55c \uc5c5\uadf8\ub808\uc774\ub4dc\ud560 \ubc84\uc804(\uc608: 11.2.0.1.0, 11.2.0.2.0 \ub4f1)\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3557", new String[]
        { "\uc5c5\uadf8\ub808\uc774\ub4dc\ud560 \uc18c\uc2a4 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud648\uc758 \uc704\uce58\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3558", new String[]
        { "\uc5c5\uadf8\ub808\uc774\ub4dc\ud560 \ub300\uc0c1 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud648\uc758 \uc704\uce58\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3559", new String[]
        { "\uc5c5\uadf8\ub808\uc774\ub4dc\ud560 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc758 \uace0\uc720 \uc774\ub984 \ubaa9\ub85d\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3560", new String[]
        { "-n \ub610\ub294 -upgrade \uba85\ub839\ud589 \uc635\uc158\uc744 \uc9c0\uc815\ud574\uc57c \ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3561", new String[]
        { "\uc9c0\uc815\ub41c \ubc84\uc804 \ubb38\uc790\uc5f4 \"{0}\"\uc774(\uac00) \ubd80\uc801\ud569\ud569\ub2c8\ub2e4. \ubc84\uc804\uc744 11.2.0.1.0 \ud615\uc2dd\uc73c\ub85c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3562", new String[]
        { "'-i' \uc635\uc158\uacfc '-networks' \uc635\uc158\uc740 \ud568\uaed8 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3563", new String[]
        { "\ubd80\uc801\ud569\ud55c \uba85\ub839\ud589 \uc635\uc158\uc774 \uc9c0\uc815\ub418\uc5c8\uc2b5\ub2c8\ub2e4. ''-serviceuser'' \uc635\uc158\uc740 \"{0}\" \ubc84\uc804\uc5d0 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4.",
            "*Cause: Command line option ''-serviceuser'' was specified with release version earlier than 12c.",
            "*Action: Use ''-serviceuser'' option with 12c or later release." }
      },
      {
        "3564", new String[]
        { "\ubd80\uc801\ud569\ud55c \uba85\ub839\ud589 \uc635\uc158\uc774 \uc9c0\uc815\ub418\uc5c8\uc2b5\ub2c8\ub2e4. ''-serviceuser'' \uc635\uc158\uc740 \"{0}\" \ubc84\uc804\uc5d0 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4.",
            "*Cause: Command line option ''-serviceuser'' was specified with pre-check for database 12c installation.",
            "*Action: Omit the ''-serviceuser'' option." }
      },
      { "3600", new String[]
      { "\uae30\uc900 \uc694\uc18c \uc218\uc9d1 \ubc0f \ube44\uad50", "*Cause:", "*Action:" } },
      {
        "3601", new String[]
        { "\uae30\uc900 \uc694\uc18c\ub97c \uc218\uc9d1 \ubc0f \ube44\uad50\ud569\ub2c8\ub2e4. \uae30\uc900 \uc694\uc18c\ub97c \uc218\uc9d1\ud558\ub824\uba74 -collect\ub97c \uc0ac\uc6a9\ud558\uace0 \uae30\uc900 \uc694\uc18c\ub97c \ube44\uad50\ud558\ub824\uba74 -compare\ub97c \uc0ac\uc6a9\ud558\uc2ed\uc2dc\uc624. -compare\ub97c \uc0ac\uc6a9\ud558\uc5ec \uae30\uc900 \uc694\uc18c\ub97c \ube44\uad50\ud560 \ub54c \uae30\uc900 \uc694\uc18c\ub97c \ud558\ub098\ub9cc \uc9c0\uc815\ud558\uba74 \uc218\uc9d1 \uacb0\uacfc\uac00 \ud45c\uc2dc\ub429\ub2c8\ub2e4. \uae30\uc900 \uc694\uc18c\ub97c \uc5ec\ub7ec \uac1c \uc9c0\uc815\ud558\uba74 \uae30\uc900 \uc694\uc18c\uc758 \uac12\uc774 \uc11c\ub85c \ube44\uad50\ub429\ub2c8\ub2e4. -collect \uc635\uc158\uc778 -bestpractice\uc640 -mandatory\ub294 \ud568\uaed8 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc774\ub7ec\ud55c \ub450 \uc635\uc158\uc744 \ubaa8\ub450 \uc0ac\uc6a9\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0 \ucd5c\uc801\uc758 \uad8c\uc7a5 \uc0ac\ud56d\uacfc \ud544\uc218 \uc694\uad6c\uc0ac\ud56d\uc774 \uc218\uc9d1\ub418\ub3c4\ub85d \uc9c0\uc815\ub429\ub2c8\ub2e4. \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uae30\uc900 \uc694\uc18c\ub97c \uc218\uc9d1\ud560 \ub54c <oracle_home>\uc774 \uc9c0\uc815\ub418\uba74 \ud648\uc5d0\uc11c \uc2e4\ud589\ub418\ub294 \ubaa8\ub4e0 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \ub300\ud574 \uae30\uc900 \uc694\uc18c\uac00 \uc218\uc9d1\ub429\ub2c8\ub2e4. <db_unique_name>\uc774 \uc9c0\uc815\ub418\uba74 \uc9c0\uc815\ub41c \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \ub300\ud574\uc11c\ub9cc \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uae30\uc900 \uc694\uc18c\uac00 \uc218\uc9d1\ub429\ub2c8\ub2e4. <oracle_home>\uacfc <db_unique_name>\uc774 \uc9c0\uc815\ub418\uc9c0 \uc54a\uc73c\uba74 \uc2dc\uc2a4\ud15c\uc5d0 \uad6c\uc131\ub41c \ubaa8\ub4e0 \ud074\ub7ec\uc2a4\ud130 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uac00 \uac80\uc0c9\ub418\uace0 \uac01 \ud56d\ubaa9\uc5d0 \ub300\ud574 \uc218\uc9d1\uc774 \uc218\ud589\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3602", new String[]
        { "\uc0ac\uc6a9\uc790\uac00 \ub098\uc911\uc5d0 \ucc38\uc870\ud558\uae30 \uc704\ud574 \uac80\uc99d \ubcf4\uace0\uc11c(\ud14d\uc2a4\ud2b8 \ub610\ub294 HTML \ud615\uc2dd)\ub97c \uc800\uc7a5\ud558\ub3c4\ub85d \uc9c0\uc815\ud569\ub2c8\ub2e4. -savedir \uc635\uc158\uc744 \uc0ac\uc6a9\ud558\uc5ec \uc9c0\uc815\ub41c \uacbd\uc6b0, \ubcf4\uace0\uc11c(cvucheckreport_<timestamp>.txt \ubc0f cvucheckreport_<timestamp>.htm\uc73c\ub85c \uc774\ub984\uc774 \uc9c0\uc815\ub428)\ub294 \uc0ac\uc6a9\uc790\uac00 \uc120\ud0dd\ud55c \uc704\uce58\uc5d0 \uc800\uc7a5\ub429\ub2c8\ub2e4. -savedir \uc635\uc158\uc774 \uc9c0\uc815\ub418\uc9c0 \uc54a\uc740 \uacbd\uc6b0, \ubcf4\uace0\uc11c\ub294 \uae30\ubcf8 \uc704\uce58 <CV-HOME>/cv/report\uc5d0 \uc800\uc7a5\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3603", new String[]
        { "Clusterware \ub610\ub294 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ub610\ub294 \ub450 \uac00\uc9c0 \ud56d\ubaa9 \ubaa8\ub450\uc640 \uad00\ub828\ub41c \uae30\uc900 \uc694\uc18c \uc218\uc9d1", "*Cause:", "*Action:" }
      },
      {
        "3604", new String[]
        { "\ud544\uc218 \uc694\uad6c\uc0ac\ud56d\uc5d0 \ub300\ud55c \uae30\uc900 \uc694\uc18c\ub9cc \uc218\uc9d1", "*Cause:", "*Action:" }
      },
      {
        "3605", new String[]
        { "\ucd5c\uc801\uc758 \ubc29\ubc95 \uad8c\uc7a5 \uc0ac\ud56d\uc5d0 \ub300\ud55c \uae30\uc900 \uc694\uc18c\ub9cc \uc218\uc9d1", "*Cause:", "*Action:" }
      },
      {
        "3606", new String[]
        { "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \uace0\uc720 \uc774\ub984", "*Cause:", "*Action:" }
      },
      {
        "3607", new String[]
        { "\ube44\uad50\ud560 \ud558\ub098 \uc774\uc0c1\uc758 \uae30\uc900 \uc694\uc18c", "*Cause:", "*Action:" }
      },
      { "3608", new String[]
      { "\uae30\uc900 \uc694\uc18c \ubcf4\uace0\uc11c \uc774\ub984", "*Cause:", "*Action:" } },
      {
        "3609", new String[]
        { "\uc18c\ud504\ud2b8\uc6e8\uc5b4 \ud648\uc758 bin/, lib/ \ubc0f jlib/ \ud558\uc704 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc788\ub294 \ud30c\uc77c\ub9cc \uc218\uc9d1", "*Cause:", "*Action:" }
      },
      {
        "3610", new String[]
        { "\uac80\uc99d \ubcf4\uace0\uc11c\uac00 \uc800\uc7a5\ub418\ub294 \ud30c\uc77c \uc2dc\uc2a4\ud15c \ub514\ub809\ud1a0\ub9ac\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      { "3611", new String[]
      { "\ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud648", "*Cause:", "*Action:" } },
      {
        "3612", new String[]
        { "\ud074\ub7ec\uc2a4\ud130 \ub610\ub294 \ud074\ub7ec\uc2a4\ud130 \ub178\ub4dc\uc640 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uac04\uc5d0 \uae30\uc900 \uc694\uc18c\ub97c \ube44\uad50\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "3613", new String[]
        { "\uae30\ubcf8\uc801\uc73c\ub85c \uae30\uc900 \uc694\uc18c \ube44\uad50\ub294 \ub3d9\uc77c\ud55c \ub178\ub4dc\uc758 \uac12\uacfc \ub2e4\ub978 \uc2dc\uc810\uc758 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc0ac\uc774\uc5d0 \uc218\ud589\ub429\ub2c8\ub2e4. '-cross_compare' \uc635\uc158\uc744 \uc0ac\uc6a9\ud558\uba74 \ud074\ub7ec\uc2a4\ud130 \ub610\ub294 \ud074\ub7ec\uc2a4\ud130 \ub178\ub4dc\uc640 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uac04\uc758 \uae30\uc900 \uc694\uc18c\ub97c \ube44\uad50\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. '-cross_compare' \uc635\uc158\uc744 \uc0ac\uc6a9\ud55c \uacbd\uc6b0, \uae30\uc900 \uc694\uc18c\uc758 \ub178\ub4dc \uae30\ubc18 \ubaa8\uc74c\uc740 \ucc38\uc870 \uae30\uc900 \uc694\uc18c\uc5d0 \uc788\ub294 \uccab\ubc88\uc9f8 \ub178\ub4dc\uc758 \ub178\ub4dc \uae30\ubc18 \ubaa8\uc74c\uacfc \ube44\uad50\ub418\uba70, \uae30\uc900 \uc694\uc18c\uc5d0 \uc788\ub294 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ubaa8\uc74c\uc740 \ucc38\uc870 \uae30\uc900 \uc694\uc18c\uc5d0 \uc788\ub294 \uccab\ubc88\uc9f8 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc758 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ubaa8\uc74c\uacfc \ube44\uad50\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3750", new String[]
        { "\ud31c \uc2dc\uc2a4\ud15c\uc5d0 \ub300\ud55c \uc694\uad6c\uc0ac\ud56d\uc744 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3751", new String[]
        { "\uc9c0\uc815\ub41c \ud31c \uc2dc\uc2a4\ud15c\uc5d0\uc11c Clusterware \ubc0f \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc124\uce58 \uc791\uc5c5\uc744 \uc131\uacf5\uc801\uc73c\ub85c \uc218\ud589\ud558\uae30 \uc704\ud55c \uc694\uad6c\uc0ac\ud56d\uc774 \ucda9\uc871\ub418\uc5c8\ub294\uc9c0 \uac80\uc0ac\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3752", new String[]
        { "'-summary' \uc635\uc158\uc774 \uc9c0\uc815\ub418\uba74 \ud655\uc778 \uac80\uc0ac \uacb0\uacfc\uc5d0 \ub300\ud55c \uc694\uc57d\ub9cc \ud45c\uc2dc\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3753", new String[]
        { "\ud2b9\uc815 \uc2dc\uc2a4\ud15c \uc138\ubd80\uc815\ubcf4\ub97c \uc815\uc758\ud558\ub294 \ubcc0\uc218\uac00 \ud3ec\ud568\ub41c \uad6c\uc131 \ud30c\uc77c\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      { "3754", new String[]
      { "\uc9c4\ub2e8 \uac80\uc0ac \uc218\ud589", "*Cause:", "*Action:" } },
      {
        "3755", new String[]
        { "\uc9c4\ub2e8\uc744 \uc218\ud589\ud558\uace0 Oracle CRS(Cluster Ready Services) \uc2dc\uc791 \uc2e4\ud328\ub97c \uc77c\uc73c\ud0a4\ub294 \uc7a0\uc7ac\uc801 \ubb38\uc81c\ub97c \ubcf4\uace0\ud569\ub2c8\ub2e4. -time_out\uc774 \uc9c0\uc815\ub418\uc9c0 \uc54a\uc740 \uacbd\uc6b0 \uae30\ubcf8\uac12 60\ucd08\uac00 \uba85\ub839 \uc2e4\ud589\uc758 \uc2dc\uac04 \ucd08\uacfc\ub85c \uac04\uc8fc\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "3756", new String[]
        { "\uba85\ub839\ud589 \uc635\uc158 ''-time_out''\uc5d0 \ub300\ud574 \uc9c0\uc815\ub41c \"{0}\" \uac12\uc740 \uc22b\uc790\uac00 \uc544\ub2d9\ub2c8\ub2e4.",
            "*Cause: A non-numeric value was specified for command line option ''-time_out''.",
            "*Action: Specify a numeric value for the command line option ''-time_out''." }
      },
      { "5000", new String[]
      { "OSBACKUP \uadf8\ub8f9\uc758 \uc774\ub984\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      {
        "5001", new String[]
        { "OSBACKUP\uc740 \ub2e8\uc77c \uadf8\ub8f9 \uc774\ub984\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      { "5002", new String[]
      { "OSDG \uadf8\ub8f9\uc758 \uc774\ub984\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      {
        "5003", new String[]
        { "OSDG\ub294 \ub2e8\uc77c \uadf8\ub8f9 \uc774\ub984\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      { "5004", new String[]
      { "OSKM \uadf8\ub8f9\uc758 \uc774\ub984\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      {
        "5005", new String[]
        { "OSKM\uc740 \ub2e8\uc77c \uadf8\ub8f9 \uc774\ub984\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "5006", new String[]
        { "\uc774 \uc635\uc158\uc774 \uc9c0\uc815\ub418\uba74 \uc9c0\uc815\ub41c \ud648\uc758 \ubaa8\ub4e0 \ud30c\uc77c\uc5d0 \ub300\ud55c \uc18d\uc131\uc774 \uac80\uc0ac\ub429\ub2c8\ub2e4. \uc774 \uc635\uc158\uc774 \uc0dd\ub7b5\ub418\uba74 \uc9c0\uc815\ub41c \ud648\uc5d0 \uc788\ub294 'lib', 'jlib' \ubc0f 'bin' \ud30c\uc77c\uc5d0 \ub300\ud55c \uc18d\uc131\uc774 \uac80\uc0ac\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "5007", new String[]
        { "\ub3c4\uba54\uc778\uc774 \uc544\ub2cc \ub178\ub4dc\uc758 \uc804\uccb4 \uc774\ub984\uc744 \ucf64\ub9c8\ub85c \uad6c\ubd84\ud558\uc5ec \ub098\uc5f4\ud55c \ubaa9\ub85d\uc785\ub2c8\ub2e4. \ud574\ub2f9 \ub178\ub4dc\uc5d0 \ub300\ud574 \ud14c\uc2a4\ud2b8\ub97c \uc218\ud589\ud574\uc57c \ud569\ub2c8\ub2e4. 'all' \uc635\uc158\uc774 \uc9c0\uc815\ub418\uba74 \ud074\ub7ec\uc2a4\ud130\uc758 \ubaa8\ub4e0 \ub178\ub4dc\uac00 \ud655\uc778\uc5d0 \uc0ac\uc6a9\ub429\ub2c8\ub2e4. '-n' \uc635\uc158\uc774 \uc0dd\ub7b5\ub418\uba74 \ub85c\uceec \ub178\ub4dc\uc5d0\uc11c \uac80\uc0ac\uac00 \uc218\ud589\ub429\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "5008", new String[]
        { "\ud655\uc778\ud560 Oracle \ub370\uc774\ud130\ubca0\uc774\uc2a4 \ud648\uc758 \uc704\uce58\uc785\ub2c8\ub2e4. Oracle Clusterware \ud648\uc744 \ud655\uc778\ud558\ub824\uba74 \uc774 \uc778\uc218\ub97c \uc0dd\ub7b5\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      { "5050", new String[]
      { "OSOPER \uadf8\ub8f9\uc758 \uc774\ub984\uc785\ub2c8\ub2e4.", "*Cause:", "*Action:" } },
      {
        "5051", new String[]
        { "-osoper\uc740 \ub2e8\uc77c \uadf8\ub8f9 \uc774\ub984\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4. \uc138\ubd80\uc815\ubcf4\ub97c \ubcf4\ub824\uba74 -help \uc778\uc218\ub97c \uc0ac\uc6a9\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "5052", new String[]
        { "-asmopergrp\ub294 \ub2e8\uc77c \uadf8\ub8f9 \uc774\ub984\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4. \uc138\ubd80\uc815\ubcf4\ub97c \ubcf4\ub824\uba74 -help \uc778\uc218\ub97c \uc0ac\uc6a9\ud558\uc2ed\uc2dc\uc624.", "*Cause:", "*Action:" }
      },
      {
        "5100", new String[]
        { "Oracle Clusterware \uc560\ud50c\ub9ac\ucf00\uc774\uc158 \ud074\ub7ec\uc2a4\ud130 \uc124\uce58\uc5d0 \ub300\ud55c \uc0ac\ud6c4 \uac80\uc0ac", "*Cause:", "*Action:" }
      },
      {
        "5101", new String[]
        { "\ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c Oracle Clusterware \uc560\ud50c\ub9ac\ucf00\uc774\uc158 \ud074\ub7ec\uc2a4\ud130 \uc124\uce58\uc5d0 \ub300\ud55c \uc801\uc808\ud55c \uc0ac\ud6c4 \ub2e8\uacc4 \uac80\uc0ac\ub97c \uc218\ud589\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "5102", new String[]
        { "Oracle Clusterware \uc560\ud50c\ub9ac\ucf00\uc774\uc158 \ud074\ub7ec\uc2a4\ud130 \uc124\uce58\uc5d0 \ub300\ud55c \uc0ac\uc804 \uac80\uc0ac", "*Cause:", "*Action:" }
      },
      {
        "5103", new String[]
        { "\ubaa8\ub4e0 \ub178\ub4dc\uc5d0\uc11c Oracle Clusterware \uc560\ud50c\ub9ac\ucf00\uc774\uc158 \ud074\ub7ec\uc2a4\ud130 \uc124\uce58\uc5d0 \ub300\ud55c \uc801\uc808\ud55c \uc0ac\uc804 \ub2e8\uacc4 \uac80\uc0ac\ub97c \uc218\ud589\ud569\ub2c8\ub2e4.", "*Cause:", "*Action:" }
      },
      {
        "5104", new String[]
        { "\"{2}\" \ud30c\uc77c\uc744 \uad6c\ubb38\ubd84\uc11d\ud558\ub294 \uc911 \ubcc0\uc218 \uc774\ub984 \"{1}\"\uc5d0 \ub300\ud574 \ubd80\uc801\ud569\ud55c \uac12 \"{0}\"\uc774(\uac00) \ubc1c\uacac\ub418\uc5c8\uc2b5\ub2c8\ub2e4.",
            "*Cause: An invalid value was found for the given variable while parsing the specified file.",
            "*Action: Verify that the variable exists in the specified file and has a valid value." }
      },
      {
        "5105", new String[]
        { "\"{1}\" \ud30c\uc77c\uc744 \uad6c\ubb38\ubd84\uc11d\ud558\ub294 \uc911 \ubcc0\uc218 \uc774\ub984 \"{0}\"\uc5d0 \ub300\ud55c \uac12\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
            "*Cause: An empty value was found for the given variable or the variable was not defined in the specified file.",
            "*Action: Verify that the variable exists in the specified file and has a valid value." }
      },
      {
        "5106", new String[]
        { "\"{1}\" \ud30c\uc77c\uc744 \uad6c\ubb38\ubd84\uc11d\ud558\ub294 \uc911 \uc2e4\ud328 \uadf8\ub8f9 \ubaa9\ub85d \ud06c\uae30\uac00 \ubcc0\uc218 \uc774\ub984 \"{0}\"\uc5d0 \ub300\ud55c \ub514\uc2a4\ud06c \ubaa9\ub85d \ud06c\uae30\uc640 \uc77c\uce58\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.",
            "*Cause: Disks and their associated failure group names were not defined\n"
                + "         correctly for the indicated variable in the indicated file.",
            "*Action: Ensure that each disk has an associated failure group defined\n"
                + "         or that no failure group is defined for all the disks for the\n"
                + "         indicated variable in the indicated file." }
      },
      {
        "5107", new String[]
        { "\"{2}\" \ud30c\uc77c\uc744 \uad6c\ubb38\ubd84\uc11d\ud558\ub294 \uc911 \"{0}\" \ubcc0\uc218\uc5d0 \uc9c0\uc815\ub41c \uc2e4\ud328 \uadf8\ub8f9 \ubaa9\ub85d \ud06c\uae30\uac00 \"{1}\" \ubcc0\uc218\uc5d0 \uc9c0\uc815\ub41c \ub514\uc2a4\ud06c \ubaa9\ub85d \ud06c\uae30\uc640 \uac19\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.",
            "*Cause: The size of the failure group list and the size of the disk list\n"
                + "         defined for the indicated variable were not equal in the indicated\n"
                + "         file.",
            "*Action: Ensure that the size of the failure group list is equal to the\n"
                + "         size of the disk list defined for the indicated variable in the\n"
                + "         indicated file, and retry the operation." }
      },
      {
        "5200", new String[]
        { "''{1}'' \uc791\uc5c5\uc5d0 \ub300\ud574 \uc9c0\uc815\ub41c \ubc84\uc804 \ubb38\uc790\uc5f4 ''{0}''\uc774(\uac00) \ubd80\uc801\ud569\ud569\ub2c8\ub2e4. \ubc84\uc804\uc744 0.0.0.0.0 \ud615\uc2dd\uc73c\ub85c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.",
            "*Cause: The specified command was rejected because the value for the indicated option is not in the format indicated.",
            "*Action: Retry the command specifying the version string for the indicated option in the correct format." }
      },
      {
        "5201", new String[]
        { "Cluster Ready Service \uad6c\uc131\uc774 \uac80\uc0c9\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.",
            "*Cause: An attempted check for Cluster Ready Services failed because Cluster Ready Services were not configured. The check is valid only when Cluster Ready Services are configured.",
            "*Action: Ensure that the Cluster Ready Services have been correctly installed and configured before attempting the check." }
      },
      {
        "5202", new String[]
        { "Oracle Restart \uad6c\uc131\uc774 \uac80\uc0c9\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.",
            "*Cause: An attempted check for Oracle Restart failed because Oracle Restart was not configured. The configuration check is valid only when Oracle Restart is configured.",
            "*Action: Ensure that the Oracle Restart has been correctly installed and configured before attempting the check." }
      },
      {
        "5203", new String[]
        { "''{1}'' \uc635\uc158\uc5d0 \ub300\ud574 \uc9c0\uc815\ub41c \uac00\uc0c1 IP \uc8fc\uc18c ''{0}''\uc774(\uac00) \ubd80\uc801\ud569\ud569\ub2c8\ub2e4. \uac00\uc0c1 IP \uc8fc\uc18c\ub294 '{'<IP_name>|<IP_address>'}'/<net_mask>/<interface_name> \ud615\uc2dd\uc774\uc5b4\uc57c \ud569\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 \uc0ac\uc6a9\ubc95\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624.",
            "*Cause: The specified command was rejected because the value for the indicated option was not in the format indicated.",
            "*Action: Retry the command specifying the virtual IP address for the indicated option in the correct format." }
      },
      { "99999", new String[]
      { "\ub354\ubbf8 \uba54\uc2dc\uc9c0", "\uc6d0\uc778", "\uc870\uce58" } }

  };
}
