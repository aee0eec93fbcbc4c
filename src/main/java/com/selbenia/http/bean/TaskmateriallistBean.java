/*
 * Holds seven String fields and one int, pagenum, for a single task material entry. Each field is
 * read and written through plain accessors with no checks.
 */
package com.selbenia.http.bean;

public class TaskmateriallistBean {

    /**
     * materialsource and necessary are Strings here, as they are in MateriallistBean, so they copy
     * across directly; materialguid has no same-named field there and must be mapped by the
     * caller.
     */
    private String materialguid;
    private String materialname;
    private String materialsource;
    private String necessary;
    private String fileexplain;
    private String standard;

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getFileexplain() {
        return fileexplain;
    }

    public void setFileexplain(String fileexplain) {
        this.fileexplain = fileexplain;
    }

    /**
     * pagenum is an int, so it reads 0 until it is set, and nothing here rejects a negative value.
     */
    private int pagenum;
    private String templateattachguid;

    public String getMaterialname() {
        return materialname;
    }

    public void setMaterialname(String materialname) {
        this.materialname = materialname;
    }

    public String getNecessary() {
        return necessary;
    }

    public void setNecessary(String necessary) {
        this.necessary = necessary;
    }


    public String getMaterialsource() {
        return materialsource;
    }

    public void setMaterialsource(String materialsource) {
        this.materialsource = materialsource;
    }


    public int getPagenum() {
        return pagenum;
    }

    public void setPagenum(int pagenum) {
        this.pagenum = pagenum;
    }


    public String getMaterialguid() {
        return materialguid;
    }

    public void setMaterialguid(String materialguid) {
        this.materialguid = materialguid;
    }


    public String getTemplateattachguid() {
        return templateattachguid;
    }

    public void setTemplateattachguid(String templateattachguid) {
        this.templateattachguid = templateattachguid;
    }
}
