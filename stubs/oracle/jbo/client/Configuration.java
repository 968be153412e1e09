// Stand-in for the ADF Business Components runtime: creates a root application module from its
// definition and one of its configurations. A system property of the configuration's attribute
// name (JDBCURL) overrides the JDBC URL.
package oracle.jbo.client;

import oracle.jbo.ApplicationModule;
import oracle.jbo.client.remote.ApplicationModuleImpl;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Configuration {
    public static ApplicationModule createRootApplicationModule(String qualifiedAMDefName, String configName) {
        try {
            Element definition = oracle.jbo.server.ApplicationModuleImpl.definition(qualifiedAMDefName);
            NodeList configurations = definition.getElementsByTagName("Configuration");
            String url = null;
            for (int i = 0; i < configurations.getLength(); i++) {
                Element configuration = (Element) configurations.item(i);
                if (configuration.getAttribute("Name").equals(configName)) {
                    url = System.getProperty("JDBCURL", configuration.getAttribute("JDBCURL"));
                }
            }
            oracle.jbo.server.ApplicationModuleImpl server = (oracle.jbo.server.ApplicationModuleImpl)
                Class.forName(definition.getAttribute("ComponentClass")).getDeclaredConstructor().newInstance();
            server.open(definition, url);
            ApplicationModuleImpl proxy = (ApplicationModuleImpl)
                Class.forName(definition.getAttribute("ClientProxyName")).getDeclaredConstructor().newInstance();
            proxy.setServer(server);
            return proxy;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
