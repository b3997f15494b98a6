/*
 * Builds, saves and reads back an XML fixup data document that records, per task ID, the nodes to
 * fix, their instructions, scripts and later per-node outcomes. The protected constructor builds a
 * fresh document from a CVUFixup's fixable tasks and installs itself as the shared instance. The
 * private constructor, reached through getInstance, instead parses the existing data file through
 * FixupXmlParser. saveToFile writes the document and clears the shared instance, so the next
 * getInstance call reloads from disk. getTaskResultForNode turns one node's recorded output into a
 * FixupResult.
 */
package oracle.cluster.verification.fixup.datagenerator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.cluster.impl.verification.FixupResultImpl;
import oracle.cluster.verification.FixupException;
import oracle.cluster.verification.FixupResult;
import oracle.cluster.verification.FixupStatus;
import oracle.cluster.verification.VerificationError;
import oracle.cluster.verification.fixup.CVUFixup;
import oracle.cluster.verification.fixup.FixupData;
import oracle.cluster.verification.fixup.FixupUtility;
import oracle.cluster.verification.fixup.FixupXmlParser;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class FixupDataFile extends FixupXmlParser
{

   /**
    * Shared instance, set by either constructor path and reset to null after a successful save in
    * saveToFile so that later readers see the file as written.
    */
   private static FixupDataFile          m_fixupDataFileObj = null;

   /**
    * Bundle used only to wrap save failures in message 9004 with the underlying error text as its
    * single argument.
    */
   private static MessageBundle          s_gMsgBundle =VerificationUtil.getMessageBundle("Prvg");
   
   /**
    * Creates the instance lazily on the first call, or after saveToFile has cleared it, by parsing
    * the data file; otherwise it returns the held object unchanged.
    */
   public static FixupDataFile getInstance() throws FixupException
   {
      if(m_fixupDataFileObj==null)
      {
         m_fixupDataFileObj = new FixupDataFile();
      }
      
      return m_fixupDataFileObj;
   }

   private FixupDataFile() throws FixupException
   {
       // The parent parser loads the document from the same path that saveToFile writes to.
       super(FixupUtility.getFixupDataFileCompletePath());
   }
   
   /**
    * This Constructor creates the initial fixup data file with Nodes to be fixed for all the fixable tasks. 
    * This methods sets the following information : 
    *      1. Tasks with Fixable Nodes (Actual Value and Expected Value if any) and fixup scripts to be run.
    *      2. Overall fixup status as UNKNOWN.
    */
   protected FixupDataFile(CVUFixup fixupObj) throws ParserConfigurationException
   {
       DocumentBuilderFactory m_cvDocBldFact = DocumentBuilderFactory.newInstance();
       DocumentBuilder m_cvDocBuilder = m_cvDocBldFact.newDocumentBuilder();
       m_fixupDoc = m_cvDocBuilder.newDocument();

       //Create DOM Root and TASK_LIST elements
       m_fixupDOMRoot = m_fixupDoc.createElement("CVU_FIXUP_ROOT");
       Element taskListElem = m_fixupDoc.createElement("TASK_LIST");
       // Groups the TASK elements by default task ID, so several tasks sharing one ID produce one
       // TASK element with several FIXUP_DATA children.
       HashMap<String,Element> taskElementMap=new HashMap<String,Element>();
       
       Collection<Task> fixableTaskList = fixupObj.getFixableTaskList();
       Trace.out(5,"Total number of fixable fixup tasks is "+fixableTaskList.size());
      for(Task taskObj : fixableTaskList)
       {
           String taskID = taskObj.getDefaultTaskID();
           FixupData fixData = taskObj.getFixupData();
           // A task with no fixable nodes adds no FIXUP_DATA at all, so it does not take a
           // position in its ID's FIXUP_DATA_LIST.
           if (fixData.getFixableNodes().isEmpty()){
        	   Trace.out("No participating node to be fixed for fixup of task '"+taskID+"' - Skipping to update the fixup xml for this task");
               VerificationLogData.logInfo("No participating node for fixup of task '"+taskID+"' - Skipping to update the fixup xml for this task");
        	   continue;
           }
           Element taskElem = null;
           Element fixupDataListElem=null;
           // For example, tasks with IDs T1, T2 and T1 give TASK T1 holding two FIXUP_DATA
           // entries, at indexes 0 and 1 in encounter order, and TASK T2 holding one.
           // getTaskResultForNode later reads these by that index.
           if(taskElementMap.containsKey(taskID))
           {
        	   taskElem=taskElementMap.get(taskID); 
        	   fixupDataListElem= getFirstChildNodeByTagName(taskElem, "FIXUP_DATA_LIST");
        	   fixupDataListElem.appendChild(createFixupDataElem(fixData));
           }
           else
           {
	           taskElem = m_fixupDoc.createElement("TASK");
	           taskElem.setAttribute("ID", taskID);
	            
	           // Build FIXUP_DATA_LIST Element
	           fixupDataListElem = m_fixupDoc.createElement("FIXUP_DATA_LIST");
	            
	           // Build and Append FIXUP_DATA Element
	           fixupDataListElem.appendChild(createFixupDataElem(fixData));
	            
	           // Append fixup data list Element to Task Element
	           taskElem.appendChild(fixupDataListElem);
           }
           // Putting the element back is harmless for an existing ID, since it is the same element
           // object.
           taskElementMap.put(taskID, taskElem);          
       }
      // TASK elements follow HashMap iteration order, not the order of the fixable task list.
      Collection<Element> taskElemList=taskElementMap.values();
      for(Element taskElem:taskElemList)
      {
    	  // Append Task Element to TaskList element 
          taskListElem.appendChild(taskElem);
      }
       
       // Append taskListElem to the Root Element
       m_fixupDOMRoot.appendChild(taskListElem);
       // Append Root Element to Document
       m_fixupDoc.appendChild(m_fixupDOMRoot);
       // Replaces any previously held instance, so later getInstance calls return this in-memory
       // document until it is saved.
       m_fixupDataFileObj = this;
   }

   /*
    * Returns an Element representing a "NODE_LIST". 
    * Building the following   structure
    * <NODE_LIST> 
    *           <NODE NAME="" ACT_VAL="" EXP_VAL=""/> 
    *           <NODE NAME="" ACT_VAL="" EXP_VAL=""/> 
    *           <NODE NAME="" ACT_VAL="" EXP_VAL=""/> 
    * </NODE_LIST>
    */

   private Element createNodeListElem(FixupData fixData)
   {
       // Each fixable node always gets a NAME attribute. ACT_VAL and EXP_VAL are left out when
       // isStringGood rejects the value, so a node without a recorded actual value has no ACT_VAL
       // attribute.
       List<String> nodes = fixData.getFixableNodes();
       Element nodeListElem = m_fixupDoc.createElement("NODE_LIST");

       for(String node : nodes)
       {
           Element nodeElem = m_fixupDoc.createElement("NODE");
           nodeElem.setAttribute("NAME", node);
           // Set Actual value for node if it is a good string
           String actualValueForNode = fixData.getActualVal(node);
           if (VerificationUtil.isStringGood(actualValueForNode))
          	 nodeElem.setAttribute("ACT_VAL", actualValueForNode);	
           // Set Expected value for node if it is a good string
           String expectedValueForNode = fixData.getExpectedVal(node);
           if (VerificationUtil.isStringGood(expectedValueForNode))
        	   nodeElem.setAttribute("EXP_VAL", expectedValueForNode);
           
           // Append NODE element to NODE_LIST element
           nodeListElem.appendChild(nodeElem);
       }
       return nodeListElem;
   }


   private Element createFixupDataElem(FixupData fixData)
   {
       // Children are appended in a fixed order: NODE_LIST, DATA_LIST, FIXUP_SCRIPTS, then
       // OVERALL_STATUS.
       Element fixupDataElem = m_fixupDoc.createElement("FIXUP_DATA");
       fixupDataElem.appendChild(createNodeListElem(fixData));
       fixupDataElem.appendChild(createFixupDataListElem(fixData));
       fixupDataElem.appendChild(createFixupScriptListElem(fixData));

       // Append Overall status element to FIXUP_DATA element
       Element overAllStatusElem = m_fixupDoc.createElement("OVERALL_STATUS");
       Trace.out(5,"Setting OverAll Status as "+FixupStatus.UNKNOWN.toString()+" to begin with");
       // Every new FIXUP_DATA starts as UNKNOWN. getTaskResultForNode skips error collection for
       // this status as well as for SUCCESSFUL.
       overAllStatusElem.setTextContent(FixupStatus.UNKNOWN.toString());
       fixupDataElem.appendChild(overAllStatusElem);

       return fixupDataElem;
   }

   private Element createFixupDataListElem(FixupData fixupData)
   {
       // Writes one DATA element per instruction key, with the map's value as VAL. Element order
       // follows HashMap iteration, and an empty map yields an empty DATA_LIST.
       HashMap<String, String> fixData =fixupData.getFixupInstructions();
	   
	   Element fixupDataListElem = m_fixupDoc.createElement("DATA_LIST");
       Set<String> dataKeys = fixData.keySet();
       
       for(String key : dataKeys)
       {
           Element dataElem = m_fixupDoc.createElement("DATA");
           dataElem.setAttribute("NAME", key);
           dataElem.setAttribute("VAL", fixData.get(key));
           fixupDataListElem.appendChild(dataElem);
       }
       return fixupDataListElem;
   }
   
   private Element createFixupScriptListElem(FixupData fixData)
   {
	   Element fixupScriptListElem = m_fixupDoc.createElement("FIXUP_SCRIPTS");
       List<FixupData.FixupScript> scriptList= fixData.getFixupScriptList();
	   // An empty script list still yields an empty FIXUP_SCRIPTS element, keeping the FIXUP_DATA
	   // layout uniform.
	   for(FixupData.FixupScript script : scriptList)
	   {
		   Element scriptElem=m_fixupDoc.createElement("SCRIPT");
		   scriptElem.setAttribute("NAME", script.getScriptName());
		   scriptElem.setAttribute("TYPE", script.getType().toString());
           List<String> arguments=script.getArgumentList();
           // ARG_LIST is written only when the script has at least one argument. A null or empty
           // list leaves the SCRIPT element with attributes only.
           if(arguments!=null && arguments.size() > 0) {
               Element argListElem = m_fixupDoc.createElement("ARG_LIST");
               for(String argument : arguments) {
                   Element argElem = m_fixupDoc.createElement("ARG");
                   // Each argument goes into its own ARG element as text, so arguments keep their
                   // order and spaces inside an argument remain.
                   argElem.setTextContent(argument);
                   argListElem.appendChild(argElem);
               }
               scriptElem.appendChild(argListElem);
           }
		   fixupScriptListElem.appendChild(scriptElem);
	   }
	   return fixupScriptListElem;
   }
 
   public void saveToFile() throws FixupException
   {
       String errMsg = null;
       TransformerFactory transFact = TransformerFactory.newInstance();
       Transformer trans = null;
       // Output goes to the data file path, but the write is gated on whether the scripts location
       // exists. These are two separate values from FixupUtility.
       String xmlFilePath = FixupUtility.getFixupDataFileCompletePath();
try
{
    trans = transFact.newTransformer();
    DOMSource origSrc = new DOMSource(m_fixupDoc);
    File dir = new File(FixupUtility.getDefaultFixupScriptsLocation());
    // When the directory does not exist, the method returns without writing, without an exception,
    // and without clearing the shared instance.
    if(dir.exists())
    {
        // The writer is closed on every path, including when transform throws.
        Writer xmlFileWriter = new OutputStreamWriter(new FileOutputStream(xmlFilePath), "UTF-8");
        StreamResult streamResult = new StreamResult(xmlFileWriter);
        // UTF-8 is declared in the XML header, and the writer encodes with UTF-8 as well.
        trans.setOutputProperty(OutputKeys.ENCODING,"UTF-8");
        // Indented output only adds whitespace between elements. Readers take text through
        // getTextContent on leaf elements.
        trans.setOutputProperty(OutputKeys.INDENT,"yes");        
        try
        {
            trans.transform(origSrc, streamResult);
        }
        finally
        {
            xmlFileWriter.close();
        }
        // Reached only after the transform and close both succeed, so a failed save keeps the
        // current in-memory instance.
        m_fixupDataFileObj=null;// Setting this to reload the fixdatafile xml at next call.
    }
}
catch(TransformerConfigurationException tce)
{
	VerificationLogData.logError("TransformerConfigurationException: " + tce.getMessage());
	errMsg = tce.getMessage();
    Trace.out("Caught TransformerConfigurationException with Error as "+errMsg);
    // The error text is wrapped as message 9004 only when it is non-blank. Otherwise the raw
    // message, possibly null, is passed to FixupException.
    if(VerificationUtil.isStringGood(errMsg))
    	errMsg=s_gMsgBundle.getMessage("9004", true,new String[] {errMsg});
    Trace.out("Failed to save the fixupdata file at location ( "+xmlFilePath+")  and hence throwing FixupException with error "+errMsg);
    throw new FixupException(errMsg, tce);
}
catch(TransformerException te)
{
	errMsg = te.getMessage();
    VerificationLogData.logError("TransformerException: " + errMsg);
    Trace.out("Caught TransformerException with Error as "+errMsg);
    if(VerificationUtil.isStringGood(errMsg))
    	errMsg=s_gMsgBundle.getMessage("9004", true,new String[] {errMsg});
    VerificationUtil.traceAndLogError("Failed to save the fixupdata file at location ( "+xmlFilePath+") and hence throwing FixupException with error "+errMsg);
    throw new FixupException(errMsg, te);
}
catch(IOException ioe)
{
	errMsg = ioe.getMessage();
    VerificationLogData.logError("IOException: " + errMsg);
    Trace.out("Caught IOException with Error as "+errMsg);
    if(VerificationUtil.isStringGood(errMsg))
    	errMsg=s_gMsgBundle.getMessage("9004", true,new String[] {errMsg});
    VerificationUtil.traceAndLogError("Failed to save the fixupdata file at location ( "+xmlFilePath+") and hence throwing FixupException with error "+errMsg);
    throw new FixupException(errMsg, ioe);
}
   }
   
   /**
    * Synchronizing on the instance serialises concurrent callers that add output elements to the
    * shared document, since DOM updates are not thread-safe.
    */
   @Override
   public synchronized void addOutputElementforTask(String node,String taskID,Element outputElement,int elementIndex) {
	   super.addOutputElementforTask(node, taskID, outputElement, elementIndex);
   }
   
   /**
    * Always returns a result for the node. Its status stays unset when the task, the FIXUP_DATA at
    * taskIndex, the node's output element or a non-blank STATUS text is missing.
    */
   public FixupResult getTaskResultForNode(String node,String taskID,int taskIndex)  {
       FixupResultImpl result=new FixupResultImpl(node);
       // Reading from the fixup data xml
       Element taskElement=getTaskElement(taskID);
       if(null!=taskElement)
       {
    	   List<Element> dataListElemForTask=getFixupDataElementListForTask(taskElement);
           // taskIndex selects the FIXUP_DATA within the task's FIXUP_DATA_LIST, in the order the
           // constructor appended them. An index equal to or beyond the list size leaves the
           // result empty.
           if(null !=dataListElemForTask && dataListElemForTask.size() > taskIndex)
           {
        	   Element outputElement=getOutputDataElementForNode(dataListElemForTask.get(taskIndex), node);
        	   if(null !=outputElement)
        	   {
                   // Read the node's status
        		   Element statusElem = getFirstChildNodeByTagName(outputElement, "STATUS");
                   String status = statusElem.getTextContent();
                   if(VerificationUtil.isStringGood(status))
                   {
                	   // Enum valueOf needs the text to match a constant name exactly, so any
                	   // other stored status text throws IllegalArgumentException out of this
                	   // method.
                	   FixupStatus fixStatus =FixupStatus.valueOf(status);
                	   result.setStatus(fixStatus);
                	   VerificationLogData.log("The Fixup status of task "+taskID+" on node "+node+" is "+fixStatus.toString());
                	   // Errors are collected only for statuses other than SUCCESSFUL and UNKNOWN.
                	   if(FixupStatus.SUCCESSFUL!=fixStatus && fixStatus!=FixupStatus.UNKNOWN)
                	   {
                		   //Get and set NATIVE ERROR (if any) of the SCRIPT execution
                		   Element nativeErrList=getFirstChildNodeByTagName(outputElement, "NATIVE_ERRORS");
                		   if(null != nativeErrList && nativeErrList.hasChildNodes())
                		   {
                			   // getElementsByTagName matches descendants at any depth, not just
                			   // direct children. Blank ERROR texts are dropped, and each
                			   // remaining one is formatted together with the node name.
                			   NodeList errList=nativeErrList.getElementsByTagName("ERROR");
                			   if(null != errList && errList.getLength() > 0)
                			   {
                				   for(int cnt=0;cnt < errList.getLength();cnt++)
                				   {
                					   Element errElem=(Element)errList.item(cnt);
                					   String errMsg=errElem.getTextContent();
                					   if(VerificationUtil.isStringGood(errMsg))
                						   result.addErrorDescription(new ErrorDescription(FixupUtility.createNativeErrorMsg(errMsg,node)));
                				   }
                			   }
                		   }
                        //Get and set NLS ERRORS of Fixup
                        Element nlsErrosrElem=getFirstChildNodeByTagName(outputElement, "NLS_ERRORS");
                        if(null != nlsErrosrElem && nlsErrosrElem.hasChildNodes())
                        {
                            NodeList nlsErrList=nlsErrosrElem.getElementsByTagName("NLS_MSG");
                            if(null != nlsErrList && nlsErrList.getLength() > 0)
                            {
                                for(int cnt=0;cnt < nlsErrList.getLength();cnt++)
                                {
                                    Element nlsMsgElem=(Element)nlsErrList.item(cnt);
                                    //Read the message
                                    String msgId=nlsMsgElem.getAttribute("ID");
                                    String facility=nlsMsgElem.getAttribute("FACILITY");
                                    boolean displayFacility=false; 
                                    // DISPLAY_ID defaults to false. After trimming, parseBoolean
                                    // accepts only "true" in any case, so " TRUE " gives true,
                                    // while "yes" or "1" gives false.
                                    String dispFacStr=nlsMsgElem.getAttribute("DISPLAY_ID");
                                    if(VerificationUtil.isStringGood(dispFacStr))
                                        displayFacility=Boolean.parseBoolean(dispFacStr.trim());
                                    //Get the arguments list if any
                                    Element msgArgListElem=getFirstChildNodeByTagName(nlsMsgElem, "MSG_ARG_LIST");
                                    // Blank MSG_ARG texts are dropped, so two arguments where one
                                    // is blank pass a one-element array.
                                    List<String> msgArguments=new ArrayList<String>();
                                    if(null != msgArgListElem)
                                    {
                                        NodeList msgArgElemList=msgArgListElem.getElementsByTagName("MSG_ARG");
                                        for(int argidx=0; argidx < msgArgElemList.getLength(); argidx++)
                                        {
                                            Element msgArgElem=(Element)msgArgElemList.item(argidx);
                                            String argVal=msgArgElem.getTextContent();
                                            if(VerificationUtil.isStringGood(argVal))
                                                msgArguments.add(argVal);
                                        }
                                    }
                                    //Build an NLS Error Message and add it to the result object
                                    VerificationError nlsError=null;
                                    try{
                                        // When no usable arguments remain, null is passed instead
                                        // of an empty array.
                                        if(msgArguments.size() > 0)
                                            nlsError=FixupUtility.buildVerificationErrorFromNlsMessage(facility, msgId, msgArguments.toArray(new String[0]), displayFacility);
                                        else
                                            nlsError=FixupUtility.buildVerificationErrorFromNlsMessage(facility, msgId, null, displayFacility);
                                    }
                                    catch(FixupException fe)
                                    {
                                        VerificationLogData.logError("Failed to build an NLS error Message using facility :"+facility+" and ID "+msgId);
                                        Trace.out("Failed to build an NLS error Message using facility :"+facility+" and ID "+msgId);
                                    }
                                    if(null!=nlsError)
                                        result.addErrorDescription((ErrorDescription)nlsError);
                                }
                            }
                        }
                	   }
                   }
        	   }
           }
       }
       return result;
   }
}
