/*
 * Shows a vivo native (feed) ad inside an overlay that is added on top of the current activity's
 * window. showNative prepares the overlay for the activity if needed and starts a load. The SDK
 * then answers through onADLoaded, which keeps the first response and renders it only when it uses
 * the large-image layout. The nativeResponse field is shared between the load callback and the
 * rendering helpers, so those helpers run only after a response has been stored. Closing the ad
 * through the dislike button clears both the response and the container.
 */
package com.ym.sdk.ymad.localad.vivo;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.vivo.ad.model.AdError;
import com.vivo.ad.nativead.NativeAdListener;
import com.vivo.ad.nativead.NativeResponse;
import com.vivo.mobilead.nativead.NativeAdParams;
import com.vivo.mobilead.nativead.VivoNativeAd;
import com.ym.sdk.ymad.R;
import com.ym.sdk.ymad.utils.Constants;

import java.util.List;

/**
 * vivo 信息流广告
 */
final class VIVONativeAd implements NativeAdListener {
    /**
     * Replaced on every showNative call, so only the latest request stays referenced.
     */
    private VivoNativeAd nativeAd;
    private static final String TAG = Constants.TAG + ":VIVO-native";

    private Activity mActivity;
    /**
     * The response being shown; it is set in onADLoaded and cleared in hideNative.
     */
    private NativeResponse nativeResponse;
    private ViewGroup adContainer;
    private ViewGroup native_layout_group;
    /**
     * Chooses whether the install button is passed to registerView; it is set to true here and is
     * not reassigned in this class.
     */
    private boolean isRegister = true;

    public void init(final Activity activity) {
        mActivity = activity;

        // Inflating with the decor view as root attaches the overlay directly to the window, and
        // the returned parent is that decor view.
        ViewGroup parent = (ViewGroup) activity.getLayoutInflater().inflate(R.layout.vivo_native_container, (ViewGroup) mActivity.getWindow().getDecorView());

        native_layout_group = parent.findViewById(R.id.vivo_native_layout);
        adContainer = parent.findViewById(R.id.vivo_express_container);
        parent.findViewById(R.id.vivo_dislike_ad).setOnClickListener(v -> hideNative());
        // The overlay starts hidden and becomes visible only after an ad has been rendered.
        native_layout_group.setVisibility(View.GONE);
    }

    /**
     * 展示广告
     */
    public void showNative(Activity activity, String id) {
        // The overlay is rebuilt only when the activity changes, so repeated calls from the same
        // activity reuse the same container.
        if (null == mActivity || mActivity != activity) {
            //初始化广告layout
            init(activity);
        }

        NativeAdParams.Builder builder = new NativeAdParams.Builder(id);
        NativeAdParams adParams = builder.build();
        // The SDK reports results through this object's NativeAdListener methods, starting with
        // onADLoaded.
        nativeAd = new VivoNativeAd(mActivity, adParams, this);
        nativeAd.loadAd();
    }

    /**
     * 隐藏广告
     */
    private void hideNative() {
        if (nativeResponse != null) {

            //每次使用要设置null
            nativeResponse = null;
        }
        // The layout group is hidden together with the container, so an empty overlay is never
        // left showing.
        if (adContainer != null) {
            adContainer.removeAllViews();
            native_layout_group.setVisibility(View.GONE);
        }
    }

