package oracle.ops.verification.framework.storage;

import java.util.Vector;

import oracle.ops.mgmt.command.util.RemoteExecCommand;
import oracle.ops.verification.framework.command.VerificationCommand;
import oracle.ops.verification.framework.engine.Result;

/**
 * Builds the commands that fetch storage information on a node and turns their output into
 * storage objects. The platform subclass (sCommandHandler) knows the command forms and output.
 */
abstract class CommandHandler
{
  CommandHandler()
  {
  }

  /**
   * Builds the storage object for the type result of a path.
   */
  abstract StorageInfo parseTypeResult(VerificationCommand cmd, String path)
    throws StorageException;

  /**
   * @return the command that lists all storages of the type on the node
   */
  public abstract RemoteExecCommand genInfoCmd(String node, int type) throws StorageException;

  /**
   * @return the storages listed by a command from genInfoCmd(node, type)
   */
  public abstract Vector parseInfoResult(RemoteExecCommand remCmd, int type)
    throws StorageException;

  /**
   * @return the command that gets the storage of the type at the path
   */
  public abstract RemoteExecCommand genInfoCmd(String node, int type, String path)
    throws StorageException;

  /**
   * @return the command that gets the storage of the type at the path, resolved to realpath
   */
  public abstract RemoteExecCommand genInfoCmd(String node, int type, String path,
                                               String realpath, Result result)
    throws StorageException;

  /**
   * @return the storage described by the output of a storage info command for the path
   */
  public abstract StorageInfo parseStorageInfoResult(RemoteExecCommand remCmd, String path)
    throws StorageException;

  /**
   * @return the storage of the type described by the output of the command
   */
  public abstract StorageInfo parseInfoResult(RemoteExecCommand remCmd, int type, String path)
    throws StorageException;

  /**
   * @return the disk and partition behind the path, from the output of the disk detail command
   */
  public abstract PathDiskInfo parseDiskDetailResult(String node, VerificationCommand vfyCmd,
                                                     String path)
    throws StorageException;
}
