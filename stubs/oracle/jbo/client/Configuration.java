// Stand-in for the ADF Business Components runtime: creates a root application module from its
// definition and the JDBC URL of its named configuration, which a JDBCURL system property overrides.
package oracle.jbo.client;

import oracle.jbo.ApplicationModule;
import oracle.jbo.client.remote.ApplicationModuleImpl;

import org.w3c.dom.Element;

public class Configuration {
    public static ApplicationModule createRootApplicationModule(String qualifiedAMDefName, String configName) {
        try {
            Element definition = oracle.jbo.server.ApplicationModuleImpl.definition(qualifiedAMDefName);
            String url = ((Element) definition.getElementsByTagName(configName).item(0)).getAttribute("JDBCURL");
            oracle.jbo.server.ApplicationModuleImpl server = (oracle.jbo.server.ApplicationModuleImpl)
                Class.forName(definition.getAttribute("ComponentClass")).getDeclaredConstructor().newInstance();
            server.open(definition, System.getProperty("JDBCURL", url));
            ApplicationModuleImpl proxy = (ApplicationModuleImpl)
                Class.forName(definition.getAttribute("ClientProxyName")).getDeclaredConstructor().newInstance();
            proxy.setServer(server);
            return proxy;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
