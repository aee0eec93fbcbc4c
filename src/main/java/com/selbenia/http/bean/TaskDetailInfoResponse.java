/*
 * Carries the item detail reply: a numeric code and message, then data, whose custom object
 * describes one item. It gives the name, star level, promised days, express flag, department,
 * accept place and time, flow text, apply conditions and two codes. It also holds three lists:
 * materials, notices and charges. Charges come as a flag, a type and a list of fee name and
 * standard pairs, and reading any value needs getData().getCustom(), where each step may be null
 * when unset.
 */
package com.selbenia.http.bean;

import java.util.List;

/**
 * 事项详情应答（api/task/getDzTaskBasicInfo）：code 为 -1 表示失败
 */
public class TaskDetailInfoResponse {

    /**
     * Int code; the class note gives -1 as failure. An unset value stays 0, so code alone does not
     * show that the reply was filled.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private CustomBean custom;

        public CustomBean getCustom() {
            return custom;
        }

        public void setCustom(CustomBean custom) {
            this.custom = custom;
        }

        public static class CustomBean {

            private String taskname;
            /**
             * Star level kept as a string, not a number, so ranking or display needs a parse that
             * handles null.
             */
            private String starLevel;
            /**
             * Promised days as text, so date math needs a parse that handles null and non-numbers.
             */
            private String promiseDays;
            /**
             * Express flag kept as a string; compare its text rather than treating it as a
             * boolean.
             */
            private String isExpress;
            private String deptName;
            private String acceptAddrDesc;
            private String acceptTimeDesc;
            /**
             * Materials needed for the item, one TaskmaterialsBean each; null if unset, not an
             * empty list.
             */
            private List<TaskmaterialsBean> taskmaterials;
            /**
             * Flow description kept as one string; any markup in it passes through untouched.
             */
            private String flowContent;
            /**
             * Notices as title and content pairs, stored as given with no copy.
             */
            private List<NoticeBean> notices;
            /**
             * Charge flag as an int, unlike the string flags above; it reads 0 when unset, and no
             * value meanings are defined here.
             */
            private int isCharge;
            /**
             * Charge type as a string; nothing here ties it to isCharge or chargeList.
             */
            private String chargeType;
            /**
             * Fee rows, each a name and a standard; null if unset, so check it even when isCharge
             * is set.
             */
            private List<ChargeListBean> chargeList;
            /**
             * serviceCode and implementCode are separate string codes for the item, kept with no
             * checks.
             */
            private String serviceCode;
            private String implementCode;
            /**
             * Apply conditions as one block of text.
             */
            private String applyConditionDesc;

            public String getTaskname() {
                return taskname;
            }

            public void setTaskname(String taskname) {
                this.taskname = taskname;
            }

            public String getStarLevel() {
                return starLevel;
            }

            public void setStarLevel(String starLevel) {
                this.starLevel = starLevel;
            }

            public String getPromiseDays() {
                return promiseDays;
            }

            public void setPromiseDays(String promiseDays) {
                this.promiseDays = promiseDays;
            }

            public String getIsExpress() {
                return isExpress;
            }

            public void setIsExpress(String isExpress) {
                this.isExpress = isExpress;
            }

            public String getDeptName() {
                return deptName;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public String getAcceptAddrDesc() {
                return acceptAddrDesc;
            }

            public void setAcceptAddrDesc(String acceptAddrDesc) {
                this.acceptAddrDesc = acceptAddrDesc;
            }

            public String getAcceptTimeDesc() {
                return acceptTimeDesc;
            }

            public void setAcceptTimeDesc(String acceptTimeDesc) {
                this.acceptTimeDesc = acceptTimeDesc;
            }

            public List<TaskmaterialsBean> getTaskmaterials() {
                return taskmaterials;
            }

            public void setTaskmaterials(List<TaskmaterialsBean> taskmaterials) {
                this.taskmaterials = taskmaterials;
            }

            public String getFlowContent() {
                return flowContent;
            }

            public void setFlowContent(String flowContent) {
                this.flowContent = flowContent;
            }

            public List<NoticeBean> getNotices() {
                return notices;
            }

            public void setNotices(List<NoticeBean> notices) {
                this.notices = notices;
            }

            public int getIsCharge() {
                return isCharge;
            }

            public void setIsCharge(int isCharge) {
                this.isCharge = isCharge;
            }

            public String getChargeType() {
                return chargeType;
            }

            public void setChargeType(String chargeType) {
                this.chargeType = chargeType;
            }

            public List<ChargeListBean> getChargeList() {
                return chargeList;
            }

            public void setChargeList(List<ChargeListBean> chargeList) {
                this.chargeList = chargeList;
            }

            public String getServiceCode() {
                return serviceCode;
            }

            public void setServiceCode(String serviceCode) {
                this.serviceCode = serviceCode;
            }

            public String getImplementCode() {
                return implementCode;
            }

            public void setImplementCode(String implementCode) {
                this.implementCode = implementCode;
            }

            public String getApplyConditionDesc() {
                return applyConditionDesc;
            }

            public void setApplyConditionDesc(String applyConditionDesc) {
                this.applyConditionDesc = applyConditionDesc;
            }

            /**
             * One material: name, submit medium, and original and copy counts as strings, plus an
             * int importLevel.
             */
            public static class TaskmaterialsBean {

                private String name;
                private String submitMedium;
                /**
                 * Original count as a string, so summing counts needs parsing and a null check.
                 */
                private String srcNum;
                /**
                 * Copy count, a string like srcNum, with the same need to parse.
                 */
                private String copyNum;
                /**
                 * Int level, so an unset value reads 0; no meaning for each level is given here.
                 */
                private int importLevel;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getSubmitMedium() {
                    return submitMedium;
                }

                public void setSubmitMedium(String submitMedium) {
                    this.submitMedium = submitMedium;
                }

                public String getSrcNum() {
                    return srcNum;
                }

                public void setSrcNum(String srcNum) {
                    this.srcNum = srcNum;
                }

                public String getCopyNum() {
                    return copyNum;
                }

                public void setCopyNum(String copyNum) {
                    this.copyNum = copyNum;
                }

                public int getImportLevel() {
                    return importLevel;
                }

                public void setImportLevel(int importLevel) {
                    this.importLevel = importLevel;
                }
            }

            /**
             * One notice with a title and content, both strings.
             */
            public static class NoticeBean {

                private String title;
                private String content;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            /**
             * One fee row: the fee name and its charge standard as text.
             */
            public static class ChargeListBean {

                private String feename;
                /**
                 * Standard kept as text, not a number, so fees cannot be summed without parsing.
                 */
                private String chargeStandard;

                public String getFeename() {
                    return feename;
                }

                public void setFeename(String feename) {
                    this.feename = feename;
                }

                public String getChargeStandard() {
                    return chargeStandard;
                }

                public void setChargeStandard(String chargeStandard) {
                    this.chargeStandard = chargeStandard;
                }
            }
        }
    }
}
