/*
 * Holds one contact list for the whole process. The single instance is created eagerly, and its
 * list stays null until setAllContacts stores a caller's list reference, which getAllContacts then
 * returns.
 */
package com.zenneto.cbbl.configurationAndSettings;

import com.zenneto.cbbl.model.ModelContacts;

import java.util.List;

public class AllContactSingleTon {

    private static final AllContactSingleTon ourInstance = new AllContactSingleTon();
    private List<ModelContacts> allContacts;


    public static AllContactSingleTon getInstance() {
        return ourInstance;
    }

    private AllContactSingleTon() {
    }

    public List<ModelContacts> getAllContacts() {
        return allContacts;
    }

    public void setAllContacts(List<ModelContacts> allContacts) {
        this.allContacts = allContacts;
    }
}
