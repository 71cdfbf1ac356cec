/*
 * Loads a GIF into an ImageView from a URL found in a disk cache, a drawable resource id, or an
 * asset name, picked by the type string given to execute. Each constructor fills only the fields
 * its source needs, and setView must be called before execute, since each branch sets the image on
 * imageView. On a cache miss, an http address is passed to HttpUtil.downloadFile with the view and
 * cache.
 */
package com.example.gifloadlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

class ReadImageTask {
    //图片缓存读取类
    private DisklruImageChache mImageCache;

    //外部传进来的图片地址
    private String mUrl;

    //imageview控件
    private ImageView imageView;

    private Context mContext;

    /**
     * Stays 0 unless the drawable constructor is used, so execute("drawable") returns early.
     */
    private int drawable;

    private String name;

    //传入context,为了获取Resource对象
    public ReadImageTask(Context context, DisklruImageChache imageCache,
                         String url) {
        this.mUrl = url;
        this.mContext = context;
        mImageCache = imageCache;
    }

    public ReadImageTask(Context context, int drawable) {
        this.mContext = context;
        this.drawable = drawable;
    }

    public ReadImageTask(Context context, String name) {
        this.mContext = context;
        this.name = name;
    }


    // 设置要设置图片的控件
    public void setView(ImageView view) {
        this.imageView = view;
    }

    /**
     * Only "url", "drawable" and "assets" do anything; an empty or other type returns without
     * change, and a decode IOException is printed and leaves the view as it was.
     */
    public void execute(String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        switch (type) {
            case "url":
                if (mUrl == null || mUrl.isEmpty()) {
                    return;
                }
                // The key derived from the URL names the cache entry; an empty key stops the load.
                String fileName = Util.generateKey(mUrl);
                if (fileName.isEmpty()) {
                    return;
                }
                ImageEntity entity = mImageCache.getBitmap(fileName);

                if (entity != null) {
                    // A cached entry that is not a GIF sets nothing on the view.
                    if (entity.isGif()) {
                        try {
                            final GifDrawable gifDrawable = new GifDrawable(entity.getBytes());
                            imageView.setImageDrawable(gifDrawable);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    // Matches both http and https; on a cache miss any other address loads
                    // nothing.
                    if (mUrl.startsWith("http")) {
                        HttpUtil.downloadFile(mUrl, imageView, mImageCache);
                    }
                }
                break;
            case "drawable":
                if (drawable <= 0) {
                    return;
                }
                try {
                    GifDrawable gifDrawable = new GifDrawable(mContext
                            .getResources(), drawable);
                    imageView.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case "assets":
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                try {
                    GifDrawable gifDrawable = new GifDrawable(mContext
                            .getAssets(), name);
                    imageView.setImageDrawable(gifDrawable);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
        }

    }

}
