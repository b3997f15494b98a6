package oracle.cluster.verification.command;

import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.command.VerificationCommand;

/**
 * This class represents a command executed in the remote node Handles the
 * connection with the node; facilitates the execution by calling the native
 * layer; and then waits for the result
 * 
 */

public class MulticastCommand extends VerificationCommand {
	/**
	 * The mode decides which getter gives a valid result: getGroupIps needs GROUP_IPS and getPid
	 * needs LISTEN.
	 */
	private enum CmdMode {
		LISTEN, GROUP_IPS, KILL_MSG
	};

	private CmdMode m_cmdMode;

	/**
	 * This is package-private, so callers outside the package must use the static factories, which
	 * keep args and mode in step.
	 */
	MulticastCommand(String node, String[] args, CmdMode cmdMode) {
		// calls super constructor with node and the argument string
		super(node, args, null);
		m_cmdMode = cmdMode;
	}

	/**
	 * static method to create a command object to run the listner process for a
	 * multicast address
	 * 
	 * @param node
	 *            - node in which this command is being executed
	 * @param ip
	 *            - ip to listen on
	 * @param mcGroup
	 *            - multicast address to listen
	 * @param port
	 * @param ifName
	 *            - interface name
	 * @return MulticastCommand object for listening to given multicast group
	 */
	public static MulticastCommand getListnerMulticastCommand(String node,
			String ip, String mcGroup, int port, String ifName) {
		// Argument order is flag, action, ip, group, port, interface, and the native side reads
		// them in this order.
		String[] args = new String[] { "-multicast", "-listen", ip,
				mcGroup, String.valueOf(port), ifName };
		// create and return the command
		return new MulticastCommand(node, args,
				MulticastCommand.CmdMode.LISTEN);
	}

	/**
	 * static method to create a command object to run the listner process for a
	 * broadcast address
	 * 
	 * @param node
	 *            - node in which this command is being executed
	 * @param ip
	 *            - ip to listen on
	 * @param bcAddr
	 *            - broadcast address to listen
	 * @param port
	 * @return MulticastCommand object for listening to given broadcast address
	 */
	public static MulticastCommand getListnerBroadcastCommand(String node,
			String ip, String bcAddr, int port) {
		String[] args = new String[] { "-broadcast", "-listen", ip, bcAddr,
				String.valueOf(port) };
		// create and return the command
		return new MulticastCommand(node, args,
				MulticastCommand.CmdMode.LISTEN);
	}

	/**
	 * static method to create a command object to find group IPs of a node for
	 * a multicast address
	 * 
	 * @param node
	 *            - node in which this command is being executed
	 * @param ip
	 *            - ip to listen on
	 * @param mcGroup
	 *            - multicast address to listen
	 * @param port
	 * @param ifName
	 *            - interface name
	 * @return MulticastCommand object for finding group ips of a node for a
	 *         multicast address
	 */
	public static MulticastCommand getGroupIpMulticastCommand(String node,
			String ip, String mcGroup, int port, String ifName) {
		String[] args = new String[] { "-multicast", "-groupIps", ip,
				mcGroup, String.valueOf(port), ifName };
		// create and return the command
		return new MulticastCommand(node, args,
				MulticastCommand.CmdMode.GROUP_IPS);
	}

	/**
	 * static method to create a command object to find group IPs of a node for
	 * a broadcast address
	 * 
	 * @param node
	 *            - node in which this command is being executed
	 * @param ip
	 *            - ip to listen on
	 * @param bcAddr
	 *            - broadcast address to listen
	 * @param port
	 * @return MulticastCommand object for finding group ips of a node for a
	 *         broadcast address
	 */
	public static MulticastCommand getGroupIpBroadcastCommand(String node,
			String ip, String bcAddr, int port) {
		String[] args = new String[] { "-broadcast", "-groupIps", ip,
				bcAddr, String.valueOf(port) };
		// create and return the command
		return new MulticastCommand(node, args,
				MulticastCommand.CmdMode.GROUP_IPS);
	}

	/**
	 * static method to create a command object to send kill message to listner
	 * for a multicast address
	 * 
	 * @param node
	 *            - node in which this command is being executed
	 * @param ip
	 *            - not used
	 * @param mcGroup
	 *            - multicast address of the listener
	 * @param port
	 */
	public static MulticastCommand getKillMsgMulticastCommand(String node,
			String ip, String mcGroup, int port) {
		// The ip parameter is not passed on; the kill message only names the group and port.
		String[] args = new String[] { "-multicast", "-killMsg", mcGroup,
				String.valueOf(port) };
		// create and return the command
		return new MulticastCommand(node, args,
				MulticastCommand.CmdMode.KILL_MSG);
	}

	/**
	 * static method to create a command object to kill the listner process
	 * 
	 * @param node
	 *            - node in which this command is being executed
	 * @param pid
	 *            of the listener process
	 */
	public static MulticastCommand getKillMulticastCommand(String node, int pid) {
		// Process kill also uses KILL_MSG mode, so neither getter returns data for it.
		String[] args = new String[] { "-killproc", String.valueOf(pid) };
		// create and return the command
		return new MulticastCommand(node, args,
				MulticastCommand.CmdMode.KILL_MSG);
	}

	/**
	 * returns the set of ips of that node that belongs to the given group
	 * 
	 * @return array of ips
	 */
	public String[] getGroupIps() {
		if (m_cmdMode == CmdMode.GROUP_IPS) {
			String output = this.getOutput();
			if (output != null) {
				return output.trim().split(",");
			} else {
				Trace.out("exectask failed to return the output");
				return new String[] {};
			}
		} else {
			Trace.out("WRONG mode. it should be called on getGroupIpMulticastCommand() object. m_cmdMode="
					+ m_cmdMode);
			// A wrong mode gives an empty array, not an exception, so callers cannot tell it apart
			// from a node with no group IPs.
			return new String[] {};
		}
	}

	/**
	 * returns the pid of the Listner process
	 * 
	 * @return pid - on success; -1 on failure
	 */
	public int getPid() {
		if (m_cmdMode == CmdMode.LISTEN) {
			if (getStatus() && getOutput() != null) {
				try {
					// The listener's output must be only the pid, and surrounding whitespace is
					// allowed. Any other text falls through to -1.
					return Integer.parseInt(getOutput().trim());
				} catch (NumberFormatException nfe) {
					Trace.out("NumberFormatException: " + nfe.getMessage());
				}
			}
		}
		return -1;
	}
}
