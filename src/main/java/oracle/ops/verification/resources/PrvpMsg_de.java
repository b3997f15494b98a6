/*
 * Supplies German text for a family of command-line verification messages as a Java
 * ListResourceBundle, so ResourceBundle.getBundle can pick it for a German locale through the
 * "_de" suffix. The class holds one static table that maps string keys such as "1037" to
 * three-element String arrays. getContents hands that table to ListResourceBundle, which reads it
 * on the first key lookup and answers later lookups from its own map. In each array, element zero
 * is the message text, while the "*Cause:" and "*Action:" elements are often empty markers or
 * English text.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * Every message is a value stored under a numeric string key, so callers must ask for the string
 * form, for example "1001" and not the number 1001. The numbering has gaps: "1054", "2065" and
 * "2122" are absent, for instance. A lookup of an absent key falls through to a parent bundle if
 * getBundle set one, and otherwise ends in MissingResourceException. Nothing here overrides
 * handleGetObject or getKeys, so all lookup and key listing behaviour comes from
 * ListResourceBundle working over the table below.
 */
public class PrvpMsg_de extends ListResourceBundle implements PrvpMsgID
{
    /**
     * ListResourceBundle calls this method when it builds its lookup map. Each inner row must be a
     * String key followed by a non-null value, because a null key or a null value makes that build
     * throw NullPointerException. If a key appears twice, the later row replaces the earlier one
     * in the map. Since the table is static, every instance of this class returns the same array.
     */
    public Object[][] getContents() 
    {
        // The field is a static final initialised when the class loads, so it is already filled by
        // the time any instance method can run and this never returns null.
        return contents;
    }

