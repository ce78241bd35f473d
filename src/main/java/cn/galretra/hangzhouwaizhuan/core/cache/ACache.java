/*
 * Every entry is one file in cacheDir, named by the MD5 hex of its key. Each typed put turns its
 * value into bytes and hands them to write, which puts a header "@ttl:<expiry>;" in front of the
 * bytes, writes everything to a ".tmp" file and renames that over the entry. Each typed get goes
 * through read, which removes the header and checks the expiry. get hands out one instance per
 * absolute folder path, and write, read, remove and clear all synchronize on that instance.
 */
package cn.galretra.hangzhouwaizhuan.core.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

/**
 * Key/value cache kept in files under the app's cache folder (cacheDir/ACache): strings,
 * Serializable objects, bitmaps and bytes, each with an optional time to live in seconds. An
 * entry whose time is up reads as null and is deleted.
 */
public class ACache {

    /**
     * These times are in seconds, the unit of every saveTime argument.
     */
    public static final int TIME_HOUR = 60 * 60;
    public static final int TIME_DAY = TIME_HOUR * 24;

    /**
     * Keyed by absolute path, so repeated get calls for one folder share an instance and its lock.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();

    /** Start of the header of every entry: "@ttl:<expiry millis, -1 for good>;" */
    private static final byte[] TTL_MARK = "@ttl:".getBytes(StandardCharsets.US_ASCII);

    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // The result of mkdirs is not checked here; write makes the folder again if it is missing.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public static ACache get(Context ctx) {
        return get(ctx, "ACache");
    }

    public static ACache get(Context ctx, String cacheName) {
        return get(new File(ctx.getApplicationContext() != null ? ctx.getApplicationContext().getCacheDir() : ctx.getCacheDir(), cacheName));
    }

    public static ACache get(File cacheDir) {
        synchronized (INSTANCES) {
            String key = cacheDir.getAbsolutePath();
            ACache cache = INSTANCES.get(key);
            if (cache == null) {
                cache = new ACache(cacheDir);
                INSTANCES.put(key, cache);
            }
            return cache;
        }
    }

    // ---- String ----

    public void put(String key, String value) {
        // A time of -1 means the entry has no expiry.
        put(key, value, -1);
    }

    /**
     * Keeps value for saveTime seconds (-1 or 0: for good).
     */
    public void put(String key, String value, int saveTime) {
        // A null value removes the key instead of storing anything.
        if (value == null) {
            remove(key);
            return;
        }
        // The text is stored as UTF-8, the same charset getAsString decodes with.
        write(key, value.getBytes(StandardCharsets.UTF_8), saveTime);
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    // ---- Serializable ----

    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    public void put(String key, Serializable value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            // Closing flushes the object stream's buffered bytes into the array before it is read.
            // If an IOException occurs, nothing is written and any older entry stays.
            out.close();
            write(key, bytes.toByteArray(), saveTime);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data));
            try {
                // The result is untyped, so the caller must cast it to the type that was stored.
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Not an object written by put(String, Serializable), or a class that changed.
            return null;
        }
    }

    // ---- Bitmap ----

    public void put(String key, Bitmap value) {
        put(key, value, -1);
    }

    public void put(String key, Bitmap value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // PNG is lossless, so the bitmap reads back with the same pixels.
        value.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        write(key, bytes.toByteArray(), saveTime);
    }

    public Bitmap getAsBitmap(String key) {
        byte[] data = read(key);
        // decodeByteArray gives null if the stored bytes are not an image.
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    // ---- bytes ----

    public void put(String key, byte[] value) {
        put(key, value, -1);
    }

    public void put(String key, byte[] value, int saveTime) {
        if (value == null) {
            remove(key);
            return;
        }
        write(key, value, saveTime);
    }

    public byte[] getAsBinary(String key) {
        return read(key);
    }

    // ---- housekeeping ----

    public boolean remove(String key) {
        synchronized (this) {
            // Returns false when there was no such entry.
            return file(key).delete();
        }
    }

    /**
     * Deletes every entry.
     */
    public void clear() {
        synchronized (this) {
            // Every file in the folder is deleted, including any leftover ".tmp" files. listFiles
            // returns null when the folder is missing.
            File[] files = cacheDir.listFiles();
            if (files != null) {
                for (File f : files) {
                    f.delete();
                }
            }
        }
    }

    /**
     * The file that holds key.
     */
    public File file(String key) {
        // A null key is hashed as the text "null".
        return new File(cacheDir, fileName(key));
    }

    private void write(String key, byte[] data, int saveTime) {
        synchronized (this) {
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            File target = file(key);
            // The temp file is in the same folder, so the rename only moves it within that
            // directory and readers never see a half-written entry under the key's name.
            File tmp = new File(cacheDir, target.getName() + ".tmp");
            FileOutputStream out = null;
            try {
                out = new FileOutputStream(tmp);
                // 1000L keeps the multiplication in long. Example: 30 * TIME_DAY = 2,592,000 s,
                // which is 2,592,000,000 ms and past the int range. Any saveTime of 0 or less
                // becomes -1.
                long expiry = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : -1;
                out.write(TTL_MARK);
                // For example the header "@ttl:1700000060000;" or "@ttl:-1;" comes right before
                // the data.
                out.write((expiry + ";").getBytes(StandardCharsets.US_ASCII));
                out.write(data);
                out.close();
                // Clearing the reference stops the finally block from closing the stream a second
                // time.
                out = null;
                // If the rename fails, for example when the target cannot be replaced, the old
                // file is deleted and the rename is tried once more.
                if (!tmp.renameTo(target)) {
                    target.delete();
                    tmp.renameTo(target);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // On failure the temp file is removed and the previous entry, if any, is left as
                // it was.
                tmp.delete();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    private byte[] read(String key) {
        synchronized (this) {
            File f = file(key);
            if (!f.exists()) {
                return null;
            }
            byte[] all;
            try {
                FileInputStream in = new FileInputStream(f);
                try {
                    // The buffer is sized to the file length so it does not need to grow while
                    // reading.
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream((int) f.length());
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        bytes.write(buf, 0, n);
                    }
                    all = bytes.toByteArray();
                } finally {
                    in.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            // Data without the header is returned whole.
            if (!startsWithMark(all)) {
                return all;
            }
            int end = -1;
            // The first ';' after the mark ends the header. The expiry digits contain no ';', so
            // any ';' in the data itself comes later.
            for (int i = TTL_MARK.length; i < all.length; i++) {
                if (all[i] == ';') {
                    end = i;
                    break;
                }
            }
            if (end < 0) {
                return all;
            }
            long expiry;
            try {
                expiry = Long.parseLong(new String(all, TTL_MARK.length, end - TTL_MARK.length, StandardCharsets.US_ASCII));
            } catch (NumberFormatException e) {
                return all;
            }
            // -1 never expires. Example: expiry T + 60000 read at T + 60001 deletes the file and
            // gives null.
            if (expiry > 0 && System.currentTimeMillis() > expiry) {
                f.delete();
                return null;
            }
            // The data is everything after the ';'. Example: "@ttl:-1;" puts end at 7, so a
            // 10-byte file gives 2 bytes of data.
            byte[] data = new byte[all.length - end - 1];
            System.arraycopy(all, end + 1, data, 0, data.length);
            return data;
        }
    }

    private static boolean startsWithMark(byte[] data) {
        if (data.length < TTL_MARK.length) {
            return false;
        }
        for (int i = 0; i < TTL_MARK.length; i++) {
            if (data[i] != TTL_MARK[i]) {
                return false;
            }
        }
        return true;
    }

    private static String fileName(String key) {
        try {
            // The MD5 digest gives a fixed 32-character name whatever the key holds. If MD5 cannot
            // be used, the decimal hashCode of the key is the name instead.
            byte[] digest = MessageDigest.getInstance("MD5").digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, high nibble first; & 0xF drops the
                // sign. Example: byte 0xA3 (-93) gives "a3".
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (Exception e) {
            return String.valueOf(String.valueOf(key).hashCode());
        }
    }
}
