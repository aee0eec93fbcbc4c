/*
 * Collects twenty-one String fields named for contact details, an applyer, a company and the
 * project and task being committed. The fields are filled one by one through setters, with no
 * constructor logic and no checks, so any field left unset stays null. Every field, applyertype
 * included, is a String.
 */
package com.selbenia.http.bean;

public class ProjectCommitRequest {

    private String contactname;
    private String contactmobile;
    private String contactphone;
    private String contactidnum;
    private String postcode;
    private String address;
    private String remark;
    private String email;
    private String legal;
    private String applyername;
    /**
     * idcard, contactidnum and orgalegalidnumber are three separate identifier fields, so setting
     * one leaves the others null.
     */
    private String idcard;
    private String certype;
    private String fax;
   /**
    * The underscore is kept in both the field and its accessors (getIf_express), so JavaBeans
    * introspection derives the property name if_express.
    */
   private String if_express;
    private String projectguid;
    private String taskguid;
    /**
     * applyertype is a String here, while ManagementRequest keeps an int field with the same name,
     * so a value must be converted when it is copied between the two.
     */
    private String applyertype;
    private String applyerguid;

    public String getProjectguid() {
        return projectguid;
    }

    public void setProjectguid(String projectguid) {
        this.projectguid = projectguid;
    }

    public String getTaskguid() {
        return taskguid;
    }

    public void setTaskguid(String taskguid) {
        this.taskguid = taskguid;
    }

    public String getLegal() {
        return legal;
    }

    public void setLegal(String legal) {
        this.legal = legal;
    }

    public String getApplyername() {
        return applyername;
    }

    public void setApplyername(String applyername) {
        this.applyername = applyername;
    }

    public String getIdcard() {
        return idcard;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public String getCertype() {
        return certype;
    }

    public void setCertype(String certype) {
        this.certype = certype;
    }

    public String getApplyertype() {
        return applyertype;
    }

    public void setApplyertype(String applyertype) {
        this.applyertype = applyertype;
    }

    public String getContactname() {
        return contactname;
    }

    public void setContactname(String contactname) {
        this.contactname = contactname;
    }

    public String getContactmobile() {
        return contactmobile;
    }

    public void setContactmobile(String contactmobile) {
        this.contactmobile = contactmobile;
    }

    public String getContactphone() {
        return contactphone;
    }

    public void setContactphone(String contactphone) {
        this.contactphone = contactphone;
    }

    public String getContactidnum() {
        return contactidnum;
    }

    public void setContactidnum(String contactidnum) {
        this.contactidnum = contactidnum;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public String getIf_express() {
        return if_express;
    }

    public void setIf_express(String if_express) {
        this.if_express = if_express;
    }

    public String getApplyerguid() {
        return applyerguid;
    }

    public void setApplyerguid(String applyerguid) {
        this.applyerguid = applyerguid;
    }


    /**
     * These three fields are declared after the accessors; their placement has no effect, and they
     * start as null like the rest.
     */
    private String companyrowguid;
    /**
     * ismobile is a String, not a boolean, so whatever text is set is stored exactly as given.
     */
    private String ismobile;
    private String orgalegalidnumber;

    public String getCompanyrowguid() {
        return companyrowguid;
    }

    public void setCompanyrowguid(String companyrowguid) {
        this.companyrowguid = companyrowguid;
    }

    public String getIsmobile() {
        return ismobile;
    }

    public void setIsmobile(String ismobile) {
        this.ismobile = ismobile;
    }

    public String getOrgalegalidnumber() {
        return orgalegalidnumber;
    }

    public void setOrgalegalidnumber(String orgalegalidnumber) {
        this.orgalegalidnumber = orgalegalidnumber;
    }
}
