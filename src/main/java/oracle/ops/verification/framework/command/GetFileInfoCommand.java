/*
 * Collects ownership, group and permission details for one file, or a tree when "-recurse" is
 * given, on a node. The node-side command writes the details to a file and prints that file's path
 * as its verification value. processOutputFile copies this file to the local destination location,
 * reads it, and deletes both copies. It then parses each FILE-tagged record into a FileInfo stored
 * in a Hashtable keyed by file name. The table is added as result info for callers.
 */
package oracle.ops.verification.framework.command;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import oracle.ops.mgmt.nativesystem.NativeSystem;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.FileInfo;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.GenericUtil;
import oracle.ops.verification.util.ParsingException;

public class GetFileInfoCommand extends VerificationCommand
{
    /**
     * This bundle is used only for the missing-copy message, while read errors use the base
     * class's s_gMsgBundle.
     */
    protected static MessageBundle s_msgBundle = 
        VerificationUtil.getMessageBundle( "Prvf" );
    private static String m_arg1 = "-getfileinfo";
    private static String m_arg2 = "-recurse";
    private String m_configFile;

    public GetFileInfoCommand(String nodeName, String fname)
    {
        this(nodeName, fname, false);

    }

    /**
     * The argument order is "-getfileinfo", the file name, and then "-recurse" only when recursion
     * is requested.
     */
    public GetFileInfoCommand(String nodeName, String fname, boolean recurse)
    {
        super(nodeName, null, null);
        m_configFile = fname;
        String [] args=null;
        if (recurse)
            args = new String[3];
        else
            args = new String[2];
        args[0] = m_arg1;
        args[1] = m_configFile;
        if (recurse)
            args[2] = m_arg2;
        
        super.setArgs(args);
    }

    public boolean execute()
    {
        Trace.out("GetFileInfoCommand::Inside execute() " + Thread.currentThread().getName());
        boolean bResult = super.execute();
        Result result = this.getResult();
        if (!bResult) 
        {
            String trcTxt = "super.execute() failed for GetFileInfoCommand...";
            Trace.out(trcTxt);
            result.addTraceInfo(trcTxt);
            result.addErrorInfo("checking file version failed");
            result.setStatus(2);
            return false;
        }
        
        // Only base status 1 leads to copying and parsing. Any other status is forced to 2, yet
        // execute still returns true.
        if (result.getStatus()== 1)
        {
            // The output holds the name of the file with the file info on the node
            String[] resultString = getCommandResult().getResultString();
            String output = VerificationUtil.fetchVerificationValue( 
                    VerificationUtil.strArr2String(resultString) );
            // The verification value is assumed to be non-null, because trim() is called on it
            // directly.
            String outputFileName = output.trim();
            result.addResultInfo( 
                    processOutputFile( outputFileName, m_node, result ) );
        }
        else
        {
            result.setStatus(2); 
        }
        
        return true;
    }

    /**
     * The method copies the output file that contains the file info from the 
     * node to the local node and returns the hashtable with FileInfo object as the 
     * value and file name as the key.
     */
    public static Hashtable<String, FileInfo> processOutputFile( String outputFileName, String node, Result result )
    {
        NativeSystem nativeSys = ( new SystemFactory() ).CreateSystem();
        String output = "";
        Hashtable<String, FileInfo> fileList = new Hashtable<String, FileInfo>();
        
        // The short name is everything after the last local File.separator, or the whole path if
        // none exists. For example, "/tmp/x/info.out" becomes "info.out", and the copy lands at
        // getDestLoc() + node + ".info.out". Prefixing the node name keeps copies from different
        // nodes apart.
        String shortFileName = outputFileName.substring( outputFileName.lastIndexOf( File.separator ) + 1);
        String destinationFileName = VerificationUtil.getDestLoc() + node + "." + shortFileName;
        
        nativeSys.copyFile(node, outputFileName, 
                "localnode", destinationFileName);
        File destinationFile = new File(destinationFileName);
        // copyFile's outcome is judged only by whether the local copy exists. A missing copy gives
        // status 2 and an empty table.
        if ( ! destinationFile.exists() )
        {
            result.setStatus(2); 
            ErrorDescription errorDesc = new ErrorDescription(
                    s_msgBundle.getMessage( "5311", true, new String[]{ destinationFileName, node } ) );
            result.addErrorDescription(errorDesc);
            return fileList;
        }
        
        StringBuffer outputBuffer = new StringBuffer();
        
        try
        {
            BufferedReader destinationFileBR = new BufferedReader(new FileReader(destinationFile));
    
            // Read the copied output file
            String line;
            // readLine strips line terminators, so the lines are concatenated with no separator
            // between them.
            while ( (line = destinationFileBR.readLine() ) != null )
            {
                outputBuffer.append(line);
            }
            
            destinationFileBR.close();
            output = outputBuffer.toString();
            
            Trace.out( output );
        }
        catch ( FileNotFoundException e )
        {
            result.setStatus(2); 
            ErrorDescription errorDesc = new ErrorDescription(
                    s_gMsgBundle.getMessage( "5311", true, new String[]{ destinationFileName, node } ) );
            result.addErrorDescription( errorDesc );
            return fileList;
        }
        catch ( IOException e )
        {
            result.setStatus( 2 );
            ErrorDescription errorDesc = new ErrorDescription(
                    s_gMsgBundle.getMessage( "5311", true, new String[] {destinationFileName, node} ) );
            result.addErrorDescription( errorDesc );
            return fileList;
        }
        finally
        {
            // Both the node's file and the local copy are removed on every path once the read is
            // attempted, including the read-failure returns above.
            nativeSys.removeFile(node, outputFileName);
            nativeSys.removeFile("localnode", destinationFileName);
        }
        
        Vector infStrs = null;
        try
        {
            // The output is treated as one string and split into FILE-tagged records. Each
            // record's fields are looked up by key name.
            output = output.replaceAll( "\n", "" );
            infStrs = GenericUtil.getAllStrByTags( output, TAG_FILE );
            for ( Object fmtdObj : infStrs )
            {
                String fmtdStr = ( String )fmtdObj;
                FileInfo fileInfo = new FileInfo();
                fileInfo.setStatus( GenericUtil.getValueByKey( fmtdStr, "STATUS" ) );
                fileInfo.setErrorString( GenericUtil.getValueByKey( fmtdStr, "ERROR" ) );
                fileInfo.setFileName( GenericUtil.getValueByKey( fmtdStr, "NAME" ) );
                fileInfo.setFileOwner( GenericUtil.getValueByKey( fmtdStr, "USER" ) );
                fileInfo.setFileGroup( GenericUtil.getValueByKey( fmtdStr, "GROUP" ) );
                fileInfo.setFilePermissions( GenericUtil.getValueByKey( fmtdStr, "PERMISSIONS" ) );
                // Records with a blank NAME are dropped. A duplicate name overwrites the earlier
                // entry.
                if ( VerificationUtil.isStringGood( fileInfo.getFileName() ) )
                {
                    fileList.put( fileInfo.getFileName(), fileInfo );
                }
            }
        }
        catch(ParsingException p)
        {
            // Entries parsed before the ParsingException are kept, so the caller receives a
            // partial table with status 2.
            Trace.out( p );
            result.setStatus( 2 );
            result.addTraceInfo( "Parsing of the output failed" );
            result.addErrorInfo("GetFileInfoCommand failed");
        }
        
        return fileList;
        
    }
    private static final String TAG_FILE = "FILE";
}
