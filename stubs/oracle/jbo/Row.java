// Stand-in for the ADF Business Components runtime: a row whose attributes are read and set by name.
package oracle.jbo;

public interface Row {
    Object getAttribute(String name);

    void setAttribute(String name, Object value);
}
