/*
 * Runs the command-line fix-up flow. It first sets up SSH user equivalence on the nodes when the
 * user-equivalence check has failed nodes. It then passes the remaining tasks to a CVUFixup
 * driver, which either only prints a manual instruction, runs the fix-ups through root automation,
 * or asks the user to run the driver script and waits for Enter. One shared instance holds the
 * task list, loaded once from FixupUtility.getAllFixupTasks. performSSHSetup takes the
 * user-equivalence task out of that list before any driver is built. The printing helpers lay out
 * task tables by recursively wrapping column text that is too long.
 */
package oracle.cluster.verification.fixup;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import oracle.cluster.impl.verification.FixupResultSetImpl;
import oracle.cluster.install.UserInfo;
import oracle.cluster.util.ConsoleUtil;
import oracle.cluster.util.ConsoleUtilException;
import oracle.cluster.verification.FixupException;
import oracle.cluster.verification.FixupManualInstruction;
import oracle.cluster.verification.FixupResultSet;
import oracle.cluster.verification.VerificationException;
import oracle.cluster.verification.VerificationTask;
import oracle.cluster.verification.fixup.controller.SetupSSHUserEquivalence;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.VerificationConstants;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.Task;
import oracle.ops.verification.framework.engine.task.TaskUserEquivalence;
import oracle.ops.verification.framework.report.ReportUtil;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.RootAutomationUtility;
import oracle.ops.verification.framework.util.VerificationLogData;
import oracle.ops.verification.framework.util.VerificationUtil;

public class FixupCommandline
{
    /**
     * Loaded only in the constructor and shared by every call on the single instance.
     * performSSHSetup removes the user-equivalence task from it, so a later call to performFixups
     * no longer sees that task.
     */
    List<VerificationTask> m_taskListToProcess = null;
    private static MessageBundle s_gMsgBundle = VerificationUtil.getMessageBundle("Prvg");
    private static MessageBundle s_msgBundle = VerificationUtil.getMessageBundle("Prvf");

    /**
     * Created lazily by getInstance and never replaced, so the task list is read only once per
     * process.
     */
    private static FixupCommandline m_instance = null;

    private FixupCommandline()
    {
        m_taskListToProcess = FixupUtility.getAllFixupTasks();
    }

    /**
     * Synchronized so that two first calls at the same time cannot build two instances, each with
     * its own task list.
     */
    public static synchronized FixupCommandline getInstance()
    {
        if(m_instance == null)
            m_instance = new FixupCommandline();

        return m_instance;
    }

