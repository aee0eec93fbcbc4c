package com.selbenia.djybwcx.project;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.selbenia.djybwcx.R;

import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the task-list tests share: reading a list's rows, tapping one, opening the task it leads to. */
final class Browse {

    private Browse() {
    }

    /** Waits until the list shows rows and returns the texts of the rows on screen. */
    static List<String> rows(RecyclerView rv) throws Exception {
        await(() -> !Apply.texts(rv, R.id.tv_name).isEmpty());
        return Apply.texts(rv, R.id.tv_name);
    }

    /** Taps the row showing text and returns the Intent the screen then started. */
    static Intent tap(Activity activity, RecyclerView rv, String text) throws Exception {
        // Waits for the first rows so an unloaded list doesn't throw "no row" straight away.
        rows(rv);
        // Only rows laid out as children are scanned, so a row scrolled off screen is never found.
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView row = rv.getChildAt(i).findViewById(R.id.tv_name);
            if (row != null && row.getText().toString().equals(text)) {
                click(rv.getChildAt(i));
                // getNextStartedActivity takes the Intent off Robolectric's queue, so a second
                // call won't return it again.
                return shadowOf(activity).getNextStartedActivity();
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens the task detail with that Intent and returns the task name it shows. */
    static String detail(Intent intent) throws Exception {
        // The detail is closed once its name is read, so nothing of it outlives the call.
        try (ActivityController<TaskDetailInfoActivity> controller = Robolectric.buildActivity(TaskDetailInfoActivity.class, intent).setup()) {
            TextView name = controller.get().findViewById(R.id.tv_name);
            await(() -> name.getText().length() > 0);
            return name.getText().toString();
        }
    }
}
