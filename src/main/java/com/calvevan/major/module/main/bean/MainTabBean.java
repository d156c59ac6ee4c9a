/*
 * A plain holder for one main-screen tab: eight private fields, each with a getter and a setter
 * and no other logic. Nothing checks or defaults the values, so a tab whose data lacks a field
 * keeps null for its strings and 0 for id, index and type.
 */
package com.calvevan.major.module.main.bean;

/**
 * One tab of the main screen, as the server sends it.
 */
public class MainTabBean {
    private int id;
    private int index;
    private int type;
    private String url;
    private String title;
    private String style;
    /**
     * The two icon strings work as a pair: iconSelected is for the tab's chosen state and
     * iconUnSelect for every other state, and each is stored exactly as given.
     */
    private String iconSelected;
    private String iconUnSelect;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public String getIconSelected() {
        return iconSelected;
    }

    public void setIconSelected(String iconSelected) {
        this.iconSelected = iconSelected;
    }

    public String getIconUnSelect() {
        return iconUnSelect;
    }

    public void setIconUnSelect(String iconUnSelect) {
        this.iconUnSelect = iconUnSelect;
    }
}
