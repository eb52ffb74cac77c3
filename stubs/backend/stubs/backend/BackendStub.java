// Stand-in for the app's backend (placeholder hosts such as www.backend.example), used by tests
// and the start command. Plain JDK HttpServer on 127.0.0.1; the app rewrites its placeholder
// hosts to baseUrl() keeping path and query, and any Host header is accepted.
// New endpoint groups: write a class like AuthApi with handler methods and register it below.
package stubs.backend;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendStub {
    public final Store store = new Store();
    public final Router router = new Router(store);
    private final HttpServer server;
    private final ExecutorService pool;

    private BackendStub(int port) throws IOException {
        ServicesApi services = new ServicesApi(store);
        AssessmentsApi assessments = new AssessmentsApi(store);
        HealthChecksApi checks = new HealthChecksApi(store);
        ClientsApi clients = new ClientsApi(store, services, assessments, checks);
        services.clients = clients;
        new AuthApi(store).register(router);
        services.register(router);
        clients.register(router);
        assessments.register(router);
        new MyPhotosApi(store, assessments).register(router);
        new PhotosApi(store, clients).register(router);
        checks.register(router);
        new AccountApi(store).register(router);
        new QuickAnalysisApi(store).register(router);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", router);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
    }

    /** Starts on a free port of 127.0.0.1. */
    public static BackendStub start() { return start(0); }

    /** Starts on the given port of 127.0.0.1 (0 = any free port). */
    public static BackendStub start(int port) {
        try {
            return new BackendStub(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return server.getAddress().getPort(); }

    /** "http://127.0.0.1:PORT", no trailing slash. */
    public String baseUrl() { return "http://127.0.0.1:" + port(); }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Marks a phone as VIP (or not); the only way a user ever becomes VIP. */
    public void setVip(String phone, boolean vip) { store.setVip(phone, vip); }

    /** Runs the stub standalone: optional port argument, prints the base URL, runs until killed. */
    public static void main(String[] args) throws InterruptedException {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(stub.baseUrl());
        Thread.currentThread().join();
    }
}
