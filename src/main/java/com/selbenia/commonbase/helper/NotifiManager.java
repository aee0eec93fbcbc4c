/*
 * Dismisses a posted notification by id through the system NotificationManager. It also holds the
 * notification id numbers and a default channel id as constants.
 */
package com.selbenia.commonbase.helper;

import android.app.NotificationManager;
import android.content.Context;

public class NotifiManager {

    public static final String PRIMARY_CHANNEL_ID = "default_id";
    public static final int NOTIFICATION_ID_3 = 3;
    private static final String TAG = "NotificationMgr";
    private static final int NOTIFICATION_ID_1 = 1;
    private static final int NOTIFICATION_ID_2 = 2;

    public static void cancelNotify(Context context, int id) {
        NotificationManager manager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The system service lookup can return null, so the cancel is skipped quietly instead of
        // throwing.
        if (manager == null) {
            return;
        }
        manager.cancel(id);
    }

}
