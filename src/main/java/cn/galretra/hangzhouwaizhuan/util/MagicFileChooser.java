/*
 * Collects the URIs a picker returned, from ClipData for a multiple selection or else from the
 * single data URI, and turns each into a File. A file: URI is used as a path directly. A content:
 * URI is first queried for a readable _data path. Failing that, its stream is copied into a fresh
 * folder under the cache directory, named after the provider's display name. The files from the
 * latest onActivityResult call are kept for getChosenFiles.
 */
package cn.galretra.hangzhouwaizhuan.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Turns what a file picker returned (file: or content: addresses, one or several) into files
 * the app can read. Content that has no file of its own is copied into the app's cache folder.
 */
public class MagicFileChooser {

    private final Activity activity;
    /**
     * Never null: empty until a pick succeeds.
     */
    private File[] chosenFiles = new File[0];

    public MagicFileChooser(Activity activity) {
        this.activity = activity;
    }

    /**
     * Reads the picker's answer. True when the pick succeeded and at least one file was found;
     * the files are then in getChosenFiles.
     */
    public boolean onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        // Reset first, so a cancelled or failed pick does not leave the previous files behind.
        chosenFiles = new File[0];
        if (resultCode != Activity.RESULT_OK || data == null) {
            return false;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        // When ClipData is present its items are used and getData is ignored; items without a URI
        // are skipped.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<File> files = new ArrayList<>();
        for (Uri uri : uris) {
            File file = toFile(uri);
            // URIs that cannot be turned into a file are dropped, so the result is true if any one
            // of several succeeds.
            if (file != null) {
                files.add(file);
            }
        }
        chosenFiles = files.toArray(new File[0]);
        return chosenFiles.length > 0;
    }

    public File[] getChosenFiles() {
        return chosenFiles;
    }

    private File toFile(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath() != null ? new File(uri.getPath()) : null;
        }
        // Any other scheme, e.g. http, gives null.
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            return null;
        }
        ContentResolver resolver = activity.getContentResolver();
        String name = null;
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (dataIndex >= 0) {
                    String path = cursor.getString(dataIndex);
                    // The direct path is used only when the file there can be read; otherwise the
                    // content is copied.
                    if (path != null && new File(path).canRead()) {
                        return new File(path);
                    }
                }
                int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (nameIndex >= 0) {
                    name = cursor.getString(nameIndex);
                    if (name != null) {
                        // Only the last path segment of the display name is kept, and empty, "."
                        // and ".." are refused, so the copy stays inside its folder; e.g.
                        // "../x.pdf" becomes "x.pdf".
                        name = new File(name).getName();
                        if (name.isEmpty() || name.equals(".") || name.equals("..")) {
                            name = null;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Each copy gets its own folder named by System.nanoTime, so two picks with the same
        // display name do not overwrite each other.
        File dir = new File(new File(activity.getCacheDir(), "chosen"), Long.toString(System.nanoTime()));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Without a usable display name the copy is named chosen_ plus the current time in
        // milliseconds.
        File copy = new File(dir, name != null ? name : "chosen_" + System.currentTimeMillis());
        try {
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out;
            try {
                out = new FileOutputStream(copy);
            } catch (IOException e) {
                in.close();
                throw e;
            }
            try {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            } finally {
                // Both streams are closed whether the copy loop finishes or throws.
                in.close();
                out.close();
            }
            return copy;
        } catch (IOException | SecurityException e) {
            // IO failures and a provider refusing access both give null, so that URI is left out
            // of the chosen files.
            e.printStackTrace();
            return null;
        }
    }
}
