/*
 * Shows a VIVO banner in a layout inflated onto the activity's decor view, at the top or bottom,
 * and reloads it after a failure or a close. init stores the position ID and activity, detaches
 * any earlier layout, and calls showBanner. showBanner destroys the previous banner and creates a
 * new one. The listener callbacks post the shared runnable with a delay, and the static isSendMsg
 * flag keeps at most one reload pending.
 */
package com.ym.sdk.ymad.localad.vivo;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.ym.sdk.ymad.R;
import com.ym.sdk.ymad.utils.Constants;
import com.ym.sdk.ymad.utils.UIHandler;

final class VIVOBannerAd implements IAdListener {

	private static final String TAG = Constants.TAG + ":VIVO-banner";

	private Activity mActivity;

	private VivoBannerAd bannerAd;

	private ViewGroup bannerContainer;

	/**
	 * Static, so every instance shares it; set when a reload is posted and cleared by the runnable
	 * just before it reloads.
	 */
	private static volatile boolean isSendMsg = false;

	private static final int ERROR_RETRY_COUNT = 5;
	/**
	 * Counts failures since construction and is never reset. Example: failures 1 to 4 raise it to
	 * 1–4, below 5, and may schedule a retry; from the fifth failure on, nothing is scheduled.
	 */
	private int errorCount = 0;

	private final Runnable runnable = new BannerRunnable();

	// 延时重新请求 Banner
	private class BannerRunnable implements Runnable {
		@Override
		public void run() {
			isSendMsg = false;
			showBanner();
		}
	}

	private String posId;

	public void init(Activity activity, String adId, boolean isTop) {
		Log.e(TAG, "VIVO banner init id = " + adId);
		posId = adId;
		mActivity = activity;
		// Inflates the container straight into the window's decor view, in place of the one an
		// earlier init call added.
		if (bannerContainer != null) {
			// Removes the container's parent from its own parent, detaching the earlier banner
			// layout before a new one is inflated.
			View oldRoot = (View) bannerContainer.getParent();
			((ViewGroup) oldRoot.getParent()).removeView(oldRoot);
		}
		// With a non-null root, inflate attaches the layout to the decor view and returns the
		// decor view itself, so the findViewById calls below search the whole window.
		ViewGroup rootView = (ViewGroup) mActivity.getLayoutInflater()
				.inflate(R.layout.vivo_banner_container, (ViewGroup) mActivity.getWindow().getDecorView());
		LinearLayout bannerRoot = rootView.findViewById(R.id.vivo_banner_root);
		if (isTop) {
			bannerRoot.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		} else {
			bannerRoot.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
		}
		bannerContainer = rootView.findViewById(R.id.vivo_banner_container);
		showBanner();
	}

	private void showBanner() {
		BannerAdParams.Builder builder = new BannerAdParams.Builder(posId);
		// The SDK refreshes the shown banner every 30 seconds.
		builder.setRefreshIntervalSeconds(30);
		// The old banner is destroyed first, so only the newest VivoBannerAd stays live.
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		bannerAd = new VivoBannerAd(mActivity, builder.build(), this);
		View view = bannerAd.getAdView();
		// When getAdView returns null, nothing is added and the container keeps its previous
		// child.
		if (view != null) {
			RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
			contentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
			view.setLayoutParams(contentParams);
			bannerContainer.removeAllViews();
			bannerContainer.addView(view);
		}
	}

	// 隐藏Banner
	public void hideBanner() {
		// Only hides the container; the banner stays loaded. The next init replaces the
		// container with a visible one.
		if (null != bannerContainer) {
			// A reload that is already pending still runs but does not change visibility.
			bannerContainer.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAdShow() {
		Log.e(TAG, "广告成功展示！");
	}

	@Override
	public void onAdFailed(VivoAdError vivoAdError) {
		Log.e(TAG, "广告请求失败: " + vivoAdError.getErrorCode() + " ," + vivoAdError.getErrorMsg());
		errorCount++;
		if (errorCount < ERROR_RETRY_COUNT && !isSendMsg) {
			isSendMsg = true;
			// A reload is posted 10 s after a failure only when none is pending and fewer than
			// five failures have occurred.
			UIHandler.delayRunnable(runnable, 10000);
		}
	}

	@Override
	public void onAdReady() {
		Log.e(TAG, "onAdReady！");
	}

	@Override
	public void onAdClick() {
		Log.e(TAG, "广告被点击！");
	}

	@Override
	public void onAdClosed() {
		Log.e(TAG, "广告关闭！");
		if (!isSendMsg) {
			isSendMsg = true;
			// A close posts a reload after 30 s whatever errorCount is, as long as none is
			// pending.
			UIHandler.delayRunnable(runnable, 30000);
		}
	}
}
