// Stand-in for the ADF Business Components runtime: a view object made from its XML definition,
// whose query runs with the named bind variables set so far (an unset one is null).
package oracle.jbo.server;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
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
    ApplicationModuleImpl applicationModule;
    AttributeDefImpl[] attributeDefs;
    private String query, rowClass;
    private final Map<String, Object> params = new HashMap<>();
    private List<Row> rows;

    static ViewObjectImpl create(String definitionName, ApplicationModuleImpl applicationModule) throws Exception {
        Element definition = ApplicationModuleImpl.definition(definitionName);
        String componentClass = definition.getAttribute("ComponentClass");
        ViewObjectImpl viewObject = componentClass.isEmpty() ? new ViewObjectImpl()
            : (ViewObjectImpl) Class.forName(componentClass).getDeclaredConstructor().newInstance();
        viewObject.applicationModule = applicationModule;
        viewObject.rowClass = definition.getAttribute("RowClass");
        viewObject.query = definition.getElementsByTagName("SQLQuery").item(0).getTextContent();
        NodeList attributes = definition.getElementsByTagName("Attribute");
        viewObject.attributeDefs = new AttributeDefImpl[attributes.getLength()];
        for (int i = 0; i < attributes.getLength(); i++) {
            Element attribute = (Element) attributes.item(i);
            viewObject.attributeDefs[i] = new AttributeDefImpl(attribute.getAttribute("Name"),
                attribute.getAttribute("Column"), attribute.getAttribute("ViewObjectName"));
        }
        return viewObject;
    }

    public void setNamedWhereClauseParam(String name, Object value) {
        params.put(name, value);
    }

    public void executeQuery() {
        try (PreparedStatement statement = applicationModule.getDBTransaction()
                 .createPreparedStatement(query.replaceAll(":\\w+", "?"), 0)) {
            Matcher bindVariable = Pattern.compile(":(\\w+)").matcher(query);
            for (int i = 1; bindVariable.find(); i++) {
                statement.setObject(i, params.get(bindVariable.group(1)));
            }
            rows = new ArrayList<>();
            ResultSet result = statement.executeQuery();
            while (result.next()) {
                ViewRowImpl row = rowClass.isEmpty() ? new ViewRowImpl()
                    : (ViewRowImpl) Class.forName(rowClass).getDeclaredConstructor().newInstance();
                row.viewObject = this;
                row.values = new Object[attributeDefs.length];
                for (int i = 0; i < attributeDefs.length; i++) {
                    if (!attributeDefs[i].column.isEmpty()) {
                        row.values[i] = result.getObject(attributeDefs[i].column);
                    }
                }
                rows.add(row);
            }
        } catch (Exception e) {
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

    /**
     * Returns every fetched row regardless of range size, whereas ADF returns only the rows in the
     * current range.
     */
    public Row[] getAllRowsInRange() {
        return rows == null ? new Row[0] : rows.toArray(new Row[0]);
    }
}
