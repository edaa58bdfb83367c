/*
 * Holds an entity class and a list of conditions and turns them into a sheet query URL. buildQuery
 * resolves the table name, builds a SELECT statement with an optional WHERE clause, and passes
 * both with the key to SheetUrlBuilder.
 */
package com.sytetor.lib.query;

import android.util.Log;

import com.sytetor.lib.annotations.TableName;
import com.sytetor.lib.spreadsheet.cell.CellBuilder;
import com.sytetor.lib.spreadsheet.fetch.SheetUrlBuilder;

import java.util.ArrayList;
import java.util.List;

public class QuerySpread {
    private List<CellBuilder> conditions;
    private Class entityClass;

    public QuerySpread(Class entityClass){
        this.entityClass = entityClass;
        conditions = new ArrayList<>();
    }


    public void setConditions(List<CellBuilder> conditions) {
        this.conditions = conditions;
    }

    public Class getEntityClass(){
        return entityClass;
    }

    /**
     * The TableName annotation wins; without it the simple class name is used, e.g. Place for a
     * class named Place.
     */
    public String getTableName() {
        String tableName = "";
        TableName tableNameAnnotation = (TableName) entityClass.getAnnotation(TableName.class);
        if(tableNameAnnotation!=null){
            Log.i("QSpread","QuerySpread.getTableName(1):"+tableNameAnnotation.tableName());
            tableName = tableNameAnnotation.tableName();
        }else{
            tableName = entityClass.getSimpleName();
        }
        return tableName;
    }

    public String buildQuery(String spreadsheetKey) {
        return SheetUrlBuilder.buildQueryUrl(spreadsheetKey,getTableName(),buildSelect());
    }

    private String buildSelect(){
        return "SELECT * "+buildWhere();
    }

    /**
     * Two conditions whose build() yields A and B give "WHERE A AND B "; no conditions give an
     * empty string, leaving "SELECT * ".
     */
    private String buildWhere(){
        String result = "";
        if(conditions.isEmpty()){
            result = "";
        }else{
            StringBuilder sb = new StringBuilder();
            sb.append("WHERE");
            sb.append(" ");
            int last = conditions.size()-1;
            int i = 0;
            for(CellBuilder cell:conditions){
                sb.append(cell.build());
                sb.append(" ");
                // AND is written after every condition except the last one.
                if(last!=i){
                    sb.append("AND ");
                }
                i++;
            }
            result = sb.toString();
        }
        return  result;
    }

}
