package com.shop.hsz88.server;

import com.shop.hsz88.server.ApiServer.Auth;
import com.shop.hsz88.server.ApiServer.Bytes;
import com.shop.hsz88.server.ApiServer.Fail;
import com.shop.hsz88.server.ApiServer.Part;
import com.shop.hsz88.server.ApiServer.Request;

import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The file service: an upload (picture or video, a multipart "file" part) is kept in memory and
 * served back by this server at GET upload/{folder}/{name}, so the address that a reply gives
 * (the server's own URL + accessory.path + "/" + accessory.name) loads it. Other areas keep their
 * uploads through {@link #keep}.
 */
final class FileArea {

    private final ApiServer server;
    private int nextId = 90001;
    /** the accessory records of the kept files, by id (a form that names an upload by id finds it here) */
    final Map<Integer, Map<String, Object>> kept = new HashMap<>();

    FileArea(ApiServer server) {
        this.server = server;
        server.files = this;
    }

    void register() {
        server.route("POST", "honghu-file-service/ftp/upload", Auth.REQUIRED, this::upload);
        // the seed users' photos: placeholder pictures in stubs/server/data, held as their uploads
        for (Store.User u : server.store.users) {
            if (u.photo == null) continue;
            try {
                byte[] data = Files.readAllBytes(server.store.dir.resolve(u.photo.path).resolve(u.photo.name));
                hold((int) u.photo.id, u, u.photo.path, u.photo.name, "image/jpeg", data);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** getUpload: the "file" part, kept under the "folder" parameter (the app sends a time). */
    private Object upload(Request req) {
        Part file = null;
        for (Part part : req.files) {
            if ("file".equals(part.name)) file = part;
        }
        if (file == null || file.data.length == 0) throw new Fail(10001, "请选择要上传的文件");
        String folder = req.param("folder");
        return ApiServer.obj("accessory", keep(file, req.user, folder == null || folder.isEmpty() ? "files" : folder));
    }

    /**
     * Keeps a part and serves it from now on; answers the accessory record (UploadImaBean's
     * shape): id, user_id, name, path ("upload/{folder}"), ext, size, addTime.
     */
    Map<String, Object> keep(Part part, Store.User user, String folder) {
        int id = nextId++;
        String name = part.fileName == null ? "" : part.fileName.replaceAll("[^A-Za-z0-9_.-]", "_");
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "bin";
        name = id + "." + ext;
        String path = "upload/" + folder.replaceAll("[^A-Za-z0-9_-]", "_");
        return hold(id, user, path, name, part.type != null ? part.type : "application/octet-stream", part.data);
    }

    /** Serves the data at path/name from now on and records it under the id. */
    private Map<String, Object> hold(int id, Store.User user, String path, String name, String type, byte[] data) {
        nextId = Math.max(nextId, id + 1);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        server.route("GET", path + "/" + name, Auth.NONE, req -> new Bytes(type, data));
        Map<String, Object> accessory = ApiServer.obj("id", id, "user_id", user == null ? 0 : user.id, "name", name, "path", path,
                "width", 0, "height", 0, "ext", ext, "size", data.length,
                "addTime", System.currentTimeMillis(), "deleteStatus", 0);
        kept.put(id, accessory);
        return accessory;
    }

    /** the accessory record of a kept file, null when no file has this id */
    Map<String, Object> kept(int id) {
        return kept.get(id);
    }

    /** the address at which this server serves the user's photo, null when the user has none */
    String photo(Store.User u) {
        return u == null || u.photo == null ? null : url(u.photo.path, u.photo.name);
    }

    /** the address at which this server serves a kept file */
    String url(String path, String name) {
        return server.getUrl() + path + "/" + name;
    }
}
