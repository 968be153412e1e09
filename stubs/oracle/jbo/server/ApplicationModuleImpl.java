// Stand-in for the ADF Business Components runtime: the server-side application module, with its
// JDBC transaction and the view object instances that its definition names.
package oracle.jbo.server;

import java.io.InputStream;
import java.sql.DriverManager;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.jbo.ApplicationModule;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ApplicationModuleImpl implements ApplicationModule {
    private final Map<String, ViewObjectImpl> viewObjects = new HashMap<>();
    private DBTransaction transaction;

    /** Reads the XML definition of a dotted name, such as fensavex.model.views.SearchDualVO. */
    public static Element definition(String name) throws Exception {
        try (InputStream in = ApplicationModuleImpl.class.getResourceAsStream("/" + name.replace('.', '/') + ".xml")) {
            return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
        }
    }

    /** Connects to the database and creates the view object instances of the module's definition. */
    public void open(Element definition, String url) throws Exception {
        transaction = new DBTransaction(DriverManager.getConnection(url));
        NodeList usages = definition.getElementsByTagName("ViewUsage");
        for (int i = 0; i < usages.getLength(); i++) {
            Element usage = (Element) usages.item(i);
            viewObjects.put(usage.getAttribute("Name"), ViewObjectImpl.create(usage.getAttribute("ViewObjectName"), this));
        }
    }

    public ViewObjectImpl findViewObject(String name) {
        return viewObjects.get(name);
    }

    public DBTransaction getDBTransaction() {
        return transaction;
    }
}
