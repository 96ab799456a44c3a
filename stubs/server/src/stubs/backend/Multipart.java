/*
 * Stand-in for the app's backend (not part of the app): reads the multipart/form-data bodies that
 * the app's uploads send (report images, odometer photos) into the request's fields. A text part
 * becomes a field; a file part becomes {"file": name, "size": bytes} under its part name (a list
 * when the name repeats).
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILE = Pattern.compile("filename=\"([^\"]*)\"");

    private Multipart() {
    }

    static void read(byte[] body, String contentType, JsonObject into) {
        int b = contentType.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        // ISO-8859-1 keeps one char per byte, so file sizes are exact
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            Matcher name = NAME.matcher(headers);
            if (!name.find()) continue;
            Matcher file = FILE.matcher(headers);
            JsonElement value;
            if (file.find()) {
                JsonObject f = new JsonObject();
                f.addProperty("file", file.group(1));
                f.addProperty("size", content.length());
                f.addProperty("content", java.util.Base64.getEncoder().encodeToString(content.getBytes(StandardCharsets.ISO_8859_1)));
                value = f;
            } else {
                value = new JsonPrimitive(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            JsonElement old = into.get(name.group(1));
            if (old == null) {
                into.add(name.group(1), value);
            } else {
                JsonArray list = old.isJsonArray() ? old.getAsJsonArray() : new JsonArray();
                if (!old.isJsonArray()) list.add(old);
                list.add(value);
                into.add(name.group(1), list);
            }
        }
    }
}
