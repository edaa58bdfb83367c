/*
 * Fluent builder that collects integer conditions and then hands them, with the entity class, to a
 * new QuerySpread.
 */
package com.sytetor.lib.query;

import com.sytetor.lib.spreadsheet.cell.CellBuilder;
import com.sytetor.lib.spreadsheet.cell.IntCell;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder {

    private List<CellBuilder> conditions;
    private Class entityClass;

    public QueryBuilder(Class entityClass){
        this.entityClass = entityClass;
        conditions = new ArrayList<>();
    }

    /**
     * The list is passed by reference, so a where call made after build also changes the built
     * query.
     */
    public QuerySpread build(){
        QuerySpread result = new QuerySpread(entityClass);
        result.setConditions(conditions);
        return result;
    }

public QueryBuilder where(int iValue){
        conditions.add(new IntCell(iValue));
        return this;
        }
}
