package com.zentetec.freebookstore.common.model.bean.mix;

/**
 * The app's remote config: how many actions between ads, and an optional prompt to install an
 * app (t_update with its title, text, button and package).
 */
public class FbConfigPackage {

    private int ads;
    private boolean t_update;
    private String t_title;
    private String t_content;
    private String t_btn;
    private String t_package;

    public int getAds() {
        return ads;
    }

    public boolean isT_update() {
        return t_update;
    }

    public String getT_title() {
        return t_title;
    }

    public String getT_content() {
        return t_content;
    }

    public String getT_btn() {
        return t_btn;
    }

    public String getT_package() {
        return t_package;
    }
}
