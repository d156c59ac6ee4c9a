package com.calvevan.major.module.main.bean;

/** One table-plaque (insert ad) setting of the server's answer; no caller reads a field. */
public class TablePlaqueConfigBean {
}
