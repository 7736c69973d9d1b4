/*
 * Inflates a native ad layout and fills it from an ad object. The constructor picks the layout
 * from XML attributes, and onFinishInflate looks up the ad view and its headline, body and image
 * children. setNativeAd reads the ad's text fields, binds them to those children and registers
 * them with the NativeAdView. setNativeAd relies on those lookups, so the layout must contain the
 * expected IDs.
 */
package kr.co.norvebex.preview.common.defaultpack.nativead;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.makeramen.roundedimageview.RoundedImageView;

import kr.co.norvebex.preview.R;

import obfuscated.billing.AdInfoInterface;
import obfuscated.app.core.shared.AdLog;
import obfuscated.billing.ChatRoomSheetListener;
import obfuscated.app.core.shared.NativeAdContent;
import obfuscated.app.core.shared.NativeAdContentImpl;
import obfuscated.billing.NotificationTypes;
import obfuscated.app.core.shared.StyleableAttrs;
import obfuscated.app.core.shared.TemplateStyle;

public class TemplateView extends FrameLayout {

    /**
     * Layout chosen by the template type attribute; it defaults to item_ad when the attribute is
     * unset.
     */
    public final int layoutId;
    public NativeAdView nativeAdView;
    public TextView headlineView;
    public TextView bodyView;
    public RoundedImageView imageView;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.templateView, 0, 0);
        try {
            layoutId = attributes.getResourceId(R.styleable.TemplateView_gnt_template_type, R.layout.item_ad);
        } finally {
            // recycle runs in finally so the TypedArray is returned even if reading throws; it
            // must not be used after this.
            attributes.recycle();
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this view as root attaches the layout's views as children of this
        // FrameLayout.
        inflater.inflate(layoutId, this);
    }

    public NativeAdView getNativeAdView() {
        return nativeAdView;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        nativeAdView =  findViewById(R.id.native_ad_view);
        headlineView = findViewById(R.id.ad_title);
        bodyView = findViewById(R.id.ad_description);
        imageView = findViewById(R.id.ad_image);
    }

    public void setStyles(TemplateStyle styles) { throw null; }

    public void setNativeAd(NativeAdContent nativeAd) {
        // The cast requires every ad passed in to be a NativeAdContentImpl; any other
        // implementation throws ClassCastException.
        NativeAdContentImpl ad = (NativeAdContentImpl) nativeAd;
        // The store value read here is not used
        try {
            ad.delegate.getStore();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        AdInfoInterface source = ad.delegate;
        String advertiser;
        // Each getter can throw RemoteException. A failure is logged and the value falls back to
        // null, so binding continues with the remaining fields.
        try {
            advertiser = source.getAdvertiser();
        } catch (RemoteException e) {
            AdLog.error("", e);
            advertiser = null;
        }
        String headline;
        try {
            headline = source.getHeadline();
        } catch (RemoteException e) {
            AdLog.error("", e);
            headline = null;
        }
        String body;
        try {
            body = source.getBody();
        } catch (RemoteException e) {
            AdLog.error("", e);
            body = null;
        }

        nativeAdView.setHeadlineView(headlineView);
        bodyView.setVisibility(View.VISIBLE);
        String store;
        try {
            store = source.getStore();
        } catch (RemoteException e) {
            AdLog.error("", e);
            store = null;
        }
        // The advertiser is fetched a second time here, separately from the earlier value.
        String currentAdvertiser = null;
        try {
            currentAdvertiser = source.getAdvertiser();
        } catch (RemoteException e) {
            AdLog.error("", e);
        }
        // bodyView is registered as the store view when a store exists and no advertiser does.
        // Otherwise it becomes the advertiser view when an advertiser exists. With neither, it
        // stays visible but is registered as neither. Example: store set and advertiser empty
        // picks the store view.
        if (!TextUtils.isEmpty(store) && TextUtils.isEmpty(currentAdvertiser)) {
            nativeAdView.setStoreView(bodyView);
        } else if (!TextUtils.isEmpty(advertiser)) {
            nativeAdView.setAdvertiserView(bodyView);
        }

        // The headline gets a fixed label prefix, and the span greys just that prefix, from 0 to
        // its length. SPAN_EXCLUSIVE_EXCLUSIVE keeps text added at either end from inheriting the
        // color.
        SpannableString adTag = new SpannableString(NotificationTypes.concat("광고 ", headline));
        adTag.setSpan(new ForegroundColorSpan(Color.parseColor("#9f9f9f")), 0, "광고 ".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        headlineView.setText(adTag);
        bodyView.setText(body);

        ChatRoomSheetListener icon = ad.icon;
        if (icon != null) {
            imageView.setVisibility(View.VISIBLE);
            // Glide is started only while the host Activity is alive, since Glide rejects a
            // destroyed Activity. The casts mean this view must sit in an Activity context.
            if (!((Activity)getContext()).isDestroyed() && !((Activity)getContext()).isFinishing()) {
                Glide.with(getContext()).load((Uri) icon.uri).into(imageView);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }
        // The ad is handed over last, after the headline and body views are registered, so the ad
        // view binds to them.
        nativeAdView.setNativeAd(nativeAd);
    }
}
