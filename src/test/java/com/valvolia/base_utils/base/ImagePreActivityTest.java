/*
 * Two Robolectric tests of ImagePreActivity. The first opens two ImageInfo pages pointing at a
 * temp image file, starting at item 1. It waits until the current page's progress bar is gone and
 * its image is set, then taps the photo and expects the activity to finish once the double-tap
 * window has passed. The second feeds a picker result through onActivityResult. It expects the
 * registered file-select listener to receive one FileInfo per item, taking the compressed path for
 * compressed items.
 */
package com.valvolia.base_utils.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.valvolia.base_utils.R;
import com.valvolia.base_utils.adapter.ImagePagerAdapter;
import com.valvolia.base_utils.bean.FileInfo;
import com.valvolia.base_utils.bean.ImageInfo;
import com.valvolia.base_utils.view.HackyViewPager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImagePreActivityTest {

    /**
     * Bytes written into each temp file, so the pages load a real file from disk.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    private static String imageFile() throws Exception {
        // A new file per call; its absolute path serves as both fields of ImageInfo.
        File file = File.createTempFile("image", ".png");
        Files.write(file.toPath(), PNG);
        return file.getAbsolutePath();
    }

    @Test
    public void pagesLoadTheirImagesBehindAProgressBarAndATapCloses() throws Exception {
        String file = imageFile();
        ArrayList<ImageInfo> images = new ArrayList<>(Arrays.asList(new ImageInfo(file, file), new ImageInfo(file, file)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreActivity.class)
                .putExtra(ImagePreActivity.IMAGE_INFO, images).putExtra(ImagePreActivity.CURRENT_ITEM, 1);
        ImagePreActivity activity = Robolectric.buildActivity(ImagePreActivity.class, intent).setup().get();
        // Running the main looper lets work posted during setup run, so the adapter and the
        // current item are set.
        shadowOf(Looper.getMainLooper()).idle();
        HackyViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());

        View page = ((ImagePagerAdapter) pager.getAdapter()).getCurrentView();
        View progress = page.findViewById(R.id.pb);
        ImageView photo = page.findViewById(R.id.pv);
        // Loading finishes off the main thread; up to 100 rounds of 20 ms, about two seconds, each
        // running the main looper so the callback that hides the bar can run.
        for (int i = 0; i < 100 && progress.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, progress.getVisibility());
        assertNotNull(photo.getDrawable());

        long now = SystemClock.uptimeMillis();
        float x = photo.getWidth() / 2f, y = photo.getHeight() / 2f;
        // Down and up 10 ms apart at the centre form a single tap; the looper is advanced 10 ms
        // past the double-tap timeout so a handler waiting to rule out a second tap has run.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 10));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void picturesPickedOnAScreenReachItsListenerCompressedOnesByTheirCompressedFile() throws Exception {
        String file = imageFile();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImagePreActivity.class)
                .putExtra(ImagePreActivity.IMAGE_INFO, new ArrayList<>(Arrays.asList(new ImageInfo(file, file))));
        ImagePreActivity activity = Robolectric.buildActivity(ImagePreActivity.class, intent).setup().get();
        List<FileInfo> picked = new ArrayList<>();
        // The listener receives the whole list at once, so picked::addAll collects every item.
        activity.setFileSelectListener(picked::addAll);

        LocalMedia plain = new LocalMedia();
        plain.setPath("/photos/a.jpg");
        LocalMedia compressed = new LocalMedia();
        compressed.setPath("/photos/b.jpg");
        compressed.setCompressed(true);
        compressed.setCompressPath("/cache/b.jpg");
        activity.onActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra("extra_result_media", new ArrayList<>(Arrays.asList(plain, compressed))));
        assertEquals(Arrays.asList(new FileInfo("/photos/a.jpg"), new FileInfo("/cache/b.jpg")), picked);
    }
}
