/*
 * Gives every screen one reusable progress dialog: it is created by the first showDialog call,
 * reused with a new message on later calls, and dismissed by hideDialog or when the activity is
 * destroyed.
 */
package com.selbenia.djybwcx.main.ui;

import android.app.ProgressDialog;
import android.support.v7.app.AppCompatActivity;

/**
 * 页面基类：加载中对话框
 */
public class BaseActivity extends AppCompatActivity {

    private ProgressDialog progressDialog;

    public void showDialog() {
        showDialog("加载中...");
    }

    public void showDialog(String message) {
        // Created lazily and kept, so repeated calls reuse one dialog instead of stacking new
        // ones.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(message);
        // While the activity is finishing, the message is still updated but the dialog is not
        // shown.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * 党务模块更新时的提示
     */
    public void showPartyUpload() {
        showDialog("党务模块更新中...");
    }

    public void hideDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it does not outlive its window.
        hideDialog();
        super.onDestroy();
    }
}
