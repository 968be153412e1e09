// Stand-in for the ADF Business Components runtime: one attribute of a view object definition,
// with its query column (empty if transient) or, for a view accessor, the definition of its rows.
package oracle.jbo.server;

public class AttributeDefImpl {
    final String name, column, viewObjectName;

    AttributeDefImpl(String name, String column, String viewObjectName) {
        this.name = name;
        this.column = column;
        this.viewObjectName = viewObjectName;
    }
}
