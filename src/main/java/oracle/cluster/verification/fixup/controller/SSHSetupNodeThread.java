package oracle.cluster.verification.fixup.controller;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.cluster.common.InvalidArgsException;
import oracle.cluster.impl.util.Utils;
import oracle.cluster.install.UserInfo;
import oracle.cluster.remote.RemoteFactory;
import oracle.cluster.remote.SecureFileTransfer;
import oracle.cluster.remote.SecureFileTransferException;
import oracle.cluster.verification.fixup.SSHSetupConstants;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.nativesystem.RuntimeExec;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.engine.Result;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * A superclass to all the threads used for controller side operations related
 * to the SSH setup (user equivalence). Each subclass must provide a proper
 * implementation for <code> getOperation() </code> method.
 */
public abstract class SSHSetupNodeThread extends Thread implements SSHSetupConstants
{
	/**
	 * The name of the node
	 */
	protected String m_node;

	/**
	 * The result of the operation.
	 */
	protected Result m_result;

	/**
	 * The credentials
	 */
	protected UserInfo m_userInfo = null;

	/**
	 * Whether the node is localnode or not
	 */
	protected boolean m_isLocalNode;

	/**
	 * The OS user to use to do the operation.
	 */
	protected String m_userName;

	/**
	 * Constructor
	 * 
	 * @param node
	 *                the node on which the operation has to be done
	 */
	private SSHSetupNodeThread(String node, UserInfo userInfo)
	{
		m_node = node;
		m_isLocalNode = VerificationUtil.isLocalNode(m_node);

		m_userInfo = userInfo;
		if (m_userInfo != null) {
			m_userName = (VerificationUtil.isStringGood(m_userInfo.getUsername())) ? m_userInfo.getUsername() : Utils.getRootUserName();
		}

		m_result = new Result(m_node);

		setName(getNode() + getOperation());
	}

	/**
	 * Returns the name of the node
	 * 
	 * @return node name
	 */
	public String getNode()
	{
		return m_node;
	}

	/**
	 * Returns the result
	 * 
	 * @return result of the operation done in this thread
	 */
	public Result getResult()
	{
		return m_result;
	}

	/**
	 * Returns the operation being played by the thread for naming convention.
	 * 
	 * @return the name of the operation
	 */
	public abstract String getOperation();

	/**
	 * Sets up the work directory on all the nodes and verifies the permissions <br>
	 * Could do distribution work <br>
	 * Could copy the exectask executables to work directory.
	 */
	public static class SetupWorkDirectoryThread extends SSHSetupNodeThread
	{
		public SetupWorkDirectoryThread(String node, UserInfo userInfo)
		{
			super(node, userInfo);
		}

