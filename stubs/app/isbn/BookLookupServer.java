// Stand-in for the ISBN book-lookup web service StudyActivity asks (POST
// /api/isbn/v1/index?key=...&isbn=...): a small local HTTP server answering from books.txt beside
// this file. Start it by hand with  java -cp target/classes app.isbn.BookLookupServer [port]
package app.isbn;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Answers {"code":"1","msg":...,"data":{"title":...}} for a known ISBN and code "0" for an
 * unknown one.
 */
public class BookLookupServer {

    public static final File BOOKS = new File("stubs/app/isbn/books.txt");

    /** Serves on 127.0.0.1:port (0 picks a free port; see getAddress()). */
    public static HttpServer start(int port) throws IOException {
        Map<String, String> books = new HashMap<>();
        for (String line : Files.readAllLines(BOOKS.toPath(), StandardCharsets.UTF_8)) {
            String[] parts = line.split("\t", 2);
            if (!line.startsWith("#") && parts.length == 2) {
                books.put(parts[0].trim(), parts[1].trim());
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/isbn/v1/index", exchange -> answer(exchange, books));
        server.start();
        return server;
    }

    static void answer(HttpExchange exchange, Map<String, String> books) throws IOException {
        String isbn = "";
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("isbn=")) {
                    isbn = URLDecoder.decode(pair.substring(5), "UTF-8");
                }
            }
        }
        String title = books.get(isbn);
        String body = title == null
                ? "{\"code\":\"0\",\"msg\":\"没有找到该图书\",\"data\":\"\"}"
                : "{\"code\":\"1\",\"msg\":\"查询成功\",\"data\":{\"isbn\":\"" + isbn + "\",\"title\":\""
                + title.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}}";
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port);
        System.out.println("ISBN lookup on http://127.0.0.1:" + server.getAddress().getPort() + "/api/isbn/v1/index");
    }
}