    /**
     * Perform fix up and setup ssh
     * @param onlyGenerateFixups - If set to true will only generate fixups or it will execute the generated fixup.
     */
    public void performFixups(boolean onlyGenerateFixups)
       throws ConsoleUtilException, FixupException
    {
        // Runs before the driver is built because it removes the user-equivalence task from
        // m_taskListToProcess; the driver therefore never handles that task.
        performSSHSetup();
        // An empty list, including one that held only the user-equivalence task, goes straight to
        // note 9000. The note is printed both to the console and to the report.
        if (m_taskListToProcess.size() > 0)
        {
            CVUFixup driver = CVUFixup.getInstance(m_taskListToProcess);
            // Both the generation-failed tasks and the fixable tasks are listed here, before
            // anything is set up or run.
            displaySelectedTasks(driver);

            // Only continues when at least one task is fixable; otherwise it prints the same note
            // 9000 as for an empty list.
            if (driver.getFixableTaskList().size() > 0)
            {
                // Prepare CVUFixup driver
                driver.setUp();

                /*
                 * if onlyGenerateFixups is true, we will skip execution of the fixups but output a script to be executed at *a later time*.
                 */
                if (onlyGenerateFixups)
                {
                    // In no-exec mode the manual instruction and its participating nodes are
                    // printed, and nothing runs. There is no Enter prompt either.
                    Trace.out("The Fixup command line option '-fixupnoexec' was specified"
                              + "hence skipping the execution of fix-ups generated ");
                    ReportUtil.blankln();
                    FixupManualInstruction manualInstruction = FixupUtility.getManualFixupInstruction(driver);
                    ReportUtil.processAlert(s_gMsgBundle.getMessage("9006", false, new String[]{manualInstruction.getFixupInstruction(),
                                                                                                VerificationUtil.strList2List(manualInstruction.getParticipatingNodes())})
                                            + VerificationUtil.LSEP);
                }

                else
                {
                    // Any VerificationException raised in this block sends the flow to the manual
                    // path, the same as when root automation is missing.
                    try
                    {
                        // check root automation is installed
                        if (RootAutomationUtility.getRootExecutionInfo() != null)
                        {
                            // A RootAutomationException from the automatic run is shown as a
                            // warning and then falls back to manual execution, so the user still
                            // gets the instruction and the prompt.
                            try
                            {
                                // if root delegation is enabled fixup needs to be
                                // performed as root through driver script
                                driver.fixAutomatically();
                                driver.displayFixupSummary();
                                FixupUtility.processFixupPostActionAlerts(driver);
                            }
                            catch (RootAutomationException rae)
                            {
                                VerificationLogData.logError("RootAutomationException : " + rae.getMessage());
                                Trace.out("Caught RootAutomationException - Root Automation is not established, failed with error "
                                        + rae.getMessage());
                                ReportUtil.printWarning(rae.getMessage());
                                processFixupManualExecution();
                            }
                        }
                        else
                        {
                            // A null execution info means root automation is not set up, so the
                            // user must run the fix-ups by hand.
                            processFixupManualExecution();
                        }
                    }
                    catch (VerificationException e)
                    {
                        VerificationLogData.logError("Root Automation not available, performing fix-ups manually");
                        Trace.out("Root Automation not available, performing fix-ups manually");
                        processFixupManualExecution();
                    }
                }

                // Reached after the no-exec, automatic and manual paths alike. A
                // ConsoleUtilException or FixupException thrown out of those paths leaves the
                // method before this call.
                CVUFixup.destroy();

            } else
            {
                // Fixable list is empty: only tasks whose fix-up generation failed, if any, were
                // printed above.
                ReportUtil.sureblankln();
                ReportUtil.printNote(s_gMsgBundle.getMessage("9000", false));
                ReportUtil.reportPrint(VerificationConstants.LSEP + ReportUtil.NOTE + VerificationConstants.LSEP
                                       + s_gMsgBundle.getMessage("9000", false) + VerificationConstants.LSEP);
            }
        } else
        {
            ReportUtil.sureblankln();
            ReportUtil.printNote(s_gMsgBundle.getMessage("9000", false));
            ReportUtil.reportPrint(VerificationConstants.LSEP + ReportUtil.NOTE + VerificationConstants.LSEP
                                   + s_gMsgBundle.getMessage("9000", false) + VerificationConstants.LSEP);
        }
    }

