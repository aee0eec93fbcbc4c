/*
 * Runs one-time setup of the app's libraries when the process starts. onCreate calls the init
 * steps in a fixed order: app info and channel, the shared OkHttp client, logging, image loaders,
 * the uni mini-program SDK, crash reporting, then push. initImage builds Glide's client from the
 * same shared client that initHttp configures.
 */
package com.selbenia.djybwcx;

import android.content.Context;
import android.support.multidex.MultiDexApplication;
import android.util.Log;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.mcxiaoke.packer.helper.PackerNg;
import com.tencent.bugly.crashreport.CrashReport;
import com.yuyh.library.imgsel.ISNav;
import com.yuyh.library.imgsel.common.ImageLoader;
import com.selbenia.commonbase.AppConfig;
import com.selbenia.http.MyOkHttpClient;
import com.selbenia.util.StringUtil;
import com.selbenia.util.log.MLog;

import io.dcloud.feature.sdk.DCSDKInitConfig;
import io.dcloud.feature.sdk.DCUniMPSDK;

import java.io.File;
import java.io.InputStream;

import rxhttp.wrapper.param.RxHttp;

public class MyApplication extends MultiDexApplication {

	@Override
	public void onCreate() {
		super.onCreate();

		initAppInfo();
		initHttp();
		initLog();
		initImage();
		initUniSDK();
		initBugly();
		initPush();

	}

	private void initPush() {
		// Push debug mode is set to true here, apart from the isDebug flags used for logging and
		// HTTP.
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
	}

	private void initBugly() {
		// The third argument turns on Bugly's debug output.
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);

	}

	/**
	 * 初始化uni
	 */
	private void initUniSDK() {
		// Capsule button hidden, menu text 16px, color #3c3c3c, normal weight, background mode
		// off.
		DCSDKInitConfig config = new DCSDKInitConfig.Builder().setCapsule(false).setMenuDefFontSize("16px")
				.setMenuDefFontColor("#3c3c3c").setMenuDefFontWeight("normal").setEnableBackground(false).build();
		// The result arrives through this callback, which only logs the success flag.
		DCUniMPSDK.getInstance().initialize(this, config, new DCUniMPSDK.IDCUNIMPPreInitCallback() {
			@Override
			public void onInitFinished(boolean b) {
				Log.i("unimp", "onInitFinished----" + b);
			}
		});

	}

	/**
	 * 初始化图片加载库
	 */
	private void initImage() {
		// GlideUrl loads are fetched by a client copied through newBuilder from the shared one, so
		// it keeps that client's settings.
		Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(MyOkHttpClient.getInstance().getOkHttpClient().newBuilder().build()));

		// The image selector shows its pictures through Glide via this loader.
		ISNav.getInstance().init(new ImageLoader() {
			@Override
			public void displayImage(Context context, String path, ImageView imageView) {
				Glide.with(context).load(path).into(imageView);
			}
		});

		Fresco.initialize(this);
	}

	/**
	 * 初始化log库
	 */
	private void initLog() {
		// Logger debug output is off, while initHttp turns HTTP debugging on.
		final boolean isDebug = false;
		MLog.initLogger(AppConfig.APP_NAME, isDebug);
	}

	/**
	 * 初始化http库
	 */
	private void initHttp() {
		// http设置
		MyOkHttpClient.setCacheFile(new File(getExternalCacheDir(), "http"));
		// The cache file is set first, and the context is set before RxHttp takes the client.
		MyOkHttpClient.getInstance().setContext(this);
		final boolean isDebug = true;

		// okhttp网络库设置
		RxHttp.init(MyOkHttpClient.getInstance().getOkHttpClient(), isDebug);

		RxHttp.setDebug(isDebug);

	}

	/**
	 * 初始化 appinfo
	 */
	private void initAppInfo() {
		// If no channel is read from the package, the official channel string resource is used.
		String channel = PackerNg.getChannel(this);//获取当前的渠道名
		if (StringUtil.isEmpty(channel)) {
			channel = getString(R.string.official_channel);
		}

		// Takes the channel resolved above, so the fallback must run before this call.
		AppConfig.init(this, false, 3094, "3.0.1", getString(R.string.app_name), "com.selbenia.djybwcx", channel);
	}
}
