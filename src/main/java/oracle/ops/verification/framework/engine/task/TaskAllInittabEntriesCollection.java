package oracle.ops.verification.framework.engine.task;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.cluster.verification.util.CollectionGroup;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.factory.context.VerificationTaskContext;
import oracle.ops.verification.framework.global.GlobalExecution;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.CommandsUtil;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Collects /etc/inittab entries from every node as collection elements, or the systemd oracle*
 * unit settings on OL7/RHEL7 and later systems, which have no inittab.
 */
public class TaskAllInittabEntriesCollection extends Task 
{
   final String m_inittabLocation = "/etc/inittab";
   
   public TaskAllInittabEntriesCollection(VerificationTaskContext ctx) {
      super(ctx);
   }
   
   protected void init() {
      //no initialization logic to implement at this time.
   }
   
   protected boolean performTask() {

      Trace.out("ENTRY");
      
      //If this is a Linux RHEL 7OL7 or OEL7 system then we do not have
      //inittab becuase these distributions use systemd instead. This task
      //is reused to collect these service attribute so that the data 
      //can be used by HANFS Server check module to know whether it 
      //is configured or not ? TODO: Ignoring multiuser distributions. 
      if(VerificationUtil.isPostOL7OrRHEL7System()){  
        Trace.out("Collecting systemd  service(oracle*) config");
        return collectSystemdServiceConfig();
      }

      // Each node's inittab is copied into this scratch directory as "inittab_<node>" before
      // parsing; nothing is read from the remote file in place.
      String scratchPath = VerificationUtil.getCVUSubDirPath()+"scratch";

      File tempArea = new File(scratchPath);
      if(!tempArea.exists()) {
         tempArea.mkdirs();
      }
      // A plain file may already sit at the scratch path; it is removed so that a directory can be
      // made in its place.
      if(!tempArea.isDirectory())
      {
          tempArea.delete();
          tempArea.mkdir();
      }
      
      // If the directory still cannot be made, every node is marked with status 2 and the task
      // fails before any node is contacted.
      if(!tempArea.exists() || !tempArea.isDirectory()) {
         Trace.out("Couldn't create "+tempArea.getName());

         m_resultSet.addResult(m_nodeList, 2);

         String msg = s_gMsgBundle.getMessage("13125", true, new String[]{scratchPath});

         ErrorDescription errDesc = new ErrorDescription(
                 msg);

         m_resultSet.addErrorDescription(errDesc);

         ReportUtil.sureprintln(msg);
         return false;
         
      }

      List<String> inittabNotExistNodes = new ArrayList<String>();
      List<String> inittabExistNodes = new ArrayList<String>();
      
      ClusterCmd clusterCmd = new ClusterCmd();
      // The first ClusterException ends the whole task with false, so later nodes are never
      // checked or copied.
      for(String node:m_nodeList)
      {
         boolean copyStatus = false;
         
         Trace.out("copying file from node:"+node);

         try
         {
             //Abort on inaccessibleNode.
             //No reason to continue if a node is unreachable.
           boolean currentNodeStatus = 
             clusterCmd.fileExists(node, m_inittabLocation);

           if(!currentNodeStatus)
           {
             Trace.out("inittab does not exists on node" + node);
             inittabNotExistNodes.add(node);
             continue;
           }
           else
           {
             // Any earlier copy is removed first because the copy utility will not overwrite an
             // existing file.
             String nodeFilePath = scratchPath+"/inittab_"+node;
             //So that we can reuse the cluster utility to copy , we delete
             //the file otherwise copy would fail saying file exists.

             File prvCopy = new File(nodeFilePath);
             if(prvCopy.exists())
               prvCopy.delete();

              copyStatus = 
                clusterCmd.copyFileFromNode(node,
                            "/etc/inittab",nodeFilePath);

              Trace.out("copy status = "+copyStatus);
              if(copyStatus)
              {
                //the inittab_${node} copy in scratch is good to parse
                inittabExistNodes.add(node);
              }
              else
              {
                // A failed copy is reported in the same way as a missing file; the node is only
                // listed as lacking an inittab.
                inittabNotExistNodes.add(node);
              }
           }
         }catch(ClusterException e)
         {
           Trace.out("ClusterException while looking for inittab");
           m_resultSet.addResult(node, 2);
           String msg = s_gMsgBundle.getMessage("13122",true,new String[]{m_inittabLocation, node,m_localNode}) + LSEP + e.getMessage();
           m_resultSet.addErrorDescription(node,new ErrorDescription(msg));
           ReportUtil.sureprintln(msg);

           return false;
         }
      }//For each node check in if the inittab exists
      
      //Consider case 1: checking inittab entry on some nodes but failing on others
      if((inittabNotExistNodes.size()>0) && (inittabExistNodes.size()>0))
      {
        Trace.out("inittab exists on some nodes");
        String msg = s_gMsgBundle.getMessage("13123", true,new String[]{m_inittabLocation, VerificationUtil.strList2List(inittabNotExistNodes)});
        ErrorDescription errDesc = new ErrorDescription(msg);
        
        m_resultSet.addResult(inittabNotExistNodes.toArray(new String[0]), ResultSet.VERIFICATION_FAILED);
        m_resultSet.addErrorDescription(errDesc);
      }

      //Consider case 2: could not find inittab on any of the nodes.
      else if(inittabExistNodes.size() == 0)
      {
        Trace.out("inittab exists on some nodes");
        String msg = s_msgBundle.getMessage("13123", true,new String[]{m_inittabLocation, VerificationUtil.strList2List(inittabNotExistNodes)});
        ErrorDescription errDesc = new ErrorDescription(msg);
        
        m_resultSet.addResult(inittabNotExistNodes.toArray(new String[0]), ResultSet.VERIFICATION_FAILED);
        m_resultSet.addErrorDescription(errDesc);

        m_resultSet.addResult(m_nodeList, ResultSet.OPERATION_SUCCESSFUL);

        return true;
      }
      
      //Parse the inittab copied from each node where it was found
      for(String node:inittabExistNodes)
      {
         // A node is marked successful before parsing starts; a read error later adds status 2 for
         // it.
         m_resultSet.addResult(node, ResultSet.OPERATION_SUCCESSFUL);
         
         Trace.out("Parsing inittab of node:"+node);
         BufferedReader in = null;
         try
         {
            in = new BufferedReader( new FileReader(scratchPath+"/inittab_"+node) );
      
            String line;
            while((line=in.readLine())!=null)
            {
               line = line.trim();
               Trace.out("line ["+line+"]");
            
               //handling comment
               if(line.length()==0 || line.startsWith("#") || line.startsWith(";"))
                  continue;
            
               { //Need to handle comments before tokenizing so remove sub string after comments.
                 // Anything after "#" or ";" is cut off, for example "x:3:wait:/bin/sh # boot"
                 // becomes "x:3:wait:/bin/sh". A process field that itself holds either character
                 // is cut short as well.
                 int index = line.indexOf("#");
                 if(index != -1)
                     line = line.substring(0,index).trim();
                 index = line.indexOf(";");
                 if(index != -1)
                   line = line.substring(0,index).trim();
               }

               //tokenize 
               String[] tokens = line.split(":");
               // An entry needs at least id, runlevels and action. A missing process field becomes
               // "" rather than being skipped.
               if(tokens.length<3) 
                  continue;
               
               // The parent element is keyed "/etc/inittab:<id>", and the id, runlevels, action
               // and process fields are attached to it as children.
               CollectionElement inittabEntryCE = new CollectionElement(m_inittabLocation+":"+tokens[0],null,null,null,m_inittabLocation+":"+tokens[0],CollectionElement.SUCCESS);
               //Add entry for the ID field of the entry
               CollectionElement inittabEntryIDCE = new CollectionElement(s_gMsgBundle.getMessage("13128",false,new String[]{m_inittabLocation,node}),tokens[0],null,null,tokens[0],CollectionElement.SUCCESS);
               //Add entry for Run Level
               CollectionElement inittabEntryRunlevelsCE = new CollectionElement(s_gMsgBundle.getMessage("13129",false,new String[]{m_inittabLocation,node}),tokens[1],null,null,tokens[1],CollectionElement.SUCCESS);
               //Add entry for Action
               CollectionElement inittabEntryActionCE = new CollectionElement(s_gMsgBundle.getMessage("13130",false,new String[]{m_inittabLocation,node}),tokens[2],null,null,tokens[2],CollectionElement.SUCCESS);
               //Add entry for Process
               String processTxt = (tokens.length>3)?tokens[3]:"";
               CollectionElement inittabEntryProcessCE = new CollectionElement(s_gMsgBundle.getMessage("13131",false,new String[]{m_inittabLocation,node}),processTxt,null,null,processTxt,CollectionElement.SUCCESS);
               inittabEntryCE.addChild(inittabEntryIDCE);
               inittabEntryCE.addChild(inittabEntryRunlevelsCE);
               inittabEntryCE.addChild(inittabEntryActionCE);
               inittabEntryCE.addChild(inittabEntryProcessCE);
               m_resultSet.addCollectionElement(node,inittabEntryCE);
            }
         
            // If readLine throws, the finally block below closes the reader instead.
            in.close();
                  
         }catch(IOException e)
         {
          Trace.out("IOException while reading copied inittab for node :"+node);
          m_resultSet.addResult(node, 2);
          String msg = s_gMsgBundle.getMessage("13127", true,new String[]{m_inittabLocation, node}) + VerificationConstants.LSEP + e.getMessage();
          ErrorDescription errDesc = new ErrorDescription(msg);

          m_resultSet.addErrorDescription(node,errDesc);
          ReportUtil.sureprintln(msg);
         }
         finally
         {
            if(in != null)
            {
               try
               {
                  in.close();
               }catch(IOException ce)
               {
                  Trace.out("IOException while closing copied inittab for node :"+node);
               }
            }
         }
      }//for each of the nodes with successful copy and successful reading

      return true;
   }
   
