// Stand-in for the ADF Business Components runtime: a view object made from its XML definition,
// whose query runs with the named bind variables set so far (an unset one is null).
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.jbo.Row;
import oracle.jbo.RowSet;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ViewObjectImpl implements RowSet {
    private static final Pattern BIND_VARIABLE = Pattern.compile(":(\\w+)");
    ApplicationModuleImpl applicationModule;
    AttributeDefImpl[] attributeDefs;
    private String query;
    private Class<?> rowClass;
    private final Map<String, Object> params = new HashMap<>();
    private List<Row> rows;

    static ViewObjectImpl create(String definitionName, ApplicationModuleImpl applicationModule) throws Exception {
        Element definition = ApplicationModuleImpl.definition(definitionName);
        ViewObjectImpl viewObject = (ViewObjectImpl) classOr(definition, "ComponentClass", ViewObjectImpl.class)
            .getDeclaredConstructor().newInstance();
        viewObject.applicationModule = applicationModule;
        viewObject.rowClass = classOr(definition, "RowClass", ViewRowImpl.class);
        viewObject.query = definition.getElementsByTagName("SQLQuery").item(0).getTextContent();
        NodeList attributes = definition.getElementsByTagName("ViewAttribute");
        viewObject.attributeDefs = new AttributeDefImpl[attributes.getLength()];
        for (int i = 0; i < attributes.getLength(); i++) {
            Element attribute = (Element) attributes.item(i);
            viewObject.attributeDefs[i] = new AttributeDefImpl(attribute.getAttribute("Name"),
                attribute.getAttribute("Column"), attribute.getAttribute("ViewObjectName"));
        }
        return viewObject;
    }

    private static Class<?> classOr(Element definition, String name, Class<?> base) throws ClassNotFoundException {
        String className = definition.getAttribute(name);
        return className.isEmpty() ? base : Class.forName(className);
    }

    public void setNamedWhereClauseParam(String name, Object value) {
        params.put(name, value);
    }

    public void executeQuery() {
        Matcher bindVariable = BIND_VARIABLE.matcher(query);
        List<Object> values = new ArrayList<>();
        while (bindVariable.find()) {
            values.add(params.get(bindVariable.group(1)));
        }
        try (PreparedStatement statement = applicationModule.getDBTransaction()
                 .createPreparedStatement(bindVariable.replaceAll("?"), 0)) {
            for (int i = 0; i < values.size(); i++) {
                statement.setObject(i + 1, values.get(i));
            }
            rows = new ArrayList<>();
            ResultSet result = statement.executeQuery();
            while (result.next()) {
                ViewRowImpl row = (ViewRowImpl) rowClass.getDeclaredConstructor().newInstance();
                row.viewObject = this;
                row.values = new Object[attributeDefs.length];
                for (int i = 0; i < attributeDefs.length; i++) {
                    if (!attributeDefs[i].column.isEmpty()) {
                        row.values[i] = result.getObject(attributeDefs[i].column);
                    }
                }
                rows.add(row);
            }
        } catch (SQLException | ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void executeEmptyRowSet() {
        rows = new ArrayList<>();
    }

    public Row getCurrentRow() {
        if (rows == null) {
            executeQuery();
        }
        return rows.isEmpty() ? null : rows.get(0);
    }

    public Row[] getAllRowsInRange() {
        return rows == null ? new Row[0] : rows.toArray(new Row[0]);
    }
}
