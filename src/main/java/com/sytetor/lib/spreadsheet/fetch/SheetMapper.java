/*
 * Maps spreadsheet JSON onto object fields. mapColumns matches each column label in the cols array
 * against each field's ColumnName value or its own name, and records the column index for each
 * field name. readValue then turns one cell object into a Java value by reading its v key
 * according to the field's type.
 */
package com.sytetor.lib.spreadsheet.fetch;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SheetMapper {

    /**
     * A field with a ColumnName is matched only by that name, and other fields by their own name.
     * Each column goes to its first matching field; if two columns match the same field, the later
     * index wins. Fields with no matching column are absent from the map.
     */
    public static HashMap<String, Integer> mapColumns(JSONObject objJson, List<Field> fields) throws Exception{
        JSONArray colsJson = objJson.getJSONArray("cols");
        HashMap<String, Integer> map = new HashMap<String,Integer>();
        for(int i = 0; i < colsJson.length(); i++){
            JSONObject colObj = colsJson.getJSONObject(i);
            String colLabel = colObj.getString("label");
            for(Field field : fields){
                String annotationName = SheetReflection.getColumnName(field);
                if(annotationName == null){
                 annotationName = field.getName();
                }
                if (colLabel.equals(annotationName)){
                    map.put(field.getName(),i);
                    break;
                }
            }
        }
        return map;
    }

    /**
     * A null cell, or any type other than the listed wrapper and primitive types, gives null. For
     * example, Integer with {"v":3} returns 3, and int values come back boxed too.
     */
    public static Object readValue(Class clas, JSONObject obj) throws Exception{
        Object result = null;
        if(obj != null){



            // Wrapper types
            if (clas.equals(String.class)){
                result = obj.getString("v");

            }
            else if (clas.equals(Integer.class)){
                result = obj.getInt("v");
            }
            else if (clas.equals(Double.class)){
                result = obj.getDouble("v");
            }
            else if (clas.equals(Boolean.class)){
                result = obj.getBoolean("v");
            }
            else if (clas.equals(Long.class)){
                result = obj.getLong("v");
            }

            // Primitive types
            else if (clas.equals(int.class)){
                result = obj.getInt("v");
            }
            else if (clas.equals(double.class)){
                result = obj.getDouble("v");
            }
            else if (clas.equals(boolean.class)){
                result = obj.getBoolean("v");
            }
            else if (clas.equals(long.class)){
                result = obj.getLong("v");
            }

        }
        return  result;

    }
}
