package stubserver;

/**
 * Computes the reply of one route. The returned object is written as JSON with Gson, except a
 * Reply.Raw, which is written as it is. A Reply.Refusal thrown from here becomes its own reply.
 * Handlers run one at a time (the server holds the State's lock around each call).
 */
public interface Handler {

    Object handle(Req req) throws Exception;
}
