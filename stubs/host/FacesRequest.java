// Stand-in for the ADF Faces request: while open it is the current FacesContext, and its EL
// context resolves pageFlowScope to the map it was opened with.
package host;

import java.util.Map;

import javax.el.ELContext;
import javax.el.ELManager;
import javax.el.ELProcessor;
import javax.el.ExpressionFactory;
import javax.faces.application.Application;
import javax.faces.application.ApplicationWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

public class FacesRequest extends FacesContextWrapper {
    private final ELProcessor el = new ELProcessor();
    private final Application application = new ApplicationWrapper() {
        public Application getWrapped() {
            return null;
        }

        public ExpressionFactory getExpressionFactory() {
            return ELManager.getExpressionFactory();
        }
    };

    public FacesRequest(Map<String, ?> pageFlowScope) {
        el.defineBean("pageFlowScope", pageFlowScope);
        setCurrentInstance(this);
    }

    public FacesContext getWrapped() {
        return null;
    }

    public Application getApplication() {
        return application;
    }

    public ELContext getELContext() {
        return el.getELManager().getELContext();
    }

    public void release() {
        setCurrentInstance(null);
    }
}
