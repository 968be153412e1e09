package fensavex.model.services;

import fensavex.model.views.SearchDualVOImpl;
import fensavex.model.views.SearchDualVORowImpl;

import oracle.jbo.RowSet;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewObjectImpl;

// ---------------------------------------------------------------------
// ---    Server-side module of VoucherReversalAM. The client proxy invokes its public methods by
// ---    name, so each keeps the name and parameter types of the client interface.
// ---------------------------------------------------------------------
public class VoucherReversalAMImpl extends ApplicationModuleImpl {
    /**
     * This is the default constructor (do not remove).
     */
    public VoucherReversalAMImpl() {
    }

    /**
     * Container's getter for SearchDualVO1.
     */
    public SearchDualVOImpl getSearchDualVO1() {
        return (SearchDualVOImpl)findViewObject("SearchDualVO1");
    }

    /**
     * Container's getter for VoucherReversalVO1, the voucher list.
     */
    public ViewObjectImpl getVoucherReversalVO1() {
        return findViewObject("VoucherReversalVO1");
    }

    /**
     * Sets the search form's session values as bind variables of the voucher list and of the four
     * drop-down lists, and executes the drop-down lists.
     */
    public void setBindVar() {
        SearchDualVORowImpl search = (SearchDualVORowImpl)getSearchDualVO1().getCurrentRow();
        setSessionBindVars(getVoucherReversalVO1(), search);
        for (RowSet list : new RowSet[] { search.getLOVOrgVO1(), search.getLOVVoucherVO1(), search.getCoaLOVVO1(),
                                          search.getLOVCogVO1() }) {
            setSessionBindVars(list, search);
            list.executeQuery();
        }
    }

    private static void setSessionBindVars(RowSet rowSet, SearchDualVORowImpl search) {
        rowSet.setNamedWhereClauseParam("OrgId", search.getOrgIdTrans());
        rowSet.setNamedWhereClauseParam("SlocId", search.getSlocIdTrans());
        rowSet.setNamedWhereClauseParam("CldId", search.getCldIdTrans());
        rowSet.setNamedWhereClauseParam("HoOrgId", search.getHoOrgIdTrans());
    }
}
