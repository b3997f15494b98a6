/*
 * Sets up and runs storage verification. For the shared storage access type, setup also records
 * the ASM disk discovery string and the expanded list of candidate disks in the shared CVU
 * variables before any check runs. The constructor calls the base constructor and then init. init
 * runs the base init first. It fills in a default discovery string when none is set and the
 * parameter manager's checkASM or checkFlex reports true. It then expands that string across the
 * auto and hub node lists. verify hands off to the base component only for the space availability
 * and shared storage access types.
 */
package oracle.ops.verification.framework.engine.component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import oracle.cluster.verification.util.VerificationType;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.storage.StorageUtil;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * Verification Component to verify the cluster manage storage.
 *
 * @see Component
 */
public class StorageComponent extends Component
{
    /**
     * Constructor
     *      
     * @throws ComponentInitException 
     */
    StorageComponent( VerificationType verificationType ) throws ComponentInitException
    {
        super( verificationType );

        // Setup runs inside the constructor, so the CVU variables set by init are in place once
        // construction succeeds. Any ComponentInitException from setup reaches the caller.
        init();
    }

    /**
     * Inits the component.
     * 
     * @throws ComponentInitException 
     */
    public void init() throws ComponentInitException
    {
        super.init();
        
        // Only shared storage access needs extra setup here; every other type keeps just the base
        // initialisation.
        switch( m_verificationType )
        {
            case COMPONENT_SHARED_STORAGE_ACCESS:
                
                // check if asm disk string is set
                String reqRelease = CVUVariables.getValue(CVUVariableConstants.RELEASE);

                // With no release recorded, the default discovery devices are chosen as for
                // release "19.0".
                if (reqRelease == null)
                    reqRelease = "19.0";

                String deviceString = 
                        CVUVariables.getValue( CVUVariableConstants.ASM_DISK_DISCOVERY_STRING );

                // A discovery string that is already set is kept as is. When none is set and
                // neither checkASM nor checkFlex holds, deviceString stays null and no disks are
                // expanded.
                if( deviceString == null && ( m_paramMgr.checkASM() || m_paramMgr.checkFlex()) )
                {
                    // The default device array is joined into one string and stored, so later
                    // readers of the variable see the same value used here.
                    deviceString =
                        VerificationUtil.strArr2List( VerificationUtil.getDefaultDiscoveryDevice(reqRelease) );

                    // set the asm disk string
                    CVUVariables.setValue( CVUVariableConstants.ASM_DISK_DISCOVERY_STRING, deviceString );
                }

                // if the discovery string is set, set the expanded asm disks
                if( deviceString != null )
                {
                   String autoNodeListStr = CVUVariables.getValue( CVUVariableConstants.AUTO_LIST );
                   String hubNodeListStr = CVUVariables.getValue( CVUVariableConstants.HUB_LIST );

                   String[] autoNodeList = null;
                   String[] hubNodeList = null;

                   // Each node list is split on commas only when isStringGood accepts it;
                   // otherwise it stays null.
                   if ( VerificationUtil.isStringGood(autoNodeListStr) )
                       autoNodeList = autoNodeListStr.split( "," );

                   if ( VerificationUtil.isStringGood(hubNodeListStr) )
                       hubNodeList = hubNodeListStr.split( "," );

                   // With no auto or hub nodes there is nothing to expand against, so setup ends
                   // without setting ASM_DISKGROUP_DISKS.
                   if ( autoNodeList == null && hubNodeList == null )
                       break;

                   // Auto nodes come first, then hub nodes, and duplicates are kept. For example,
                   // AUTO_LIST "n1,n2" and HUB_LIST "n3" give [n1, n2, n3].
                   List<String> hubAutoNodeList = new ArrayList<String>();

                   if ( autoNodeList != null )
                       hubAutoNodeList.addAll(Arrays.asList(autoNodeList));

                   if ( hubNodeList != null )
                       hubAutoNodeList.addAll(Arrays.asList(hubNodeList));

                   // Each comma-separated discovery pattern is expanded on every listed node. The
                   // resulting set is joined into one string and stored as the disk group disks.
                   Set<String> asmDeviceList = 
                           StorageUtil.expandDevicePaths(hubAutoNodeList.toArray(new String[0]),
                                                                 deviceString.split( "," ));
                   
                   // set the all the available disks
                   CVUVariables.setValue( CVUVariableConstants.ASM_DISKGROUP_DISKS,
                                   VerificationUtil.strCollection2String( asmDeviceList ) );
                }

                break;

            default:
                break;
        }
    }

    /**
     * Performs the verification.
     * 
     * @return boolean 
     */
    public boolean verify()
    {
        checkSetup();

        // A null valid node list ends verification with false before any check runs.
        if(null == getValidNodeList())
            return false;

        // Any type other than these two is traced as an error and returns false.
        switch( m_verificationType )
        {
            case COMPONENT_SPACE_AVAILABILITY:
            case COMPONENT_SHARED_STORAGE_ACCESS:
                return super.verifyComponent();

            default:
                Trace.out( "ERROR: Invalid Verification Type!" );
                return false;
        }
    }

    public String getComponentName() { return "STORAGE"; }

    public String getComponentDisplayName() 
    {
        return s_msgBundle.getMessage( "9967", false );
    }
}
