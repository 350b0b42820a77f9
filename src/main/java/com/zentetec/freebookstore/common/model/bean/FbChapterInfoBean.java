/*
 * Holds three strings for one chapter (body, title and cpContent), each stored and returned as set
 * with no processing; unset fields stay null.
 */
package com.zentetec.freebookstore.common.model.bean;

public class FbChapterInfoBean {

    private String body;
    private String title;
    private String cpContent;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCpContent() {
        return cpContent;
    }

    public void setCpContent(String cpContent) {
        this.cpContent = cpContent;
    }
}
