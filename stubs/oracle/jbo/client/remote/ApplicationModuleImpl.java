// Stand-in for the ADF Business Components runtime: the client proxy's base, which forwards each
// exported method call by name to the server-side application module.
package oracle.jbo.client.remote;

import java.lang.reflect.InvocationTargetException;

import oracle.jbo.ApplicationModule;
import oracle.jbo.RowSet;

public class ApplicationModuleImpl implements ApplicationModule {
    private oracle.jbo.server.ApplicationModuleImpl server;

    public void setServer(oracle.jbo.server.ApplicationModuleImpl server) {
        this.server = server;
    }

    public RowSet findViewObject(String name) {
        return server.findViewObject(name);
    }

    /** Invokes the server module's public method of this name and parameter type names (null: none). */
    public Object riInvokeExportedMethod(ApplicationModule am, String methodName, String[] typeNames, Object[] args) {
        oracle.jbo.server.ApplicationModuleImpl target = ((ApplicationModuleImpl) am).server;
        try {
            Class<?>[] types = new Class<?>[typeNames == null ? 0 : typeNames.length];
            for (int i = 0; i < types.length; i++) {
                types[i] = Class.forName(typeNames[i]);
            }
            return target.getClass().getMethod(methodName, types).invoke(target, args);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
