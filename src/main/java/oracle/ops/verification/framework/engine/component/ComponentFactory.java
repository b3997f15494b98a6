/*
 * Maps a component tag to a new, initialized verification component. createComponent compares the
 * tag without regard to case against a fixed set of tags and builds the matching component class,
 * passing it the VerificationType that selects what that instance checks. Some classes serve
 * several tags and are told apart only by that type: StorageComponent for "space" and "ssa",
 * SystemComponent for "sys" and "admprv", and ClusterComponent for "clu", "nodecon" and "peer". No
 * state is kept between calls; each call returns a fresh instance.
 */
package oracle.ops.verification.framework.engine.component;

import oracle.cluster.verification.util.VerificationType;
import oracle.ops.verification.framework.VerificationConstants;

public class ComponentFactory implements VerificationConstants
{

    /**
     * Each branch tests the whole tag with equalsIgnoreCase, so "HEALTH" and "health" both pick
     * HealthComponent, while "healthcheck" can only match its own branch and the order of the
     * branches does not matter. A null tag throws NullPointerException at the first comparison,
     * before any component is built. ComponentInitException comes from the chosen constructor, so
     * a known tag can still fail while the component initializes.
     */
    public static Component createComponent(String componentID) throws InvalidComponentException, ComponentInitException
    {
        // "space" and "ssa" share StorageComponent; only the VerificationType decides which
        // storage check the instance performs.
        if (componentID.equalsIgnoreCase("space"))
        {
            return new StorageComponent(VerificationType.COMPONENT_SPACE_AVAILABILITY);
        }
        else if (componentID.equalsIgnoreCase("ssa"))
        {
            return new StorageComponent(VerificationType.COMPONENT_SHARED_STORAGE_ACCESS);
        }
        else if (componentID.equalsIgnoreCase("sys"))
        {
            return new SystemComponent(VerificationType.COMPONENT_SYSTEM_REQUIREMENTS);
        }
        else if (componentID.equalsIgnoreCase("admprv"))
        {
            return new SystemComponent(VerificationType.COMPONENT_ADMIN_PRIVILEGES);
        }
        else if (componentID.equalsIgnoreCase("cfs"))
        {
            return new CFSComponent(VerificationType.COMPONENT_CFS_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("clumgr"))
        {
            // "clumgr" and "clu" are separate tags: "clumgr" builds ClusterMgrComponent and "clu"
            // builds ClusterComponent, because equalsIgnoreCase needs an exact match.
            return new ClusterMgrComponent(VerificationType.COMPONENT_CLUSTER_MGR_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("clu"))
        {
            // "clu", "nodecon" and "peer" all build ClusterComponent, each with its own
            // VerificationType.
            return new ClusterComponent(VerificationType.COMPONENT_CLUSTER_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("nodecon"))
        {
            return new ClusterComponent(VerificationType.COMPONENT_NODE_CONNECTIVITY);
        }
        else if (componentID.equalsIgnoreCase("nodereach"))
        {
            return new NodeReachComponent(VerificationType.COMPONENT_NODE_REACHABILITY);
        }
        else if (componentID.equalsIgnoreCase("peer"))
        {
            return new ClusterComponent(VerificationType.COMPONENT_PEER_COMPATIBILITY);
        }
        else if (componentID.equalsIgnoreCase("ocr"))
        {
            return new OCRComponent(VerificationType.COMPONENT_OCR_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("olr"))
        {
            return new OLRComponent(VerificationType.COMPONENT_OLR_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("ha"))
        {
            return new HAComponent(VerificationType.COMPONENT_HA_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("crs"))
        {
            return new CRSComponent(VerificationType.COMPONENT_CRS_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("nodeapp"))
        {
            return new NodeAppComponent(VerificationType.COMPONENT_NODEAPP_EXISTENCE);
        }
        else if (componentID.equalsIgnoreCase("software"))
        {
            return new SoftwareComponent(VerificationType.COMPONENT_SOFTWARE);
        }
        else if (componentID.equalsIgnoreCase("asm"))
        {
            return new ASMComponent(VerificationType.COMPONENT_ASM_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("acfs"))
        {
            return new ACFSComponent(VerificationType.COMPONENT_ACFS_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("gpnp"))
        {
            return new GPNPComponent(VerificationType.COMPONENT_GPNP_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("gns"))
        {
            return new GNSComponent(VerificationType.COMPONENT_GNS_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("scan"))
        {
            return new ScanComponent(VerificationType.COMPONENT_SCAN);
        }
        else if (componentID.equalsIgnoreCase("ohasd"))
        {
            return new OHASDComponent(VerificationType.COMPONENT_OHASD_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("clocksync"))
        {
            return new CTSSComponent(VerificationType.COMPONENT_CTSS_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("vdisk"))
        {
            return new VDiskComponent(VerificationType.COMPONENT_VDISK_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("health"))
        {
            return new HealthComponent(VerificationType.COMPONENT_HEALTH);
        }
        else if (componentID.equalsIgnoreCase("dns"))
        {
            return new DNSComponent(VerificationType.COMPONENT_DNS_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("dhcp"))
        {
            return new DHCPComponent(VerificationType.COMPONENT_DHCP_INTEGRITY);
        }
        else if (componentID.equalsIgnoreCase("healthcheck"))
        {
            return new HealthCheckComponent(VerificationType.COMPONENT_HEALTH_CHECK);
        }
        else if (componentID.equalsIgnoreCase("freespace"))
        {
            return new FreeSpaceComponent(VerificationType.COMPONENT_FREE_SPACE);
        }
        else if (componentID.equalsIgnoreCase("baseline"))
        {
            return new BaselineComponent(VerificationType.COMPONENT_BASELINE);
        }
        else if (componentID.equalsIgnoreCase("farmcheck"))
        {
            return new FarmCheckComponent(VerificationType.COMPONENT_FARM_CHECK);
        }
        else if (componentID.equalsIgnoreCase("clusterware"))
        {
            // The "clusterware" tag builds DiagnosticsComponent, whose constructor prepares its
            // diagnostic directories and registers with the TimeOutMonitor, so that work happens
            // here at creation time.
            return new DiagnosticsComponent(VerificationType.COMPONENT_CLUSTERWARE);
        }
        // Reached only when no tag matched; the message carries the tag as given, keeping its
        // case, for example "Invalid Component Tag: Foo".
        throw new InvalidComponentException("Invalid Component Tag: " + componentID);
    }

}
