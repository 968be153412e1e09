// Stand-in for the ADF Business Components runtime (not served by any registry): an application module.
package oracle.jbo;

public interface ApplicationModule {
    RowSet findViewObject(String name);
}
