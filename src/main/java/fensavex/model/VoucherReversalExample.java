package fensavex.model;

import fensavex.model.services.common.VoucherReversalAM;

import host.FacesRequest;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.client.Configuration;

/**
 * The start: does the host's part, a request whose page flow scope holds the session values of the
 * arguments (org, service location, cloud id, head-office org), creates the module through its
 * configuration and prints the search form's four lists.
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
        request.release();
    }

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
