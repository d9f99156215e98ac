/*
 * Holds one row of the chapter tree: an id, a display name, a code, its depth and three flags for
 * having children, being selected and being expanded. Code has a setter but no getter here.
 */
package com.evdatec.library_base.chapter;

/**
 * A node of the chapter tree, flattened by ChapterFragment. level 0 is the synthetic 全部 node;
 * real nodes start at 1.
 */
public class NodeBean {

    private String id;
    private String name;
    private String code;
    /**
     * The tree depth; an indented list can use it to place a row.
     */
    private int level;
    private boolean hasChild;
    private boolean selected;
    /**
     * Package-visible: NodeItemAdapter reads it directly.
     */
    boolean isExpand;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isHasChild() {
        return hasChild;
    }

    public void setHasChild(boolean hasChild) {
        this.hasChild = hasChild;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Writes the same field that NodeItemAdapter reads directly, so the getter and a direct read
     * always agree.
     */
    public void setExpand(boolean expand) {
        this.isExpand = expand;
    }
}
