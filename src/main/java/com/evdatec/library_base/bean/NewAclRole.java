package com.evdatec.library_base.bean;

/**
 * The extra role an account holds (the user JSON's "aclRole"). MeFragment offers a switch to it
 * by name.
 */
public class NewAclRole {

    private String name;

    public String getName() {
        return name;
    }

    /**
     * Used by fastjson when it fills the object from JSON.
     */
    public void setName(String name) {
        this.name = name;
    }
}
