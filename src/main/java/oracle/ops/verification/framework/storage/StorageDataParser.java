/*
 * Turns the tagged text returned by remote storage-query commands, held in a VerificationCommand,
 * into StorageData objects and error descriptions. There are two main paths. Discovery calls
 * parseDataFromExectask with a StorageType; it switches to a list parser that appends items to the
 * caller's list and returns errors. A single supplied path calls parseDataFromExectask with an id;
 * it reads the type and names from tags and dispatches through parseStorageData to a per-type
 * parser. Most list-capable types share one list method with both paths, and the single path keeps
 * the first item. The OS fields and m_isDiscovery, fixed at construction, choose tag sets and
 * decide whether empty output counts as an error.
 */
package oracle.ops.verification.framework.storage;

import static oracle.ops.verification.framework.util.VerificationUtil.errDescCol2errMsgStr;
import static oracle.ops.verification.framework.util.VerificationUtil.fetchExecutionDetailsMessage;
import static oracle.ops.verification.framework.util.VerificationUtil.fetchTextByTags;
import static oracle.ops.verification.framework.util.VerificationUtil.isStringGood;
import static oracle.ops.verification.framework.util.VerificationUtil.strList2List;
import static oracle.ops.verification.framework.util.VerificationUtil.traceAndLog;
import static oracle.ops.verification.util.GenericUtil.getAllStrByTags;
import static oracle.ops.verification.util.GenericUtil.getFieldsByTags;
import static oracle.ops.verification.util.GenericUtil.getIntFieldsByTags;
import static oracle.ops.verification.util.GenericUtil.getIntValueByKey;
import static oracle.ops.verification.util.GenericUtil.getMidStrNoCase;
import static oracle.ops.verification.util.GenericUtil.getNextStrNoCase;
import static oracle.ops.verification.util.GenericUtil.getValueByKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.cluster.verification.StorageSize;
import oracle.cluster.verification.StorageType;
import oracle.cluster.verification.StorageUnit;
import oracle.cluster.verification.VerificationError;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.Entity;
import oracle.ops.verification.framework.engine.EntityStatus;
import oracle.ops.verification.framework.engine.EntityType;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.engine.factory.context.GlobalVerificationContext;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzer;
import oracle.ops.verification.framework.nativesystem.ExecutionAnalyzerFactory;
import oracle.ops.verification.framework.util.VerificationUtil;
import oracle.ops.verification.util.ParsingException;

/**
 * 
 * Parses the output of exectask -getstorage
 * 
 */
