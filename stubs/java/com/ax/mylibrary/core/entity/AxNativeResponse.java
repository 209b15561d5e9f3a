// Stand-in for the ad SDK (com.ax.* with com.qq.e.comm.util.AdError), which no registry here
// serves: a plain stand-in written from the app's callers, not an ad network.
package com.ax.mylibrary.core.entity;

import android.view.View;
import android.view.ViewGroup;

import com.ax.mylibrary.core.listener.AxNativeADEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One native ad. The stand-in's ads are blank: empty title and description, no images.
 */
public class AxNativeResponse {

    private final String mTitle;
    private final String mDesc;
    private final ArrayList<String> mImageUrls;
    private AxNativeADEventListener mEventListener;

    public AxNativeResponse() {
        this("", "", new ArrayList<String>());
    }

    public AxNativeResponse(String title, String desc, List<String> imageUrls) {
        mTitle = title;
        mDesc = desc;
        mImageUrls = imageUrls != null ? new ArrayList<>(imageUrls) : new ArrayList<String>();
    }

    /** The image urls (an ArrayList). */
    public List<String> getImageUrl() {
        return mImageUrls;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDesc() {
        return mDesc;
    }

    /** Reports taps on {@code container} to {@code listener} as clicks. */
    public void setAxNativeADEventListener(ViewGroup container, AxNativeADEventListener listener) {
        mEventListener = listener;
        if (container != null) {
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mEventListener != null) {
                        mEventListener.onADClicked();
                    }
                }
            });
        }
    }
}
