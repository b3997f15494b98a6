/*
 * Verifies the "software" component after working out which release to check against. verify first
 * needs a valid node list and a CRS configuration check that passes. If ORACLE_HOME is set, that
 * home must be a directory and the RELEASE variable is normalized. Otherwise the HA home, when HA
 * is configured, or else the CRS home is checked and the release is derived from that stack's
 * active version. The release is written back to the RELEASE variable before the superclass
 * verifyComponent runs the checks. Each setup failure adds an ErrorDescription, records result 2
 * for m_nodeList and returns false.
 */
package oracle.ops.verification.framework.engine.component;

import java.io.File;

import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.util.VerificationType;
import oracle.cluster.verification.util.XmlFilePathException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageBundleList;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.verification.framework.engine.ErrorDescription;
import oracle.ops.verification.framework.util.Assert;
import oracle.ops.verification.framework.util.CVUVariableConstants;
import oracle.ops.verification.framework.util.CVUVariables;
import oracle.ops.verification.framework.util.VerificationUtil;

/**
 * SoftwareComponent, implements the component that carries out
 * operations for component "software"
 *
 */
public class SoftwareComponent extends Component
{


    SoftwareComponent(VerificationType verificationType) throws ComponentInitException {
        super(verificationType);
        init();
    }

    public void init() throws ComponentInitException {
        super.init();
    }

