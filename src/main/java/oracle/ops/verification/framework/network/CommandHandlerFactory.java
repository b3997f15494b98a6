package oracle.ops.verification.framework.network;

/**
 * Gives the command handler of this platform.
 */
class CommandHandlerFactory
{
  /**
   * @return the platform command handler (sCommandHandler)
   */
  static CommandHandler createCommandHandler()
  {
    return new sCommandHandler();
  }
}
