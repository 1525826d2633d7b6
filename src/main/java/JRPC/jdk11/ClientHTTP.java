/*
 * Declares a client with a java.net.URL, a String host, an outgoing XDRStream, a boolean flag and
 * a static BitSet, and a constructor taking three Strings, two ints and a boolean. The constructor
 * declares IOException but throws java.lang.Error instead, so a caller that handles only
 * IOException still sees the Error propagate. close, setTimeout and hasBeenClosed throw the same
 * way.
 */
package JRPC.jdk11;

import java.io.IOException;
import java.net.URL;
import java.util.BitSet;

// Compiled with unresolved compilation problems: every constructor and method throws an Error.
public class ClientHTTP {
    URL url;
    String RPCHost;
    XDRStream xdrsout;
    boolean useTCP;
    /**
     * Static, so one BitSet is shared by every ClientHTTP. It has no initializer and therefore
     * starts as null.
     */
    static BitSet dontNeedEncoding;

    public ClientHTTP(
              String host,
              String gateway,
              String rpchost,
              int prog,
              int vers,
              boolean stream
              )
            throws IOException
    {
        // Nothing before the throw opens a URL connection, so a failed construction leaves no
        // stream to close.
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk11\n\tClientGeneric cannot be resolved or is not a valid superclass\n\tRPCError cannot be resolved (or is not an exception type) for the method ClientHTTP\n\tThe constructor Object(null, int, int) is undefined\n\tRPCError cannot be resolved or is not a type\n\tconnected cannot be resolved\n\tXDRType cannot be resolved (or is not a valid type) for the parameter in of the method Call\n\tXDRType cannot be resolved (or is not a valid type) for the parameter out of the method Call\n\tRPCError cannot be resolved (or is not an exception type) for the method Call\n\trand cannot be resolved\n\tTimeout cannot be resolved\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tconnected cannot be resolved\n\tTimeout cannot be resolved\n");
    }

    public void close() {
        throw new Error("Unresolved compilation problem: \n\tconnected cannot be resolved\n");
    }

    /**
     * Negative, zero and positive timeouts all give the same Error.
     */
    public void setTimeout(int timeout) {
        throw new Error("Unresolved compilation problem: \n\tTimeout cannot be resolved\n");
    }

    public boolean hasBeenClosed() {
        throw new Error("Unresolved compilation problem: \n");
    }
}
