/*
 * Declares the voucher reversal operations exposed by the application module; the client proxy
 * implements each one by forwarding its name and arguments.
 */
package fensavex.model.services.common;

import oracle.jbo.ApplicationModule;

public interface VoucherReversalAM extends ApplicationModule{
    void searchAcion(Integer vouType, String vouId, String frmDt, String toDate, Integer coaId,
                                    String cogId);

    void resetAction();

    void deselectAllVoucher();

    void selectAllVou();
    
    void reverseVoucher();
    
    void setBindVar();
    
    String validateVoucherFunc(String vouIdAttr);
}
