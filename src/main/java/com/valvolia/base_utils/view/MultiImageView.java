/*
 * Lays out a list of images as rows of three tiles, each loaded by URL and reporting clicks by
 * position. setList stores the list, sizes tiles from the static MAX_WIDTH shared by every
 * instance and rebuilds the children. onMeasure rebuilds once more when MAX_WIDTH was 0 and a
 * width becomes known. Built views are kept by position for getImageView.
 */
package com.valvolia.base_utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.valvolia.base_utils.R;
import com.valvolia.base_utils.app.CommonUtils;
import com.valvolia.base_utils.app.ScreenUtils;
import com.valvolia.base_utils.bean.FileInfo;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;

public final class MultiImageView extends LinearLayout {
    /**
     * Reads and writes MAX_WIDTH; a change affects every instance at its next setList.
     */
    public static final Companion Companion = new Companion();

    private OnItemClickListener mOnItemClickListener;

    /**
     * Rebuilt on each setList once a width is known; first-column and other tiles share a size,
     * only the others get a left gap, and rows fill the width.
     */
    private LinearLayout.LayoutParams onePicPara;
    private LinearLayout.LayoutParams moreParaColumnFirst;
    private LinearLayout.LayoutParams morePara;
    private LinearLayout.LayoutParams rowPara;

    /**
     * 最大宽度
     */
    private static int MAX_WIDTH = ScreenUtils.INSTANCE.getScreenWidth();
    /**
     * 九宫格图片的间隙
     */
    private final int pxImagePadding = ScreenUtils.INSTANCE.dp2px(3f);

    private int pxOneMaxWandH; // 单张图最大允许宽高

    private int pxMoreWandH = 0; // 多张图的宽高

    /**
     * The grid always uses three per row, since initView resets this to 3 on every build, whatever
     * span is set to.
     */
    private int maxPerRowCount = 3;//每行显示个数

    private int span = maxPerRowCount;

    /**
     * Filled by createImageView keyed by list position, so getImageView returns the view last
     * built for that position.
     */
    private final HashMap<Integer, ImageView> viewMap = new HashMap();

    private List<FileInfo> imagesList;

    public MultiImageView(@NonNull Context context) {
        super(context);
    }

    public MultiImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public final ImageView getImageView(int position) {
        return viewMap.get(position);
    }

    public final List<FileInfo> getList(){
        return imagesList;
    }

