/*
 * Condition with head H and operator =, with the number in quotes: 42 gives H = "42".
 */
package com.sytetor.lib.spreadsheet.cell;

public class IntCell extends CellBuilder {

    public IntCell(int number) {
        setHead("H");
        setOperator("=");
        setValue("\"" + number + "\"");
    }
}
