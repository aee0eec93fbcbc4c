/*
 * Relays two push actions. A received custom message is rebroadcast inside the process with its
 * text and extras. An opened notification brings MainActivity to the front, and first posts a
 * sticky Web2NewsEvent when its extras JSON holds a non-empty newsId. Intents without extras, and
 * any other action, are ignored.
 */
package com.selbenia.djybwcx.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.selbenia.djybwcx.event.Web2NewsEvent;
import com.selbenia.djybwcx.main.ui.MainActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import cn.jpush.android.api.JPushInterface;

/**
 * 极光推送消息接收：自定义消息转给 MainActivity，点击通知打开其中的资讯（附加字段 newsId）
 */
public class JPushReceiver extends BroadcastReceiver {

    private static final String TAG = "JPushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            Intent msgIntent = new Intent(MainActivity.MESSAGE_RECEIVED_ACTION);
            msgIntent.putExtra(MainActivity.KEY_MESSAGE, bundle.getString(JPushInterface.EXTRA_MESSAGE));
            msgIntent.putExtra(MainActivity.KEY_EXTRAS, bundle.getString(JPushInterface.EXTRA_EXTRA));
            // LocalBroadcastManager delivers only within this process, and only to a receiver
            // registered for MESSAGE_RECEIVED_ACTION at that moment.
            LocalBroadcastManager.getInstance(context).sendBroadcast(msgIntent);
        } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            String newsId = "";
            try {
                // Null or malformed extras make JSONObject throw, which is caught and logged.
                // optString returns an empty string for a missing key. So extras with newsId 42
                // post an event, while extras without that key only open MainActivity.
                newsId = new JSONObject(bundle.getString(JPushInterface.EXTRA_EXTRA)).optString("newsId");
            } catch (Exception e) {
                Logger.w(TAG, "notification without extras: " + e);
            }
            if (!TextUtils.isEmpty(newsId)) {
                Web2NewsEvent event = new Web2NewsEvent();
                event.setNewsId(newsId);
                event.setTitle(bundle.getString(JPushInterface.EXTRA_NOTIFICATION_TITLE));
                // Posted sticky before MainActivity is started, so a subscriber that registers
                // after this call still receives it.
                EventBus.getDefault().postSticky(event);
            }
            Intent main = new Intent(context, MainActivity.class);
            // NEW_TASK is needed to start an activity from a receiver's context. CLEAR_TOP with
            // SINGLE_TOP reuses a MainActivity already on top of its task instead of creating
            // another copy.
            main.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(main);
        }
    }
}
