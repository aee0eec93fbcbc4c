package com.selbenia.djybwcx.project;

import static com.selbenia.djybwcx.Backend.await;
import static com.selbenia.djybwcx.Backend.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.ess.filepicker.FilePicker;
import com.ess.filepicker.model.EssFile;
import com.selbenia.djybwcx.Backend;
import com.selbenia.djybwcx.R;
import com.selbenia.djybwcx.main.ui.LoginActivity;
import com.selbenia.http.MyOkHttpClient;
import com.selbenia.http.url.Url;
import com.selbenia.util.SharedPreferenceUtil;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import rxhttp.wrapper.param.RxHttp;

/** What the apply tests share: logging in through the login screen, picking a file, reading the server. */
final class Apply {

    private Apply() {
    }

    /** Password login on LoginActivity, as a person (phone or ID card) or a legal account. */
    static void logIn(String account, boolean legal) throws Exception {
        Backend.get();
        try (ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup()) {
            LoginActivity activity = controller.get();
            // Persons switch to password login with tv_account_login; legal accounts switch with
            // rl_legal.
            click(activity.findViewById(legal ? R.id.rl_legal : R.id.tv_account_login));
            ((EditText) activity.findViewById(R.id.et_phone)).setText(account);
            ((EditText) activity.findViewById(R.id.et_code)).setText("Pass1234");
            click(activity.findViewById(R.id.btn_login));
            // A successful login finishes the screen. A failed one leaves this wait unmet.
            await(activity::isFinishing);
        }
    }

    /** Clicks and returns the next toast's text. */
    static String toastAfter(View view) throws Exception {
        // Reset first, so an earlier toast cannot satisfy the wait.
        ShadowToast.reset();
        click(view);
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A file of that size in the temp folder. */
    static File file(String name, long size) throws Exception {
        // A fresh folder per call, so repeated names such as three "申请书.pdf" never clash.
        File dir = new File(System.getProperty("java.io.tmpdir"), "djybwcx-upload-" + System.nanoTime());
        dir.mkdirs();
        File file = new File(dir, name);
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            // setLength fixes the size; the 13-byte header then overwrites the start without
            // changing it. Example: 52428800 stays 52428800. Sizes under 13 grow to 13.
            raf.setLength(size);
            raf.write("%PDF-1.4 test".getBytes("UTF-8"));
        }
        file.deleteOnExit();
        return file;
    }

    /** Taps a row's upload link and answers the picker the screen opens with that file. */
    static void pick(Activity activity, View upload, File file) {
        click(upload);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        // startActivityForResult is also recorded as a plain start. Popping it here lets a test's
        // next getNextStartedActivity see the following screen.
        shadowOf(activity).getNextStartedActivity();
        ArrayList<EssFile> files = new ArrayList<>();
        files.add(new EssFile(file));
        // Answers as the file picker does, with the selection list under EXTRA_RESULT_SELECTION.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(FilePicker.EXTRA_RESULT_SELECTION, files));
    }

    /** The texts of the views with that id under root. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // Only TextViews with that id are collected, in depth-first order.
        if (root.getId() == id && root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    /**
     * Opens the screen with every answer held back, leaves it once they are queued for the main
     * thread, and returns the errors that then reach RxJava's global handler (a crash on a device).
     */
    static List<Throwable> leaveBeforeAnswers(Class<? extends Activity> screen) throws Exception {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        CompletableFuture<Void> answer = new CompletableFuture<>();
        // Every request blocks here until answer completes, so all the screen's answers arrive
        // together.
        RxHttp.init(MyOkHttpClient.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            answer.join();
            return chain.proceed(chain.request());
        }).build(), false);
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            // Released after setup, so every request started while the screen was built is already
            // waiting.
            answer.complete(null);
            // Gives the network threads time to post their answers. The main looper does not run
            // them until idled.
            Thread.sleep(1000);
            controller.pause().stop().destroy();
            // Runs the queued answers against the destroyed screen.
            shadowOf(Looper.getMainLooper()).idle();
            return errors;
        } finally {
            // reset also drops the error handler. The returned list keeps what was collected.
            RxJavaPlugins.reset();
        }
    }

    /** Asks the stand-in with the logged-in user's token (GET when json is null) and returns its answer. */
    static JSONObject ask(String path, String json) throws Exception {
        // Needs a prior login that stored TOKEN.
        String tk = SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getString("TOKEN");
        Request.Builder request = new Request.Builder().url(Url.baseUrl + path).header("tk", tk);
        // With json the request becomes a POST; without it, a GET.
        if (json != null) request.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