    /**
     * Perform ssh setup in case if CHECK_USER_EQUIVALENCE task as FAILED on any nodes.
     */
    private void performSSHSetup()
    {
        // sanity check
        if (m_taskListToProcess.isEmpty())
        {
            // Nothing to do for an empty list. The next branch also does nothing outside CLI mode
            // or on Windows, so SSH setup only happens in CLI mode on other platforms.
            ;
        } else if (!VerificationUtil.isCLIMode() || VerificationUtil.isPlatformWindows())
        {

        } else
        {
            TaskUserEquivalence userEquivTask = null;
            // Linear search for the first task whose ID is CHECK_USER_EQUIVALENCE. Every element
            // is cast to Task, so the list must hold Task objects.
            for (VerificationTask vt : m_taskListToProcess)
            {
                Task t = (Task) vt;
                if (t.getTaskID().equals("CHECK_USER_EQUIVALENCE"))
                {
                    userEquivTask = (TaskUserEquivalence) t;
                    break;
                }
            }
            if (userEquivTask != null)
            {
                // Removed whether or not any node failed, so the fix-up driver never receives this
                // task.
                m_taskListToProcess.remove(userEquivTask);
                ResultSet resultSet = userEquivTask.getResultSet();
                List<String> failedNodeList = resultSet.getFailedNodes();
                // A null or empty failed-node list needs no setup; that outcome is only traced.
                if (failedNodeList != null && !failedNodeList.isEmpty())
                {
                    // Setup is done for the operating-system user running this process, and the
                    // password prompt names that user.
                    String userName = System.getProperty("user.name");
                    // The set holds the local node plus every node of the task, not just the
                    // failed ones, and duplicates collapse. For example, local node n1 and task
                    // nodes [n1, n2] give {n1, n2}. HashSet order is not defined, so the node
                    // order in messages can vary.
                    Set<String> sshSetupNodeList = new HashSet<String>();
                    String localNode = VerificationUtil.getLocalNode();
                    sshSetupNodeList.add(localNode);
                    sshSetupNodeList.addAll(Arrays.asList(userEquivTask.getNodeList()));
                    ReportUtil.processAlert(VerificationConstants.LSEP
                            + s_gMsgBundle.getMessage("9090", false, new String[]{userName, VerificationUtil.strCollection2String(sshSetupNodeList)})
                            + VerificationConstants.LSEP);
                    Trace.out("Generating the user equivalence fix-up for nodes " + sshSetupNodeList);

                    // Starts as an empty result for these nodes; if any exception below is caught
                    // the method returns after the failure alert, and the allSuccess check further
                    // down is skipped.
                    FixupResultSetImpl resSet = new FixupResultSetImpl(sshSetupNodeList.toArray(new String[0]));
                    try
                    {
                        ConsoleUtil console = new ConsoleUtil();
                        // The characters read from the console become a String, which is checked
                        // before the credentials and the setup object are built.
                        String password = new String(console.readPassword(s_gMsgBundle.getMessage("9002", false, new String[]{userName})));
                        Assert.assertInputParam(password, userName + " password");
                        UserInfo credentials = new UserInfo(userName, password);
                        SetupSSHUserEquivalence userEqFixup = new SetupSSHUserEquivalence(sshSetupNodeList, credentials);
                        // The result from performSetup replaces the empty result set and is cast
                        // to FixupResultSetImpl, so performSetup must return that type.
                        resSet = (FixupResultSetImpl) userEqFixup.performSetup();
                        resSet.traceFixupResultSet("SSH-SETUP outcome");
                    } catch (FixupException fe)
                    {
                        VerificationLogData.logError("FixupException:" + fe.getMessage());
                        Trace.out(fe.getMessage());
                        Trace.stackTrace(fe);
                        ReportUtil.processAlert(s_gMsgBundle.getMessage("9088",
                                                                        true,
                                                                        new String[]{userName, VerificationUtil.strCollection2String(sshSetupNodeList),
                                                                         fe.getMessage()}));
                        return;
                    } catch (VerificationException ve)
                    {
                        VerificationLogData.logError("VerificationException:" + ve.getMessage() + Trace.getStackTrace(ve));
                        Trace.out(ve.getMessage());
                        Trace.stackTrace(ve);
                        ve.getMessage();
                        ReportUtil.processAlert(s_gMsgBundle.getMessage("9088",
                                                                        true,
                                                                        new String[]{userName, VerificationUtil.strCollection2String(sshSetupNodeList),
                                                                         ve.getMessage()}));
                        return;
                    } catch (ConsoleUtilException ce)
                    {
                        VerificationLogData.logError("ConsoleUtilException:" + ce.getMessage() + Trace.getStackTrace(ce));
                        Trace.stackTrace(ce);
                        // On a console read failure, message 9003 is logged and also appended to
                        // the 9088 alert.
                        String errMsg = s_gMsgBundle.getMessage("9003", true, new String[]{userName});
                        VerificationLogData.logError(errMsg);
                        ReportUtil.processAlert(s_gMsgBundle.getMessage("9088", true, new String[]{userName, VerificationUtil.strCollection2String(sshSetupNodeList), ce.getMessage()})
                                + VerificationConstants.LSEP + errMsg);
                        return;
                    }
                    // Alert 9089 is printed only if every node succeeded. Otherwise alert 9088
                    // lists the errors collected in the result set.
                    if (resSet.allSuccess())
                        ReportUtil.processAlert(s_gMsgBundle.getMessage("9089",
                                                                        false,
                                                                        new String[]{userName, VerificationUtil.strCollection2String(sshSetupNodeList)}));
                    else
                        ReportUtil.processAlert(s_gMsgBundle.getMessage("9088",
                                                                        true,
                                                                        new String[]{userName, VerificationUtil.strCollection2String(sshSetupNodeList),
                                                                         VerificationUtil.errorCollection2String(resSet.getErrors())}));
                }
                else
                {
                    Trace.out("User equivalence check did not report fixable failure on any of the nodes."); 
                }

            } else {
                Trace.out("No User equivalence setup to perform.");
            }

        }

    }

