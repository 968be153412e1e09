/*
 * Each test opens a fresh in-memory H2 database in Oracle mode, seeded by the two scripts. It
 * reaches the stub Configuration through the JDBCURL system property, which that stub prefers over
 * the configuration's own URL. The session values O1, 1, C1 and HO1 come from a page flow scope
 * that a test may change before calling start. All calls go through the client proxy, so the
 * server module's failures arrive wrapped in RuntimeException.
 */
package fensavex.model.services;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import fensavex.model.services.client.VoucherReversalAMClient;
import fensavex.model.services.common.VoucherReversalAM;
import fensavex.model.views.SearchDualVORowImpl;

import host.FacesRequest;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.client.Configuration;
import oracle.jbo.domain.Date;

import org.junit.Test;

public class VoucherReversalAMTest {
    /**
     * Static, so every start names a new database (test0, test1, and so on) and no test sees rows
     * another test changed.
     */
    private static int databases;
    /**
     * Copied into a HashMap because Map.of is immutable, and tests put or remove entries before
     * start.
     */
    private final Map<String, String> pageFlowScope = new HashMap<>(
        Map.of("GLBL_APP_USR_ORG", "O1", "GLBL_APP_SERV_LOC", "1", "GLBL_APP_CLD_ID", "C1", "GLBL_HO_ORG_ID", "HO1"));

    private VoucherReversalAM start() {
        // The escaped semicolon keeps the second RUNSCRIPT inside H2's INIT setting instead of
        // ending the URL setting.
        System.setProperty("JDBCURL", "jdbc:h2:mem:test" + databases++ + ";MODE=Oracle;INIT=RUNSCRIPT FROM "
                           + "'classpath:fensavex/model/schema.sql'\\;RUNSCRIPT FROM 'classpath:vouchers.sql'");
        // The constructor makes this request the current instance; it is never released, and the
        // next test's start replaces it.
        new FacesRequest(pageFlowScope);
        return (VoucherReversalAM)Configuration.createRootApplicationModule("fensavex.model.services.VoucherReversalAM",
                                                                           "VoucherReversalAMLocal");
    }

    private static List<Object> values(Object rowSet, String attribute) {
        return Arrays.stream(((RowSet)rowSet).getAllRowsInRange()).map(row -> row.getAttribute(attribute))
            .collect(Collectors.toList());
    }

    private static List<Object> listed(VoucherReversalAM am, String attribute) {
        return values(am.findViewObject("VoucherReversalVO1"), attribute);
    }

    @Test
    public void startGivesTheClientProxyWhoseCallsRunOnTheServerModule() {
        // A non-numeric service location makes setBindVar fail, and the proxy rethrows it with
        // NumberFormatException as the cause.
        pageFlowScope.put("GLBL_APP_SERV_LOC", "1a");
        VoucherReversalAM am = start();
        assertTrue(am instanceof VoucherReversalAMClient);
        assertTrue(assertThrows(RuntimeException.class, am::setBindVar).getCause() instanceof NumberFormatException);
    }

    @Test
    public void sessionFieldsPreferThePageFlowScopeAndCriteriaKeepWhatIsSet() {
        pageFlowScope.remove("GLBL_HO_ORG_ID");
        SearchDualVORowImpl search = (SearchDualVORowImpl)start().findViewObject("SearchDualVO1").getCurrentRow();
        search.setAttribute("OrgIdTrans", "O2");
        search.setAttribute("HoOrgIdTrans", "HO7");
        search.setAttribute("FromDtTrans", new Date("2026-01-05"));
        search.setCogIdTrans("G1");
        // OrgIdTrans stays O1 despite the set to O2, while HoOrgIdTrans keeps HO7 because its
        // scope entry was removed. So a page flow scope value, where present, wins over a set
        // value.
        assertEquals(asList("O1", 1, "C1", "HO7", "G1"),
                     asList(search.getAttribute("OrgIdTrans"), search.getAttribute("SlocIdTrans"),
                            search.getAttribute("CldIdTrans"), search.getAttribute("HoOrgIdTrans"),
                            search.getAttribute("CogIdTrans")));
        assertEquals("2026-01-05", search.getFromDtTrans().toString());
    }