   /**
    * Runs "systemctl show oracle*" on every node, limited to the listed properties, and stores one
    * collection element per unit found.
    */
   private boolean collectSystemdServiceConfig() {
      final String SYSTEMCTL_ARG = " show oracle*";
      final String SYSTEMCTL_ARG1 = " -p ";
 
      String[] properties = {"ExecMainPID", "ExecStart","ExecStop","Id","Description","WantedBy","LoadState","ActiveState","SubState","FragmentPath"};

      ResultSet rsltSet = new ResultSet();

      GlobalExecution globalExec = new GlobalExecution();
                                                                                
      CommandsUtil cmdUtl = new CommandsUtil();

      String command = cmdUtl.getSystemctlCmd() + SYSTEMCTL_ARG + SYSTEMCTL_ARG1 + VerificationUtil.strArr2List(properties);

      Trace.out("Executing command=>"+command);

      globalExec.runGenericCmd(m_nodeList, command, rsltSet);

      // The raw per-node command results are merged in before the output is parsed, so nodes whose
      // command did not succeed keep their raw status.
      m_resultSet.addResultSetData(rsltSet);
      

      Hashtable t = rsltSet.getResultTable();
      Enumeration e = t.keys();
      while (e.hasMoreElements())
      {
         String node = (String) e.nextElement();

         Result result = (Result) t.get(node);
         // Nodes whose command did not run successfully are skipped here without any error being
         // added.
         if (result != null && result.getStatus() == Result.OPERATION_SUCCESSFUL)
         {
            StringBuilder sb = new StringBuilder("");
            String outStr = (String)result.getResultInfoSet().firstElement();
            String exitStat = VerificationUtil.fetchVerificationResult(outStr);
            // The command's exit status is taken from the first result entry; the output lines are
            // in the second.
            if(exitStat != null && exitStat.contentEquals("0"))
            {
            String[] cmdOut = (String[])((String[])(result.getResultInfoSet().get(1)));
            m_resultSet.addResult(node, ResultSet.OPERATION_SUCCESSFUL); 
            // systemctl show separates units with blank lines, so the scanner is split on lines
            // that are empty or hold only whitespace, giving one unit's property block per token.
            Scanner input = new Scanner(VerificationUtil.strArr2String(cmdOut,"\n")).useDelimiter(Pattern.compile("^\\s*$",Pattern.MULTILINE));
            
            sb.setLength(0);
            while(input.hasNext()) {
              Scanner output = new Scanner(input.next());
              while(output.hasNextLine())
                sb.append('\n').append(output.nextLine()); 

              // Add as a collection element so that the user can actually use them in
              // attribute based comparison if necessary.
              //
              //In the collections element entry we keep the name of the sercice in keyvalue
              //TODO: Also add all sub attributes for each of the service as children.
              
              String targetName = null;
              String targetInfo = sb.toString().trim(); 

              {
                 Pattern pattern = Pattern.compile("Id=(.*)");
                 Matcher m = pattern.matcher(targetInfo);
                 // The element name is taken from the unit's "Id=" line and stays null if the
                 // block has none.
                 if(m.find())
                   if(m.group(1) != null)
                     targetName = m.group(1);
              }

              CollectionElement ce = 
               new CollectionElement(targetName, targetInfo, null, null, null, CollectionElement.SUCCESS);

              m_resultSet.addCollectionElement(node,ce);

              sb.setLength(0);
            }

           }
           else
           {
             m_resultSet.addResult(node, ResultSet.VERIFICATION_FAILED);
             if(VerificationUtil.isStringGood(outStr))
                m_resultSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("2034",true,new String[]{command,node,exitStat})+ VerificationUtil.LSEP+outStr));
             else
                m_resultSet.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("2035",true,new String[]{command,node,exitStat})));
             // A nonzero exit on any node stops processing, so nodes not yet visited get no
             // elements.
             return false;
           }
         }
      }

      return true;
   }
   
   public CollectionGroup getCollectionGroup() {
      return CollectionGroup.INITTAB_ENTRIES;
   }
   
   public String getDefaultElementName() {
      return s_gMsgBundle.getMessage("131010", false);
   }
   
   public String getDefaultDescription() {
      return s_gMsgBundle.getMessage("13111", false);
   }

}