		/**
		 * {@inheritDoc}
		 */
		public void run()
		{
			Trace.out("Setting up work directory on node (" + m_node + ")");
			SecureFileTransfer sftp = null;

			try {
				if (!m_isLocalNode) {
					sftp = RemoteFactory.getInstance().getSecureFileTransfer(m_node, m_userInfo);
					try {
						String srcFile = "";

						Trace.out("Changing the local directory to (" + CVU_SUBDIR_LOC + ")");
						sftp.lcd(CVU_SUBDIR_LOC);

						Trace.out("Checking existence of path  (" + DEST_LOC + ") on node " + m_node);
						if (!sftp.isExist(DEST_LOC)) {
							Trace.out("Dest Loc directory " + DEST_LOC + " does not exist.");
							String parent = new File(DEST_LOC).getParent();
							if (sftp.isExist(parent)) {
								Trace.out("Attempting to create dest loc (" + DEST_LOC + ") directory as the parent directory (" + parent + ") exists.");
								sftp.mkdir(DEST_LOC);
							}
							else {
								Trace.out("Bail out: The parent of the DEST_LOC directory does not exist. Skipping the directory creation.");
							}
						}
						if (sftp.isExist(DEST_LOC)) {
							Trace.out("Path (" + DEST_LOC + ") Exists on node " + m_node);
							sftp.cd(DEST_LOC);

							if (!sftp.isExist(SSH_SETUP_WORK_DIR_NAME)) {
								Trace.out("Directory(" + SSH_SETUP_WORK_DIR_NAME + ") does not exist on node " + m_node);
								Trace.out("Creating directory (" + SSH_SETUP_WORK_DIR_NAME + ") on node " + m_node);
								sftp.mkdir(SSH_SETUP_WORK_DIR_NAME);
								Trace.out("Directory(" + SSH_SETUP_WORK_DIR_NAME + " created on node " + m_node);
							}

							/* permission = 1777 (world writable with sticky bit) in dec 1023 */
							sftp.chmod(1023, SSH_SETUP_WORK_DIR_NAME);

							Trace.out("Changing to directory (" + SSH_SETUP_WORK_DIR_NAME + ") on node " + m_node);
							sftp.cd(SSH_SETUP_WORK_DIR_NAME);
							Trace.out("Changed to directory (" + SSH_SETUP_WORK_DIR_NAME + ") on node " + m_node);
							if (sftp.isExist("exectask" + EXECTASK_EXTN)) {
								Trace.out("Exectask executable (" + "exectask" + EXECTASK_EXTN + ") Already exists on node " + m_node + " Removing it.");
								sftp.rm("exectask" + EXECTASK_EXTN);
								Trace.out("Exectask executable (" + "exectask" + EXECTASK_EXTN + ") Successfully deleted from node " + m_node);
							}
							if (sftp.isExist("exectask" + EXECTASK_SCRIPT_EXTN)) {
								Trace.out("Exectask wrapper script (" + "exectask" + EXECTASK_SCRIPT_EXTN + ") Already exists on node " + m_node + " Removing it.");
								sftp.rm("exectask" + EXECTASK_SCRIPT_EXTN);
								Trace.out("Exectask wrapper script (" + "exectask" + EXECTASK_SCRIPT_EXTN + ") Successfully deleted from node " + m_node);
							}
							srcFile = "exectask" + EXECTASK_EXTN;
							Trace.out("Copying (" + srcFile + ") to directory (" + SSH_SETUP_WORK_DIR_NAME + ") on node " + m_node);
							sftp.put(srcFile, srcFile);
							Trace.out("Copied (" + srcFile + ") to directory (" + SSH_SETUP_WORK_DIR_NAME + ") on node " + m_node);
							/* permission =755 in decimal 493 */
							Trace.out("Changing permissions of (" + srcFile + ") to 755");
							sftp.chmod(493, srcFile);
							srcFile = "exectask" + EXECTASK_SCRIPT_EXTN;
							Trace.out("Copying (" + srcFile + ") to directory (" + SSH_SETUP_WORK_DIR_NAME + ") on node " + m_node);
							sftp.put(srcFile, srcFile);
							Trace.out("Copied (" + srcFile + ")  to directory (" + SSH_SETUP_WORK_DIR_NAME + ") on node " + m_node);
							Trace.out("Changing permissions of  (" + srcFile + ") to 755");
							sftp.chmod(493, srcFile);
							Trace.out("Permissions changed successfully.");
							m_result.setStatus(1);
							sftp.disconnect();
						}
						else {
							sftp.disconnect();
							m_result.setStatus(2);
							String errorMsg = s_msgBundle.getMessage("9016", true);
							VerificationUtil.traceAndLogError(errorMsg);
							m_result.addErrorDescription(new ErrorDescription(errorMsg));
							VerificationUtil.traceAndLogError("DEST LOC does not exists on node " + m_node);
						}
					}
					catch (SecureFileTransferException se) {
						sftp.disconnect();
						m_result.setStatus(2);
						m_result.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("9085", true, new String[] { SSH_SETUP_WORK_DIRECTORY, m_node })
								+ LSEP + se.getMessage()));
						VerificationUtil.traceAndLogError("Failed to setup the work directory on node " + m_node + " error is " + se.getMessage());
					}
				}
				else {
					File f_workDir = new File(SSH_SETUP_WORK_DIRECTORY);
					try {
						ClusterCmd clusterCmd = new ClusterCmd();
						if (f_workDir.exists()) {
							Trace.out(SSH_SETUP_WORK_DIRECTORY + " already exist on local node. Cleaning it up....");
							clusterCmd.removeDirectory(new String[] { m_node }, SSH_SETUP_WORK_DIRECTORY, true);
						}
						/* Setup the work directory */
						Trace.out("Setting up the SSH setup work directory (" + SSH_SETUP_WORK_DIRECTORY + ") on local node");
						clusterCmd.createDirWithPermissionsOnNodes(new String[] { m_node }, SSH_SETUP_WORK_DIRECTORY, "1777");

						/* Copy the exec files to the work directory */
						clusterCmd.copyFileBetweenNodes(m_node, CVU_SUBDIR_LOC + "exectask" + EXECTASK_EXTN, m_node, SSH_SETUP_WORK_DIRECTORY + "exectask"
								+ EXECTASK_EXTN, true);
						clusterCmd.copyFileBetweenNodes(m_node, CVU_SUBDIR_LOC + "exectask" + EXECTASK_SCRIPT_EXTN, m_node, SSH_SETUP_WORK_DIRECTORY
								+ "exectask" + EXECTASK_SCRIPT_EXTN, true);
						Trace.out("Successfully setup the SSH setup work directory (" + SSH_SETUP_WORK_DIRECTORY + ") on local node");
						m_result.setStatus(1);
					}
					catch (ClusterException ce) {
						m_result.setStatus(2);
						m_result.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("9085", true, new String[] { SSH_SETUP_WORK_DIRECTORY, m_node })
								+ LSEP + ce.getMessage()));
						VerificationUtil.traceAndLogError("Failed to setup the work directory on local node " + m_node + " error is " + ce.getMessage());
					}
				}
			}
			catch (InvalidArgsException iae) {
				m_result.setStatus(2);
				m_result.addErrorDescription(new ErrorDescription(s_gMsgBundle
						.getMessage("9086", true, new String[] { m_node, m_userName }) + LSEP + iae.getMessage()));
				VerificationUtil.traceAndLogError("Failed to connect to node " + m_node + " via SFTP using specified credentials. for user " + m_userName
						+ " Error is " + iae.getMessage());
			}
			catch (SecureFileTransferException ce) {
				m_result.setStatus(2);
				m_result.addErrorDescription(new ErrorDescription(s_gMsgBundle
						.getMessage("9086", true, new String[] { m_node, m_userName }) + LSEP + ce.getMessage()));
				VerificationUtil.traceAndLogError("Failed to connect to node " + m_node + " via SFTP using specified credentials. for user " + m_userName
						+ " Error is " + ce.getMessage());
			}
		}

		/**
		 * {@inheritDoc}
		 */
		public String getOperation()
		{
			return "_workDirSetup_thread";
		}
    }
    
	/**
	 * Generates the RSA host key for the given node. <br>
	 * Appends it to the 'rsa_hostkeys file' in the local node or controller node.
	 */
	public static class generateRSAHostKeyThread extends SSHSetupNodeThread
	{
		public generateRSAHostKeyThread(String node)
		{
			super(node, null);
		}

		/**
		 * {@inheritDoc}
		 */
		public void run()
		{
			String[] rsaKey = null;

            String keyScanCommand = "/usr/bin/ssh-keyscan -t rsa " + m_node;

			Trace.out("Executing command (" + keyScanCommand + ")");
			
			String[] output = null;
			
			String cmd[] = new String[4];
			cmd[0] = "/usr/bin/ssh-keyscan";
			cmd[1] = "-t";
			cmd[2] = "rsa";
			cmd[3] = m_node;

	  	    RuntimeExec rt = new RuntimeExec(cmd, null, null);
	  	    rt.runCommand();

	  	    String[] error = rt.getError();
            output = rt.getOutput();
            	  	    
			if (rt.getExitValue() == 0) 
			{
				if (output == null || output.length <= 0) 
				{
					Trace.out("ssh-keyscan command did not return any host key for host (" + m_node + "). output is empty.");
					m_result.setStatus(2);
					String errMsg = s_gMsgBundle.getMessage("2035", true, new String[] { keyScanCommand, VerificationUtil.getLocalNode(), "0" });
					m_result.addErrorDescription(new ErrorDescription(errMsg));
					VerificationUtil.traceAndLogError(errMsg);
	  	    		output = new String[] { "" };
	  	    	} 
	  	    	else 
	  	    	{
					Trace.out("Generated the RSA host key for host (" + m_node + " ) successfully. now adding it to export file");
					rsaKey = output;
					addRSAHostKeyToExportKeyFile(rsaKey, m_result);
	  	    	}
			}
			else 
     		{
				m_result.setStatus(2);
				String errMsg = s_gMsgBundle.getMessage("9078", true, new String[] { VerificationUtil.getLocalNode(), keyScanCommand, error != null ? VerificationUtil.strArr2List(error) : "" });
				m_result.addErrorDescription(new ErrorDescription(errMsg));
				VerificationUtil.traceAndLogError(errMsg);
			}
		}

		/**
		 * Adds the RSA host key of the specified node to the 'rsa_host key' file
		 * 
		 * @param rsaKey
		 *                The RSA host key of the node
		 */
		private static synchronized void addRSAHostKeyToExportKeyFile(String[] rsaKey, Result result)
		{
			String file = null;
			try {

				file = EXPORT_RSA_HOST_KEY_FILE_PATH;
				FileWriter fileWriter = new FileWriter(file, true);
				BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);

				try {
					for (String line : rsaKey) {
						bufferedWriter.write(line);
						bufferedWriter.newLine();
					}
				}
				finally {
					bufferedWriter.close();
				}
				result.setStatus(1);
			}
			catch (IOException ex) {
				result.setStatus(2);
				String errorMsg = s_gMsgBundle.getMessage("9081", true, new String[] { file, VerificationUtil.getLocalNode(), ex.getMessage() });
				VerificationUtil.traceAndLogError(errorMsg);
				result.addErrorDescription(new ErrorDescription(errorMsg));
			}
		}

		/**
		 * {@inheritDoc}
		 */
		public String getOperation()
		{
			return "_generateRSAHostKey_thread";
		}

	}

	/**
	 * This thread is used to check if the user home is shared across nodes
	 */
	public static class CheckHomeSharednessThread extends SSHSetupNodeThread
	{
		/**
		 * Collection of paths which will be searched for the key file for this node
		 */
		Collection<String> m_keyLocationList;
		/**
		 * The nodes with which this node shares the home directory
		 */
		private Set<String> m_nodesSharingHomeWith;

		/**
		 * The constructor
		 * 
		 * @param node
		 *                the node on which to check the sharedness of the .ssh directory
		 * @param userInfo
		 *                user credentials - to establish SFTP session
		 * @param keyLocationList
		 *                A collection of paths to be searched for key file on this node.
		 */
		public CheckHomeSharednessThread(String node, UserInfo userInfo, Collection<String> keyLocationList)
		{
			super(node, userInfo);
			m_keyLocationList = keyLocationList;
			m_nodesSharingHomeWith = new HashSet<String>();
			m_nodesSharingHomeWith.add(node);
		}

		/**
		 * {@inheritDoc} <br>
		 * Get the directory where this node's .ssh path is found.
		 * Check for the keys stored in other paths are visible on this node
		 */
		public void run()
		{
			Trace.out("Starting SSH User equivalence thread on node (" + m_node + ") to check the sharedness of user's home directory");

			String sshDir = null;
			List<String> keyFileLocationUnderSameSSHDir = new ArrayList<String>();

			/* Check if the .ssh directory for this node is found in the key location */
			for (String keyFileLocation : m_keyLocationList) {
				File keyFile = new File(keyFileLocation);
				if (keyFile.getName().startsWith(m_node + ".")) {
					sshDir = keyFile.getParent();
					break;
				}
			}

			if (sshDir != null) {
				for (String keyFileLocation : m_keyLocationList) {
					File keyFile = new File(keyFileLocation);
					String keyFileName = keyFile.getName();
					String keyFileDir = keyFile.getParent();

					if (keyFileName.startsWith(m_node + ".")) {
						continue; /* Skip this node's key file */
					}

					if (keyFileDir.equals(sshDir)) {
						keyFileLocationUnderSameSSHDir.add(keyFileLocation);
					}
				}
			}

			/*
			 * If the .ssh is shared across nodes, the keys will also be shared. Now search the key files
			 */

			Trace.out("The input list of locations was \n" + VerificationUtil.strCollection2String(m_keyLocationList));
			Trace.out("The locations found sharing same .ssh directory ( " + sshDir + ") as this node (" + m_node + ") are \n"
					+ VerificationUtil.strCollection2String(keyFileLocationUnderSameSSHDir));

			if (!keyFileLocationUnderSameSSHDir.isEmpty()) {

				if (!m_isLocalNode) {
					SecureFileTransfer sftp = null;

					try {
						sftp = RemoteFactory.getInstance().getSecureFileTransfer(m_node, m_userInfo);
						try {

							Trace.out("Changing to directory (" + sshDir + ") on node " + m_node);
							sftp.cd(sshDir); /* This is the directory where the key files are found */

							for (String keyFileLocation : keyFileLocationUnderSameSSHDir) {
								File keyFile = new File(keyFileLocation);
								String keyFileName = keyFile.getName();

								Trace.out("Checking if file (" + keyFileName + ") exists at location (" + sshDir + ") on node (" + m_node + ")");

								if (sftp.isExist(keyFileName)) {
									Trace.out("Key file (" + keyFileName + ") is visible on node (" + m_node + ")");
									String nodeName = keyFileName.trim().substring(0, keyFileName.indexOf("."));
									Trace.out("Node (" + nodeName + ") shares home with node (" + m_node + ")");
									m_nodesSharingHomeWith.add(nodeName);
								}
								else {
									Trace.out("Key file (" + keyFileName + ") is NOT visible on node (" + m_node + ")");
								}
							}

							m_result.setStatus(1);
							sftp.disconnect();

						}
						catch (SecureFileTransferException se) {
							sftp.disconnect();
							m_result.setStatus(2);
							m_result.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("9085", true, new String[] { SSH_SETUP_WORK_DIRECTORY, m_node })
									+ LSEP + se.getMessage()));
							VerificationUtil.traceAndLogError("Failed to setup the work directory on node " + m_node + " error is " + se.getMessage());
						}
					}
					catch (InvalidArgsException iae) {
						m_result.setStatus(2);
						m_result.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("9086", true, new String[] { m_node, m_userName }) + LSEP
								+ iae.getMessage()));
						VerificationUtil.traceAndLogError("Failed to connect to node " + m_node + " via SFTP using specified credentials. for user " + m_userName
								+ " Error is " + iae.getMessage());
					}
					catch (SecureFileTransferException ce) {
						m_result.setStatus(2);
						m_result.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("9086", true, new String[] { m_node, m_userName }) + LSEP
								+ ce.getMessage()));
						VerificationUtil.traceAndLogError("Failed to connect to node " + m_node + " via SFTP using specified credentials. for user " + m_userName
								+ " Error is " + ce.getMessage());
					}
				}
				else { /* Local Node */
					for (String keyFileLocation : keyFileLocationUnderSameSSHDir) {
						File keyFile = new File(keyFileLocation);
						String keyFileName = keyFile.getName();

						/* Using the API of File - Instead of SFTP */
						if (keyFile.exists()) {
							Trace.out("Key file (" + keyFileName + ") is visible on node (" + m_node + ")");
							String nodeName = keyFileName.trim().substring(0, keyFileName.indexOf("."));
							Trace.out("Node (" + nodeName + ") shares home with node (" + m_node + ")");
							m_nodesSharingHomeWith.add(nodeName);
						}
						else {
							Trace.out("Key file (" + keyFileName + ") is NOT visible on node (" + m_node + ")");
						}
					}
					m_result.setStatus(1);
				}
			}
			else {
				m_result.setStatus(1);
			}

		}

		/**
		 * The list of nodes sharing the home with this node. This will at least contain the name of the node on which this thread runs.
		 * 
		 * @return a set of nodes
		 */
		public Set<String> getNodesSharingHome()
		{
			return m_nodesSharingHomeWith;
		}

		/**
		 * {@inheritDoc}
		 */
		public String getOperation()
		{
			return "_checkHomeShared_thread";
		}
	}

	/**
	 * Copies the files from the node and copies it to a location on local node.
	 * 
	 */
	public static class ImportFileThread extends SSHSetupNodeThread
	{
		/**
		 * Full Path of the file to be imported
		 */
		private String m_sourceFilePath = null;

		/**
		 * Full path on the local node to which the file is copied.
		 */
		protected String m_destFilePath = null;

		/**
		 * To remove the source file after copying. Used sometimes to clean up the environment.
		 */
		private boolean m_removeSrcFile = false;

		public ImportFileThread(String srcFilePath, String destFilePath, boolean removeSrcFile, String node, UserInfo userInfo)
		{
			super(node, userInfo);
			m_sourceFilePath = srcFilePath;
			m_destFilePath = destFilePath;
			m_removeSrcFile = removeSrcFile;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run()
		{
			Trace.out("Starting [Import file] thread for node (" + m_node);
			Trace.out("Import file file will be copied as (" + m_destFilePath + ")");

			SecureFileTransfer sFtp = null;

			if (!m_isLocalNode) {

				try {
					sFtp = RemoteFactory.getInstance().getSecureFileTransfer(m_node, m_userInfo);

					try {
						/* Get the directory and names from the paths */
						String srcileName = new File(m_sourceFilePath).getName();
						String srcFileLoc = new File(m_sourceFilePath).getParent();
						String destFileName = new File(m_destFilePath).getName();
						String destFileLoc = new File(m_destFilePath).getParent();

						Trace.out("Changing the local directory to (" + destFileLoc + ")");
						sFtp.lcd(destFileLoc);
						Trace.out("Changed to the local directory (" + destFileLoc + ")");
						Trace.out("Changing to directory (" + srcFileLoc + ") on node " + m_node);
						sFtp.cd(srcFileLoc);
						Trace.out("Changed to directory (" + srcFileLoc + ") on node " + m_node);

						Trace.out("Importing the file from location (" + m_sourceFilePath + ") on node " + m_node + " to local node location (" + m_destFilePath + ")");
						sFtp.get(srcileName, destFileName);
						Trace.out("Successfully copied the file from location (" + m_sourceFilePath + ") on node " + m_node + " to local node location ("
								+ m_destFilePath + ")");

						if (m_removeSrcFile) {
							Trace.out("Deleting the file (" + m_sourceFilePath + ") from remote node (" + m_node + ")");
							sFtp.rm(m_sourceFilePath);
							Trace.out("Successfully Deleted the file (" + m_sourceFilePath + ") from remote node (" + m_node + ")");
						}

						m_result.setStatus(1);

						sFtp.disconnect();
					}
					catch (SecureFileTransferException se) {
						sFtp.disconnect();
						m_result.setStatus(2);
						m_result.addErrorDescription(new ErrorDescription(MessageBundle.getMessageBundle("Prkc").getMessage("1108", true,
								new String[] { m_sourceFilePath, m_node, m_destFilePath, "localnode", se.getMessage() })));
						VerificationUtil.traceAndLogError("Failed to copy the file " + m_sourceFilePath + " from node " + m_node + " to a local destination"
								+ m_destFilePath + " error is " + se.getMessage());
					}
				}
				catch (InvalidArgsException iae) {
					m_result.setStatus(2);
					m_result.addErrorDescription(new ErrorDescription(s_gMsgBundle
							.getMessage("9086", true, new String[] { m_node, m_userName }) + LSEP + iae.getMessage()));
					VerificationUtil.traceAndLogError("Failed to connect to node " + m_node + " via SFTP using specified credentials. for user " + m_userName
							+ " Error is " + iae.getMessage());
				}
				catch (SecureFileTransferException ce) {
					m_result.setStatus(2);
					m_result.addErrorDescription(new ErrorDescription(s_gMsgBundle
							.getMessage("9086", true, new String[] { m_node, m_userName }) + LSEP + ce.getMessage()));
					VerificationUtil.traceAndLogError("Failed to connect to node " + m_node + " via SFTP using specified credentials. for user " + m_userName
							+ " Error is " + ce.getMessage());
				}
			}
			else {
				try {

					if (!m_sourceFilePath.equals(m_destFilePath)) {
						ClusterCmd clusterCmd = new ClusterCmd();
						clusterCmd.copyFileBetweenNodes(m_node, m_sourceFilePath, m_node, m_destFilePath, true);
						Trace.out("Successfully Copied the file from location (" + m_sourceFilePath + ") to location (" + m_destFilePath + ") on local node.");
					}

					if (m_removeSrcFile) {
						Trace.out("Deleting the file (" + m_sourceFilePath + ") from node (" + m_node + ")");
						new File(m_sourceFilePath).delete();
						Trace.out("Successfully Deleted the file (" + m_sourceFilePath + ") from node (" + m_node + ")");
					}

					m_result.setStatus(1);
				}
				catch (ClusterException ce) {
					m_result.setStatus(2);
					m_result.addErrorDescription(new ErrorDescription(MessageBundle.getMessageBundle("Prkc").getMessage("1108", true,
							new String[] { m_sourceFilePath, m_node, m_destFilePath, "localnode", ce.getMessage() })));
					VerificationUtil.traceAndLogError("Failed to setup the work directory on local node " + m_node + " error is " + ce.getMessage());
				}
			}

		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getOperation()
		{
			return "_importFile_thread";
		}
	}

	/**
	 * Extends the <code> ImportFileThread </code> for the public key file and adds additional functionality
	 * <ul>
	 * <li> Copies the public key file of the node to the <node>_import.pub file in the work directory
	 * <li> Then appends its content to the export key file
	 * </ul>
	 */
	public static class ImportPublicKeyThread extends ImportFileThread
	{
		/**
		 * Constructor
		 * 
		 * @param publicKeyFilePath
		 *                Path of the public key file on the node to be imported
		 * @param node
		 *                The node in which the file import has to be done from
		 */
		public ImportPublicKeyThread(String publicKeyFilePath, String node, UserInfo userInfo)
		{
			super(publicKeyFilePath, SSH_SETUP_WORK_DIRECTORY + node + "_import.pub", true, node, userInfo);
		}

		/**
		 * {@inheritDoc} <br>
		 * Uses the super (<code> ImportFileThread </code> class <code> run() </code> to copy the key from the node to the local file </li> and then adds the key content to the final
		 * export_keys file
		 */
		@Override
		public void run()
		{
			/* Copy the key from the node to the local file */
			super.run();

			/* Get the content and add it to the export key file */
			addKeyToExportKeyFile(m_destFilePath, m_result);
		}

		@Override
		public String getOperation()
		{
			return "_importKey_thread";
		}

		/**
		 * Adds the content from one file to the global export file file.
		 */
		private static synchronized void addKeyToExportKeyFile(String importKeyFilePath, Result result)
		{
			String file = importKeyFilePath;
			try {
				FileReader fileReader = new FileReader(file);
				BufferedReader bufferedReader = new BufferedReader(fileReader);
				try {
					file = EXPORT_PUBLIC_KEY_FILE_PATH;
					FileWriter fileWriter = new FileWriter(file, true);
					BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
					try {
						String line;
						while ((line = bufferedReader.readLine()) != null) {
							bufferedWriter.write(line);
							bufferedWriter.newLine();
						}
					}
					finally {
						bufferedWriter.close();
					}
				}
				finally {
					bufferedReader.close();
				}

				new File(importKeyFilePath).delete();
				result.setStatus(1);
			}
			catch (FileNotFoundException ex) {
				result.setStatus(2);
				String errorMsg = s_msgBundle.getMessage("5311", true, new String[] { file, VerificationUtil.getLocalNode() });
				VerificationUtil.traceAndLogError(errorMsg);
				result.addErrorDescription(new ErrorDescription(errorMsg));
			}
			catch (IOException ex) {
				result.setStatus(2);
				String errorMsg = s_gMsgBundle.getMessage("9081", true, new String[] { file, VerificationUtil.getLocalNode(), ex.getMessage() });
				VerificationUtil.traceAndLogError(errorMsg);
				result.addErrorDescription(new ErrorDescription(errorMsg));
			}
		}
	}

	/**
	 * Copy the export key file to the work directory on all the nodes
	 */
	public static class SetupExportKeyFileThread extends SSHSetupNodeThread
	{
		/**
		 * Constructor
		 * 
		 * @param node
		 *                Node on which the export file has to be copied
		 * @param userInfo
		 *                user credentials - to establish SFTP session
		 */
		public SetupExportKeyFileThread(String node, UserInfo userInfo)
		{
			super(node, userInfo);
		}

		/**
		 * {@inheritDoc}
		 */
		public void run()
		{
			if (!m_isLocalNode) {

				Trace.out("Starting thread to [Setup export key file] for node (" + m_node);
				Trace.out("Export public key file location is (" + EXPORT_PUBLIC_KEY_FILE_PATH + ")");

				SecureFileTransfer secureFileTransfer = null;
				try {
					secureFileTransfer = RemoteFactory.getInstance().getSecureFileTransfer(m_node, m_userInfo);
					try {
						String exportKeyFileLoc = new File(EXPORT_PUBLIC_KEY_FILE_PATH).getParent();

						Trace.out("Changing the local directory to (" + exportKeyFileLoc + ")");
						secureFileTransfer.lcd(exportKeyFileLoc);
						Trace.out("Changed to the local directory (" + exportKeyFileLoc + ")");
						Trace.out("Changing to directory (" + SSH_SETUP_WORK_DIRECTORY + ") on node " + m_node);
						secureFileTransfer.cd(SSH_SETUP_WORK_DIRECTORY);
						Trace.out("Changed to directory (" + SSH_SETUP_WORK_DIRECTORY + ") on node " + m_node);

						Trace.out("Exporting the public keys file to location (" + SSH_SETUP_WORK_DIRECTORY + ") on node " + m_node
								+ " from local node location (" + EXPORT_PUBLIC_KEY_FILE_PATH + ")");

						secureFileTransfer.put("export_key.pub", "export_key.pub");
						secureFileTransfer.put("rsa_host_keys.export", "rsa_host_keys.export");

						Trace.out("Successfully copied the export public key file to location (" + SSH_SETUP_WORK_DIRECTORY + ") on node " + m_node
								+ " from local node location (" + EXPORT_PUBLIC_KEY_FILE_PATH + ")");

						m_result.setStatus(1);
						secureFileTransfer.disconnect();
					}
					catch (SecureFileTransferException se) {
						secureFileTransfer.disconnect();
						m_result.setStatus(2);
						m_result.addErrorDescription(new ErrorDescription(se.getMessage()));
						VerificationUtil.traceAndLogError("Failed to setup export key file  on node " + m_node + " error is " + se.getMessage());
					}
				}
				catch (SecureFileTransferException ce) {
					m_result.setStatus(2);
					m_result.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("9086", true, new String[] { m_node, m_userName }) + LSEP
							+ ce.getMessage()));
					VerificationUtil.traceAndLogError("Failed to connect to node " + m_node + " via SFTP using specified credentials. for user " + m_userName
							+ " Error is " + ce.getMessage());
				}
				catch (InvalidArgsException iae) {
					m_result.setStatus(2);
					m_result.addErrorDescription(new ErrorDescription(s_gMsgBundle.getMessage("9086", true, new String[] { m_node, m_userName }) + LSEP
							+ iae.getMessage()));
					VerificationUtil.traceAndLogError("Failed to connect to node " + m_node + " via SFTP using specified credentials. for user " + m_userName
							+ " Error is " + iae.getMessage());
				}
			}
			else {
				Trace.out("Local node: The public key file is generated itself at (" + EXPORT_PUBLIC_KEY_FILE_PATH + ") hence export not required.");
				m_result.setStatus(1);
			}
		}

		/**
		 * {@inheritDoc}
		 */
		public String getOperation()
		{
			return "_exportKey_thread";
		}
	}

}
