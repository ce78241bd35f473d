/*
 * Derives a MIME type from the extension at the end of a file name or URL. It strips any query and
 * fragment, then takes the text after the last dot of the final path segment. It asks the
 * platform's MimeTypeMap first, then a small built-in table of image, video and audio types, and
 * falls back to application/octet-stream.
 */
package cn.galretra.hangzhouwaizhuan.util;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * MIME type of a file from its name or address.
 */
public class FileTypeUtil {

    /**
     * The MIME type of the extension of url (query and fragment ignored), e.g. "image/jpeg" for
     * ".../a.jpg?x=1"; "application/octet-stream" when the extension is unknown.
     */
    public static String getMIMETypeFromUrl(String url) {
        String type = null;
        if (url != null) {
            String path = url;
            int cut = path.indexOf('?');
            if (cut >= 0) {
                path = path.substring(0, cut);
            }
            cut = path.indexOf('#');
            if (cut >= 0) {
                path = path.substring(0, cut);
            }
            int dot = path.lastIndexOf('.');
            if (dot >= 0 && dot < path.length() - 1 && path.lastIndexOf('/') < dot) {
                // Lower-cased with Locale.ROOT so "PHOTO.JPG" maps like "photo.jpg" whatever the
                // device language.
                String extension = path.substring(dot + 1).toLowerCase(Locale.ROOT);
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (type == null) {
                    type = guess(extension);
                }
            }
        }
        return type != null ? type : "application/octet-stream";
    }

    /**
     * Consulted only when MimeTypeMap has no entry; anything not listed gives null, which the
     * caller turns into application/octet-stream.
     */
    private static String guess(String extension) {
        switch (extension) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
                return "image/png";
            case "gif":
                return "image/gif";
            case "webp":
                return "image/webp";
            case "mp4":
                return "video/mp4";
            case "3gp":
                return "video/3gpp";
            case "mov":
                return "video/quicktime";
            case "mp3":
                return "audio/mpeg";
            default:
                return null;
        }
    }
}
