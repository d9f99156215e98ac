package com.evdatec.library_base.bean;

/**
 * A row of the popup list in PopupWindowRvAdapter.
 */
public class ResBean {

    private String name;

    public String getName() {
        return name;
    }
}
