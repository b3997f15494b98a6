/*
 * Reads a text file of path ownership and permission rules, one rule per line, and turns each
 * applicable line into one or more PathOwnershipPermissionsConstraints. parse skips comment lines
 * and passes each rule to processLine. processLine splits the line into bracketed fields and
 * encodes its flag names as a fixed-position string that Flags reads. It drops the rule when it
 * does not apply to the current OS, then substitutes ${NAME} references from FP_VARIABLES or
 * CVUVariables. Finally it expands wildcard file names into concrete paths by listing the parent
 * directory. I/O failures are reported through DiagnosticsReporter, and the rules read so far are
 * still returned.
 */
package oracle.ops.verification.framework.engine.factory.parser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.diagnose.DiagnosticsConstants;
import oracle.ops.verification.framework.diagnose.DiagnosticsReporter;
import oracle.ops.verification.framework.diagnose.DiagnosticsUtil;
import oracle.ops.verification.framework.engine.factory.data.PathOwnershipPermissionsConstraints;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

public class FDOwnershipPermissionsConstraintsParser implements DiagnosticsConstants {

    /**
     * Path of the rules file; it is opened afresh on each parse call.
     */
    private String m_inputFilePath;

    public FDOwnershipPermissionsConstraintsParser(String inputFilePath) {
        this.m_inputFilePath = inputFilePath;
    }

    /**
     * The returned collection is never null. On a read failure it holds the entries gathered
     * before the failure.
     */
    public Collection<PathOwnershipPermissionsConstraints> parse() {
        Collection<PathOwnershipPermissionsConstraints> entries = new ArrayList<PathOwnershipPermissionsConstraints>();
        BufferedReader buffReader = null;
        FileReader fileReader = null;
        try {
            File file = new File(m_inputFilePath);
            fileReader = new FileReader(file);
            buffReader = new BufferedReader(fileReader);
            String line = null;
            while ((line = buffReader.readLine()) != null) {
                // Lines that isStringGood rejects, and lines beginning with '#' after trimming,
                // produce no entries.
                if(VerificationUtil.isStringGood(line)) {
                    line = line.trim();
                    if (!line.startsWith("#")) {
                        List<PathOwnershipPermissionsConstraints> cList = processLine(line);
                        if(cList != null && !cList.isEmpty())
                            entries.addAll(cList);
                    }
                }
            }
            buffReader.close();
            fileReader.close();
        }
        catch (FileNotFoundException fnfe) {
            DiagnosticsReporter.reportError(s_vhMsgBundle.getMessage("0150", true, new String[] {m_inputFilePath, m_localNode, fnfe.getMessage()}));
        }
        catch (IOException ioe) {
            DiagnosticsReporter.reportError(s_vhMsgBundle.getMessage("0150", true, new String[] {m_inputFilePath, m_localNode, ioe.getMessage()}));
        }
        finally {
            // Closing the BufferedReader also closes the FileReader it wraps, so the FileReader is
            // closed directly only when the wrapper was never created.
            try {
                if (buffReader != null)
                    buffReader.close();
                else if (fileReader != null)
                    fileReader.close();
            }
            catch (IOException ioe) {
                Trace.out("Failed to close " + m_inputFilePath + ": " + ioe.getMessage());
            }
        }
        return entries;
    }

