package fensavex.model.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import fensavex.model.services.client.VoucherReversalAMClient;
import fensavex.model.services.common.VoucherReversalAM;
import fensavex.model.views.SearchDualVORowImpl;

import host.FacesRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.Row;
import oracle.jbo.RowSet;
import oracle.jbo.client.Configuration;
import oracle.jbo.domain.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class VoucherReversalAMTest {
    private static int databases;
    private final Map<String, String> pageFlowScope = new HashMap<>();
    private FacesRequest request;

    @Before
    public void session() {
        System.setProperty("JDBCURL", "jdbc:h2:mem:test" + databases++ + ";MODE=Oracle;INIT=RUNSCRIPT FROM "
                           + "'classpath:fensavex/model/schema.sql'\\;RUNSCRIPT FROM 'classpath:vouchers.sql'");
        pageFlowScope.put("GLBL_APP_USR_ORG", "O1");
        pageFlowScope.put("GLBL_APP_SERV_LOC", "1");
        pageFlowScope.put("GLBL_APP_CLD_ID", "C1");
        pageFlowScope.put("GLBL_HO_ORG_ID", "HO1");
    }

    @After
    public void release() {
        request.release();
    }

    private VoucherReversalAM start() {
        request = new FacesRequest(pageFlowScope);
        return (VoucherReversalAM)Configuration.createRootApplicationModule("fensavex.model.services.VoucherReversalAM",
                                                                           "VoucherReversalAMLocal");
    }

    private static Row search(VoucherReversalAM am) {
        return am.findViewObject("SearchDualVO1").getCurrentRow();
    }

    private static List<Object> values(Object rowSet, String attribute) {
        List<Object> values = new ArrayList<>();
        for (Row row : ((RowSet)rowSet).getAllRowsInRange()) {
            values.add(row.getAttribute(attribute));
        }
        return values;
    }

    @Test
    public void startGivesTheClientProxyWhoseCallsRunOnTheServerModule() {
        pageFlowScope.put("GLBL_APP_SERV_LOC", "1a");
        VoucherReversalAM am = start();
        assertTrue(am instanceof VoucherReversalAMClient);
        try {
            am.setBindVar();
            throw new AssertionError("setBindVar parsed a service location of 1a");
        } catch (RuntimeException e) {
            assertTrue(e.getCause() instanceof NumberFormatException);
        }
    }

    @Test
    public void sessionFieldsPreferThePageFlowScopeAndCriteriaKeepWhatIsSet() {
        pageFlowScope.remove("GLBL_HO_ORG_ID");
        Row search = search(start());
        search.setAttribute("OrgIdTrans", "O2");
        search.setAttribute("HoOrgIdTrans", "HO7");
        search.setAttribute("FromDtTrans", new Date("2026-01-05"));
        ((SearchDualVORowImpl)search).setCogIdTrans("G1");
        assertEquals("O1", search.getAttribute("OrgIdTrans"));
        assertEquals(1, search.getAttribute("SlocIdTrans"));
        assertEquals("C1", search.getAttribute("CldIdTrans"));
        assertEquals("HO7", search.getAttribute("HoOrgIdTrans"));
        assertEquals("2026-01-05", ((SearchDualVORowImpl)search).getFromDtTrans().toString());
        assertEquals("G1", search.getAttribute("CogIdTrans"));
    }

    @Test
    public void setBindVarListsWhatBelongsToTheSession() {
        VoucherReversalAM am = start();
        am.setBindVar();
        Row search = search(am);
        assertEquals(Arrays.asList("O1", "O2"), values(search.getAttribute("LOVOrgVO1"), "OrgId"));
        assertEquals(Arrays.asList("V1", "V2", "V3"), values(search.getAttribute("LOVVoucherVO1"), "VouId"));
        assertEquals(Arrays.asList(100, 101), values(search.getAttribute("CoaLOVVO1"), "CoaId"));
        assertEquals(Arrays.asList("G1", "G2"), values(search.getAttribute("LOVCogVO1"), "CogId"));
    }
}
