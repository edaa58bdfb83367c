package com.sytetor.lib.loader;

import android.net.Uri;

import com.sytetor.lib.metasplash.remote.model.MetaApp;
import com.sytetor.lib.query.QueryBuilder;
import com.sytetor.lib.query.QuerySpread;
import com.sytetor.lib.spreadsheet.fetch.SheetFetcher;
import com.sytetor.lib.spreadsheet.fetch.SheetMapper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import sheets.SheetFixture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static sheets.SheetFixture.row;

@RunWith(RobolectricTestRunner.class)
public class RowLoaderTest {

    @Test
    public void loadMapsTheSelectedRowsOntoTheAnnotatedFields() throws Exception {
        SheetFixture sheet = new SheetFixture(row("name", "Uno", "upd_msg", "Nueva"), row("app_id", "26", "name", "Otra"),
                row("name", "Dos", "in_store", "true", "notice_id", "4", "enable", "false"));
        try {
            List<MetaApp> apps = new RowLoader("KEY").load(new QueryBuilder(MetaApp.class).where(25).build());
            assertEquals(2, apps.size());
            MetaApp first = apps.get(0);
            assertEquals("Uno", first.name);
            assertEquals(Integer.valueOf(25), first.appId);
            assertEquals(Integer.valueOf(1), first.versionNumber);
            assertEquals("Nueva", first.updateMessage);
            assertNull(first.urlDownload);
            assertEquals(0, first.noticeId);
            assertFalse(first.inStore);
            MetaApp second = apps.get(1);
            assertEquals("Dos", second.name);
            assertTrue(second.inStore);
            assertFalse(second.enabled);
            assertEquals(4, second.noticeId);
            assertNull(second.updateMessage);
            assertEquals(0, new RowLoader("KEY").load(new QueryBuilder(MetaApp.class).where(25).where(26).build()).size());
        } finally {
            sheet.server.stop();
        }
    }

    @Test
    public void queryJoinsItsConditionsWithAnd() {
        QuerySpread one = new QueryBuilder(MetaApp.class).where(25).build();
        QuerySpread two = new QueryBuilder(MetaApp.class).where(25).where(7).build();
        assertEquals("SELECT * WHERE H = \"25\" ", Uri.parse(one.buildQuery("KEY")).getQueryParameter("tq"));
        Uri url = Uri.parse(two.buildQuery("KEY"));
        assertEquals("SELECT * WHERE H = \"25\" AND H = \"7\" ", url.getQueryParameter("tq"));
        assertEquals("MetaApp", url.getQueryParameter("sheet"));
        assertEquals("KEY", url.getQueryParameter("key"));
        assertEquals("SELECT * ", Uri.parse(new QueryBuilder(MetaApp.class).build().buildQuery("KEY")).getQueryParameter("tq"));
    }

    @Test
    public void readValueFillsPrimitiveBooleanAndLongFields() throws Exception {
        assertEquals(true, SheetMapper.readValue(boolean.class, new JSONObject("{\"v\":true}")));
        assertEquals(7L, SheetMapper.readValue(long.class, new JSONObject("{\"v\":7}")));
    }

    @Test
    public void parseJsonCutsTheTableOutOfTheResponse() throws Exception {
        JSONObject table = SheetFetcher.parseJson("/*O_o*/\nsetResponse({\"status\":\"ok\",\"table\":{\"cols\":[],\"rows\":[{\"c\":[{\"v\":1}]}]}});");
        assertEquals(1, table.getJSONArray("rows").getJSONObject(0).getJSONArray("c").getJSONObject(0).getInt("v"));
        assertEquals(0, table.getJSONArray("cols").length());
    }
}
