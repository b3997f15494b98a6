/*
 * Builds JAX-WS client proxies for the EntityManager interface. The static initializer resolves
 * the WSDL URL once, at class load, into the shared static wsdlLocationURL. The no-arg constructor
 * hands that URL and the service QName to Service. getEntityManagerPort then returns a proxy that
 * turns each interface call into a SOAP request.
 */
package oracle.sysman.emWebservices.proxy.entityManager;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "EntityManager", targetNamespace = "oracle.sysman.emWebservices.inbound.entity.entityManager", wsdlLocation = "/oracle/sysman/emWebservices/proxy/entityManager/EntityManager.wsdl")
public class EntityManager_Service extends Service
{

  // Static fields ======================================================

  private static URL wsdlLocationURL;
  /**
   * Assigned first inside the try block, so the catch block below always has a logger to use.
   */
  private static Logger logger;

  // Class initializer ==================================================

  static
  {
    try
    {
      logger = Logger.getLogger("oracle.sysman.emWebservices.proxy.entityManager.EntityManager_Service");
      // Resolves the directory holding this class's package; this can be null when the class
      // loader exposes no such directory resource.
      URL baseUrl = EntityManager_Service.class.getResource(".");
      if (baseUrl == null)
      {
        // Fall back to the classpath, then to the working directory
        wsdlLocationURL = EntityManager_Service.class
            .getResource("/oracle/sysman/emWebservices/proxy/entityManager/EntityManager.wsdl");
        if (wsdlLocationURL == null)
        {
          baseUrl = new File(".").toURL();
          // An absolute path spec replaces the base's path: a base of file:/home/app/ yields
          // file:/oracle/sysman/emWebservices/proxy/entityManager/EntityManager.wsdl.
          wsdlLocationURL = new URL(baseUrl, "/oracle/sysman/emWebservices/proxy/entityManager/EntityManager.wsdl");
        }
      }
      else
      {
        // Relative spec, so the WSDL is expected beside this class in the same package directory.
        wsdlLocationURL = new URL(baseUrl, "EntityManager.wsdl");
      }
    }
    catch (MalformedURLException e)
    {
      // Loading still completes; the no-arg constructor then receives whatever wsdlLocationURL
      // holds, possibly null.
      logger
          .log(
              Level.ALL,
              "Failed to create wsdlLocationURL using /oracle/sysman/emWebservices/proxy/entityManager/EntityManager.wsdl",
              e);
    }
  }

  // Constructors =======================================================

  public EntityManager_Service()
  {
    super(wsdlLocationURL, new QName("oracle.sysman.emWebservices.inbound.entity.entityManager", "EntityManager"));
  }

  /**
   * Bypasses the static resolution entirely, using the caller's WSDL and service name.
   */
  public EntityManager_Service(URL wsdlLocation, QName serviceName)
  {
    super(wsdlLocation, serviceName);
  }

  // Public instance methods ============================================

  /**
   * 
   * @return returns EntityManager
   */
  @WebEndpoint(name = "EntityManagerPort")
  public EntityManager getEntityManagerPort()
  {
    return super.getPort(new QName("oracle.sysman.emWebservices.inbound.entity.entityManager", "EntityManagerPort"),
        EntityManager.class);
  }

  /**
   * 
   * @param features
   *          A list of {@link javax.xml.ws.WebServiceFeature} to configure on
   *          the proxy. Supported features not in the <code>features</code>
   *          parameter will have their default values.
   * @return returns EntityManager
   */
  @WebEndpoint(name = "EntityManagerPort")
  public EntityManager getEntityManagerPort(WebServiceFeature... features)
  {
    return super.getPort(new QName("oracle.sysman.emWebservices.inbound.entity.entityManager", "EntityManagerPort"),
        EntityManager.class, features);
  }

}
