/*
 * Collects the requirements for one host: script and interconnect names, directories with a
 * writable flag, network nodes, port requirements per name, and lists of CDMSystem,
 * CDMCertifiedSystems, CDMReferenceDevices, CDMUserInputs and CDMOracleHome objects. Callers fill
 * it through the add methods and read it back through the getters, which hand out the stored
 * collections themselves. The constructor creates the five object vectors. The other collections
 * are created on their first add, so their getters return null until then.
 */
package oracle.cluster.verification.constraints;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.network.NetworkConstants.NetworkProtocol;
import oracle.ops.verification.framework.network.NetworkConstants.NetworkType;
import oracle.ops.verification.framework.util.VerificationUtil;

public class CDMHost
{
   /**
    * Both string vectors keep duplicates and call order, because their add methods append without
    * checking.
    */
   private Vector<String> m_scriptConstraints = null;
   private Vector<String> m_interconnects = null;
   
   // value = Boolean writeable
   private Hashtable<String, Boolean> m_directories = null;

   // key = networkNodeName value = {name, type, var, ipVar}
   private Hashtable<String, HashMap> m_networkNodes = null;
   
   // key = name, value = map of port number to (protocol -> network type)
   private Hashtable<String,HashMap<String, HashMap<NetworkProtocol,NetworkType>>> m_portTable=null;

   private Vector<CDMSystem> m_cdmSystems = null;
   private Vector<CDMCertifiedSystems> m_cdmCertSystems = null;
   private Vector<CDMReferenceDevices> m_cdmRefDevices = null;
   private Vector<CDMUserInputs> m_cdmUserInputs = null;
   private Vector<CDMOracleHome> m_cdmOracleHomes = null;


   /**
    * Only the five object vectors are created here, so addCDMSystem and the other object add
    * methods work at once. The collections for scripts, interconnects, directories, nodes and
    * ports stay null.
    */
   public CDMHost ()
   {
      Trace.out("constructor");
      m_cdmOracleHomes = new Vector<CDMOracleHome>();
      m_cdmUserInputs = new Vector<CDMUserInputs>();
      m_cdmRefDevices = new Vector<CDMReferenceDevices>();
      m_cdmCertSystems = new Vector<CDMCertifiedSystems>();
      m_cdmSystems = new Vector<CDMSystem>();
   }

   public void addScriptConstraint(String var)
   {
      Trace.out("var = " + var);
      if (m_scriptConstraints ==null) {
         m_scriptConstraints = new Vector<String>();
      }
      m_scriptConstraints.add(var);
   }

   public void addDirectory(String dirVar, String writeable)
   {
      Trace.out("dirVar = " + dirVar + ",writeable = " + writeable);
      // new Boolean(String) yields true only for "true" in any letter case; null, "yes" or "1" all
      // give false.
      Boolean wr = new Boolean(writeable);
      if (m_directories ==null) {
         m_directories = new Hashtable<String, Boolean>();
      }
      m_directories.put(dirVar, wr);
   }

   public void addNetworkNode(String name, String type, String var, String ipVar)
   {
      Trace.out("name = " + name + ",type = " + type + ",var = " + var+",ipVar = "+ipVar);
      if (m_networkNodes == null) {
         m_networkNodes = new Hashtable<String, HashMap>();
      }
      // The node map is raw and keyed by NAME, TYPE, VAR and IP_VAR. It stores the name again even
      // though the name is also the outer key.
      HashMap p = new HashMap();
      p.put(CDMConstraintTypes.NAME, name);
      p.put(CDMConstraintTypes.TYPE, type);
      p.put(CDMConstraintTypes.VAR, var);
      p.put(CDMConstraintTypes.IP_VAR, ipVar);
      m_networkNodes.put(name, p); 
   }