    @Test
    public void setBindVarListsWhatBelongsToTheSession() {
        // The expected lists depend on the seed rows in vouchers.sql.
        VoucherReversalAM am = start();
        am.setBindVar();
        Row search = am.findViewObject("SearchDualVO1").getCurrentRow();
        assertEquals(asList("O1", "O2"), values(search.getAttribute("LOVOrgVO1"), "OrgId"));
        assertEquals(asList("V1", "V2", "V3"), values(search.getAttribute("LOVVoucherVO1"), "VouId"));
        assertEquals(asList(100, 101), values(search.getAttribute("CoaLOVVO1"), "CoaId"));
        assertEquals(asList("G1", "G2"), values(search.getAttribute("LOVCogVO1"), "CogId"));
    }

    @Test
    public void searchFiltersByEachCriterionGivenWithInclusiveDates() {
        VoucherReversalAM am = start();
        // All-null criteria list every unreversed voucher of O1. V4 is missing because the seed
        // data has it reversed.
        am.searchAcion(null, null, null, null, null, null);
        assertEquals(asList("V1", "V2", "V3"), listed(am, "VouId"));
        // SelectTrans is transient, so it is null until a select method runs.
        assertEquals(asList(null, null, null), listed(am, "SelectTrans"));
        am.searchAcion(1, null, "2026-01-05", "2026-01-31", 100, null);
        assertEquals(asList("V1", "V3"), listed(am, "VouId"));
        am.searchAcion(null, "V2", null, null, 101, null);
        assertEquals(asList("V2"), listed(am, "VouId"));
        // A from-date alone leaves the upper end open.
        am.searchAcion(null, null, "2026-01-06", null, null, "G2");
        assertEquals(asList("V3"), listed(am, "VouId"));
    }

    @Test
    public void resetClearsTheCriteriaAndEmptiesTheList() {
        VoucherReversalAM am = start();
        Row search = am.findViewObject("SearchDualVO1").getCurrentRow();
        search.setAttribute("VouTypeTrans", 1);
        search.setAttribute("CogNmTrans", "Assets");
        am.searchAcion(1, null, null, null, null, null);
        am.resetAction();
        // OrgIdTrans is a session field, so reset keeps O1.
        assertEquals(asList(null, null, "O1"), asList(search.getAttribute("VouTypeTrans"),
                                                      search.getAttribute("CogNmTrans"), search.getAttribute("OrgIdTrans")));
        assertEquals(asList(), listed(am, "VouId"));
    }

    @Test
    public void selectAndDeselectAllMarkEveryListedVoucher() {
        VoucherReversalAM am = start();
        am.searchAcion(null, null, null, null, null, null);
        am.selectAllVou();
        assertEquals(asList(true, true, true), listed(am, "SelectTrans"));
        am.deselectAllVoucher();
        assertEquals(asList(false, false, false), listed(am, "SelectTrans"));
    }

    @Test
    public void reverseVoucherPostsANegatedReversalOfEachSelectedVoucher() {
        VoucherReversalAM am = start();
        am.searchAcion(null, null, null, null, null, null);
        // With nothing selected, no reversal is posted and the requery lists the same vouchers.
        am.reverseVoucher();
        assertEquals(asList("V1", "V2", "V3"), listed(am, "VouId"));
        am.findViewObject("VoucherReversalVO1").getAllRowsInRange()[0].setAttribute("SelectTrans", true);
        am.reverseVoucher();
        // V1 drops out because its flag became Y, and its reversal V1-R appears in the list.
        assertEquals(asList("V1-R", "V2", "V3"), listed(am, "VouId"));
        // A reversal of V1's amount 250 gives -250; the account is copied and the date comes from
        // the database's current date.
        assertEquals(asList(new BigDecimal(-250), 100, LocalDate.now().toString()),
                     asList(listed(am, "Amt").get(0), listed(am, "CoaId").get(0), listed(am, "VouDt").get(0)));
        assertEquals("Voucher V1 is already reversed.", am.validateVoucherFunc("V1"));
    }

    @Test
    public void validateVoucherFuncRejectsUnknownAndReversedVouchers() {
        VoucherReversalAM am = start();
        assertEquals(null, am.validateVoucherFunc("V1"));
        assertEquals("Voucher V5 does not exist.", am.validateVoucherFunc("V5"));
        // V5 has no row; V4 is seeded with REV_FLG 'Y'.
        assertEquals("Voucher V4 is already reversed.", am.validateVoucherFunc("V4"));
    }
}