    public final void setSpan(int span){
        this.span = span;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only a zero width triggers this; the measured width goes into the shared static, so
        // later instances skip it, and the current list is laid out again with it.
        if (MAX_WIDTH == 0) {
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                if (imagesList != null && !imagesList.isEmpty()) {
                    setList(imagesList);
                }
            }
        }
    }

    /**
     * Only an EXACTLY spec yields its size; the other modes give 0, which leaves MAX_WIDTH
     * unchanged in onMeasure.
     */
    private final int measureWidth(int measureSpec) {
        int specMode = View.MeasureSpec.getMode(measureSpec);
        int specSize = View.MeasureSpec.getSize(measureSpec);
        int result = 0;
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                result = 0;
                break;
            case MeasureSpec.AT_MOST:
                result = Math.min(0, specSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }


    public final void setList(@Nullable List<FileInfo> list) throws IllegalArgumentException {
        // A null list is ignored and the current children stay.
        if (list == null) {
            return;
        }
        imagesList = list;
        if (MAX_WIDTH > 0) {
            // Tile side is the width less two gaps and two 14dp insets, divided by span; with
            // MAX_WIDTH 1080, a 9px gap, 42px per inset and span 3 it is (1080 - 18 - 84) / 3 =
            // 326, so tiles are 326 by 260 from the 4/5 ratio.
            pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2 - ScreenUtils.INSTANCE.dp2px( 14f) * 2) / span;
            pxOneMaxWandH = MAX_WIDTH * 2 / 3;
            initImageLayoutParams();
        }
        initView();
    }


    private void initImageLayoutParams() {
        onePicPara = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        moreParaColumnFirst = new LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH * 4 / 5);
        morePara = new LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH * 4 / 5);
        morePara.setMargins(pxImagePadding, 0, 0, 0);
        rowPara = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private final void initView() {
        setOrientation(LinearLayout.VERTICAL);
        this.removeAllViews();
        if (MAX_WIDTH == 0) {
            // With no width yet, only an empty View is added; onMeasure rebuilds the grid once a
            // width is known.
            addView(new View(this.getContext()));
        } else if (imagesList != null && !imagesList.isEmpty()) {
            if (imagesList.size() ==-1) {
                addView(createImageView(0, false));
            } else {
                int i = imagesList.size();
                maxPerRowCount = 3;
                // The row count rounds up: 7 images give 7/3 + 1 = 3 rows.
                int j = i/maxPerRowCount + (i%maxPerRowCount>0?1:0);

                for(int k = 0; k < j; ++k) {
                    LinearLayout rowLayout = new LinearLayout(this.getContext());
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setLayoutParams(rowPara);
                    if (k != 0) {
                        rowLayout.setPadding(0, pxImagePadding, 0, 0);
                    }

                    // Every row but the last holds three; the last holds the remainder, or three
                    // when the count divides evenly, so 7 images give rows of 3, 3 and 1.
                    int columnCount = maxPerRowCount;
                    if (i % maxPerRowCount != 0) {
                        columnCount = i % maxPerRowCount;
                    }

                    if (k != j - 1) {
                        columnCount = maxPerRowCount;
                    }

                    addView(rowLayout);
                    int position = k * maxPerRowCount;

                    for(int l = 0; l < columnCount; ++l) {
                        rowLayout.addView(createImageView(position + l, true));
                    }
                }
            }

        }
    }

    private final ImageView createImageView(int position, boolean isMultiImage) {
        FileInfo fileInfo = imagesList.get(position);

        ImageView imageView = new ColorFilterImageView(getContext());
        LayoutParams layoutParams;
        if (isMultiImage) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The first tile of each row takes the params without a left margin, so gaps fall only
            // between tiles.
            if (position % maxPerRowCount == 0) {
                layoutParams = moreParaColumnFirst;
            } else {
                layoutParams = morePara;
            }
        } else {
            imageView.setAdjustViewBounds(true); // 改变一下imageView的属性
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imageView.setMaxHeight(pxOneMaxWandH);
            int height = 500;
            float ratio = (float) 500 / 700;
            int width = pxOneMaxWandH;
            if (width >= 700) {
                width = pxMoreWandH;
                if (width <= 700) {
                    width = 700;
                } else {
                    height = (int) (width * ratio);
                }
            } else {
                height = (int) (width * ratio);
            }
            layoutParams = new LayoutParams(width, height);
        }

        imageView.setLayoutParams(layoutParams);
        // The id is the URL's hash, so two images with the same URL get the same id.
        imageView.setId(fileInfo.getUrl().hashCode());
        imageView.setOnClickListener(new ImageOnClickListener(position));
        imageView.setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color99));
        CommonUtils.loadImage(getContext(),fileInfo.getUrl(), imageView);
        viewMap.put(position, imageView);
        return imageView;
    }

    /**
     * The outer listener is read at click time, so setOnItemClickListener also reaches tiles built
     * earlier; with no listener a click does nothing.
     */
    private final class ImageOnClickListener implements OnClickListener {
        private final int position;

        public ImageOnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(@NotNull View view) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, position);
            }

        }
    }

    public final void setOnItemClickListener(@NotNull OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    public static final class Companion {

        public final int getMAX_WIDTH() {
            return MultiImageView.MAX_WIDTH;
        }

        public final void setMAX_WIDTH(int MAX_WIDTH) {
            MultiImageView.MAX_WIDTH = MAX_WIDTH;
        }
        // Prevent from creating an instance outside the class.
        private Companion() {
        }
    }

}