    /**
     * This method will process fixup for manual execution mode.
     * @throws ConsoleUtilException
     * @throws FixupException
     */
    private void processFixupManualExecution()
       throws ConsoleUtilException, FixupException
    {
        // Asks CVUFixup.getInstance for the driver again, with the same task list. It prints the
        // manual instruction, the driver script path and the fixable nodes, then waits for input.
        CVUFixup driver = CVUFixup.getInstance(m_taskListToProcess);
        ReportUtil.blankln();

        FixupManualInstruction manualInstruction = FixupUtility.getManualFixupInstruction(driver);

        ReportUtil.processAlert(s_gMsgBundle.getMessage("9006", false, new String[]{manualInstruction.getFixupInstruction(), VerificationUtil.strList2List(manualInstruction.getParticipatingNodes())}) + VerificationUtil.LSEP);

        ReportUtil.processAlert(s_gMsgBundle.getMessage("9007",
                                                        false,
                                                        new String[]{FixupUtility.getDriverScriptCompletePath(), VerificationUtil.strList2List(driver.getFixableNodes())}));

        // readEnterKeyStroke either returns true or throws, so fixManually runs once the user
        // enters a line. A read failure propagates as ConsoleUtilException and nothing is fixed.
        if (readEnterKeyStroke())
        {
            driver.fixManually();
            driver.displayFixupSummary();
            FixupUtility.processFixupPostActionAlerts(driver);
        }
    }

    /**
     * Displays fixable tasks and fixups involved.
     * @param driver - Instance of the fix up driver class
     * @throws ConsoleUtilException
     */
    private void displaySelectedTasks(CVUFixup driver)
       throws ConsoleUtilException
    {
        // The generation-failed section comes first, then the fixable section. Each has a title
        // framed by two lines of 90 asterisks.
        if (driver.getFixupGenerationFailedTaskList().size() > 0)
        {
            ReportUtil.blankln();
            String highLight = createNewFormattedTextLine("*", 90);
            ReportUtil.processAlert(highLight);
            ReportUtil.processAlert(s_gMsgBundle.getMessage("9022", false));
            ReportUtil.processAlert(highLight);
            printFixupGenFailedTaskList(driver.getFixupGenerationFailedTaskList());
        }

        if (driver.getFixableTaskList().size() > 0)
        {
            ReportUtil.blankln();
            String highLight = createNewFormattedTextLine("*", 90);
            ReportUtil.processAlert(highLight);
            ReportUtil.processAlert(s_gMsgBundle.getMessage("9017", false));
            ReportUtil.processAlert(highLight);
            printFixableTaskList(driver.getFixableTaskList());
            ReportUtil.processAlert(VerificationUtil.LSEP);
        }
    }

