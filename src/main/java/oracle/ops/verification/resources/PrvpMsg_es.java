/*
 * Supplies the Spanish message catalogue for the verification tool as a ListResourceBundle. Each
 * entry maps a numeric string key to a String array holding the message text, then a cause line
 * and an action line. The message texts are in Spanish, while the cause and action lines are
 * mostly in English. ListResourceBundle calls getContents to build its key map, and callers then
 * fetch an entry by key. The keys fall into bands: command-line errors from 1000, option and check
 * descriptions from 2000, usage headings from 3000, detailed usage and parse errors from 3500, and
 * group, file-parsing and format messages from 5000.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * The name ends in "_es", so ResourceBundle.getBundle picks this class for a Spanish locale when
 * it is given the base name without the suffix. A key not found here is looked up in any parent
 * bundle that getBundle chained to it. Each stored value is a String[], not a String. Reading an
 * entry with getString would therefore fail its cast with ClassCastException, so callers need
 * getObject or getStringArray.
 */
public class PrvpMsg_es extends ListResourceBundle implements PrvpMsgID {
  /**
    * The actual contents of the resource
    */
  public Object[][] getContents () {
    // Each call returns the same static array object, not a copy. ListResourceBundle reads it once
    // to load its lookup table. It throws NullPointerException if any key or value in the array is
    // null. If two rows share a key, the later row replaces the earlier one in that table.
    return (contents);
  }