    private List<PathOwnershipPermissionsConstraints> processLine(String line) {
        List<PathOwnershipPermissionsConstraints> eopList = new ArrayList<PathOwnershipPermissionsConstraints>();
        if (VerificationUtil.isStringGood(line)) {
            // There are five fields: path, owner, owning groups, a fourth field passed to the
            // constraint unchanged, and a comma-separated flag list. The flag slot stays null when
            // a line has fewer than five fields.
            String[] expectedTokens = new String[5];
            expectedTokens[4] = null; 
            //If any of the constraints flag is not available
            // using Null works fine in other places.
            line = line.trim();
            // For example, "[/opt/x],[u1],[g1|g2],[755],[LINUX,EXIST]" splits into "[/opt/x",
            // "u1", "g1|g2", "755" and "LINUX,EXIST]". The leading '[' and trailing ']' are then
            // stripped.
            String[] splitted = line.split("\\]\\,\\[");            
            if (splitted != null && splitted.length > 0) {
                // Fields beyond the fifth are ignored.
                for (int i = 0; i < splitted.length && i < expectedTokens.length; ++i) {
                    String token = splitted[i];
                    token = token.trim();
                    if (token.startsWith("[")) {
                        token = token.substring(1);
                    }
                    if (token.endsWith("]")) {
                        token = token.substring(0, token.lastIndexOf("]"));
                    }
                    expectedTokens[i] = token.trim();
                }
                // Putting the flag names in a set collapses duplicates before mapFlags encodes
                // them.
                Set<String> constraints = new HashSet<String>();
                if (expectedTokens[4] != null)
                    constraints.addAll(Arrays.asList(expectedTokens[4].split(",")));
                Flags flags = new Flags( mapFlags(constraints));
                // A rule not meant for this platform contributes nothing; an empty list is
                // returned.
                if (!flags.isApplicableToCurrentPlatform()) {
                    Trace.out("Skipping - OS applicability flag is false for path " + expectedTokens[0]);
                    return eopList;
                }
                // Replace Variables
                String path = resolve(expectedTokens[0], FSEP);
                String owner = resolve(expectedTokens[1], "|");
                String owningGroups = resolve(expectedTokens[2], "|");
                if(path == null || owner == null || owningGroups == null)
                    return eopList;

                List<String> pathList = new ArrayList<String>();
                path = path.trim();
                // The last path component decides expansion. The parent directory is added for
                // "*", "*.*", ".*" and ".", but not for other patterns containing '*'. Any other
                // name is taken literally.
                String fName = new File(path).getName();
                if(VerificationUtil.isStringGood(fName))
                {
                    String filter = fName.trim();
                    if(filter.contains("*"))
                    {
                        if(filter.equals("*"))
                        {
                            // it can be File/Directory without asking for limited patterns
                            path = path.substring(0, path.lastIndexOf(FSEP)); 
                            pathList.add(path); // add the actual directory to owner-permissions validation list.
                            List<String> fileList = DiagnosticsUtil.listFiles(path, true);                     
                            pathList.addAll(fileList);
                        }
                        else if(filter.equals("*.*"))
                        {
                            // only files; not getting subdirectory names
                            path = path.substring(0, path.lastIndexOf(FSEP)); // include directory in ownerPermsList
                            pathList.add(path);
                            List<String> fileList = DiagnosticsUtil.listFiles(path, false);
                            pathList.addAll(fileList);
                        }
                        else if(filter.equals(".*"))
                        { // only directories
                            path = path.substring(0, path.lastIndexOf(FSEP)); // include directory in ownerPermsList
                            pathList.add(path);
                            List<String> dirList = DiagnosticsUtil.listDirectories(path, true);
                            pathList.addAll(dirList);                                
                        }
                        else
                        {  // some pattern filtering should happen in file listing
                            path = path.substring(0, path.lastIndexOf(FSEP));
                            List<String> fileList = DiagnosticsUtil.listFilesUnderDirectory(path, filter);
                            pathList.addAll(fileList);
                            Trace.out("Total files matching filter (" + filter + ") under path are "
                            	+ fileList.size());
                        }
                    }
                    else if(filter.equals("."))
                    {
                        path = path.substring(0, path.lastIndexOf(FSEP));
						pathList.add(path); // include directory in ownerPermsList
                        List<String> dirList = DiagnosticsUtil.listDirectories(path, false);
                        pathList.addAll(dirList);
                    }
                    else //File or Directory
                        pathList.add(path);
                }
                else
                    pathList.add(path);

                // One constraint is built per collected path. All of them share the line's owner,
                // groups, fourth field and presence and absence flags.
                for(String fp : pathList)
                {
                    PathOwnershipPermissionsConstraints pc = 
                        new PathOwnershipPermissionsConstraints(fp, owner, owningGroups, expectedTokens[3]);
                    pc.setPresenceMust(flags.isPresenceMust());
                    pc.setAbsenceMust(flags.isAbsenceMust());
                    eopList.add(pc);
                }                
            }
        }
        return eopList;
    }

