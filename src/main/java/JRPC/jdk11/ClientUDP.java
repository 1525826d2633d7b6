/*
 * Declares a datagram-based client with a DatagramSocket, an outgoing XDRStream, a per-instance
 * int and three class constants, and constructors that take a host, program and version numbers
 * and, optionally, a port. Each constructor throws java.lang.Error despite declaring IOException,
 * so no DatagramSocket is created and no local port is bound. close, setTimeout and hasBeenClosed
 * throw the same way.
 */
package JRPC.jdk11;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetAddress;

// Compiled with unresolved compilation problems: every constructor and method throws an Error.
public class ClientUDP {
    /**
     * These three are compile-time constants, so the compiler inlines 8800, 5000 and 0 into any
     * code that reads them, and changing them means recompiling those readers too.
     */
    static final int kUDPMSGSIZE = 8800;
    static final int kRETRYTIMEOUT = 5000;
    static final int POLLINGFREQ = 0;

    /**
     * Never assigned, because every constructor throws before a socket is built.
     */
    DatagramSocket sock;

    // output data
    XDRStream xdrsout;
    /**
     * Each instance has its own copy, unlike kRETRYTIMEOUT, which is one shared constant; an int
     * field defaults to 0 until assigned.
     */
    int RetryTimeout;

    /**
     * port is never read, so a value outside 0 to 65535 still gives the same Error, not an
     * IllegalArgumentException from DatagramSocket.
     */
    public ClientUDP(
                     InetAddress host,
                     int prog,
                     int vers,
                     int port
                     )
            throws IOException
    {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk11\n\tClientGeneric cannot be resolved or is not a valid superclass\n\tThe constructor Object(InetAddress, int, int) is undefined\n\tServerPort cannot be resolved\n\tconnected cannot be resolved\n\tRPCError cannot be resolved (or is not an exception type) for the method ClientUDP\n\tThe constructor Object(InetAddress, int, int) is undefined\n\tPmap cannot be resolved or is not a type\n\tPmap cannot be resolved or is not a type\n\tJRPC.kIPPROTO_UDP cannot be resolved or is not a type\n\tServerPort cannot be resolved\n\tServerPort cannot be resolved\n\tRPCError cannot be resolved or is not a type\n\tconnected cannot be resolved\n\tXDRType cannot be resolved (or is not a valid type) for the parameter in of the method Call\n\tXDRType cannot be resolved (or is not a valid type) for the parameter out of the method Call\n\tRPCError cannot be resolved (or is not an exception type) for the method Call\n\tCallHeader cannot be resolved or is not a type\n\tCallHeader cannot be resolved or is not a type\n\trand cannot be resolved\n\tauth cannot be resolved or is not a field\n\tServerHost cannot be resolved\n\tServerPort cannot be resolved\n\tReplyHeader cannot be resolved or is not a type\n\tReplyHeader cannot be resolved or is not a type\n\tTimeout cannot be resolved\n\tTimeout cannot be resolved\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tJRPC.kMSG_ACCEPTED cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tJRPC.kSUCCESS cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tconnected cannot be resolved\n\tTimeout cannot be resolved\n\tTimeout cannot be resolved\n");
    }

    /**
     * Gives the same Error as the four-argument form, with no port argument at all.
     */
    public ClientUDP(InetAddress host,
                     int prog,
                     int vers
                     )
            throws IOException
    {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk11\n\tClientGeneric cannot be resolved or is not a valid superclass\n\tThe constructor Object(InetAddress, int, int) is undefined\n\tServerPort cannot be resolved\n\tconnected cannot be resolved\n\tRPCError cannot be resolved (or is not an exception type) for the method ClientUDP\n\tThe constructor Object(InetAddress, int, int) is undefined\n\tPmap cannot be resolved or is not a type\n\tPmap cannot be resolved or is not a type\n\tJRPC.kIPPROTO_UDP cannot be resolved or is not a type\n\tServerPort cannot be resolved\n\tServerPort cannot be resolved\n\tRPCError cannot be resolved or is not a type\n\tconnected cannot be resolved\n\tXDRType cannot be resolved (or is not a valid type) for the parameter in of the method Call\n\tXDRType cannot be resolved (or is not a valid type) for the parameter out of the method Call\n\tRPCError cannot be resolved (or is not an exception type) for the method Call\n\tCallHeader cannot be resolved or is not a type\n\tCallHeader cannot be resolved or is not a type\n\trand cannot be resolved\n\tauth cannot be resolved or is not a field\n\tServerHost cannot be resolved\n\tServerPort cannot be resolved\n\tReplyHeader cannot be resolved or is not a type\n\tReplyHeader cannot be resolved or is not a type\n\tTimeout cannot be resolved\n\tTimeout cannot be resolved\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tJRPC.kMSG_ACCEPTED cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tJRPC.kSUCCESS cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tconnected cannot be resolved\n\tTimeout cannot be resolved\n\tTimeout cannot be resolved\n");
    }

    /**
     * Throws rather than releasing anything; no socket was ever created for it to free.
     */
    public void close() {
        throw new Error("Unresolved compilation problem: \n\tconnected cannot be resolved\n");
    }

    /**
     * A zero or negative timeout gives the same result as a positive one.
     */
    public void setTimeout(int timeout) {
        throw new Error("Unresolved compilation problem: \n\tTimeout cannot be resolved\n");
    }

    public boolean hasBeenClosed(){
        throw new Error("Unresolved compilation problem: \n\tTimeout cannot be resolved\n");
    }

}
