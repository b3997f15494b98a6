package oracle.cluster.verification;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ResultSet;
import oracle.ops.verification.framework.engine.task.TaskArchitecture;
import oracle.ops.verification.framework.engine.task.TaskAvailableMemory;
import oracle.ops.verification.framework.engine.task.TaskGroupExistence;
import oracle.ops.verification.framework.engine.task.TaskPackage;
import oracle.ops.verification.framework.engine.task.TaskPhysicalMemory;
import oracle.ops.verification.framework.engine.task.TaskProcessAlive;
import oracle.ops.verification.framework.engine.task.TaskRunLevel;
import oracle.ops.verification.framework.engine.task.TaskSwapSize;
import oracle.ops.verification.framework.engine.task.TaskUserExistence;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Each check comes in pairs: a local-node overload that returns one VerificationResult and a
 * node-list overload that returns a VerificationResultSet. Both validate their arguments and then
 * call a private worker with the same name. The worker runs the framework setup check, runs the
 * task only on nodes that passed setup, and merges the setup results into the task results.
 */
public class ClusterVerification {
  /**
    * This method verifies that a certain cluster seems to have enough physical memory on nodes specified by <code>nodes</code> against the
  * physical memory size provided.
  *
  * @param nodes nodes about which we are verifying right now.
  * @param size the physical memory size to check against.
  * @param unit the unit in which the size is specified.
  *
  * @throws VerificationException If it finds problems in the verification environment.
  * @return VerificationResultSet object
  * @see StorageUnit
  */
  public VerificationResultSet checkPhysicalMemory( String[] nodes, long size, StorageUnit unit ) throws VerificationException {
    // Tracing comes before validation, so arguments that the asserts below reject still appear in
    // the trace.
    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " size=" + size + " unit=" + unit );

    // The lowercased array replaces the argument. Both setup and the task therefore see lowercase
    // names. Without the reassignment, the unconverted array would be passed on.
    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertSize( size );
    Assert.assertStorageUnit( unit );

