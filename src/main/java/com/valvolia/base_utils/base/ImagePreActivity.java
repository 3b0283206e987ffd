/*
 * initData reads both extras, fills the HackyViewPager with an ImagePagerAdapter and opens the
 * given page. onPhotoTapped closes the screen through ActivityUtils.finishActivity.
 */
package com.valvolia.base_utils.base;

import com.valvolia.base_utils.R;
import com.valvolia.base_utils.adapter.ImagePagerAdapter;
import com.valvolia.base_utils.app.ActivityUtils;
import com.valvolia.base_utils.bean.ImageInfo;
import com.valvolia.base_utils.view.HackyViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen preview of the images in extra IMAGE_INFO (an ArrayList of ImageInfo), opened at
 * extra CURRENT_ITEM; a swipe goes to the next image, a tap on an image closes the preview.
 */
public final class ImagePreActivity extends BaseActivity {
    public static final String IMAGE_INFO = "imageInfo";
    public static final String CURRENT_ITEM = "currentItem";

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_pre;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initData() {
        List<ImageInfo> imageInfos = (List<ImageInfo>) getIntent().getSerializableExtra(IMAGE_INFO);
        HackyViewPager viewPager = findViewById(R.id.view_pager);
        // A missing extra gives an empty list, so the pager shows nothing instead of failing.
        viewPager.setAdapter(new ImagePagerAdapter(this, imageInfos == null ? new ArrayList<>() : imageInfos));
        // CURRENT_ITEM defaults to 0, and ViewPager clamps a position past the last image to the
        // last page.
        viewPager.setCurrentItem(getIntent().getIntExtra(CURRENT_ITEM, 0));
    }

    public void onPhotoTapped() {
        ActivityUtils.finishActivity(this);
    }
}
