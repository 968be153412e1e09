// Stand-in for the ADF Business Components runtime: a set of rows queried with named bind variables.
package oracle.jbo;

public interface RowSet {
    void setNamedWhereClauseParam(String name, Object value);

    void executeQuery();

    Row getCurrentRow();

    Row[] getAllRowsInRange();
}
