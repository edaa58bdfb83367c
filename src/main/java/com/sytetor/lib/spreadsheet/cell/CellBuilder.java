/*
 * Builds a three-part query condition as text, joining head, operator and value with single
 * spaces. Subclasses fill in the parts through the setters.
 */
package com.sytetor.lib.spreadsheet.cell;

public class CellBuilder {

    private String head = "";
    private String operator = "";
    private String value = "";

    /**
     * For head H, operator = and value "7", the result is H = "7".
     */
    public String build() {
        StringBuilder builder = new StringBuilder();
        builder.append(head);
        builder.append(" ");
        builder.append(operator);
        builder.append(" ");
        builder.append(value);
        return builder.toString();
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