  /**
   * Each row has the form {key, String[]{text, cause, action}}, and a trailing comma inside an
   * initializer adds no element, so each of these arrays stays at three strings. Texts carry
   * numbered placeholders such as {0}, {1} and {2} for the caller's arguments. Where a text must
   * show a literal quote or brace, it is written doubled or quoted, as in ''-port'' or '{'.
   * Embedded "\n" plus spaces break long cause and action lines for display. Key "1050" uses {1}
   * with no {0}, so the text picks the second argument supplied by the caller.
   */
  private static final Object[][] contents =
  {
    // code          message text, cause, action
    { "1000", new String [] {
      "El gestor de parámetros no se ha inicializado",
      "*Cause:",
      "*Action:",
    }},

    { "1001", new String [] {
      "Sintaxis de línea de comandos no válida.",
      "*Cause: The command was rejected because the specified syntax was incorrect.",
      "*Action: Look at the usage provided for this command and use the correct syntax.",
    }},

    { "1002", new String [] {
      "Se debe especificar una lista de nodos. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1003", new String [] {
      "Se debe especificar una lista de identificadores de almacenamiento. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1004", new String [] {
      "Se debe especificar un sistema de archivos. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1005", new String [] {
      "Se debe especificar un directorio raíz de CRS. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1006", new String [] {
      "Se debe especificar el directorio raíz de Oracle. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1007", new String [] {
      "Se debe especificar un producto. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1008", new String [] {
      "Se debe especificar una lista de interfaces o una lista de direcciones IP. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1009", new String [] {
      "El número de nodos proporcionado no coincide con el número de direcciones IP proporcionado. Indique el número coincidente de direcciones IP.",
      "*Cause:",
      "*Action:",
    }},

    { "1010", new String [] {
      "Se debe especificar una ubicación de almacenamiento. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1011", new String [] {
      "Se debe especificar un espacio en disco. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1012", new String [] {
      "Se debe especificar una operación. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1013", new String [] {
      "El nodo de referencia no puede contener varios valores. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1014", new String [] {
      "La ubicación de almacenamiento no puede contener varios valores. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1015", new String [] {
      "Osdba debe ser un nombre de grupo único. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1016", new String [] {
      "El grupo de inventario de Oracle debe ser un nombre de grupo único. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1017", new String [] {
      "El nodo de origen no puede contener varios valores. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1018", new String [] {
      "La operación no puede contener varios valores. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1019", new String [] {
      "Operación no válida. Proporcione una operación válida. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1020", new String [] {
      "El sistema de archivos no puede contener varios valores. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1021", new String [] {
      "La ubicación de OCR no puede contener varios valores. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1022", new String [] {
      "El disco de quorum debe estar en una ubicación única. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1023", new String [] {
      "Se debe especificar un directorio raíz de CRS único. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1024", new String [] {
      "Se han especificado números de puerto no válidos; proporcione números de puerto válidos. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1025", new String [] {
      "El nombre de la base de datos no puede contener varios valores. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1026", new String [] {
      "Sintaxis de especificación de espacio en disco no válida. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1027", new String [] {
      "Producto no válido. Proporcione un nombre de producto válido. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1028", new String [] {
      "No se puede especificar la lista de direcciones IP con la opción 'todo' para la lista de nodos. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1029", new String [] {
      "No se puede manejar el tamaño de espacio en disco especificado.",
      "*Cause:",
      "*Action:",
    }},

    { "1030", new String [] {
      "No se puede utilizar una dirección IP como nombre de nodo. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1031", new String [] {
      "El producto no puede contener varios valores. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1032", new String [] {
      "El directorio raíz de Oracle no puede contener varios valores. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1033", new String [] {
      "Se necesita el indicador \"-asm\" con las opciones \"-asmgrp\" o \"-asmdev\".",
      "*Cause:",
      "*Action:",
    }},

    { "1034", new String [] {
      "Se debe especificar la opción -service o -profile.",
      "*Cause:",
      "*Action:",
    }},

    { "1035", new String [] {
      "El directorio de corrección no puede contener varios valores. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1036", new String [] {
      "La opción \"-prompt\" debe seguir al indicador \"-fixup\".",
      "*Cause:",
      "*Action:",
    }},

    { "1037", new String [] {
      "Falta el valor de la opción \"{0}\". Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1038", new String [] {
      "asmgrp debe ser un nombre de grupo único. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1039", new String [] {
      "Se ha especificado un tipo de archivo de almacenamiento no válido. Consulte la sintaxis para obtener información.",
      "*Cause:",
      "*Action:",
    }},

    { "1040", new String [] {
      "Se debe especificar la opción -clustername",
      "*Cause:",
      "*Action:",
    }},

    { "1041", new String [] {
      "el valor especificado, \"{0}\", para la opción de la línea de comandos ''-port'' no es un número",
      "*Cause: A non-numeric value was specified for command line option ''-port''.",
      "*Action: Specify a numeric value for the command line option ''-port''."
    }},

		{ "1042", new String [] {
      "La dirección IP virtual de GNS debe tener el formato {<nombre_IP>|<dirección_IP>}/<máscara_red>/<nombre_interfaz>. nombre_IP es un nombre que se resuelve en una IP. dirección_IP es una dirección IP. máscara_red es la máscara de subred de la IP. nombre_interfaz es la interfaz en la que iniciar la IP.",
      "*Cause:",
      "*Action:",
    }},

		{ "1043", new String [] {
      "Se debe especificar la opción de línea de comando -n, -file o -upgrade",
      "*Cause:",
      "*Action:",
    }},

		{ "1044", new String [] {
			"Se ha producido un error al abrir el archivo de configuración \"{0}\"",
			"*Cause: Configuration file could not be opened. It either does not exist or you are not allowed read access.",
			"*Action: Provide a usable configuration file."
		}},
        { "1045", new String [] {
           "El directorio de almacenamiento no puede contener varios valores. Consulte la sintaxis para obtener información.",
           "*Cause:",
           "*Action:",
         }},
        { "1046", new String [] {
           "La opción \"-savedir\" debe seguir al indicador \"-save\".",
           "*Cause:",
           "*Action:",
         }},

        { "1047", new String [] {
           "\"-db <nombre_único_base_datos>\" no se puede especificar junto con \"-collect cluster\".",
           "*Cause:",
           "*Action:",
               }},
		{ "1048", new String [] {
      "Especifique la contraseña para el usuario de Windows \"{0}\":",
      "*Cause:",
      "*Action:",
    }},
		{ "1049", new String [] {
      "Fallo al leer la contraseña del usuario raíz desde la entrada estándar",
      "*Cause: An attempt to read the password for the root user from standard input failed.",
      "*Action: Look at the accompanying messages for details on the cause of failure."
    }}, 
		{ "1050", new String [] {
      "Fallo al leer la contraseña para el usuario ''sudo'' \"{1}\" desde la entrada estándar",
      "*Cause: An attempt to read the password for specified ''sudo'' user from standard input failed.",
      "*Action: Look at the accompanying messages for details on the cause of failure."
    }},
		{ "1051", new String [] {
      "Fallo al leer la contraseña para el usuario ''pbrun'' \"{1}\" desde la entrada estándar",
      "*Cause: An attempt to read the password for specified ''pbrun'' user for from standard input failed.",
      "*Action: Look at the accompanying messages for details on the cause of failure."
    }},
        { "1052", new String [] {
      "Es necesaria la opción de línea de comandos -method cuando -dhcpport es menor que 1024. El valor de puerto DHCP utilizado es \"{0}\".",
      "*Cause: An attempt to check DHCP was rejected because the user did not have\n         sufficient authority to listen on the specified DHCP port.",
      "*Action: DHCP checks when command line option -dhcpport is less than 1024 can\n         be run only as root user.  When command line option -dhcpport is not\n         specified the default value of DHCP port used is 67. Make sure that\n         required credentials are supplied using the command line option -method."
    }},
        { "1053", new String [] {
           "-asmdbagrp debe ser un nombre de grupo único. Consulte la sintaxis para obtener información.",
           "*Cause:",
           "*Action:",
         }},
         { "1055", new String [] {
           "'-d <directorio_raíz_oracle>' no se puede especificar junto con la opción '-collect cluster'.",
           "*Cause: The specified command was rejected because it specified '-d <oracle_home>' with an incompatible '-collect' option.  The option '-d <oracle_home>' can only be specified with '-collect database' or '-collect all'.",
           "*Action: Remove the '-d <oracle_home>' specification or change the '-collect' specification."
          }},

         { "1056", new String [] {
           "'-db <nombre_único_base_datos>' no se puede combinar con la opción '-collect' especificada.",
           "*Cause: The specified command was rejected because it specified '-db <db_unique_name>' with an incompatible '-collect' option.  The option '-db <db_unique_name>' can only be specified with '-collect database' or '-collect all'.",
           "*Action: Remove the '-db <db_unique_name>' specification or change the '-collect' specification."
          }},

         { "1057", new String [] {
           "'-d <directorio_raíz_oracle>' no se puede combinar con la opción '-collect' especificada.",
           "*Cause: The specified command was rejected because it specified '-d <oracle_home>' with an incompatible '-collect' option.  The option '-d <oracle_home>' can only be specified with '-collect database' or '-collect all'.",
           "*Action: Remove the '-d <oracle_home>' specification or change the '-collect' specification."
          }},
         { "1058", new String [] {
          "combinación no válida de la opción '-asm' con la opción '-s'.",
          "*Cause: A submitted command was rejected because it specified the '-asm' option with the '-s' option. The options '-asm' and '-s' are mutually exclusive.",
          "*Action: Retry the command without specifying the '-asm' or '-s' option or by specifying either the '-asm' or '-s' option, but not both."
         }},

         { "1059", new String [] {
          "combinación no válida de la opción '-asm' con la opción '-t software'",
          "*Cause: A submitted command was rejected because it specified the '-asm'\n         option with the '-t software' option. The ASM disks are not\n         suitable for storing Oracle RAC database software executables.",
          "*Action: Retry the command specifying the '-asm' option without\n         the '-t software' option."
         }},

         { "1060", new String[] {
          "Ignorando las distintas especificaciones de los nodos \"{0}\". Se realizarán comprobaciones en los nodos \"{1}\"",
          "*Cause:",
          "*Action:",
         }},

         { "1061", new String[] {
          "Ignorando los dominios de los siguientes nombres de nodos especificados con el dominio \"{0}\". La verificación continuará con los nodos \"{1}\"",
          "*Cause:  Node names were specified with domain names, and the domain names were ignored.",
          "*Action:  Make sure that node names are specified without domain names."
         }},
         { "1062", new String [] {
          "Se debe especificar una de las opciones ''{0}''. Consulte la sintaxis para obtener más información.",
          "*Cause:  The specified command was rejected because none of the options from the indicated list was specified. One or more options from the indicated list must be specified.",
          "*Action:  Retry the command specifying the missing option."
         }},
                 { "2000", new String [] {
           "es la lista separada por comas de nombres de nodo cualificados no de dominio, en los que se debe realizar la prueba.",
           "*Cause:",
           "*Action:",
          }},

          { "2001", new String [] {
           "Si se especifica \"all\", se utilizarán todos los nodos del cluster para la verificación.",
           "*Cause:",
           "*Action:",
          }},

          { "2002", new String [] {
           "es el nodo que se utilizará como referencia.",
           "*Cause:",
           "*Action:",
          }},

          { "2003", new String [] {
           "es el nodo desde el que se realizará la prueba de accesibilidad.",
           "*Cause:",
           "*Action:",
          }},

          { "2004", new String [] {
           "indica que el directorio raíz de Oracle está en el sistema de archivos compartidos.",
           "*Cause:",
           "*Action:",
          }},

          { "2005", new String [] {
           "es la lista separada por comas de rutas de acceso de almacenamiento.",
           "*Cause:",
           "*Action:",
          }},

          { "2006", new String [] {
           "es la ruta de acceso de almacenamiento.",
           "*Cause:",
           "*Action:",
          }},

          { "2007", new String [] {
           "es el espacio en disco necesario, en unidades de bytes (B), kilobytes (K), megabytes (M) o gigabytes (G).",
           "*Cause:",
           "*Action:",
          }},

          { "2008", new String [] {
           "es la lista separada por comas de rutas de acceso de discos de quorum.",
           "*Cause:",
           "*Action:",
          }},

          { "2009", new String [] {
           "es la lista separada por comas de rutas de acceso de archivos o ubicaciones de OCR.",
           "*Cause:",
           "*Action:",
          }},

          { "2010", new String [] {
           "es la ubicación del directorio raíz de CRS.",
           "*Cause:",
           "*Action:",
          }},

          { "2011", new String [] {
           "para el producto Oracle Clusterware",
           "*Cause:",
           "*Action:",
          }},

          { "2012", new String [] {
           "para el producto Oracle Real Application Cluster",
           "*Cause:",
           "*Action:",
          }},

          { "2013", new String [] {
           "es el número de versión del producto.",
           "*Cause:",
           "*Action:",
          }},

          { "2014", new String [] {
           "es la ubicación del directorio raíz de Oracle.",
           "*Cause:",
           "*Action:",
          }},

          { "2015", new String [] {
           "es el nombre del grupo OSDBA. El valor por defecto es \"dba\".",
           "*Cause:",
           "*Action:",
          }},

          { "2016", new String [] {
           "es el nombre del grupo de inventario de Oracle. El valor por defecto es \"oinstall\".",
           "*Cause:",
           "*Action:",
          }},

          { "2017", new String [] {
           "es la lista separada por comas de nombres de interfaz.",
           "*Cause:",
           "*Action:",
          }},

          { "2018", new String [] {
           "es la lista separada por comas de direcciones IP. La opción 'all' para la lista de nodos no se puede especificar con la opción de lista de direcciones IP.",
           "*Cause:",
           "*Action:",
          }},

          { "2019", new String [] {
           "es el nombre del sistema de archivos.",
           "*Cause:",
           "*Action:",
          }},

          { "2020", new String [] {
           "comprueba la equivalencia de usuarios entre los nodos.",
           "*Cause:",
           "*Action:",
          }},

          { "2021", new String [] {
           "comprueba los privilegios administrativos para instalar CRS.",
           "*Cause:",
           "*Action:",
          }},

          { "2022", new String [] {
           "comprueba los privilegios administrativos para instalar la base de datos RAC.",
           "*Cause:",
           "*Action:",
          }},

          { "2023", new String [] {
           "comprueba los privilegios administrativos para configurar la base de datos.",
           "*Cause:",
           "*Action:",
          }},

          { "2024", new String [] {
           "comprobación posterior del hardware y del sistema operativo",
           "*Cause:",
           "*Action:",
          }},

          { "2025", new String [] {
           "comprobación anterior para configuración de CFS",
           "*Cause:",
           "*Action:",
          }},

          { "2026", new String [] {
           "comprobación posterior para configuración de CFS",
           "*Cause:",
           "*Action:",
          }},

          { "2027", new String [] {
           "comprobación anterior para instalación de CRS",
           "*Cause:",
           "*Action:",
          }},

          { "2028", new String [] {
           "comprobación posterior para instalación de CRS",
           "*Cause:",
           "*Action:",
          }},

          { "2029", new String [] {
           "comprobación anterior para instalación de base de datos",
           "*Cause:",
           "*Action:",
          }},

          { "2030", new String [] {
           "comprobación anterior para creación de aplicación del nodo",
           "*Cause:",
           "*Action:",
          }},

          { "2031", new String [] {
           "comprobación anterior para configuración de base de datos",
           "*Cause:",
           "*Action:",
          }},

          { "2032", new String [] {
           "comprobación anterior para adición de nodos.",
           "*Cause:",
           "*Action:",
          }},

          { "2033", new String [] {
           "comprobación posterior para adición de nodos.",
           "*Cause:",
           "*Action:",
          }},

          { "2034", new String [] {
           "comprobación posterior para adición de almacenamiento.",
           "*Cause:",
           "*Action:",
          }},

          { "2035", new String [] {
           "comprobación posterior para modificación de red.",
           "*Cause:",
           "*Action:",
          }},

          { "2036", new String [] {
           "Las opciones de etapa y nombres de etapa válidos son:",
           "*Cause:",
           "*Action:",
          }},

          { "2037", new String [] {
           "Los componentes válidos son:",
           "*Cause:",
           "*Action:",
          }},

          { "2038", new String [] {
           "comprueba la accesibilidad entre nodos",
           "*Cause:",
           "*Action:",
          }},

          { "2039", new String [] {
           "comprueba la conectividad de nodos ",
           "*Cause:",
           "*Action:",
          }},

          { "2040", new String [] {
           "comprueba la integridad de CFS",
           "*Cause:",
           "*Action:",
          }},

          { "2041", new String [] {
           "comprueba la accesibilidad de almacenamiento compartido",
           "*Cause:",
           "*Action:",
          }},

          { "2042", new String [] {
           "comprueba la disponibilidad de espacio",
           "*Cause:",
           "*Action:",
          }},

          { "2043", new String [] {
           "comprueba los requisitos mínimos del sistema",
           "*Cause:",
           "*Action:",
          }},

          { "2044", new String [] {
           "comprueba la integridad de cluster",
           "*Cause:",
           "*Action:",
          }},

          { "2045", new String [] {
           "comprueba la integridad de Gestor de Clusters",
           "*Cause:",
           "*Action:",
          }},

          { "2046", new String [] {
           "comprueba la integridad de OCR",
           "*Cause:",
           "*Action:",
          }},

          { "2047", new String [] {
           "comprueba la integridad de CRS",
           "*Cause:",
           "*Action:",
          }},

          { "2048", new String [] {
           "comprueba los privilegios administrativos",
           "*Cause:",
           "*Action:",
          }},

		 { "2049", new String [] {
           "compara propiedades con peers",
           "*Cause:",
           "*Action:",
          }},

		  { "2050", new String [] {
           "comprueba la existencia de aplicación de nodo",
           "*Cause:",
           "*Action:",
          }},


          { "2051", new String [] {
           "No se puede comparar el nodo de referencia consigo mismo. Proporcione una lista de nodos excluyendo el nodo de referencia.",
          "*Cause:",
          "*Action:",
        }},

          { "2052", new String [] {
           "Comprueba la integridad de OLR",
           "*Cause:",
           "*Action:",
          }},

          { "2053", new String [] {
           "Comprueba la integridad de HA",
           "*Cause:",
           "*Action:",
          }},

          { "2054", new String [] {
           "Comprobación anterior de la configuración de HA",
           "*Cause:",
           "*Action:",
          }},

          { "2055", new String [] {
           "Comprobación posterior de la configuración de HA",
           "*Cause:",
           "*Action:",
          }},

          { "2056", new String [] {
           "para el producto Oracle High Availability",
           "*Cause:",
           "*Action:",
          }},
          { "2057", new String [] {
           "Comprueba la distribución del software",
           "*Cause:",
           "*Action:",
          }},

          { "2058", new String [] {
           "Comprueba la integridad de ACFS",
           "*Cause:",
           "*Action:",
          }},
          { "2059", new String [] {
           "es el nombre del grupo OSASM. El valor por defecto es \"asmadmin\".",
           "*Cause:",
           "*Action:",
          }},
          { "2060", new String [] {
           "Lista de dispositivos que va a utilizar ASM.",
           "*Cause:",
           "*Action:",
          }},
          { "2061", new String [] {
           "es una lista separada por comas de los grupos de discos de ASM que se deben verificar.",
           "*Cause:",
           "*Action:",
          }},

                  { "2062", new String [] {
           "comprueba la equivalencia de usuario utilizando sólo SSH, sin recurrir a RSH.",
           "*Cause:",
           "*Action:",
          }},
          { "2063", new String [] {
           "es el nombre del grupo ASMDBA. El valor por defecto es \"asmdba\".",
           "*Cause:",
           "*Action:",
          }},
          { "2064", new String [] {
           "es el nombre del grupo ASMOPER.",
           "*Cause:",
           "*Action:",
          }},
          { "2067", new String [] {
          "Comprobación anterior de la configuración de ACFS.",
          "*Cause:",
          "*Action:",
         }},

         { "2068", new String [] {
          "Comprobación posterior de la configuración de ACFS.",
          "*Cause:",
          "*Action:",
         }},

         { "2069", new String [] {
          "Comprueba la integridad de ASM",
          "*Cause:",
          "*Action:",
         }},
         { "2070", new String [] {
          "Comprueba si el servicio de GPnP está activo y en ejecución.",
          "*Cause:",
          "*Action:",
         }},
         { "2071", new String [] {
          "Comprueba la validez del perfil de GPnP.",
          "*Cause:",
          "*Action:",
         }},
         { "2072", new String [] {
          "Comprueba la integridad de GPnP",
          "*Cause:",
          "*Action:",
         }},
         { "2073", new String [] {
          "Comprueba si todos los responsables de respuesta de GNS están en perfectas condiciones.",
          "*Cause:",
          "*Action:",
         }},
         { "2074", new String [] {
          "Comprueba la validez del perfil de GNS.",
          "*Cause:",
          "*Action:",
         }},
         { "2075", new String [] {
          "Comprueba la integridad de GNS",
          "*Cause:",
          "*Action:",
         }},
         { "2076", new String [] {
          "Comprueba la configuración de SCAN",
          "*Cause:",
          "*Action:",
         }},
         { "2077", new String [] {
          "Comprueba la integridad de OHASD",
          "*Cause:",
          "*Action:",
         }},
         { "2078", new String [] {
          "Comprueba la sincronización de reloj",
          "*Cause:",
          "*Action:",
         }},
         { "2079", new String [] {
            "Directorio en el que se generarán las instrucciones de corrección. El valor por defecto es el directorio de trabajo de CVU.",
            "*Cause:",
            "*Action:",
        }},
		{ "2080", new String [] {
          "Comprobación posterior de la supresión de nodos.",
          "*Cause:",
          "*Action:",
         }},
         { "2081", new String [] {
            "No comprueba Oracle Cluster Synch Service, sino el servicio de sincronización de reloj nativo de la plataforma (como NTP)",
            "*Cause:",
            "*Action:",
        }},
		{ "2082", new String [] {
          "comprueba la configuración del disco de quorum y los valores UDEV",
          "*Cause:",
          "*Action:",
         }},
		 { "2083", new String [] {
          "es el tipo de archivos de Oracle que se almacenarán en el dispositivo de almacenamiento.",
          "*Cause:",
          "*Action:",
         }},
		 { "2084", new String [] {
          "comprueba la configuración de DNS",
          "*Cause:",
          "*Action:",
         }},
		 { "2085", new String [] {
          "comprueba la configuración de DHCP",
          "*Cause:",
          "*Action:",
         }},
		 { "2086", new String [] {
          "comprueba el espacio libre en el directorio raíz de CRS",
          "*Cause:",
          "*Action:",
         }},
		 { "2087", new String [] {
          "detecta todo el almacenamiento adecuado que puede utilizar ASM",
          "*Cause:",
          "*Action:",
         }},
		 { "2088", new String [] {
          "es la lista separada por comas de dispositivos de ASM o la cadena de detección que va a utilizar ASM. Si la cadena de detección contiene metacaracteres de shell, introdúzcala entre comillas dobles.",
          "*Cause:",
          "*Action:",
         }},		
         { "2089", new String [] {
          "comprobación previa a la aplicación de parches",
          "*Cause:",
          "*Action:",
         }},
         { "2090", new String [] {
          "Realiza las comprobaciones pertinentes previas a la aplicación de parches en todos los nodos. De forma predeterminada, las comprobaciones se realizan para la aplicación de parches en el modo de acumulación.",
          "*Cause:",
          "*Action:",
         }},

         { "2091", new String [] {
          "comprobación posterior a la aplicación de parches",
          "*Cause:",
          "*Action:",
         }},
         { "2092", new String [] {
          "Realiza las comprobaciones pertinentes posteriores a la aplicación de parches en todos los nodos.",
          "*Cause:",
          "*Action:",
         }},
         { "2093", new String [] {
          "El modo del parche es de no acumulación.",
          "*Cause:",
          "*Action:",
         }},

        { "2100", new String [] {
          "Comprueba la accesibilidad desde el nodo de origen a los nodos especificados en la lista de nodos. El nodo de origen se especifica mediante la opción '-srcnode'. Si no se proporciona un nodo de origen, se utiliza el nodo local.",
          "*Cause:",
          "*Action:",
        }},

          { "2101", new String [] {
           "Comprueba la conectividad entre los nodos especificados en la lista de nodos. Si se ha proporcionado la opción -networks, se comprueba la conectividad mediante las interfaces de red proporcionadas. Si no se proporciona la opción -networks, se detectan las interfaces disponibles y se comprueba la conectividad utilizando cada una de ellas.",
           "*Cause:",
           "*Action:",
        }},

          { "2102", new String [] {
           "Comprueba la integridad del sistema de archivos de OCFS proporcionados por la opción '-f'. El uso compartido del sistema de archivos se comprueba desde los nodos de la lista de nodos. Si no se proporciona la opción '-n', el uso compartido se comprueba desde el nodo local.",
           "*Cause:",
           "*Action:",
        }},

          { "2103", new String [] {
           "Comprueba el uso compartido de las ubicaciones especificadas en la opción '-s'. Si no se proporciona la opción '-s', se detectan los tipos de almacenamiento soportados y se comprueba el uso compartido de cada uno de ellos. El uso compartido se comprueba desde los nodos de la lista de nodos. Si no se proporciona ninguna opción '-t', la detección o comprobación se realizará para el tipo 'data'. Si no se proporciona ninguna opción '-n', el uso compartido se comprueba desde el nodo local. ",
           "*Cause:",
           "*Action:",
         }},
          { "2104", new String [] {
            "Comprueba el espacio libre en disco en la ubicación proporcionada por la opción '-l' en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', se utiliza el nodo local para esta comprobación. ",
            "*Cause:",
            "*Action:",
          }},

         { "2105", new String [] {
          "Comprueba el requisito mínimo del sistema para el producto especificado por la opción '-p' en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', se utiliza el nodo local para esta comprobación. ",
          "*Cause:",
          "*Action:",
         }},

         { "2106", new String [] {
          "Este comando es en desuso. Compruebe la integridad del cluster en todos los nodos.",
          "*Cause:",
          "*Action:",
         }},

         { "2107", new String [] {
          "Comprueba la integridad de Oracle Cluster Synchronization Services (CSS) en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', se utiliza el nodo local para esta comprobación.",
           "*Cause:",
           "*Action:",
         }},

        { "2108", new String [] {
         "Comprueba la existencia de las aplicaciones de nodo en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', se utiliza el nodo local para esta comprobación. ",
          "*Cause:",
          "*Action:",
        }},

        { "2109", new String [] {
          "Comprueba la integridad de Oracle Cluster Registry (OCR) en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', se utiliza el nodo local para esta comprobación. ",
         "*Cause:",
         "*Action:",
        }},

        { "2110", new String [] {
         "Comprueba la integridad de Oracle Cluster Ready Services (CRS) en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', se utiliza el nodo local para esta comprobación.",
          "*Cause:",
          "*Action:",
       }},

        { "2111", new String [] {
         "Comprueba los privilegios administrativos necesarios para la operación especificada por la opción '-o' en todos los nodos especificados en la lista de nodos. Las operaciones se excluyen mutuamente y sólo se puede especificar una operación cada vez. Si no se proporciona la opción '-n', se utiliza el nodo local para esta comprobación. ",
          "*Cause:",
         "*Action:",
       }},
       { "2112", new String [] {
          "Comprueba la compatibilidad de los nodos en la lista de nodos frente al nodo de referencia especificado por la opción '-refnode'. Si no se proporciona '-refnode', se informa de los valores de todos los nodos de la lista de nodos. ",
          "*Cause:",
          "*Action:",
           }},

            { "2113", new String [] {
          "Comprueba la integridad de Local Oracle Registry (OLR) en todos los nodos de la lista de nodos. Si no aparece la opción '-n', se comprueba sólo el nodo local. ",
          "*Cause:",
          "*Action:",
          }},
           { "2114", new String [] {
          "Comprueba la integridad de High Availability en el nodo local. ",
          "*Cause:",
          "*Action:",
           }},
            { "2115", new String [] {
          "Comprueba los atributos de los archivos instalados durante la instalación de Oracle Software.",
          "*Cause:",
          "*Action:",
           }},
            { "2116", new String [] {
          "Comprueba la integridad de Oracle ASM Cluster File System(ACFS) en todos los nodos de la lista de nodos. Si no se especifica '-n', se utilizará el nodo local para esta comprobación.",
           "*Cause:",
           "*Action:",
           }},
           { "2117", new String [] {
         "Comprueba la integridad de Automatic Storage Manager (ASM) en todos los nodos de la lista de nodos. Si no se especifica la opción '-n', se utilizará el nodo local para esta comprobación.",
          "*Cause:",
          "*Action:",
         }},
          { "2118", new String [] {
           "Comprueba la integridad de GPnP en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', la comprobación se realiza en el nodo local.",
          "*Cause:",
          "*Action:",
         }},
           { "2119", new String [] {
           "Comprueba la integridad de GNS en todos los nodos del cluster.",
          "*Cause:",
          "*Action:",
         }},
           { "2120", new String [] {
           "Comprueba la configuración del nombre de acceso de cliente único. ",
          "*Cause:",
          "*Action:",
         }},
           { "2121", new String [] {
          "Comprueba la integridad de OHASD en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', se utiliza el nodo local para esta comprobación. ",
          "*Cause:",
          "*Action:",
         }},


           { "2123", new String [] {
          "Comprueba Oracle Cluster Time Synchronization Service (CTSS) en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', se utilizará el nodo local para esta comprobación. ",
          "*Cause:",
          "*Action:",
         }},
        { "2124", new String [] {
          "Comprueba la configuración de los discos de quorum y los valores UDEV de Oracle Clusterware en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', se utilizará el nodo local para esta comprobación. ",
          "*Cause:",
          "*Action:",
         }},
        { "2125", new String [] {
          "Nombre del cluster",
          "*Cause:",
          "*Action:",
         }},
         { "2126", new String [] {
          "Lista separada por comas de nombres de VIP de aplicación",
          "*Cause:",
          "*Action:",
         }},
         { "2127", new String [] {
          "Puerto desde el que se enviarán los paquetes DHCP. El valor por defecto de este puerto es 67.",
          "*Cause:",
          "*Action:",
         }},
        { "2128", new String [] {
          "Nombre del subdominio de GNS",
          "*Cause:",
          "*Action:",
         }},
         { "2129", new String [] {
          "Dirección VIP de GNS",
          "*Cause:",
          "*Action:",
         }},
        { "2130", new String [] {
          "Puerto en el que debe recibir el servidor DNS de prueba. El valor por defecto de este puerto es 53.",
          "*Cause:",
          "*Action:",
         }},
         { "2131", new String [] {
         "CVU inicia la VIP de GNS y un servidor DNS de prueba y espera la conexión del cliente",
          "*Cause:",
          "*Action:",
         }},

         { "2132", new String [] {
        "CVU actuará como cliente y se conectará a una instancia del servidor de CVU iniciada en otro nodo para verificar la delegación de subdominio de GNS",
          "*Cause:",
          "*Action:",
          }},
		{ "2133", new String [] {
          "Compruebe la configuración de GNS después de instalar Clusterware",
          "*Cause:",
          "*Action:",
         }},
		 { "2134", new String [] {
          "Compruebe la configuración de GNS antes de instalar Clusterware",
          "*Cause:",
          "*Action:",
         }},
        { "2135", new String [] {
          "Comprueba si la delegación de subdominio de GNS se ha configurado correctamente en el servidor DNS. Inicie 'cluvfy comp dns -server' en un nodo del cluster. En cada nodo del cluster, ejecute 'cluvfy comp dns -client' para verificar la configuración del servidor DNS para el cluster. En el último nodo, especifique la opción '-last' para terminar la instancia 'cluvfy comp dns -server'. Si el puerto es inferior a 1024, CVU se tiene que ejecutar como raíz. Esta comprobación no se debe realizar mientras el recurso de CRS de GNS esté en línea.",
          "*Cause:",
          "*Action:",
          }},
		{ "2136", new String [] {
          "Inicie un servidor DNS de prueba para el subdominio GNS",
          "*Cause:",
          "*Action:",
         }},
		{ "2137", new String [] {
          "Valide la conectividad para un servidor DNS de prueba iniciado en la dirección especificada",
          "*Cause:",
          "*Action:",
         }},
		{ "2138", new String [] {
          "Valide la conectividad para un servidor DNS de prueba iniciado en la dirección especificada y termine una vez realizadas todas las validaciones",
          "*Cause:",
          "*Action:",
         }},
        { "2139", new String [] {
          "Comprueba si el servidor DHCP existe en la red y si puede proporcionar el número necesario de direcciones IP. Esta comprobación también verifica el tiempo de respuesta del servidor DHCP. Las comprobaciones se realizan todas en el nodo local. Para valores de puerto inferiores a 1024, CVU se tiene que ejecutar como usuario raíz. Si se especifica -networks y contiene una red PÚBLICA, los paquetes de DHCP se envían en la red pública. Por defecto, se utiliza la red en la que se especifica la IP de host. Esta comprobación no se debe realizar mientras el recurso de CRS de red por defecto configurado para el uso de la dirección IP proporcionada de DHCP esté en línea.",
          "*Cause:",
          "*Action:",
         }},
         { "2140", new String [] {
         "Dirección IP virtual de GNS con el formato {<nombre_IP>|<dirección_IP>}/<máscara_red>/<nombre_interfaz>. nombre_IP es un nombre que se resuelve en una IP. dirección_IP es una dirección IP. máscara_red es la máscara de subred de la IP. nombre_interfaz es la interfaz en la que iniciar la IP.",
          "*Cause:",
          "*Action:",
        }},

        { "2141", new String [] {
         "Comprueba la integridad de GNS en todos los nodos de la lista de nodos. Si no se proporciona la opción '-n', la comprobación se realiza en el nodo local.",
         "*Cause:",
         "*Action:",
        }},

        { "2142", new String [] {
         "Si se especifica la opción \"-noctss\", no se realizará la comprobación de Oracle CTSS. En su lugar, se comprobará la sincronización de hora nativa de la plataforma.",
         "*Cause:",
         "*Action:",
        }},
		
		{ "2143", new String [] {
         "Dirección IP virtual de GNS: un nombre que se resuelve en una dirección IP o una dirección IP numérica con puntos decimales.",
         "*Cause:",
         "*Action:",
        }},

                 { "2150", new String [] {
           "es la lista separada por comas de direcciones IP virtuales.",
           "*Cause:",
           "*Action:",
          }},

        { "2151", new String [] {
           "Comprueba que los requisitos obligatorios y/o las recomendaciones de mejores prácticas se cumplen para el funcionamiento correcto de Oracle Clusterware, ASM y las bases de datos configuradas en el sistema. Las comprobaciones relacionadas con Oracle Clusterware van desde los requisitos de software específicos del sistema operativo para las configuraciones de redes o del sistema de almacenamiento hasta los componentes específicos de Oracle Clusterware, como OCR, CRS, SCAN, entre otros. El ámbito de validación se especifica a través de la combinación de las opciones de línea de comandos -cluster, -database, -asm, -bestpractice y -mandatory. Si la solicitud se ha hecho para realizar validaciones de las bases de datos, pero no se ha especificado una base de datos de forma explícita en la línea de comandos, se detectan todas las bases de datos configuradas en el sistema y se realizan validaciones para cada base de datos detectada. Los resultados de la validación se pueden mostrar como texto o HTML (si es posible). Se puede solicitar el informe detallado de los resultados para almacenarlo para referencias posteriores.",
           "*Cause:",
           "*Action:",
          }},

          { "2152", new String [] {
           "comprueba los requisitos obligatorios y/o las recomendaciones de mejores prácticas",
           "*Cause:",
           "*Action:",
          }},
          { "2153", new String [] {
           "especifica que las comprobaciones de la base de datos se realizarán respecto a la base de datos especificada cuyo nombre único se especifica como <nombre_único_base_datos>. Si falta esta opción, se detectarán todas las bases de datos de cluster configuradas en el sistema y las comprobaciones de las mejores prácticas se realizarán en cada una de ellas.",
           "*Cause:",
           "*Action:",
          }},

          { "2154", new String [] {
           "especifica que el usuario sólo desea informar de las desviaciones de las recomendaciones de mejores prácticas y/o los requisitos obligatorios (en función del uso de las opciones -bestpractice y -mandatory).",
           "*Cause:",
           "*Action:",
          }},
          { "2155", new String [] {
           "especifica que el usuario desea que el informe detallado se emita en un formato html. Si hay disponible un explorador reconocido por CVU en el sistema, los resultados se emitirán mediante este explorador. De lo contrario, el usuario tendrá que utilizar la opción -save para obtener una copia del informe en formato html que el usuario podrá visualizar con el explorador que desee. Si falta la opción -html, el informe detallado se emitirá en texto.",
           "*Cause:",
           "*Action:",
          }},

          { "2156", new String [] {
           "especifica que el usuario desea guardar los informes de validaciones (en formato de texto y html) para referencias posteriores. Los informes (denominados cvucheckreport_<registro_hora>.txt y cvucheckreport_<registro_hora>.htm) se guardan en la ubicación que seleccione el usuario si se ha especificado con la opción -savedir. Si no se ha especificado la opción -savedir, los informes se guardan en la ubicación por defecto <CV-HOME>/cv/report.",
           "*Cause:",
           "*Action:",
          }},
          { "2157", new String [] {
           "-collect especifica que el usuario desea realizar comprobaciones de forma explícita relacionadas con Oracle Clusterware o con las bases de datos o ASM. La ausencia de la opción -collect especifica que el usuario desea realizar las comprobaciones relacionadas tanto con Oracle Clusterware, como con las bases de datos y ASM. El uso del término 'cluster' con la opción -collect especifica que el usuario solo desea realizar comprobaciones relacionadas con Oracle Clusterware. El uso del término 'database' con la opción -collect especifica que el usuario solo desea realizar comprobaciones relacionadas con las bases de datos. El uso del término 'asm' con la opción -collect especifica que el usuario solo desea realizar comprobaciones relacionadas con ASM.",
           "*Cause:",
           "*Action:",
          }},
          { "2158", new String [] {
           "especifica que el usuario sólo desea validar los requisitos obligatorios. Las opciones -bestpractice y -mandatory se excluyen mutuamente. La ausencia de ambas opciones especifica que el usuario desea validar tanto las recomendaciones de mejores prácticas como los requisitos obligatorios.",
           "*Cause:",
           "*Action:",
          }},
          { "2159", new String [] {
           "especifica que el usuario sólo desea validar las recomendaciones de mejores prácticas.",
           "*Cause:",
           "*Action:",
          }},

          { "2160", new String [] {
           "Comprueba el espacio libre del sistema de archivos en el que está instalado el directorio raíz de infraestructura de Grid e indica que se ha producido un error si el espacio libre es inferior a 5 GB o al 5 por ciento del tamaño total del sistema de archivos, el valor que sea mayor.",
           "*Cause:",
           "*Action:",
          }},

         { "2165", new String [] {
           "Comprueba los requisitos obligatorios para una operación correcta de clusterware",
           "*Cause:",
           "*Action:",
          }},
          { "2200", new String [] {
          "Realiza las comprobaciones de almacenamiento y red adecuadas en todos los nodos de la lista de nodos. Si se proporciona la opción '-s', se comprueba el uso compartido de las ubicaciones de almacenamiento especificadas para los tipos de almacenamiento soportados. Si no se proporciona la opción '-s', se detectan los tipos de almacenamiento soportados y se comprueba el uso compartido de cada uno de ellos.",
           "*Cause:",
           "*Action:",
               }},

          { "2201", new String [] {
           "Realiza las comprobaciones correspondientes en todos los nodos de la lista de nodos antes de configurar Oracle Cluster File System (OCFS). ",
           "*Cause:",
           "*Action:",
               }},
          { "2202", new String [] {
           "Realiza las comprobaciones correspondientes después de configurar Oracle Cluster File System (OCFS). Esta comprobación se realiza en todos los nodos de la lista de nodos para el sistema de archivos especificado por la opción '-f'. ",
           "*Cause:",
           "*Action:",
               }},
          { "2203", new String [] {
           "Realiza las comprobaciones correspondientes en todos los nodos de la lista de nodos antes de configurar Cluster Ready Services (CRS) tanto para una instalación nueva, como para un cambio de versión desde una instalación existente. Para realizar comprobaciones en una instalación nueva, es necesario especificar la opción -n o -file. Utilice -upgrade para realizar las comprobaciones de cambio de versión. Realiza comprobaciones adicionales si se especifican las opciones -c y -q. Si no se especifica ningún valor para -asmgrp, se utilizará el mismo grupo que el grupo de inventario de Oracle. Si no se especifica ningún valor para -asmdev, se utilizará un valor interno dependiente del sistema operativo. Si se específica la opción -afdconfig, se realizarán las comprobaciones previas de configuración de ASM Filter Driver.",
           "*Cause:",
           "*Action:",
               }},
          { "2204", new String [] {
           "Realiza las comprobaciones adecuadas en todos los nodos de la lista de nodos después de configurar Cluster Ready Services (CRS).",
           "*Cause:",
           "*Action:",
               }},
          { "2205", new String [] {
           "Realiza las comprobaciones correspondientes en todos los nodos de la lista de nodos antes de configurar una base de datos RAC. ",
           "*Cause:",
           "*Action:",
               }},
          { "2206", new String [] {
           "Realiza las comprobaciones correspondientes en todos los nodos de la lista de nodos antes de configurar una base de datos RAC. ",
           "*Cause:",
           "*Action:",
               }},
          { "2207", new String [] {
           "Realiza las comprobaciones adecuadas en el nodo local antes de configurar una instalación de High Availability (HA). ",
           "*Cause:",
           "*Action:",
               }},
          { "2208", new String [] {
           "Realiza las comprobaciones adecuadas en el nodo local después de configurar la instalación de High Availability. ",
           "*Cause:",
           "*Action:",
               }},
          { "2209", new String [] {
           "Realiza las comprobaciones adecuadas en los nodos que se van a agregar al cluster existente y verifica la integridad del cluster antes de agregar los nodos. ",
           "*Cause:",
           "*Action:",
               }},
          { "2210", new String [] {
           "Realiza las comprobaciones adecuadas en los nodos que se van a eliminar del cluster existente y verifica la integridad del cluster antes de eliminar los nodos. ",
           "*Cause:",
           "*Action:",
               }},
          { "2211", new String [] {
           "Realiza las comprobaciones adecuadas en el cluster existente para verificar la integridad del cluster después de agregar los nodos. ",
           "*Cause:",
           "*Action:",
               }},
          { "2212", new String [] {
           "Realiza las comprobaciones adecuadas en el cluster existente para verificar la integridad del cluster después de eliminar los nodos. ",
           "*Cause:",
           "*Action:",
               }},
          { "2213", new String [] {
           "Realiza las comprobaciones adecuadas en el cluster existente antes de continuar con la configuración del sistema de archivos de cluster de ASM.",
           "*Cause:",
           "*Action:",
          }},
          { "2214", new String [] {
           "Realiza las comprobaciones adecuadas en el cluster existente después de terminar la configuración del sistema de archivos de cluster de ASM.",
           "*Cause:",
           "*Action:",
          }},
          { "2215", new String [] {
           "Realiza comprobaciones en el nombre de dominio del Servicio de Nomenclatura de Grid (GNS) y la dirección IP virtual de GNS antes de instalar Clusterware",
           "*Cause:",
           "*Action:",
          }},
          { "2216", new String [] {
           "Nombre del subdominio de GNS",
           "*Cause:",
           "*Action:",
          }},
          { "2217", new String [] {
           "Dirección IP virtual de GNS",
           "*Cause:",
           "*Action:",
          }},
          { "2218", new String [] {
           "La contraseña del usuario de directorio raíz de Oracle se leerá desde la entrada estándar",
           "*Cause:",
           "*Action:",
        }},
        { "2219", new String [] {
           "Usuario de directorio raíz de Oracle",
           "*Cause:",
           "*Action:",
        }},
        { "2220", new String [] {
        "Ruta de acceso al archivo de credenciales de cliente de ASM",
         "*Cause:",
         "*Action:",
        }},
        { "2221", new String [] {
            "Especifique la presencia de ASM en esta instalación de clusterware. Los valores permitidos son LOCAL y FLEX.",
            "*Cause:",
            "*Action:",
         }},
         { "2222", new String [] {
          "Usuario del directorio raíz de Oracle de destino",
          "*Cause:",
          "*Action:",
        }},
        { "2223", new String [] {
        "La contraseña del usuario del directorio raíz de Oracle de destino se leerá desde la entrada estándar.",
         "*Cause:",
        "*Action:",
       }},
    { "2224", new String [] {
    "Verifique los requisitos de la configuración de ASM Filter Driver.",
    "*Cause:",
    "*Action:",
   }},
              ////////////////////////////
              //  USAGE DESCRIPTIONS    //
              ////////////////////////////


              { "3000", new String [] {
                "USAGE:",
                "*Cause:",
                "*Action:",
              }},

              { "3001", new String [] {
                "DESCRIPTION:",
                "*Cause:",
                "*Action:",
              }},

              { "3002", new String [] {
                "es el nombre de usuario para acceder a todos los nodos con privilegios de raíz.",
                "*Cause:",
                "*Action:",
              }},

              { "3003", new String [] {
                "es el método de delegación de privilegios, 'sudo' o 'root' se utilizarán para el acceso de usuario raíz.",
                "*Cause:",
                "*Action:",
              }},
              { "3004", new String [] {
                "es la ruta de acceso completa del sistema de archivos para el ejecutable de 'sudo'.",
                "*Cause:",
                "*Action:",
              }},

		  { "3005", new String [] {
           "Archivo del que se leerán los datos de credenciales de GNS",
           "*Cause:",
           "*Action:",
         }},

              { "3100", new String [] {
                "Si no se especifica el grupo 'Oracle Inventory', 'oinstall' se utiliza como grupo de inventario. ",
                "*Cause:",
                "*Action:",
              }},

              { "3101", new String [] {
                "Si no se especifica el grupo OSDBA, 'dba' se utiliza como grupo OSDBA. ",
                "*Cause:",
                "*Action:",
              }},

              { "3102", new String [] {
                "Si se especifica la opción '-fixup', cuando falle la verificación, se realizarán operaciones de corrección si es posible. ",
                "*Cause:",
                "*Action:",
               }},

              { "3103", new String [] {
                "Si se especifica la opción -crshome, se comprueba si la ubicación del sistema de archivos proporcionada tiene suficiente espacio libre para una instalación de Clusterware. ",
                "*Cause:",
                "*Action:",
               }},

              { "3104", new String [] {
                "Si se especifica la opción -d, se comprueba si la ubicación del sistema de archivos proporcionada tiene suficiente espacio libre para una instalación de base de datos. ",
                "*Cause:",
                "*Action:",
               }},

              { "3105", new String [] {
                "es el producto Oracle, 'crs' para Cluster, 'database' para Real Application Cluster y 'ha' para el producto High Availability",
                "*Cause:",
                "*Action:",
              }},

              { "3106", new String [] {
           "es la lista separada por comas de nombres de nodo cualificados no de dominio en los que se debe realizar la prueba. La opción '-n all' está en desuso. Utilice la opción '-allnodes' para especificar todos los nodos del cluster para la verificación en lugar de la opción '-n all'.",
                "*Cause:",
                "*Action:",
              }},

              { "3107", new String [] {
           "es la lista separada por comas de nombres de nodo cualificados no de dominio, para los que se solicitará la VIP desde el servidor DHCP",
                "*Cause:",
                "*Action:",
              }},

              { "3108", new String [] {
           "es el archivo de configuración del script raíz que contiene variables de instalación de Oracle.",
                "*Cause:",
                "*Action:",
            }},

              { "3109", new String [] {
           "es la lista separada por comas de nombres de nodo cualificados no de dominio en los que se debe realizar la prueba.",
                "*Cause:",
                "*Action:",
            }},

              { "3110", new String [] {
           "Comprueba si el servidor DHCP existe en la red y si puede proporcionar el número necesario de direcciones IP.",
                "*Cause:",
                "*Action:",
            }},

              { "3111", new String [] {
                "Si se especifica la opción '-fixupnoexec', cuando falle la verificación, se generarán datos de correcciones y se mostrará la instrucción para la ejecución manual de las correcciones generadas.",
                 "*Cause:",
                 "*Action:",
               }},
              { "3112", new String [] {
           "es la lista separada por comas de nombres de nodo cualificados no de dominio que se agregarán al cluster.",
                "*Cause:",
                "*Action:",
              }},
              { "3113", new String [] {
           "es la lista separada por comas de nombres de nodo cualificados no de dominio que se han agregado al cluster.",
                "*Cause:",
                "*Action:",
              }},

              { "3114", new String [] {
           "es la lista separada por comas de nombres de nodo cualificados no de dominio que se han eliminado del cluster.",
                "*Cause:",
                "*Action:",
              }},

              { "3200", new String [] {
           "es la lista separada por comas de nombres de nodo automáticos en los que se debe realizar la prueba.",
                "*Cause:",
                "*Action:",
            }},

              { "3201", new String [] {
           "es la lista separada por comas de nombres de nodo de hub en los que se debe realizar la prueba.",
                "*Cause:",
                "*Action:",
            }},

              { "3202", new String [] {
           "es la lista separada por comas de nombres de nodo de hoja en los que se debe realizar la prueba.",
                "*Cause:",
                "*Action:",
              }},

              { "3203", new String [] {
           "es el tamaño de hub objetivo.",
                "*Cause:",
                "*Action:",
              }},

              { "3204", new String [] {
           "para la especificación de nodos de cluster Flex.",
                "*Cause:",
                "*Action:",
              }},

              { "3205", new String [] {
           "es la lista separada por comas de nombres de nodo cualificados no de dominio que se agregarán al cluster como nodos de hub.",
                "*Cause:",
                "*Action:",
           }},

              { "3206", new String [] {
           "es la lista separada por comas de nombres de nodo cualificados no de dominio que se agregarán al cluster como nodos de hoja.",
                "*Cause:",
                "*Action:",
            }},

              { "3207", new String [] {
           "es la lista separada por comas de direcciones IP virtuales que se aplicará a la lista separada por comas de nombres de nodo cualificados no de dominio introducida.",
                "*Cause:",
                "*Action:",
            }},

              { "3208", new String [] {
           "es la lista separada por comas de nombres de nodo cualificados no de dominio que se agregarán al cluster como nodos automáticos.",
                "*Cause:",
                "*Action:",
            }},

              { "3209", new String [] {
           "es el archivo de respuesta con el formato creado por Oracle Universal Installer, que contiene las variables de instalación de Oracle para realizar la instalación.",
                "*Cause:",
                "*Action:",
            }},
              { "3210", new String [] {
           "Se utilizarán todos los nodos del cluster para la verificación.",
                "*Cause:",
                "*Action:",
            }},

              ////////////////////////////////////////
              // Detailed usage information.        //
              ////////////////////////////////////////

              { "3500", new String [] {
                "{0} válidos son:",
                "*Cause:",
                "*Action:",
              }},

              { "3501", new String [] {
                "SINTAXIS (para {0}):",
                "*Cause:",
                "*Action:",
              }},

              { "3502", new String [] {
                "Símbolo \"{0}\" no reconocido. Consulte la sintaxis para obtener información.",
                "*Cause:",
                "*Action:",
              }},
              { "3503", new String [] {
                "\"{0}\" no es un valor válido para \"{1}\". Consulte la sintaxis para obtener más información.",
                "*Cause:",
                "*Action:",
              }},

              { "3504", new String [] {
                "\"{0}\" es necesario para \"{1}\". Consulte la sintaxis para obtener más información.",
                "*Cause:",
                "*Action:",
              }},

              { "3505", new String [] {
                "Se necesita un valor para \"{0}\". Consulte la sintaxis para obtener más información.",
                "*Cause:",
                "*Action:",
              }},

              { "3506", new String [] {
                "\"{0}\" no puede contener varios valores. Consulte la sintaxis para obtener más información.",
                "*Cause:",
                "*Action:",
              }},

              { "3507", new String [] {
                "\"{0}\" no puede contener una dirección IP. Consulte la sintaxis para obtener más información.",
                "*Cause:",
                "*Action:",
              }},
              { "3508", new String [] {
                "El valor \"{0}\" especificado para \"{1}\" no es un número. Consulte la sintaxis para obtener más información.",
                "*Cause:",
                "*Action:",
              }},
              { "3509", new String [] {
                "Símbolo \"{0}\" inesperado. Consulte la sintaxis para obtener información.",
                "*Cause:",
                "*Action:",
              }},
              { "3510", new String [] {
                "Falta la opción necesaria para \"{0}\". Consulte la sintaxis para obtener más información.",
                "*Cause:",
                "*Action:",
              }},
              { "3511", new String [] {
                "\"{0}\" sólo se puede utilizar con \"{1}\". Consulte la sintaxis para obtener más información.",
                "*Cause:",
                "*Action:",
              }},
               { "3512", new String [] {
                "\"{0}\" no se puede combinar. Consulte la sintaxis para obtener más información",
                "*Cause:",
                "*Action:",
              }},
               { "3513", new String [] {
                "Faltan argumentos o están en conflicto. Consulte la sintaxis para obtener más información.",
                "*Cause:",
                "*Action:",
              }},
               { "3514", new String [] {
                "el indicador -savedir no se ha especificado.",
                "*Cause: The -savedir flag was not specified while running the baseline collection command through 'runcluvfy'.",
                "*Action: Specify a valid value for -savedir flag."
              }},
             { "3520", new String [] {
                "es la lista de redes separadas por '/'. Cada red se puede especificar con el formato \"<nombre_if>\"[:<id_subred>[:<tipo_if>[,<tipo_if>...]]]. nombre_if puede tener \"*\" como en \"eth*\" para coincidir con interfaces como eth1, eth02, etc. id_subred es el número de subred de la interfaz de red. tipo_ if es la lista separada por comas de tipos de interfaz {CLUSTER_INTERCONNECT | PUBLIC | ASM}",
                "*Cause:",
                "*Action:",
           }},
           { "3521", new String [] {
                "es la lista de redes separadas por '/'. Cada red se puede especificar con el formato \"<nombre_if>\"[:<id_subred>]. nombre_if puede tener \"*\" como en \"eth*\" para coincidir con interfaces como eth1, eth02, etc. id_subred es el número de subred de la interfaz de red. La comprobación de integridad de GNS solo se aplica a las redes públicas.",
                "*Cause:",
                "*Action:",
         }},

        { "3550", new String [] {
                "es la ubicación del directorio raíz de CRS de origen.",
                "*Cause:",
                "*Action:",
        }},

        { "3551", new String [] {
                "es la ubicación del directorio raíz de CRS de destino.",
                "*Cause:",
                "*Action:",
        }},

        { "3552", new String [] {
                "si la actualización es una actualización sucesiva",
                "*Cause:",
                "*Action:",
        }},

        { "3553", new String [] {
                "es la versión a la que se está cambiando, incluido cualquier juego de parches. Por ejemplo, 11.2.0.1.0, 11.2.0.2.0, etc.",
                "*Cause:",
                "*Action:",
        }},

        { "3554", new String [] {
                "Se debe especificar una versión única. Consulte la sintaxis para obtener más información.",
                "*Cause:",
                "*Action:",
        }},

        { "3555", new String [] {
               "para verificar los requisitos de actualización",
               "*Cause:",
               "*Action:",
        }},

        { "3556", new String [] {
               "es la versión a la que se está cambiando, incluido cualquier juego de parches. Por ejemplo, 11.2.0.1.0, 11.2.0.2.0, etc.",
               "*Cause:",
               "*Action:",
        }},

        { "3557", new String [] {
              "es la ubicación del directorio raíz de base de datos de origen desde el que se está realizando la actualización.",
              "*Cause:",
              "*Action:",
        }},

        { "3558", new String [] {
               "es la ubicación del directorio raíz de base de datos de destino a la que se está realizando la actualización.",
               "*Cause:",
               "*Action:",
        }},

        { "3559", new String [] {
               "es la lista de nombres únicos de las bases de datos que se están actualizando.",
               "*Cause:",
               "*Action:",
        }},

			{ "3560", new String [] {
           "Se debe especificar la opción de línea de comando -n o -upgrade",
           "*Cause:",
           "*Action:",
         }},

        { "3561", new String [] {
               "La cadena de versión especificada \"{0}\" no es válida. Especifique la versión con el formato 11.2.0.1.0",
               "*Cause:",
               "*Action:",
        }},
        { "3562", new String [] {
               "No se pueden combinar las opciones '-i' y '-networks'.",
               "*Cause:",
               "*Action:",
        }},

        { "3563", new String [] {
               "Opción de línea de comandos especificada no válida: La opción ''-serviceuser'' no es válida con la versión \"{0}\".",
               "*Cause: Command line option ''-serviceuser'' was specified with release version earlier than 12c.",
               "*Action: Use ''-serviceuser'' option with 12c or later release.",
        }},
        { "3564", new String [] {
               "Opción de línea de comandos especificada no válida: La opción ''-serviceuser'' no es válida con la versión \"{0}\".",
               "*Cause: Command line option ''-serviceuser'' was specified with pre-check for database 12c installation.",
               "*Action: Omit the ''-serviceuser'' option.",
        }},

        { "3600",new String [] {
              "recopilar y comparar líneas base",
              "*Cause:",
              "*Action:",
        }},

        { "3601",new String [] {
              "Recopila y compara líneas base. Utilice -collect para recopilar líneas base. Utilice -compare para comparar líneas base. Cuando se utiliza -compare para comparar líneas base, si solo se especifica una única línea base, se muestran los resultados de las recopilaciones. Si se especifican varias líneas base, los valores de las líneas base se comparan entre sí. Las opciones -bestpractice y -mandatory de -collect son mutuamente excluyentes; la ausencia de ambas opciones indica que el usuario desea recopilar las recomendaciones de mejores prácticas y los requisitos obligatorios. Al recopilar la línea base de una base de datos, si se especifica <directorio_raíz_oracle>, se recopilará la línea base de todas las bases de datos que se ejecutan desde el directorio raíz. Si se especifica <nombre_único_base_datos>, solo se recopilará la línea base de la base de datos para la base de datos especificada. Si no se especifica <directorio_raíz_oracle> ni <nombre_único_base_datos>, se detectarán todas las bases de datos del cluster configuradas en el sistema y la recopilación se realizará para cada una de ellas.",
              "*Cause:",
              "*Action:",
        }},

        { "3602",new String [] {
               "especifica que el usuario desea guardar los informes de validaciones (en formato de texto y HTML) para referencias posteriores. Los informes (denominados cvucheckreport_<registro_hora>.txt y cvucheckreport_<registro_hora>.htm) se guardan en la ubicación que seleccione el usuario si se ha especificado con la opción -savedir. Si no se ha especificado la opción -savedir, los informes se guardan en la ubicación por defecto <CV-HOME>/cv/report.",
               "*Cause:",
               "*Action:",
        }},

        { "3603",new String [] {
              "recopilar línea base relacionada con clusterware o bases de datos o ambas",
              "*Cause:",
              "*Action:",
        }},

        { "3604",new String [] {
              "recopilar línea base sólo para requisitos obligatorios",
              "*Cause:",
              "*Action:",
        }},

        { "3605",new String [] {
              "recopilar línea base sólo para recomendaciones de mejores prácticas",
              "*Cause:",
              "*Action:",
        }},

        { "3606",new String [] {
              "nombre único de la base de datos",
              "*Cause:",
              "*Action:",
        }},

        { "3607",new String [] {
              "una o más líneas base para comparar",
              "*Cause:",
              "*Action:",
        }},

        { "3608",new String [] {
              "nombre del informe de línea base",
              "*Cause:",
              "*Action:",
        }},

        { "3609",new String [] {
              "recopilar sólo archivos en los subdirectorios bin/, lib/ y jlib/ del directorio raíz de software",
              "*Cause:",
              "*Action:",
        }},

         { "3610",new String [] {
              "directorio del sistema de archivos donde se guardan los informes de validación",
              "*Cause:",
              "*Action:",
        }},

        { "3611",new String [] {
              "directorio raíz de base de datos",
              "*Cause:",
              "*Action:",
        }},

        { "3612",new String [] {
              "comparar líneas base en el cluster o en los nodos de clusters y las bases de datos",
              "*Cause:",
              "*Action:",
        }},

        { "3613",new String [] {
              "Por defecto, la comparación de líneas base se realiza entre valores de los mismos nodos y bases de datos de diferentes puntos en el tiempo. Utilice la opción '-cross_compare' para comparar las líneas base en los clusters o en los nodos de clusters y bases de datos. Cuando se utiliza la opción '-cross_compare', las recopilaciones basadas en nodos de la línea base se compararán con las recopilaciones basadas en nodos del primer nodo de la línea base de referencia, mientras que las recopilaciones de bases de datos de la línea base se compararán con las recopilaciones de base de datos de la primera base de datos de la línea base de referencia.",
              "*Cause:",
              "*Action:",
        }},

        { "3750", new String [] {
                "comprueba los requisitos de los sistemas de granja",
                "*Cause:",
                "*Action:",
        }},

        { "3751", new String [] {
                "Comprueba que se cumplen los requisitos para una operación correcta de una instalación de base de datos y Clusterware del sistema de granja especificado.",
                "*Cause:",
                "*Action:",
        }},

        { "3752", new String [] {
                "Si se especifica la opción '-summary', solo se muestra el resumen de los resultados de las comprobaciones de verificación.",
                "*Cause:",
                "*Action:",
        }},

        { "3753", new String [] {
               "es el archivo de configuración que contiene variables que definen los detalles específicos del sistema",
               "*Cause:",
               "*Action:",
        }},

        { "3754",new String [] {
              "realiza comprobaciones de diagnóstico",
              "*Cause:",
              "*Action:",
        }},
        { "3755", new String [] {
                "Realiza diagnósticos e informa de los posibles problemas que provocan fallos en el inicio de Oracle Cluster Ready Services (CRS). Si no se especifica -time_out, se considerará un valor por defecto de 60 segundos como el timeout para la ejecución del comando.",
                "*Cause:",
                "*Action:",
        }},
        { "3756", new String [] {
                "el valor especificado, \"{0}\", para la opción de la línea de comandos ''-time_out'' no es un número",
                "*Cause: A non-numeric value was specified for command line option ''-time_out''.",
                "*Action: Specify a numeric value for the command line option ''-time_out''."
        }},
        { "5000", new String [] {
           "es el nombre del grupo OSBACKUP.",
          "*Cause:",
          "*Action:",
        }},

        { "5001", new String [] {
           "OSBACKUP debe ser un nombre de grupo único. Consulte la sintaxis para obtener más información.",
          "*Cause:",
          "*Action:",
        }},

        { "5002", new String [] {
           "es el nombre del grupo OSDG.",
          "*Cause:",
          "*Action:",
        }},

        { "5003", new String [] {
           "OSDG debe ser un nombre de grupo único. Consulte la sintaxis para obtener más información.",
          "*Cause:",
          "*Action:",
        }},

        { "5004", new String [] {
           "es el nombre del grupo OSKM.",
          "*Cause:",
          "*Action:",
        }},

        { "5005", new String [] {
           "OSKM debe ser un nombre de grupo único. Consulte la sintaxis para obtener más información.",
          "*Cause:",
          "*Action:",
        }},

         { "5006",new String [] {
           "Si se especifica esta opción, se comprobarán los atributos de todos los archivos del directorio de inicio especificado. Si se omite esta opción, se comprobarán los atributos de los archivos 'lib', 'jlib' y 'bin' en el directorio de inicio especificado.",
           "*Cause:",
           "*Action:",
        }},

         { "5007",new String [] {
           "es la lista separada por comas de nombres de nodo cualificados no de dominio, en los que se debe realizar la prueba. Si se especifica la opción 'all', se utilizarán todos los nodos del cluster para la verificación. Si se omite la opción '-n', se realiza la comprobación en el nodo local.",
           "*Cause:",
           "*Action:",
        }},
		{ "5008", new String [] {
           "es la ubicación de un directorio raíz de base de datos Oracle que se va a verificar. Omita este argumento para verificar el directorio raíz de Oracle Clusterware.",
          "*Cause:",
          "*Action:",
         }},

        { "5050", new String [] {
           "es el nombre del grupo OSOPER.",
          "*Cause:",
          "*Action:",
        }},

        { "5051", new String [] {
           "-osoper debe ser un nombre de grupo único. Utilice el argumento -help para ver los detalles.",
          "*Cause:",
          "*Action:",
        }},

        { "5052", new String [] {
           "-asmopergrp debe ser un nombre de grupo único. Utilice el argumento -help para ver los detalles.",
          "*Cause:",
          "*Action:",
        }},
         { "5100", new String [] {
          "comprobación posterior para la instalación del cluster de aplicaciones de Oracle Custerware",
          "*Cause:",
          "*Action:",
         }},

         { "5101", new String [] {
          "Realiza las comprobaciones posteriores de etapa adecuadas para la instalación del cluster de aplicaciones de Oracle Clusterware en todos los nodos.",
          "*Cause:",
          "*Action:",
         }},

         { "5102", new String [] {
          "comprobación previa para la instalación del cluster de aplicaciones de Oracle Custerware",
          "*Cause:",
          "*Action:",
         }},

         { "5103", new String [] {
          "Realiza las comprobaciones previas de etapa adecuadas para la instalación del cluster de aplicaciones de Oracle Clusterware en todos los nodos.",
          "*Cause:",
          "*Action:",
         }},

         { "5104", new String [] {
          "Se ha encontrado un valor no válido \"{0}\" para el nombre de variable \"{1}\" al analizar el archivo \"{2}\".",
          "*Cause: An invalid value was found for the given variable while parsing the specified file.",
          "*Action: Verify that the variable exists in the specified file and has a valid value."
         }},
         { "5105", new String [] {
          "No se ha encontrado ningún valor para el nombre de variable \"{0}\" al analizar el archivo \"{1}\".",
          "*Cause: An empty value was found for the given variable or the variable was not defined in the specified file.",
          "*Action: Verify that the variable exists in the specified file and has a valid value."
         }},
        { "5106", new String [] {
          "El tamaño de lista del grupo de fallos no coincide con el tamaño de lista del disco para el nombre de variable \"{0}\" al analizar el archivo \"{1}\".",
          "*Cause: Disks and their associated failure group names were not defined\n         correctly for the indicated variable in the indicated file.",
          "*Action: Ensure that each disk has an associated failure group defined\n         or that no failure group is defined for all the disks for the\n         indicated variable in the indicated file."
         }},
        { "5107", new String [] {
          "El tamaño de la lista del grupo de fallos especificado en la variable \"{0}\" no es igual al tamaño de la lista de discos especificado en la variable \"{1}\" al analizar el archivo \"{2}\".",
          "*Cause: The size of the failure group list and the size of the disk list\n         defined for the indicated variable were not equal in the indicated\n         file.",
          "*Action: Ensure that the size of the failure group list is equal to the\n         size of the disk list defined for the indicated variable in the\n         indicated file, and retry the operation."
         }},

        { "5200",new String [] {
           "La cadena de versión especificada ''{0}'' para la opción ''{1}'' no es válida. Especifique la versión con el formato 0.0.0.0.0. Consulte la sintaxis para obtener más información.",
           "*Cause: The specified command was rejected because the value for the indicated option is not in the format indicated.",
           "*Action: Retry the command specifying the version string for the indicated option in the correct format."
        }},
        { "5201",new String [] {
          "No se ha detectado la configuración de Cluster Ready Services. Consulte la sintaxis para obtener más información.",
          "*Cause: An attempted check for Cluster Ready Services failed because Cluster Ready Services were not configured. The check is valid only when Cluster Ready Services are configured.",
          "*Action: Ensure that the Cluster Ready Services have been correctly installed and configured before attempting the check."
        }},
        { "5202",new String [] {
          "No se ha detectado la configuración de Oracle Restart. Consulte la sintaxis para obtener más información.",
          "*Cause: An attempted check for Oracle Restart failed because Oracle Restart was not configured. The configuration check is valid only when Oracle Restart is configured.",
          "*Action: Ensure that the Oracle Restart has been correctly installed and configured before attempting the check."
        }},
        { "5203",new String [] {
          "La dirección IP virtual especificada ''{0}'' para la opción ''{1}'' no es válida. La dirección IP virtual debe tener el formato '{'<nombre_IP>|<dirección_IP>'}'/<máscara_red>/<nombre_interfaz>. Consulte la sintaxis para obtener más información.",
          "*Cause: The specified command was rejected because the value for the indicated option was not in the format indicated.",
          "*Action: Retry the command specifying the virtual IP address for the indicated option in the correct format."
        }},

      { "99999", new String [] {
        "Mensaje ficticio",
        "Causa",
        "Acción",
      }},
  };
}
