/*
 * Item data with no content of its own; toString wraps the parent's string in braces.
 */
package com.library.xiti_base_old.model;

public class ItemDataEmpty extends ItemDataBase {

    public ItemDataEmpty() {
    }

    public ItemDataEmpty(String startTime, String question, String answer) {
        super( startTime, question, answer);
    }

    @Override
    public String toString() {
        return "{" + super.toString() + '}';
    }
}
