/*
 * Runs the voucher reversal flow from the command line. Arguments 0 to 3 fill the four session
 * entries in order, so fewer than four arguments fail here with ArrayIndexOutOfBoundsException.
 * The request must be open before setBindVar, whose bind values come from the search row's session
 * fields. The four drop-down lists are printed, a search runs on arguments 4 to 9, and the request
 * is released last.
 */
package fensavex.model;

import fensavex.model.services.common.VoucherReversalAM;

import host.FacesRequest;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.client.Configuration;

/**
 * The start, as the README describes: a request whose page flow scope holds the session, the
 * module made through its configuration, its lists, then a search with the arguments' criteria.
 */
public class VoucherReversalExample {
    public static void main(String[] args) {
        Map<String, String> pageFlowScope = new HashMap<>();
        String[] names = { "GLBL_APP_USR_ORG", "GLBL_APP_SERV_LOC", "GLBL_APP_CLD_ID", "GLBL_HO_ORG_ID" };
        for (int i = 0; i < names.length; i++) {
            pageFlowScope.put(names[i], args[i]);
        }
        FacesRequest request = new FacesRequest(pageFlowScope);
        VoucherReversalAM am = (VoucherReversalAM)Configuration.createRootApplicationModule(
            "fensavex.model.services.VoucherReversalAM", "VoucherReversalAMLocal");
        am.setBindVar();
        Row search = am.findViewObject("SearchDualVO1").getCurrentRow();
        print("Organisations", search.getAttribute("LOVOrgVO1"), "OrgId", "OrgNm");
        print("Vouchers", search.getAttribute("LOVVoucherVO1"), "VouId");
        print("Accounts", search.getAttribute("CoaLOVVO1"), "CoaId", "CoaNm");
        print("Account groups", search.getAttribute("LOVCogVO1"), "CogId", "CogNm");
        // The criteria are, in order, vouType, vouId, frmDt, toDate, coaId and cogId. A "-"
        // becomes null, which means no filter, and copyOfRange pads missing trailing arguments
        // with null. So the arguments O1 1 C1 HO1 1 search on type 1 only.
        String[] c = Arrays.stream(Arrays.copyOfRange(args, 4, 10)).map(a -> "-".equals(a) ? null : a)
            .toArray(String[]::new);
        am.searchAcion(c[0] == null ? null : Integer.valueOf(c[0]), c[1], c[2], c[3],
                       c[4] == null ? null : Integer.valueOf(c[4]), c[5]);
        print("Listed", am.findViewObject("VoucherReversalVO1"), "VouId", "VouType", "VouDt", "CoaId", "CogId", "Amt");
        request.release();
    }

    /**
     * Casts the attribute to RowSet and prints each row on one line, with two spaces before each
     * attribute value.
     */
    private static void print(String title, Object rowSet, String... attributes) {
        System.out.println(title + ":");
        for (Row row : ((RowSet)rowSet).getAllRowsInRange()) {
            StringBuilder line = new StringBuilder();
            for (String attribute : attributes) {
                line.append("  ").append(row.getAttribute(attribute));
            }
            System.out.println(line);
        }
    }
}
