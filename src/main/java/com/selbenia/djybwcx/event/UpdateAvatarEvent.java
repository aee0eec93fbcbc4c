/*
 * Carries one avatar value; AccountActivity posts it with the picked image path after saving that
 * path under AVATAR.
 */
package com.selbenia.djybwcx.event;

/**
 * 头像已更换事件：avatar 为新头像的路径或地址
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
