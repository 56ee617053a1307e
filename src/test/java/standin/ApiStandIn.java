package standin;
public final class ApiStandIn { public static synchronized String start() { return "http://127.0.0.1:9"; } }
