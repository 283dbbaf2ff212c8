package gemini;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN for the Gemini generateContent service, for tests and local runs. It is a plain local
 * HTTP server on 127.0.0.1, not a language model: it takes the same POST body the app sends
 * ({"contents":[{"parts":[{"text": PROMPT}]}]}) and answers in the same reply shape
 * ({"candidates":[{"content":{"parts":[{"text": ...}]}}]}), whose text is a JSON array of made-up
 * questions built from the prompt: the count from "Generate N multiple choice questions" and the
 * topic from "for TOPIC with". A path ending in "/error" answers 500 with an error body, one ending
 * in "/bad" a body that is not JSON. The API key header is ignored.
 * Run: java stubs/gemini/LocalQuestionServer.java [port]   (default 8765)
 */
public final class LocalQuestionServer {
    private static final Pattern TEXT = Pattern.compile("\"text\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern COUNT = Pattern.compile("Generate (\\d+) multiple choice questions");
    private static final Pattern TOPIC = Pattern.compile(" for (.+?) with ");

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", LocalQuestionServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        int status = 200;
        String reply;
        if (path.endsWith("/error")) {
            status = 500;
            reply = "{\"error\":{\"code\":500,\"message\":\"Internal error from the stand-in\",\"status\":\"INTERNAL\"}}";
        } else if (path.endsWith("/bad")) {
            reply = "<html>not json</html>";
        } else {
            // Only the first text value in the body becomes the prompt, while the real service
            // reads every part of every content entry.
            Matcher t = TEXT.matcher(body);
            String prompt = t.find() ? unescape(t.group(1)) : "";
            // The reply holds only the candidate text, without the finishReason and usage metadata
            // the real service also returns.
            reply = "{\"candidates\":[{\"content\":{\"role\":\"model\",\"parts\":[{\"text\":\""
                    + escape("```json\n" + questions(prompt) + "\n```") + "\"}]}}]}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The JSON array of questions the app parses (keys question, optionA-D, correctAns). */
    static String questions(String prompt) {
        Matcher c = COUNT.matcher(prompt);
        int count = c.find() ? Integer.parseInt(c.group(1)) : 5;
        Matcher m = TOPIC.matcher(prompt);
        String topic = m.find() ? m.group(1) : "General knowledge";
        StringBuilder sb = new StringBuilder("[");
        for (int i = 1; i <= count; i++) {
            if (i > 1) sb.append(',');
            sb.append("{\"question\":\"").append(escape(topic + " question " + i + "?")).append('"');
            for (char o = 'A'; o <= 'D'; o++) {
                sb.append(",\"option").append(o).append("\":\"").append(escape(topic + " answer " + i + o)).append('"');
            }
            sb.append(",\"correctAns\":").append((i - 1) % 4 + 1).append('}');
        }
        return sb.append(']').toString();
    }

    static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n");
    }

    static String unescape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char ch = s.charAt(i);
            if (ch != '\\' || i + 1 == s.length()) {
                sb.append(ch);
                continue;
            }
            char n = s.charAt(++i);
            if (n == 'n') sb.append('\n');
            else if (n == 't') sb.append('\t');
            else if (n == 'u' && i + 4 < s.length()) {
                sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16));
                i += 4;
            } else sb.append(n);
        }
        return sb.toString();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("Question stand-in on http://127.0.0.1:" + port
                + "/v1beta/models/gemini-2.5-flash-lite:generateContent");
    }
}
