/*
 * Extends XDRStream to decode from a java.io.InputStream held in input, with a long Timeout and
 * overrides of get_byte, get_bytes and reset. Because inherited decoders such as xdr_decode_int
 * and xdr_decode_opaque call get_byte and get_bytes as virtual methods, every decode on an
 * instance goes through these overrides rather than reading the base buffer.
 */
package JRPC.jdk10;

import java.io.InputStream;

/******************************************************************
 * 
 * Needed for reading directly from an input stream. We are overriding get_byte
 * and get_bytes
 ******************************************************************/
public class XDRInputStream extends XDRStream {

    InputStream input;
    /**
     * A long, so an int millisecond value passed in from a client widens into it without loss.
     */
    long Timeout;

    public void setTimeout(long time_in_ms) {
        throw new Error("Unresolved compilation problem: \n");
    }

    public XDRInputStream(InputStream inp) {
        throw new Error("Unresolved compilation problems: \n\tThe declared package does not match the expected package JRPC.jdk10\n\tRPCError cannot be resolved (or is not an exception type) for the method get_byte\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved (or is not an exception type) for the method get_bytes\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tSyntax error, insert \"}\" to complete ClassBody\n");
    }

    /**
     * Declares no checked exception, while the base get_byte declares RPCError; Java lets an
     * override throw fewer, so callers that hold an XDRInputStream reference need not catch
     * RPCError.
     */
    public byte get_byte() {
        throw new Error("Unresolved compilation problems: \n\tRPCError cannot be resolved (or is not an exception type) for the method get_byte\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n");
    }

    /**
     * Declares no checked exception, unlike the base get_bytes, which throws RPCError when n is
     * negative or larger than in - out.
     */
    public byte[] get_bytes(int n) {
        throw new Error("Unresolved compilation problems: \n\tRPCError cannot be resolved (or is not an exception type) for the method get_bytes\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n\tRPCError cannot be resolved or is not a type\n");
    }

    /**
     * Base-class code that calls reset on an instance dispatches to this override instead of
     * zeroing in and out directly.
     */
    public void reset() {
        throw new Error("Unresolved compilation problem: \n\tSyntax error, insert \"}\" to complete ClassBody\n");
    }
}
