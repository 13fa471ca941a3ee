package stubserver;

/**
 * Starts the stand-in alone and keeps it up until the process ends:
 * {@code java -cp ... [-Dstub.data=stubs/server/data/sample.json] [-Dstub.keystore=...] stubserver.Main [httpsPort httpPort]}
 * (default ports 443 and 80).
 */
public class Main {

    public static void main(String[] args) throws Exception {
        int httpsPort = args.length > 0 ? Integer.parseInt(args[0]) : 443;
        int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 80;
        final StubServer server = new StubServer();
        server.start(httpsPort, httpPort);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        String ip = System.getProperty("stub.ip", "127.0.0.1");
        System.err.println("stub server: https " + ip + ":" + server.httpsPort() + ", http " + ip + ":" + server.httpPort());
        Thread.currentThread().join();
    }
}
