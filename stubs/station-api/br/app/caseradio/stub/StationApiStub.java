/*
 * Stub of the station's API server, for runs and tests on this machine only: binds 127.0.0.1 on
 * the given port and serves the endpoints of the app's network/services. GET /v1/carga/lista
 * answers the station data of carga.json beside this file ("{base}" there becomes this server's
 * address); posted mural messages, profiles and tokens are kept in memory and listed back; bad
 * input answers a non-2xx status with {status_code, status_message}. /media/ serves
 * placeholder images and media.
 */
package br.app.caseradio.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class StationApiStub {
    private final HttpServer server;
    private final String carga;
    private final Gson gson = new Gson();
    private final List<JsonObject> mural = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonObject> profiles = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<JsonObject> tokens = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, byte[]> uploads = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    public StationApiStub(int port, Path dataFile) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        carga = new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8);
        // A thread per exchange: the radio stream keeps one busy while the app goes on calling.
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                answer(exchange, 500, error(500, "Erro no servidor: " + e.getMessage()));
            }
        });
    }

    /** The data file in the folder of this source file, from the project's root. */
    public static StationApiStub start(int port) throws IOException {
        StationApiStub stub = new StationApiStub(port, Paths.get("stubs/station-api/carga.json"));
        stub.server.start();
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Profiles by userecode, as saved and updated. */
    public Map<String, JsonObject> profiles() {
        return profiles;
    }

    public List<JsonObject> tokens() {
        return tokens;
    }

    /** The paths asked for, in order. */
    public List<String> requests() {
        return requests;
    }

    /** Uploaded audio files by their file name. */
    public Map<String, byte[]> uploads() {
        return uploads;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String[] parts = path.split("/");
        requests.add(path);
        if (method.equals("GET") && path.equals("/v1/carga/lista")) {
            answer(exchange, 200, carga.replace("{base}", baseUrl()));
        } else if (method.equals("GET") && path.equals("/v1/mural/lista")) {
            JsonObject list = new JsonObject();
            synchronized (mural) {
                List<JsonObject> rows = new ArrayList<>(mural);
                Collections.reverse(rows);
                list.add("rows", gson.toJsonTree(rows));
            }
            answer(exchange, 200, list.toString());
        } else if (method.equals("POST") && path.startsWith("/v1/mural/create/text/") && parts.length == 6) {
            String text = json(body).has("msg_text") ? json(body).get("msg_text").getAsString() : "";
            if (text.trim().isEmpty()) {
                answer(exchange, 400, error(400, "A mensagem está vazia."));
                return;
            }
            mural.add(message(parts[5], false, text));
            answer(exchange, 200, "{\"message\":\"Mensagem recebida!\"}");
        } else if (method.equals("POST") && path.startsWith("/v1/mural/create/audio/") && parts.length == 6) {
            byte[] audio = part(exchange, body, "arquivo");
            if (audio == null) {
                answer(exchange, 400, error(400, "Faltou o arquivo de áudio."));
                return;
            }
            String name = UUID.randomUUID() + ".aac";
            uploads.put(name, audio);
            mural.add(message(parts[5], true, baseUrl() + "/media/mural/" + name));
            answer(exchange, 200, "{\"message\":\"Áudio recebido!\"}");
        } else if (method.equals("POST") && path.equals("/v1/profile/save")) {
            JsonObject post = json(body);
            if (!post.has("userecode") || post.get("userecode").isJsonNull()) {
                answer(exchange, 400, error(400, "Usuário sem código."));
                return;
            }
            JsonObject profile = profiles.computeIfAbsent(post.get("userecode").getAsString(), k -> new JsonObject());
            profile.addProperty("uuid", "perfil-" + post.get("userecode").getAsString());
            post.entrySet().forEach(e -> profile.add(e.getKey(), e.getValue()));
            answer(exchange, 200, profile.toString());
        } else if (method.equals("PUT") && path.equals("/v1/profile/update")) {
            JsonObject post = json(body);
            if (!post.has("userecode") || post.get("userecode").isJsonNull()) {
                answer(exchange, 400, error(400, "Usuário sem código."));
                return;
            }
            JsonObject profile = profiles.computeIfAbsent(post.get("userecode").getAsString(), k -> new JsonObject());
            post.entrySet().forEach(e -> profile.add(e.getKey(), e.getValue()));
            answer(exchange, 200, post.toString());
        } else if (method.equals("POST") && path.equals("/v1/notificacao/save/token")) {
            JsonObject post = json(body);
            if (!post.has("token") || post.get("token").getAsString().isEmpty()) {
                answer(exchange, 400, error(400, "Token vazio."));
                return;
            }
            tokens.add(post);
            answer(exchange, 200, post.toString());
        } else if (method.equals("GET") && path.startsWith("/media/")) {
            media(exchange, path.substring("/media/".length()));
        } else {
            answer(exchange, 404, error(404, "Caminho desconhecido: " + method + " " + path));
        }
    }

    private JsonObject message(String usercode, boolean audio, String text) {
        Date now = new Date();
        JsonObject profile = profiles.get(usercode);
        JsonObject m = new JsonObject();
        m.addProperty("uuid", UUID.randomUUID().toString());
        m.addProperty("usuario_uuid", usercode);
        m.addProperty("usuario_nome", profile != null && profile.has("user_nome") ? profile.get("user_nome").getAsString() : "Ouvinte");
        m.addProperty("usuario_email", profile != null && profile.has("user_email") ? profile.get("user_email").getAsString() : "");
        m.addProperty("usuario_perfil", profile != null && profile.has("url_img") ? profile.get("url_img").getAsString() : baseUrl() + "/media/ouvinte.png");
        m.addProperty("endereco_format", profile != null && profile.has("cidade") ? profile.get("cidade").getAsString() : " ");
        m.addProperty("is_audio", audio);
        m.addProperty("msg_text", text);
        m.addProperty("criado", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(now));
        m.addProperty("criado_format", new SimpleDateFormat("dd/MM HH:mm").format(now));
        m.addProperty("modificado", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS").format(now));
        return m;
    }

    private static JsonObject json(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8);
        return text.isBlank() ? new JsonObject() : new JsonParser().parse(text).getAsJsonObject();
    }

    /** The bytes of the multipart part with the given name, or null. */
    private static byte[] part(HttpExchange exchange, byte[] body, String name) {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.contains("boundary=")) return null;
        byte[] boundary = ("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String raw = new String(body, StandardCharsets.ISO_8859_1);
        String marker = new String(boundary, StandardCharsets.ISO_8859_1);
        for (String section : raw.split(java.util.regex.Pattern.quote(marker))) {
            int headersEnd = section.indexOf("\r\n\r\n");
            if (headersEnd < 0) continue;
            if (!section.substring(0, headersEnd).contains("name=\"" + name + "\"")) continue;
            String content = section.substring(headersEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private void media(HttpExchange exchange, String name) throws IOException {
        byte[] bytes;
        String type;
        if (name.endsWith(".png")) {
            bytes = png(name.hashCode());
            type = "image/png";
        } else if (name.endsWith(".wav")) {
            bytes = wav();
            type = "audio/wav";
        } else if (name.endsWith(".m3u8")) {
            bytes = "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\nstudio0.ts\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8);
            type = "application/vnd.apple.mpegurl";
        } else if (name.endsWith(".ts")) {
            bytes = new byte[188 * 4];
            for (int i = 0; i < bytes.length; i += 188) bytes[i] = 0x47;
            type = "video/mp2t";
        } else if (name.startsWith("mural/") && uploads.containsKey(name.substring(6))) {
            bytes = uploads.get(name.substring(6));
            type = "audio/aac";
        } else {
            answer(exchange, 404, error(404, "Mídia desconhecida: " + name));
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A 32x32 image of one solid colour, picked from the name. */
    private static byte[] png(int seed) throws IOException {
        int size = 32;
        byte[] raw = new byte[size * (size * 3 + 1)];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                int i = y * (size * 3 + 1) + 1 + x * 3;
                raw[i] = (byte) (seed >> 16);
                raw[i + 1] = (byte) (seed >> 8);
                raw[i + 2] = (byte) seed;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[raw.length + 64];
        int length = deflater.deflate(buffer);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[] {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", java.util.Arrays.copyOf(buffer, length));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        out.write(int32(data.length));
        byte[] typed = new byte[4 + data.length];
        System.arraycopy(type.getBytes(StandardCharsets.US_ASCII), 0, typed, 0, 4);
        System.arraycopy(data, 0, typed, 4, data.length);
        out.write(typed);
        CRC32 crc = new CRC32();
        crc.update(typed);
        out.write(int32((int) crc.getValue()));
    }

    private static byte[] int32(int v) {
        return new byte[] {(byte) (v >> 24), (byte) (v >> 16), (byte) (v >> 8), (byte) v};
    }

    /** Five minutes of silence, as long as a station's stream plays in a run: 8 kHz mono 16-bit PCM. */
    private static byte[] wav() {
        int samples = 8000 * 60 * 5;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        return b.array();
    }

    private static String error(int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("status_code", code);
        e.addProperty("status_message", message);
        return e.toString();
    }

    private static void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs the stub alone: java StationApiStub [port]. */
    public static void main(String[] args) throws IOException {
        StationApiStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Stub station API on " + stub.baseUrl());
    }
}
