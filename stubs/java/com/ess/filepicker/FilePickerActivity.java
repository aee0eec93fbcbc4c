// Part of the FilePicker replacement (com.ess.filepicker, not served): a window-less activity that runs
// the system document picker, copies each picked document into the app's cache, and finishes with
// RESULT_OK and the files as an ArrayList<EssFile> under FilePicker.EXTRA_RESULT_SELECTION (or
// RESULT_CANCELED when nothing was picked). The app's manifest must declare it.
package com.ess.filepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.ess.filepicker.model.EssFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FilePickerActivity extends Activity {
    static final String EXTRA_ACTION = "com.ess.filepicker.ACTION";
    static final String EXTRA_FILE_TYPES = "com.ess.filepicker.FILE_TYPES";
    static final String EXTRA_MAX_COUNT = "com.ess.filepicker.MAX_COUNT";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) return;
        String action = getIntent().getStringExtra(EXTRA_ACTION);
        String[] fileTypes = getIntent().getStringArrayExtra(EXTRA_FILE_TYPES);
        List<String> mimeTypes = new ArrayList<>();
        if (fileTypes != null) {
            for (String ext : fileTypes) {
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
                if (type != null && !mimeTypes.contains(type)) mimeTypes.add(type);
            }
        }
        // Unlike FilePicker's own screen, which lists files by extension, this stub filters only
        // through MIME types, so extensions that MimeTypeMap does not know are dropped, and with
        // none known every document is offered.
        Intent pick = new Intent(action != null ? action : Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeTypes.size() == 1 ? mimeTypes.get(0) : "*/*");
        if (mimeTypes.size() > 1) pick.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toArray(new String[0]));
        if (getIntent().getIntExtra(EXTRA_MAX_COUNT, 1) > 1) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            startActivityForResult(pick, PICK);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK) return;
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int max = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_COUNT, 1));
        ArrayList<EssFile> files = new ArrayList<>();
        for (Uri uri : uris) {
            // Picks beyond the maximum are dropped without notice. The system picker does not
            // enforce the count the way FilePicker's own screen does.
            if (files.size() >= max) break;
            EssFile file = toLocalFile(uri);
            if (file != null) files.add(file);
        }
        if (files.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(FilePicker.EXTRA_RESULT_SELECTION, files));
        }
        finish();
    }

    /** A file: uri is used in place; other documents are copied into cache/filepicker/ under their name. */
    private EssFile toLocalFile(Uri uri) {
        if (uri == null) return null;
        ContentResolver resolver = getContentResolver();
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            return new EssFile(new File(uri.getPath()));
        }
        String name = null;
        try (Cursor cursor = resolver.query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (RuntimeException ignored) {
            // No display name: the last path segment is used below.
        }
        if (name == null) name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "file";
        name = name.replace('/', '_');
        File dir = new File(getCacheDir(), "filepicker");
        File target = new File(dir, name);
        if (!dir.isDirectory() && !dir.mkdirs()) return null;
        // Copied on the main thread: the app's callers accept files up to 50 MB.
        try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(target)) {
            if (in == null) return null;
            byte[] buffer = new byte[64 * 1024];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException | RuntimeException e) {
            return null;
        }
        return new EssFile(target, resolver.getType(uri));
    }
}
