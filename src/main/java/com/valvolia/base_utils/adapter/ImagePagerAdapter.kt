/*
 * A ViewPager adapter that builds one zoomable photo page per ImageInfo. Each page first shows a
 * bitmap that DefaultBitmapLoader returns at once: the big image, else the thumbnail, else a grey
 * colour. Glide then requests bigImageUrl into a ProgressImageTarget built from the page's
 * progress bar and PhotoView. setPrimaryItem records the page the pager treats as current, and
 * getImageView reads its PhotoView from that page. Taps on a photo go to the hosting
 * ImagePreActivity.
 */
package com.valvolia.base_utils.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.viewpager.widget.PagerAdapter

import com.bumptech.glide.Glide

import com.luck.picture.lib.photoview.OnPhotoTapListener
import com.luck.picture.lib.photoview.PhotoView
import com.valvolia.base_utils.R
import com.valvolia.base_utils.app.DefaultBitmapLoader
import com.valvolia.base_utils.base.ImagePreActivity
import com.valvolia.base_utils.bean.ImageInfo

class ImagePagerAdapter(
    private val context: Context,
    private val imageInfos: List<ImageInfo>
) :
    PagerAdapter(),
    OnPhotoTapListener {
    private var currentView: View? = null

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // The pager calls this whenever the primary page changes, so currentView always follows
        // the visible page.
        currentView = `object` as View
    }

    override fun getCount(): Int {
        return imageInfos.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(context).inflate(
            R.layout.image_pre_item, container, false
        )
        val pb = view.findViewById<ProgressBar>(R.id.pb)
        val imageView = view.findViewById<PhotoView>(R.id.pv)
        val info = imageInfos[position]
        imageView.setOnPhotoTapListener(this)
        // The loader's bitmap is set before the Glide request starts, so the page is not blank
        // while the full image loads.
        loadImage(info, imageView)

        Glide.with(context)
            .load(info.bigImageUrl)
            .into(ProgressImageTarget(pb, imageView, imageView))
        container.addView(view)
        // The inflated view is itself the key object, which is why isViewFromObject compares by
        // identity and destroyItem casts it back to View.
        return view
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun onPhotoTap(imageView: ImageView, x: Float, y: Float) {
        (context as ImagePreActivity).onPhotoTapped()
    }

    /**
     * Lookup order is big image first, then thumbnail, then a plain colour when neither returns a
     * bitmap.
     */
    private fun loadImage(info: ImageInfo, imageView: PhotoView) {
        var bitmap: Bitmap? = DefaultBitmapLoader.companion.instance.loadBitmap(info.bigImageUrl)
        if (bitmap == null)
            bitmap = DefaultBitmapLoader.companion.instance.loadBitmap(info.thumbnailUrl)
        if (bitmap == null)
            imageView.setImageResource(R.color.bar_grey_90)
        else
            imageView.setImageBitmap(bitmap)
    }

    fun getCurrentView(): View? {
        return currentView
    }

     fun getImageView(): ImageView {
        // Call only after the pager has set a primary item; while currentView is still null, the
        // !! throws.
        return currentView!!.findViewById<ImageView>(R.id.pv)
    }
}
