/*
 * Extends XDRStream with a held java.io.InputStream, its own setTimeout taking a long, and
 * get_byte, get_bytes and reset. The constructor runs super() first, as Java requires, and then
 * throws java.lang.Error, as do the other four methods, so nothing is ever read from the
 * InputStream.
 */
package JRPC.jdk11;

import java.io.InputStream;

// Compiled with unresolved compilation problems: every constructor and method throws an Error.
public class XDRInputStream extends XDRStream {
    /**
     * Package-private, and never assigned, because the constructor throws before storing inp.
     */
    InputStream input;
    public XDRInputStream(InputStream inp) {
        // super() must be the first statement. If it throws, the Error on the next line is never
        // reached and the superclass's throwable propagates instead.
        super();
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk11\n\tRPCError cannot be resolved (or is not an exception type) for the method get_byte\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved (or is not an exception type) for the method get_bytes\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n");
    }

    /**
     * Takes a long, wider than the int taken by the client classes' setTimeout, but any value
     * gives the same Error.
     */
    public void setTimeout(long time_in_ms) {
        throw new Error("Unresolved compilation problem: \n");
    }

    /**
     * No byte is read from input, so an end-of-stream condition never shows up here; the Error
     * comes first.
     */
    public byte get_byte() {
        throw new Error("Unresolved compilation problems: \n\tRPCError cannot be resolved (or is not an exception type) for the method get_byte\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n");
    }

    /**
     * Zero or negative n gives the Error, not an empty array, and input is not consumed.
     */
    public byte[] get_bytes(int n) {
        throw new Error("Unresolved compilation problems: \n\tRPCError cannot be resolved (or is not an exception type) for the method get_bytes\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n");
    }

    /**
     * No buffered state is discarded before the throw.
     */
    public void reset(){
        throw new Error("Unresolved compilation problem: \n");
    }
}
