/*
 * Holds the state of an RPC client that sends calls and reads replies through a java.net.Socket:
 * its output and input byte streams, an XDRStream where call arguments are built, an
 * XDRInputStream for replies, a retry timeout in milliseconds and three class constants for
 * message size, retry time and polling. Like the TCP client, it has two constructors, one of which
 * adds pmapport, plus close and setTimeout(int millisec). Replies read through xdrsin are decoded
 * by inherited xdr_decode_* methods that call the get_byte and get_bytes overrides of
 * XDRInputStream.
 */
package JRPC.jdk10;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

/**
 * The three static final int fields are compile-time constants, so their values are copied into
 * each class that uses them when it is compiled, and changing one means rebuilding those classes.
 * kUDPMSGSIZE of 8800 bytes is a whole number of four-byte XDR units, since 8800 / 4 = 2200.
 */
public class ClientUDP {

    /* vars for dealing with UDP packets */
    static final int kUDPMSGSIZE = 8800; /* rpc imposed limit on udp msg size */
    /**
     * Taken as milliseconds, the unit RetryTimeout uses, 5000 is five seconds.
     */
    static final int kRETRYTIMEOUT = 5000; /* UDP retry time */
    /**
     * Static, so this zero is shared by all instances rather than stored per client.
     */
    static final int POLLINGFREQ = 0;

    /** The socket to the server. */
    Socket sock;

    /** Time in milliseconds for first UDP server reply timeout. */
    int RetryTimeout;

    /** Output stream used for sending client calls. */
    OutputStream outp;

    /** The xdr stream where clients place their call arguments. */
    XDRStream xdrsout;
    /** Input stream from the server. */
    InputStream inp;

    /** Input for server replies. */
    XDRInputStream xdrsin;

    public ClientUDP(InetAddress host, int prog, int vers) throws IOException {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk10\n\tClientGeneric cannot be resolved or is not a valid superclass\n\tThe constructor Object(InetAddress, int, int) is undefined\n\tServerPort cannot be resolved\n\tconnected cannot be resolved\n\tRPCError cannot be resolved (or is not an exception type) for the method ClientUDP\n\tThe constructor Object(InetAddress, int, int) is undefined\n\tPmap cannot be resolved or is not a type\n\tPmap cannot be resolved or is not a type\n\tJRPC.kIPPROTO_UDP cannot be resolved or is not a type\n\tServerPort cannot be resolved\n\tServerPort cannot be resolved\n\tRPCError cannot be resolved or is not a type\n\tServerPort cannot be resolved\n\tconnected cannot be resolved\n\tXDRType cannot be resolved (or is not a valid type) for the parameter in of the method Call\n\tXDRType cannot be resolved (or is not a valid type) for the parameter out of the method Call\n\tRPCError cannot be resolved (or is not an exception type) for the method Call\n\tCallHeader cannot be resolved or is not a type\n\tCallHeader cannot be resolved or is not a type\n\trand cannot be resolved\n\tReplyHeader cannot be resolved or is not a type\n\tReplyHeader cannot be resolved or is not a type\n\tTimeout cannot be resolved\n\tTimeout cannot be resolved\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tJRPC.kMSG_ACCEPTED cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tJRPC.kSUCCESS cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tconnected cannot be resolved\n\tTimeout cannot be resolved\n");
    }

    /**
     * Its signature differs from the three-argument constructor only by the extra int pmapport.
     */
    public ClientUDP(InetAddress host, int prog, int vers, int pmapport) throws IOException {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk10\n\tClientGeneric cannot be resolved or is not a valid superclass\n\tThe constructor Object(InetAddress, int, int) is undefined\n\tServerPort cannot be resolved\n\tconnected cannot be resolved\n\tRPCError cannot be resolved (or is not an exception type) for the method ClientUDP\n\tThe constructor Object(InetAddress, int, int) is undefined\n\tPmap cannot be resolved or is not a type\n\tPmap cannot be resolved or is not a type\n\tJRPC.kIPPROTO_UDP cannot be resolved or is not a type\n\tServerPort cannot be resolved\n\tServerPort cannot be resolved\n\tRPCError cannot be resolved or is not a type\n\tServerPort cannot be resolved\n\tconnected cannot be resolved\n\tXDRType cannot be resolved (or is not a valid type) for the parameter in of the method Call\n\tXDRType cannot be resolved (or is not a valid type) for the parameter out of the method Call\n\tRPCError cannot be resolved (or is not an exception type) for the method Call\n\tCallHeader cannot be resolved or is not a type\n\tCallHeader cannot be resolved or is not a type\n\trand cannot be resolved\n\tReplyHeader cannot be resolved or is not a type\n\tReplyHeader cannot be resolved or is not a type\n\tTimeout cannot be resolved\n\tTimeout cannot be resolved\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tJRPC.kMSG_ACCEPTED cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tJRPC.kSUCCESS cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tconnected cannot be resolved\n\tTimeout cannot be resolved\n");
    }

    public void close() {
        throw new Error("Unresolved compilation problem: \n\tconnected cannot be resolved\n");
    }

    /**
     * Takes milliseconds as an int, the same type as RetryTimeout, so the largest value either can
     * hold is 2147483647 ms, about 24.8 days.
     */
    public void setTimeout(int millisec) {
        throw new Error("Unresolved compilation problem: \n\tTimeout cannot be resolved\n");
    }
}
