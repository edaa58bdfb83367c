/*
 * Turns a spreadsheet query into entity objects: load builds the query URL from the QuerySpread
 * and the stored key, fetches JSON through SheetFetcher, then mapRows creates one instance of the
 * query's entity class per entry in the rows array. The field mapping from SheetMapper is computed
 * once per load and applied to every row.
 */
package com.sytetor.lib.loader;

import android.util.Log;

import com.sytetor.lib.query.QuerySpread;
import com.sytetor.lib.spreadsheet.fetch.SheetFetcher;
import com.sytetor.lib.spreadsheet.fetch.SheetMapper;
import com.sytetor.lib.spreadsheet.fetch.SheetReflection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RowLoader {

    public String spreadsheetKey;

    public RowLoader(String spreadsheetKey){
        this.spreadsheetKey = spreadsheetKey;
    }

    /**
     * Any failure in fetching, parsing or mapping propagates to the caller, so no partial list is
     * returned.
     */
    public List load(QuerySpread query) throws Exception {
        JSONObject json = fetchJson(spreadsheetKey,query);
        return mapRows(query.getEntityClass(), json);
    }

    private List mapRows(Class classObject, JSONObject json) throws Exception{
        Log.i("GSON_ROW","classObject:"+classObject.getSimpleName());
        HashMap<String, Integer> mappedFields = SheetMapper.mapColumns(json, SheetReflection.getFields(classObject));

        List mapped = new ArrayList();

        JSONArray rows = json.getJSONArray("rows");

        for(int i=0;i<rows.length();i++){
            Log.i("GSON_ROW","row:"+i);
            JSONObject jobj = rows.getJSONObject(i);
            JSONArray cells = jobj.getJSONArray("c");
            // Class.newInstance needs an accessible no-argument constructor on the entity class.
            Object tmp = classObject.newInstance();
            for(Map.Entry<String, Integer> field : mappedFields.entrySet()){
                // tmp is reassigned because setField returns the object to carry on with.
                tmp = SheetReflection.setField(tmp,cells,field.getKey(),field.getValue());
            }
            mapped.add(tmp);
        }
        return mapped;
    }

    private JSONObject fetchJson(String spreadsheetKey,QuerySpread query) throws Exception {
        String fetchUrl = query.buildQuery(spreadsheetKey);
        Log.i("GSON_DATA","urlFinal:"+fetchUrl);
        return SheetFetcher.fetchJson(fetchUrl);
    }
}