public class StorageDataParser implements VerificationConstants,
        StorageConstants {
    /**
     * Bundle used for the vfyCode-specific messages built in getExecErrorsMap and
     * getDiskVersionErrMsg; the second bundle below supplies the per-path and per-node failure
     * headers and the generic tag message.
     */
    protected static MessageBundle s_msgBundle = VerificationUtil
            .getMessageBundle("Prvf");
    protected static MessageBundle s_gMsgBundle = VerificationUtil
            .getMessageBundle("Prvg");

    /**
     * Generic message loaded once per parser instance. It is appended after most parse failures
     * and used alone when a parse produces nothing usable, so every failure text ends with the
     * same tail.
     */
    String m_errMsgExecTags = s_gMsgBundle.getMessage("0801", true);
    /**
     * Map key in getExecErrorsMap for vfyCode messages that no EntityType case claims.
     * getGlobalErrors reads back only this key.
     */
    final static String GLOBAL_ERR = "GLOBAL";

    /**
     * Platform facts are evaluated once per instance. m_osType picks the Unix disk tag set and the
     * AIX or other LVM line formats. m_isUnix picks between the Unix and Windows tag layouts and
     * whether the Unix-only filesystem fields are read.
     */
    VerificationConstants.OSType m_osType = VerificationUtil
            .getSupportedOSPlatform();
    boolean m_isUnix = new SystemFactory().CreateSystem().isUnixSystem();
    GlobalVerificationContext m_gCtx = GlobalVerificationContext.getInstance();
    /**
     * Context supplied by the caller; it is read here only for the discovery flag.
     */
    StorageCheckContext m_scCtx;
    /**
     * Copied from the context in the constructor, so a later change to the context's discovery
     * setting is not seen by this parser. When true, an empty result set counts as success, disk
     * IDs come from the output, and getExecErrorsMap drops vfyCode messages not marked
     * okForDiscover.
     */
    boolean m_isDiscovery;

    /**
     * Constructor
     */
    public StorageDataParser(StorageCheckContext scCtx) {
        // scCtx must be non-null because isDiscovery is called on it immediately.
        m_scCtx = scCtx;
        m_isDiscovery = m_scCtx.isDiscovery();
    }

    /**
     * Parses output of exectask and adds the discovered storage to sdList
     * 
     * @param type
     * @param vfyCmd
     * @param rslt
     * @param sdList
     */
    @SuppressWarnings("unchecked")
    public void parseDataFromExectask(StorageType type,
            VerificationCommand vfyCmd, Result rslt, List<StorageData> sdList) {

        // Discovery entry point. The outcome goes only into rslt, as a status plus at most one
        // combined ErrorDescription, while discovered items are appended to the caller-owned
        // sdList. Three gates run before any type-specific parsing: the command status must be 1,
        // vfyCode must be 0, and the output must be non-blank.
        String node = vfyCmd.getNode();
        // Header naming the storage type and node; every error this method adds to rslt starts
        // with it.
        String discoverFailMsg = s_gMsgBundle.getMessage("0811", true,
                new String[] { type.name(), node });
        List<ErrorDescription> listOfErrors = new ArrayList<ErrorDescription>();
        Result result = vfyCmd.getResult();

        traceAndLog("type=%s ; node=%s ; status=%s", type.name(), node,
                Result.resultStatusString(result.getStatus()));

        // The command itself did not finish with status 1, so there is nothing to parse. rslt gets
        // status 2 and one error made of the header plus the generic tag message, and sdList is
        // left untouched.
        if (result.getStatus() != 1) {
            traceAndLog("exectask -getstinfo command was not executed successfully");
            rslt.setStatus(2);
            rslt.addErrorDescription(new ErrorDescription(discoverFailMsg
                    + LSEP + m_errMsgExecTags));
            return;
        }

        int vfyCode = vfyCmd.getVfyCode();
        traceAndLog("vfyCode='%s'", vfyCode);
        // A non-zero vfyCode is not treated as a hard failure. If getExecErrors yields messages,
        // they are joined by LSEP onto the header in a single warning-flagged description with
        // status 4. If it yields none, the call quietly succeeds with status 1 and no items. For
        // example, in discovery mode vfyCode 18 is not okForDiscover, so getExecErrorsMap returns
        // an empty map and this branch sets status 1.
        if (vfyCode != 0) {
            List<String> msgListExec = getExecErrors(vfyCmd);
            if (msgListExec.size() > 0) {
                String errMsg = discoverFailMsg;
                for (String msg : msgListExec) {
                    errMsg += LSEP + msg;
                }
                rslt.setStatus(4);
                ErrorDescription errDesc = new ErrorDescription(errMsg);
                errDesc.setWarning();
                rslt.addErrorDescription(errDesc);
                return;
            } else {
                rslt.setStatus(1);
                return;
            }
        }

        // Non-blank output is required from here on. Blank output under vfyCode 0 is treated as
        // nothing discovered and gets status 1, not an error.
        String vfyOutput = vfyCmd.getOutput();
        traceAndLog("vfyOutput='%s'", vfyOutput);

        if (!isStringGood(vfyOutput)) {
            traceAndLog("No discovery output found on node "
                    + "'%s' for VRES==0", node);
            rslt.setStatus(1);
            return;
        }

        // Call methods depending on the type of storage being discovered
        traceAndLog("Calling storage type specific parsing method...");
        // Each case helper appends what it parsed to sdList and returns its errors instead of
        // touching rslt. Types without a case, such as FILESYSTEM or ACFS, reach the default
        // branch. There the error list stays empty, so the result is status 1 with no new items.
        switch (type) {
        case NFS:
            listOfErrors = parseNFSData(vfyCmd, sdList);
            break;
        case DISK:
            listOfErrors = parseDiskData(vfyCmd, sdList);
            break;
        case OCFS:
            listOfErrors = parseOCFSData(vfyCmd, sdList);
            break;
        case OCFS2:
            listOfErrors = parseOCFS2Data(vfyCmd, sdList);
            break;
        case GPFS:
            listOfErrors = parseGPFSData(vfyCmd, sdList);
            break;
        case LVMDG:
            listOfErrors = parseLvmDGData(vfyCmd, sdList);
            break;
        case LVMLV:
            listOfErrors = parseLvmLVData(vfyCmd, sdList);
            break;
        case VXDG:
            listOfErrors = parseVxDGData(vfyCmd, sdList);
            break;
        case VXVOLUME:
            listOfErrors = parseVxVLData(vfyCmd, sdList);
            break;
        default:
            traceAndLog("Discovery of type '%s' is not supported", type.name());
            break;
        }

        // Look for errors while parsing retrieved data
        traceAndLog("Count of errors found in discovery = "
                + listOfErrors.size());
        // Any helper error turns the whole call into status 2 with every message flattened by
        // errDescCol2errMsgStr under the header. Items a helper already appended stay in sdList.
        // For example, parseDiskData adds the good disks and still reports the bad ones. The count
        // traced on success is the size of sdList, which includes entries the caller put there
        // before.
        if (listOfErrors.size() > 0) {
            rslt.setStatus(2);
            rslt.addErrorDescription(new ErrorDescription(discoverFailMsg
                    + LSEP + errDescCol2errMsgStr(listOfErrors)));
        } else {
            traceAndLog("Count of StorageData items on node '%s' = %s", node,
                    sdList.size());
            rslt.setStatus(1);
        }
        return;

    }

    /**
     * Discovery of every disk in one node's output. Each disk block goes through parseDiskTags
     * with the placeholder path "UNKNOWN". On Unix discovery the ID is then replaced by DISK_NAME,
     * and on Windows by the disk-number name. A disk is kept when its only errors are signature
     * errors, so a disk with an invalid signature still appears in sdList.
     */
    @SuppressWarnings("unchecked")
    List<ErrorDescription> parseDiskData(VerificationCommand vfyCmd,
            List<StorageData> sdList) {

        List<ErrorDescription> listOfErrors = new ArrayList<ErrorDescription>();

        String node = vfyCmd.getNode();

        int vfyCode = vfyCmd.getVfyCode();
        traceAndLog("node=" + node + "; vfyCode=" + vfyCode);
        // Repeats the caller's vfyCode gate so that a direct call with a non-zero code returns no
        // errors and adds no disks.
        if (vfyCode != 0) {
            traceAndLog("Reached here with vfyCode='%s'; Discovery skipped",
                    vfyCode);
            return listOfErrors;
        }

        String output = vfyCmd.getOutput();
        traceAndLog("OUTPUT:" + LSEP + output + LSEP);
        Vector<String> diskStrings = null;
        try {
            // Unix output wraps each disk in DISK tags, and Windows output uses DISKBEGIN and
            // DISKEND markers. The Windows NUMDISKS value is only traced, but a ParsingException
            // while reading it still aborts the whole disk list.
            if (m_isUnix) {
                traceAndLog("Parsing for disks in Unix");
                diskStrings = getAllStrByTags(output, "DISK");
            } else {
                traceAndLog("Parsing for disks in Windows");
                int numDisks = getIntValueByKey(output, "NUMDISKS");
                traceAndLog("Number of disks = '%s'", numDisks);
                diskStrings = getAllStrByTags(output, "DISKBEGIN", "DISKEND");
            }
        } catch (ParsingException pe) {
            traceAndLog("Problem parsing the string " + "'" + output + "'"
                    + LSEP + pe.getMessage());
            Trace.out(pe);
            String errMsg = m_errMsgExecTags + LSEP + pe.getMessage();
            listOfErrors.add(new ErrorDescription(errMsg));
            return listOfErrors;
        }

        traceAndLog("Count of elements in diskStrings = '%s'",
                diskStrings.size());

        Iterator<String> diskIter = diskStrings.iterator();
        while (diskIter.hasNext()) {
            String diskStr = diskIter.next();
            traceAndLog("Parsing DISK data from: '" + diskStr + "'");
            StorageData diskData = parseDiskTags(vfyCmd, "UNKNOWN", diskStr,
                    node);
            List<ErrorDescription> diskErrList = diskData.getErrors();
            int countAllErrs = diskErrList.size();
            int countSignErrs = diskData.getStorageSignature().getErrors()
                    .size();

            // Here errors is an accumulation of signature and other errors
            // So we need to compare the count of signature errors with the
            // total list count to decide if there are other errors.
            if (countAllErrs > 0 && countAllErrs != countSignErrs) {
                // Worked cases for the comparison above: two errors, both from the signature, give
                // 2 == 2, so the disk is added with its INVALID signature entity. One signature
                // error plus one size error give 2 != 1, so only the errors are kept and the disk
                // is skipped. No errors at all also reach the add branch.
                listOfErrors.addAll(diskErrList);
                continue;
            } else {
                traceAndLog("Discovered DISK storage '%s' on node '%s'",
                        diskData.getID(), node);
                sdList.add(diskData);
            }

        }

        return listOfErrors;
    }

    /**
     * Adapter between the shared GPFS list parser and discovery. A scratch Result carries the list
     * parser's status. On any status other than 1 its errors are cast to ErrorDescription and
     * returned, and nothing is appended. Otherwise every parsed item is appended. The cast holds
     * because the list parser adds only ErrorDescription objects.
     */
    @SuppressWarnings("unchecked")
    List<ErrorDescription> parseGPFSData(VerificationCommand vfyCmd,
            List<StorageData> sdList) {

        String node = vfyCmd.getNode();
        String outputStr = vfyCmd.getOutput();
        List<ErrorDescription> listOfErrors = new ArrayList<ErrorDescription>();

        traceAndLog("node=" + node);
        Result rslt = new Result(node);
        List<GPFSData> listGPFS = parseGPFSDataList(outputStr, node, rslt);

        if (rslt.getStatus() != 1) {
            traceAndLog("GPFS storage information was not "
                    + "retrieved successfully");
            for (VerificationError vErr : rslt.getErrors()) {
                listOfErrors.add((ErrorDescription) vErr);
            }
        } else {
            for (GPFSData stData : listGPFS) {
                sdList.add(stData);
            }
        }

        return listOfErrors;
    }

    /**
     * Same adapter shape as the GPFS one, over parseOCFSDataList. In discovery a NUMOCFS of 0
     * yields status 1 and an empty list, so nothing is added and no error is returned.
     */
    @SuppressWarnings("unchecked")
    List<ErrorDescription> parseOCFSData(VerificationCommand vfyCmd,
            List<StorageData> sdList) {

        String node = vfyCmd.getNode();
        String outputStr = vfyCmd.getOutput();
        List<ErrorDescription> listOfErrors = new ArrayList<ErrorDescription>();

        traceAndLog("node=" + node);
        Result rslt = new Result(node);
        List<OCFSData> listOCFS = parseOCFSDataList(outputStr, node, rslt);

        if (rslt.getStatus() != 1) {
            traceAndLog("OCFS storage information was not "
                    + "retrieved successfully");
            for (VerificationError vErr : rslt.getErrors()) {
                listOfErrors.add((ErrorDescription) vErr);
            }
        } else {
            for (OCFSData stData : listOCFS) {
                sdList.add(stData);
            }
        }

        return listOfErrors;
    }

    /**
     * Same adapter shape over parseOCFS2DataList. Any single volume whose mount or filesystem
     * details fail makes the list parser return empty, so no OCFS2 volume from this node is added.
     */
    @SuppressWarnings("unchecked")
    List<ErrorDescription> parseOCFS2Data(VerificationCommand vfyCmd,
            List<StorageData> sdList) {

        String node = vfyCmd.getNode();
        String outputStr = vfyCmd.getOutput();
        List<ErrorDescription> listOfErrors = new ArrayList<ErrorDescription>();

        traceAndLog("node=" + node);
        Result rslt = new Result(node);
        List<OCFS2Data> listOCFS2 = parseOCFS2DataList(outputStr, node, rslt);

        if (rslt.getStatus() != 1) {
            traceAndLog("OCFS2 storage information was not "
                    + "retrieved successfully");
            for (VerificationError vErr : rslt.getErrors()) {
                listOfErrors.add((ErrorDescription) vErr);
            }
        } else {
            for (OCFS2Data stData : listOCFS2) {
                sdList.add(stData);
            }
        }

        return listOfErrors;
    }

    /**
     * Single-path LVM volume group lookup. It returns the first parsed group, which carries the
     * parsed name rather than id. A list failure, or an empty list under status 1, returns a
     * placeholder built from id that carries the errors, so callers always get a non-null object.
     */
    LvmDGData parseLvmDGData(VerificationCommand vfyCmd, String id) {
        String node = vfyCmd.getNode();
        String outputStr = vfyCmd.getOutput();

        traceAndLog("node=" + node + "; id=" + id);
        LvmDGData lvmDGData = new LvmDGData(id);

        Result rslt = new Result(node);
        List<LvmDGData> listLvmDG = parseLvmDGDataList(outputStr, node, rslt);

        if (rslt.getStatus() != 1) {
            traceAndLog("LvmDG storage " + "information was not retrieved "
                    + "successfully");
            for (VerificationError vErr : rslt.getErrors()) {
                lvmDGData.addErrDesc((ErrorDescription) vErr);
            }
            return lvmDGData;
        } else if (listLvmDG.isEmpty()) {
            lvmDGData.addErrDesc(new ErrorDescription(m_errMsgExecTags));
            return lvmDGData;
        } else {
            return listLvmDG.get(0);
        }
    }

    /**
     * Discovery adapter for LVM volume groups, with the same status check and error cast as the
     * other list adapters.
     */
    @SuppressWarnings("unchecked")
    List<ErrorDescription> parseLvmDGData(VerificationCommand vfyCmd,
            List<StorageData> sdList) {

        String node = vfyCmd.getNode();
        String outputStr = vfyCmd.getOutput();
        List<ErrorDescription> listOfErrors = new ArrayList<ErrorDescription>();

        traceAndLog("node=" + node);
        Result rslt = new Result(node);
        List<LvmDGData> listLvmDG = parseLvmDGDataList(outputStr, node, rslt);

        if (rslt.getStatus() != 1) {
            traceAndLog("LvmDG storage information was not "
                    + "retrieved successfully");
            for (VerificationError vErr : rslt.getErrors()) {
                listOfErrors.add((ErrorDescription) vErr);
            }
        } else {
            for (LvmDGData stData : listLvmDG) {
                sdList.add(stData);
            }
        }

        return listOfErrors;
    }

    /**
     * AIX output is one whitespace-separated group per line. Every other OS is parsed with the
     * pipe-separated format, which can spread one group over several lines.
     */
    List<LvmDGData> parseLvmDGDataList(String output, String node, Result rslt) {
        if (m_osType == OSType.AIX) {
            return parseLvmDGDataListAIX(output, node, rslt);
        } else {
            return parseLvmDGDataListHPUX(output, node, rslt);
        }
    }

    /**
     * Each line must hold at least a name and an id separated by whitespace; further tokens are
     * ignored. One short line makes nextToken throw, and the catch turns the whole parse into
     * status 2 with an empty list. For example, "vg1 a1\n\nvg2 b2" fails on the blank middle line.
     * Empty output also fails, because "".split("\n") returns one empty line.
     */
    List<LvmDGData> parseLvmDGDataListAIX(String output, String node,
            Result rslt) {
        traceAndLog("node=%s output=%s", node, output);
        List<LvmDGData> listLvmDG = new ArrayList<LvmDGData>();
        List<LvmDGData> emptyList = new ArrayList<LvmDGData>();
        String[] resultLines = output.split("\n");

        try {
            for (int i = 0; i < resultLines.length; i++) {
                String currLine = resultLines[i];
                traceAndLog("currLine=" + currLine);
                StringTokenizer stLine = new StringTokenizer(currLine);
                String gname = stLine.nextToken();
                String dgid = stLine.nextToken();
                LvmDGData dgData = new LvmDGData(gname, dgid);
                traceAndLog("added: " + dgData);
                listLvmDG.add(dgData);
            }
        } catch (Exception e) {
            traceAndLog("Problem parsing the string " + LSEP + e.getMessage());
            Trace.out(e);
            rslt.setStatus(2);
            String errMsg = m_errMsgExecTags + LSEP + e.getMessage();
            rslt.addErrorDescription(new ErrorDescription(errMsg));
            return emptyList;
        }

        rslt.setStatus(1);
        return listLvmDG;
    }

    /**
     * Lines look like name|pvid|pvpath, and blank or pipe-free lines are skipped. Consecutive
     * lines with the same group name add physical volumes to one object, while a new name starts a
     * new object. Grouping depends on lines for a group being adjacent: "a|1|p, b|2|q, a|3|r"
     * gives three objects, two of them named a. StringTokenizer skips empty fields, so "a||p" has
     * only two tokens and fails the whole parse.
     */
    List<LvmDGData> parseLvmDGDataListHPUX(String output, String node,
            Result rslt) {
        traceAndLog("node=%s output=%s", node, output);
        List<LvmDGData> listLvmDG = new ArrayList<LvmDGData>();
        List<LvmDGData> emptyList = new ArrayList<LvmDGData>();
        LvmDGData dgData = null;
        String gnameSaved = null;
        String[] resultLines = output.split("\n");

        try {
            for (int i = 0; i < resultLines.length; i++) {
                String currLine = resultLines[i];
                traceAndLog("currLine=" + currLine);
                if (!isStringGood(currLine) || currLine.indexOf('|') == -1)
                    continue;
                StringTokenizer stLine = new StringTokenizer(currLine, "|");
                String gname = stLine.nextToken();
                String pvID = stLine.nextToken();
                String pvPath = stLine.nextToken();

                // gnameSaved and dgData are always assigned together, so a non-null saved name
                // guarantees dgData is non-null when addPV runs.
                if (gnameSaved != null && gnameSaved.equals(gname)) {
                    traceAndLog("Adding PV details ID: '%s' PATH: '%s'", pvID,
                            pvPath);
                    dgData.addPV(pvID, pvPath);
                } else {
                    if (dgData != null) {
                        traceAndLog("Completed dgData :" + dgData);
                    }
                    traceAndLog(
                            "Creating LvmDGData using VG: '%s' PV-ID: '%s' PV-PATH: '%s'",
                            gname, pvID, pvPath);
                    dgData = new LvmDGData(gname, pvID, pvPath);
                    gnameSaved = gname;
                    listLvmDG.add(dgData);
                }
            }
        } catch (Exception e) {
            traceAndLog("Problem parsing the string " + LSEP + e.getMessage());
            Trace.out(e);
            rslt.setStatus(2);
            String errMsg = m_errMsgExecTags + LSEP + e.getMessage();
            rslt.addErrorDescription(new ErrorDescription(errMsg));
            return emptyList;
        }

        rslt.setStatus(1);
        return listLvmDG;
    }

    /**
     * Single-path LVM logical volume lookup. It follows the same first-item-or-placeholder rule as
     * the volume group version, with the placeholder built from id.
     */
    LvmLVData parseLvmLVData(VerificationCommand vfyCmd, String id) {
        String node = vfyCmd.getNode();
        String outputStr = vfyCmd.getOutput();

        traceAndLog("node=" + node + "; id=" + id);
        LvmLVData lvmLVData = new LvmLVData(id);

        Result rslt = new Result(node);
        List<LvmLVData> listLvmLV = parseLvmLVDataList(outputStr, node, rslt);

        if (rslt.getStatus() != 1) {
            traceAndLog("LvmLV storage information " + "was not retrieved "
                    + "successfully");
            for (VerificationError vErr : rslt.getErrors()) {
                lvmLVData.addErrDesc((ErrorDescription) vErr);
            }
            return lvmLVData;
        } else if (listLvmLV.isEmpty()) {
            lvmLVData.addErrDesc(new ErrorDescription(m_errMsgExecTags));
            return lvmLVData;
        } else {
            return listLvmLV.get(0);
        }
    }

    /**
     * Discovery adapter for LVM logical volumes.
     */
    @SuppressWarnings("unchecked")
    List<ErrorDescription> parseLvmLVData(VerificationCommand vfyCmd,
            List<StorageData> sdList) {

        String node = vfyCmd.getNode();
        String outputStr = vfyCmd.getOutput();
        List<ErrorDescription> listOfErrors = new ArrayList<ErrorDescription>();

        traceAndLog("node=" + node);
        Result rslt = new Result(node);
        List<LvmLVData> listLvmLV = parseLvmLVDataList(outputStr, node, rslt);

        if (rslt.getStatus() != 1) {
            traceAndLog("LvmLV storage information was not "
                    + "retrieved successfully");
            for (VerificationError vErr : rslt.getErrors()) {
                listOfErrors.add((ErrorDescription) vErr);
            }
        } else {
            for (LvmLVData stData : listLvmLV) {
                sdList.add(stData);
            }
        }

        return listOfErrors;
    }

    /**
     * Same OS split as for volume groups: AIX takes one line per volume, and the other platforms
     * take pipe-separated lines.
     */
    List<LvmLVData> parseLvmLVDataList(String output, String node, Result rslt) {
        if (m_osType == OSType.AIX) {
            return parseLvmLVDataListAIX(output, node, rslt);
        } else {
            return parseLvmLVDataListHPUX(output, node, rslt);
        }
    }

    /**
     * Same per-line contract as the AIX group parser: the first token is the name and the second
     * the uuid, and any line with fewer than two tokens fails the whole list.
     */
    List<LvmLVData> parseLvmLVDataListAIX(String output, String node,
            Result rslt) {
        traceAndLog("node=%s output=%s", node, output);
        List<LvmLVData> listLvmLV = new ArrayList<LvmLVData>();
        List<LvmLVData> emptyList = new ArrayList<LvmLVData>();
        String[] resultLines = output.split("\n");

        try {
            for (int i = 0; i < resultLines.length; i++) {
                String currLine = resultLines[i];
                traceAndLog("currLine=" + currLine);
                StringTokenizer stLine = new StringTokenizer(currLine);
                String name = stLine.nextToken();
                String uuid = stLine.nextToken();
                LvmLVData lvData = new LvmLVData(name, uuid);
                traceAndLog("added: " + lvData);
                listLvmLV.add(lvData);
            }
        } catch (Exception e) {
            traceAndLog("Problem parsing the string " + LSEP + e.getMessage());
            Trace.out(e);
            rslt.setStatus(2);
            String errMsg = m_errMsgExecTags + LSEP + e.getMessage();
            rslt.addErrorDescription(new ErrorDescription(errMsg));
            return emptyList;
        }

        rslt.setStatus(1);
        return listLvmLV;
    }

    /**
     * Same grouping rule as the pipe-separated group parser. Adjacent lines with the same first
     * field are merged by addPV into one LvmLVData, and a line with fewer than three non-empty
     * fields fails the whole list.
     */
    List<LvmLVData> parseLvmLVDataListHPUX(String output, String node,
            Result rslt) {
        traceAndLog("node=%s output=%s", node, output);
        List<LvmLVData> listLvmLV = new ArrayList<LvmLVData>();
        List<LvmLVData> emptyList = new ArrayList<LvmLVData>();
        LvmLVData lvData = null;
        String nameSaved = null;
        String[] resultLines = output.split("\n");

        try {
            for (int i = 0; i < resultLines.length; i++) {
                String currLine = resultLines[i];
                traceAndLog("currLine=" + currLine);
                if (!isStringGood(currLine) || currLine.indexOf('|') == -1)
                    continue;
                StringTokenizer stLine = new StringTokenizer(currLine, "|");
                String name = stLine.nextToken();
                String pvID = stLine.nextToken();
                String pvPath = stLine.nextToken();

                if (nameSaved != null && nameSaved.equals(name)) {
                    traceAndLog("Adding PV details ID: '%s' PATH: '%s'", pvID,
                            pvPath);
                    lvData.addPV(pvID, pvPath);
                } else {
                    if (lvData != null) {
                        traceAndLog("Completed lvData :" + lvData);
                    }
                    traceAndLog(
                            "Creating LvmLVData using VG: '%s' PV-ID: '%s' PV-PATH: '%s'",
                            name, pvID, pvPath);
                    lvData = new LvmLVData(name, pvID, pvPath);
                    nameSaved = name;
                    listLvmLV.add(lvData);
                }
            }
        } catch (Exception e) {
            traceAndLog("Problem parsing the string " + LSEP + e.getMessage());
            Trace.out(e);
            rslt.setStatus(2);
            String errMsg = m_errMsgExecTags + LSEP + e.getMessage();
            rslt.addErrorDescription(new ErrorDescription(errMsg));
            return emptyList;
        }

        rslt.setStatus(1);
        return listLvmLV;
    }

    /**
     * Single-path disk group lookup. On a failed list parse it returns a placeholder built from id
     * carrying the errors. Otherwise it returns the first parsed line.
     */
    VxDGData parseVxDGData(VerificationCommand vfyCmd, String id) {
        String node = vfyCmd.getNode();
        String outputStr = vfyCmd.getOutput();

        traceAndLog("node=" + node + "; id=" + id);
        VxDGData vxDGData = new VxDGData(id);

        Result rslt = new Result(node);
        List<VxDGData> listVxDG = parseVxDGDataList(outputStr, node, rslt);

        if (rslt.getStatus() != 1) {
            traceAndLog("VxDG storage information " + "was not retrieved "
                    + "successfully");
            for (VerificationError vErr : rslt.getErrors()) {
                vxDGData.addErrDesc((ErrorDescription) vErr);
            }
            return vxDGData;
        } else {
            return listVxDG.get(0);
        }
    }

    /**
     * Discovery adapter for Vx disk groups.
     */
    @SuppressWarnings("unchecked")
    List<ErrorDescription> parseVxDGData(VerificationCommand vfyCmd,
            List<StorageData> sdList) {

        String node = vfyCmd.getNode();
        String outputStr = vfyCmd.getOutput();
        List<ErrorDescription> listOfErrors = new ArrayList<ErrorDescription>();

        traceAndLog("node=" + node);
        Result rslt = new Result(node);
        List<VxDGData> listVxDG = parseVxDGDataList(outputStr, node, rslt);

        if (rslt.getStatus() != 1) {
            traceAndLog("VxDG storage information was not "
                    + "retrieved successfully");
            for (VerificationError vErr : rslt.getErrors()) {
                listOfErrors.add((ErrorDescription) vErr);
            }
        } else {
            for (VxDGData stData : listVxDG) {
                sdList.add(stData);
            }
        }

        return listOfErrors;
    }

    /**
     * Each line is read positionally by whitespace token: the second token is the group name and
     * the sixth the group id. Tokens one, three, four and five are skipped. For example, "a dg01 c
     * d e 1234" gives name dg01 and id 1234. A line with fewer than six tokens, including a blank
     * line, fails the whole list.
     */
    List<VxDGData> parseVxDGDataList(String output, String node, Result rslt) {
        traceAndLog("node=%s output=%s", node, output);
        List<VxDGData> listVxDG = new ArrayList<VxDGData>();
        List<VxDGData> emptyList = new ArrayList<VxDGData>();
        String[] resultLines = output.split("\n");

        try {
            for (int i = 0; i < resultLines.length; i++) {
                String currLine = resultLines[i];
                traceAndLog("currLine=" + currLine);
                StringTokenizer stLine = new StringTokenizer(currLine);
                stLine.nextToken();
                String name = stLine.nextToken();
                stLine.nextToken();
                stLine.nextToken();
                stLine.nextToken();
                String dgid = stLine.nextToken();
                VxDGData dgData = new VxDGData(name, dgid);
                traceAndLog("added: " + dgData);
                listVxDG.add(dgData);
            }
        } catch (Exception e) {
            traceAndLog("Problem parsing the string " + LSEP + e.getMessage());
            Trace.out(e);
            rslt.setStatus(2);
            String errMsg = m_errMsgExecTags + LSEP + e.getMessage();
            rslt.addErrorDescription(new ErrorDescription(errMsg));
            return emptyList;
        }

        rslt.setStatus(1);
        return listVxDG;
    }

    /**
     * Single-path volume lookup with the same placeholder-on-failure rule as the disk group
     * version.
     */
    VxVLData parseVxVLData(VerificationCommand vfyCmd, String id) {
        String node = vfyCmd.getNode();
        String outputStr = vfyCmd.getOutput();

        traceAndLog("node=" + node + "; id=" + id);
        VxVLData vxVLData = new VxVLData(id);

        Result rslt = new Result(node);
        List<VxVLData> listVxVL = parseVxVLDataList(outputStr, node, rslt);

        if (rslt.getStatus() != 1) {
            traceAndLog("VxVL storage information " + "was not retrieved "
                    + "successfully");
            for (VerificationError vErr : rslt.getErrors()) {
                vxVLData.addErrDesc((ErrorDescription) vErr);
            }
            return vxVLData;
        } else {
            return listVxVL.get(0);
        }
    }

    /**
     * Discovery adapter for Vx volumes.
     */
    @SuppressWarnings("unchecked")
    List<ErrorDescription> parseVxVLData(VerificationCommand vfyCmd,
            List<StorageData> sdList) {

        String node = vfyCmd.getNode();
        String outputStr = vfyCmd.getOutput();
        List<ErrorDescription> listOfErrors = new ArrayList<ErrorDescription>();

        traceAndLog("node=" + node);
        Result rslt = new Result(node);
        List<VxVLData> listVxVL = parseVxVLDataList(outputStr, node, rslt);

        if (rslt.getStatus() != 1) {
            traceAndLog("VxVL storage information was not "
                    + "retrieved successfully");
            for (VerificationError vErr : rslt.getErrors()) {
                listOfErrors.add((ErrorDescription) vErr);
            }
        } else {
            for (VxVLData stData : listVxVL) {
                sdList.add(stData);
            }
        }

        return listOfErrors;
    }

    /**
     * Each line's second whitespace token is the volume name. The guid is the text after "guid=",
     * found case-insensitively by getNextStrNoCase anywhere in the line. For example, "v vol01 x
     * guid=abc" gives name vol01 and guid abc, as far as getNextStrNoCase reads it.
     */
    List<VxVLData> parseVxVLDataList(String output, String node, Result rslt) {
        traceAndLog("node=%s output=%s", node, output);
        List<VxVLData> listVxVL = new ArrayList<VxVLData>();
        List<VxVLData> emptyList = new ArrayList<VxVLData>();
        String[] resultLines = output.split("\n");

        try {
            for (int i = 0; i < resultLines.length; i++) {
                String currLine = resultLines[i];
                traceAndLog("currLine=" + currLine);
                StringTokenizer stLine = new StringTokenizer(currLine);
                stLine.nextToken();
                String name = stLine.nextToken();
                String guid = getNextStrNoCase(currLine, "guid=", null);
                VxVLData vlData = new VxVLData(name, guid);
                traceAndLog("added: " + vlData);
                listVxVL.add(vlData);
            }
        } catch (Exception e) {
            traceAndLog("Problem parsing the string " + LSEP + e.getMessage());
            Trace.out(e);
            rslt.setStatus(2);
            String errMsg = m_errMsgExecTags + LSEP + e.getMessage();
            rslt.addErrorDescription(new ErrorDescription(errMsg));
            return emptyList;
        }

        rslt.setStatus(1);
        return listVxVL;
    }

    /**
     * Discovery of NFS mounts: every MOUNT-tagged block is parsed on its own with a null path, so
     * each item is identified by its mount directory. A block whose mount fields fail contributes
     * its errors and is skipped, and the other blocks are still added.
     */
    @SuppressWarnings("unchecked")
    List<ErrorDescription> parseNFSData(VerificationCommand vfyCmd,
            List<StorageData> sdList) {

        List<ErrorDescription> listOfErrors = new ArrayList<ErrorDescription>();

        String node = vfyCmd.getNode();

        int vfyCode = vfyCmd.getVfyCode();
        traceAndLog("node=" + node + "; vfyCode=" + vfyCode);
        if (vfyCode != 0) {
            traceAndLog("Reached here with vfyCode='%s'; Discovery skipped",
                    vfyCode);
            return listOfErrors;
        }

        String output = vfyCmd.getOutput();

        Vector<String> nfsStrings = null;
        try {
            nfsStrings = getAllStrByTags(output, "MOUNT");
        } catch (ParsingException pe) {
            traceAndLog("Problem parsing the string " + "'" + output + "'"
                    + LSEP + pe.getMessage());
            Trace.out(pe);
            String errMsg = m_errMsgExecTags + LSEP + pe.getMessage();
            listOfErrors.add(new ErrorDescription(errMsg));
            return listOfErrors;
        }

        Iterator<String> nfsIter = nfsStrings.iterator();
        while (nfsIter.hasNext()) {
            String nfsStr = nfsIter.next();
            traceAndLog("Parsing NFS data from: '" + nfsStr + "'");
            StorageData nfsData = parseNFSMountAndFSDetails(nfsStr, node, null);
            List<ErrorDescription> nfsErrList = nfsData.getErrors();
            if (nfsErrList.size() > 0) {
                listOfErrors.addAll(nfsErrList);
                continue;
            } else {
                traceAndLog("Discovered NFS storage '%s' on node '%s'",
                        nfsData.getID(), node);
                sdList.add(nfsData);
            }

        }

        return listOfErrors;
    }

    /**
     * Single supplied path: builds one StorageData and reports all problems on its storage type
     * entity instead of through a Result. REALPATH and STTYPE, and on Unix PREFNAME and ACCESS,
     * come from the exectask output. The type-specific parser later reads getOutput, which is a
     * different text.
     */
    public StorageData parseDataFromExectask(String id, VerificationCommand vfyCmd) {
 
        String node = vfyCmd.getNode();
 
        StorageData stData = new StorageData(id);
 
        // Header naming the supplied id and node. It is reused as the prefix when the type tag is
        // missing.
        String errMsg = s_gMsgBundle.getMessage("0802", true, new String[] {
                id, node });
 
        Result result = vfyCmd.getResult();
 
        traceAndLog("id=%s ; node=%s ; status=%s", id, node, Result.resultStatusString(result.getStatus()));
 
        // The command did not finish with status 1, so only the header is recorded and an
        // otherwise empty StorageData(id) is returned.
        if (result.getStatus() != 1) {
            traceAndLog("exectask -getstorage command was not executed successfully");
            stData.getStorageType().addErrDesc(new ErrorDescription(errMsg));
            return stData;
        }
 
        int vfyCode = vfyCmd.getVfyCode();
        // Each message from getExecErrors becomes its own error with no header. If the map is
        // empty, the StorageData is returned without any error even though vfyCode was non-zero.
        if (vfyCode != 0) {
            traceAndLog("Storage Type could not be retrieved::vfyCode="
                    + vfyCode);
            List<String> msgListExec = getExecErrors(vfyCmd);
            for (String msg : msgListExec) {
                stData.getStorageType().addErrDesc(
                        new ErrorDescription(msg));
            }
            return stData;
        }
 
        String execOutput = vfyCmd.getExectaskOutput();
        String resultVal = vfyCmd.getOutput();
 
        traceAndLog("execOutput="+LSEP+execOutput);
        traceAndLog("resultVal="+LSEP+resultVal);
 
        String typeStr = null;
        String realPath = null;
        String prefName = null;
        String accessStr = null;
 
        try {
            realPath = getValueByKey(execOutput, "REALPATH");
 
            typeStr = getValueByKey(execOutput, "STTYPE");
 
	    // PREFNAME and ACCESS are read only on Unix, so on Windows both stay null and the supplied
	    // id is used as the path below.
	    if (m_isUnix) {
		prefName = getValueByKey(execOutput, "PREFNAME");
		accessStr = getValueByKey(execOutput, "ACCESS");
	    }
 
        } catch (ParsingException pe) {
            traceAndLog("Parsing exception:: " + pe.getMessage());
            // The header is replaced rather than extended here, so this error names neither the id
            // nor the node.
            errMsg = m_errMsgExecTags + LSEP + pe.getMessage();
            stData.getStorageType().addErrDesc(new ErrorDescription(errMsg));
            return stData;
        }
 
        traceAndLog("typeStr=%s realPath=%s prefName=%s accessStr=%s", typeStr,
                realPath, prefName, accessStr);
 
        // A missing STTYPE value is reported with the execution details found in the exectask
        // output when there are any, and with the generic tag message otherwise. Either text is
        // appended to the id and node header.
        if (typeStr == null) {
            String execErrMsg = fetchExecutionDetailsMessage(node, execOutput);
            traceAndLog("ErrMsg=" + execErrMsg);
            if (isStringGood(execErrMsg)) {
                errMsg += LSEP + execErrMsg;
            } else {
                errMsg += LSEP + m_errMsgExecTags;
            }
            stData.getStorageType().addErrDesc(new ErrorDescription(errMsg));
            return stData;
        }
 
        // Build the corresponding Data object to reflect the retrieved
        // information.
 
        StorageType stType = StorageDataHandler.getTypeEnumFromStr(typeStr);
 
        traceAndLog("Storage Type = " + stType);
 
        // On Unix the preferred name becomes the path handed to the type parser, and on Windows
        // the supplied id does. The ID is then set again on Unix, which overrides any ID the type
        // parser took from the output. For example, with id /u01/lnk, PREFNAME /u01/data and
        // REALPATH /dev/sdb1, the result has ID /u01/data, effective ID /dev/sdb1 and supplied ID
        // /u01/lnk.
        stData = parseStorageData(vfyCmd, stType, (m_isUnix ? prefName : id));

	if (m_isUnix) stData.setID(prefName);
        stData.setEffectiveID(realPath);
	stData.setSuppliedID(id);

        traceAndLog("Returning stData=" + LSEP + stData);
        return stData;
    }
 
    /**
     * Dispatches a known type to its single-item parser. The initial StorageData(path, type) is
     * returned only when the command has no result lines, in which case it carries the generic tag
     * error, or when the type has no case. Every case replaces it with a new typed object.
     */
    @SuppressWarnings("unchecked")
    public StorageData parseStorageData(VerificationCommand vfyCmd, StorageType type, String path) {
 
        StorageData stData = new StorageData(path, type);
 
        String node = vfyCmd.getNode();
 
        String[] resultLines = vfyCmd.getCommandResult()
                .getResultString();
 
        // The raw result lines are checked only to see that something came back. The per-type
        // parsers read the command's output text instead.
        if (null == resultLines || resultLines.length == 0) {
            traceAndLog("No exectask results are available on node "
                    + "'" + node + "'");
            stData.addErrDesc(new ErrorDescription(m_errMsgExecTags));
            return stData;
        }
 
        // Process information available for each type of storage
        switch (type) {
        case NFS:
            stData = parseNFSData(vfyCmd, path);
            break;
        case DISK:
            stData = parseDiskData(vfyCmd, path);
            break;
        case OCFS:
            stData = parseOCFSData(vfyCmd, path);
            break;
        case OCFS2:
            stData = parseOCFS2Data(vfyCmd, path);
            break;
        case GPFS:
            stData = parseGPFSData(vfyCmd, path);
            break;
        case LVMDG:
            stData = parseLvmDGData(vfyCmd, path);
            break;
        case LVMLV:
            stData = parseLvmLVData(vfyCmd, path);
            break;
        case VXDG:
            stData = parseVxDGData(vfyCmd, path);
            break;
        case VXVOLUME:
            stData = parseVxVLData(vfyCmd, path);
            break;
        // NTFS deliberately falls through and is parsed exactly like a native filesystem.
        case NTFS:
            // Same handling as native filesystem.
        case FILESYSTEM:
            stData = parseNativeFSData(vfyCmd, path);
            break;
        case VXFS:
            stData = parseVxFSData(vfyCmd, path);
            break;
        case ACFS:
            stData = parseACFSData(vfyCmd, path);
            break;
        case QFS:
            stData = parseQFSData(vfyCmd, path);
            break;
        case SAMFS:
            stData = parseSAMFSData(vfyCmd, path);
            break;
	case TMPFS:
	    stData = parseTMPFSData(vfyCmd, path);
	    break;
        default:
            break;
        }
        return stData;
    }
 
    /**
     * The whole command output is treated as a single mount block, and the supplied path becomes
     * the item's ID.
     */
    NFSData parseNFSData(VerificationCommand vfyCmd, String path) {
        String node = vfyCmd.getNode();
        String nfsStr = vfyCmd.getOutput();

        traceAndLog("node=" + node + "; path=" + path);
        return parseNFSMountAndFSDetails(nfsStr, node, path);
    }

    /**
     * Parses one mount block into NFSData. Mount-field errors are attached to a placeholder built
     * from path and returned at once. Otherwise the filesystem details are parsed too and a new
     * NFSData is built with the given path, or with the mount directory when path is null, as in
     * discovery. The path also fills the filesystem error message.
     */
    private NFSData parseNFSMountAndFSDetails(String mntStr, String node,
            String path) {
        NFSData nfsData = new NFSData(path);
        StringBuffer mntDevBuf = new StringBuffer();
        StringBuffer mntDirBuf = new StringBuffer();
        StringBuffer mntOptsBuf = new StringBuffer();
        StringBuffer fsTypeBuf = new StringBuffer();

        traceAndLog("node=" + node + "; path=" + path + "; mntStr=" + mntStr);
        List<ErrorDescription> listOfErrors = parseMountDetails(mntStr,
                mntDevBuf, mntDirBuf, mntOptsBuf, fsTypeBuf);

        if (listOfErrors.size() > 0) {
            nfsData.addErrDesc(listOfErrors);
            return nfsData;
        }

        // If successfully parsed Mount details, parse file system details
        traceAndLog("Attempt to parse File System details");
        // The details entity is stored even when it is INVALID; its errors stay inside the entity
        // instead of becoming NFSData errors here.
        Entity<FSDetails> fsDetails = parseFSDetails(mntStr, path, node);

        String mntOpts = mntOptsBuf.toString();
        String mntDev = mntDevBuf.toString();
        String mntDir = mntDirBuf.toString();
        if (null != path) {
            traceAndLog("Instantiate NFSData with '" + mntDev
                    + "' on path: '" + path + "'");
            nfsData = new NFSData(path, mntDev, mntOpts, fsDetails);
        } else {
            traceAndLog("'path' is 'null'. Instantiate NFSData with '" + mntDev
                    + "'" + "on mntDir: '" + mntDir + "'");
            nfsData = new NFSData(mntDir, mntDev, mntOpts, fsDetails);
        }

        return nfsData;
    }

    /**
     * Reads the four MOUNT sub-fields and appends them to the caller's buffers. The buffers must
     * be empty on entry, which is why the list parsers reset them after each volume. All four
     * reads happen before any append, so a ParsingException leaves every buffer unchanged and
     * yields exactly one error.
     */
    private List<ErrorDescription> parseMountDetails(String mntStr,
            StringBuffer mntDevBuf, StringBuffer mntDirBuf,
            StringBuffer mntOptsBuf, StringBuffer fsTypeBuf) {
        String mntDev = null;
        String mntDir = null;
        String mntOpts = null;
        String fsType = null;

        List<ErrorDescription> listOfErrors = new ArrayList<ErrorDescription>();

        try {
            mntDev = getMidStrNoCase(mntStr, "MNT_DEV");
            mntDir = getMidStrNoCase(mntStr, "MNT_DIR");
            mntOpts = getMidStrNoCase(mntStr, "MNT_OPTS");
            fsType = getMidStrNoCase(mntStr, "MNT_FSTYPE");
            mntDevBuf.append(mntDev);
            mntDirBuf.append(mntDir);
            mntOptsBuf.append(mntOpts);
            fsTypeBuf.append(fsType);
        } catch (ParsingException pe) {
            traceAndLog("Parsing exception:: " + pe.getMessage());
            String errMsg = m_errMsgExecTags + LSEP + pe.getMessage();
            listOfErrors.add(new ErrorDescription(errMsg));
        }

        return listOfErrors;
    }

    /**
     * Single-path OCFS2 lookup. It returns the first parsed volume, or on failure a placeholder
     * built from path carrying the list parser's errors.
     */
    OCFS2Data parseOCFS2Data(VerificationCommand vfyCmd, String path) {
        String node = vfyCmd.getNode();
        String outputStr = vfyCmd.getOutput();

        traceAndLog("node=" + node + "; path=" + path);
        OCFS2Data ocfs2Data = new OCFS2Data(path);
        Result rslt = new Result(node);
        List<OCFS2Data> listOCFS2 = parseOCFS2DataList(outputStr, node, rslt);

        if (rslt.getStatus() != 1) {
            traceAndLog("OCFS2 storage information was not "
                    + "retrieved successfully");
            for (VerificationError vErr : rslt.getErrors()) {
                ocfs2Data.addErrDesc((ErrorDescription) vErr);
            }
            return ocfs2Data;
        } else {
            return listOCFS2.get(0);
        }
    }

    /**
     * NUMOCFS gives the expected volume count, and one OCFSDATA block must exist per volume. Zero
     * volumes is success in discovery and an error for a specific path. A count mismatch fails at
     * once; for example, NUMOCFS 2 with one block gives status 2. Each block's MOUNT section,
     * OCFS_GUID and filesystem details are parsed, and any volume failure empties the whole
     * result.
     */
    List<OCFS2Data> parseOCFS2DataList(String output, String node, Result rslt) {
        traceAndLog("node=%s m_isDiscovery=%s output=%s", node, m_isDiscovery,
                output);
        List<OCFS2Data> listOCFS2 = new ArrayList<OCFS2Data>();
        List<OCFS2Data> emptyList = new ArrayList<OCFS2Data>();
        String[] numOcfsTags = { "NUMOCFS" };
        StringBuffer mntDevBuf = new StringBuffer();
        StringBuffer mntDirBuf = new StringBuffer();
        StringBuffer mntOptsBuf = new StringBuffer();
        StringBuffer fsTypeBuf = new StringBuffer();

        try {
            // getIntFieldsByTags returns values aligned with the tag array, so index 0 is the
            // NUMOCFS value.
            int[] numOcfs = getIntFieldsByTags(output, numOcfsTags);
            traceAndLog("size of numOcfs=" + numOcfs.length);
            traceAndLog("numOcfs[0]=" + numOcfs[0]);
            if (0 == numOcfs[0]) {
                if (!m_isDiscovery) {
                    traceAndLog("No data is available for specified OCFS2 path");
                    rslt.setStatus(2);
                    rslt.addErrorDescription(new ErrorDescription(
                            m_errMsgExecTags));
                    return emptyList;
                } else {
                    traceAndLog("No OCFS2 storage has been discovered");
                    rslt.setStatus(1);
                    return emptyList;
                }
            }

            Vector<String> ocfsStrings = getAllStrByTags(output, "OCFSDATA");
            traceAndLog("Found " + ocfsStrings.size()
                    + " OCFS2 volumes on node " + node);

            if (ocfsStrings.size() != numOcfs[0]) {
                traceAndLog("The count of <ocfsdata> sets '" + numOcfs[0]
                        + "' does not match with the value specified "
                        + "in <numocfs> '" + ocfsStrings.size() + "'");
                rslt.setStatus(2);
                rslt.addErrorDescription(new ErrorDescription(m_errMsgExecTags));
                return emptyList;
            }

            Iterator<String> ocfsIter = ocfsStrings.iterator();
            while (ocfsIter.hasNext()) {
                String ocfsStr = ocfsIter.next();
                // A block without a MOUNT section raises ParsingException, which the outer catch
                // turns into a failure of the whole list.
                String mntStr = getMidStrNoCase(ocfsStr, "MOUNT");

                List<ErrorDescription> listOfErrors = parseMountDetails(mntStr,
                        mntDevBuf, mntDirBuf, mntOptsBuf, fsTypeBuf);
                if (listOfErrors.size() > 0) {
                    traceAndLog("Error in parsing of OCFS2 mount details");
                    rslt.setStatus(2);
                    rslt.addErrorDescription(new ErrorDescription(
                            errDescCol2errMsgStr(listOfErrors)));
                    return emptyList;
                }

                String mntOpts = mntOptsBuf.toString();
                String mntDev = mntDevBuf.toString();
                String mntDir = mntDirBuf.toString();
                String guid = fetchTextByTags(ocfsStr, "OCFS_GUID");
                traceAndLog("guid=" + guid);

                // If successfully parsed mount details, parse file
                // system details
                traceAndLog("Attempt to parse File System details");
                Entity<FSDetails> fsDetails = parseFSDetails(ocfsStr, mntDir,
                        node);
                // Unlike the OCFS parser, OCFS2 requires VALID filesystem details. A volume whose
                // details fail stops the loop and discards volumes already parsed.
                if (fsDetails.getStatus() != EntityStatus.VALID) {
                    traceAndLog("Valid File System details are not available");
                    rslt.setStatus(2);
                    rslt.addErrorDescription(new ErrorDescription(
                            errDescCol2errMsgStr(fsDetails.getErrors())));
                    return emptyList;
                } else {
                    traceAndLog(
                            "Instantiating OCFS2Data with '%s' mounted on '%s' and GUID='%s'",
                            mntDev, mntDir, guid);
                    traceAndLog("Instantiating OCFS2Data with '" + mntDev
                            + "' mounted on '" + mntDir + "' and GUID='" + guid
                            + "'");
                    OCFS2Data ocfs2Data = new OCFS2Data(mntDir, mntDev, guid,
                            fsDetails);
                    listOCFS2.add(ocfs2Data);
                }
                // These buffers must be cleared because parseMountDetails appends. Without the
                // reset, a second volume mounted on /b after /a would get the mount directory
                // "/a/b".
                mntDevBuf.setLength(0);
                mntOptsBuf.setLength(0);
                mntDirBuf.setLength(0);
            }

        } catch (ParsingException pe) {
            traceAndLog("Problem parsing the string " + "'" + output + "'"
                    + LSEP + pe.getMessage());
            Trace.out(pe);
            rslt.setStatus(2);
            String errMsg = m_errMsgExecTags + LSEP + pe.getMessage();
            rslt.addErrorDescription(new ErrorDescription(errMsg));
            return emptyList;
        }

        rslt.setStatus(1);
        return listOCFS2;
    }

    /**
     * On Windows the output is parsed directly as filesystem details for the supplied path. On
     * Unix the shared list parser runs, and either its first volume or a placeholder built from
     * path carrying its errors is returned.
     */
    OCFSData parseOCFSData(VerificationCommand vfyCmd, String path) {
        String node = vfyCmd.getNode();
        String outputStr = vfyCmd.getOutput();

        traceAndLog("node=" + node + "; path=" + path);
        if (!m_isUnix) {
            Entity<FSDetails> fsDetails = parseFSDetails(outputStr, path, node);
            return new OCFSData(path, fsDetails);
        } else {
            OCFSData ocfsData = new OCFSData(path);
            Result rslt = new Result(node);
            List<OCFSData> listOCFS = parseOCFSDataList(outputStr, node, rslt);

            if (rslt.getStatus() != 1) {
                traceAndLog("OCFS storage information was not "
                        + "retrieved successfully");
                for (VerificationError vErr : rslt.getErrors()) {
                    ocfsData.addErrDesc((ErrorDescription) vErr);
                }
                return ocfsData;
            } else {
                return listOCFS.get(0);
            }
        }
    }

    /**
     * Same count-then-blocks structure as the OCFS2 list parser, with the same zero-count and
     * mismatch rules. Each volume keeps only its mount device, mount directory and OCFS_GUID;
     * filesystem details are not parsed, so a volume cannot fail on them here.
     */
    List<OCFSData> parseOCFSDataList(String output, String node, Result rslt) {
        traceAndLog("node=%s m_isDiscovery=%s output=%s", node, m_isDiscovery,
                output);
        List<OCFSData> listOCFS = new ArrayList<OCFSData>();
        List<OCFSData> emptyList = new ArrayList<OCFSData>();
        String[] numOcfsTags = { "NUMOCFS" };
        StringBuffer mntDevBuf = new StringBuffer();
        StringBuffer mntDirBuf = new StringBuffer();
        StringBuffer mntOptsBuf = new StringBuffer();
        StringBuffer fsTypeBuf = new StringBuffer();

        try {
            int[] numOcfs = getIntFieldsByTags(output, numOcfsTags);
            traceAndLog("size of numOcfs=" + numOcfs.length);
            traceAndLog("numOcfs[0]=" + numOcfs[0]);
            if (0 == numOcfs[0]) {
                if (!m_isDiscovery) {
                    traceAndLog("No data is available for specified OCFS path");
                    rslt.setStatus(2);
                    rslt.addErrorDescription(new ErrorDescription(
                            m_errMsgExecTags));
                    return emptyList;
                } else {
                    traceAndLog("No OCFS storage has been discovered");
                    rslt.setStatus(1);
                    return emptyList;
                }
            }

            Vector<String> ocfsStrings = getAllStrByTags(output, "OCFSDATA");
            traceAndLog("Found " + ocfsStrings.size() + " OCFS volumes on node "
                    + node);

            if (ocfsStrings.size() != numOcfs[0]) {
                traceAndLog("The count of <ocfsdata> sets '" + numOcfs[0]
                        + "' does not match with the value specified "
                        + "in <numocfs> '" + ocfsStrings.size() + "'");
                rslt.setStatus(2);
                rslt.addErrorDescription(new ErrorDescription(m_errMsgExecTags));
                return emptyList;
            }

            Iterator<String> ocfsIter = ocfsStrings.iterator();
            while (ocfsIter.hasNext()) {
                String ocfsStr = ocfsIter.next();
                String mntStr = getMidStrNoCase(ocfsStr, "MOUNT");

                List<ErrorDescription> listOfErrors = parseMountDetails(mntStr,
                        mntDevBuf, mntDirBuf, mntOptsBuf, fsTypeBuf);
                if (listOfErrors.size() > 0) {
                    traceAndLog("Error in parsing of OCFS mount details");
                    rslt.setStatus(2);
                    rslt.addErrorDescription(new ErrorDescription(
                            errDescCol2errMsgStr(listOfErrors)));
                    return emptyList;
                }

                String mntOpts = mntOptsBuf.toString();
                String mntDev = mntDevBuf.toString();
                String mntDir = mntDirBuf.toString();
                String guid = fetchTextByTags(ocfsStr, "OCFS_GUID");
                traceAndLog("guid=" + guid);

                traceAndLog(
                        "Instantiating OCFSData with '%s' mounted on '%s' and GUID='%s'",
                        mntDev, mntDir, guid);
                traceAndLog("Instantiating OCFSData with '" + mntDev
                        + "' mounted on '" + mntDir + "' and GUID='" + guid
                        + "'");
                OCFSData ocfsData = new OCFSData(mntDir, mntDev, guid);
                listOCFS.add(ocfsData);
                mntDevBuf.setLength(0);
                mntOptsBuf.setLength(0);
                mntDirBuf.setLength(0);
            }

        } catch (ParsingException pe) {
            traceAndLog("Problem parsing the string " + "'" + output + "'"
                    + LSEP + pe.getMessage());
            Trace.out(pe);
            rslt.setStatus(2);
            String errMsg = m_errMsgExecTags + LSEP + pe.getMessage();
            rslt.addErrorDescription(new ErrorDescription(errMsg));
            return emptyList;
        }

        rslt.setStatus(1);
        return listOCFS;
    }

    /**
     * Single-path disk lookup. Output is parsed only when vfyCode is 0 and the output is non-null.
     * Otherwise every execution error message is placed on an INVALID signature entity. If there
     * are no such messages, that entity carries no errors but is still INVALID.
     */
    DiskData parseDiskData(VerificationCommand vfyCmd, String path) {
        String node = vfyCmd.getNode();

        DiskData diskData = new DiskData(path);

        s_gMsgBundle.getMessage("0805", true, new String[] {
                path, node });
        Entity<StorageSignature> invalidSign = new Entity<StorageSignature>(
                EntityStatus.INVALID);
        int vfyCode = vfyCmd.getVfyCode();

        String output = vfyCmd.getOutput();

        traceAndLog("vfyCode=" + vfyCode);
        traceAndLog("output=" + output);
        traceAndLog("exectask output=" + vfyCmd.getExectaskOutput());
        if (0 == vfyCode && output != null) {
            diskData = parseDiskTags(vfyCmd, path, output, node);
        } else {
            List<String> msgListExec = getExecErrors(vfyCmd);
            for (String msg : msgListExec) {
                invalidSign.addErrDesc(new ErrorDescription(msg));
            }
            diskData.setStorageSignature(invalidSign);
        }
        return diskData;
    }

    /**
     * Unix and Windows disk output use different tag layouts, so each has its own parser with the
     * same return contract.
     */
    private DiskData parseDiskTags(VerificationCommand vfyCmd, String path,
            String output, String node) {

        if (m_isUnix) {
            return parseDiskTagsUnix(vfyCmd, path, output, node);
        } else {
            return parseDiskTagsWindows(vfyCmd, path, output, node);
        }
    }

    /**
     * Windows disk block parser. The order of reads decides where a failure is recorded. Until
     * DRIVESIGNATURE succeeds, failures mark the signature INVALID; after it, they become plain
     * disk errors. Size and free space are both set from DISKSIZE in megabytes. DISK_STATE is
     * optional and read only when its key text appears.
     */
    private DiskData parseDiskTagsWindows(VerificationCommand vfyCmd,
            String path, String output, String node) {

        traceAndLog("node=" + node + "; path=" + path + "; output=" + LSEP
                + output);
        DiskData diskData = new DiskData(path);
        Entity<StorageSignature> invalidSign = new Entity<StorageSignature>(
                EntityStatus.INVALID);

        int diskNum = -1;
        String diskSignature = null;
        int numParts = -1;
        long diskSize = -1;
        String diskState = null;
        Vector<String> partStrList = null;
        boolean isSignatureOK = false;
        String diskName = null;

        try {
            // The ID is derived from the disk number, so disk 3 becomes \Device\Harddisk3 whatever
            // path the caller passed.
            diskNum = getIntValueByKey(output, "DISKNUMBER");
            diskName = "\\Device\\Harddisk" + diskNum;
            diskData.setID(diskName);
            diskSignature = getValueByKey(output, "DRIVESIGNATURE");
            diskData.setStorageSignature(new StorageSignature(diskSignature));
            isSignatureOK = true;
            if (output.indexOf("DISK_STATE") != -1) {
                diskState = getValueByKey(output, "DISK_STATE");
                traceAndLog("disk state is " + diskState);
                diskData.setState(diskState);
            }
            numParts = getIntValueByKey(output, "NUMPARTS");
            diskSize = Long.parseLong(getValueByKey(output, "DISKSIZE"));
            partStrList = getAllStrByTags(output, "VOLUMEBEGIN", "VOLUMEEND");
            diskData.setStorageSize(new StorageSize(diskSize, StorageUnit.MBYTE));
            diskData.setFreeSpace(new StorageSize(diskSize, StorageUnit.MBYTE));
            diskData.setNumPartitions(numParts);

        } catch (ParsingException pe) {
            traceAndLog("Problem parsing the string " + "'" + output + "'"
                    + LSEP + pe.getMessage());
            Trace.out(pe);
            // Before the signature is known, the error is prefixed with the path and node header,
            // except in discovery when no disk name was built. That happens when DISKNUMBER itself
            // failed, and then only the generic tag message and the exception text are used. In
            // discovery the path is whatever the caller passed, such as "UNKNOWN".
            if (!isSignatureOK) {
                String errMsg;
                if (!m_isDiscovery) {
                    errMsg = s_gMsgBundle.getMessage("0805", true,
                            new String[] { path, node })
                            + LSEP
                            + m_errMsgExecTags
                            + LSEP
                            + pe.getMessage();
                } else if (diskName != null) {
                    errMsg = s_gMsgBundle.getMessage("0805", true,
                            new String[] { path, node })
                            + LSEP
                            + m_errMsgExecTags
                            + LSEP
                            + pe.getMessage();
                } else {
                    errMsg = m_errMsgExecTags + LSEP + pe.getMessage();
                }

                invalidSign.addErrDesc(new ErrorDescription(errMsg));
                diskData.setStorageSignature(invalidSign);
            } else {
                String errMsg = m_errMsgExecTags + LSEP + pe.getMessage();
                diskData.addErrDesc(new ErrorDescription(errMsg));
            }
            return diskData;
        }

        // Each VOLUMEBEGIN to VOLUMEEND block becomes a PartitionData. A partition failure marks
        // the signature INVALID even though it parsed, and returns with the partitions already
        // added.
        Iterator<String> partStrIter = partStrList.iterator();
        while (partStrIter.hasNext()) {
            String partStr = partStrIter.next();
            try {
                String partNum = getValueByKey(partStr, "PARTITIONNUMBER");
                String fileSys = getValueByKey(partStr, "FILESYSTEM");
                String vlr = getValueByKey(partStr, "VLR");

                // With no VLR value the partition name is built from the disk and partition
                // numbers; disk 2, partition 1 gives \Device\Harddisk2\Partition1.
                if (null == vlr) {
                    traceAndLog("WARNING: vlr is null. PartNum: " + partNum
                            + "|FS: " + fileSys);
                    vlr = "\\Device\\Harddisk" + diskNum + "\\Partition"
                            + partNum;
                }
                PartitionData partData = new PartitionData(vlr, partNum,
                        fileSys);
                diskData.addPartition(partData);
                traceAndLog("added partition: " + partData);

            } catch (ParsingException pe) {
                traceAndLog("Problem parsing the string " + "'" + output + "'"
                        + LSEP + pe.getMessage());
                Trace.out(pe);
                String errMsg = m_errMsgExecTags + LSEP + pe.getMessage();
                invalidSign.addErrDesc(new ErrorDescription(errMsg));
                diskData.setStorageSignature(invalidSign);
                return diskData;
            }

        }
        return diskData;
    }

    /**
     * Unix disk block parser. It fills DiskData from the tags of the platform's tag set, read as
     * one aligned array. Signature problems go to an INVALID signature entity, and any later tag
     * failure becomes a plain disk error. Absent values leave the matching DiskData setting
     * untouched.
     */
    private DiskData parseDiskTagsUnix(VerificationCommand vfyCmd, String path,
            String output, String node) {

        traceAndLog("m_isDiscovery=" + m_isDiscovery + "; node=" + node
                + "; path=" + path + "; output=" + LSEP + output);

        DiskData diskData = new DiskData(path);
        Entity<StorageSignature> invalidSign = new Entity<StorageSignature>(
                EntityStatus.INVALID);
        boolean isSignatureOK = false;

        String[] diskTags = null;

        // Tag sets differ by OS: only Linux has DISK_SCHEDULER, only Linux and Solaris have
        // NUMPARTS, and only AIX has the volume group and the lowercase policy and lock tags. The
        // values below are looked up by tag name, so a tag missing from a set simply yields null.
        switch (m_osType) {
        case LINUX:
            diskTags = new String[] { "NUMPARTS", "DISK_SIZE", "DISK_OWNER",
                    "DISK_GROUP", "DISK_PERMISSIONS", "DISK_SCHEDULER" };
            break;
        case SOLARIS:
            diskTags = new String[] { "NUMPARTS", "DISK_SIZE", "DISK_OWNER",
                    "DISK_GROUP", "DISK_PERMISSIONS" };
            break;
        case HPUX:
            diskTags = new String[] { "DISK_SIZE", "DISK_OWNER", "DISK_GROUP",
                    "DISK_PERMISSIONS" };
            break;
        case AIX:
            diskTags = new String[] { "DISK_VOLGRP", "disk_policy", "disk_lock",
                    "DISK_SIZE", "DISK_OWNER", "DISK_GROUP", "DISK_PERMISSIONS" };
            break;
        default:
            break;
        }

        String diskName = null;

        HashMap<String, String> tagValMap = new HashMap<String, String>();

        try {
            diskName = fetchTextByTags(output, "DISK_NAME");
            // In discovery the ID comes from DISK_NAME because the caller passed only a
            // placeholder. For a supplied path the caller's path is kept as the ID.
            if (m_isDiscovery) {
                traceAndLog("Setting the ID in DiskData as '%s'", diskName);
                diskData.setID(diskName);
            }

            String diskSignature = fetchTextByTags(output, "DISK_SIGNATURE");

            traceAndLog("diskName=%s diskSignature=%s ", diskName,
                    diskSignature);

            // Signature-specific execution errors are read from the command's error details under
            // the SIGNATURE key.
            List<String> signErrors = vfyCmd.fetchExecutionErrorDetails().get(
                    "SIGNATURE");

            // The signature is rejected only when it is blank and SIGNATURE errors exist. A blank
            // signature without such errors is accepted and isSignatureOK becomes true, so later
            // failures count as plain disk errors.
            if (!isStringGood(diskSignature) && signErrors != null
                    && !signErrors.isEmpty()) {
                traceAndLog(
                        "Encountered a empty signature for path '%s' on node '%s'",
                        diskName, node);
                String errMsg = s_gMsgBundle.getMessage("0805", true,
                        new String[] { diskName, node });
                invalidSign.addErrDesc(new ErrorDescription(errMsg));
                for (String errorMsg : signErrors) {
                    invalidSign.addErrDesc(new ErrorDescription(errorMsg));
                }
                diskData.setStorageSignature(invalidSign);
            } else {
                diskData.setStorageSignature(new StorageSignature(diskSignature));
                isSignatureOK = true;
            }

            // getFieldsByTags returns values in the same order as diskTags, which lets the loop
            // pair each tag with its value by index.
            String[] diskFields = getFieldsByTags(output, diskTags);

            for (int i = 0; i < diskTags.length; i++) {
                traceAndLog("Value of tag '%s' is '%s'", diskTags[i],
                        diskFields[i]);
                tagValMap.put(diskTags[i], diskFields[i]);
            }

            String diskSizeStr = tagValMap.get("DISK_SIZE");
            if (diskSizeStr != null) {
                double diskSizeDbl = Double.parseDouble(diskSizeStr);
		// AIX sizes are divided by 1024 and other platforms' by 1048576 to give megabytes. AIX
		// 10240 becomes 10 MB, and Linux 10737418240 becomes 10240 MB. Free space is set to the
		// same value as the total.
		if (m_osType == OSType.AIX)
		    diskSizeDbl = (double)(diskSizeDbl/1024.0);
		else 
		    diskSizeDbl = (double) (diskSizeDbl/ (1024.0 * 1024.0));
                diskData.setStorageSize(new StorageSize(diskSizeDbl, StorageUnit.MBYTE));
                diskData.setFreeSpace(new StorageSize(diskSizeDbl, StorageUnit.MBYTE));
            }

            String diskScheduler = tagValMap.get("DISK_SCHEDULER");
            if (isStringGood(diskScheduler)) {
                diskData.setDiskScheduler(diskScheduler);
            }

            String diskOwner = tagValMap.get("DISK_OWNER");
            String diskgroup = tagValMap.get("DISK_GROUP");
            String diskPerm = tagValMap.get("DISK_PERMISSIONS");

            // Access control is recorded only when owner, group and permissions are all present,
            // so a partial set leaves the access entity unset.
            if (diskOwner != null && diskgroup != null && diskPerm != null) {
                diskData.setStorageAccess(new Entity<AccessControl>(
                        new AccessControl(diskOwner, diskgroup, diskPerm)));
            }

            String numPartsStr = tagValMap.get("NUMPARTS");
            if (isStringGood(numPartsStr)) {
                int numPartitions = new Integer(numPartsStr).intValue();
                diskData.setNumPartitions(numPartitions);
            }
		// The policy and lock flags exist only in the AIX tag set; the value "1" means true and
		// any other non-blank value means false.
		String diskPolicyStr =  (String)tagValMap.get("disk_policy");
	    	if (isStringGood(diskPolicyStr))
	       		diskData.setPolicy(diskPolicyStr.equals("1"));
	    	String diskLockStr =  (String)tagValMap.get("disk_lock");
	    	if (isStringGood(diskLockStr))
	       			diskData.setLock(diskLockStr.equals("1"));

        } catch (ParsingException pe) {
            traceAndLog("Problem parsing the string " + "'" + output + "'"
                    + LSEP + pe.getMessage());
            Trace.out(pe);
            // Same header-selection rule as the Windows parser. The main difference is that the
            // name here comes from DISK_NAME, so a discovery failure before that read has no
            // header.
            if (!isSignatureOK) {
                String errMsg;
                if (!m_isDiscovery) {
                    errMsg = s_gMsgBundle.getMessage("0805", true,
                            new String[] { path, node })
                            + LSEP
                            + m_errMsgExecTags
                            + LSEP
                            + pe.getMessage();
                } else if (diskName != null) {
                    errMsg = s_gMsgBundle.getMessage("0805", true,
                            new String[] { path, node })
                            + LSEP
                            + m_errMsgExecTags
                            + LSEP
                            + pe.getMessage();
                } else {
                    errMsg = m_errMsgExecTags + LSEP + pe.getMessage();
                }

                invalidSign.addErrDesc(new ErrorDescription(errMsg));
                diskData.setStorageSignature(invalidSign);
            } else {
                String errMsg = m_errMsgExecTags + LSEP + pe.getMessage();
                diskData.addErrDesc(new ErrorDescription(errMsg));
            }
        }

        return diskData;
    }

    /**
     * Native filesystems, and NTFS through the fall-through above, carry only the filesystem
     * details parsed from the whole output. The wrappers below follow the same pattern for their
     * own types.
     */
    NativeFSData parseNativeFSData(VerificationCommand vfyCmd, String path) {

        String fsData = vfyCmd.getOutput();
        String node = vfyCmd.getNode();

        traceAndLog("node=" + node + "; path=" + path);
        Entity<FSDetails> fsDetails = parseFSDetails(fsData, path, node);
        return new NativeFSData(path, fsDetails);
    }

    /**
     * Wrapper that builds ACFSData from the parsed details; a details failure appears only inside
     * the INVALID entity it receives.
     */
    ACFSData parseACFSData(VerificationCommand vfyCmd, String path) {

        String fsData = vfyCmd.getOutput();
        String node = vfyCmd.getNode();

        traceAndLog("node=" + node + "; path=" + path);
        Entity<FSDetails> fsDetails = parseFSDetails(fsData, path, node);
        return new ACFSData(path, fsDetails);
    }

    /**
     * Wrapper that builds VxFSData from the parsed details in the same way.
     */
    VxFSData parseVxFSData(VerificationCommand vfyCmd, String path) {

        String fsData = vfyCmd.getOutput();
        String node = vfyCmd.getNode();

        traceAndLog("node=" + node + "; path=" + path);
        Entity<FSDetails> fsDetails = parseFSDetails(fsData, path, node);
        return new VxFSData(path, fsDetails);
    }

    /**
     * Wrapper that builds QFSData from the parsed details in the same way.
     */
    QFSData parseQFSData(VerificationCommand vfyCmd, String path) {

        String fsData = vfyCmd.getOutput();
        String node = vfyCmd.getNode();

        traceAndLog("node=" + node + "; path=" + path);
        Entity<FSDetails> fsDetails = parseFSDetails(fsData, path, node);
        return new QFSData(path, fsDetails);
    }

    /**
     * Wrapper that builds SAMFSData from the parsed details in the same way.
     */
    SAMFSData parseSAMFSData(VerificationCommand vfyCmd, String path) {

        String fsData = vfyCmd.getOutput();
        String node = vfyCmd.getNode();

        traceAndLog("node=" + node + "; path=" + path);
        Entity<FSDetails> fsDetails = parseFSDetails(fsData, path, node);
        return new SAMFSData(path, fsDetails);
    }

    /**
     * Single-path GPFS lookup. It returns the first parsed filesystem, or on failure a placeholder
     * built from path carrying the list parser's errors.
     */
    GPFSData parseGPFSData(VerificationCommand vfyCmd, String path) {
        String node = vfyCmd.getNode();
        String outputStr = vfyCmd.getOutput();

        traceAndLog("node=" + node + "; path=" + path);
        GPFSData gpfsData = new GPFSData(path);
        Result rslt = new Result(node);
        List<GPFSData> listGPFS = parseGPFSDataList(outputStr, node, rslt);

        if (rslt.getStatus() != 1) {
            traceAndLog("GPFS storage information was not "
                    + "retrieved successfully");
            for (VerificationError vErr : rslt.getErrors()) {
                gpfsData.addErrDesc((ErrorDescription) vErr);
            }
            return gpfsData;
        } else {
            return listGPFS.get(0);
        }
    }

    /**
     * Same structure as the OCFS2 list parser, but driven by the CFS_CNT count, CFS_DATA blocks
     * and the CFS_UID identifier. Zero filesystems is success only in discovery. The block count
     * must equal CFS_CNT, and each filesystem must have valid mount and filesystem details, or the
     * whole list is discarded.
     */
    List<GPFSData> parseGPFSDataList(String output, String node, Result rslt) {
        traceAndLog("node=%s m_isDiscovery=%s output=%s", node, m_isDiscovery,
                output);
        List<GPFSData> listGPFS = new ArrayList<GPFSData>();
        List<GPFSData> emptyList = new ArrayList<GPFSData>();
        String[] numGpfsTags = { "CFS_CNT" };
        StringBuffer mntDevBuf = new StringBuffer();
        StringBuffer mntDirBuf = new StringBuffer();
        StringBuffer mntOptsBuf = new StringBuffer();
        StringBuffer fsTypeBuf = new StringBuffer();

        try {
            int[] numGpfs = getIntFieldsByTags(output, numGpfsTags);
            traceAndLog("size of numGpfs=" + numGpfs.length);
            traceAndLog("numGpfs[0]=" + numGpfs[0]);
            if (0 == numGpfs[0]) {
                if (!m_isDiscovery) {
                    traceAndLog("No data is available for specified GPFS path");
                    rslt.setStatus(2);
                    rslt.addErrorDescription(new ErrorDescription(
                            m_errMsgExecTags));
                    return emptyList;
                } else {
                    traceAndLog("No GPFS storage has been discovered");
                    rslt.setStatus(1);
                    return emptyList;
                }
            }

            Vector<String> gpfsStrings = getAllStrByTags(output, "CFS_DATA");
            traceAndLog("Found " + gpfsStrings.size()
                    + " GPFS volumes on node " + node);

            if (gpfsStrings.size() != numGpfs[0]) {
                traceAndLog("The count of <gpfsdata> sets '" + numGpfs[0]
                        + "' does not match with the value specified "
                        + "in <numgpfs> '" + gpfsStrings.size() + "'");
                rslt.setStatus(2);
                rslt.addErrorDescription(new ErrorDescription(m_errMsgExecTags));
                return emptyList;
            }

            Iterator<String> gpfsIter = gpfsStrings.iterator();
            while (gpfsIter.hasNext()) {
                String gpfsStr = gpfsIter.next();
                String mntStr = getMidStrNoCase(gpfsStr, "MOUNT");

                List<ErrorDescription> listOfErrors = parseMountDetails(mntStr,
                        mntDevBuf, mntDirBuf, mntOptsBuf, fsTypeBuf);
                if (listOfErrors.size() > 0) {
                    traceAndLog("Error in parsing of GPFS mount details");
                    rslt.setStatus(2);
                    rslt.addErrorDescription(new ErrorDescription(
                            errDescCol2errMsgStr(listOfErrors)));
                    return emptyList;
                }

                String mntOpts = mntOptsBuf.toString();
                String mntDev = mntDevBuf.toString();
                String mntDir = mntDirBuf.toString();
                String guid = fetchTextByTags(gpfsStr, "CFS_UID");
                traceAndLog("guid=" + guid);

                // If successfully parsed mount details, parse file
                // system details
                traceAndLog("Attempt to parse File System details");
                Entity<FSDetails> fsDetails = parseFSDetails(gpfsStr, mntDir,
                        node);
                if (fsDetails.getStatus() != EntityStatus.VALID) {
                    traceAndLog("Valid File System details are not available");
                    rslt.setStatus(2);
                    rslt.addErrorDescription(new ErrorDescription(
                            errDescCol2errMsgStr(fsDetails.getErrors())));
                    return emptyList;
                } else {
                    traceAndLog(
                            "Instantiating GPFSData with '%s' mounted on '%s' and GUID='%s'",
                            mntDev, mntDir, guid);
                    traceAndLog("Instantiating GPFSData with '" + mntDev
                            + "' mounted on '" + mntDir + "' and GUID='" + guid
                            + "'");
                    GPFSData gpfsData = new GPFSData(mntDir, mntDev, guid,
                            fsDetails);
                    listGPFS.add(gpfsData);
                }
                // Reset for the same reason as in the OCFS lists, because parseMountDetails
                // appends to these buffers.
                mntDevBuf.setLength(0);
                mntOptsBuf.setLength(0);
                mntDirBuf.setLength(0);
            }

        } catch (ParsingException pe) {
            traceAndLog("Problem parsing the string " + "'" + output + "'"
                    + LSEP + pe.getMessage());
            Trace.out(pe);
            rslt.setStatus(2);
            String errMsg = m_errMsgExecTags + LSEP + pe.getMessage();
            rslt.addErrorDescription(new ErrorDescription(errMsg));
            return emptyList;
        }

        rslt.setStatus(1);
        return listGPFS;
    }

    /**
     * Wrapper that builds TMPFSData from filesystem details parsed out of the whole output.
     */
    TMPFSData parseTMPFSData(VerificationCommand vfyCmd, String path) {
 
        String fsData = vfyCmd.getOutput();
        String node = vfyCmd.getNode();
 
        traceAndLog("node=" + node + "; path=" + path);
        Entity<FSDetails> fsDetails = parseFSDetails(fsData, path, node);
        return new TMPFSData(path, fsDetails);
    }

    /**
     * Reads numeric filesystem fields from tagged text and wraps them in a VALID entity, or
     * returns an INVALID entity with one error. FSNAME and a numeric FSTYPE must be present even
     * though neither goes into FSDetails. Off Unix only the free and available block counts are
     * read, and the other fields keep their defaults: block size 1, block count 0, file count 1,
     * free files 0, access 1.
     */
    private Entity<FSDetails> parseFSDetails(String execStr, String path,
            String node) {
        FSDetails fsDetails = null;
        String fsname = null;
        int fstype = 0;
        long fsbsize = 1;
        long fsblocks = 0;
        long fsbfree = 0;
        long fsbavail = 0;
        long fsfiles = 1;
        long fsfree = 0;
        int fsaccess = 1;
        Entity<FSDetails> invalidFSinfo = new Entity<FSDetails>(
                EntityStatus.INVALID);

        // The header names the path and node; path may be null during NFS discovery.
        String errMsg = s_gMsgBundle.getMessage("0810", true, new String[] { path,
                node });
        traceAndLog("node=" + node + "; path=" + path);

        try {
            fsname = getMidStrNoCase(execStr, "FSNAME");
            fstype = Integer.parseInt(getMidStrNoCase(execStr, "FSTYPE"));

            if (m_isUnix) {
                fsbsize = Long.parseLong(getMidStrNoCase(execStr, "FSBSIZE"));
                fsblocks = Long.parseLong(getMidStrNoCase(execStr, "FSBLOCKS"));
                fsfiles = Long.parseLong(getMidStrNoCase(execStr, "FSFILES"));
                fsaccess = Integer.parseInt(getMidStrNoCase(execStr, "FSACCESS"));
                fsfree = Long.parseLong(getMidStrNoCase(execStr, "FSFREE"));
            }

            fsbfree = Long.parseLong(getMidStrNoCase(execStr, "FSBFREE"));
            fsbavail = Long.parseLong(getMidStrNoCase(execStr, "FSBAVAIL"));
            fsDetails = new FSDetails(fsbsize, fsblocks, fsbfree, fsbavail,
                    fsfiles, fsfree, fsaccess);
            Entity<FSDetails> validFSinfo = new Entity<FSDetails>(fsDetails);
            traceAndLog("Returning a VALID FSDetails entity" + validFSinfo);
            return validFSinfo;

        } catch (ParsingException pe) {
            traceAndLog("Problem parsing the string " + LSEP + pe.getMessage());
            Trace.out(pe);
            errMsg += LSEP + m_errMsgExecTags + LSEP + pe.getMessage();
        } catch (NumberFormatException nfe) {
            traceAndLog("Problem converting string to long in output: "
                    + execStr);
            Trace.out(nfe);
            errMsg += LSEP + m_errMsgExecTags + LSEP + nfe.getMessage();
        }

        invalidFSinfo.addErrDesc(new ErrorDescription(errMsg));
        traceAndLog("Returning an INVALID FSDetails entity" + invalidFSinfo);
        return invalidFSinfo;
    }

    /**
     * Reads group names from the exectask output. The platform's ExecutionAnalyzer does the actual
     * parsing of the trimmed text. Failures set rslt to status 2 and return an empty list. The
     * success path does not set rslt's status, so it keeps whatever the caller set.
     */
    @SuppressWarnings("unchecked")
    List<String> parseGetGroupsOutput(VerificationCommand vfyCmd, Result rslt) {

        String output = vfyCmd.getExectaskOutput();
        List<String> groupList = new ArrayList<String>();
        Result result = vfyCmd.getResult();
        if (result.getStatus() != 1) {
            traceAndLog("exectask -getgroups command was "
                    + "not executed successfully");
            rslt.setStatus(2);
            rslt.addErrorDescription(new ErrorDescription(m_errMsgExecTags));
            return groupList;
        }

        int vfyCode = vfyCmd.getVfyCode();
        // Blank output is treated like a non-zero vfyCode. The specific execution messages are
        // used when there are any, and the generic tag message otherwise.
        if (vfyCode != 0 || !isStringGood(output)) {
            rslt.setStatus(2);
            List<String> msgListExec = getExecErrors(vfyCmd);
            if (msgListExec.size() != 0) {
                for (String msg : msgListExec) {
                    rslt.addErrorDescription(new ErrorDescription(msg));
                }
            } else {
                rslt.addErrorDescription(new ErrorDescription(m_errMsgExecTags));
            }
            return groupList;
        } else {
            ExecutionAnalyzer analyzer = ExecutionAnalyzerFactory
                    .getExecutionAnalyzer();
            groupList = analyzer.parseGetGroupsOutput(output.trim());
            traceAndLog("Returning group list '%s'",
                    strList2List(groupList));
            return groupList;
        }

    }

    /**
     * Maps a filesystem type code to a StorageType. UNKNOWN is returned for every failure and also
     * for the not-found cases, which are told apart by status: 3 for vfyCode 19 or a code of 0,
     * and 2 for errors. On success rslt's status is not changed.
     */
    StorageType parseFSTypeOutput(VerificationCommand vfyCmd, Result rslt) {

        String[] tags = { "FSTYPE" };
        String node = vfyCmd.getNode();

        String output = vfyCmd.getOutput();
        traceAndLog("node=" + node);

        Result result = vfyCmd.getResult();
        if (result.getStatus() != 1) {
            traceAndLog("exectask -getfstype command was "
                    + "not executed successfully");
            rslt.setStatus(2);
            rslt.addErrorDescription(new ErrorDescription(m_errMsgExecTags));
            return StorageType.UNKNOWN;
        }

        int vfyCode = vfyCmd.getVfyCode();
        traceAndLog("vfyCode='%s'", vfyCode);

        // vfyCode 19 is checked before the general non-zero test, so it gives status 3 with no
        // error description rather than status 2.
        if (19 == vfyCode) {
            rslt.setStatus(3);
            return StorageType.UNKNOWN;
        } else if (vfyCode != 0
                || !isStringGood(output)) {
            rslt.setStatus(2);
            List<String> msgListExec = getExecErrors(vfyCmd);
            if (msgListExec.size() != 0) {
                for (String msg : msgListExec) {
                    rslt.addErrorDescription(new ErrorDescription(msg));
                }
            } else {
                rslt.addErrorDescription(new ErrorDescription(m_errMsgExecTags));
            }
            return StorageType.UNKNOWN;
        } else {
            // Parse the exectask results to return the FS type
            int[] fsTypeArr = null;
            try {
                fsTypeArr = getIntFieldsByTags(output, tags);
            } catch (ParsingException pe) {
                traceAndLog("Problem parsing the string " + "'" + output + "'"
                        + LSEP + pe.getMessage());
                Trace.out(pe);
                rslt.setStatus(2);
                String errMsg = m_errMsgExecTags + LSEP + pe.getMessage();
                rslt.addErrorDescription(new ErrorDescription(errMsg));
                return StorageType.UNKNOWN;
            }

            int fsType = fsTypeArr[0];
            traceAndLog("fsType='%s'", fsType);

            // A code of 0 is read as no filesystem, giving status 3. Any other code is handed to
            // StorageUtil.getTypeEnum.
            if (fsType == 0) {
                traceAndLog("Found filesystem type as TYPE_NO_TYPE ;"
                        + "Treating it as file system not found");
                rslt.setStatus(3);
                return StorageType.UNKNOWN;
            } else {
                traceAndLog(
                        "Returning file system found...typically '%s'",
                        StorageUtil.getTypeEnum(fsType));
                return StorageUtil.getTypeEnum(fsType);
            }
        }
    }

    /**
     * Returns a copy of the errors filed under one entity's name in the execution error map, or an
     * empty list when that entity has none.
     */
    @SuppressWarnings("unchecked")
    private List<String> getEntityErrors(VerificationCommand vfyCmd,
            EntityType entity) {
        List<String> errMsgList = new ArrayList<String>();
        HashMap<String, List<String>> execErrorsMap = getExecErrorsMap(vfyCmd);
        List<String> msgListExec = execErrorsMap.get(entity.name());

        if (msgListExec != null) {
            errMsgList.addAll(msgListExec);
        }
        traceAndLog("Returning '%s' error messages for entity '%s'",
                errMsgList.size(), entity.name());
        return errMsgList;
    }

    /**
     * Returns a copy of the errors filed under the GLOBAL key, which getExecErrorsMap uses for
     * vfyCode messages not tied to an entity.
     */
    @SuppressWarnings("unchecked")
    private List<String> getGlobalErrors(VerificationCommand vfyCmd) {
        List<String> errMsgList = new ArrayList<String>();
        HashMap<String, List<String>> execErrorsMap = getExecErrorsMap(vfyCmd);
        List<String> msgListExec = execErrorsMap.get(GLOBAL_ERR);

        if (msgListExec != null) {
            errMsgList.addAll(msgListExec);
        }
        traceAndLog("Returning '%s' global error messages",
                errMsgList.size());
        return errMsgList;
    }

    /**
     * Flattens every entity's messages into one list. The order follows HashMap iteration, so it
     * is not fixed across entities, and the result is empty whenever the map is empty, for example
     * in discovery with a code not marked okForDiscover.
     */
    @SuppressWarnings("unchecked")
    private List<String> getExecErrors(VerificationCommand vfyCmd) {
        List<String> errMsgList = new ArrayList<String>();
        HashMap<String, List<String>> execErrorsMap = getExecErrorsMap(vfyCmd);

        Iterator<List<String>> errIterator = execErrorsMap.values().iterator();
        List<String> msgList = null;

        while (errIterator.hasNext()) {
            msgList = errIterator.next();
            errMsgList.addAll(msgList);
        }
        traceAndLog("Returning '%s' error messages", errMsgList.size());
        return errMsgList;
    }

    /**
     * Builds messages grouped by entity name from two sources: one message chosen by vfyCode, and
     * the command's own execution error details. For example, vfyCode 16 files a message under
     * STORAGE_TYPE, and if the details also have STORAGE_TYPE entries, both are merged into one
     * list under that key.
     */
    @SuppressWarnings("unchecked")
    HashMap<String, List<String>> getExecErrorsMap(VerificationCommand vfyCmd) {

        // Errors if any are likely to be related to a particular
        // field; hence construct errors in a map designated by field
        // key (storage signature, etc.) and value being the list of
        // errors.

        HashMap<String, List<String>> entityErrListMap = new HashMap<String, List<String>>();

        String node = vfyCmd.getNode();
        int vfyCode = vfyCmd.getVfyCode();
        traceAndLog("node=%s ; vfyCode=%s", node, vfyCode);
        String errMsg = "";
        String entity = GLOBAL_ERR;
        boolean okForDiscover = false;

        // Unlisted codes leave errMsg empty, so no vfyCode message is added and only the execution
        // details remain. Every message built here starts with LSEP, and most also carry the node
        // name.
        switch (vfyCode) {
        case 12:
            errMsg = LSEP + node + ": " + s_msgBundle.getMessage("7016", true);
            okForDiscover = true;
            break;
        case 16:
            errMsg = errMsg + LSEP + node + ": "
                    + s_msgBundle.getMessage("7009", true);
            entity = EntityType.STORAGE_TYPE.name();
            okForDiscover = true;
            break;
        case 18:
            errMsg = LSEP + s_msgBundle.getMessage("7015", true);
            break;
        case 10010:
            errMsg = LSEP + node + ": " + s_msgBundle.getMessage("7017", true);
            entity = EntityType.STORAGE_SIGNATURE.name();
            okForDiscover = true;
            break;
        case 10013:
            errMsg = LSEP + node + ": " + s_msgBundle.getMessage("7021", true);
            entity = EntityType.STORAGE_SIGNATURE.name();
            okForDiscover = true;
            break;
        case 10019:
            errMsg = LSEP + getDiskVersionErrMsg(vfyCmd);
            entity = EntityType.STORAGE_SIGNATURE.name();
            okForDiscover = true;
            break;
        }

        traceAndLog("entity=%s errMsg='%s' okForDiscover='%s'", entity, errMsg,
                okForDiscover);

        // Add appropriate error messages based on the command results and the
        // context in which it is being used.
        if (!m_isDiscovery || okForDiscover) {
            if (isStringGood(errMsg)) {
                entityErrListMap.put(entity, Arrays.asList(errMsg));
            }
        } else {
            return entityErrListMap;
        }

        LinkedHashMap<String, List<String>> execErrorMap = vfyCmd
                .fetchExecutionErrorDetails();
        Iterator<String> errIterator = execErrorMap.keySet().iterator();
        String entityName = null;
        List<String> execErrList = null;
        List<String> entityErrList = null;

        while (errIterator.hasNext()) {
            entityName = errIterator.next();
            execErrList = execErrorMap.get(entityName);
            traceAndLog("execErrList has '%s' entries.", execErrList.size());
            traceAndLog("execErrList being added='%s'",
                    strList2List(execErrList));
            entityErrList = entityErrListMap.get(entityName);
            if (null == entityErrList) {
                traceAndLog("No list exists for entity '%s'", entityName);
                entityErrListMap.put(entityName, execErrList);
                traceAndLog("Added list ='%s'", strList2List(entityErrListMap
                        .get(entityName)));
            } else {
                traceAndLog(
                        "A list already exists for enity '%s' with '%s' entries",
                        entityName, entityErrList.size());
                // A new list is built instead of adding to the existing one. The vfyCode entry
                // comes from Arrays.asList, which is fixed-size and would reject addAll. The
                // execution list belongs to the command's map, so changing it in place would alter
                // the command's data.
                List<String> newErrList = new ArrayList<String>();
                newErrList.addAll(entityErrList);
                newErrList.addAll(execErrList);
                entityErrListMap.put(entityName, newErrList);
                traceAndLog(
                        "Number of entries in the list after addition = '%s'",
                        entityErrListMap.get(entityName).size());
            }
        }

        traceAndLog("Returning entityErrListMap with '%s' entires",
                entityErrListMap.size());
	// The command's execution log is traced after the map is built, for diagnosis only.
	String debugTxt = vfyCmd.fetchExecutionLogDetails();
	traceAndLog(debugTxt);

        return entityErrListMap;
    }

    /**
     * Builds the vfyCode 10019 message. The installed-version text is taken from between the
     * SLOS_OTHERINFO tags of the command's error string and passed with fixed literal arguments
     * and the node name from getNodeName.
     */
    private String getDiskVersionErrMsg(VerificationCommand vfyCmd) {
        String error = vfyCmd.getError();
        String node = vfyCmd.getNodeName();
        traceAndLog("Error string: '" + error + "'");

        String installedVersion = fetchTextByTags(error, "<SLOS_OTHERINFO>",
                "</SLOS_OTHERINFO>");
        Object[] args = { "cvuqdisk", node, "1.0.10-1", installedVersion };
        String msg = s_msgBundle.getMessage("7533", true, args);

        return msg;
    }

    /**
     * Parses one space-separated line into an ASMDGData. The columns are size, free space,
     * redundancy type, group name and an optional SID, with sizes in megabytes. For example,
     * "10240 5120 NORMAL DATA +ASM1" gives size 10240, free 5120, type NORMAL, name DATA and SID
     * +ASM1. Status is set to 1 first and lowered to 2 on failure, which always returns null.
     */
    public ASMDGData parseKfodOutputForDG(String output, Result rslt) {

        String sizeStr = null;
        String freeStr = null;
        String redundancyType = null;
        String dgName = null;
        String asmSID = null;

        double sizeDbl = -1;
        double freeDbl = -1;

        traceAndLog("output is ===>" + LSEP + output);
        rslt.setStatus(1);
        // The split uses runs of spaces only, so tabs are not separators. With exactly four
        // columns the SID stays null.
        String[] values = output.trim().split("[ ]+");

        // Expected columns:
        // <size> <free> <redundancy type> <DG Name> [<asm sid>]

        traceAndLog("values.length=%s", values.length);
        if (values.length < 4) {
            traceAndLog("kfod output did not contain the expected number of columns");
            rslt.setStatus(2);
            return null;
        }

        sizeStr = values[0];
        freeStr = values[1];
        redundancyType = values[2];
        dgName = values[3];
        if (values.length > 4) {
            asmSID = values[4];
        }

        ASMDGData dgData = new ASMDGData(dgName);

        try {
            sizeDbl = Double.parseDouble(sizeStr);
            dgData.setStorageSize(new StorageSize(sizeDbl, StorageUnit.MBYTE));
            freeDbl = Double.parseDouble(freeStr);
            dgData.setFreeSpace(new StorageSize(freeDbl, StorageUnit.MBYTE));
            dgData.setRedundancyType(redundancyType);
            dgData.setASMsid(asmSID);
            return dgData;

        } catch (NumberFormatException e) {
            traceAndLog("Error in parsing of "
                    + (sizeDbl == -1 ? "size" : "free"));
            rslt.setStatus(2);
            return null;
        }
    }

    /**
     * Reads a path's disk and partition details from key-value output into a PathDiskInfo, with a
     * DiskData whose ID is \Device\Harddisk plus the disk number. Every failure sets status 2,
     * adds the path and node header followed by detail errors, and returns null. Only success sets
     * status 1.
     */
    public PathDiskInfo parseDiskDetailResult(String path,
            VerificationCommand vfyCmd, Result rslt) {
        String node = vfyCmd.getNode();
        Result result = vfyCmd.getResult();
        String errMsg = s_gMsgBundle.getMessage("0819", true, new String[] {
                path, node });
        DiskData diskData = new DiskData(path);

        int diskNum = -1;
        int partNum = -1;
        String fileSystem = null;
        String signature = null;
        String diskState = null;
        String mountPathOrigin = null;
        PathDiskInfo pathInfo = null;

        traceAndLog("path=%s ; node=%s ; status=%s", path, node,
                Result.resultStatusString(result.getStatus()));

        // When the command did not finish with status 1, its own errors are copied into rslt after
        // the header.
        if (result.getStatus() != 1) {
            traceAndLog("'exectask -getdiskdetails <path>' command was not executed"
                    + "successfully");
            rslt.setStatus(2);
            rslt.addErrorDescription(new ErrorDescription(errMsg));
            rslt.addErrorDescription(result.getErrors());

            return null;
        }

        int vfyCode = vfyCmd.getVfyCode();
        String output = vfyCmd.getOutput();
        traceAndLog("vfyCode='%s' output='%s'", vfyCode, output);

        // A non-zero vfyCode and blank output are handled alike. The header comes first, then the
        // execution messages, or the generic tag message when there are none.
        if (vfyCode != 0 || !isStringGood(output)) {
            rslt.setStatus(2);
            rslt.addErrorDescription(new ErrorDescription(errMsg));
            List<String> msgListExec = getExecErrors(vfyCmd);
            if (msgListExec.size() != 0) {
                for (String msg : msgListExec) {
                    rslt.addErrorDescription(new ErrorDescription(msg));
                }
            } else {
                rslt.addErrorDescription(new ErrorDescription(m_errMsgExecTags));
            }

            return null;
        } else {
            try {
                diskNum = getIntValueByKey(output, "DISKNUMBER");
                partNum = getIntValueByKey(output, "PARTITIONNUMBER");
                fileSystem = getValueByKey(output, "FSTYPE");
                signature = getValueByKey(output, "DRIVESIGNATURE");
                mountPathOrigin = getValueByKey(output, "REALPATH");
                // DISK_STATE is optional and read only when its key text appears. All other keys
                // are required, and any one missing raises ParsingException and ends with status
                // 2.
                if (output.indexOf("DISK_STATE") != -1) {
                    diskState = getValueByKey(output, "DISK_STATE");
                    traceAndLog("disk state is " + diskState);
                    diskData.setState(diskState);
                }
                diskData.setID("\\Device\\Harddisk" + diskNum);
                diskData.setStorageSignature(new StorageSignature(signature));
                diskData.setEffectiveID(mountPathOrigin);
                pathInfo = new PathDiskInfo(node, path,
                        diskData, Integer.toString(partNum),
                        signature, fileSystem, mountPathOrigin);

                rslt.setStatus(1);
                return pathInfo;
            } catch (ParsingException pe) {
                traceAndLog("Problem parsing the string " + "'" + output + "'"
                        + LSEP + pe.getMessage());
                Trace.out(pe);
                rslt.setStatus(2);
                rslt.addErrorDescription(new ErrorDescription(errMsg));
                rslt.addErrorDescription(new ErrorDescription(m_errMsgExecTags
                        + LSEP + pe.getMessage()));
                return null;
            }
        }
    }
}
