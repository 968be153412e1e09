package fensavex.model.services;

import fensavex.model.views.SearchDualVOImpl;
import fensavex.model.views.SearchDualVORowImpl;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.EnumSet;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.server.ApplicationModuleImpl;
import oracle.jbo.server.ViewObjectImpl;

/**
 * Server-side module of VoucherReversalAM; the client proxy invokes its public methods by name.
 */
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

    private SearchDualVORowImpl getSearchRow() {
        return (SearchDualVORowImpl)getSearchDualVO1().getCurrentRow();
    }

    /**
     * Sets the search form's session values as bind variables of the voucher list and of the four
     * drop-down lists, and executes the drop-down lists.
     */
    public void setBindVar() {
        SearchDualVORowImpl search = getSearchRow();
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

    /**
     * Lists the session org's vouchers not yet reversed that match each criterion given; a null
     * criterion does not filter. Dates are yyyy-MM-dd, both ends inclusive.
     */
    public void searchAcion(Integer vouType, String vouId, String frmDt, String toDate, Integer coaId,
                            String cogId) {
        ViewObjectImpl vouchers = getVoucherReversalVO1();
        setSessionBindVars(vouchers, getSearchRow());
        vouchers.setNamedWhereClauseParam("VouType", vouType);
        vouchers.setNamedWhereClauseParam("VouId", vouId);
        vouchers.setNamedWhereClauseParam("FrmDt", frmDt);
        vouchers.setNamedWhereClauseParam("ToDt", toDate);
        vouchers.setNamedWhereClauseParam("CoaId", coaId);
        vouchers.setNamedWhereClauseParam("CogId", cogId);
        vouchers.executeQuery();
    }

    /**
     * Clears the search criteria and empties the voucher list; the session fields stay.
     */
    public void resetAction() {
        SearchDualVORowImpl search = getSearchRow();
        for (SearchDualVORowImpl.AttributesEnum criterion :
             EnumSet.range(SearchDualVORowImpl.AttributesEnum.VouTypeTrans, SearchDualVORowImpl.AttributesEnum.CogNmTrans)) {
            criterion.put(search, null);
        }
        getVoucherReversalVO1().executeEmptyRowSet();
    }

    public void selectAllVou() {
        markAllVouchers(true);
    }

    public void deselectAllVoucher() {
        markAllVouchers(false);
    }

    private void markAllVouchers(boolean selected) {
        for (Row voucher : getVoucherReversalVO1().getAllRowsInRange()) {
            voucher.setAttribute("SelectTrans", selected);
        }
    }

    /**
     * Posts a reversal voucher (amount negated, dated today, linked to the original) for each
     * selected voucher and marks the original reversed, in one commit; then searches again.
     */
    public void reverseVoucher() {
        ViewObjectImpl vouchers = getVoucherReversalVO1();
        try (PreparedStatement post = getDBTransaction().createPreparedStatement(
                 "INSERT INTO VOU SELECT CLD_ID, SLOC_ID, HO_ORG_ID, ORG_ID, VOU_ID || '-R', VOU_TYPE, CURRENT_DATE, " +
                 "COA_ID, COG_ID, -AMT, 'N', VOU_ID FROM VOU WHERE VOU_ID = ?", 0);
             PreparedStatement mark =
                 getDBTransaction().createPreparedStatement("UPDATE VOU SET REV_FLG = 'Y' WHERE VOU_ID = ?", 0)) {
            for (Row voucher : vouchers.getAllRowsInRange()) {
                if (Boolean.TRUE.equals(voucher.getAttribute("SelectTrans"))) {
                    post.setObject(1, voucher.getAttribute("VouId"));
                    post.executeUpdate();
                    mark.setObject(1, voucher.getAttribute("VouId"));
                    mark.executeUpdate();
                }
            }
            getDBTransaction().commit();
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
        vouchers.executeQuery();
    }

    /**
     * Null when vouIdAttr is a voucher of the session org that is not reversed; otherwise a
     * message that says why it cannot be reversed.
     */
    public String validateVoucherFunc(String vouIdAttr) {
        try (PreparedStatement query =
                 getDBTransaction().createPreparedStatement("SELECT REV_FLG FROM VOU WHERE VOU_ID = ? AND ORG_ID = ?", 0)) {
            query.setString(1, vouIdAttr);
            query.setString(2, getSearchRow().getOrgIdTrans());
            ResultSet voucher = query.executeQuery();
            if (!voucher.next()) {
                return "Voucher " + vouIdAttr + " does not exist.";
            }
            return "Y".equals(voucher.getString(1)) ? "Voucher " + vouIdAttr + " is already reversed." : null;
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
}
