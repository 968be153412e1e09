// Stand-in for the ADF Business Components runtime: a view row with values by index. Access by name
// goes through the accessor hooks, so a row class's typed getters and setters run.
package oracle.jbo.server;

import oracle.jbo.Row;

public class ViewRowImpl implements Row {
    ViewObjectImpl viewObject;
    Object[] values;

    /** A view accessor's value is a row set of the named definition, made on first use. */
    protected Object getAttributeInternal(int index) {
        String accessed = viewObject.attributeDefs[index].viewObjectName;
        if (values[index] == null && !accessed.isEmpty()) {
            try {
                values[index] = ViewObjectImpl.create(accessed, viewObject.applicationModule);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return values[index];
    }

    protected void setAttributeInternal(int index, Object value) {
        values[index] = value;
    }

    protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
        return getAttributeInternal(index);
    }

    protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
        setAttributeInternal(index, value);
    }

    public Object getAttribute(String name) {
        int index = indexOf(name);
        try {
            return getAttrInvokeAccessor(index, viewObject.attributeDefs[index]);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void setAttribute(String name, Object value) {
        int index = indexOf(name);
        try {
            setAttrInvokeAccessor(index, value, viewObject.attributeDefs[index]);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private int indexOf(String name) {
        int index = 0;
        while (!viewObject.attributeDefs[index].name.equals(name)) {
            index++;
        }
        return index;
    }
}
