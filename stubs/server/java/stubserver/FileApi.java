// Stand-in for the news server's file hosts (OSS/CDN and H5 pages): pictures, article files, the detail template zip, uploads (whole or in OSS multipart steps), the country list and H5 pages.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import static stubserver.Store.i;
import static stubserver.Store.s;

/**
 * /files/img/NAME    a picture drawn for the name (the same name gives the same picture)
 * /files/article/ID.js, /files/paper/ID.js    an article file ("var gArticleJson = {...}")
 * /files/template/NAME.zip    the news detail template built from the seed's template files
 * /files/apk/NAME.apk    the update package of the version that the config (androidVer) announces
 * /files/oss/PATH, /files/upload/NAME    files the app uploaded (PUT or POST stores, GET serves)
 * /files/oss/PATH?uploads, ?partNumber=N&uploadId=ID, ?uploadId=ID    an OSS multipart upload of bucket "files", answered
 *     in OSS's XML: POST ?uploads begins it, PUT a part keeps it (its ETag in the header), GET lists the parts kept,
 *     POST with the parts list joins them in that order into the file
 * ...?x-oss-process=image/info    the size and format of a picture, as OSS answers it
 * /global/config/country-code.json    country calling codes
 * /h5/...    the H5 pages the server's data links to (link articles, ads, services)
 */
class FileApi implements NewsServer.Api {
    private final Store store;
    /** Multipart uploads begun and not completed: upload id → part number → bytes. */
    private final Map<String, TreeMap<Integer, byte[]>> multiparts = new HashMap<>();

    FileApi(Store store) {
        this.store = store;
    }

    @Override
    public String[] paths() {
        return new String[]{"/files/", "/global/config/country-code.json", "/h5/"};
    }

    @Override
    public Object handle(String endpoint, Req req) throws IOException {
        synchronized (store) {
            if (endpoint.equals("/global/config/country-code.json")) {
                return store.seed.getAsJsonArray("countries");
            }
            if (endpoint.startsWith("/h5/")) {
                return page(endpoint.substring(4));
            }
            String name = endpoint.substring("/files/".length());
            if (name.startsWith("oss/") && (req.params.containsKey("uploads") || req.params.containsKey("uploadId"))) {
                return multipart(name, req);
            }
            if (name.startsWith("oss/") && ("PUT".equals(req.method) || "POST".equals(req.method))) {
                byte[] data = req.uploads.isEmpty() ? req.body : req.uploads.get(0).data;
                store.files.put(name, data);
                return Store.obj("success", true, "url", store.base + "files/" + name);
            }
            if ("image/info".equals(req.str("x-oss-process"))) {
                return imageInfo(store.files.containsKey(name) ? store.files.get(name) : name.startsWith("img/") ? picture(name) : null);
            }
            if (store.files.containsKey(name)) {
                return new NewsServer.Raw(type(name), store.files.get(name));
            }
            if (name.startsWith("img/")) {
                return new NewsServer.Raw("image/png", picture(name));
            }
            if (name.startsWith("article/") && name.endsWith(".js")) {
                JsonObject a = store.article(number(name));
                return a == null ? null : new NewsApi(store).articleJs(a);
            }
            if (name.startsWith("paper/") && name.endsWith(".js")) {
                JsonObject pa = new NewsApi(store).paperArticle(number(name));
                if (pa == null) {
                    return null;
                }
                JsonObject o = Store.obj("fileId", i(pa, "id"), "title", s(pa, "title"), "content", s(pa, "content"), "version", 1);
                return new NewsServer.Raw("application/javascript;charset=UTF-8",
                        ("var gArticleJson = " + NewsServer.GSON.toJson(o)).getBytes(StandardCharsets.UTF_8));
            }
            if (name.startsWith("template/") && name.endsWith(".zip")) {
                return new NewsServer.Raw("application/zip", template());
            }
            if (name.startsWith("apk/") && name.endsWith(".apk")) {
                return new NewsServer.Raw("application/vnd.android.package-archive", updatePackage());
            }
            return null;
        }
    }