    // The false flag marks a caller-supplied node list rather than the local node. The private
    // worker does not check size or unit itself, so every path into it must assert them first.
    return ( checkPhysicalMemory( false, nodes, size, unit ) );
  }

  /**
   * This is an internal method that does the core work of checkPhysicalMemory.
   * @param nodes nodes about which we are verifying right now.
   * @param size the physical memory size to check against.
   * @param unit the unit in which the size is specified.
   *
   * @throws VerificationException If it finds problems in the verification environment.
   * @return VerificationResultSet object
   * @see StorageUnit
   */
  private VerificationResultSet checkPhysicalMemory( boolean localNode, String[] nodes, long size, StorageUnit unit )
      throws VerificationException {

    // framework setup
    ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

    // If no node passes setup, the setup result set is returned unchanged and no task is built.
    // The caller then gets setup outcomes only, with no per-node result for the check itself.
    if ( !setupResultSet.anySuccess() ) {
      return setupResultSet;
    }

    StorageSize reqdPhyMem = new StorageSize( size, unit );
    TaskPhysicalMemory phyMemTask = new TaskPhysicalMemory( reqdPhyMem );
    // The task receives only the nodes that passed setup. Nodes that failed setup are never
    // probed, so their only record is the setup result merged in below.
    phyMemTask.setNodeList(( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

    if ( Trace.isTraceEnabled() )
      Trace.out( "required physical memory = " + reqdPhyMem );

    VerificationResultSet resultSet;

    // verify
    try {
      resultSet = phyMemTask.verify();
    }
    catch ( SubtasksNotCompleteException cte ) {
      // SubtasksNotCompleteException is wrapped so that callers handle only VerificationException,
      // whether the failure came from setup, the task or result lookup.
      throw new VerificationException( cte );
    }

    // upload result
    (( ResultSet )resultSet).uploadResultSet ( setupResultSet );

    // The per-node breakdown is traced only at trace level 1, because it walks the whole result
    // set.
    if ( Trace.isLevelEnabled( 1 ) )
          traceTaskResultSet( phyMemTask, resultSet );

    // The returned set holds the task results plus setupResultSet, merged just above. Callers
    // therefore get setup outcomes and task outcomes for the node list in one set. The cast to
    // ResultSet assumes verify() returns that concrete type.
    return ( resultSet );
  }

  /**
  * This method verifies that the local node seems to have minimum available memory specified by <code>size</code> and <code>unit</code>.
  *
  * @param size the available memory size to check against
  * @param unit the unit in which size is specified @see StorageUnit
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  * @see StorageUnit
  */
  public VerificationResult checkAvailableMemory( long size, StorageUnit unit ) throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. size=" + size + " unit=" + unit );

    Assert.assertSize( size );

    Assert.assertStorageUnit( unit );

    // The local node name is used as is, with no lowercasing. The same string is used at line 117
    // to pick this node's entry from the result set.
    String localNode = getLocalNode();
    String[] nodes = { localNode };

    VerificationResultSet resultSet = checkAvailableMemory( true, nodes, size, unit );

    try {
      // This extracts the single local node's result from the set. Failure to extract it is
      // rethrown as VerificationException, the only checked exception these methods declare.
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
    * This method verifies that a certain cluster seems to have minimum available memory specified by <code>size</code> and <code>unit</code> on
    * the specified nodes.
  *
  * @param nodes nodes about which we are verifying right now.
  * @param size the available memory size to check against
  * @param unit the unit in which size is specified @see StorageUnit
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  * @see StorageUnit
  */
  public VerificationResultSet checkAvailableMemory( String[] nodes, long size, StorageUnit unit )
      throws VerificationException {

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " size=" + size + " unit=" + unit );

    // The lowercased array replaces the argument so that setup and the available-memory task use
    // the same normalized names.
    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertSize( size );
    Assert.assertStorageUnit( unit );

    return ( checkAvailableMemory( false, nodes, size, unit ) );
  }

  /**
  * This is an internal method that does the core work of checkAvailableMemory.
  *
  * @param size the available memory size to check against
  * @param unit the unit in which size is specified @see StorageUnit
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  private VerificationResultSet checkAvailableMemory( boolean localNode, String[] nodes, long size,
                                StorageUnit unit ) throws VerificationException {

    // framework setup
    ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

    // If setup failed everywhere, the setup result set is the whole answer. The available-memory
    // task is never constructed.
    if ( !setupResultSet.anySuccess() ) {
      return setupResultSet;
    }

    StorageSize avlMem = new StorageSize( size, unit );
    TaskAvailableMemory availMemTask = new TaskAvailableMemory( avlMem );
    availMemTask.setNodeList(( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

    // This traces the requirement converted to bytes, so the figure can be compared with the byte
    // values the task reports.
    if ( Trace.isLevelEnabled( 1 ) )
      Trace.out( "sizeInBytes(" + size + "," + unit + ")=" + VerificationUtil.sizeInBytes( size, unit ) );

    VerificationResultSet resultSet;

    // verify
    try {
      resultSet = availMemTask.verify();
    }
    catch ( SubtasksNotCompleteException cte ) {
      throw new VerificationException( cte );
    }

    // upload result
    (( ResultSet )resultSet).uploadResultSet ( setupResultSet );

    if ( Trace.isLevelEnabled( 1 ) )
          traceTaskResultSet( availMemTask, resultSet );

    return ( resultSet );
  }

  /**
  * This method verifies if a specified runLevel exists on the local node.
  *
  * @param runlevel run level
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  */
  public VerificationResult checkRunlevel( int runlevel ) throws VerificationException {

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. runLevel=" + runlevel );

    Assert.assertRunlevel( runlevel );

    String localNode = getLocalNode();
    String[] nodes = { localNode };
    // A single run level is wrapped in a one-element list so that all four run-level overloads
    // share one worker taking a list.
    List <Integer> runLevels = new ArrayList <Integer>();
    runLevels.add( runlevel );

    VerificationResultSet resultSet = checkRunlevel( true, nodes, runLevels );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
  * This method verifies if a specified runLevel exists or not on some particular nodes.
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param runlevel run level
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  public VerificationResultSet checkRunlevel( String[] nodes, int runlevel )
      throws VerificationException {

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " runLevel=" + runlevel );

    // Nodes are lowercased here and again in the worker. Converting twice gives the same names as
    // converting once.
    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertRunlevel( runlevel );

    List <Integer> runLevels = new ArrayList <Integer>();
    runLevels.add( runlevel );

    return ( checkRunlevel( false, nodes, runLevels ) );
  }

  /**
    * This method verifies which of the runlevels from the list <code>runLevels</code> exist on the local node.
  *
  * @param runLevels list of run levels to be checked
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  */
  public VerificationResult checkRunlevel( List <Integer>runLevels )
      throws VerificationException {

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. runLevels=" + VerificationUtil.strCollection2String( runLevels ) );

    // The list form is validated with assertRunlevels, and the single-value form with
    // assertRunlevel. Both must pass before the worker runs.
    Assert.assertRunlevels( runLevels );

    String localNode = getLocalNode();
    String[] nodes = { localNode };

    // The caller's list is passed on without being copied here. Changes the caller makes to it
    // before verification completes would reach the task.
    VerificationResultSet resultSet = checkRunlevel( true, nodes, runLevels );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
  * This method verifies which of the runlevels from the list <code>runLevels</code> exist on specified remote nodes.
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param runLevels list of run levels to be checked
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  public VerificationResultSet checkRunlevel( String[] nodes,
                                   List <Integer>runLevels ) throws VerificationException {

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " runLevels=" + VerificationUtil.strCollection2String( runLevels ) );

    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertRunlevels( runLevels );

    return ( checkRunlevel( false, nodes, runLevels ) );
  }

  /**
  * This method does the core work of the checkRunlevel methods.
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param runLevels list of run levels to be checked
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  private VerificationResultSet checkRunlevel( boolean localNode, String[] nodes,
      List <Integer>runLevels ) throws VerificationException{

    // Lowercasing is repeated here, so node names reaching setup are lowercase on every run-level
    // path. That includes the local-node overloads, which do not lowercase the name they build.
    nodes = Assert.assertAndConvertNodesToLower( nodes );

    // framework setup
    ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

    // No task runs when every node failed setup. The setup result set is returned in its place.
    if ( !setupResultSet.anySuccess() ) {
      return setupResultSet;
    }

    TaskRunLevel runLevelTask = new TaskRunLevel( runLevels );
    runLevelTask.setNodeList(( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

    if ( Trace.isTraceEnabled() )
      Trace.out( "Expected RunLevel: " + VerificationUtil.strCollection2String( runLevels ) );

    VerificationResultSet resultSet;

    // verify
    try {
      resultSet = runLevelTask.verify();
    }
    catch ( SubtasksNotCompleteException cte ) {
      throw new VerificationException( cte );
    }

    // upload result
    (( ResultSet )resultSet).uploadResultSet ( setupResultSet );

    if ( Trace.isLevelEnabled( 1 ) )
          traceTaskResultSet( runLevelTask, resultSet );

    return ( resultSet );
  }

  /**
  * This method checks whether the OS swap size is of the order <code>size</code> specified in the unit <code>unit</code> on the local node.
  *
  * @param size the swap size to check against.
  *
  * @param unit the unit associated with <code>size</code>
  *
  * This method assumes the size to be <b>minimum</b> required.
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  * @see StorageUnit
  */
  public VerificationResult checkSwapSize( double size, StorageUnit unit ) throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. size=" + size + " unit=" + unit );

    // Swap size is a double, unlike the long sizes of the memory checks, so a fractional amount in
    // the given unit can be required. Per the method comment, it is treated as a minimum.
    Assert.assertSize( size );

    Assert.assertStorageUnit( unit );

    String localNode = getLocalNode();
    String[] nodes = { localNode };

    VerificationResultSet resultSet = checkSwapSize( true, nodes, size, unit );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
    * This method checks whether the OS swap size is of the order <code>size</code> specified in the unit <code>unit</code> on the specified <code>nodes</code>.
  *
  * @param nodes nodes about which we are verifying right now.
  * @param size the swap size to check against.
  *
  * @param unit the unit associated with <code>size</code>
  *
  * This method assumes the size to be <b>minimum</b> required.
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  * @see StorageUnit
  */
  public VerificationResultSet checkSwapSize( String[] nodes, double size, StorageUnit unit )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " size=" + size + " unit=" + unit );

    // The lowercased array replaces the argument before the swap worker receives it.
    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertSize( size );

    Assert.assertStorageUnit( unit );

    return ( checkSwapSize( false, nodes, size, unit ) );
  }

  /**
  * This internal method does the core work of checkSwapSize
  *
  * @param nodes nodes about which we are verifying right now.
  * @param size the swap size to check against.
  *
  * @param unit the unit associated with <code>size</code>
  *
  * This method assumes the size to be <b>minimum</b> required.
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  private VerificationResultSet checkSwapSize( boolean localNode, String[] nodes, double size, StorageUnit unit ) throws VerificationException{

    // framework setup
    ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

    // When no node passed setup, the swap requirement is never built and the setup results are
    // returned directly.
    if ( !setupResultSet.anySuccess() ) {
      return setupResultSet;
    }

    // StorageSize is built here from a double, whereas the memory workers build it from a long.
    StorageSize swapSize = new StorageSize( size, unit );

    if ( Trace.isTraceEnabled() )
      Trace.out( "require swap size = " + swapSize );

    TaskSwapSize swapTask = new TaskSwapSize( swapSize );

    swapTask.setNodeList(( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

    VerificationResultSet resultSet;

    // verify
    try {
      resultSet = swapTask.verify();
    }
    catch ( SubtasksNotCompleteException cte ) {
      throw new VerificationException( cte );
    }

    // upload result
    (( ResultSet )resultSet).uploadResultSet ( setupResultSet );

    if ( Trace.isLevelEnabled( 1 ) )
          traceTaskResultSet( swapTask, resultSet );

    return ( resultSet );
  }

  /**
  * This method verifies if a process is alive on the local node.
  *
  * @param proc the process name
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  * @see VerificationUtil
  */
  public VerificationResult checkProcAlive( String proc ) throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. proc=" + proc );

    // The process name is asserted before the local node is looked up, so an invalid name fails
    // without touching the framework.
    Assert.assertProc( proc );

    String localNode = getLocalNode();
    String[] nodes = { localNode };

    VerificationResultSet resultSet = checkProcAlive( true, nodes, proc );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
    * This method verifies if a process is alive on specified nodes.
  *
  * @param nodes nodes about which we are verifying right now.
  * @param proc the process name
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  * @see VerificationUtil
  */
  public VerificationResultSet checkProcAlive( String[] nodes, String proc )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " proc=" + proc );

    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertProc( proc );

    return ( checkProcAlive( false, nodes, proc ) );
  }

  /**
    * This private method does the core work of checkProcAlive.
  *
  * @param nodes nodes about which we are verifying right now.
  * @param proc the process name
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  private VerificationResultSet checkProcAlive( boolean localNode, String[] nodes, String proc )
      throws VerificationException{

    // framework setup
    ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

    // When every node failed setup, no process check is attempted.
    if ( !setupResultSet.anySuccess() ) {
      return setupResultSet;
    }

    TaskProcessAlive procAliveTask = new TaskProcessAlive( proc );
    procAliveTask.setNodeList(( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

    if ( Trace.isTraceEnabled() )
      Trace.out( "Process Alive: " + proc );

    VerificationResultSet resultSet;

    // verify
    try {
      resultSet = procAliveTask.verify();
    }
    catch ( SubtasksNotCompleteException cte ) {
      throw new VerificationException( cte );
    }

    // upload result
    (( ResultSet )resultSet).uploadResultSet ( setupResultSet );

    if ( Trace.isLevelEnabled( 1 ) )
          traceTaskResultSet( procAliveTask, resultSet );

    return ( resultSet );
  }

  /**
  * This method verifies if a particular package with name <code>name</code> exists on the local node
  * and matches value <code>val</code>.
  *
  * @param name name of the package to be checked
  *
  * @param val value of package that qualifies it for success.
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  * @see VerificationUtil
  */
  public VerificationResult checkPackage( String name, String val )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. name=" + name + " val=" + val );

    Assert.assertName( name );

    Assert.assertVal( val );

    String localNode = getLocalNode();
    String[] nodes = { localNode };

    // The null architecture means the package is checked by name and value only. assertArch is
    // never applied on this path, and the null reaches TaskPackage unchanged.
    VerificationResultSet resultSet = checkPackage( true, nodes, name, val, null );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
  * This method verifies if a particular package with name <code>name</code> exists on the specified nodes
  * and matches value <code>val</code>.
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param name name of the package to be checked
  *
  * @param val value of package that qualifies it for success.
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  * @see VerificationUtil
  */
  public VerificationResultSet checkPackage( String[] nodes, String name, String val )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " name=" + name + " val=" + val );

    // Nodes are normalized to lowercase before the package worker runs setup on them.
    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertName( name );

    Assert.assertVal( val );

    return ( checkPackage( false, nodes, name, val, null ) );
  }

  /**
  * This method verifies if a particular package with name <code>name</code> exists on the local node
  * and matches value <code>val</code> and is of architecture <code>arch</code>.
  *
  * @param name name of package to be checked
  *
  * @param val value of package that qualifies it for success.
  *
  * @param arch architecture string such as "64-bit", "32-bit"
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  * @see VerificationUtil
  */
  public VerificationResult checkPackage( String name, String val, String arch )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. name=" + name + " val=" + val + " arch=" + arch );

    Assert.assertName( name );

    Assert.assertVal( val );

    // Only the overloads that take an architecture validate it. The two-argument overloads pass
    // null straight to the worker.
    Assert.assertArch( arch );

    String localNode = getLocalNode();
    String[] nodes = { localNode };

    VerificationResultSet resultSet = checkPackage( true, nodes, name, val, arch );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
  * This method verifies if a particular package with name <code>name</code> exists on the specified nodes
  * and matches value <code>val</code> and is of architecture <code>arch</code>.
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param name name of package to be checked
  *
  * @param val value of package that qualifies it for success.
  *
  * @param arch architecture string such as "64-bit", "32-bit"
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  * @see VerificationUtil
  */
  public VerificationResultSet checkPackage( String[] nodes, String name, String val, String arch )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " name=" + name + " val=" + val + " arch=" + arch);

    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertName( name );

    Assert.assertVal( val );

    Assert.assertArch( arch );

    return ( checkPackage( false, nodes, name, val, arch ) );
  }

  /**
  * This is an internal method that does the core work for checkPackage methods
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param name name of package to be checked
  *
  * @param val value of package that qualifies it for success.
  *
  * @param arch architecture string such as "64-bit", "32-bit" - can be null
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  private VerificationResultSet checkPackage( boolean localNode, String[] nodes, String name, String val,
  String arch ) throws VerificationException{

    // framework setup
    ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

    // When every node failed setup, the setup result set is returned without building a
    // TaskPackage.
    if ( !setupResultSet.anySuccess() ) {
      return setupResultSet;
    }

    // The architecture may be null here, coming from the overloads without an arch parameter. All
    // other arguments were validated by the public caller.
    TaskPackage pkgTask = new TaskPackage( name, val, arch );
    pkgTask.setNodeList(( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

    VerificationResultSet resultSet;

    // verify
    try {
      resultSet = pkgTask.verify();
    }
    catch ( SubtasksNotCompleteException cte ) {
      throw new VerificationException( cte );
    }

    // upload result
    (( ResultSet )resultSet).uploadResultSet ( setupResultSet );

    if ( Trace.isLevelEnabled( 1 ) )
          traceTaskResultSet( pkgTask, resultSet );

    return ( resultSet );


  }

  /**
  * This method verifies if the architecture of the local node is some specified <code>arch</code>. For example, 32-bit.
  *
  * @param arch architecture string such as "64-bit", "32-bit"
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  */
  public VerificationResult checkArchitecture( String arch ) throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. arch=" + arch );

    Assert.assertArch( arch );

    String localNode = getLocalNode();
    String[] nodes = { localNode };

    // Arrays.asList makes a fixed-size, one-element list, so the single-architecture form can
    // reuse the list-based worker. Adding to or removing from this list would throw
    // UnsupportedOperationException.
    VerificationResultSet resultSet = checkArchitecture( true, nodes, Arrays.asList( arch ) );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
  * This method verifies if the architecture of the nodes is some specified <code>arch</code>. For example, 32-bit.
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param arch architecture string such as "64-bit", "32-bit"
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  public VerificationResultSet checkArchitecture( String[] nodes, String arch )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " arch=" + arch );

    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertArch( arch );

    return ( checkArchitecture( false, nodes, Arrays.asList( arch ) ) );
  }

  /**
  * This method verifies if the architecture of the local node is some specified architecture in <code>archList</code>. For example, 32-bit.
  *
  * @param archList architecture strings such as "64-bit", "32-bit"
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return the conclusion about the verification.
  * @see VerificationUtil
  */
  public VerificationResult checkArchitecture( List <String>archList )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. archList=" + VerificationUtil.strCollection2String( archList ) );

    // The caller's list is validated and handed on without being copied by this method.
    Assert.assertArchs( archList );

    String localNode = getLocalNode();
    String[] nodes = { localNode };

    VerificationResultSet resultSet = checkArchitecture( true, nodes, archList );

    try {
      VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
      return ( result );
    }
    catch ( NodeResultsUnavailableException nre ) {
      throw new VerificationException( nre );
    }
  }

  /**
  * This method verifies the architecture of some specified nodes against some architecture, e.g., 32-bit.
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param archList architecture strings such as "64-bit", "32-bit"
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  * @see VerificationUtil
  */
  public VerificationResultSet checkArchitecture( String[] nodes, List <String>archList )
      throws VerificationException{

    if ( Trace.isTraceEnabled() )
      Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " archList=" + VerificationUtil.strCollection2String( archList ) );

    nodes = Assert.assertAndConvertNodesToLower( nodes );

    Assert.assertArchs( archList );

    return ( checkArchitecture( false, nodes, archList ) );
  }

  /**
  * This is an internal method that does the core work of checkArchitecture methods
  *
  * @param nodes nodes about which we are verifying right now.
  *
  * @param archList architecture strings such as "64-bit", "32-bit"
  *
  * @throws VerificationException If it finds problems in the verification environment.
  *
  * @return VerificationResultSet object
  */
  private VerificationResultSet checkArchitecture( boolean localNode, String[] nodes, List <String>archList )
      throws VerificationException{

    // framework setup
    ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

    // When every node failed setup, the architecture task is skipped and the setup results are
    // returned.
    if ( !setupResultSet.anySuccess() ) {
      return setupResultSet;
    }

    TaskArchitecture archTask = new TaskArchitecture( archList );
    archTask.setNodeList(( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]));

    VerificationResultSet resultSet;

    // verify
    try {
      resultSet = archTask.verify();
    }
    catch ( SubtasksNotCompleteException cte ) {
      throw new VerificationException( cte );
    }

    // upload result
    (( ResultSet ) resultSet).uploadResultSet ( setupResultSet );

    if ( Trace.isLevelEnabled( 1 ) )
      traceTaskResultSet( archTask, resultSet );

    return ( resultSet );
   }

   /**
    * This method verifies if a particular user exists on the local node.
    *
    * @param user username ( e.g., root)
    *
    * @throws VerificationException If it finds problems in the verification environment.
    *
    * @return the conclusion about the verification.
    * @see VerificationUtil
    */
    public VerificationResult checkUserExistence( String user )
        throws VerificationException{

      if ( Trace.isTraceEnabled() )
        Trace.out( "Method Entry. user=" + user );

      // The user name is asserted before any node is contacted.
      Assert.assertUser( user );

      String localNode = getLocalNode();
      String[] nodes = { localNode };

      VerificationResultSet resultSet = checkUserExistence( true, nodes, user );

      try {
        VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
        return ( result );
      }
      catch ( NodeResultsUnavailableException nre ) {
        throw new VerificationException( nre );
      }
    }

    /**
      * This method checks if a particular user exists on specified nodes
      *
      * @param nodes nodes about which we are verifying right now.
      *
      * @param user user name ( e.g., nobody )
      *
      * @throws VerificationException If it finds problems in the verification environment.
      *
      * @return VerificationResultSet object
      * @see VerificationUtil
      */
      public VerificationResultSet checkUserExistence( String[] nodes, String user )
          throws VerificationException{

        if ( Trace.isTraceEnabled() )
          Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " user=" + user );

        // Node names are lowercased before the user check, as in every node-list overload.
        nodes = Assert.assertAndConvertNodesToLower( nodes );

        Assert.assertUser( user );

        return ( checkUserExistence( false, nodes, user ) );
      }

      /**
      * This method is an internal method that does the core work of checkUserExistence methods.
      * @param nodes nodes about which we are verifying right now.
      *
      * @param user user name ( e.g., nobody )
      *
      * @throws VerificationException If it finds problems in the verification environment.
      *
      * @return VerificationResultSet object
      */
      private VerificationResultSet checkUserExistence( boolean localNode, String[] nodes, String user )
          throws VerificationException{

        // framework setup
        ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

        // When every node failed setup, no user lookup is made.
        if ( !setupResultSet.anySuccess() ) {
          return setupResultSet;
        }

        // Unlike the other checks, the user task gets its node list through the generate factory
        // rather than setNodeList. It is still limited to nodes that passed setup.
        TaskUserExistence userTask = TaskUserExistence.generate( user, ( String[] ) setupResultSet.getSuccessfulNodes().toArray(new String[0]), false );

        VerificationResultSet resultSet;

        // verify
        try {
          resultSet = userTask.verify();
        }
        catch ( SubtasksNotCompleteException cte ) {
          throw new VerificationException( cte );
        }

        // upload result
        (( ResultSet ) resultSet).uploadResultSet ( setupResultSet );

        if ( Trace.isLevelEnabled( 1 ) )
          traceTaskResultSet( userTask, resultSet );

        return ( resultSet );
       }

       /**
        * This method verifies if a particular group exists on the local node.
        *
        * @param group group name ( e.g., root)
        *
        * @throws VerificationException If it finds problems in the verification environment.
        *
        * @return the conclusion about the verification.
        * @see VerificationUtil
        */
        public VerificationResult checkGroupExistence( String group )
            throws VerificationException{

          if ( Trace.isTraceEnabled() )
            Trace.out( "Method Entry. group=" + group );

          // The group name is asserted before any node is contacted.
          Assert.assertGroup( group );

          String localNode = getLocalNode();
          String[] nodes = { localNode };

          VerificationResultSet resultSet = checkGroupExistence( true, nodes, group );

          try {
            VerificationResult result = (( ResultSet ) resultSet).getNodeResult( localNode, true );
            return ( result );
          }
          catch ( NodeResultsUnavailableException nre ) {
            throw new VerificationException( nre );
          }
        }

        /**
          * This method checks if a particular group exists on specified nodes.
          *
          * @param nodes nodes about which we are verifying right now.
          *
          * @param group group name ( e.g., nobody )
          *
          * @throws VerificationException If it finds problems in the verification environment.
          *
          * @return VerificationResultSet object
          * @see VerificationUtil
          */
          public VerificationResultSet checkGroupExistence( String[] nodes, String group )
              throws VerificationException{

            if ( Trace.isTraceEnabled() )
              Trace.out( "Method Entry. nodeList=" + VerificationUtil.strArr2List( nodes ) + " group=" + group );

            // Node names are lowercased before the group check, as in every node-list overload.
            nodes = Assert.assertAndConvertNodesToLower( nodes );

            Assert.assertGroup( group );

            return ( checkGroupExistence( false, nodes, group ) );
          }

          /**
          * This method is an internal method that does the core work of checkGroupExistence methods.
          * @param nodes nodes about which we are verifying right now.
          *
          * @param group group name ( e.g., nobody )
          *
          * @throws VerificationException If it finds problems in the verification environment.
          *
          * @return VerificationResultSet object
          */
          private VerificationResultSet checkGroupExistence( boolean localNode, String[] nodes, String group )
              throws VerificationException{

            // framework setup
            ResultSet setupResultSet = ( ResultSet ) checkFrameworkSetup( localNode, nodes );

            // When every node failed setup, no group lookup is made.
            if ( !setupResultSet.anySuccess() ) {
              return setupResultSet;
            }

            // The node list is the setup survivors, supplied at creation through the factory as in
            // the user check. The false flag is passed through unchanged.
            TaskGroupExistence groupTask = TaskGroupExistence.generate( group,
                  setupResultSet.getSuccessfulNodes().toArray( new String[0]),
                  false );

            VerificationResultSet resultSet;

            // verify
            try {
              resultSet = groupTask.verify();
            }
            catch ( SubtasksNotCompleteException cte ) {
              throw new VerificationException( cte );
            }

            // upload result
            (( ResultSet ) resultSet).uploadResultSet ( setupResultSet );

            if ( Trace.isLevelEnabled( 1 ) )
              traceTaskResultSet( groupTask, resultSet );

            return ( resultSet );
           }
}
