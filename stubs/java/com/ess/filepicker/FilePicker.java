// Replacement for FilePicker (com.ess.filepicker, not served): from(activity)...start() opens
// FilePickerActivity for the request code, which lets the user pick through the system document picker
// and answers the activity with an ArrayList<EssFile> under EXTRA_RESULT_SELECTION.
package com.ess.filepicker;

import android.app.Activity;
import android.content.Intent;

public class FilePicker {
    /** Result extra: ArrayList of model.EssFile, read with getParcelableArrayListExtra. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_selection";

    private final Activity mActivity;
    private boolean mByMimeType;
    private int mMaxCount = 1;
    private String[] mFileTypes = new String[0];
    private int mRequestCode;

    private FilePicker(Activity activity) {
        mActivity = activity;
    }

    public static FilePicker from(Activity activity) {
        return new FilePicker(activity);
    }

    /** Picks with ACTION_GET_CONTENT filtered by MIME type, instead of browsing with ACTION_OPEN_DOCUMENT. */
    public FilePicker chooseForMimeType() {
        mByMimeType = true;
        return this;
    }

    public FilePicker setMaxCount(int maxCount) {
        mMaxCount = maxCount;
        return this;
    }

    /** File name extensions allowed, such as "pdf"; none allows every file. */
    public FilePicker setFileTypes(String... fileTypes) {
        mFileTypes = fileTypes == null ? new String[0] : fileTypes;
        return this;
    }

    public FilePicker requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public void start() {
        Intent intent = new Intent(mActivity, FilePickerActivity.class)
                .putExtra(FilePickerActivity.EXTRA_ACTION, mByMimeType ? Intent.ACTION_GET_CONTENT : Intent.ACTION_OPEN_DOCUMENT)
                .putExtra(FilePickerActivity.EXTRA_FILE_TYPES, mFileTypes)
                .putExtra(FilePickerActivity.EXTRA_MAX_COUNT, mMaxCount);
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