    /**
     * Displays tasks that can be fixed using -fixup execution
     * @param fixableTaskList - Fix-able task list
     */
    private void printFixableTaskList(List<Task> fixableTaskList)
    {
        ReportUtil.sureblankln();
        // Column sizes. formatTextLine keeps size minus 2 for text and pads with two spaces, so
        // text spans are 28, 18, 13 and 13 characters.
        int[] spaceBtwnColmns = {30, 20, 15, 15};

        String checkName = s_msgBundle.getMessage("9402",false);

        // Underline rules are as long as each header label, but no longer than the text width of its
        // column, so a rule stays on one line when a long label wraps.
        printFormattedLine(new String[]{createNewFormattedTextLine("-", Math.min(checkName.length(), spaceBtwnColmns[0] - 2)),
                                        createNewFormattedTextLine("-", Math.min(ReportUtil.FAILED_ON_NODES.length(), spaceBtwnColmns[1] - 2)),
                                        createNewFormattedTextLine("-", Math.min(ReportUtil.REBOOT_REQUIRED.length(), spaceBtwnColmns[2] - 2)),
                                        createNewFormattedTextLine("-", Math.min(ReportUtil.RELOGIN_REQUIRED.length(), spaceBtwnColmns[3] - 2))},
                           spaceBtwnColmns);

        printFormattedLine(new String[]{checkName, ReportUtil.FAILED_ON_NODES, ReportUtil.REBOOT_REQUIRED, ReportUtil.RELOGIN_REQUIRED},
                           spaceBtwnColmns);

        // Same rule row as above the header, so the header is boxed above and below.
        printFormattedLine(new String[]{createNewFormattedTextLine("-", Math.min(checkName.length(), spaceBtwnColmns[0] - 2)),
                                        createNewFormattedTextLine("-", Math.min(ReportUtil.FAILED_ON_NODES.length(), spaceBtwnColmns[1] - 2)),
                                        createNewFormattedTextLine("-", Math.min(ReportUtil.REBOOT_REQUIRED.length(), spaceBtwnColmns[2] - 2)),
                                        createNewFormattedTextLine("-", Math.min(ReportUtil.RELOGIN_REQUIRED.length(), spaceBtwnColmns[3] - 2))},
                           spaceBtwnColmns);

        for (VerificationTask task : fixableTaskList)
        {
            // Only tasks reporting isFixable are printed, even though the caller passes the
            // driver's fixable list.
            if (task.isFixable())
            {
                // Without fixup data the node column is an empty string, which becomes a blank,
                // padded cell.
                String[] nodeList = null;
                // preparing node list on which tasks failed.
                if (((Task)task).getFixupData() != null)
                  nodeList = ((Task)task).getFixupData().getFixableNodes().toArray(new String[0]);
                else
                  nodeList = new String[]{""};

                String taskDesc = ((Task)task).getDefaultElementName();
                String isRebootRequired = task.isRebootRequiredForFixup() ? ReportUtil.YES : ReportUtil.NO;
                String isReloginRequired = task.isReloginRequiredForFixup() ? ReportUtil.YES : ReportUtil.NO;

                // Node names are joined with commas, which lets formatTextLine wrap a long node
                // list after a comma.
                printFormattedLine(new String[]{taskDesc, VerificationUtil.strArr2List(nodeList, ","), isRebootRequired, isReloginRequired}, spaceBtwnColmns);
            }
        }
        ReportUtil.sureblankln();
    }