    /** One step of an OSS multipart upload of the object NAME; null (404) for an upload id that was not begun. */
    private Object multipart(String name, Req req) throws IOException {
        String head = "<Bucket>files</Bucket><Key>" + esc(name) + "</Key>";
        if (req.params.containsKey("uploads")) {
            String id = md5(("files/" + name + "/" + store.newId()).getBytes(StandardCharsets.UTF_8));
            multiparts.put(id, new TreeMap<>());
            return xml("InitiateMultipartUploadResult", head + "<UploadId>" + id + "</UploadId>");
        }
        String id = req.str("uploadId");
        TreeMap<Integer, byte[]> parts = multiparts.get(id);
        if (parts == null) {
            return null;
        }
        if ("PUT".equals(req.method)) {
            parts.put(req.num("partNumber", 0), req.body);
            NewsServer.Raw r = new NewsServer.Raw("application/xml", new byte[0]);
            r.headers.put("ETag", Collections.singletonList("\"" + md5(req.body) + "\""));
            return r;
        }
        if ("GET".equals(req.method)) {
            StringBuilder sb = new StringBuilder(head + "<UploadId>" + id + "</UploadId><IsTruncated>false</IsTruncated>");
            for (Map.Entry<Integer, byte[]> e : parts.entrySet()) {
                sb.append("<Part><PartNumber>").append(e.getKey()).append("</PartNumber><ETag>\"").append(md5(e.getValue()))
                        .append("\"</ETag><Size>").append(e.getValue().length).append("</Size></Part>");
            }
            return xml("ListPartsResult", sb.toString());
        }
        // POST: the parts named in the body, in their order, make the file
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        Matcher m = Pattern.compile("<PartNumber>(\\d+)</PartNumber>").matcher(new String(req.body, StandardCharsets.UTF_8));
        while (m.find()) {
            byte[] part = parts.get(Integer.valueOf(m.group(1)));
            if (part == null) {
                return null;
            }
            file.write(part);
        }
        multiparts.remove(id);
        store.files.put(name, file.toByteArray());
        return xml("CompleteMultipartUploadResult", "<Location>" + esc(store.base + "files/" + name) + "</Location>" + head
                + "<ETag>\"" + md5(file.toByteArray()) + "\"</ETag>");
    }

    private static NewsServer.Raw xml(String root, String body) {
        return new NewsServer.Raw("application/xml", ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + root + ">" + body + "</" + root + ">")
                .getBytes(StandardCharsets.UTF_8));
    }

    /** The data's MD5 in upper-case hex, as OSS writes its ETags. */
    private static String md5(byte[] data) {
        return Store.md5(data).toUpperCase();
    }

    private static int number(String name) {
        try {
            return Integer.parseInt(name.substring(name.indexOf('/') + 1, name.lastIndexOf('.')));
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static String type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) {
            return "image/png";
        } else if (n.endsWith(".jpg") || n.endsWith(".jpeg")) {
            return "image/jpeg";
        } else if (n.endsWith(".gif")) {
            return "image/gif";
        } else if (n.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    /** The OSS image info of a picture: {"FileSize":{"value":..},"Format":..,"ImageHeight":..,"ImageWidth":..}; null (404) for none. */
    private static JsonObject imageInfo(byte[] data) throws IOException {
        BufferedImage img = data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
        if (img == null) {
            return null;
        }
        JsonObject o = new JsonObject();
        o.add("FileSize", Store.obj("value", String.valueOf(data.length)));
        o.add("Format", Store.obj("value", data.length > 3 && data[1] == 'P' && data[2] == 'N' ? "png" : "jpg"));
        o.add("ImageHeight", Store.obj("value", String.valueOf(img.getHeight())));
        o.add("ImageWidth", Store.obj("value", String.valueOf(img.getWidth())));
        return o;
    }

    /** A 320×180 picture in a colour taken from the name, with a lighter band, so each address shows its own picture. */
    private static byte[] picture(String name) throws IOException {
        int h = name.hashCode();
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color c = new Color((h >> 16) & 0xff, (h >> 8) & 0xff, h & 0xff);
        g.setColor(c);
        g.fillRect(0, 0, 320, 180);
        g.setColor(c.brighter());
        g.fillRect(0, 120, 320, 60);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private byte[] template() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (Map.Entry<String, JsonElement> e : store.seed.getAsJsonObject("template").entrySet()) {
                zip.putNextEntry(new ZipEntry(e.getKey()));
                zip.write(e.getValue().getAsString().getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out.toByteArray();
    }

    /** The update package: a zip (as an APK is) naming the announced version and its notes. */
    private byte[] updatePackage() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("assets/version.txt"));
            zip.write((s(store.config, "androidVer") + "\n" + s(store.config, "androidDes") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }

    /** An H5 page: a link article shows its title and abstract; other pages show the item they name. */
    private NewsServer.Raw page(String path) {
        String title = "杭州外专";
        String body = "";
        String[] parts = path.split("/");
        if (parts.length == 2 && parts[0].equals("link")) {
            JsonObject a = store.article(number("x/" + parts[1] + ".h"));
            if (a != null) {
                title = s(a, "title");
                body = s(a, "abstract");
            }
        } else if (parts.length == 2 && parts[0].equals("ad")) {
            for (JsonElement e : store.config.getAsJsonArray("adv")) {
                if (String.valueOf(i(e.getAsJsonObject(), "advID")).equals(parts[1])) {
                    title = s(e.getAsJsonObject(), "title");
                }
            }
        } else {
            for (JsonObject c : store.columns) {
                if (s(c, "linkUrl").endsWith("h5/" + path)) {
                    title = s(c, "columnName");
                }
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h1>"
                + esc(title) + "</h1><p>" + esc(body) + "</p></body></html>";
        return new NewsServer.Raw("text/html;charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
