/*
 * Client-side proxy that forwards each voucher reversal operation to the server-side application
 * module through the inherited riInvokeExportedMethod, passing the method name as a string plus
 * parallel arrays of parameter type names and argument values.
 */
package fensavex.model.services.client;

import oracle.jbo.client.remote.ApplicationModuleImpl;

import fensavex.model.services.common.VoucherReversalAM;

public class VoucherReversalAMClient extends ApplicationModuleImpl implements VoucherReversalAM{
    public VoucherReversalAMClient() {
        super();
    }

    /**
     * No-argument operations pass null for both the type-name array and the argument array.
     */
    public void deselectAllVoucher() {
        riInvokeExportedMethod(this, "deselectAllVoucher", null, null);
    }

    public void resetAction() {
        riInvokeExportedMethod(this, "resetAction", null, null);
    }

    public void reverseVoucher() {
        riInvokeExportedMethod(this, "reverseVoucher", null, null);
    }

    public void searchAcion(Integer vouType, String vouId, String frmDt, String toDate, Integer coaId,
                            String cogId) {
        // The two arrays line up by position, so a new parameter means adding its type name and
        // its value at the same index.
        riInvokeExportedMethod(this, "searchAcion",
                               new String[] { "java.lang.Integer", "java.lang.String", "java.lang.String",
                                              "java.lang.String", "java.lang.Integer", "java.lang.String" },
                               new Object[] { vouType, vouId, frmDt, toDate, coaId, cogId });
    }

    public void selectAllVou() {
        riInvokeExportedMethod(this, "selectAllVou", null, null);
    }

    public void setBindVar() {
        riInvokeExportedMethod(this, "setBindVar", null, null);
    }

    /**
     * The remote result arrives as Object and is cast to String.
     */
    public String validateVoucherFunc(String vouIdAttr) {
        return (String)riInvokeExportedMethod(this, "validateVoucherFunc", new String[] { "java.lang.String" },
                                              new Object[] { vouIdAttr });
    }
}