    //returns null when variable is not defined
    private String getVariableValue(String variable) {
        // FP_VARIABLES is tried first. valueOf throws IllegalArgumentException for a name that is
        // not a constant, and that case falls through to CVUVariables, as does a constant whose
        // value isStringGood rejects.
        String value = null;
        try {
            FP_VARIABLES fpVar = FP_VARIABLES.valueOf(variable);
            if (fpVar != null)
                value = fpVar.getValue();
        }
        catch (IllegalArgumentException iae) {
            // Not a framework primary variable
            // Do Nothing
        }
        //check whether this is secondary variable which is unique for GI only
        if(!VerificationUtil.isStringGood(value))
            value = CVUVariables.getValue(variable);
        return value;
    }

    /**
     * Input without "$" is returned unchanged. When the delimiter occurs, each token is resolved
     * on its own, and empty tokens such as the one before a leading "/" are allowed. A non-empty
     * token that resolves to nothing makes the whole result null. For example, "${A}/bin" with A
     * set to "v" becomes tokens "v" and "bin", which are joined again with the same delimiter.
     * Without the delimiter, only input starting with "${" is resolved.
     */
    private String resolve(String input, String delim) {
        String actual = input;
        if (input.contains("$")) {
            //handle cases where have multiple "$" occurrence in single input
            if (VerificationUtil.isStringGood(delim) && input.contains(delim)) {
                String[] tokens = null;
                // '|' is a regex metacharacter, so it must be escaped before splitting.
                if ("|".equals(delim))
                    tokens = input.split("\\|");
                else
                    tokens = input.split(delim);
                int index = 0;
                for (String token : tokens) {                    
                    String resolvedToken = resolveVariables(token);
                    if (!token.isEmpty() && !VerificationUtil.isStringGood(resolvedToken)) {
                        Trace.out("Failed to resolve variable " + token);
                        return null;
                    }
                    tokens[index] = resolvedToken;
                    index++;
                }
                if (tokens.length > 1) {
                    actual = VerificationUtil.strArr2List(tokens, delim);
                }
            } else if (input.startsWith("${")) {
                String resolvedToken = resolveVariables(input);
                if (VerificationUtil.isStringGood(resolvedToken))
                    actual = resolvedToken;
                else {
                    Trace.out("Failed to resolve variable " + input);
                    actual = null;
                }
            }
        }
        Trace.out("Returning INPUT[" + input + "] OUTPUT[" + actual + "]");
        return actual;
    }

    /**
     * Each pass replaces the text between the first "${" and the first "}" and keeps the text
     * before it. For example, "a${X}b${Y}c" with X=1 and Y=2 gives "a1" after the first pass, then
     * "a1b2", and the tail "c" is appended to give "a1b2c". Any unresolvable name makes the whole
     * result null. Input lacking either marker is returned unchanged.
     */
    private String resolveVariables(String input) {
        if (input.contains("${") && input.contains("}")) {
            String output = "";
            while (input.contains("${") && input.contains("}")) {
                String currentToken = input.substring(input.indexOf("${") + 2, input.indexOf("}"));
                String tokenVal = getVariableValue(currentToken);
                if (!VerificationUtil.isStringGood(tokenVal)) {
                    Trace.out("Failed to resolve variable " + currentToken);
                    output = null;
                    break;
                }
                output += input.substring(0, input.indexOf("${")) + tokenVal;
                input = input.substring(input.indexOf("}") + 1);
                if (!input.contains("${")) {
                    output += input;
                    break;
                }
            }
            return output;
        } else
            return input;
    }

