// Replacement for FilePicker's EssFile (com.ess.filepicker, not served): one picked file, a local File
// with its MIME type, as put into the picker's result list.
package com.ess.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import java.io.File;

public class EssFile implements Parcelable {
    private final File mFile;
    private final String mMimeType;

    /** The MIME type is looked up from the file name's extension. */
    public EssFile(File file) {
        this(file, null);
    }

    /** A null mimeType is looked up from the file name's extension. */
    public EssFile(File file, String mimeType) {
        mFile = file;
        mMimeType = mimeType != null ? mimeType : mimeTypeOf(file.getName());
    }

    private static String mimeTypeOf(String name) {
        int dot = name.lastIndexOf('.');
        String type = dot < 0 ? null
                : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
        return type != null ? type : "application/octet-stream";
    }

    public File getFile() {
        return mFile;
    }

    public String getName() {
        return mFile.getName();
    }

    public String getMimeType() {
        return mMimeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mFile.getAbsolutePath());
        dest.writeString(mMimeType);
    }

    public static final Creator<EssFile> CREATOR = new Creator<EssFile>() {
        @Override
        public EssFile createFromParcel(Parcel in) {
            return new EssFile(new File(in.readString()), in.readString());
        }

        @Override
        public EssFile[] newArray(int size) {
            return new EssFile[size];
        }
    };
}