    /**
     * 展示广告
     */
    private void showLargeImageAd() {
        View adView = LayoutInflater.from(mActivity).inflate(R.layout.layout_stream_large_image, null);
        ImageView ivImage = adView.findViewById(R.id.iv_image);
        ImageView ivIcon = adView.findViewById(R.id.iv_icon);
        LinearLayout llAppInfo = adView.findViewById(R.id.ll_app_info);
        TextView tvAppTitle = adView.findViewById(R.id.tv_app_title);
        Button button = adView.findViewById(R.id.btn_install);
        TextView tvTitle = adView.findViewById(R.id.tv_title);

        // The picture height can only be worked out after ivImage has been measured, so the work
        // waits for the first layout pass.
        adView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                // The listener removes itself on the first call, so the resize and the image load
                // happen once per inflated view.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    adView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    adView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                int pictureWidth = nativeResponse.getImgDimensions()[0];
                int pictureHeight = nativeResponse.getImgDimensions()[1];
                int imageViewWidth = ivImage.getMeasuredWidth();

                // The height keeps the picture's aspect ratio, so a 1280x720 picture in a view
                // 1080 pixels wide gets 1080 / 1280 * 720 = 607.5, which rounds to 608.
                int imageViewHeight = Math.round((float) imageViewWidth / pictureWidth * pictureHeight);

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivImage.getLayoutParams();
                layoutParams.height = imageViewHeight;
                ivImage.setLayoutParams(layoutParams);

                // The picture is loaded only after the height has been set, so it is drawn at the
                // final size.
                Picasso.with(mActivity).load(nativeResponse.getImgUrl().get(0)).noFade().into(ivImage);
            }
        });

        //设置icon
        if (!TextUtils.isEmpty(nativeResponse.getIconUrl())) {
            Picasso.with(mActivity).load(nativeResponse.getIconUrl()).into(ivIcon);
        }

        // Type 1 is handled as content, type 8 as an app with no button, and every other type as
        // an app whose button style comes from setButton.
        if (nativeResponse.getAdType() == 1) {
            //内容类广告，不显示应用信息栏，而显示标题
            llAppInfo.setVisibility(View.GONE);
            tvTitle.setText(nativeResponse.getTitle());
        } else {
            //app类广告逻辑处理
            tvTitle.setVisibility(View.GONE);
            tvAppTitle.setText(nativeResponse.getTitle());

            if (nativeResponse.getAdType() == 8) {
                //深度链接类广告不显示按钮
                button.setVisibility(View.GONE);
            } else {
                //需要下载、安装的app类
                setButton(button);
            }
        }


        renderAdLogoAndTag(adView);

        /**
         * 控制节点
         */
        native_layout_group.setVisibility(View.VISIBLE);


        // The view is added after all its fields are filled in; onADLoaded has already emptied the
        // container.
        adContainer.addView(adView);


        //广告是否可交互
        if (isRegister) {
            // When isRegister is true, the install button is also registered with the response as
            // a clickable element.
            nativeResponse.registerView(adView, button);
        } else {
            nativeResponse.registerView(adView, null);
        }
    }

    /**
     * 设置广告标识+广告内容标识
     * @param adView
     */
    private void renderAdLogoAndTag(View adView) {
        ImageView adLogoView = adView.findViewById(R.id.iv_ad_mark_logo);
        TextView adMarkText = adView.findViewById(R.id.tv_ad_mark_text);

        // 自行设置广告标识，若adLogoView大小不适合可自行设置大小
        if (nativeResponse.getAdLogo() != null) {
            // 有图片型logo标识返回
            adLogoView.setVisibility(View.VISIBLE);
            adMarkText.setVisibility(View.GONE);
            adLogoView.setImageBitmap(nativeResponse.getAdLogo());
        } else if (!TextUtils.isEmpty(nativeResponse.getAdMarkUrl())) {
            // 没有NativeResponse.getAdLogo()返回图片,需要此方法获得图片地址然后异步拉取。或者文字型标识返回
            adLogoView.setVisibility(View.VISIBLE);
            adMarkText.setVisibility(View.GONE);
            Picasso.with(mActivity).load(nativeResponse.getAdMarkUrl()).into(adLogoView);
        } else {
            // 云端控制标识的类型
            String logo = "广告";
            // The ad mark text is preferred over the ad tag, and the default label is used only
            // when both are empty.
            if (!TextUtils.isEmpty(nativeResponse.getAdMarkText())) {
                logo = nativeResponse.getAdMarkText();
            } else if (!TextUtils.isEmpty(nativeResponse.getAdTag())) {
                logo = nativeResponse.getAdTag();
            }

            adMarkText.setVisibility(View.VISIBLE);
            adLogoView.setVisibility(View.GONE);
            adMarkText.setText(logo);
        }
    }

    /**
     * 设置广告按钮
     * @param adOpenBtn
     */
    private void setButton(Button adOpenBtn) {
        int status = nativeResponse.getAPPStatus();
        // Status 0 gets the install background, status 1 the open background, and any other value
        // the detail background.
        switch (status) {
            case 0:
                adOpenBtn.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_install_btn));
                break;
            case 1:
                adOpenBtn.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_open_btn));
                break;
            default:
                adOpenBtn.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.bg_detail_btn));
                break;
        }

    }


    @Override
    public void onADLoaded(List<NativeResponse> list) {
        Log.e(TAG, "onADLoaded: ");
        // A null list, an empty list or a null first entry only logs, and the current ad stays as
        // it is.
        if (null != list && list.size() > 0 && list.get(0) != null) {
            nativeResponse = list.get(0);

            // 渲染广告元素
            adContainer.removeAllViews();
            // Only material mode 2 is rendered. Any other mode leaves the container empty, because
            // it was cleared just before.
            if (nativeResponse.getMaterialMode() == 2) {
                Log.e(TAG, "onADLoaded: 大图样式广告");
                showLargeImageAd();
            } else {
                Log.e(TAG, "onADLoaded: 不是大图样式");
            }

        } else {
            Log.e(TAG, "NOADReturn");
        }
    }

    @Override
    public void onNoAD(AdError adError) {
        // A failed load only logs, and nothing that is already on screen is changed.
        Log.e(TAG, "广告加载失败：" + adError.getErrorCode() + " , " + adError.getErrorMsg());

    }

    @Override
    public void onClick(NativeResponse nativeResponse) {
        Log.e(TAG, "广告被点击了！");
    }
}
