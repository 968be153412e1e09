// Stand-in for the ADF Business Components runtime: a date made from and shown as yyyy-MM-dd.
package oracle.jbo.domain;

public class Date {
    private final java.sql.Date value;

    public Date(String value) {
        this.value = java.sql.Date.valueOf(value);
    }

    public String toString() {
        return value.toString();
    }
}