    /**
     * Display tasks list for which fixup couldn't get generated
     * @param fixGenFailedTaskList - Fix-up generation failed task list
     */
    private void printFixupGenFailedTaskList(List<Task> fixGenFailedTaskList)
    {
        ReportUtil.sureblankln();
        // For each task: a name line from message 1000, a line of failed nodes, and an error block
        // when the task's fix-up result set holds errors.
        for (VerificationTask task : fixGenFailedTaskList)
        {
            ReportUtil.processAlert(s_msgBundle.getMessage("1000", false, new String[]{((Task) task).getDefaultElementName()}));
            String[] failedNodeList = null;
            FixupData fixGenFailedTaskFixData = ((Task) task).getFixupData();
            FixupResultSet taskFixResultSet = ((Task)task).getFixupResultSet();
            if (fixGenFailedTaskFixData != null)
                failedNodeList = fixGenFailedTaskFixData.getFixupGenerationFailedNodes().toArray(new String[0]);
            else
                failedNodeList = new String[]{""};

            //displaying task failed nodes
            ReportUtil.processAlert(ReportUtil.FAILED_ON_NODES + ": " + VerificationUtil.strArr2List(failedNodeList, ","));

            // A null result set or an empty error list prints no error block.
            if((taskFixResultSet != null) && !taskFixResultSet.getErrors().isEmpty())
            {
                ReportUtil.processAlert(ReportUtil.ERROR);
                String error = FixupUtility.getCompleteErrorMessageFromErrorList(taskFixResultSet.getErrors());
                ReportUtil.processAlert(error + VerificationUtil.LSEP);
            }
        }
        ReportUtil.sureblankln();
    }

    /**
     * Formats the strings in given array according to given space. If the given string is bigger, then it would be
     * broken into more lines and returned as separate individual elements of the returned vector of string
     *
     * @param columns Array of strings which needs to be formated
     * @param space  Space in which columns should be formated.
     * @param delim  Column Delimiter.
     * @return Vector of formatted lines, or null if the columns and spaces don't match.
     */
    private Vector<String> formatTextLine(String[] columns, int[] space, String delim)
    {
        // Builds one output row from the first chunk of every column. Any text left over is
        // formatted by a recursive call and appended as further rows.
        Vector<String> lines = new Vector<String>();

        // Returns null when the arrays are null or differ in length.
        if ((columns == null) || (space == null) || columns.length != space.length)
        {
            return null;
        }

        boolean oneMoreLine = false;
        String[] newArray = new String[columns.length];
        StringBuffer buffer = new StringBuffer();

        for (int cnt = 0; cnt < columns.length; cnt++)
        {
            // Two characters of each column are kept back for the "  " appended after every
            // column, so all rows of a column line up.
            int allowedSpan = space[cnt] - 2;
            // Trimming drops the leading space or line separator left at the start of a remainder
            // from the previous row.
            String col = columns[cnt].trim();

            if (col.length() > allowedSpan)
            {
                // Overflow: only the first allowedSpan characters are considered for this row, and
                // a break point is chosen inside them.
                String colForThisLine = col.substring(0, allowedSpan);

                // If string contains line separator, break the line there
                if (colForThisLine.contains(VerificationUtil.LSEP))
                {
                    // Text before the separator goes on this row. The remainder starts at the
                    // separator, which the trim removes on the next pass.
                    int newLineIndx = colForThisLine.indexOf(VerificationUtil.LSEP);
                    buffer.append(colForThisLine.substring(0, newLineIndx));
                    newArray[cnt] = col.substring(newLineIndx, col.length());
                    oneMoreLine = true;
                } else
                {
                    // Otherwise trim the line up to last space.
                    int lastBreakIndx = colForThisLine.lastIndexOf(" ");
                    // A space is the preferred break. With no space, the break falls just after
                    // the last comma. For example, span 8 and "node1,node2,node3" give the chunk
                    // "node1,no", break index 6, this row "node1," and remainder "node2,node3".
                    if (lastBreakIndx == -1 && colForThisLine.contains(","))
                    {
                        lastBreakIndx = colForThisLine.lastIndexOf(",") + 1;     // to include the ',' also.
                    }

                    int additionalSpaces = 0;
                    // With no space or comma, the text is cut hard at allowedSpan. In the example
                    // above, the remainder keeps everything after the break.
                    if (lastBreakIndx > 0)
                    {
                        colForThisLine = col.substring(0, lastBreakIndx);
                        // Pads with as many spaces as were cut from the chunk, so the cell stays
                        // exactly allowedSpan wide. In the example, "no" is cut and two spaces are
                        // added.
                        additionalSpaces = (col.substring(0, allowedSpan).substring(lastBreakIndx)).length();
                        for (int i = 0; i < additionalSpaces; i++)
                        {
                            colForThisLine += " ";
                        }
                    } else
                    {
                        lastBreakIndx = allowedSpan;
                    }
                    buffer.append(colForThisLine);
                    newArray[cnt] = col.substring(lastBreakIndx, col.length());
                    oneMoreLine = true;
                }
            }
            else if (col.length() < allowedSpan)
            {
                // otherwise, add spaces to the string same as allowed.
                buffer.append(col);

                /*
                 * In case of first column being part of the string , append the delimiter
                 */
                if (cnt == 0 && VerificationUtil.isStringGood(delim))
                {
                    // Column Name Delimiter.
                    for (int i = 0; i < (allowedSpan - col.length() - 1); i++)
                        buffer.append(" ");
                    // Only the first column gets the delimiter, and only on the first row: it is
                    // padded one space less and ends with the delimiter's first character.
                    // Recursive calls pass null, so continuation rows never get it.
                    buffer.append(delim.charAt(0));
                } else
                {
                    for (int i = 0; i < (allowedSpan-col.length()); i++)
                        buffer.append(" ");
                }
                // The column is fully placed; the empty remainder prints as a blank, padded cell
                // on any later rows.
                newArray[cnt] = "";
            } else
            {
                // An exact fit needs no padding; the remainder is empty.
                buffer.append(col);
                newArray[cnt] = "";
            }

            buffer.append("  ");
        }
        lines.add(buffer.toString());

        // Recursion continues while any column overflowed. The columns that already fit are passed
        // as "" and only fill their width.
        if (oneMoreLine)
        {
            Vector<String> moreLines = formatTextLine(newArray, space, null);
            for (String str : moreLines)
            {
                lines.add(str);
            }
        }
        return lines;
    }

