/*
 * Reflection helpers that let SheetMapper find and fill public fields. getFields lists a class's
 * public fields, getColumnName reads a field's ColumnName label, and setField writes one row cell
 * into a named field through SheetMapper.readValue.
 */
package com.sytetor.lib.spreadsheet.fetch;

import android.util.Log;

import com.sytetor.lib.annotations.ColumnName;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SheetReflection {

    public static List<Field> getFields(Class clas){
        return Arrays.asList(clas.getFields());
    }

    public static Object setField(Object object, JSONArray arrJson, String fieldName, Integer indexColumn) throws Exception {
        Log.i("GSON_DATA", "fieldName:" + fieldName);
        Log.i("GSON_DATA", "indexColumn:" + indexColumn);
        Field field = object.getClass().getField(fieldName);
        boolean lastAccess = field.isAccessible();
        // The accessible flag saved above is restored after the write.
        field.setAccessible(true);

        // A JSON null cell, or an index past the end of the row, leaves the field unchanged.
        if(!arrJson.isNull(indexColumn)){
            if(indexColumn == 7){
                Log.i("_", "");
            }
            JSONObject obj = arrJson.getJSONObject(indexColumn);
            Object val = SheetMapper.readValue(field.getType(), obj);
            field.set(object, val);
        }



        field.setAccessible(lastAccess);

        return object;
    }

    /**
     * Returns the label of the first ColumnName annotation declared on the field, or null when it
     * has none.
     */
    public static String getColumnName(Field field){
        for(Annotation anno : field.getDeclaredAnnotations()) {
            if(anno instanceof ColumnName){
                ColumnName title = (ColumnName) anno;
                String value = title.columnName();
                Log.i("ROWS_NAME", "UtilSpreadReflection.getColumnNameAnnotationValue:" + value);
                return value;
            }
        }
        return null;
    }


}
