package oracle.ops.verification.framework.util;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.CollectionElement;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.helper.CVUHelperConstants;

/**
 * Implements the two constants interfaces so their members can be used without qualification.
 */
public class VerificationUtil implements VerificationConstants, CVUHelperConstants
  {

  /**
   * Messages "4160", "7559", "4008" and "4009" come from this bundle.
   */
  private static MessageBundle s_msgBundle  = getMessageBundle("Prvf");

  /**
   * Messages "2027" to "2033", "11931" and "11932" come from this bundle.
   */
  private static MessageBundle s_gMsgBundle = getMessageBundle("Prvg");

  /**
   * Returns node name to error messages for each node that failed any check; passing nodes do not
   * appear. It also records, per node, a file element with owner, group and permission children in
   * resultSet.
   */
  public static Hashtable<String, List<String>> checkFileAttributes(String validNodeArr[], String file, String fileDescription,Hashtable<String,Hashtable<String, FileInfo>> nodeFileInfoTable , String refOwner, String refGroup, String refPermissions, ResultSet resultSet)
    
    {
    /** For each node check file owner, group and permissions against the reference values, or for consistency across the nodes where no reference value is given **/
    Hashtable<String,List<String>> failedNodes = new Hashtable<String,List<String>>();
    
    Hashtable<String,List<String>> consistOwner   = new Hashtable<String,List<String>>();
    
    Hashtable<String,List<String>> consistGroup   = new Hashtable<String,List<String>>();
    
    Hashtable<String,List<String>> consistPerms   = new Hashtable<String,List<String>>();
    
    List<String> nodeErrors = null;
    
    List<CollectionElement> fileCollectionElementList = new ArrayList<CollectionElement>();
    List<CollectionElement> ownerCollectionElementList = new ArrayList<CollectionElement>();
    List<CollectionElement> groupCollectionElementList = new ArrayList<CollectionElement>();
    List<CollectionElement> permissionsCollectionElementList = new ArrayList<CollectionElement>();
    
    
    for (String node : validNodeArr)
      { 
      // A fresh list for each node. The same object is stored in failedNodes, so messages added
      // after the put still show up there.
      nodeErrors = new ArrayList<String>();
      Hashtable<String, FileInfo>  nodeFileList = nodeFileInfoTable.get(node);
      
      CollectionElement fileCollectionElement = new CollectionElement(file, null, null
          , null, fileDescription, 1);
    
      CollectionElement ownerCollectionElement = new CollectionElement(ReportUtil.OWNER, null, null
          , null, ReportUtil.OWNER, 1);

      CollectionElement groupCollectionElement = new CollectionElement(ReportUtil.GROUP, null, null
          , null, ReportUtil.GROUP, 1);

      CollectionElement permissionsCollectionElement = new CollectionElement(ReportUtil.PERMISSION, null, null
          , null, ReportUtil.PERMISSION, 1);

      fileCollectionElement.addChild(ownerCollectionElement);
      fileCollectionElement.addChild(groupCollectionElement);
      fileCollectionElement.addChild(permissionsCollectionElement);
      
      resultSet.addCollectionElement(node, fileCollectionElement);
      fileCollectionElementList.add(fileCollectionElement);
      
      // The test is on the local platform and is repeated for each node. Off Unix the child
      // elements stay out of these lists, so the consistency passes below mark only the file
      // elements.
      if(new SystemFactory().CreateSystem().isUnixSystem()) {
        ownerCollectionElementList.add(ownerCollectionElement);
        groupCollectionElementList.add(groupCollectionElement);
        permissionsCollectionElementList.add(permissionsCollectionElement);
      }
      
      // Built only from the non-null references. Owner "grid" and permissions "755" with no group
      // give "Owner=grid; Permissions=755". It stays null when no reference is given.
      String referenceValue = null;
      
      if(refOwner!=null) {
        referenceValue = "Owner="+refOwner;
        ownerCollectionElement.setExpectedValue(refOwner);
      }
      
      if(refGroup!=null) {

        if (referenceValue != null) {
          referenceValue += "; Group="+refGroup;
        }
        else {
          referenceValue = "Group="+refGroup;
        }
        
        groupCollectionElement.setExpectedValue(refGroup);
      }
      
      if(refPermissions!=null) {

        if (referenceValue != null) {
          referenceValue += "; Permissions="+refPermissions;
        }
        else {
          referenceValue = "Permissions="+refPermissions;
        }
        
        permissionsCollectionElement.setExpectedValue(refPermissions);
      }
      
      fileCollectionElement.setExpectedValue(referenceValue);

      // A node with no table, or an empty one, fails with message 4160 but gets no status on
      // resultSet or on its collection elements.
      if (nodeFileList != null && nodeFileList.size() > 0)
        {
        boolean nodeFailed = false;
          {
          FileInfo nodeFileInfo = (FileInfo) nodeFileList.get(file);
          if ("1".equals(nodeFileInfo.getStatus()))
            {
            resultSet.addResult(node, 3);
            ErrorDescription error = new ErrorDescription(nodeFileInfo.getErrorString());
            resultSet.addErrorDescription(node, error);
            nodeErrors.add(nodeFileInfo.getErrorString());
            failedNodes.put(node, nodeErrors);
            nodeFailed = true;
            fileCollectionElement.setStatus(3);
            fileCollectionElement.addErrorDescription(error);

            ownerCollectionElement.setStatus(3);
            ownerCollectionElement.addErrorDescription(error);

            groupCollectionElement.setStatus(3);
            groupCollectionElement.addErrorDescription(error);

            permissionsCollectionElement.setStatus(3);
            permissionsCollectionElement.addErrorDescription(error);
            
            // The continue skips to the next node, so a node whose file information could not be
            // read never enters the consistency maps.
            continue; // the file information could not be obtained on this node
            }
          else
            {

            String nodeValue = "Owner="+nodeFileInfo.getFileOwner() +"; Group="+nodeFileInfo.getFileGroup() + "; Permissions="+nodeFileInfo.getFilePermissions() ;
            
            fileCollectionElement.setValue(nodeValue);
            ownerCollectionElement.setValue(nodeFileInfo.getFileOwner()==null?"N/A":nodeFileInfo.getFileOwner());
            groupCollectionElement.setValue(nodeFileInfo.getFileGroup()==null?"N/A":nodeFileInfo.getFileGroup());
            permissionsCollectionElement.setValue(nodeFileInfo.getFilePermissions()==null?"N/A":nodeFileInfo.getFilePermissions());

            Trace.out("Checking file: " + nodeFileInfo.getFileName() + "\n Owner: " + nodeFileInfo.getFileOwner() + "\n" + " Group: " +
                            nodeFileInfo.getFileGroup() + "\n" + " Perms: " + nodeFileInfo.getFilePermissions() + "\n");

            // Check the file Owner
            if (refOwner != null  && refOwner.length() > 0 )
              {
              if (!((nodeFileInfo.getFileOwner()).equalsIgnoreCase(refOwner)))
                {
                resultSet.addResult(node, 3);
                String errorMessage = s_gMsgBundle.getMessage("2031", true, new String[]
                  {
                          nodeFileInfo.getFileName(), node, refOwner, nodeFileInfo.getFileOwner()});
                ErrorDescription error = new ErrorDescription(errorMessage);
                resultSet.addErrorDescription(node, error);
                nodeErrors.add(errorMessage);
                fileCollectionElement.setStatus(3);
                fileCollectionElement.addErrorDescription(error);

                ownerCollectionElement.setStatus(3);
                ownerCollectionElement.addErrorDescription(error);

                nodeFailed = true;
                }
              }
            else
              {
              // Nodes whose value is null are left out of the grouping, here and for group and
              // permissions, so they can neither cause nor receive a consistency error.
              List<String> ownerNodes = null;
              if( nodeFileInfo.getFileOwner() != null ) {
                ownerNodes = consistOwner.get(nodeFileInfo.getFileOwner());
                if (ownerNodes == null)
                  {
                  ownerNodes = new ArrayList<String>();
                  }
                ownerNodes.add(node);
                consistOwner.put(nodeFileInfo.getFileOwner(), ownerNodes);
                }
              }

            // Check the Group reference value.
            if (refGroup != null  && refGroup.length() > 0 )
              {
              if (!(nodeFileInfo.getFileGroup().equalsIgnoreCase(refGroup)))
                {
                resultSet.addResult(node, 3);
                String errorMessage =
                                s_gMsgBundle.getMessage("2032", true, new String[]
                                  {
                                          nodeFileInfo.getFileName(), node, refGroup, nodeFileInfo.getFileGroup()});
                ErrorDescription error = new ErrorDescription(errorMessage);
                resultSet.addErrorDescription(node, error);
                nodeErrors.add(errorMessage);
                fileCollectionElement.setStatus(3);
                fileCollectionElement.addErrorDescription(error);

                groupCollectionElement.setStatus(3);
                groupCollectionElement.addErrorDescription(error);
                nodeFailed = true;
                }
              }
            else
              {
              List<String> groupNodes = null;
              if(nodeFileInfo.getFileGroup() != null) {
                groupNodes = consistGroup.get(nodeFileInfo.getFileGroup());
                if (groupNodes == null)
                  {
                  groupNodes = new ArrayList<String>();
                  }
                groupNodes.add(node);
                consistGroup.put(nodeFileInfo.getFileGroup(), groupNodes);
                }
              }
            
            // Check the file permissions with reference values.
            if (refPermissions != null  && refPermissions.length() > 0 )
              {
              if (!(nodeFileInfo.getFilePermissions().equalsIgnoreCase(refPermissions)))
                {
                resultSet.addResult(node, 3);
                String errorMessage = s_gMsgBundle.getMessage("2033",
                                true, new String[]
                                  {
                                          nodeFileInfo.getFileName(), node,
                                          refPermissions, nodeFileInfo.getFilePermissions()});
                ErrorDescription error = new ErrorDescription(errorMessage);
                resultSet.addErrorDescription(node, error);
                fileCollectionElement.setStatus(3);
                fileCollectionElement.addErrorDescription(error);

                permissionsCollectionElement.setStatus(3);
                permissionsCollectionElement.addErrorDescription(error);

                nodeErrors.add(errorMessage);
                nodeFailed = true;
                }
              }
            else
              {
              List<String> permNodes = null;
              if( nodeFileInfo.getFilePermissions() != null) {
                permNodes = consistPerms.get(nodeFileInfo.getFilePermissions());
                if (permNodes == null)
                  {
                  permNodes = new ArrayList<String>();
                  }
                permNodes.add(node);
                consistPerms.put(nodeFileInfo.getFilePermissions(), permNodes);
                }
              }

            if (nodeFailed)
              {
              failedNodes.put(node, nodeErrors);
              }
            }
          }
        }
      else
        {
        String error = s_msgBundle.getMessage("4160", false);
        nodeErrors.add(error);
        failedNodes.put(node, nodeErrors);
        }
      }
    
    // now compare the multiple values that were obtained above.
    if ((refOwner == null  || (refOwner != null  && refOwner.length() == 0)) &&
        consistOwner.keySet().size() > 1)
      {

      for (Enumeration e= consistOwner.keys(); e.hasMoreElements();)
        {
        String owner = (String) e.nextElement();
        List<String> ownerNodes = (List<String>)consistOwner.get(owner);
        for (String ownNode : ownerNodes)
          {
          Hashtable<String, FileInfo> nodeFileList  = (Hashtable<String, FileInfo>)nodeFileInfoTable.get(ownNode);
          
          if (nodeFileList == null )
            continue; // this node didn't verify properly. So continue.
         
          FileInfo nodeFileInfo = (FileInfo) nodeFileList.get(file);
          
          if ("1".equals(nodeFileInfo.getStatus()))
            continue; // this node didn't verify properly. So continue.

          resultSet.addResult(ownNode, 3);
          String errorMessage = s_gMsgBundle.getMessage("2027", true, new String[]
            {
                    nodeFileInfo.getFileName(), owner, ownNode});
          ErrorDescription error = new ErrorDescription(errorMessage);
          resultSet.addErrorDescription(error);

          // Consistency belongs to the whole node set, so the error goes onto every node's file
          // element, not only ownNode's. With five nodes split 3 and 2 between two owners, all
          // five nodes are reported and each file element receives five errors.
          for(CollectionElement element:fileCollectionElementList) {
            element.setStatus(3);
            element.addErrorDescription(error);
          }
          

          for(CollectionElement element:ownerCollectionElementList) {
            element.setStatus(3);
            element.addErrorDescription(error);
          }

          // The consistency error is appended to the node's existing list, so reference errors and
          // consistency errors for one node end up together.
          nodeErrors = failedNodes.get(ownNode);
          if (nodeErrors == null)
            {
            nodeErrors = new ArrayList<String>();
            }
          nodeErrors.add(errorMessage);
          failedNodes.put(ownNode, nodeErrors);
          }
        }
      }
    
    if ((refGroup == null  || (refGroup != null  && refGroup.length() == 0)) &&
        consistGroup.keySet().size() > 1)
      {

      for (Enumeration e= consistGroup.keys(); e.hasMoreElements();)
        {
        String group = (String) e.nextElement();
        List<String> grpNodes = (List<String>)consistGroup.get(group);
        for (String grpNode : grpNodes)
          {
          Hashtable<String, FileInfo> nodeFileList  = (Hashtable<String, FileInfo>)nodeFileInfoTable.get(grpNode);
          if (nodeFileList == null )
            continue; // this node didn't verify properly. So continue.

          FileInfo nodeFileInfo = (FileInfo) nodeFileList.get(file);

          if ("1".equals(nodeFileInfo.getStatus()))
            continue; // this node didn't verify properly. So continue.

          resultSet.addResult(grpNode, 3);
          String errorMessage = s_gMsgBundle.getMessage("2028", true, new String[]
            {
                    nodeFileInfo.getFileName(), group});
          ErrorDescription error = new ErrorDescription(errorMessage);
          resultSet.addErrorDescription(error);

          for(CollectionElement element:fileCollectionElementList) {
            element.setStatus(3);
            element.addErrorDescription(error);
          }
          

          for(CollectionElement element:groupCollectionElementList) {
            element.setStatus(3);
            element.addErrorDescription(error);
          }

          
          nodeErrors = failedNodes.get(grpNode);
          if (nodeErrors == null)
            {
            nodeErrors = new ArrayList<String>();
            }
          nodeErrors.add(errorMessage);
          failedNodes.put(grpNode, nodeErrors);
          }
        }
      }
    
    if ((refPermissions == null  || (refPermissions != null  && refPermissions.length() == 0)) &&
        consistPerms.keySet().size() > 1)
      {

      for (Enumeration e= consistPerms.keys(); e.hasMoreElements();)
        {
        String perm = (String) e.nextElement();
        List<String> permNodes = (List<String>)consistPerms.get(perm);
        for (String permNode : permNodes)
          {
          Hashtable<String, FileInfo> nodeFileList  = (Hashtable<String, FileInfo>)nodeFileInfoTable.get(permNode);
          
          if (nodeFileList == null )
            continue; // this node didn't verify properly. So continue.
         
          FileInfo nodeFileInfo = (FileInfo) nodeFileList.get(file);
          
          if ("1".equals(nodeFileInfo.getStatus()))
            continue; // this node didn't verify properly. So continue.

          resultSet.addResult(permNode, 3);
          String errorMessage = s_gMsgBundle.getMessage("2029", true, new String[]
            {
                    nodeFileInfo.getFileName(), perm});
          ErrorDescription error = new ErrorDescription(errorMessage);
          resultSet.addErrorDescription(error);

          for(CollectionElement element:fileCollectionElementList) {
            element.setStatus(3);
            element.addErrorDescription(error);
          }
          

          for(CollectionElement element:permissionsCollectionElementList) {
            element.setStatus(3);
            element.addErrorDescription(error);
          }
          
          nodeErrors = failedNodes.get(permNode);
          if (nodeErrors == null)
            {
            nodeErrors = new ArrayList<String>();
            }
          nodeErrors.add(errorMessage);
          failedNodes.put(permNode, nodeErrors);
          }
        }
      }
    
    return failedNodes;
    }
  
  /**
   * Sorts each node of verResultSet into succNodes, incompatibleNodes or failNodes and gives it
   * status 1, 3 or 2 in resultSet. report only controls tracing and printing; error descriptions
   * are added either way.
   */
  private static void checkGetExectaskVerResults(ResultSet resultSet, ResultSet verResultSet, Collection<String> succNodes, Collection<String> failNodes, Collection<String> incompatibleNodes, boolean report)
    {
    Hashtable t = verResultSet.getResultTable();
    for (Enumeration e = t.keys(); e.hasMoreElements();)
      {
      String node = (String) e.nextElement();
      Result result = (Result) t.get(node);
      // A status of 1 requires a non-empty result info set, since firstElement throws on an empty
      // Vector.
      if (result.getStatus() == 1)
        {
        /** If the result is successful then load the exectask version as it would be the first element in this vector, cast it to string and compare it with the supported exectask version **/
        String exectaskVersion = (String) result.getResultInfoSet().firstElement();
        Trace.out("Exectask version on node '" + node + "' is '" + exectaskVersion + '"');
        
        if(compatibleExectask(exectaskVersion)) {
          Trace.out("Compatible exectask found on node: " + node);
          succNodes.add(node);
          resultSet.addResult(node, 1);          
        }
        else {
          Trace.out("Incompatible exectask found on node: " + node);
          incompatibleNodes.add(node);
          resultSet.addResult(node, 3);
        }
      }
      else
        {
        failNodes.add(node);
        resultSet.addResult(node, 2);
        /** As there has been some problem in loading the exectask version add it as an error description to the resultset for this node so that it can be printed later on **/
        List<VerificationError> errors = result.getErrors();
        
        if(errors != null) {
          for(VerificationError error:errors) {
            // Each entry is cast to ErrorDescription, so the list must hold only that type.
            resultSet.addErrorDescription(node, (ErrorDescription)error);
          }
        }
        
        if (report)
        Trace.out("Exectask version couldn't be fetched from node: " + node);

        if (report)
          {
          ReportUtil.sureprintln(s_msgBundle.getMessage("7559", false, new String[]
            { node }));
          if(errors!=null) {
            for(VerificationError error:errors) {
              ReportUtil.printError(error.getErrorMessage());
            }
          }
          }

        // Message 7559 is added even when the node's own errors were copied above, so the node
        // carries both.
        ErrorDescription errDesc = new ErrorDescription(s_msgBundle.getMessage("7559", false, new String[]
          { node }));
        resultSet.addErrorDescription(node, errDesc);
        }
      }
    }
  public static void checkPathWriteableCreateable(String[] nodeList, String path, ResultSet resultSet, boolean quietMode)
    {
    /** First check whether the path exists and if it does then whether it is writeable or not **/
    Vector<String> succNodes = new Vector<String>();
    Vector<String> failNodes = new Vector<String>();
    Trace.out("path[" + path + "]");
    String[] succNodeList = null, failNodeList = null;
    pathExists(nodeList, path, 1, succNodes, failNodes);
    // The failing nodes must be copied out before the vectors are cleared and reused for the
    // second pass, because the parent walk below works from this array.
    failNodeList = failNodes.toArray(new String[0]);
    succNodeList = (String[]) succNodes.toArray(new String[0]);

    if (succNodes.size() > 0)
      {
      succNodes.clear();
      failNodes.clear();
      // Only nodes where the path exists get the second check, with 4. Nodes that fail it get
      // message 11931 and status 3, and they are not walked up the tree.
      pathExists(succNodeList, path, 4, succNodes,failNodes);
      resultSet.addResult(succNodes, 1);
      for (String node : succNodes)
        {
        resultSet.getResult(node).addResultInfo(path);
        }
      for(String node : failNodes) {
        String errMsg = s_gMsgBundle.getMessage("11931", true, new String[]{path, node});
        ErrorDescription errorDesc = new ErrorDescription(errMsg);
        resultSet.addErrorDescription(node, errorDesc);
        resultSet.addResult(node, 3);
        VerificationLogData.log(errMsg);
        if (!quietMode)
          {
          ReportUtil.sureprintln(errMsg);
          }
      }
      }
    if (failNodeList.length > 0)
      {
      /** For the failed nodes check whether the parent directory exists in the path and is writeable. If this is not found then doesn't tell anything else **/
      if (path.lastIndexOf(FSEP) == -1)
        {
        return;
        }
      int lastIndex = path.lastIndexOf(FSEP);
      // For a path directly under the root, index 0 would give an empty parent, so "/" is kept
      // instead. "/u01/app/grid" gives "/u01/app" and "/u01" gives "/".
      if (lastIndex == 0)
        {
        lastIndex++;
        }
      String parent = path.substring(0, lastIndex);
      // Walk up one directory per pass. Nodes where the current ancestor exists leave the list.
      // Those passing the check with 4 succeed, with that ancestor as their result info, and the
      // rest get 11932. Nodes where it is missing go on to the next ancestor.
      while (failNodeList.length > 0)
        {
        //doesn't check if parent is null. It will never be the case.
        succNodes.clear();
        failNodes.clear();
        Trace.out("Checking path: '" + parent + "'");
        pathExists(failNodeList, parent, 1, succNodes,failNodes);
        succNodeList = (String[]) succNodes.toArray(new String[0]);
        failNodeList = (String[]) failNodes.toArray(new String[0]);
        if (succNodes.size() > 0)
          {
          succNodes.clear();
          failNodes.clear();
          pathExists(succNodeList, parent, 4, succNodes,failNodes);
          resultSet.addResult(succNodes, 1);
          for (String node : succNodes)
            {
            resultSet.getResult(node).addResultInfo(parent);
            }
          for(String node : failNodes) {
            String errMsg = s_gMsgBundle.getMessage("11932", true, new String[]{path, node});
            ErrorDescription errorDesc = new ErrorDescription(errMsg);
            resultSet.addErrorDescription(node, errorDesc);
            resultSet.addResult(node, 3);
            VerificationLogData.log(errMsg);
            if (!quietMode)
              {
              ReportUtil.sureprintln(errMsg);
              }
          }
          }
        // Stop when the ancestor has no separator or ends with one, such as a root, so the walk
        // cannot repeat on the same string. Nodes still failing at that point get no result.
        if (parent.lastIndexOf(FSEP) != -1 && parent.length() != parent.lastIndexOf(FSEP) + 1)
          {
          parent = parent.substring(0, parent.lastIndexOf(FSEP));
          Trace.out("Checking parent: '" + parent + "'     " + parent.length());
          // On Windows a bare drive such as "C:" names that drive's current directory, so FSEP is
          // appended to test the drive root.
          if (parent.length() > 0 && parent.charAt(parent.length() - 1) == (':') && getCurrentOS().toLowerCase().startsWith("windows") && parent.length() == 2)
            {
            parent = new String(parent + FSEP);
            Trace.out("Added '" + FSEP + "' to: '" + parent + "'");
            }
          }
        else
          {
          break;
          }
        }
      }
    else
      {
      return;
      }
    }

  /**
   * Returns the nodes with user equivalence in no fixed order, since it converts a HashSet. When
   * nothing needs checking, the input array is returned unchanged. resultSet may be null; results
   * are then printed rather than recorded.
   */
  public static String[] getUserEquivalentNodes(String nodeList[], ResultSet resultSet)
    {
    Set<String> nodesWithUserEquiv = new HashSet<String>();
    Collection<String> nodesToCheckUserEquiv = getFrameworkSetupNotCheckedNodes(nodeList, nodesWithUserEquiv, resultSet);
    
    if(nodesToCheckUserEquiv.isEmpty()) return nodeList;
    
    Vector<String> failNodeVect = new Vector<String>();
    Vector<String> succNodeVect = new Vector<String>();
    // Unreachable nodes are neither checked nor returned. If none is reachable, the code goes
    // straight to the end and returns whatever the set holds, which can be an empty array rather
    // than null.
    String reachableNodeArr[] = getReachableNodes((String[])nodesToCheckUserEquiv.toArray(new String[0]), resultSet, true);
            
    if(reachableNodeArr!=null && reachableNodeArr.length>0) {
      isUserEquivalence(reachableNodeArr, succNodeVect, failNodeVect);
      nodesWithUserEquiv.addAll(succNodeVect);
    
      // The set also holds any nodes it had before the check, so null is returned only when none
      // of those exist either.
      if (nodesWithUserEquiv.isEmpty())
        {
        ReportUtil.printError(s_msgBundle.getMessage("4008", true) + LSEP + s_msgBundle.getMessage("0007", false) + LSEP);
        if (resultSet != null)
          {
          resultSet.addResult(reachableNodeArr, 2);
          ErrorDescription errDesc = new ErrorDescription("4008", s_msgBundle);
          resultSet.addErrorDescription(errDesc);
          for (String node : reachableNodeArr)
            {
            errDesc = new ErrorDescription(s_msgBundle.getMessage("4098",true, new String[]{node}), s_msgBundle, "4098");
            resultSet.addErrorDescription(node, errDesc);
            }
          }
        return null;
        }
      // Some reachable nodes lack equivalence. Both groups are printed, and each failing node gets
      // status 2 with an error that also names the nodes still verified.
      if (failNodeVect.size() != 0)
        {
        String noEquivMsg = s_msgBundle.getMessage("4009", true);
        String limitedVerMsg = s_msgBundle.getMessage("0008", false);
        String failNodeArr[] = (String[]) failNodeVect.toArray(new String[failNodeVect.size()]);
        String succNodeArr[] = (String[]) succNodeVect.toArray(new String[succNodeVect.size()]);
        ReportUtil.printWarning(noEquivMsg);
        ReportUtil.sureprintNodelist(failNodeVect);
        ReportUtil.sureprintln(limitedVerMsg);
        ReportUtil.sureprintNodelist(succNodeVect);
        if (resultSet == null)
          {
          ReportUtil.reportFormatPrintln(noEquivMsg +strArr2List(failNodeArr, ", "));
          ReportUtil.reportFormatPrintln(limitedVerMsg + strArr2List(succNodeArr, ", "));
          }

        if (resultSet != null && failNodeArr != null && failNodeArr.length != 0)
          {
          resultSet.addResult(failNodeArr, 2);

          for (String node : failNodeArr)
            {
            String nodeNoEquivMsg = noEquivMsg + " " + node;
            ErrorDescription errDesc = new ErrorDescription(nodeNoEquivMsg + LSEP + limitedVerMsg + strArr2List(succNodeArr, ", "));
            resultSet.addErrorDescription(node, errDesc);
            Trace.out("User Equivalence OK for nodes: '" + strArr2List(succNodeArr, ", ") + "'\nError Message: '" + errDesc.getErrorMessage());
            }
          }
        }
    }
    // Status 1 goes to every returned node, including those not checked in this call.
    if(resultSet!=null) resultSet.addResult(nodesWithUserEquiv, 1);
    return (String[]) nodesWithUserEquiv.toArray(new String[0]);
    }

 

}
