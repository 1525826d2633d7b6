/*
 * Holds client state for RPC calls addressed through a java.net.URL: the URL, an RPC host name, an
 * XDRStream for outgoing call data, a TCP flag and a class-wide BitSet, alongside a constructor,
 * close and setTimeout(int millisec).
 */
package JRPC.jdk10;

import java.io.IOException;
import java.net.URL;
import java.util.BitSet;

public class ClientHTTP {
    /**
     * Package-private like the other instance fields, so any class in JRPC.jdk10 can read or
     * replace it directly.
     */
    URL url;
    String RPCHost;
    XDRStream xdrsout;
    boolean useTCP;
    /**
     * Static, so one BitSet is shared by every ClientHTTP instance; until something assigns it, it
     * is null rather than an empty set.
     */
    static BitSet dontNeedEncoding;

    public ClientHTTP(String host, String gateway, String rpchost, int prog, int vers, boolean stream)
            throws IOException {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk10\n\tClientGeneric cannot be resolved or is not a valid superclass\n\tRPCError cannot be resolved (or is not an exception type) for the method ClientHTTP\n\tThe constructor Object(null, int, int) is undefined\n\tRPCError cannot be resolved or is not a type\n\tconnected cannot be resolved\n\tXDRType cannot be resolved (or is not a valid type) for the parameter in of the method Call\n\tXDRType cannot be resolved (or is not a valid type) for the parameter out of the method Call\n\tRPCError cannot be resolved (or is not an exception type) for the method Call\n\trand cannot be resolved\n\tTimeout cannot be resolved\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tconnected cannot be resolved\n\tTimeout cannot be resolved\n");
    }

    public void close() {
        throw new Error("Unresolved compilation problem: \n\tconnected cannot be resolved\n");
    }

    public void setTimeout(int millisec) {
        throw new Error("Unresolved compilation problem: \n\tTimeout cannot be resolved\n");
    }
}
