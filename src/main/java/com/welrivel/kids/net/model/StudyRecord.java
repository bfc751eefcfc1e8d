/*
 * Holds only the id of a study record, and nothing here sets it.
 */
package com.welrivel.kids.net.model;

public class StudyRecord {

    private int id;

    public int getId() {
        return id;
    }
}
