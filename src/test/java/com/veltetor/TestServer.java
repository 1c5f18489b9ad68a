package com.veltetor;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.veltetor.base.util.ServerUrls;
import com.veltetor.base.util.SpUtils;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * A local HTTP server for the tests: the app's setting "server_base_url" points at it. A path answers what
 * {@link #serve} last gave it (others 404, or what {@link #serveOthers} gave); every request's query is kept.
 */
public class TestServer {

    private static final long WAIT_MILLIS = 10000;

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Answer> answers = new ConcurrentHashMap<>();
    private final Map<String, CountDownLatch> holds = new ConcurrentHashMap<>();
    private final Map<String, List<String>> queries = new ConcurrentHashMap<>();
    private volatile Answer others;

    public TestServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(executor);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                queries(path).add(String.valueOf(exchange.getRequestURI().getQuery()));
                CountDownLatch hold = holds.get(path);
                if (hold != null) {
                    try {
                        hold.await(60, TimeUnit.SECONDS);
                    } catch (InterruptedException ignored) {
                    }
                }
                Answer answer = answers.get(path);
                if (answer == null) {
                    answer = others != null ? others : new Answer(404, "Not Found");
                }
                byte[] bytes = answer.body.getBytes("UTF-8");
                exchange.sendResponseHeaders(answer.status, bytes.length);
                OutputStream out = exchange.getResponseBody();
                out.write(bytes);
                out.close();
            }
        });
        server.start();
        SpUtils.putString(RuntimeEnvironment.getApplication(), ServerUrls.KEY_SERVER_BASE_URL, url("/"));
    }

    /** The address of a path ("/" for the server's base address). */
    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    public void serve(String path, String body) {
        serve(path, 200, body);
    }

    public void serve(String path, int status, String body) {
        answers.put(path, new Answer(status, body));
    }

    /** What the paths not given to {@link #serve} answer, instead of 404. */
    public void serveOthers(String body) {
        others = new Answer(200, body);
    }

    /** Answers to the path wait (a minute at most) until the latch is counted down. */
    public void hold(String path, CountDownLatch latch) {
        holds.put(path, latch);
    }

    public int count(String path) {
        return queries(path).size();
    }

    /** The queries of the requests to the path so far ("null" for one without). */
    public List<String> queries(String path) {
        List<String> list = queries.get(path);
        if (list == null) {
            queries.putIfAbsent(path, new CopyOnWriteArrayList<String>());
            list = queries.get(path);
        }
        return list;
    }

    public String lastQuery(String path) {
        List<String> list = new ArrayList<>(queries(path));
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + WAIT_MILLIS;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static class Answer {
        final int status;
        final String body;

        Answer(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }
}
