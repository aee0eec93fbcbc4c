/*
 * Maps status codes from the face verification SDK to the toast messages shown by
 * AlipayFaceActivity. get returns the first constant whose code matches, and MSG_0 when none does.
 */
package io.dcloud.uniplugin.v2;

public enum FaceVerificationCallBackMsgEnum {
    MSG_9000("9000","刷脸完成"),
    MSG_6005("6005","API 限流中"),
    MSG_6004("6004","刷脸频次过高或失败次数过多，请您稍等再试。"),
    MSG_6003("6003","请本人进行刷脸。"),
    MSG_6002("6002","网络异常。"),
    MSG_6001("6001","用户取消刷脸。"),
    MSG_4003("4003","非权限问题的启动摄像头失败"),
    MSG_4002("4002","没有赋予摄像头权限"),
    MSG_4001("4001","客户端接入异常"),
    MSG_4000("4000","刷脸失败"),
    MSG_0("","刷脸失败!");

    private String code;
    private String msg;


    FaceVerificationCallBackMsgEnum(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    /**
     * These setters change the shared constant for the whole process, so later get lookups and
     * messages see the new values.
     */
    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Matches by calling equals on each constant's code, so a null argument matches nothing and
     * returns MSG_0. For example, "6002" returns MSG_6002.
     */
    public static FaceVerificationCallBackMsgEnum get(String code) {
        for (FaceVerificationCallBackMsgEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return MSG_0;
    }
}