    /**
     * Formats the text line into columns, with each column being restricted to the maximum text span specified,
     * and prints the resulting lines.
     *
     * @param columns -  Text in various columns.
     * @param columnSizes - Size of each column allowed.
     */
    private void printFormattedLine(String[] columns, int[] columnSizes)
    {
        // Every wrapped row is printed as its own line, so one table row may take several console
        // lines.
        Vector<String> linesToPrint = formatTextLine(columns, columnSizes, null);

        for(String line : linesToPrint)
        {
            ReportUtil.processAlert(line);
        }

    }

    /**
     * Utility method to create a single formatted text line with length passed in as parameter
     * If no valid length is passed in as parameter, a default length of 90 is used.
     * @param lineChar - Character used to divide lines, for e.g '=' or '-'
     * @param length  - Line length
     * @return String - Created text line
     */
    private String createNewFormattedTextLine(String lineChar,
                                              int length)
    {
        StringBuffer txtBuffer = new StringBuffer();
        // A zero or negative length falls back to 90. For example, ("-", 5) gives "-----" and
        // ("*", 0) gives 90 asterisks.
        if (length <= 0)
            length = 90;

        for (int i = 0; i < length; i++)
            txtBuffer.append(lineChar);

        return txtBuffer.toString();
    }


    /***
     * Waits until a line (e.g. the Enter key) is read from the console.
     * @return boolean - true once a line has been read.
     * @throws ConsoleUtilException if reading from the console fails.
     */
    private boolean readEnterKeyStroke()
       throws ConsoleUtilException
    {
        // A new reader on System.in is made on each call. The line read is thrown away, and end of
        // input also returns true because the null from readLine is not checked.
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        try
        {
            in.readLine(); // block till it reads the input
            return true;
        } catch (IOException ioe)
        {
            Trace.out("Failed to read response from console, Error is - " + ioe.getMessage());
            // The IOException is wrapped, so callers only have to handle ConsoleUtilException.
            throw new ConsoleUtilException(ioe);
        }
    }

}
