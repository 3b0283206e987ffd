/*
 * Glide image target that draws into an ImageView and drives a ProgressBar alongside it. The bar
 * is shown when a load starts and hidden once the drawable arrives or the load fails, so it never
 * stays up after either outcome.
 */
package com.valvolia.base_utils.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import com.luck.picture.lib.photoview.PhotoView;

public final class ProgressImageTarget extends DrawableImageViewTarget {
    final ProgressBar progressBar;
    final PhotoView photoView;

    ProgressImageTarget(ProgressBar progressBar, PhotoView photoView, ImageView imageView) {
        super(imageView);
        this.progressBar = progressBar;
        this.photoView = photoView;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        // super runs first, so the drawable is on the view before the progress bar disappears.
        super.onResourceReady(resource, transition);
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        this.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        // super applies the placeholder before the progress bar is shown.
        this.progressBar.setVisibility(View.VISIBLE);
    }
}