	/**
	 * Builds a 16-character string where '-' means unspecified, '1' means set and '0' means
	 * negated with '!'. Positions 0 to 3 are LINUX, SOL, AIX and HP, 5 is EXIST, 6 is CRSSTACK and
	 * 7 is FIXABLE. For example, "LINUX,!EXIST" gives "1----0----------".
	 */
	private static String mapFlags(Collection<String> constraintsList) {
        char[] flags = new char[] {'-', '-', '-', '-','-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-', '-'};
        for (String constraint : constraintsList) {
            constraint = constraint.trim();
            boolean negation = constraint.startsWith("!");
            if (negation)
                constraint = constraint.substring(1);
            switch (constraint) {
            case "LINUX":
                flags[0] = negation ? '0' : '1';
                break;
            case "SOL":
                flags[1] = negation ? '0' : '1';
                break;
            case "AIX":
                flags[2] = negation ? '0' : '1';
                break;
            case "HP":
                flags[3] = negation ? '0' : '1';
                break;
            case "EXIST":
                flags[5] = negation ? '0' : '1';
                break;
            case "CRSSTACK":
                flags[6] = negation ? '0' : '1';
                break;
            case "FIXABLE":
                flags[7] = negation ? '0' : '1';
                break;
            default:
                Trace.out("Ignoring unknown constraint (" + constraint + ")");
                break;
            }
        }
        String flagsStr = new String(flags);
        return flagsStr;
    }

    /**
     * This class shall access flags as boolean values and shall
     * avoid calls generic to hide flags mapping.
     */
    public static class Flags {
	private boolean m_isApplicableToCurrentPlatform = true;
	private boolean m_isCriticalForCRSStartup = true;
	private boolean m_isPresenceMust = true;
	private boolean m_isAbsenceMust = true;
	private boolean m_isFixable = false;
        public Flags(String flagString) {
	   // A string of 15 characters or fewer keeps all defaults; mapFlags always produces 16.
	   if(!VerificationUtil.isStringGood(flagString) || flagString.trim().length() <= 15)
		return;
            // Map flag positions to boolean values.
            flagString = flagString.trim();
            // CRS startup criticality is false only for '0', and fixable is true only for '1'.
            // Presence and absence are exclusive: with '-' at position 5, both end up false.
            m_isCriticalForCRSStartup = flagString.charAt(6) == '0'? false: true;
            m_isFixable = flagString.charAt(7) == '1'? true : false;
	    m_isPresenceMust = flagString.charAt(5) == '1' ? true : false;
	    m_isAbsenceMust = flagString.charAt(5) == '0' ? true : false;
            // Only the position for the detected platform is consulted, and '-' leaves the rule
            // applicable. For example, "!SOL" makes a rule inapplicable on Solaris but applicable
            // on Linux, where position 0 is '-'.
            if (VerificationUtil.isPlatformLinux() && flagString.charAt(0) != '-') {
                m_isApplicableToCurrentPlatform = flagString.charAt(0) == '0' ? false : true;
	    } else if (VerificationUtil.isPlatformSolaris() && flagString.charAt(1) != '-') {
                m_isApplicableToCurrentPlatform = flagString.charAt(1) == '0' ? false : true;
	    } else if (VerificationUtil.isPlatformAix() && flagString.charAt(2) != '-') {
                m_isApplicableToCurrentPlatform = flagString.charAt(2) == '0' ? false : true;
	    } else if (VerificationUtil.isPlatformHp() && flagString.charAt(3) != '-') {
                m_isApplicableToCurrentPlatform = flagString.charAt(3) == '0' ? false : true;
	    }
        }
	public boolean isApplicableToCurrentPlatform() {
	    return m_isApplicableToCurrentPlatform;
	}
	public boolean isCriticalForCRSStartup() {
		return m_isCriticalForCRSStartup;
	}
	public boolean isPresenceMust() {
	    return m_isPresenceMust;
	}
	public boolean isAbsenceMust() {
	    return m_isAbsenceMust;
	}
	public boolean isFixable() {
		return m_isFixable;
	}
    }

}
