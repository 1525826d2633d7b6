/*
 * Declares a client that holds a Socket, its output and input streams, an outgoing XDRStream, an
 * XDRInputStream and a second XDRStream, with constructors that take a host, program and version
 * numbers and, optionally, a port. Each constructor throws java.lang.Error despite declaring
 * IOException, so no Socket is opened and nothing needs closing after a failure. close, setTimeout
 * and hasBeenClosed also throw, and since no constructor completes there is no normally built
 * object on which to call them.
 */
package JRPC.jdk11;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

// Compiled with unresolved compilation problems: every constructor and method throws an Error.
public class ClientTCP {
    /**
     * 0x80000000 is already an int literal in Java, so the cast leaves it unchanged: the value is
     * Integer.MIN_VALUE (-2147483648), the pattern with only bit 31 set. Being static final with a
     * constant initializer, it is inlined into any code that reads it.
     */
    final static int kLAST_FRAGMENT = (int)0x80000000;

    /**
     * These six stream and socket fields are package-private, so any class in JRPC.jdk11 can read
     * or replace them.
     */
    Socket sock;
    OutputStream outp;
    XDRStream xdrsout;
    InputStream inp;
    XDRInputStream xdrsin;
    XDRStream xdrlongin;

    /**
     * Throws before any network activity, so port is never used to connect and an unreachable host
     * gives the same Error as a reachable one.
     */
    public ClientTCP(
                     InetAddress host,
                     int prog,
                     int vers,
                     int port
                     )
            throws IOException
    {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk11\n\tClientGeneric cannot be resolved or is not a valid superclass\n\tThe constructor Object(InetAddress, int, int) is undefined\n\tServerPort cannot be resolved\n\tconnected cannot be resolved\n\tTimeout cannot be resolved\n\tRPCError cannot be resolved (or is not an exception type) for the method ClientTCP\n\tThe constructor Object(InetAddress, int, int) is undefined\n\tPmap cannot be resolved or is not a type\n\tPmap cannot be resolved or is not a type\n\tJRPC.kIPPROTO_TCP cannot be resolved or is not a type\n\tServerPort cannot be resolved\n\tServerPort cannot be resolved\n\tRPCError cannot be resolved or is not a type\n\tServerPort cannot be resolved\n\tconnected cannot be resolved\n\tTimeout cannot be resolved\n\tXDRType cannot be resolved (or is not a valid type) for the parameter in of the method Call\n\tXDRType cannot be resolved (or is not a valid type) for the parameter out of the method Call\n\tRPCError cannot be resolved (or is not an exception type) for the method Call\n\tCallHeader cannot be resolved or is not a type\n\tCallHeader cannot be resolved or is not a type\n\trand cannot be resolved\n\tauth cannot be resolved or is not a field\n\tRPCError cannot be resolved or is not a type\n\tReplyHeader cannot be resolved or is not a type\n\tReplyHeader cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tJRPC.kMSG_ACCEPTED cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tJRPC.kSUCCESS cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tconnected cannot be resolved\n\tTimeout cannot be resolved\n\tTimeout cannot be resolved\n\tTimeout cannot be resolved\n");
    }

    /**
     * Gives the same outcome as the four-argument form, with no port supplied and no connection
     * attempted.
     */
    public ClientTCP(InetAddress host,
                     int prog,
                     int vers
                     )
            throws IOException
    {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk11\n\tClientGeneric cannot be resolved or is not a valid superclass\n\tThe constructor Object(InetAddress, int, int) is undefined\n\tServerPort cannot be resolved\n\tconnected cannot be resolved\n\tTimeout cannot be resolved\n\tRPCError cannot be resolved (or is not an exception type) for the method ClientTCP\n\tThe constructor Object(InetAddress, int, int) is undefined\n\tPmap cannot be resolved or is not a type\n\tPmap cannot be resolved or is not a type\n\tJRPC.kIPPROTO_TCP cannot be resolved or is not a type\n\tServerPort cannot be resolved\n\tServerPort cannot be resolved\n\tRPCError cannot be resolved or is not a type\n\tServerPort cannot be resolved\n\tconnected cannot be resolved\n\tTimeout cannot be resolved\n\tXDRType cannot be resolved (or is not a valid type) for the parameter in of the method Call\n\tXDRType cannot be resolved (or is not a valid type) for the parameter out of the method Call\n\tRPCError cannot be resolved (or is not an exception type) for the method Call\n\tCallHeader cannot be resolved or is not a type\n\tCallHeader cannot be resolved or is not a type\n\trand cannot be resolved\n\tauth cannot be resolved or is not a field\n\tRPCError cannot be resolved or is not a type\n\tReplyHeader cannot be resolved or is not a type\n\tReplyHeader cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tJRPC.kMSG_ACCEPTED cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tJRPC.kSUCCESS cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tconnected cannot be resolved\n\tTimeout cannot be resolved\n\tTimeout cannot be resolved\n\tTimeout cannot be resolved\n");
    }

    /**
     * No socket is shut down, because the throw comes before sock, outp or inp is touched.
     */
    public void close() {
        throw new Error("Unresolved compilation problem: \n\tconnected cannot be resolved\n");
    }

    /**
     * Any timeout value, including zero or a negative one, gives the same Error.
     */
    public void setTimeout(int timeout) {
        throw new Error("Unresolved compilation problems: \n\tTimeout cannot be resolved\n\tTimeout cannot be resolved\n");
    }

    /**
     * Returns no boolean, so a caller polling this to decide whether to reconnect never gets an
     * answer.
     */
    public boolean hasBeenClosed() {
        throw new Error("Unresolved compilation problem: \n\tTimeout cannot be resolved\n");
    }
}