    /**
     * Returns false at the first failure, and the release is set in CVUVariables only when
     * verification reaches the switch.
     */
    public boolean verify() {
        checkSetup();
        String[] validNodeArr = null;
        ErrorDescription errDesc = null;
        String  oracleHome = null;
        String release = null;
        // A null node list or a failed CRS configuration check returns false without adding any
        // error description here.
        if ((validNodeArr = getValidNodeList()) == null) {
            return false;
        }

        if (checkCRSConfiguration(validNodeArr) == false) {
            return false;
        }
  
        // A non-null ORACLE_HOME selects the first branch, where the release comes from the
        // RELEASE variable rather than from a running stack.
        oracleHome = CVUVariables.getValue(CVUVariableConstants.ORACLE_HOME);
        Trace.out("==== ParamManager reports Oracle Home as: " + oracleHome);
        if (oracleHome != null) {
            try {
                Assert.assertDir(oracleHome);
            } catch (InvalidPathException ipe) {
                Trace.out(ipe);
                // Message 0006 is filled with the home path, and the exception text follows on a
                // new line.
                String errMsg = s_msgBundle.getMessage("0006",
                                                       true,
                                                       new String[]{oracleHome}) +
                        LSEP + ipe.getMessage();
                ErrorDescription erD = new ErrorDescription(errMsg);
                m_resultSet.addErrorDescription(erD);
                m_resultSet.addResult(m_nodeList, 2);
                return false;
            }
            // Named releases are mapped to numbers, for example "11gR2" becomes "11.2". Any other
            // value, including null or an already numeric "12.1", is left unchanged.
            release = CVUVariables.getValue(CVUVariableConstants.RELEASE);
            if ("10gR1".equalsIgnoreCase(release)) {
                release = "10.1";
            } else if ("10gR2".equalsIgnoreCase(release)) {
                release = "10.2";
            } else if ("11gR1".equalsIgnoreCase(release)) {
                release = "11.1";
            } else if("11gR2".equalsIgnoreCase(release)){
                release = "11.2";
            }
        }
        else
        {
            // No Oracle home given; fall back to the HA or CRS home.
            String home = null;
            // The HA and CRS paths use different message codes, 5307 for HA and 5301 for CRS, for
            // both a null home and a home that fails the directory check.
            boolean haConfigured = VerificationUtil.isHAConfigured();
            if(haConfigured)
            {
                home = VerificationUtil.getHAHome();
                if(home == null)
                {
                    Trace.out("Cannot get HA Home");
                   String errMsg = s_msgBundle.getMessage("5307",true); 
                    ErrorDescription erD = new ErrorDescription(errMsg);
                    m_resultSet.addErrorDescription(erD);
                    m_resultSet.addResult(m_nodeList, 2);
                    return false;
                }

            }
            else
            {
                home = VerificationUtil.getCRSHome();
                if(home == null)
                {
                    Trace.out("Cannot get CRS Home");
                   String errMsg = s_msgBundle.getMessage("5301",true); 
                    ErrorDescription erD = new ErrorDescription(errMsg);
                    m_resultSet.addErrorDescription(erD);
                    m_resultSet.addResult(m_nodeList, 2);
                    return false;
                }
            }
           
            try
            {
                Assert.assertDir(home);
            }
            catch(InvalidPathException ipe)
            {
                Trace.out(ipe);
                  String errMsg = s_msgBundle.getMessage((haConfigured?"5307":"5301"), true)+LSEP+ipe.getMessage(); 
                    ErrorDescription erD = new ErrorDescription(errMsg);
                    m_resultSet.addErrorDescription(erD);
                    m_resultSet.addResult(m_nodeList, 2);
                return false;
            }
            
            Trace.out("init: Validation for comp software");
            // Only with HA configured must the software config XML exist. A null path skips the
            // existence check, while XmlFilePathException or a missing file ends verification.
            if(haConfigured)
            { 
                MessageBundle.getMessageBundle(MessageBundleList.FacilityList.Prvg);
                String cfgFilePath = null;
                try
                {
                    cfgFilePath = VerificationUtil.getCompSoftwareConfigXmlPath();
                }
                catch(XmlFilePathException x)
                {
                    Trace.out("Cannot get software confil xml path");
                    ErrorDescription erD = new ErrorDescription(x.getMessage());
                    m_resultSet.addErrorDescription(erD);
                    m_resultSet.addResult(m_nodeList, 2);
                    return false;                    
                    
                }
                if(cfgFilePath!=null)
                {
                    File cfgFile  = new File(cfgFilePath);
                    if(!cfgFile.exists())
                    { 
                       String errMsg = s_msgBundle.getMessage("5740",true);
                        ErrorDescription erD = new ErrorDescription(errMsg); 
                        m_resultSet.addErrorDescription(erD);
                        m_resultSet.addResult(m_nodeList, 2);
                        return false;
                    }
                }
            }
             String activeVersion = null;
            if(haConfigured)
            {
                activeVersion = VerificationUtil.getSIHAReleaseVersion();
            }else{
                activeVersion = VerificationUtil.getCRSActiveVersion();
            }
            if (!VerificationUtil.isStringGood(activeVersion)) {
                release = "19.0";
            } else if (activeVersion.startsWith("12.2")) {
                release = "12.2";
            } else if (activeVersion.startsWith("12.1") || activeVersion.startsWith("12.0")) {
                release = "12.1";
            } else if (activeVersion.startsWith("11.2")) {
                release = "11.2";
            } else if (activeVersion.startsWith("11.1") || activeVersion.startsWith("11.0")) {
                release = "11.1";
            } else if (activeVersion.startsWith("10.2")) {
                release = "10.2";
            } else if (activeVersion.startsWith("10.1") || activeVersion.startsWith("10.0")) {
                release = "10.1";
            } else if (activeVersion.startsWith("18.")) {
                release = "18.0";
            } else {
                release = "19.0";
            }
        }
        // In the ORACLE_HOME branch release can still be null or unusable, and then the RELEASE
        // variable is left as it was.
        if (VerificationUtil.isStringGood(release)) {
               CVUVariables.setValue(CVUVariableConstants.RELEASE, release);
        }
        // Only COMPONENT_SOFTWARE goes on to the shared component checks. ComponentFactory builds
        // this class with that type only, so the default branch returns false only for instances
        // built some other way.
        switch (m_verificationType) {
            case COMPONENT_SOFTWARE:
                return super.verifyComponent();
            default:
                Trace.out("ERROR: Invalid Verification Type!");
                return false;
        }
    }

    /**
     * returns the componentName
     *
     * @return String
     */
    public String getComponentName()
    {

	return "SOFTWARE";
    }

    /**
     * returns the componentDisplayName
     *
     * @return String
     */
    public String getComponentDisplayName()
    {
        return s_msgBundle.getMessage("9966", false);
    }




}
