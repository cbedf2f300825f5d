/*
 * Holds a label's id and code in two public string fields.
 */
package com.dravator.ydrm.dao.model.params.work;

public class ContentLabelBean {
    public String labelId ;
    public String labelCode ;
}
