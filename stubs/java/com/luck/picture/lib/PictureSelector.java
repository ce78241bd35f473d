// Stand-in for PictureSelector (com.luck.picture.lib): picks pictures and videos through the system gallery and camera apps.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds each result from the static pending request and the returned Uri, ClipData or camera
 * file, not from the Intent's extras as the library does. obtainMultipleResult therefore gives an
 * empty list unless a pick was started through this class earlier in the same process. The picks
 * come from the system apps, as the library's own album screen is absent.
 */
public final class PictureSelector {

    private static final String TAG = "PictureSelector";

    /** The last started pick, read back when its result arrives. */
    static PictureSelectionModel pending;
    private static Context appContext;

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.requireActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, fragment, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, fragment, mimeType, true);
    }

    /**
     * The media in a gallery or camera result. Each new item is copied into the cache folder (its
     * androidQToPath) on the calling thread, and cropped when the pick asked for it. A gallery
     * result lists the earlier selection first, then the new picks, up to maxSelectNum; a camera
     * result holds only the new shot.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        ArrayList<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel request = pending;
        if (appContext == null || request == null) {
            return result;
        }
        boolean video = request.mimeType == PictureMimeType.ofVideo();
        List<Uri> uris = new ArrayList<>();
        if (data != null && data.getClipData() != null) {
            ClipData clip = data.getClipData();
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        } else if (request.camera && request.cameraOutput != null) {
            uris.add(request.cameraOutput);
        }
        int max = request.selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, request.maxSelectNum);
        if (!request.camera && request.selectionMode != PictureConfig.SINGLE) {
            for (LocalMedia media : request.selection) {
                if (result.size() < max) {
                    result.add(media);
                }
            }
        }
        for (Uri uri : uris) {
            if (result.size() >= max) {
                break;
            }
            Uri mediaUri = toMediaStoreUri(uri);
            if (contains(result, mediaUri.toString())) {
                continue;
            }
            File copy = copyToCache(uri, video);
            if (copy != null) {
                result.add(new LocalMedia(mediaUri.toString(), copy.getAbsolutePath(), crop(request, copy)));
            }
        }
        if (uris.isEmpty() && request.camera && !video && data != null
                && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // The camera app kept only a small preview, returned in the result itself.
            File copy = saveBitmap((Bitmap) data.getExtras().get("data"), PictureFileUtils.IMAGE_PREFIX);
            if (copy != null) {
                result.add(new LocalMedia(Uri.fromFile(copy).toString(), copy.getAbsolutePath(), crop(request, copy)));
            }
        }
        return result;
    }

    private static boolean contains(List<LocalMedia> list, String path) {
        for (LocalMedia media : list) {
            if (path.equals(media.getPath())) {
                return true;
            }
        }
        return false;
    }

    /** A media document Uri (image:12, video:34) becomes the matching MediaStore Uri ending in the id. */
    private static Uri toMediaStoreUri(Uri uri) {
        try {
            if (DocumentsContract.isDocumentUri(appContext, uri)
                    && "com.android.providers.media.documents".equals(uri.getAuthority())) {
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if (split.length == 2) {
                    long id = Long.parseLong(split[1]);
                    if ("image".equals(split[0])) {
                        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                    }
                    if ("video".equals(split[0])) {
                        return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                    }
                }
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "not a media document: " + uri, e);
        }
        return uri;
    }

    private static File copyToCache(Uri uri, boolean video) {
        String type = appContext.getContentResolver().getType(uri);
        String extension = type == null ? MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (extension == null || extension.isEmpty()) {
            extension = video ? "mp4" : "jpg";
        }
        File target = newCacheFile(video ? PictureFileUtils.VIDEO_PREFIX : PictureFileUtils.IMAGE_PREFIX, extension);
        try (InputStream in = appContext.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[64 * 1024];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return target;
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "cannot copy " + uri, e);
            target.delete();
            return null;
        }
    }

    /** Centre crop of the picture to the asked aspect ratio, scaled down to fit cropWH; null when no crop was asked. */
    private static String crop(PictureSelectionModel request, File picture) {
        // The library lets the user adjust the crop on its own crop screen, while here the crop is
        // worked out with no user step: 4000x3000 at aspect 1:1 has 4000*1 > 3000*1, so the width
        // becomes 3000 and the middle 3000x3000 is kept, starting 500 pixels from the left.
        if (!request.enableCrop || request.mimeType == PictureMimeType.ofVideo()) {
            return null;
        }
        Bitmap source = BitmapFactory.decodeFile(picture.getAbsolutePath());
        if (source == null) {
            return null;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        if (request.aspectX > 0 && request.aspectY > 0) {
            if (width * request.aspectY > height * request.aspectX) {
                width = height * request.aspectX / request.aspectY;
            } else {
                height = width * request.aspectY / request.aspectX;
            }
        }
        Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
        if (request.cropWidth > 0 && request.cropHeight > 0) {
            float scale = Math.min(1f, Math.min(request.cropWidth / (float) width, request.cropHeight / (float) height));
            if (scale < 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, (int) (width * scale)), Math.max(1, (int) (height * scale)), true);
            }
        }
        File file = saveBitmap(cropped, PictureFileUtils.CROP_PREFIX);
        return file == null ? null : file.getAbsolutePath();
    }

    private static File saveBitmap(Bitmap bitmap, String prefix) {
        File target = newCacheFile(prefix, "jpg");
        try (OutputStream out = new FileOutputStream(target)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return target;
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + target, e);
            target.delete();
            return null;
        }
    }

    private static File newCacheFile(String prefix, String extension) {
        File dir = PictureFileUtils.cacheDir(appContext);
        File file;
        int n = 0;
        do {
            file = new File(dir, prefix + System.currentTimeMillis() + "_" + (n++) + "." + extension);
        } while (file.exists());
        return file;
    }
}
