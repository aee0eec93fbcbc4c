package com.selbenia.djybwcx.event;

/**
 * 头像更新事件
 */
public class UpdateAvatarEvent {

    private String avatar;

    public UpdateAvatarEvent(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
