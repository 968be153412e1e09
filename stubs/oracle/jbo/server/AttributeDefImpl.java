// Stand-in for the ADF Business Components runtime: one attribute of a view object definition.
package oracle.jbo.server;

public class AttributeDefImpl {
    final String name;
    /** The query column; empty for a transient attribute or a view accessor. */
    final String column;
    /** For a view accessor, the definition whose row set is its value; else empty. */
    final String viewObjectName;

    AttributeDefImpl(String name, String column, String viewObjectName) {
        this.name = name;
        this.column = column;
        this.viewObjectName = viewObjectName;
    }
}