    private static final Object[][] contents = {
    {"1000",
     new String[] { "Parameter-Manager wurde nicht initialisiert", "*Cause:",
		    "*Action:" } },
    {
	"1001",
	new String[] { "Ung\u00fcltige Befehlszeilensyntax",
		       "*Cause: The command was rejected because the specified syntax was incorrect.",
		       "*Action: Look at the usage provided for this command and use the correct syntax." }
    },
    {"1002",
     new String[] { "Eine Knotenliste muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung.","*Cause:", "*Action:" } },
    {"1003", new String[]  { "Eine Speicherungs-ID-Liste muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung. ","*Cause:", "*Action:" } },
    {"1004", new String[]  { "Ein Dateisystem muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1005", new String[]  { "CRS-Standardverzeichnis muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1006", new String[]  { "Oracle-Standardverzeichnis muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1007", new String[]  { "Ein Produkt muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1008", new String[]  { "Entweder eine Schnittstellenliste oder eine IP-Adressenliste muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1009", new String[]  { "Die Anzahl von angegebenen Knoten stimmt nicht mit der Anzahl von angegebenen IP-Adressen \u00fcberein. Geben Sie eine \u00fcbereinstimmende Anzahl von IP-Adressen an.", "*Cause:", "*Action:" } },
    {"1010", new String[]  { "Ein Speicherungsort muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1011", new String[]  { "Datentr\u00e4gerspeicher muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1012", new String[]  { "Ein Vorgang muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1013", new String[]  { "Referenzknoten darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1014", new String[]  { "Speicherungsort darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1015", new String[]  { "Osdba muss ein einzelner Gruppenname sein. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1016", new String[]  { "Oracle-Bestandsverzeichnisgruppe muss ein einzelner Gruppenname sein. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1017", new String[]  { "Quellknoten darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1018", new String[]  { "Vorgang darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1019", new String[]  { "Ung\u00fcltiger Vorgang. Geben Sie einen g\u00fcltigen Vorgang an. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1020", new String[]  { "Dateisystem darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1021", new String[]  { "OCR-Speicherort darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1022", new String[]  { "Voting Disk muss ein einzelner Speicherort sein. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1023", new String[]  { "Ein einzelnes CRS-Standardverzeichnis muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1024", new String[]  { "Ung\u00fcltige Portnummern wurden angegeben. Geben Sie g\u00fcltige Portnummern an. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1025", new String[]  { "DB-Name darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    {"1026", new String[]  { "Ung\u00fcltige Syntax bei der Angabe de Datentr\u00e4gerspeichers. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1027", new String[]  { "Ung\u00fcltiges Produkt. Geben Sie einen g\u00fcltigen Produktnamen an. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1028", new String[]  { "IP-Adressenliste kann nicht mit der Option 'alle' f\u00fcr die Knotenliste angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1029", new String[]  { "Angegebene Gr\u00f6\u00dfe des Datentr\u00e4gerspeichers kann nicht verarbeitet werden.", "*Cause:", "*Action:" } },
    {"1030", new String[]  { "Eine IP-Adresse kann nicht als Knotenname verwendet werden. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1031", new String[]  { "Produkt darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1032", new String[]  { "Oracle-Standardverzeichnis darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1033",
		    new String[] { "Das Flag \"-asm\" mit den Optionen \"-asmgrp\" oder \"-asmdev\" ist erforderlich.",
				    "*Cause:", "*Action:" } },
    {"1034",
		    new String[] { "Es muss entweder die Option \"-service\" oder \"-profile\" angegeben werden.",
				    "*Cause:", "*Action:" } },
    {"1035", new String[]  { "Anpassungsverzeichnis darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1036",
		    new String[] { "Der Option \"-prompt\" muss auf ein Kennzeichen \"-fixup\" folgen.",
				    "*Cause:", "*Action:" } },
    {"1037",
		    new String[] { "Der Wert der Option \"{0}\" fehlt. Weitere Einzelheiten finden Sie unter \"Verwendung\".",
				    "*Cause:", "*Action:" } },
    {"1038", new String[]  { "asmgrp muss ein einzelner Gruppenname sein. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"1039", new String[]  { "Ung\u00fcltiger Speicherdateityp angegeben. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    { "1040", new String[] { "Option -clustername muss angegeben werden", "*Cause:", "*Action:" } },
    { "1041", new String[] { "Der angegebene Wert \"{0}\" f\u00fcr Befehlszeilenoption \"-port\" ist keine Zahl", 
		    "*Cause: A non-numeric value was specified for command line option ''-port''."
			, "*Action: Specify a numeric value for the command line option ''-port''." } },
    { "1042", new String[] { "Virtuelle GNS-IP-Adresse muss das Format {<IP_name>|<IP_address>}/<net_mask>/<interface_name> haben. IP_name ist ein Name, der als IP aufgel\u00f6st wird. IP_address ist eine IP-Adresse. net_mask ist die Subnetzmaske f\u00fcr die IP. interface_name ist die Schnittstelle, auf der die IP gestartet wird.",
	    "*Cause:", "*Action:" } },
    { "1043", new String[] { "Es muss die Befehlszeilenoption -n, -file oder -upgrade angegeben werden", 
	                                                       "*Cause:", "*Action:" } },
    { "1044", new String[] { "Fehler beim \u00d6ffnen der Konfigurationsdatei \"{0}\" aufgetreten", 
            "*Cause: Configuration file could not be opened. It either does not exist or you are not allowed read access.",
            "*Action: Provide a usable configuration file."} },
    {"1045", new String[]  { "Speicherverzeichnis darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    {"1046", new String[]  { "Der Option \"-savedir\" muss das Flag \"-save\" folgen.", "*Cause:", "*Action:" } },
    {"1047", new String[] { "\"-db <db_unique_name>\" kann nicht zusammen mit \"-collect cluster\" angegeben werden.",
	"*Cause:", "*Action:" } },
    { "1048", new String[] {"Kennwort f\u00fcr Windows-Benutzer angeben \"{0}\":", "*Cause:", "*Action:"} },
    { "1049", new String[] {"Das Kennwort des Root-Benutzers konnte nicht aus Standardeingabe gelesen werden",
	    "*Cause: An attempt to read the password for the root user from standard input failed.",
	    "*Action: Look at the accompanying messages for details on the cause of failure." } },
    { "1050", new String[] {"Das Kennwort f\u00fcr den ''sudo''-Benutzer \"{1}\"  konnte nicht aus Standardeingabe gelesen werden",
	    "*Cause: An attempt to read the password for specified ''sudo'' user from standard input failed.",
	    "*Action: Look at the accompanying messages for details on the cause of failure." } },
    { "1051", new String[] {"Das Kennwort f\u00fcr den ''pbrun''-Benutzer \"{1}\"  konnte nicht aus Standardeingabe gelesen werden",
	    "*Cause: An attempt to read the password for specified ''pbrun'' user for from standard input failed.",
	    "*Action: Look at the accompanying messages for details on the cause of failure." } },
    { "1052", new String[]  { "Befehlszeilenoption \"-method\" erforderlich, wenn \"-dhcpport\" kleiner als 1024 ist. Der verwendete DHCP-Portwert lautet \"{0}\".", 
	    "*Cause: An attempt to check DHCP was rejected because the user did not have\n         sufficient authority to listen on the specified DHCP port.",
            "*Action: DHCP checks when command line option -dhcpport is less than 1024 can\n         be run only as root user.  When command line option -dhcpport is not\n         specified the default value of DHCP port used is 67. Make sure that\n         required credentials are supplied using the command line option -method." } },
    { "1053", new String[]  { "asmdbagrp muss ein einzelner Gruppenname sein. Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    { "1055",
	    new String[] { "\"-d <oracle_home>\" kann nicht in Verbindung mit der Option \"-collect cluster\" verwendet werden.",
	    "*Cause: The specified command was rejected because it specified '-d <oracle_home>' with an incompatible '-collect' option.  The option '-d <oracle_home>' can only be specified with '-collect database' or '-collect all'.",
	    "*Action: Remove the '-d <oracle_home>' specification or change the '-collect' specification.", } },
    { "1056",
	    new String[] { "\"-db <db_unique_name>\" kann nicht mit der angegebenen Option \"-collect\" verwendet werden.",
	    "*Cause: The specified command was rejected because it specified '-db <db_unique_name>' with an incompatible '-collect' option.  The option '-db <db_unique_name>' can only be specified with '-collect database' or '-collect all'.",
	    "*Action: Remove the '-db <db_unique_name>' specification or change the '-collect' specification.", } },
    { "1057",
	    new String[] { "\"-d <oracle_home>\" kann nicht mit der angegebenen Option \"-collect\" verwendet werden.",
	    "*Cause: The specified command was rejected because it specified '-d <oracle_home>' with an incompatible '-collect' option.  The option '-d <oracle_home>' can only be specified with '-collect database' or '-collect all'.",
	    "*Action: Remove the '-d <oracle_home>' specification or change the '-collect' specification.", } },
    { "1058",
	    new String[] { "Ung\u00fcltige Kombination der Option \"-asm\" mit der Option \"-s\".", 
	    "*Cause: A submitted command was rejected because it specified the '-asm' option with the '-s' option. The options '-asm' and '-s' are mutually exclusive.",
	    "*Action: Retry the command without specifying the '-asm' or '-s' option or by specifying either the '-asm' or '-s' option, but not both."} },
    { "1059",
            new String[] { "Ung\u00fcltige Kombination der Option \"-asm\" mit der Option \"-t software\"",
            "*Cause: A submitted command was rejected because it specified the '-asm'\n         option with the '-t software' option. The ASM disks are not\n         suitable for storing Oracle RAC database software executables.",
            "*Action: Retry the command specifying the '-asm' option without\n         the '-t software' option." } },
    { "1060", new String[] { "Mehrfachangabe von Knoten \"{0}\" wird ignoriert. Pr\u00fcfungen werden auf Knoten ausgef\u00fchrt \"{1}\"", "*Cause:", "*Action:" } },
    { "1061", new String[] { "Domains f\u00fcr die folgenden Knotennamen, die mit Domain \"{0}\" angegeben werden, werden ignoriert. Pr\u00fcfung wird mit Knoten \"{1}\" fortgesetzt", 
	    "*Cause:  Node names were specified with domain names, and the domain names were ignored.",
	    "*Action:  Make sure that node names are specified without domain names."} },
    { "1062", new String[] { "Eine der \"{0}\"-Optionen muss angegeben werden. Weitere Details finden Sie unter \"Verwendung\".", 
	    "*Cause:  The specified command was rejected because none of the options from the indicated list was specified. One or more options from the indicated list must be specified.",
	    "*Action:  Retry the command specifying the missing option." } },
    {"2000", new String[]  { "ist die durch Komma getrennte Liste mit nicht-domainqualifizierten Knotennamen, auf denen der Test ausgef\u00fchrt werden muss.", "*Cause:", "*Action:" } },
    {"2001", new String[]  { "Wenn \"all\" angegeben wird, werden alle Knoten in dem Cluster zur \u00dcberpr\u00fcfung verwendet.", "*Cause:", "*Action:" } },
    {"2002", new String[]  { "ist der Knoten, der als Referenz verwendet wird.", "*Cause:", "*Action:" } },
    {"2003", new String[]  { "ist der Knoten, von dem aus der Zug\u00e4nglichkeitstest ausgef\u00fchrt wird.", "*Cause:", "*Action:" } },
    {"2004", new String[]  { "gibt an, dass das Oracle-Standardverzeichnis in einem Shared Filesystem enthalten ist.", "*Cause:", "*Action:" } },
    {"2005", new String[]  { "ist die durch Komma getrennte Liste mit Speicherpfaden.", "*Cause:", "*Action:" } },
    {"2006", new String[]  { "ist der Speicherungspfad.", "*Cause:", "*Action:" } },
    {"2007", new String[]  { "ist der erforderlichen Datentr\u00e4gerspeicher in Einheiten von Byte (B), Kilobyte (K), Megabyte (M) oder Gigabyte (G).", "*Cause:", "*Action:" } },
    {"2008", new String[]  { "ist die Liste der durch Komma getrennten Pfade f\u00fcr Voting Disks.", "*Cause:", "*Action:" } },
    {"2009", new String[]  { "ist die Liste der durch Komma getrennten Pfade f\u00fcr OCR-Speicherorte oder Dateien.", "*Cause:", "*Action:" } },
    {"2010", new String[]  { "ist der Speicherort des CRS-Standardverzeichnisses.", "*Cause:", "*Action:" } },
    {"2011", new String[]  { "f\u00fcr Oracle Clusterware-Produkt", "*Cause:", "*Action:" } },
    {"2012", new String[]  { "f\u00fcr Oracle Real Application Cluster-Produkt", "*Cause:", "*Action:" } },
    {"2013", new String[]  { "ist die Releasenummer des Produkts.", "*Cause:", "*Action:" } },
    {"2014", new String[]  { "ist der Speicherort des Oracle-Standardverzeichnisses.", "*Cause:", "*Action:" } },
    {"2015", new String[]  { "ist der Name der OSDBA-Gruppe. Der Standardwert ist \"dba\".", "*Cause:", "*Action:" } },
    {"2016", new String[]  { "ist der Name der Oracle-Bestandsverzeichnisgruppe. Der Standardwert ist \"oinstall\".", "*Cause:", "*Action:" } },
    {"2017", new String[]  { "ist die durch Komma getrennte Liste mit Schnittstellennamen.", "*Cause:", "*Action:" } },
    {"2018", new String[]  { "ist die durch Komma getrennte Liste mit IP-Adressen. Die Option \"alle\" f\u00fcr Knotenliste kann mit der Listenoption \"IP-Adresse\" nicht angegeben werden.", "*Cause:", "*Action:" } },
    {"2019", new String[]  { "ist der Name des Dateisystems.", "*Cause:", "*Action:" } },
    {"2020", new String[]  { "pr\u00fcft Benutzer\u00e4quivalenz zwischen den Knoten.", "*Cause:", "*Action:" } },
    {"2021", new String[]  { "pr\u00fcft administrative Berechtigungen zur Installation von CRS.", "*Cause:", "*Action:" } },
    {"2022", new String[]  { "pr\u00fcft administrative Berechtigungen zur Installation der RAC-Datenbank.", "*Cause:", "*Action:" } },
    {"2023", new String[]  { "pr\u00fcft administrative Berechtigungen zur Konfiguration der Datenbank.", "*Cause:", "*Action:" } },
    {"2024", new String[]  { "Nachpr\u00fcfung f\u00fcr Hardware und Betriebssystem", "*Cause:", "*Action:" } },
    {"2025", new String[]  { "Vorabpr\u00fcfung f\u00fcr CFS-Setup", "*Cause:", "*Action:" } },
    {"2026", new String[]  { "Nachpr\u00fcfung f\u00fcr CFS Setup", "*Cause:", "*Action:" } },
    {"2027", new String[]  { "Vorabpr\u00fcfung f\u00fcr CRS-Installation", "*Cause:", "*Action:" } },
    {"2028", new String[]  { "Nachpr\u00fcfung f\u00fcr CRS-Installation", "*Cause:", "*Action:" } },
    {"2029", new String[]  { "Vorabpr\u00fcfung f\u00fcr Datenbankinstallation", "*Cause:", "*Action:" } },
    {"2030", new String[]  { "Vorabpr\u00fcfung f\u00fcr Erstellen von Knotenanwendung", "*Cause:", "*Action:" } },
    {"2031", new String[]  { "Vorabpr\u00fcfung f\u00fcr Datenbankkonfiguration", "*Cause:", "*Action:" } },
    {"2032", new String[]  { "Vorabpr\u00fcfung f\u00fcr Hinzuf\u00fcgen von Knoten", "*Cause:", "*Action:" } },
    {"2033", new String[]  { "Nachpr\u00fcfung f\u00fcr Hinzuf\u00fcgen von Knoten", "*Cause:", "*Action:" } },
    {"2034", new String[]  { "Nachpr\u00fcfung f\u00fcr Hinzuf\u00fcgen von Speicher", "*Cause:", "*Action:" } },
    {"2035", new String[]  { "Nachpr\u00fcfung f\u00fcr Netzwerk\u00e4nderung", "*Cause:", "*Action:" } },
    {"2036", new String[]  { "G\u00fcltige Bereitstellungsoptionen und -namen sind:", "*Cause:", "*Action:" } },
    {"2037", new String[]  { "G\u00fcltige Komponenten sind:", "*Cause:", "*Action:" } },
    {"2038", new String[]  { "pr\u00fcft Zug\u00e4nglichkeit zwischen Knoten", "*Cause:", "*Action:" } },
    {"2039", new String[]  { "pr\u00fcft Knotenkonnektivit\u00e4t", "*Cause:", "*Action:" } },
    {"2040", new String[]  { "pr\u00fcft CFS-Integrit\u00e4t", "*Cause:", "*Action:" } },
    {"2041", new String[]  { "pr\u00fcft Zug\u00e4nglichkeit von Shared Storage", "*Cause:", "*Action:" } },
    {"2042", new String[]  { "pr\u00fcft Verf\u00fcgbarkeit von Speicherplatz", "*Cause:", "*Action:" } },
    {"2043", new String[]  { "pr\u00fcft minimale Systemanforderungen", "*Cause:", "*Action:" } },
    {"2044", new String[]  { "pr\u00fcft Clusterintegrit\u00e4t", "*Cause:", "*Action:" } },
    {"2045", new String[]  { "pr\u00fcft Cluster Manager-Integrit\u00e4t", "*Cause:", "*Action:" } },
    {"2046", new String[]  { "pr\u00fcft OCR-Integrit\u00e4t", "*Cause:", "*Action:" } },
    {"2047", new String[]  { "pr\u00fcft CRS-Integrit\u00e4t", "*Cause:", "*Action:" } },
    {"2048", new String[]  { "pr\u00fcft administrative Berechtigungen", "*Cause:", "*Action:" } },
    {"2049", new String[]  { "vergleicht Eigenschaften mit Peers", "*Cause:", "*Action:" } },
    {"2050", new String[]  { "pr\u00fcft Vorhandensein von Knotenanwendungen", "*Cause:", "*Action:" } },
    {"2051", new String[]  { "Referenzknoten kann nicht mit sich selbst verglichen werden. Geben Sie eine Knotenliste an, die den Referenzknoten nicht enth\u00e4lt.", "*Cause:", "*Action:" } },
    {"2052", new String[]  { "pr\u00fcft die OLR-Integrit\u00e4t", "*Cause:", "*Action:" } },
    {"2053", new String[]  { "pr\u00fcft die HA-Integrit\u00e4t", "*Cause:", "*Action:" } },
    {"2054", new String[]  { "Vorabpr\u00fcfung f\u00fcr die HA-Konfiguration", "*Cause:", "*Action:" } },
    {"2055", new String[]  { "Nachpr\u00fcfung f\u00fcr die HA-Konfiguration", "*Cause:", "*Action:" } },
    {"2056", new String[]  { "f\u00fcr Oracle High Availability-Produkt", "*Cause:", "*Action:" } },
    {"2057", new String[]  { "pr\u00fcft die Softwareverteilung", "*Cause:", "*Action:" } },
    {"2058", new String[]  { "Pr\u00fcft die ACFS-Integrit\u00e4t", "*Cause:", "*Action:" } },
    {"2059", new String[]  { "ist der Name der OSASM-Gruppe. Der Standardwert ist \"asmadmin\".", "*Cause:", "*Action:" } },
    {"2060", new String[]  { "ist die Liste mit Ger\u00e4ten, die planungsgem\u00e4\u00df von ASM verwendet werden.", "*Cause:", "*Action:" } },
    {"2061", new String[]  { "ist eine durch Komma getrennte Liste mit zu pr\u00fcfenden ASM-Datentr\u00e4gergruppen.", "*Cause:", "*Action:" } },
    {"2062", new String[]  { "Pr\u00fcft die Benutzer\u00e4quivalenz ausschlie\u00dflich mit SSH, ohne RSH zu versuchen.", "*Cause:", "*Action:" } },
    {"2063", new String[]  { "ist der Name der ASMDBA-Gruppe. Der Standardwert ist \"asmdba\".", "*Cause:", "*Action:" } },
    {"2064", new String[]  { "ist der Name der ASMOPER-Gruppe.", "*Cause:", "*Action:" } },
    {"2067", new String[]  { "Vorabpr\u00fcfung f\u00fcr die ACFS-Konfiguration.", "*Cause:", "*Action:" } },
    {"2068", new String[]  { "Nachpr\u00fcfung f\u00fcr die ACFS-Konfiguration.", "*Cause:", "*Action:" } },
    {"2069", new String[]  { "pr\u00fcft die ASM-Integrit\u00e4t", "*Cause:", "*Action:" } },
    {"2070", new String[]  { "pr\u00fcft, ob der GPnP Service hochgefahren ist und ausgef\u00fchrt wird.", "*Cause:", "*Action:" } },
    {"2071", new String[]  { "pr\u00fcft die G\u00fcltigkeit des GPnP-Profils.", "*Cause:", "*Action:" } },
    {"2072", new String[]  { "pr\u00fcft die GPnP-Integrit\u00e4t", "*Cause:", "*Action:" } },
    {"2073", new String[]  { "pr\u00fcft, ob alle GNS-Antwortenden integer sind.", "*Cause:", "*Action:" } },
    {"2074", new String[]  { "pr\u00fcft die G\u00fcltigkeit des GNS-Profils.", "*Cause:", "*Action:" } },
    {"2075", new String[]  { "pr\u00fcft die GNS-Integrit\u00e4t", "*Cause:", "*Action:" } },
    {"2076", new String[]  { "pr\u00fcft die SCAN-Konfiguration", "*Cause:", "*Action:" } },
    {"2077", new String[]  { "pr\u00fcft die OHASD-Integrit\u00e4t", "*Cause:", "*Action:" } },
    {"2078", new String[]  { "pr\u00fcft die Uhrensynchronisation", "*Cause:", "*Action:" } },
    {"2079", new String[]  { "ist das Verzeichnis, in dem Anpassungsanweisungen generiert werden. Der Standardwert ist das Arbeitsverzeichnis von CVU.", "*Cause:", "*Action:" } },
    {"2080", new String[]  { "Nachpr\u00fcfung beim L\u00f6schen von Knoten.", "*Cause:", "*Action:" } },
    {"2081", new String[]  { "pr\u00fcft nicht den Oracle Cluster Synch Service, sondern den plattformeigenen Uhrensynchronisations-Service (wie NTP)", "*Cause:", "*Action:" } },
    {"2082", new String[]  { "Pr\u00fcft Voting Disk-Konfiguration und UDEV-Einstellungen", "*Cause:", "*Action:" } },
    {"2083", new String[]  { "ist der Typ von Oracle-Dateien, die auf dem Speichermedium gespeichert werden.", "*Cause:", "*Action:" } },
    {"2084", new String[]  { "pr\u00fcft DNS-Konfiguration", "*Cause:", "*Action:" } },
    {"2085", new String[]  { "pr\u00fcft DHCP-Konfiguration", "*Cause:", "*Action:" } },
    {"2086", new String[]  { "Pr\u00fcft freien Speicherplatz in CRSHome", "*Cause:", "*Action:" } },
    {"2087", new String[]  { "gesamten Speicher zur Verwendung durch ASM ermitteln", "*Cause:", "*Action:" } },
    { "2088", new String[]  { "ist die per Komma getrennte Liste der ASM-Ger\u00e4te oder die Discovery-Zeichenfolge, die von ASM verwendet werden soll. Wenn die Discovery-Zeichenfolge Shell-Metazeichen enth\u00e4lt, schlie\u00dfen Sie diese in doppelte Anf\u00fchrungszeichen ein.", "*Cause:", "*Action:" } },
    {"2089", new String[]  { "Vorabpr\u00fcfung f\u00fcr Einspielen von Patches", "*Cause:", "*Action:" } },
    {"2090", new String[]  { "F\u00fchrt die erforderlichen Pr\u00fcfungen vor dem Staging f\u00fcr das Einspielen von Patches auf allen Knoten aus. Standardm\u00e4\u00dfig werden die Pr\u00fcfungen f\u00fcr das Patching im Rolling-Modus ausgef\u00fchrt.", "*Cause:", "*Action:" } },
    {"2091", new String[]  { "Nachpr\u00fcfung f\u00fcr Einspielen von Patches", "*Cause:", "*Action:" } },
    {"2092", new String[]  { "F\u00fchrt die erforderlichen Pr\u00fcfungen nach dem Staging f\u00fcr das Einspielen von Patches auf allen Knoten aus.", "*Cause:", "*Action:" } },
    {"2093", new String[]  { "Der Patchmodus ist Nicht-Rolling.", "*Cause:", "*Action:" } },
    {"2100",
	    new String[] { "Pr\u00fcft die Zug\u00e4nglichkeit von dem Quellknoten zu den Knoten, die in der Knotenliste angegeben werden. "
		    + "Der Quellknoten wird \u00fcber die Option '-srcnode' angegeben. Wenn kein Quellknoten angegeben wird, "
		    + "wird der lokale Knoten als Quellknoten verwendet.",
			    "*Cause:", "*Action:" } },
    {"2101", new String[] 
	    { "Pr\u00fcft die Konnektivit\u00e4t unter den Knoten, die in der Knotenliste angegeben werden. "
		    + "Wenn die Option 'networks' angegeben wird, wird die Konnektivit\u00e4t mit "
		    + "den angegebenen Netzwerkschnittstellen gepr\u00fcft. Wenn '.networks' nicht "
		    + "angegeben wird, werden verf\u00fcgbare Schnittstellen erkannt, und die Konnektivit\u00e4t "
		    + "wird mit jeder der Schnittstellen gepr\u00fcft.",
			    "*Cause:", "*Action:" } },
    {"2102",
	    new String[] { "Pr\u00fcft die Integrit\u00e4t des OCFS-Dateisystems, wie mit der Option '-f' angegeben. "
		    + "Die gemeinsame Verwendung des Dateisystems wird aus den Knoten in der Knotenliste gepr\u00fcft. "
		    + "Wenn keine Option '-n' angegeben wird, wird die gemeinsame Verwendung aus dem lokalen Knoten "
		    + "\u00fcberpr\u00fcft.",
			    "*Cause:", "*Action:" } },
    {"2103", new String[] 
	    { "Pr\u00fcft die gemeinsame Verwendung der Speicherorte, die in der Option \"-s\" "
		    + "angegeben werden. Wenn keine Option \"-s\" angegeben wird, werden die "
		    + "unterst\u00fctzten Speichertypen erkannt, und die gemeinsame Verwendung wird "
		    + "f\u00fcr jeden der Typen \u00fcberpr\u00fcft. Die gemeinsame Verwendung wird aus den "
		    + "Knoten in der Knotenliste gepr\u00fcft. Wird keine Option \"-t\" angegeben, wird "
		    + "die Discovery oder Pr\u00fcfung f\u00fcr den Typ \"data\" ausgef\u00fchrt. Wird keine "
		    + "Option \"-n\" angegeben, wird die gemeinsame Verwendung aus dem lokalen "
		    + "Knoten gepr\u00fcft.",
			    "*Cause:", "*Action:" } },
    {"2104",
	    new String[] { "Pr\u00fcft auf freien Datentr\u00e4gerspeicher in dem Speicherort, der "
		    + "mit der Option '-l' angegeben wird, auf allen Knoten in der Knotenliste. "
		    + "Wenn keine Option '-n' angegeben wird, wird der lokale Knoten f\u00fcr "
		    + "diese Pr\u00fcfung verwendet.",
			    "*Cause:", "*Action:" } },
    {"2105", new String[] 
	    { "Pr\u00fcft die minimalen Systemanforderungen f\u00fcr das Produkt, wie mit der "
		    + "Option '-p' angegeben, auf allen Knoten in der Knotenliste. "
		    + "Wenn keine Option '-n' angegeben wird, wird der lokale Knoten f\u00fcr diese "
		    + "Pr\u00fcfung verwendet.",
			    "*Cause:", "*Action:" } },
    {"2106", new String[] 
	    { "Dieser Befehl ist veraltet. Pr\u00fcft die Integrit\u00e4t des Clusters auf "
		    + "allen Knoten.",
			    "*Cause:", "*Action:" } },
    {"2107", new String[] 
	    { "Pr\u00fcft die Integrit\u00e4t der Oracle Cluster Synchronization Services (CSS) auf allen Knoten "
		    + "in der Knotenliste. Wenn die Option '-n' nicht angegeben wird, wird der "
		    + "lokale Knoten f\u00fcr diese Pr\u00fcfung verwendet.",
			    "*Cause:", "*Action:" } },
    {"2108", new String[] 
	    { "Pr\u00fcft das Vorhandensein der Knotenanwendungen auf allen Knoten in der "
		    + "Knotenliste. Wenn die Option '-n' nicht angegeben wird, wird der lokale "
		    + "Knoten f\u00fcr diese Pr\u00fcfung verwendet.",
			    "*Cause:", "*Action:" } },
    {"2109", new String[] 
	    { "Pr\u00fcft die Integrit\u00e4t von Oracle Cluster Registry (OCR) auf allen "
		    + "Knoten in der Knotenliste. Wenn die Option '-n' nicht angegeben wird, wird "
		    + "der lokale Knoten f\u00fcr diese Pr\u00fcfung verwendet.",
			    "*Cause:", "*Action:" } },
    {"2110", new String[] 
	    { "Pr\u00fcft die Integrit\u00e4t von Oracle Cluster Ready Services (CRS) auf allen "
		    + "Knoten in der Knotenliste. Wenn die Option '-n' nicht angegeben wird, "
		    + "wird der lokale Knoten f\u00fcr diese Pr\u00fcfung verwendet.",
			    "*Cause:", "*Action:" } },
    {"2111", new String[] 
	    { "Pr\u00fcft die erforderlichen administrativen Berechtigungen f\u00fcr den Vorgang, "
		    + "der mit der Option '-o' angegeben wird, auf allen Knoten, die in der "
		    + "Knotenliste angegeben werden. Diese Vorg\u00e4nge schlie\u00dfen sich gegenseitig "
		    + "aus und nur ein Vorgang gleichzeitig kann angegeben werden. Wenn die "
		    + "Option '-n' nicht angegeben wird, wird der lokale Knoten f\u00fcr diese "
		    + "Pr\u00fcfung verwendet.",
			    "*Cause:", "*Action:" } },
    {"2112",
	    new String[] { "Pr\u00fcft die Kompatibilit\u00e4t der Knoten in der Knotenliste mit "
		    + "dem Referenzknoten, der mit der Option '-refnode' angegeben wird. Wenn "
		    + "kein '-refnode' angegeben wird, werden Werte f\u00fcr alle Knoten in der "
		    + "Knotenliste berichtet.",
			    "*Cause:", "*Action:" } },
    {"2113",
	    new String[] { "Pr\u00fcft die Integrit\u00e4t des lokalen Oracle Registry (OLR) auf "
		    + "allen Knoten in der Knotenliste. Wenn die Option '-n' nicht angegeben wird, "
		    + "wird nur der lokale Knoten gepr\u00fcft.",
			    "*Cause:", "*Action:" } },
    {"2114",
	    new String[] { "Pr\u00fcft die Integrit\u00e4t von High Availability auf dem "
		    + "lokalen Knoten.",
			    "*Cause:", "*Action:" } },
    {"2115",
	    new String[] { "Pr\u00fcft die Attribute der Dateien, die w\u00e4hrend der "
		    + "Installation der Oracle-Software installiert wurden.",
			    "*Cause:", "*Action:" } },
    {"2116",
	    new String[] { "Pr\u00fcft die Integrit\u00e4t von ASM Cluster File System  (ACFS) "
		    + "auf allen Knoten in der Knotenliste. Wenn die Option \"-n\" nicht "
		    + "angegeben ist, wird der lokale Knoten f\u00fcr diese Pr\u00fcfung verwendet.",
			    "*Cause:", "*Action:" } },
    {"2117",
	    new String[] { "Pr\u00fcft die Integrit\u00e4t von Automatic Storage Manager (ASM) "
		    + "auf allen Knoten in der Knotenliste. Wenn die Option \"-n\" nicht angegeben "
		    + "ist, wird der lokale Knoten f\u00fcr diese Pr\u00fcfung verwendet.",
			    "*Cause:", "*Action:" } },
    {"2118",
	    new String[] { "Pr\u00fcft die Integrit\u00e4t von GPnP auf allen Knoten in der "
		    + "Knotenliste. Wenn die Option \"-n\" nicht angegeben ist, wird die "
		    + "Pr\u00fcfung auf dem lokalen Knoten durchgef\u00fchrt.",
			    "*Cause:", "*Action:" } },
    {"2119", new String[] 
	    { "Pr\u00fcft die Integrit\u00e4t von GNS auf allen Knoten in dem Cluster.",
			    "*Cause:", "*Action:" } },
    {"2120",
	    new String[] { "Pr\u00fcft die Konfiguration von Single Client Access Name.",
			    "*Cause:", "*Action:" } },
    {"2121",
	    new String[] { "Pr\u00fcft die Integrit\u00e4t von OHASD auf allen Knoten in der "
		    + "Knotenliste. Wenn die Option \"-n\" nicht angegeben ist, wird die "
		    + "Pr\u00fcfung auf dem lokalen Knoten durchgef\u00fchrt.",
			    "*Cause:", "*Action:" } },
    {"2123",
	    new String[] { "Pr\u00fcft Oracle Cluster Time Synchronization Service (CTSS) "
		    + "auf allen Knoten in der Knotenliste. Wenn die Option \"-n\" nicht "
		    + "angegeben ist, wird die Pr\u00fcfung auf dem lokalen Knoten durchgef\u00fchrt.",
			    "*Cause:", "*Action:" } },
    {"2124",
	    new String[] { "Pr\u00fcft die Oracle Clusterware Voting Disk-Konfiguration und "
		    + "die Udev-Einstellungen auf allen Knoten in der Knotenliste. Wenn die Option "
		    + "\"-n\" nicht angegeben ist, wird die Pr\u00fcfung auf dem lokalen Knoten "
		    + "durchgef\u00fchrt.",
			    "*Cause:", "*Action:" } },
    {"2125",
	    new String[] { "Name des Clusters",
			    "*Cause:", "*Action:" } },
    {"2126",
	    new String[] { "Durch Komma getrennte Liste der Anwendungs-VIP-Namen",
			    "*Cause:", "*Action:" } },
    {"2127",
	    new String[] { "Der Port, auf dem die DHCP-Pakete gesendet werden. "
		    + "Standardwert f\u00fcr diesen Port ist 67.",
			    "*Cause:", "*Action:" } },
    {"2128",
	    new String[] { "GNS-Subdomainname",
			    "*Cause:", "*Action:" } },
    {"2129",
	    new String[] { "GNS-VIP-Adresse",
			    "*Cause:", "*Action:" } },
    {"2130",
	    new String[] { "Port, auf dem der Test-DNS-Server horchen muss. Standardwert "
		    + "f\u00fcr diesen Port ist 53.",
			    "*Cause:", "*Action:" } },
    {"2131", new String[] 
	    { "CVU startet die GNS-VIP und einen Test-DNS-Server und wartet auf die "
		    + "Client-Verbindung",
			    "*Cause:", "*Action:" } },
    {"2132", new String[] 
	    { "CVU fungiert als Client und meldet sich bei der CVU-Serverinstanz an, "
		    + "die auf einem anderen Knoten gestartet ist, um die GNS-Subdomain-Delegation "
		    + "zu pr\u00fcfen",
			    "*Cause:", "*Action:" } },
    {"2133", new String[] 
	    { "Pr\u00fcft GNS-Setup nach Clusterware-Installation",
	    "*Cause:", "*Action:" } },
    {"2134", new String[] 
	    { "Pr\u00fcft GNS-Setup vor Clusterware-Installation",
	    "*Cause:", "*Action:" } },
    {"2135", new String[] 
	    { "Pr\u00fcft, ob die GNS-Subdomain-Delegation ordnungsgem\u00e4\u00df im "
		    + "DNS-Server eingerichtet wurde. Starten Sie \"cluvfy comp dns -server\" "
		    + "auf einem Knoten des Clusters. F\u00fchren Sie auf jedem Knoten in dem "
		    + "Cluster \"cluvfy comp dns -client\" aus, um das DNS-Server-Setup f\u00fcr "
		    + "das Cluster zu pr\u00fcfen. Geben Sie auf dem letzten Knoten die "
		    + "Option \"-last\" an, um die \"cluvfy comp dns -server\"-Instanz zu beenden. "
		    + "Wenn der Port kleiner ist als 1024, muss CVU als Root ausgef\u00fchrt werden. "
		    + "Diese Pr\u00fcfung darf nicht ausgef\u00fchrt werden, w\u00e4hrend die GNS "
		    + "CRS-Ressource online ist.",
			    "*Cause:", "*Action:" } },
    {"2136",
	    new String[] { "Startet einen Test-DNS-Server f\u00fcr GNS-Subdomain",
			    "*Cause:", "*Action:" } },
    {"2137",
	    new String[] { "Validiert die Konnektivit\u00e4t zu einem Test-DNS-Server, "
		    + "der an der angegebenen Adresse gestartet ist",
			    "*Cause:", "*Action:" } },
    {"2138",
	    new String[] { "Validiert die Konnektivit\u00e4t zu einem Test-DNS-Server, "
		    + "der an der angegebenen Adresse gestartet ist und beendet den Vorgang, "
		    + "nachdem alle Validierungen abgeschlossen sind",
			    "*Cause:", "*Action:" } },
    {"2139", new String[] 
	    { "Pr\u00fcft, ob der DHCP-Server auf dem Netzwerk vorhanden ist und "
		    + "die erforderliche Anzahl von IP-Adressen bereitstellen kann. Dabei wird "
		    + "auch die Antwortzeit f\u00fcr den DHCP-Server gepr\u00fcft. Diese Pr\u00fcfungen "
		    + "erfolgen alle auf dem lokalen Knoten. Bei Portwerten unter 1024 muss "
		    + "CVU als Root-Benutzer ausgef\u00fchrt werden. Wenn '-networks' angegeben wird "
		    + "und ein PUBLIC Netzwerk enth\u00e4lt, werden DHCP-Pakete auf dem \u00f6ffentlichen "
		    + "Netzwerk gesendet. Standardm\u00e4\u00dfig wird das Netzwerk verwendet, auf dem "
		    + "das Host-IP angegeben wird. Diese Pr\u00fcfung darf nicht ausgef\u00fchrt werden, "
		    + "w\u00e4hrend die Standardnetzwerk-CRS-Ressource, die zur Verwendung der von "
		    + "DHCP angegebenen IP-Adresse konfiguriert ist, online ist.",
			    "*Cause:", "*Action:" } },
    {"2140", new String[] 
	    { "Virtuelle GNS-IP-Adresse im Format "
		    + "{<IP_name>|<IP_address>}/<net_mask>/<interface_name>. "
		    + "IP_name ist ein Name, der als IP aufgel\u00f6st wird. IP_address ist eine "
		    + "IP-Adresse. net_mask ist die Subnetzmaske f\u00fcr die IP. interface_name "
		    + "ist die Schnittstelle, auf der die IP gestartet wird.",
			    "*Cause:", "*Action:" } },
    {"2141",
	    new String[] { "Pr\u00fcft die Integrit\u00e4t von GNS auf allen Knoten in der "
		    + "Knotenliste. Wenn die Option \"-n\" nicht angegeben ist, wird die "
		    + "Pr\u00fcfung auf dem lokalen Knoten durchgef\u00fchrt.",
			    "*Cause:", "*Action:" } },
    { "2142",
	    new String[] { "Wenn die Option \"-noctss\" angegeben wird, wird die Oracle "
		    + "CTSS-Pr\u00fcfung nicht ausgef\u00fchrt. Stattdessen wird die "
		    + "Zeitsynchronisierung der Plattform gepr\u00fcft.",
			    "*Cause:", "*Action:" } },
    { "2143", new String[] 
	    { "Virtuelle GNS-IP-Adresse: Entweder ein Name, der als IP-Adresse "
		    + "aufgel\u00f6st wird, oder eine dezimalnumerische IP-Adresse mit Punkten.",
			    "*Cause:", "*Action:" } },
    { "2150",
	    new String[] { "ist die durch Komma getrennte Liste der virtuellen IP-Adressen.",
			    "*Cause:", "*Action:" } },
    { "2151", new String[] 
	    { "Pr\u00fcft, ob die obligatorischen Anforderungen und/oder Best Practice-Empfehlungen "
		    + "eingehalten werden, um einen erfolgreichen Betrieb der auf dem System konfigurierten "
		    + "Oracle Clusterware-, ASM- und Datenbankinstanzen zu gew\u00e4hrleisten. Die auf "
		    + "Oracle Clusterware bezogenen Pr\u00fcfungen reichen von betriebssystemspezifischen "
		    + "Softwareanforderungen zu Netzwerk- bzw. Speichersystemkonfigurationen bis hin zu "
		    + "Oracle Clusterware-spezifischen Komponenten wie OCR, CRS, SCAN usw. Der "
		    + "Validierungsumfang ergibt sich aus der Kombination der Befehlszeilenoptionen "
		    + "-cluster, -database, -asm, -bestpractice und -mandatory. Wenn die Ausf\u00fchrung "
		    + "von Validierungen f\u00fcr die Datenbanken angefordert wurde, aber in der "
		    + "Befehlszeile keine Datenbank explizit angegeben wurde, werden alle auf dem System "
		    + "konfigurierten Datenbanken ermittelt, und f\u00fcr jede ermittelte Datenbank werden "
		    + "Validierungen ausgef\u00fchrt. Die Ergebnisse der Validierung k\u00f6nnen als Text "
		    + "oder HTML (sofern m\u00f6glich) angezeigt werden. Der detaillierte Ergebnisbericht "
		    + "kann auf Anforderung zur k\u00fcnftigen Referenz gespeichert werden.",
		    "*Cause:", "*Action:" } },
    { "2152", 
	    new String[] { "Pr\u00fcft obligatorische Anforderungen und/oder Best Practice-Empfehlungen",
			    "*Cause:", "*Action:" } },
    { "2153",
	    new String[] { "Gibt an, dass die Datenbankpr\u00fcfungen bei den spezifischen Datenbanken ausgef\u00fchrt "
		    + "werden, deren eindeutiger Name als <db_unique_name> angegeben ist. Wenn diese Option "
		    + "fehlt, werden alle im System konfigurierten Clusterdatenbanken ermittelt, und die "
		    + "Pr\u00fcfungen zu Best Practices werden bei all diesen Datenbanken ausgef\u00fchrt.",
			    "*Cause:", "*Action:" } },
    { "2154",
	    new String[] { "Gibt an, dass der Benutzer m\u00f6chte, dass nur Abweichungen von Best Practice-Empfehlungen "
		    + "und/oder obligatorischen Anforderungen (abh\u00e4ngig von der Verwendung der Optionen -bestpractice "
		    + "und -mandatory) angezeigt werden.",
			    "*Cause:", "*Action:" } },
    { "2155",
	    new String[] { "Gibt an, dass der Benutzer die Ausgabe des Detailberichts im HTML-Format w\u00fcnscht. "
		    + "Wenn ein von CVU erkannter Browser auf dem System verf\u00fcgbar ist, werden die Ergebnisse "
		    + "\u00fcber den Browser angezeigt. Andernfalls muss der Benutzer die Option -save verwenden, um "
		    + "eine Kopie des Berichts im HTML-Format zu erhalten, die der Benutzer mit einem Browser seiner "
		    + "Wahl anzeigen kann. Wenn die Option -html fehlt, erfolgt die Ausgabe des Detailberichts "
		    + "im Textformat.",
		    "*Cause:", "*Action:" } },
    { "2156",
	    new String[] { "Gibt an, dass der Benutzer die Speicherung der Validierungsberichte (sowohl im "
		    + "Text- als auch im HTML-Format) w\u00fcnscht, damit er sie k\u00fcnftig zu Referenzzwecken "
		    + "nutzen kann. Die Berichte (mit der Benennung cvucheckreport_<timestamp>.txt und "
		    + "cvucheckreport_<timestamp>.htm) werden an einem vom Benutzer gew\u00e4hlten Speicherort "
		    + "gespeichert, wenn dies mit der Option -savedir festgelegt wurde. Wurde die Option "
		    + "-savedir nicht festgelegt, erfolgt die Speicherung der Berichte am "
		    + "Standardspeicherort <CV-HOME>/cv/report.",
		    "*Cause:", "*Action:" } },
    { "2157",
	    new String[] { "-collect gibt an, dass der Benutzer die Pr\u00fcfungen ausf\u00fchren m\u00f6chte, "
		    + "die sich explizit entweder auf Oracle Clusterware oder auf Datenbanken oder auf ASM beziehen. "
		    + "Wenn die Option -collect fehlt, gibt dies an, dass der Benutzer Pr\u00fcfungen ausf\u00fchren "
		    + "m\u00f6chte, die sich auf Oracle Clusterware, Datenbanken und ASM beziehen. Die Verwendung "
		    + "von \"cluster\" mit der Option -collect gibt an, dass der Benutzer nur Pr\u00fcfungen ausf\u00fchren "
		    + "m\u00f6chte, die sich auf Oracle Clusterware beziehen. Die Verwendung von \"database\" "
		    + "mit der Option -collect gibt an, dass der Benutzer nur Pr\u00fcfungen ausf\u00fchren m\u00f6chte, "
		    + "die sich auf Datenbanken beziehen. Die Verwendung von \"asm\" mit der Option -collect "
		    + "gibt an, dass der Benutzer nur Pr\u00fcfungen ausf\u00fchren m\u00f6chte, die sich auf ASM "
		    + "beziehen.",
		    "*Cause:", "*Action:" } },
    { "2158",
	    new String[] { "Gibt an, dass der Benutzer nur die Validierung obligatorischer Anforderungen w\u00fcnscht. "
		    + "Die Optionen -bestpractice und -mandatory schlie\u00dfen sich gegenseitig aus. Fehlen beide Optionen, "
		    + "bedeutet dies, dass der Benutzer die Validierung sowohl der Best Practice-Empfehlungen als "
		    + "auch obligatorischer Anforderungen w\u00fcnscht.",
		    "*Cause:", "*Action:" } },
    { "2159",
	    new String[] { "Gibt an, dass der Benutzer nur die Validierung der Best Practice-Empfehlungen w\u00fcnscht.",
		    "*Cause:", "*Action:" } },
    { "2160",
	    new String[] { "Pr\u00fcft den freien Speicherplatz f\u00fcr das Dateisystem, auf dem das Grid Infrastructure "
		    + "Home installiert ist und meldet einen Fehler, wenn der freie Speicherplatz unter 5 GB oder unter "
		    + "5 % der gesamten Dateisystemgr\u00f6\u00dfe liegt, je nachdem, welcher Wert h\u00f6her ist.",
		    "*Cause:", "*Action:" } },
    { "2165",
	    new String[] { "Pr\u00fcft die obligatorischen Anforderungen f\u00fcr einen erfolgreichen Betrieb der Clusterware.",
		    "*Cause:", "*Action:" } },
    {"2200", new String[]  { "F\u00fchrt die entsprechenden Netzwerk- und Speicherungspr\u00fcfungen auf allen Knoten in der Knotenliste aus. Wenn die Option '-s' angegeben wird, wird die gemeinsame Verwendung der angegebenen Speicherorte f\u00fcr die unterst\u00fctzten Speichertypen gepr\u00fcft. Wenn keine Option '-s' angegeben wird, werden die unterst\u00fctzten Speichertypen erkannt und die gemeinsame Verwendung wird f\u00fcr jeden der Typen gepr\u00fcft.", "*Cause:", "*Action:" } },
    {"2201", new String[]  { "F\u00fchrt die entsprechenden Pr\u00fcfungen auf allen Knoten in der Knotenliste aus, bevor Oracle Cluster File System (OCFS) eingerichtet wird. ", "*Cause:", "*Action:" } },
    {"2202", new String[]  { "F\u00fchrt die erforderlichen Pr\u00fcfungen nach der Einrichtung von Oracle Cluster File System (OCFS) durch. Diese Pr\u00fcfung erfolgt auf allen Knoten in der Knotenliste, die mit der Option '-f' angegeben werden. ", "*Cause:", "*Action:" } },
    {"2203", new String[]  { "F\u00fchrt die entsprechenden Pr\u00fcfungen auf allen Knoten in der Knotenliste aus, bevor Cluster Ready Services (CRS) bei einer Neuinstallation oder beim Upgrade einer vorhandenen Installation eingerichtet wird. Die Befehlszeilenoption '-n' oder '-file' muss bei Pr\u00fcfungen f\u00fcr eine Neuinstallation angegeben werden. Verwenden Sie '-upgrade' bei Pr\u00fcfungen auf ein Upgrade. F\u00fchrt zus\u00e4tzliche Pr\u00fcfungen durch, wenn die Optionen \"-c\" und \"-q\" angegeben werden. Wenn kein Wert f\u00fcr \"-asmgrp\" angegeben ist, wird dieselbe Gruppe wie die Oracle-Bestandsverzeichnisgruppe verwendet. Wenn kein Wert f\u00fcr \"-asmdev\" angegeben ist, wird ein interner betriebssystemabh\u00e4ngiger Wert verwendet. Wenn die Option -afdconfig angegeben wird, m\u00fcssen Voraussetzungspr\u00fcfungen f\u00fcr die ASM-Filtertreiberkonfiguration ausgef\u00fchrt werden.", "*Cause:", "*Action:" } },
    {"2204", new String[]  { "F\u00fchrt die entsprechenden Pr\u00fcfungen auf allen Knoten in der Knotenliste aus, nachdem Cluster Ready Services (CRS) eingerichtet wurde.", "*Cause:", "*Action:" } },
    {"2205", new String[]  { "F\u00fchrt die erforderlichen Pr\u00fcfungen auf allen Knoten in der Knotenliste durch, bevor eine RAC-Datenbank eingerichtet wird.", "*Cause:", "*Action:" } },
    {"2206", new String[]  { "F\u00fchrt die erforderlichen Pr\u00fcfungen auf allen Knoten in der Knotenliste durch, bevor eine RAC-Datenbank konfiguriert wird.", "*Cause:", "*Action:" } },
    {"2207", new String[]  { "F\u00fchrt die entsprechenden Pr\u00fcfungen auf dem lokalen Knoten aus, bevor eine High Availability-Installation eingerichtet wird. ", "*Cause:", "*Action:" } },
    {"2208", new String[]  { "F\u00fchrt die entsprechenden Pr\u00fcfungen auf dem lokalen Knoten aus, nachdem eine High Availability-(HA-)Installation eingerichtet wurde.", "*Cause:", "*Action:" } },
    {"2209", new String[]  { "F\u00fchrt die entsprechenden Pr\u00fcfungen auf den Knoten aus, die dem vorhandenen Cluster hinzugef\u00fcgt werden sollen, und pr\u00fcft die Integrit\u00e4t des Clusters, bevor die Knoten hinzugef\u00fcgt werden k\u00f6nnen. ", "*Cause:", "*Action:" } },
    {"2210", new String[]  { "F\u00fchrt die entsprechenden Pr\u00fcfungen auf den Knoten aus, die von dem vorhandenen Cluster entfernt werden sollen, und pr\u00fcft die Integrit\u00e4t des Clusters, bevor die Knoten entfernt werden k\u00f6nnen. ", "*Cause:", "*Action:" } },
    {"2211", new String[]  { "F\u00fchrt die entsprechenden Pr\u00fcfungen auf dem vorhandenen Cluster aus, um die Integrit\u00e4t des Clusters zu pr\u00fcfen, nachdem die Knoten hinzugef\u00fcgt wurden.", "*Cause:", "*Action:" } },
    {"2212", new String[]  { "F\u00fchrt die entsprechenden Pr\u00fcfungen auf dem vorhandenen Cluster aus, um die Integrit\u00e4t des Clusters zu pr\u00fcfen, nachdem die Knoten entfernt wurden.", "*Cause:", "*Action:" } },
    {"2213", new String[]  { "F\u00fchrt die entsprechenden Pr\u00fcfungen auf dem vorhandenen Cluster aus, bevor mit der Konfiguration von ASM Cluster File System fortgefahren wird.", "*Cause:", "*Action:" } },
    {"2214", new String[]  { "F\u00fchrt die entsprechenden Pr\u00fcfungen auf dem vorhandenen Cluster aus, nachdem die Konfiguration von ASM Cluster File System abgeschlossen wurde.", "*Cause:", "*Action:" } },
    {"2215", new String[]  { "F\u00fchrt Pr\u00fcfungen mit dem Grid Naming Service-(GNS-)Domainnamen und der virtuellen IP-Adresse von GNS vor der Clusterware-Installation durch", "*Cause:", "*Action:" } },
    {"2216", new String[]  { "GNS-Subdomainname", "*Cause:", "*Action:" } },
    {"2217", new String[]  { "Virtuelle GNS-IP-Adresse", "*Cause:", "*Action:" } },
    {"2218", new String[]  { "Kennwort des Oracle Home-Benutzers wird aus Standardeingabe gelesen", "*Cause:", "*Action:" } },
    {"2219", new String[]  { "Benutzer von Oracle Home", "*Cause:", "*Action:" } },
    {"2220", new String[]  { "Pfad zu Zugangsdatendatei des ASM-Clients", "*Cause:", "*Action:" } },
    {"2221", new String[]  { "Geben Sie die ASM-Pr\u00e4senz in dieser Clusterware-Installation an. Die zul\u00e4ssigen Werte sind LOCAL und FLEX.", "*Cause:", "*Action:" } },
    {"2222", new String[]  { "Ziel-Oracle Home-Benutzer", "*Cause:", "*Action:" } },
    {"2223", new String[]  { "Das Kennwort des Ziel-Oracle Home-Benutzers wird aus der Standardeingabe gelesen.", "*Cause:", "*Action:" } },
    {"2224", new String[]  { "Voraussetzungspr\u00fcfung f\u00fcr Konfiguration von ASM-Filtertreiber.", "*Cause:", "*Action:" } },
    {"3000", new String[]  { "USAGE:", "*Cause:", "*Action:" } },
    {"3001", new String[]  { "DESCRIPTION:", "*Cause:", "*Action:" } },
    {"3002", new String[]  { "ist der Benutzername f\u00fcr den Zugriff auf alle Knoten mit Root-Berechtigungen.", "*Cause:", "*Action:" } },
    {"3003", new String[]  { "ist die Berechtigungsdelegierungsmethode \"sudo\" oder \"root\", die f\u00fcr den Root-Benutzerzugriff verwendet werden muss.", "*Cause:", "*Action:" } },
    {"3004", new String[]  { "ist der vollst\u00e4ndige Dateisystempfad f\u00fcr die ausf\u00fchrbare \"sudo\"-Datei.", "*Cause:", "*Action:" } },
    {"3005", new String[]  { "Datei, aus der GNS-Zugangsdaten gelesen werden", "*Cause:", "*Action:" } },
    {"3100", new String[]  { "Wenn 'Oracle Inventory'-Gruppe nicht angegeben wird, wird 'oinstall' als Bestandsverzeichnisgruppe verwendet. ", "*Cause:", "*Action:" } },
    {"3101", new String[]  { "Wenn OSDBA-Gruppe nicht angegeben wird, wird 'dba' als OSDBA-Gruppe verwendet. ", "*Cause:", "*Action:" } },
    {"3102", new String[]  { "Wenn die Option \"-fixup\" angegeben wird, werden Korrekturvorg\u00e4nge bei einem Verifizierungsfehler wenn m\u00f6glich ausgef\u00fchrt. ", "*Cause:", "*Action:" } },
    {"3103", new String[]  { "Wenn die Option -crshome angegeben ist, wird der angegebene Speicherort des Dateisystems auf ausreichend freien Speicherplatz f\u00fcr eine Clusterware-Installation gepr\u00fcft. ", "*Cause:", "*Action:" } },
    {"3104", new String[]  { "Wenn die Option -d angegeben ist, wird der angegebene Speicherort des Dateisystems auf ausreichend freien Speicherplatz f\u00fcr eine Datenbankinstallation gepr\u00fcft. ", "*Cause:", "*Action:" } },
    {"3105", new String[]  { "ist das Oracle-Produkt, \"crs\" f\u00fcr Cluster, \"database\" f\u00fcr Real Application Cluster und \"ha\" f\u00fcr High Availability-Produkt", "*Cause:", "*Action:" } },
    {"3106", new String[]  { "ist die durch Komma getrennte Liste der nicht domainqualifizierten Knotennamen, auf denen der Test ausgef\u00fchrt werden soll. Die Option \"-n all\" ist veraltet. Verwenden Sie die Option \"-allnodes\" anstelle von \"-n all\", um alle Knoten im Cluster zur \u00dcberpr\u00fcfung anzugeben.", "*Cause:", "*Action:" } },
    {"3107", new String[]  { "ist die durch Komma getrennte Liste der nicht-domainqualifizierten Knotennamen, f\u00fcr die VIP vom DHCP-Server angefordert wird", "*Cause:", "*Action:" } },
    {"3108", new String[]  { "ist die Root-Skriptkonfigurationsdatei, die die Variablen f\u00fcr die Oracle-Installation enth\u00e4lt.", "*Cause:", "*Action:" } },
    {"3109", new String[]  { "ist die durch Komma getrennte Liste mit nicht-domainqualifizierten Knotennamen, auf denen der Test ausgef\u00fchrt werden muss.", "*Cause:", "*Action:" } },
    {"3110", new String[]  { "Pr\u00fcft, ob der DHCP-Server auf dem Netzwerk vorhanden ist und die erforderliche Anzahl von IP-Adressen bereitstellen kann.", "*Cause:", "*Action:" } },
    {"3111", new String[]  { "Wenn die Option \"-fixupnoexec\" angegeben ist, werden bei einem Verifizierungsfehler Korrekturdaten generiert und Anweisungen f\u00fcr die manuelle Ausf\u00fchrung der generierten Korrekturen angezeigt.", "*Cause:", "*Action:" } },
    {"3112", new String[]  { "ist die durch Komma getrennte Liste der nicht-domainqualifizierten Knotennamen, die zum Cluster hinzugef\u00fcgt werden.", "*Cause:", "*Action:" } },
    {"3113", new String[]  { "ist die durch Komma getrennte Liste der nicht-domainqualifizierten Knotennamen, die zum Cluster hinzugef\u00fcgt wurden.", "*Cause:", "*Action:" } },
    {"3114", new String[]  { "ist die durch Komma getrennte Liste der nicht-domainqualifizierten Knotennamen, die aus dem Cluster entfernt wurden.", "*Cause:", "*Action:" } },
    {"3200", new String[]  { "ist die durch Komma getrennte Liste mit auto-Knotennamen, auf denen der Test ausgef\u00fchrt werden muss.", "*Cause:", "*Action:" } },
    {"3201", new String[]  { "ist die durch Komma getrennte Liste mit Hub-Knotennamen, auf denen der Test ausgef\u00fchrt werden muss.", "*Cause:", "*Action:" } },
    {"3202", new String[]  { "ist die durch Komma getrennte Liste mit Blattknotennamen, auf denen der Test ausgef\u00fchrt werden muss.", "*Cause:", "*Action:" } },
    {"3203", new String[]  { "ist die Ziel-Hub-Gr\u00f6\u00dfe.", "*Cause:", "*Action:" } },
    {"3204", new String[]  { "f\u00fcr die Flex-Cluster-Knotenspezifikation.", "*Cause:", "*Action:" } },
    {"3205", new String[]  { "ist die durch Komma getrennte Liste der nicht-domainqualifizierten Knotennamen, die als Hub-Knoten zum Cluster hinzugef\u00fcgt werden.", "*Cause:", "*Action:" } },
    {"3206", new String[]  { "ist die durch Komma getrennte Liste der nicht-domainqualifizierten Knotennamen, die als Blattknoten zum Cluster hinzugef\u00fcgt werden.", "*Cause:", "*Action:" } },
    {"3207", new String[]  { "ist die durch Komma getrennte Liste virtueller IP-Adressen, die auf die durch Komma getrennte Liste der eingegebenen nicht-domainqualifizierten Knotennamen angewendet wird.", "*Cause:", "*Action:" } },
    {"3208", new String[]  { "ist die durch Komma getrennte Liste der nicht-domainqualifizierten Knotennamen, die als auto-Knoten zum Cluster hinzugef\u00fcgt werden.", "*Cause:", "*Action:" } },
    {"3209", new String[]  { "ist die Antwortdatei in dem von Oracle Universal Installer erstellten Format mit den Oracle-Installationsvariablen f\u00fcr die Installation.", "*Cause:", "*Action:" } },
    {"3210", new String[]  { "Alle Knoten im Cluster werden zur \u00dcberpr\u00fcfung verwendet.", "*Cause:", "*Action:" } },
    {"3500", new String[]  { "G\u00fcltige {0} sind:", "*Cause:", "*Action:" } },
    {"3501", new String[]  { "SYNTAX (f\u00fcr {0}):", "*Cause:", "*Action:" } },
    {"3502", new String[]  { "Nicht erkanntes Symbol \"{0}\". Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    {"3503", new String[]  { "\"{0}\" ist kein g\u00fcltiger Wert f\u00fcr \"{1}\". Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    {"3504", new String[]  { "\"{0}\" ist f\u00fcr \"{1}\" erforderlich. Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    {"3505", new String[]  { "F\u00fcr \"{0}\" muss ein Wert angegeben werden. Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    {"3506", new String[]  { "\"{0}\" darf nicht mehrere Werte enthalten. Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    {"3507", new String[]  { "\"{0}\" darf keine IP-Adresse enthalten. Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    {"3508", new String[]  { "Wert \"{0}\", der f\u00fcr \"{1}\" angegeben ist, ist keine Zahl. Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    {"3509", new String[]  { "Unerwartetes Symbol \"{0}\". Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    {"3510", new String[]  { "Fehlende Pflichtoption f\u00fcr \"{0}\". Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    {"3511", new String[]  { "\"{0}\" kann nur mit \"{1}\" verwendet werden. Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    {"3512", new String[]  { "\"{0}\" darf nicht kombiniert werden. Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    {"3513", new String[]  { "Unvereinbare oder fehlende Argumente. Einzelheiten finden Sie in den Verwendungsinformationen.", "*Cause:", "*Action:" } },
    {"3514",
	    new String[] { "-savedir-Kennzeichen nicht angegeben.",
	    "*Cause: The -savedir flag was not specified while running the baseline collection command through 'runcluvfy'.",
	    "*Action: Specify a valid value for -savedir flag.", } },
    { "3520", new String[]  { "ist die durch '/' getrennte Liste der Netzwerke. Jedes Netzwerk kann im Format \"<if_name>\"[:<subnet_id>[:<if_type>[,<if_type>...]]] angegeben werden. if_name kann \"*\" enthalten, wie in \"eth*\", um Schnittstellen wie eth1 eth02 usw. zu ermitteln. subnet_id ist die Subnetz-Nummer der Netzwerkschnittstelle. if_type ist eine durch Komma getrennte Liste der Schnittstellentypen {CLUSTER_INTERCONNECT | PUBLIC | ASM}", "*Cause:", "*Action:" } },
    { "3521", new String[]  { "ist die durch '/' getrennte Liste der Netzwerke. Jedes Netzwerk kann im Format \"<if_name>\"[:<subnet_id>] angegeben werden. if_name kann \"*\" enthalten, wie in \"eth*\", um Schnittstellen wie eth1 eth02 usw. zu ermitteln. subnet_id ist die Subnetz-Nummer der Netzwerkschnittstelle. Die GNS-Integrit\u00e4tspr\u00fcfung wird nur f\u00fcr \u00f6ffentliche Netzwerke angewendet.", "*Cause:", "*Action:" } },
    {"3550", new String[]  { "ist das Quell-CRS-Home-Verzeichnis.", "*Cause:", "*Action:" } },
    {"3551", new String[]  { "ist das Ziel-CRS-Home-Verzeichnis.", "*Cause:", "*Action:" } },
    {"3552", new String[]  { "wenn das Upgrade ein rollendes Upgrade ist", "*Cause:", "*Action:" } },
    {"3553", new String[]  { "ist die Version, auf die upgegradet wird, einschlie\u00dflich eventueller Patchsets. Beispiel: 11.2.0.1.0, 11.2.0.2.0 usw.", "*Cause:", "*Action:" } },
    {"3554", new String[]  { "Eine einzelne Version muss angegeben werden. Weitere Einzelheiten finden Sie unter Verwendung.", "*Cause:", "*Action:" } },
    {"3555",
            new String[]  {
                    "zur Pr\u00fcfung der Upgradevoraussetzungen",
                    "*Cause:", "*Action:" } }, 
    {"3556", new String[]  { "ist die Version, auf die upgegradet wird, einschlie\u00dflich eventueller Patchsets. Beispiel: 11.2.0.1.0, 11.2.0.2.0 usw.", "*Cause:", "*Action:" } },
    {"3557", new String[]  { "ist das Home-Verzeichnis der Quelldatenbank, von dem upgegradet wird", "*Cause:", "*Action:" } },
    {"3558", new String[]  { "ist das Home-Verzeichnis der Zieldatenbank, auf die upgegradet wird", "*Cause:", "*Action:" } },
    {"3559", new String[]  { "ist die Liste der eindeutigen Namen der Datenbanken, die upgegradet werden.", "*Cause:", "*Action:" } },
    {"3560",  new String[] { "Es muss entweder die Befehlszeilenoption -n oder -upgrade angegeben werden", 
	                                                       "*Cause:", "*Action:" } },
    {"3561",  new String[] { "Angegebene Versionszeichenfolge \"{0}\" ist ung\u00fcltig. Geben Sie die Version in Form von 11.2.0.1.0 an", "*Cause:", "*Action:" } },
    {"3562",  new String[] { "Optionen '-i' und '-networks' k\u00f6nnen nicht kombiniert werden.", "*Cause:", "*Action:" } },
    {"3563",  new String[] { "Ung\u00fcltige Befehlszeilenoption angegeben: Die Option ''-serviceuser'' ist mit der Version \"{0}\" nicht zul\u00e4ssig.", 
	    "*Cause: Command line option ''-serviceuser'' was specified with release version earlier than 12c.",
	    "*Action: Use ''-serviceuser'' option with 12c or later release." } },
    {"3564",  new String[] { "Ung\u00fcltige Befehlszeilenoption angegeben: Die Option ''-serviceuser'' ist mit der Version \"{0}\" nicht zul\u00e4ssig.", 
	    "*Cause: Command line option ''-serviceuser'' was specified with pre-check for database 12c installation.",
	    "*Action: Omit the ''-serviceuser'' option." } },
    {"3600", new String[]  { "Baselines erfassen und vergleichen", "*Cause:", "*Action:" } },
    {"3601", new String[]  { 
   "Baselines erfassen und vergleichen. Verwenden Sie \"-collect\", um die Baseline zu erfassen. Verwenden Sie \"-compare\", um Baselines zu vergleichen. Wenn bei der Verwendung von \"-compare\" zum Vergleich von Baselines nur eine einzige Baseline angegeben wird, werden die Ergebnisse der Erfassungen angezeigt. Wenn mehrere Baselines angegeben werden, werden die Werte aus den Baselines miteinander verglichen. Die \"-collect\"-Optionen \"-bestpractice\" und \"-mandatory\" schlie\u00dfen sich gegenseitig aus; durch das Auslassen dieser beiden Optionen gibt der Benutzer an, dass sowohl Best Practice-Empfehlungen als auch obligatorische Anforderungen erfasst werden sollen. Wird beim Erfassen der Datenbank-Baseline <oracle_home> angegeben, wird die Baseline f\u00fcr alle Datenbanken erfasst, die aus dem Home ausgef\u00fchrt werden. Wenn <db_unique_name> angegeben wird, wird die Datenbank-Baseline nur f\u00fcr die angegebene Datenbank erfasst. Wenn weder <oracle_home> noch <db_unique_name> angegeben wird, werden alle im System konfigurierten Clusterdatenbanken erkannt, und die Erfassung wird auf diesen ausgef\u00fchrt.",  "*Cause:", "*Action:" } },
    {"3602", new String[]  { "Gibt an, dass der Benutzer die Speicherung der Validierungsberichte (sowohl im Text- als auch im HTML-Format) w\u00fcnscht, damit er sie k\u00fcnftig zu Referenzzwecken nutzen kann. Die Berichte (mit der Benennung cvucheckreport_<timestamp>.txt und cvucheckreport_<timestamp>.htm) werden an einem vom Benutzer gew\u00e4hlten Speicherort gespeichert, wenn dies mit der Option \"-savedir\" festgelegt wurde. Wurde die Option \"-savedir\" nicht festgelegt, erfolgt die Speicherung der Berichte am Standardspeicherort <CV-HOME>/cv/report.", "*Cause:", "*Action:" } },
    {"3603", new String[]  { "Baseline bez\u00fcglich Clusterware oder Datenbanken oder beidem erfassen", "*Cause:", "*Action:" } },
    {"3604", new String[]  { "Baseline nur f\u00fcr obligatorische Anforderungen erfassen", "*Cause:", "*Action:" } },
    {"3605", new String[]  { "Baseline nur f\u00fcr Best Practice-Empfehlungen erfassen", "*Cause:", "*Action:" } },
    {"3606", new String[]  { "Eindeutiger Datenbankname", "*Cause:", "*Action:" } },
    {"3607", new String[]  { "Ein oder mehrere Baselines f\u00fcr Vergleich", "*Cause:", "*Action:" } },
    {"3608", new String[]  { "Baseline-Berichtsname", "*Cause:", "*Action:" } },
    {"3609", new String[]  { "Nur Dateien in Unterverzeichnissen bin/, lib/ und jlib/ des Software-Home-Verzeichnisses erfassen", "*Cause:", "*Action:" } },
    {"3610", new String[]  { "Dateisystemverzeichnis, in dem Validierungsberichte gespeichert werden", "*Cause:", "*Action:" } },
    {"3611", new String[]  { "Datenbank-Home", "*Cause:", "*Action:" } },
    {"3612", new String[]  { "Baselines \u00fcber Cluster oder \u00fcber Clusterknoten und Datenbanken hinweg vergleichen", "*Cause:", "*Action:" } },
    {"3613", new String[]  { "Standardm\u00e4\u00dfig wird der Baseline-Vergleich zwischen Werten aus denselben Knoten und Datenbanken von unterschiedlichen Zeitpunkten durchgef\u00fchrt. Mit der Option \"-cross_compare\" k\u00f6nnen Sie Baselines \u00fcber Cluster oder Clusterknoten und Datenbanken hinweg vergleichen. Wenn Sie die Option \"-cross_compare\" verwenden, werden die knotenbasierten Collections in der Baseline mit den knotenbasierten Collections aus dem ersten Knoten in der Referenz-Baseline vergleichen, und die Datenbank-Collections in der Baseline werden mit den Datenbank-Collections aus der ersten Datenbank in der Referenz-Baseline verglichen.", "*Cause:", "*Action:" } },
    {  "3750",
       new String[] { "pr\u00fcft Anforderungen f\u00fcr die Farm-Systeme",
		       "*Cause:", "*Action:" } },
    {  "3751",
       new String[] { "Pr\u00fcft, ob die Anforderungen f\u00fcr einen erfolgreichen Betrieb einer "
		   + "Clusterware- und Datenbankinstallation auf dem angegebenen Farm-System "
		   + "erf\u00fcllt sind.",
			    "*Cause:", "*Action:" } },
    {  "3752",
       new String[] { "Wenn die Option \"-summary\" angegeben wird, wird nur die Zusammenfassung der Ergebnisse der Pr\u00fcfungen angezeigt.",
			    "*Cause:", "*Action:" } },
    {  "3753",
       new String[] { "ist die Konfigurationsdatei, die Variablen enth\u00e4lt, die die spezifischen Systemdetails definieren",
			    "*Cause:", "*Action:" } },

    {  "3754",
       new String[] { "F\u00fchrt Diagnosepr\u00fcfungen aus",
		      "*Cause:", "*Action:" } },
    { "3755",
      new String[] { "F\u00fchrt Diagnosepr\u00fcfungen aus und meldet potenzielle Probleme, "
    		    + "die zu Startfehlern bei Oracle Cluster Ready Services (CRS) f\u00fchren. "
    		    + "Wenn -time_out nicht angegeben ist, wird der Standardwert von 60 Sekunden "
    		    + "als Timeout f\u00fcr die Befehlsausf\u00fchrung herangezogen.",
		     "*Cause:", "*Action:" } },
    {  "3756",
       new String[] { "Der angegebene Wert \"{0}\" f\u00fcr Befehlszeilenoption \"-time_out\" ist keine Zahl.",
		      "*Cause: A non-numeric value was specified for command line option ''-time_out''.",
		      "*Action: Specify a numeric value for the command line option ''-time_out''." } },

    { "5000", new String[]  { "ist der Name der OSBACKUP-Gruppe.", "*Cause:", "*Action:" } },
    { "5001", new String[]  { "OSBACKUP muss ein einzelner Gruppenname sein. Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    { "5002", new String[]  { "ist der Name der OSDG-Gruppe.", "*Cause:", "*Action:" } },
    { "5003", new String[]  { "OSDG muss ein einzelner Gruppenname sein. Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    { "5004", new String[]  { "ist der Name der OSKM-Gruppe.", "*Cause:", "*Action:" } },
    { "5005", new String[]  { "OSKM muss ein einzelner Gruppenname sein. Weitere Einzelheiten finden Sie unter \"Verwendung\".", "*Cause:", "*Action:" } },
    { "5006", new String[]  { "Wenn diese Option angegeben wird, werden die Attribute aller Dateien des angegebenen Homes gepr\u00fcft. Wenn diese Option weggelassen wird, werden die Attribute der Dateien 'lib', 'jlib' und 'bin' unter dem angegebenen Home gepr\u00fcft.", "*Cause:", "*Action:" } },
    { "5007", new String[]  { "ist die durch Komma getrennte Liste der nicht-domain-qualifizierten Knotennamen, mit denen der Test ausgef\u00fchrt werden muss. Wenn die Option 'all' angegeben wird, werden alle Knoten in dem Cluster zur Pr\u00fcfung verwendet. Wenn die Option '-n' weggelassen wird, wird die Pr\u00fcfung auf dem lokalen Knoten ausgef\u00fchrt.", "*Cause:", "*Action:" } },
    { "5008", new String[]  { "ist der Speicherort eines zu pr\u00fcfenden Oracle Database Homes. \u00dcberspringen Sie das Argument, um das Oracle Clusterware Home zu pr\u00fcfen.", "*Cause:", "*Action:" } },
    { "5050", new String[]  { "ist der Name der OSOPER-Gruppe.", "*Cause:", "*Action:" } },
    { "5051", new String[]  { "-osoper muss ein Einzelgruppenname sein. Mit dem Argument \"-help\" k\u00f6nnen Sie Details anzeigen.", "*Cause:", "*Action:" } },
    { "5052", new String[]  { "-asmopergrp muss ein Einzelgruppenname sein. Mit dem Argument \"-help\" k\u00f6nnen Sie Details anzeigen.", "*Cause:", "*Action:" } },
    { "5100",
	    new String[] { "Post-Pr\u00fcfung f\u00fcr Oracle Clusterware-Anwendungsclusterinstallation",
			    "*Cause:", "*Action:" } },
    { "5101",
	    new String[] { "F\u00fchrt die erforderlichen Pr\u00fcfungen nach dem Staging f\u00fcr die "
		    + "Oracle Clusterware-Anwendungsclusterinstallation auf allen Knoten aus.",
			    "*Cause:", "*Action:" } },
    { "5102",
	    new String[] { "Pre-Pr\u00fcfung f\u00fcr Oracle Clusterware-Anwendungsclusterinstallation",
			    "*Cause:", "*Action:" } },
    { "5103",
	    new String[] { "F\u00fchrt die erforderlichen Pr\u00fcfungen vor dem Staging f\u00fcr die "
		    + "Oracle Clusterware-Anwendungsclusterinstallation auf allen Knoten aus.",
			    "*Cause:", "*Action:" } },
    { "5104",
	    new String[] { "Ung\u00fcltiger Wert \"{0}\" f\u00fcr den Variablennamen \"{1}\" beim Parsen "
		    + "der Datei \"{2}\" gefunden.",
		    "*Cause: An invalid value was found for the given variable while parsing the specified file.",
	    "*Action: Verify that the variable exists in the specified file and has a valid value." } },
    { "5105",
		    new String[] { "Kein Wert f\u00fcr den Variablennamen \"{0}\" beim Parsen der Datei \"{1}\" gefunden.",
				    "*Cause: An empty value was found for the given variable or the variable was not defined in the specified file.",
			    "*Action: Verify that the variable exists in the specified file and has a valid value." } },

    { "5106",
		    new String[] { "Gr\u00f6\u00dfe der Fehlergruppenliste stimmt nicht mit Gr\u00f6\u00dfe der Datentr\u00e4gerliste "
				    + "f\u00fcr den Variablennamen \"{0}\" beim Parsen der Datei \"{1}\" \u00fcberein.",
    		    "*Cause: Disks and their associated failure group names were not defined\n         correctly for the indicated variable in the indicated file.",
    		    "*Action: Ensure that each disk has an associated failure group defined\n         or that no failure group is defined for all the disks for the\n         indicated variable in the indicated file." } },
    { "5107",
		    new String[] { "Gr\u00f6\u00dfe der Fehlergruppenliste, die in Variable \"{0}\" angegeben ist, ist "
				    + "beim Parsen der Datei \"{2}\" nicht gleich der Gr\u00f6\u00dfe der Datentr\u00e4gerliste, die in Variable \"{1}\" angegeben ist.",
		    "*Cause: The size of the failure group list and the size of the disk list\n         defined for the indicated variable were not equal in the indicated\n         file.",
		    "*Action: Ensure that the size of the failure group list is equal to the\n         size of the disk list defined for the indicated variable in the\n         indicated file, and retry the operation." } },

    { "5200",
	    new String[] { "Die f\u00fcr Option \"{1}\" angegebene Versionszeichenfolge "
			    + "\"{0}\" ist nicht g\u00fcltig. Geben Sie die Version im Format 0.0.0.0.0 an. Weitere Details finden Sie unter \"Verwendung\".",
		    "*Cause: The specified command was rejected because the value for the indicated option is not in the format indicated.",
		    "*Action: Retry the command specifying the version string for the indicated option in the correct format." } },

    { "5201",
	    new String[] { "Es wurde keine Cluster Ready Services-Konfiguration erkannt. Weitere Details finden Sie unter \"Verwendung\".",
		    "*Cause: An attempted check for Cluster Ready Services failed because Cluster Ready Services were not configured. The check is valid only when Cluster Ready Services are configured.",
		    "*Action: Ensure that the Cluster Ready Services have been correctly installed and configured before attempting the check." } },

    { "5202",
	    new String[] { "Es wurde keine Oracle Restart-Konfiguration erkannt. Weitere Details finden Sie unter \"Verwendung\".",
		    "*Cause: An attempted check for Oracle Restart failed because Oracle Restart was not configured. The configuration check is valid only when Oracle Restart is configured.",
		    "*Action: Ensure that the Oracle Restart has been correctly installed and configured before attempting the check." } },

    { "5203",
	    new String[] { "F\u00fcr Option \"{1}\" angegebene virtuelle IP-Adresse "
			    + "\"{0}\" ist nicht g\u00fcltig. Virtuelle IP-Adressen m\u00fcssen folgendes Format haben: '{'<IP_name>|<IP_address>'}'/<net_mask>/<interface_name>. Weitere Details finden Sie unter \"Verwendung\".",
		    "*Cause: The specified command was rejected because the value for the indicated option was not in the format indicated.",
		    "*Action: Retry the command specifying the virtual IP address for the indicated option in the correct format." } },
    { "99999", new String[]  { "Dummymeldung", "Ursache", "Ma\u00dfnahme" } },
    };
}