   public void addInterconnect(String var)
   {
      Trace.out("interconnect = " + var);
      if (m_interconnects ==null) {
         m_interconnects = new Vector<String>();
      }
      m_interconnects.add(var);
   }
   /**
   * Adds an IP port requirement
   * @param name name the requirement is registered under
   * @param portNumber port number
   * @param protocol protocol name, TCP is used unless UDP or TCP is given
   * @param networkType network type for the protocol
   */
  public void addIpPort(String name,String portNumber,String protocol,
          NetworkType networkType){      
      // networkType.name() is called here, so a null networkType throws NullPointerException
      // before anything is stored.
      Trace.out("Port requirement for "+name+
              " port number "+portNumber+
              " on protocol "+protocol+
              " on network type "+networkType.name());
      if(m_portTable==null){
          m_portTable = new Hashtable<String, HashMap<String, HashMap<NetworkProtocol,NetworkType>>>();          
      }
      NetworkProtocol proto=null;
      // The protocol is trimmed and matched ignoring case, so " udp " gives UDP. A value that
      // VerificationUtil.isStringGood rejects, or any other name such as SCTP, falls back to TCP.
      if(VerificationUtil.isStringGood(protocol)
              &&(protocol.trim().equalsIgnoreCase("UDP")
              ||protocol.trim().equalsIgnoreCase("TCP"))){
          proto=NetworkProtocol.valueOf(protocol.trim().toUpperCase());
      }
      else{
          // default to TCP
          proto=NetworkProtocol.TCP;
      }
      // Merges into a three-level map of name, then port number string, then protocol, then
      // network type. Port strings are used exactly as given, so "1521" and " 1521" are different
      // keys.
      if (m_portTable.containsKey(name)) {        
          if(m_portTable.get(name).containsKey(portNumber)){
              if(!m_portTable.get(name).get(portNumber).containsKey(proto)){
                  m_portTable.get(name).get(portNumber).put(proto, networkType);
              }
              else{
                  //current network type for given protocol
                  NetworkType type=m_portTable.get(name).get(portNumber).get(proto);
                  // On a conflict the type widens. Registering name n, port 1521, TCP with type A
                  // and then with a different type B stores ALL. A repeat with A, or any call once
                  // the entry is ALL, leaves it unchanged.
                  if(type!=NetworkType.ALL && type!=networkType){
                      m_portTable.get(name).get(portNumber).remove(proto);
                      m_portTable.get(name).get(portNumber).put(proto, NetworkType.ALL);
                  }
                  
              }
          }
          else{
              //first time this port is added for the name: add protocol and type with it
              HashMap<NetworkProtocol,NetworkType> protoMap=new HashMap<NetworkProtocol,NetworkType>();
              protoMap.put(proto, networkType);
              m_portTable.get(name).put(portNumber, protoMap);              
          }
      }
      else{          
          HashMap<String, HashMap<NetworkProtocol,NetworkType>> portProtoListMap=new HashMap<String, HashMap<NetworkProtocol,NetworkType>>();
          HashMap<NetworkProtocol,NetworkType> protoMap=new HashMap<NetworkProtocol,NetworkType>();
          protoMap.put(proto, networkType);
          portProtoListMap.put(portNumber, protoMap);
          m_portTable.put(name, portProtoListMap);
      }
      
  }
  /**
   * Get Ip Port constraints
   * @return Map of Ip/Port constraints
   */
  public Hashtable<String,HashMap<String, HashMap<NetworkProtocol,NetworkType>>> getIpPortConstraint(){
      return m_portTable;
  }
   public Vector<String> getScriptConstraints() 
   {
      return m_scriptConstraints;
   }

   public Hashtable<String, Boolean> getDirectories()
   {
      return m_directories;
   }

   public Hashtable<String, HashMap> getNetworkNodes() 
   {
      return m_networkNodes;
   }
   /**
    * Appends without checking for null or duplicates; the same holds for the other object add
    * methods below.
    */
   public void addCDMSystem(CDMSystem cdmSystem)
   {
      m_cdmSystems.add(cdmSystem) ;
   }
   public Vector<CDMSystem> getCDMSystems()
   {
      return m_cdmSystems;
   }

   public void addCDMCertifiedSystem(CDMCertifiedSystems cdmCertSystem)
   {
      m_cdmCertSystems.add(cdmCertSystem);
   }
   public Vector<CDMCertifiedSystems> getCDMCertifiedSystems()
   {
      return m_cdmCertSystems;
   }

   public void addCDMReferenceDevices(CDMReferenceDevices cdmRefDevice) 
   {
      m_cdmRefDevices.add(cdmRefDevice);
   }
   public Vector<CDMReferenceDevices> getCDMReferenceDevices()
   {
      return m_cdmRefDevices;
   }

   public void addCDMUserInput(CDMUserInputs cdm)
   {
      m_cdmUserInputs.add(cdm);
   }
   public Vector<CDMUserInputs> getCDMUserInputs()
   {
      return m_cdmUserInputs;
   }

   public void addCDMOracleHome(CDMOracleHome cdm)
   {
      m_cdmOracleHomes.add(cdm);
   }
   public Vector<CDMOracleHome> getCDMOracleHomes()
   {
      return m_cdmOracleHomes;
   }
};
